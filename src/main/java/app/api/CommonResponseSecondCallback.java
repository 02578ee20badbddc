/*
 * Maps Retrofit results for a CommonResponse call onto a CommonSubmitCallback, one notification
 * per request.
 */
package app.api;

import com.ts.mo.Model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommonResponseSecondCallback implements Callback<CommonResponse> {

    public final RemoteDataRepository.CommonSubmitCallback callback;

    public CommonResponseSecondCallback(final RemoteDataRepository.CommonSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response.isSuccessful()) {
            // Status 200 to 299 lands here regardless of whether the body parsed to null.
            callback.onResponse(response.body());
        } else {
            // Carries only the reason phrase; a 401 becomes a Throwable with message
            // "Unauthorized".
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
