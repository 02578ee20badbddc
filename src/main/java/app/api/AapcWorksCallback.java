/*
 * Adapts the works list call to the repository's AAPCWorksCallback, mapping Retrofit's two
 * outcomes onto the receiver's onResponse and onFailure.
 */
package app.api;

import com.ts.mo.Model.AAPCWorksResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AapcWorksCallback implements Callback<AAPCWorksResponse> {
   public final RemoteDataRepository.AAPCWorksCallback callback;
   @Override
   public void onFailure(Call<AAPCWorksResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<AAPCWorksResponse> call, Response<AAPCWorksResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   /**
    * The receiver is fixed here in a final field, so every call this instance handles reports to
    * the same receiver.
    */
   public AapcWorksCallback(RemoteDataRepository.AAPCWorksCallback callback) {
      this.callback = callback;
   }
}
