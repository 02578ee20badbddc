package app.api;

import com.ts.mo.Model.AapcCommitteeRegSubResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the committee registration response to the repository's
 * AapcCommitteeRegSubmissionCallback; the Two variant sends the same response type to a different
 * receiver.
 */
public final class AapcCommitteeRegSubmissionCallback implements Callback<AapcCommitteeRegSubResponse> {
   public final RemoteDataRepository.AapcCommitteeRegSubmissionCallback callback;
   @Override
   public void onFailure(Call<AapcCommitteeRegSubResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<AapcCommitteeRegSubResponse> call, Response<AapcCommitteeRegSubResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         // Non-2xx fails with the reason phrase only.
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public AapcCommitteeRegSubmissionCallback(RemoteDataRepository.AapcCommitteeRegSubmissionCallback callback) {
      this.callback = callback;
   }
}
