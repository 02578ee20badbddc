/*
 * Maps Retrofit results for SanctionedWorksResponse onto a SanctionedWorksCallback, sending 2xx
 * bodies to onResponse and every failure to onFailure.
 */
package app.api;

import com.ts.mo.Model.SanctionedWorksResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SanctionedWorksCallback implements Callback<SanctionedWorksResponse> {

    public final RemoteDataRepository.SanctionedWorksCallback callback;

    public SanctionedWorksCallback(RemoteDataRepository.SanctionedWorksCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SanctionedWorksResponse> call, Response<SanctionedWorksResponse> response) {
        // A 2xx reply with no content still goes to onResponse, with a null body.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // Only the reason phrase is passed on, e.g. "Forbidden" for a 403.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<SanctionedWorksResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
