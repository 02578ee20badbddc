/*
 * Connects a Retrofit call for DualDeskSubmissionResponse to a DualDeskSubmissionCallback,
 * delivering 2xx bodies and reporting all failures through one method.
 */
package app.api;

import com.ts.mo.Model.DualDeskSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DualDeskSubmissionCallback2 implements Callback<DualDeskSubmissionResponse> {

    public final RemoteDataRepository.DualDeskSubmissionCallback callback;

    public DualDeskSubmissionCallback2(RemoteDataRepository.DualDeskSubmissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<DualDeskSubmissionResponse> call, Response<DualDeskSubmissionResponse> response) {
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // HTTP errors become a Throwable holding the reason phrase only.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<DualDeskSubmissionResponse> call, Throwable t) {
        // t becomes the cause of a new Throwable whose message is t.toString(); code checking the
        // exception type has to call getCause() first.
        callback.onFailure(new Throwable(t));
    }
}
