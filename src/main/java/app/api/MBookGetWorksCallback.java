/*
 * Passes the MBook works fetch result to the repository's MBookWorksCallback, converting non-2xx
 * replies into Throwables carrying the status message.
 */
package app.api;

import com.ts.mo.Model.MBookGetWorksResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MBookGetWorksCallback implements Callback<MBookGetWorksResponse> {
   public final RemoteDataRepository.MBookWorksCallback callback;
   @Override
   public void onFailure(Call<MBookGetWorksResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<MBookGetWorksResponse> call, Response<MBookGetWorksResponse> response) {
      // Retrofit judges success by the status code alone, so a 200 whose JSON reports an error
      // still goes to onResponse.
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public MBookGetWorksCallback(RemoteDataRepository.MBookWorksCallback callback) {
      this.callback = callback;
   }
}
