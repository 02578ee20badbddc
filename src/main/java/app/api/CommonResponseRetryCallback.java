/*
 * Forwards each CommonResponse result to a CommonSubmitCallback, splitting on whether the HTTP
 * status is 2xx.
 */
package app.api;

import com.ts.mo.Model.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommonResponseRetryCallback implements Callback<CommonResponse> {

    public final RemoteDataRepository.CommonSubmitCallback callback;

    public CommonResponseRetryCallback(final RemoteDataRepository.CommonSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        if (response.isSuccessful()) {
            // A successful reply may carry a null body, which is passed on as is.
            callback.onResponse(response.body());
        } else {
            // The message is the HTTP reason phrase, e.g. "Forbidden" for a 403; the error body is
            // dropped.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
