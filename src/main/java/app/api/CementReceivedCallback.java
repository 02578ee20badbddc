package app.api;

import com.ts.mo.Model.CementReceivedFetchResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays cement fetch results to the repository callback, passing each 2xx body to Gson.toJson
 * before delivery.
 */
public final class CementReceivedCallback implements Callback<CementReceivedFetchResponse> {

    public final RemoteDataRepository.CementReceivedCallback callback;

    public CementReceivedCallback(RemoteDataRepository.CementReceivedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CementReceivedFetchResponse> call, Response<CementReceivedFetchResponse> response) {
        if (response.isSuccessful()) {
            // If Gson.toJson throws, the repository callback is never called.
            new Gson().toJson(response.body());
            callback.onResponse(response.body());
        }
        else {
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<CementReceivedFetchResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
