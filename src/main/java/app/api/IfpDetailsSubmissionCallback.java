/*
 * Relays the outcome of an IFP details submission to an HMIFPConfirmationStatusCallback, with a
 * Gson serialization step between a successful reply and delivery.
 */
package app.api;

import com.ts.mo.Model.SubmitIFPDetailsResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays IFP submission results to the repository callback. A 2xx body is handed to Gson.toJson
 * first.
 */
public final class IfpDetailsSubmissionCallback implements Callback<SubmitIFPDetailsResponse> {

    /**
     * Assigned once in the constructor and notified exactly once per completed call.
     */
    public final RemoteDataRepository.HMIFPConfirmationStatusCallback callback;
    public IfpDetailsSubmissionCallback(RemoteDataRepository.HMIFPConfirmationStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SubmitIFPDetailsResponse> call, Response<SubmitIFPDetailsResponse> response) {
        if (response.isSuccessful()) {
            // The string toJson returns is not kept; if serialization throws, the exception leaves
            // onResponse and callback.onResponse is never reached. A null body serializes to
            // "null" without error.
            new Gson().toJson(response.body());
            callback.onResponse(response.body());
        } else {
            // The caller sees only the HTTP reason phrase, not the status code or error body.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<SubmitIFPDetailsResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
