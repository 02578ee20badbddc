package app.api;

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDamageSchoolDynamicQuestionResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays damage question submission results. A 2xx body goes to Gson.toJson before the repository
 * callback is told.
 */
public final class SchoolDamageQuestionSubmissionCallback implements Callback<SubmitDamageSchoolDynamicQuestionResponse> {

    public final RemoteDataRepository.DamagesInSchoolsSubmitCallback callback;

    public SchoolDamageQuestionSubmissionCallback(RemoteDataRepository.DamagesInSchoolsSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SubmitDamageSchoolDynamicQuestionResponse> call, Response<SubmitDamageSchoolDynamicQuestionResponse> response) {
        if (response.isSuccessful()){
            // If Gson.toJson throws, the caller is never notified.
            new Gson().toJson(response.body());
            callback.onResponse(response.body());
        }
        else {
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<SubmitDamageSchoolDynamicQuestionResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
