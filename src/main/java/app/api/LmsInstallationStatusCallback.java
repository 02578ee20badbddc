package app.api;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays LMSAPPInstallationStatusDynamicQuestionsResponse results to the repository callback. A
 * 2xx body is passed to Gson.toJson before delivery.
 */
public final class LmsInstallationStatusCallback implements Callback<LMSAPPInstallationStatusDynamicQuestionsResponse> {

    public final RemoteDataRepository.LmsDynamicQuestionsCallback callback;

    public LmsInstallationStatusCallback(RemoteDataRepository.LmsDynamicQuestionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LMSAPPInstallationStatusDynamicQuestionsResponse> call, Response<LMSAPPInstallationStatusDynamicQuestionsResponse> response) {
        if (response.isSuccessful()) {
            // Gson.toJson comes before delivery, so an exception here means the caller is never
            // notified.
            new Gson().toJson(response.body());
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
