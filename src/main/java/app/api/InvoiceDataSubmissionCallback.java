/*
 * Relays the invoice data submission result to the repository's InvoiceDataSubmissionCallback,
 * separating 2xx bodies from network errors and non-2xx replies, which both arrive as Throwables.
 */
package app.api;

import com.ts.mo.Model.InvoiceDataSubissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InvoiceDataSubmissionCallback implements Callback<InvoiceDataSubissionResponse> {
   public final RemoteDataRepository.InvoiceDataSubmissionCallback callback;
   @Override
   public void onFailure(Call<InvoiceDataSubissionResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<InvoiceDataSubissionResponse> call, Response<InvoiceDataSubissionResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         // A Throwable built here has no cause, and its message is the status text, for example
         // "Bad Request" for a 400.
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public InvoiceDataSubmissionCallback(RemoteDataRepository.InvoiceDataSubmissionCallback callback) {
      this.callback = callback;
   }
}
