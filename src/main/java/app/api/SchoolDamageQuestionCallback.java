package app.api;

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays dynamic question results to the repository callback. Each 2xx body goes to Gson.toJson
 * first.
 */
public final class SchoolDamageQuestionCallback implements Callback<GetDamagesInSchoolsDynamicQuestionResponse> {

    public final RemoteDataRepository.DamagesInSchoolsDynamicQuestionCallback callback;

    public SchoolDamageQuestionCallback(RemoteDataRepository.DamagesInSchoolsDynamicQuestionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<GetDamagesInSchoolsDynamicQuestionResponse> call, Response<GetDamagesInSchoolsDynamicQuestionResponse> response) {
        if (response.isSuccessful()) {
            // Order matters: an exception in Gson.toJson stops the caller from being notified. A
            // null 2xx body is passed to both calls.
            new Gson().toJson(response.body());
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
