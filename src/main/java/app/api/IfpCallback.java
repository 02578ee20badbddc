package app.api;

import com.ts.mo.Model.IFPResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IfpCallback implements Callback<IFPResponse> {
   public final RemoteDataRepository.IFPResponseCallback callback;
   @Override
   public void onFailure(Call<IFPResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<IFPResponse> call, Response<IFPResponse> response) {
      // On 2xx the body goes to Gson.toJson before the receiver; if that throws, the
      // receiver is never called.
      if(response.isSuccessful()) {
         new Gson().toJson(response.body());
         this.callback.onResponse(response.body());
      } else {
         // Non-2xx replies carry the reason phrase only.
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public IfpCallback(RemoteDataRepository.IFPResponseCallback callback) {
      this.callback = callback;
   }
}
