/*
 * Delivers the MBook submission reply to the repository's MBookSubmissionCallback, with the body
 * on 2xx and a Throwable from the status message on any other code.
 */
package app.api;

import com.ts.mo.Model.MBookSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MBookSubmissionCallback implements Callback<MBookSubmissionResponse> {
   public final RemoteDataRepository.MBookSubmissionCallback callback;
   @Override
   public void onFailure(Call<MBookSubmissionResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<MBookSubmissionResponse> call, Response<MBookSubmissionResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public MBookSubmissionCallback(RemoteDataRepository.MBookSubmissionCallback callback) {
      this.callback = callback;
   }
}
