/*
 * Converts Retrofit results for AapcCommitteeRegSubResponse into calls on a
 * CommitteeRegSubmissionCallback, one call per request outcome.
 */
package app.api;

import com.ts.mo.Model.AapcCommitteeRegSubResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AapcCommitteeRegSubmissionCallback2 implements Callback<AapcCommitteeRegSubResponse> {

    public final RemoteDataRepository.CommitteeRegSubmissionCallback callback;

    public AapcCommitteeRegSubmissionCallback2(RemoteDataRepository.CommitteeRegSubmissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AapcCommitteeRegSubResponse> call, Response<AapcCommitteeRegSubResponse> response) {
        // Any status from 200 to 299 counts as success, even with a null body.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // A 500 reply with reason "Internal Server Error" reaches the caller as a Throwable
            // carrying just that text; the response's error body is ignored.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<AapcCommitteeRegSubResponse> call, Throwable t) {
        // Network or conversion errors are passed through unchanged.
        callback.onFailure(t);
    }
}
