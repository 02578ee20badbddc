package app.api;

import com.ts.mo.Model.LMS_APP_Installation_Status.GetItemListResponse;

import net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ItemListCallback implements Callback<GetItemListResponse> {
   public final RemoteDataRepository.LmsItemListCallback callback;
   @Override
   public void onFailure(Call<GetItemListResponse> call, Throwable throwable) {
      this.callback.onFailure(throwable);
   }

   @Override
   public void onResponse(Call<GetItemListResponse> call, Response<GetItemListResponse> response) {
      // processResponse runs on the body before the receiver does, and a throw there means the
      // receiver never hears back.
      if(response.isSuccessful()) {
         (new ApiClient()).processResponse(response.body());
         this.callback.onResponse(response.body());
      } else {
         // Non-2xx fails with the reason phrase only.
         this.callback.onFailure(new Throwable(response.message()));
      }

   }

   public ItemListCallback(RemoteDataRepository.LmsItemListCallback callback) {
      this.callback = callback;
   }
}
