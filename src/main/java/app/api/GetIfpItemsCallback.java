/*
 * Delivers the result of a GetIFPItemsResponse request to an IFPItemsCallback: 2xx bodies through
 * onResponse, HTTP errors and transport failures through onFailure.
 */
package app.api;

import com.ts.mo.Model.GetIFPItemsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GetIfpItemsCallback implements Callback<GetIFPItemsResponse> {

    public final RemoteDataRepository.IFPItemsCallback callback;

    public GetIfpItemsCallback(RemoteDataRepository.IFPItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<GetIFPItemsResponse> call, Response<GetIFPItemsResponse> response) {
        // Any status from 200 to 299 succeeds, including ones with a null body.
        if (response.isSuccessful())
            callback.onResponse(response.body());
        else {
            // A 503 with reason "Service Unavailable" yields a Throwable with that message; the
            // error body is not read.
            callback.onFailure(new Throwable(response.message()));
        }

    }

    @Override
    public void onFailure(Call<GetIFPItemsResponse> call, Throwable t) {
        callback.onFailure(t);

    }
}
