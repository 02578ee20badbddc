/*
 * Hands the bank name lookup result to the repository's BankNameCallback, reporting 2xx bodies
 * through onResponse and everything else through onFailure.
 */
package app.api;

import com.ts.mo.Model.BankNameResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BankNameCallback implements Callback<BankNameResponse> {
   public final RemoteDataRepository.BankNameCallback callback;
   @Override
   public void onFailure(Call<BankNameResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<BankNameResponse> call, Response<BankNameResponse> response) {
      // A client error never reaches onResponse; a 401 with message "Unauthorized", for example,
      // becomes a Throwable with that text.
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public BankNameCallback(RemoteDataRepository.BankNameCallback callback) {
      this.callback = callback;
   }
}
