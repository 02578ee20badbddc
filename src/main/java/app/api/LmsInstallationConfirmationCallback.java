/*
 * Relays the result of a confirmation status request to a LsmDynamicQuestionsConfirmationCallback.
 * A successful body is serialized with Gson and then delivered, while HTTP errors and transport
 * failures are reported through onFailure.
 */
package app.api;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAppInstallationConfirmationStatusResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays confirmation status results to the repository callback, passing each 2xx body to
 * Gson.toJson first.
 */
public final class LmsInstallationConfirmationCallback implements Callback<LMSAppInstallationConfirmationStatusResponse> {

    /**
     * Assigned once in the constructor; each completed request notifies it exactly once unless
     * serialization throws.
     */
    public final RemoteDataRepository.LsmDynamicQuestionsConfirmationCallback callback;

    public LmsInstallationConfirmationCallback(RemoteDataRepository.LsmDynamicQuestionsConfirmationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LMSAppInstallationConfirmationStatusResponse> call, Response<LMSAppInstallationConfirmationStatusResponse> response) {
        if (response.isSuccessful()) {
            // The JSON string is not kept. An exception here propagates out of onResponse before
            // callback.onResponse runs, leaving the caller without any notification; a null body
            // serializes to "null" and delivery proceeds.
            new Gson().toJson(response.body());
            callback.onResponse(response.body());
        }
        else {
            // Only the reason phrase travels with the failure, so a 404 shows up as "Not Found"
            // with no status code.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<LMSAppInstallationConfirmationStatusResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
