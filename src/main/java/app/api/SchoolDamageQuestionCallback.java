package app.api;

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionResponse;

import util.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays dynamic question results to the repository callback. Each 2xx body goes to saveResponse
 * first.
 */
public final class SchoolDamageQuestionCallback implements Callback<GetDamagesInSchoolsDynamicQuestionResponse> {

    public final RemoteDataRepository.DamagesDynamicQuestionCallback callback;

    public SchoolDamageQuestionCallback(RemoteDataRepository.DamagesDynamicQuestionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<GetDamagesInSchoolsDynamicQuestionResponse> call, Response<GetDamagesInSchoolsDynamicQuestionResponse> response) {
        if (response.isSuccessful()) {
            // Order matters: an exception while saving stops the caller from being notified. A
            // null 2xx body is passed to both calls.
            new ApiClient().saveResponse(response.body());
            callback.onResponse(response.body());
        }
        else {
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<GetDamagesInSchoolsDynamicQuestionResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
