/*
 * Relays the supplier IFP details fetch to the repository's SupplierIFPDetailsCallback, separating
 * 2xx bodies from transport failures and non-2xx replies, both reported as Throwables.
 */
package app.api;

import com.ts.mo.Model.SupplierIFPDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupplierIfpDetailsCallback implements Callback<SupplierIFPDetailsResponse> {
   public final RemoteDataRepository.SupplierIFPDetailsCallback callback;
   @Override
   public void onFailure(Call<SupplierIFPDetailsResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<SupplierIFPDetailsResponse> call, Response<SupplierIFPDetailsResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         // For example, a 403 with message "Forbidden" becomes a Throwable whose getMessage() is
         // "Forbidden".
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public SupplierIfpDetailsCallback(RemoteDataRepository.SupplierIFPDetailsCallback callback) {
      this.callback = callback;
   }
}
