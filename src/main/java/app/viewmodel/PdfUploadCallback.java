/*
 * Puts the result of the photo upload into the view model's pdfUpload LiveData. It stores the
 * ImagePdfUploadResponse on success or the Throwable on failure, both in the same Object-typed
 * value.
 */
package app.viewmodel;

import app.api.RemoteDataRepository;
import com.ts.mo.Model.LMS_APP_Installation_Status.ImagePdfUploadResponse;

public final class PdfUploadCallback implements RemoteDataRepository.UploadedFilesCallback {
    public final DamageViewModel viewModel;

    @Override
    public final void onFailure(Throwable throwable){
        this.viewModel.pdfUpload.setValue(throwable);
    }

    @Override
    public final void onResponse(ImagePdfUploadResponse data){
        this.viewModel.pdfUpload.setValue(data);
    }

    public PdfUploadCallback(DamageViewModel viewModel){
        this.viewModel = viewModel;
    }
}
