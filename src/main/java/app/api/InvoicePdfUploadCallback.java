/*
 * Hands the invoice PDF upload reply to the repository's InvoicePdfUploadCallback: onResponse for
 * 2xx bodies, onFailure for transport errors and every other status code.
 */
package app.api;

import com.ts.mo.Model.InvoicePdfUploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InvoicePdfUploadCallback implements Callback<InvoicePdfUploadResponse> {
   public final RemoteDataRepository.InvoicePdfUploadCallback callback;
   /**
    * Transport failures, such as a connection dropped during the upload, pass the original
    * Throwable through unchanged, so its type can still be checked.
    */
   @Override
   public void onFailure(Call<InvoicePdfUploadResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<InvoicePdfUploadResponse> call, Response<InvoicePdfUploadResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public InvoicePdfUploadCallback(RemoteDataRepository.InvoicePdfUploadCallback callback) {
      this.callback = callback;
   }
}
