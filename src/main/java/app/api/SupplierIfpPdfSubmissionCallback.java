/*
 * Delivers the supplier IFP PDF submission reply to the repository's
 * SupplierIfpPdfSubmissionCallback, with the parsed body on 2xx and a Throwable from the HTTP
 * status message on any other code.
 */
package app.api;

import com.ts.mo.Model.SupplierIfpPdfSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupplierIfpPdfSubmissionCallback implements Callback<SupplierIfpPdfSubmissionResponse> {
   public final RemoteDataRepository.SupplierIfpPdfSubmissionCallback callback;
   @Override
   public void onFailure(Call<SupplierIfpPdfSubmissionResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<SupplierIfpPdfSubmissionResponse> call,
         Response<SupplierIfpPdfSubmissionResponse> response) {
      // Only codes 200 to 299 count as success; the body, possibly null on a 204, is handed over
      // without inspection.
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public SupplierIfpPdfSubmissionCallback(RemoteDataRepository.SupplierIfpPdfSubmissionCallback callback) {
      this.callback = callback;
   }
}
