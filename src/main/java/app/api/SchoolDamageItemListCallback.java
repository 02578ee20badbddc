package app.api;

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays results to the repository callback. On any 2xx reply the body is passed to Gson.toJson
 * before the caller sees it.
 */
public final class SchoolDamageItemListCallback implements Callback<GetItemListDamagesInSchoolsResponse> {

    public final RemoteDataRepository.DamagesInSchoolItemListCallback callback;

    public SchoolDamageItemListCallback(RemoteDataRepository.DamagesInSchoolItemListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<GetItemListDamagesInSchoolsResponse> call, Response<GetItemListDamagesInSchoolsResponse> response) {
        if (response.isSuccessful()) {
            // If Gson.toJson throws, the caller is never notified.
            new Gson().toJson(response.body());
            callback.onResponse(response.body());
        }
        else {
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<GetItemListDamagesInSchoolsResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
