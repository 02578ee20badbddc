/*
 * Forwards the item list reply to the repository's LsmGetItemListCallback, turning each Retrofit
 * outcome into exactly one receiver call.
 */
package app.api;

import com.ts.mo.Model.LMS_APP_Installation_Status.GetItemListResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ItemListCallback implements Callback<GetItemListResponse> {
   public final RemoteDataRepository.LsmGetItemListCallback callback;
   @Override
   public void onFailure(Call<GetItemListResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<GetItemListResponse> call, Response<GetItemListResponse> response) {
      // Gson.toJson runs on the body before the receiver does, and a throw there means the
      // receiver never hears back.
      if(response.isSuccessful()) {
         // An empty body does not stop delivery: Gson.toJson(null) returns "null", so a 204 still
         // reaches onResponse with a null body.
         new Gson().toJson(response.body());
         this.callback.onResponse(response.body());
      } else {
         // Non-2xx replies carry only the HTTP status message, not the code or the error body.
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public ItemListCallback(RemoteDataRepository.LsmGetItemListCallback callback) {
      this.callback = callback;
   }
}
