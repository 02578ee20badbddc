/*
 * Passes the work submission response to the repository's AAPCWorkSubmissionCallback, sending the
 * parsed body on 2xx and a Throwable built from the HTTP status message otherwise.
 */
package app.api;

import com.ts.mo.Model.AAPCWorkSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AapcWorkSubmissionCallback implements Callback<AAPCWorkSubmissionResponse> {
   public final RemoteDataRepository.AAPCWorkSubmissionCallback callback;
   @Override
   public void onFailure(Call<AAPCWorkSubmissionResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<AAPCWorkSubmissionResponse> call, Response<AAPCWorkSubmissionResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         // The status code and any error body are not passed on, so the receiver can only read the
         // message text.
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public AapcWorkSubmissionCallback(RemoteDataRepository.AAPCWorkSubmissionCallback callback) {
      this.callback = callback;
   }
}
