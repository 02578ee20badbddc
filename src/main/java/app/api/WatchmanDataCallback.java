/*
 * Relays the result of a WatchmanDataResponse request to a WatchmanDataCallback, one onResponse or
 * onFailure call per request.
 */
package app.api;

import com.ts.mo.Model.WatchmanDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WatchmanDataCallback implements Callback<WatchmanDataResponse> {

    public final RemoteDataRepository.WatchmanDataCallback callback;

    public WatchmanDataCallback(RemoteDataRepository.WatchmanDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<WatchmanDataResponse> call, Response<WatchmanDataResponse> response) {
        // Status 200 to 299 counts as success even with a null body.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // Only the reason phrase reaches the caller, e.g. "Not Found" for a 404.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<WatchmanDataResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
