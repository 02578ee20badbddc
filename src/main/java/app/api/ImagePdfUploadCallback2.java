package app.api;

import com.ts.mo.Model.LMS_APP_Installation_Status.ImagePdfUploadResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards upload results to an UploadedFilesCallback; nothing is saved. Any 2xx reply, even with
 * a null body, counts as success.
 */
public final class ImagePdfUploadCallback2 implements Callback<ImagePdfUploadResponse> {

    public final RemoteDataRepository.UploadedFilesCallback callback;

    public ImagePdfUploadCallback2(RemoteDataRepository.UploadedFilesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ImagePdfUploadResponse> call, Response<ImagePdfUploadResponse> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        }
        else {
            // Only the status message is kept.
            callback.onFailure(new Throwable(response.message()));
        }
    }

    @Override
    public void onFailure(Call<ImagePdfUploadResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
