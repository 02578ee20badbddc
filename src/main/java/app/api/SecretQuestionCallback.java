/*
 * Hands the secret question fetch result to the repository's SecretQuestionCallback, turning a
 * non-2xx reply into a Throwable built from the HTTP status message.
 */
package app.api;

import com.ts.mo.Model.SecretQuestionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SecretQuestionCallback implements Callback<SecretQuestionResponse> {
   public final RemoteDataRepository.SecretQuestionCallback callback;
   @Override
   public void onFailure(Call<SecretQuestionResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<SecretQuestionResponse> call, Response<SecretQuestionResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         // The status code is not carried, so a 400 and a 500 with the same message text look
         // identical to the receiver.
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public SecretQuestionCallback(RemoteDataRepository.SecretQuestionCallback callback) {
      this.callback = callback;
   }
}
