/*
 * Bridges Retrofit callbacks for CementDetailsSubmissionResponse to a CementSubmissionCallback,
 * mapping 2xx replies to onResponse and everything else to onFailure.
 */
package app.api;

import com.ts.mo.Model.CementDetailsSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CementDetailsSubmissionCallback implements Callback<CementDetailsSubmissionResponse> {

    public final RemoteDataRepository.CementSubmissionCallback callback;

    public CementDetailsSubmissionCallback(RemoteDataRepository.CementSubmissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<CementDetailsSubmissionResponse> call, Response<CementDetailsSubmissionResponse> response) {
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // The Throwable's message is the HTTP reason phrase only.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<CementDetailsSubmissionResponse> call, Throwable t) {
        // Wrapping makes t the cause, and getMessage() becomes t.toString(), so a
        // SocketTimeoutException with message "timeout" surfaces as
        // "java.net.SocketTimeoutException: timeout"; callers must use getCause() to reach the
        // original type.
        callback.onFailure(new Throwable(t));
    }
}
