/*
 * Turns the result of a CommonResponse request into a single onResponse or onFailure call on a
 * CommonSubmitCallback.
 */
package app.api;

import com.ts.mo.Model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommonResponseThirdCallback implements Callback<CommonResponse> {

    public final RemoteDataRepository.CommonSubmitCallback callback;

    public CommonResponseThirdCallback(final RemoteDataRepository.CommonSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response.isSuccessful()) {
            // The body passed on can be null when a 2xx reply has no content.
            callback.onResponse(response.body());
        } else {
            // The error body is not read; only the status line's reason text reaches the caller.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
