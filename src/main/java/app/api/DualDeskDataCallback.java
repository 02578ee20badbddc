/*
 * Passes Retrofit results for DualDeskDataResponse to a DualDeskDataCallback, treating 2xx as
 * success and anything else as failure.
 */
package app.api;

import com.ts.mo.Model.DualDeskDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DualDeskDataCallback implements Callback<DualDeskDataResponse> {

    public final RemoteDataRepository.DualDeskDataCallback callback;

    public DualDeskDataCallback(RemoteDataRepository.DualDeskDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DualDeskDataResponse> call, Response<DualDeskDataResponse> response) {
        // A 2xx reply is delivered even if its body is null.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // Only the reason phrase is kept, e.g. "Not Found" for a 404.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<DualDeskDataResponse> call, Throwable t) {
        // Transport or parsing errors arrive unchanged.
        callback.onFailure(t);
    }
}
