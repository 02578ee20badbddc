/*
 * Forwards the HM IFP items confirmation status reply to the repository's
 * HMIFPItemsConfirmationStatusCallback, passing 2xx bodies to onResponse and reporting transport
 * errors and other status codes as Throwables.
 */
package app.api;

import com.ts.mo.Model.IFPHMConfirmationStatus.GetHMIFPItemsConfirmationStatusResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HmIfpConfirmationStatusCallback implements Callback<GetHMIFPItemsConfirmationStatusResponse> {
   public final RemoteDataRepository.HMIFPItemsConfirmationStatusCallback callback;
   @Override
   public void onFailure(Call<GetHMIFPItemsConfirmationStatusResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<GetHMIFPItemsConfirmationStatusResponse> call,
         Response<GetHMIFPItemsConfirmationStatusResponse> response) {
      // On 2xx, Gson.toJson sees the body first; an exception there skips the
      // receiver entirely.
      if(response.isSuccessful()) {
         // Gson.toJson(null) returns the string "null" rather than throwing, so an empty 2xx body
         // still reaches the receiver as null.
         new Gson().toJson(response.body());
         this.callback.onResponse(response.body());
      } else {
         // Only the status message survives; a 404 "Not Found" arrives as a Throwable whose
         // getMessage() is "Not Found".
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public HmIfpConfirmationStatusCallback(RemoteDataRepository.HMIFPItemsConfirmationStatusCallback callback) {
      this.callback = callback;
   }
}
