/*
 * Forwards the outcome of a reset-password fetch to a ResetPasswordFetchCallback, with one
 * onResponse or onFailure call per request.
 */
package app.api;

import com.ts.mo.Model.ResetPswrdFetchingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResetPasswordFetchingCallback implements Callback<ResetPswrdFetchingResponse> {

    public final RemoteDataRepository.ResetPasswordFetchCallback callback;

    public ResetPasswordFetchingCallback(RemoteDataRepository.ResetPasswordFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResetPswrdFetchingResponse> call, Response<ResetPswrdFetchingResponse> response) {
        if (response.isSuccessful()) {
            // Success means a status from 200 to 299; the body may be null.
            callback.onResponse(response.body());
        } else {
            // The Throwable carries the HTTP reason phrase only, so a 404 yields "Not Found" and
            // the status code is lost.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<ResetPswrdFetchingResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
