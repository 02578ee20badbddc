/*
 * Routes the outcome of a CommonResponse request to a callback of type HmSubmitCallback, with 2xx
 * replies delivered through onResponse and all other results through onFailure.
 */
package app.api;

import com.ts.mo.Model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers CommonResponse outcomes to an HmSubmitCallback rather than a CommonSubmitCallback;
 * nothing is saved.
 */
public final class CommonResponseFourthCallback implements Callback<CommonResponse> {

    public final RemoteDataRepository.HmSubmitCallback callback;

    public CommonResponseFourthCallback(final RemoteDataRepository.HmSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response.isSuccessful()) {
            // The body is handed over as Retrofit parsed it and may be null for an empty 2xx
            // reply.
            callback.onResponse(response.body());
        } else {
            // Only response.message() survives, so the status code itself is not passed on.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        // The original Throwable is forwarded without wrapping.
        callback.onFailure(t);
    }
}
