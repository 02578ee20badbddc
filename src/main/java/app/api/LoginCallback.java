/*
 * Delivers login results to a LoginCallback; a 2xx body is serialized with Gson and then handed
 * over, while anything else goes to onFailure.
 */
package app.api;

import com.ts.mo.Model.LoginResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays results to the repository callback after passing a 2xx body to Gson.toJson.
 */
public final class LoginCallback implements Callback<LoginResponse> {

    public final RemoteDataRepository.LoginCallback callback;

    public LoginCallback(RemoteDataRepository.LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.isSuccessful()) {
            // If serialization throws, neither callback method runs; a null body becomes "null"
            // and delivery continues.
            new Gson().toJson(response.body());
            callback.onResponse(response.body());
        }
        else {
            // A 401 reaches the caller as a Throwable with message "Unauthorized"; the error body
            // is discarded.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
