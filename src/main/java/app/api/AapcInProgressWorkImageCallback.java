/*
 * Forwards the in-progress work image call's result to the repository's
 * InProgressWorkImageCallback, turning both transport errors and non-2xx replies into onFailure
 * calls.
 */
package app.api;

import com.ts.mo.ViewModel.AAPCInProgressWorkImageResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AapcInProgressWorkImageCallback implements Callback<AAPCInProgressWorkImageResponse> {
   public final RemoteDataRepository.InProgressWorkImageCallback callback;
   @Override
   public void onFailure(Call<AAPCInProgressWorkImageResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<AAPCInProgressWorkImageResponse> call,
         Response<AAPCInProgressWorkImageResponse> response) {
      // On 2xx the body is passed as is and may be null, for example on a 204 reply with no
      // content, so the receiver must allow for that.
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public AapcInProgressWorkImageCallback(RemoteDataRepository.InProgressWorkImageCallback callback) {
      this.callback = callback;
   }
}
