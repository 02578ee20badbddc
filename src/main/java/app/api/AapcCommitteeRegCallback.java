/*
 * Adapts a Retrofit call for AapcCommitteeRegResponse to the repository's
 * AapcCommitteeRegCallback, so each outcome ends in one onResponse or onFailure call.
 */
package app.api;

import com.ts.mo.Model.AapcCommitteeRegResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AapcCommitteeRegCallback implements Callback<AapcCommitteeRegResponse> {

    public final RemoteDataRepository.AapcCommitteeRegCallback callback;

    public AapcCommitteeRegCallback(RemoteDataRepository.AapcCommitteeRegCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AapcCommitteeRegResponse> call, Response<AapcCommitteeRegResponse> response) {
        // isSuccessful means a status from 200 to 299; the body passed on can be null, as on a
        // 204.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // Only the HTTP reason phrase is kept and the error body is not read, so a 404 "Not
            // Found" arrives as a Throwable with message "Not Found".
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<AapcCommitteeRegResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
