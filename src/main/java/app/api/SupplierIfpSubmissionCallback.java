/*
 * Passes the outcome of a supplier IFP submission to a SupplierIFPSubmissionCallback, routing 2xx
 * replies to onResponse and all other results to onFailure.
 */
package app.api;

import com.ts.mo.Model.SupplierIFPSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupplierIfpSubmissionCallback implements Callback<SupplierIFPSubmissionResponse> {

    public final RemoteDataRepository.SupplierIFPSubmissionCallback callback;

    public SupplierIfpSubmissionCallback(RemoteDataRepository.SupplierIFPSubmissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SupplierIFPSubmissionResponse> call, Response<SupplierIFPSubmissionResponse> response) {
        // The delivered body may be null for an empty successful reply.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // Failure detail is limited to the reason phrase; a 502 gives "Bad Gateway", and the
            // error body is dropped.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<SupplierIFPSubmissionResponse> call, Throwable t) {
        // Transport errors pass through without wrapping.
        callback.onFailure(t);
    }
}
