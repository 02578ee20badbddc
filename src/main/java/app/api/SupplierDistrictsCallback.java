/*
 * Forwards the supplier districts reply to the repository's SupplierDistrictsCallback, with each
 * Retrofit outcome producing exactly one receiver call: onResponse for 2xx, onFailure otherwise.
 */
package app.api;

import com.ts.mo.Model.SupplierDistrictsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupplierDistrictsCallback implements Callback<SupplierDistrictsResponse> {
   public final RemoteDataRepository.SupplierDistrictsCallback callback;
   @Override
   public void onFailure(Call<SupplierDistrictsResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<SupplierDistrictsResponse> call, Response<SupplierDistrictsResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public SupplierDistrictsCallback(RemoteDataRepository.SupplierDistrictsCallback callback) {
      this.callback = callback;
   }
}
