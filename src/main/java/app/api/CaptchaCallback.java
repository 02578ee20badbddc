/*
 * Relays the captcha request's result to the repository's CaptchaCallback, converting a non-2xx
 * reply into a Throwable so the receiver has a single failure path.
 */
package app.api;

import com.ts.mo.Model.CaptchaResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CaptchaCallback implements Callback<CaptchaResponse> {
   public final RemoteDataRepository.CaptchaCallback callback;
   /**
    * Retrofit calls this for I/O errors or conversion failures, and the original Throwable, with
    * its type and stack, goes straight through.
    */
   @Override
   public void onFailure(Call<CaptchaResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<CaptchaResponse> call, Response<CaptchaResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public CaptchaCallback(RemoteDataRepository.CaptchaCallback callback) {
      this.callback = callback;
   }
}
