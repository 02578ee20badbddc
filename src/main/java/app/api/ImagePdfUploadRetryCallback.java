/*
 * Passes image or PDF upload outcomes to an UploadedFilesCallback, one onResponse or onFailure
 * call per request.
 */
package app.api;

import com.ts.mo.Model.LMS_APP_Installation_Status.ImagePdfUploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImagePdfUploadRetryCallback implements Callback<ImagePdfUploadResponse> {

    public final RemoteDataRepository.UploadedFilesCallback callback;

    public ImagePdfUploadRetryCallback(RemoteDataRepository.UploadedFilesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ImagePdfUploadResponse> call, Response<ImagePdfUploadResponse> response) {
        if (response.isSuccessful()) {
            // A 2xx reply counts as success even if the parsed body is null.
            callback.onResponse(response.body());
        }
        else {
            // The reason phrase is the only detail kept; a 413 becomes "Payload Too Large" and the
            // error body is dropped.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<ImagePdfUploadResponse> call, Throwable t) {
        // Transport and conversion errors go through unwrapped.
        callback.onFailure(t);
    }
}
