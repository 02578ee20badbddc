/*
 * Relays the MBook tasks fetch result to the repository's MBookTasksCallback: a parsed body on
 * 2xx, a Throwable for transport errors and other status codes.
 */
package app.api;

import com.ts.mo.Model.MBookGetTasksResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MBookGetTasksCallback implements Callback<MBookGetTasksResponse> {
   /**
    * The receiver for both outcomes is set once in the constructor and never replaced.
    */
   public final RemoteDataRepository.MBookTasksCallback callback;
   @Override
   public void onFailure(Call<MBookGetTasksResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<MBookGetTasksResponse> call, Response<MBookGetTasksResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public MBookGetTasksCallback(RemoteDataRepository.MBookTasksCallback callback) {
      this.callback = callback;
   }
}
