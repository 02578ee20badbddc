/*
 * Relays the watchmen submission reply to the repository's WatchmenSubmissionCallback, giving 2xx
 * bodies to onResponse and transport errors and non-2xx statuses to onFailure.
 */
package app.api;

import com.ts.mo.Model.WatchmenSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WatchmenSubmissionCallback implements Callback<WatchmenSubmissionResponse> {
   public final RemoteDataRepository.WatchmenSubmissionCallback callback;
   @Override
   public void onFailure(Call<WatchmenSubmissionResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<WatchmenSubmissionResponse> call, Response<WatchmenSubmissionResponse> response) {
      // Retrofit treats only codes 200 to 299 as success, so any other status reaches the receiver
      // as a failure.
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         // Only the status text survives; a 502 "Bad Gateway" arrives as a Throwable whose
         // getMessage() is "Bad Gateway".
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public WatchmenSubmissionCallback(RemoteDataRepository.WatchmenSubmissionCallback callback) {
      this.callback = callback;
   }
}
