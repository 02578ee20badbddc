/*
 * Relays the registration reply to the repository's RegistrationCallback, giving 2xx bodies to
 * onResponse and both transport errors and other status codes to onFailure.
 */
package app.api;

import com.ts.mo.Model.RegistrationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegistrationCallback implements Callback<RegistrationResponse> {
   public final RemoteDataRepository.RegistrationCallback callback;
   @Override
   public void onFailure(Call<RegistrationResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
      if(response.isSuccessful()) {
         // The body may be null on a 2xx reply with no content, and it is passed on without a
         // check.
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public RegistrationCallback(RemoteDataRepository.RegistrationCallback callback) {
      this.callback = callback;
   }
}
