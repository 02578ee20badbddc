/*
 * Adapts the logout call's result to the repository's LogoutCallback, treating any non-2xx status
 * as a failure carrying the HTTP status message.
 */
package app.api;

import com.ts.mo.Model.LogoutResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LogoutCallback implements Callback<LogoutResponse> {
   public final RemoteDataRepository.LogoutCallback callback;
   @Override
   public void onFailure(Call<LogoutResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
      // A 2xx reply counts as success whatever the body says, and the body is passed on without
      // inspection.
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public LogoutCallback(RemoteDataRepository.LogoutCallback callback) {
      this.callback = callback;
   }
}
