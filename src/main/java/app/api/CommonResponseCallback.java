/*
 * Relays a CommonResponse request's outcome to a CommonSubmitCallback: 2xx bodies go to
 * onResponse, HTTP errors and transport failures go to onFailure.
 */
package app.api;

import com.ts.mo.Model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommonResponseCallback implements Callback<CommonResponse> {

    /**
     * Assigned once; whichever Retrofit method runs calls exactly one method on it.
     */
    public final RemoteDataRepository.CommonSubmitCallback callback;

    public CommonResponseCallback(final RemoteDataRepository.CommonSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            // A non-2xx reply keeps only its reason phrase, for example "Bad Request" for a 400.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
