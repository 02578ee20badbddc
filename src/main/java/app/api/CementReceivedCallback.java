package app.api;

import com.ts.mo.Model.CementReceivedFetchResponse;

import util.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relays cement fetch results to the repository callback, storing each 2xx body through
 * saveResponse before delivery.
 */
public final class CementReceivedCallback implements Callback<CementReceivedFetchResponse> {

    public final RemoteDataRepository.CementFetchCallback callback;

    public CementReceivedCallback(RemoteDataRepository.CementFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CementReceivedFetchResponse> call, Response<CementReceivedFetchResponse> response) {
        if (response.isSuccessful()) {
            // If saving throws, the repository callback is never called.
            new ApiClient().saveResponse(response.body());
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
