/*
 * Delivers the mandals lookup reply, typed MBookGetMandalsResponse, to the repository's
 * MandalsSchoolsCallback, routing Retrofit errors and non-2xx statuses both to onFailure.
 */
package app.api;

import com.ts.mo.Model.MBookGetMandalsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MBookGetMandalsCallback implements Callback<MBookGetMandalsResponse> {
   public final RemoteDataRepository.MandalsSchoolsCallback callback;
   @Override
   public void onFailure(Call<MBookGetMandalsResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<MBookGetMandalsResponse> call, Response<MBookGetMandalsResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         // For example, a 503 with message "Service Unavailable" reaches onFailure as a Throwable
         // whose getMessage() is "Service Unavailable".
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public MBookGetMandalsCallback(RemoteDataRepository.MandalsSchoolsCallback callback) {
      this.callback = callback;
   }
}
