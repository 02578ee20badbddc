/*
 * Adapts Retrofit results for SubmitRaiseComplaintResponse to a RaiseComplaintCallback, splitting
 * on whether the HTTP status is 2xx.
 */
package app.api;

import com.ts.mo.Model.SubmitRaiseComplaintResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RaiseComplaintCallback2 implements Callback<SubmitRaiseComplaintResponse> {

    public final RemoteDataRepository.RaiseComplaintCallback callback;

    public RaiseComplaintCallback2(RemoteDataRepository.RaiseComplaintCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SubmitRaiseComplaintResponse> call, Response<SubmitRaiseComplaintResponse> response) {
        // The body can be null on an empty 2xx reply and is passed on unchanged.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // Only the reason phrase survives, e.g. "Internal Server Error" for a 500; the error
            // body is not read.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<SubmitRaiseComplaintResponse> call, Throwable t) {
        // Network failures are forwarded as received.
        callback.onFailure(t);
    }
}
