package app.api;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsResponse;

import util.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays LMSAPPInstallationStatusDynamicQuestionsResponse results to the repository callback. A
 * 2xx body is saved through ApiClient before delivery.
 */
public final class LmsInstallationStatusCallback implements Callback<LMSAPPInstallationStatusDynamicQuestionsResponse> {

    public final RemoteDataRepository.LmsInstallStatusQuestionsCallback callback;

    public LmsInstallationStatusCallback(RemoteDataRepository.LmsInstallStatusQuestionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LMSAPPInstallationStatusDynamicQuestionsResponse> call, Response<LMSAPPInstallationStatusDynamicQuestionsResponse> response) {
        if (response.isSuccessful()) {
            // Saving comes before delivery, so an exception here means the caller is never
            // notified.
            new ApiClient().saveResponse(response.body());
            callback.onResponse(response.body());
        }
        else {
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<LMSAPPInstallationStatusDynamicQuestionsResponse> call, Throwable t) {
        // Transport and conversion errors pass through unchanged.
        callback.onFailure(t);
    }
}
