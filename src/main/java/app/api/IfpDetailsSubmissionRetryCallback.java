/*
 * Hands IFP submission outcomes to an HMIFPConfirmationStatusCallback, serializing a successful
 * body with Gson before delivering it.
 */
package app.api;

import com.ts.mo.Model.SubmitIFPDetailsResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays IFP submission results. Each 2xx body is passed to Gson.toJson before the repository
 * callback sees it.
 */
public final class IfpDetailsSubmissionRetryCallback implements Callback<SubmitIFPDetailsResponse> {

    /**
     * Set once; exactly one of its two methods runs per finished request.
     */
    public final RemoteDataRepository.HMIFPConfirmationStatusCallback callback;
    public IfpDetailsSubmissionRetryCallback(RemoteDataRepository.HMIFPConfirmationStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SubmitIFPDetailsResponse> call, Response<SubmitIFPDetailsResponse> response) {
        if (response.isSuccessful()) {
            // Serialization runs first, so if it throws, the exception escapes and the caller gets
            // neither onResponse nor onFailure. A null body just yields "null".
            new Gson().toJson(response.body());
            callback.onResponse(response.body());
        } else {
            // Only response.message() is passed on; for a 400 that is "Bad Request".
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<SubmitIFPDetailsResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
