/*
 * Connects a Retrofit call for SanctionedWorksSubmissionResponse to a
 * SanctionedWorksSubmitCallback, notifying it once per request outcome.
 */
package app.api;

import com.ts.mo.Model.SanctionedWorksSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SanctionedWorksSubmissionCallback2 implements Callback<SanctionedWorksSubmissionResponse> {

    public final RemoteDataRepository.SanctionedWorksSubmitCallback callback;

    public SanctionedWorksSubmissionCallback2(RemoteDataRepository.SanctionedWorksSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SanctionedWorksSubmissionResponse> call, Response<SanctionedWorksSubmissionResponse> response) {
        // Any status from 200 to 299 is treated as success, whether or not the body parsed.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // The error body is ignored; the message is just the reason phrase, such as "Bad
            // Request" for a 400.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<SanctionedWorksSubmissionResponse> call, Throwable t) {
        // The original Throwable is forwarded unchanged.
        callback.onFailure(t);
    }
}
