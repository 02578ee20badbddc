/*
 * Delivers the password reset submission reply to the repository's ForgetPwdSubmitCallback, with
 * the parsed body on 2xx and a Throwable from the status message on any other code.
 */
package app.api;

import com.ts.mo.Model.ForgetPwdSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgetPwdSubmissionCallback implements Callback<ForgetPwdSubmissionResponse> {
   public final RemoteDataRepository.ForgetPwdSubmitCallback callback;
   @Override
   public void onFailure(Call<ForgetPwdSubmissionResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<ForgetPwdSubmissionResponse> call, Response<ForgetPwdSubmissionResponse> response) {
      if(response.isSuccessful()) {
         // The body is not checked before delivery, so the receiver must handle null, as on a 204
         // reply.
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public ForgetPwdSubmissionCallback(RemoteDataRepository.ForgetPwdSubmitCallback callback) {
      this.callback = callback;
   }
}
