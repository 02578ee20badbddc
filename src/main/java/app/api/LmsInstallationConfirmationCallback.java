package app.api;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAppInstallationConfirmationStatusResponse;

import util.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays confirmation status results to the repository callback, saving each 2xx body through
 * ApiClient first.
 */
public final class LmsInstallationConfirmationCallback implements Callback<LMSAppInstallationConfirmationStatusResponse> {

    public final RemoteDataRepository.LmsInstallConfirmationCallback callback;

    public LmsInstallationConfirmationCallback(RemoteDataRepository.LmsInstallConfirmationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LMSAppInstallationConfirmationStatusResponse> call, Response<LMSAppInstallationConfirmationStatusResponse> response) {
        if (response.isSuccessful()) {
            // Runs before delivery, so if it throws, the caller hears nothing. A 2xx reply with a
            // null body still reaches both calls.
            new ApiClient().saveResponse(response.body());
            callback.onResponse(response.body());
        }
        else {
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<LMSAppInstallationConfirmationStatusResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
