/*
 * Relays the school readiness fetch result from Retrofit to the repository's
 * SchoolReadinessFetchCallback, calling exactly one receiver method for each response or failure.
 */
package app.api;

import com.ts.mo.Model.AAPCSchoolReadinessFetchingRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AapcSchoolReadinessFetchingCallback implements Callback<AAPCSchoolReadinessFetchingRes> {
   public final RemoteDataRepository.SchoolReadinessFetchCallback callback;
   /**
    * Transport-level errors, such as a timeout or a body the converter cannot parse, are handed
    * over unchanged with their original type.
    */
   @Override
   public void onFailure(Call<AAPCSchoolReadinessFetchingRes> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<AAPCSchoolReadinessFetchingRes> call, Response<AAPCSchoolReadinessFetchingRes> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public AapcSchoolReadinessFetchingCallback(RemoteDataRepository.SchoolReadinessFetchCallback callback) {
      this.callback = callback;
   }
}
