/*
 * Adapts a Retrofit callback for the committee registration response onto the repository receiver:
 * a body on 2xx, a Throwable otherwise.
 */
package app.api;

import com.ts.mo.Model.AapcCommitteeRegSubResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same response type as AapcCommitteeRegSubmissionCallback, but results go to the repository's
 * AapcCommitteeRegSubmissionCallbackTwo instead.
 */
public final class AapcCommitteeRegSubmissionCallbackTwo implements Callback<AapcCommitteeRegSubResponse> {
   public final RemoteDataRepository.AapcCommitteeRegSubmissionCallbackTwo callback;
   @Override
   public void onFailure(Call<AapcCommitteeRegSubResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   /**
    * Retrofit's isSuccessful is true only for codes 200 to 299, so a 500 with message "Internal
    * Server Error" reaches the receiver's onFailure as a Throwable carrying just that text.
    */
   @Override
   public void onResponse(Call<AapcCommitteeRegSubResponse> call, Response<AapcCommitteeRegSubResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public AapcCommitteeRegSubmissionCallbackTwo(RemoteDataRepository.AapcCommitteeRegSubmissionCallbackTwo callback) {
      this.callback = callback;
   }
}
