/*
 * Passes the work list submission result to the repository's WorkListSubmissionCallback,
 * converting a non-2xx reply into a Throwable built from the HTTP status message.
 */
package app.api;

import com.ts.mo.Model.WorkListSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WorkListSubmissionCallback implements Callback<WorkListSubmissionResponse> {
   public final RemoteDataRepository.WorkListSubmissionCallback callback;
   @Override
   public void onFailure(Call<WorkListSubmissionResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<WorkListSubmissionResponse> call, Response<WorkListSubmissionResponse> response) {
      if(response.isSuccessful()) {
         // The body is forwarded without a null check, so a 2xx reply with no content reaches the
         // receiver as null.
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public WorkListSubmissionCallback(RemoteDataRepository.WorkListSubmissionCallback callback) {
      this.callback = callback;
   }
}
