/*
 * Adapts the MGNREGS in-progress fetch to the repository's MGNREGSInProgressCallback; unlike a
 * plain pass-through, transport errors are wrapped in a new Throwable first.
 */
package app.api;

import com.ts.mo.Model.MGNREGSInProgressResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MgnregsInProgressCallback implements Callback<MGNREGSInProgressResponse> {
   public final RemoteDataRepository.MGNREGSInProgressCallback callback;
   @Override
   public void onFailure(Call<MGNREGSInProgressResponse> call, Throwable throwable) {
      // new Throwable(cause) sets the message to cause.toString(), so an IOException "timeout"
      // arrives with getMessage() "java.io.IOException: timeout" and the original kept as
      // getCause().
      Throwable wrapped = new Throwable(throwable);
      this.callback.onFailure(wrapped);
   }

   @Override
   public void onResponse(Call<MGNREGSInProgressResponse> call, Response<MGNREGSInProgressResponse> response) {
      if(response.isSuccessful()) {
         this.callback.onResponse(response.body());
      } else {
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public MgnregsInProgressCallback(RemoteDataRepository.MGNREGSInProgressCallback callback) {
      this.callback = callback;
   }
}
