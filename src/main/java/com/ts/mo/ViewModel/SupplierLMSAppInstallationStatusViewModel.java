/*
 * Drives the LMS app installation status flow against the remote repository: fetching item lists,
 * dynamic questions and confirmation questions, then submitting details, HM confirmation, reports
 * and uploaded files. Every call registers a callback that stores either a Throwable or a response
 * object in an untyped holder. Several calls share a holder: both detail submissions write one,
 * and three upload methods write the report holder, so an observer sees only the latest result and
 * cannot tell which call produced it. The fetch methods return their holder immediately, before
 * the result exists.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.CommonResponse;
import com.ts.mo.Model.IFPHMConfirmationStatus.SubmitHMIFPConfirmationStatusRequest;
import com.ts.mo.Model.LMS_APP_Installation_Status.GetItemListRequest;
import com.ts.mo.Model.LMS_APP_Installation_Status.GetItemListResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.ImagePdfUploadResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsRequest;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAppInstallationConfirmationStatusResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitLMSAppInstallationRequest;
import com.ts.mo.Model.SubmitIFPDetailsResponse;
import com.ts.mo.Model.SupplierLMSInstallStatusSubmissionRequest;

import app.api.RemoteDataRepository;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;

public class SupplierLMSAppInstallationStatusViewModel extends ViewModel {
    /**
     * Typed as a list of this view model class, but nothing in this class writes to it.
     */
    private MutableLiveData<List<SupplierLMSAppInstallationStatusViewModel>> mSupplierLMSAppInstallationStatusViewModel = new MutableLiveData<>();
    /**
     * These public holders can also be set directly from outside the class; values are either a
     * Throwable or the response type named in the method that fills them.
     */
    public MutableLiveData mSupplierLMSAppItemListResponse=new MutableLiveData();
    public MutableLiveData mSupplierLMSAppInstallationStatusResponse = new MutableLiveData();
    public MutableLiveData mSupplierLMSAppInstallationConfirmationStatusResponse = new MutableLiveData();
    public MutableLiveData mSubmitSupplierLMSAppInstallationStatusViewModel = new MutableLiveData();

    private MutableLiveData installationStatusDetailsSubmission = new MutableLiveData();
    private MutableLiveData installationStatusReportSubmission = new MutableLiveData();

    /**
     * One repository per view model instance; no request method checks for an earlier call still
     * in flight, so repeated calls just overwrite the shared holder in arrival order.
     */
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public MutableLiveData getSupplierLMSAppInstallationConfirmationStatusResponse() {
        return mSupplierLMSAppInstallationConfirmationStatusResponse;
    }

    public MutableLiveData getResponseDetails() {
        return  mSupplierLMSAppInstallationStatusResponse;
    }

    public MutableLiveData getItemListResponseDetails() {
        return  mSupplierLMSAppItemListResponse;
    }

    public MutableLiveData getInstallationStatusDetailsSubmission(){
        return installationStatusDetailsSubmission;
    }

    public MutableLiveData getInstallationReportSubmissionDetails(){
        return installationStatusReportSubmission;
    }


    /**
     * Returns the holder that getHMIFPSubmissionResponse fills, so observe this before or after
     * triggering that call.
     */
    public MutableLiveData getSubmissionRespnse() {
        return  mSubmitSupplierLMSAppInstallationStatusViewModel;
    }


    /**
     * The request goes straight to the repository; a SubmitIFPDetailsResponse or the failure's
     * Throwable is later stored in the submission holder, which is also returned here at once and
     * is still empty or holds the previous result when this returns.
     */
    public MutableLiveData getHMIFPSubmissionResponse(SubmitHMIFPConfirmationStatusRequest request) {
        mainRepository.submitHMIFPStatusConfirmationDetails(request, new RemoteDataRepository.HMIFPConfirmationStatusCallback() {
            @Override
            public void onFailure(Throwable e) {
                mSubmitSupplierLMSAppInstallationStatusViewModel.setValue(e);
            }

            @Override
            public void onResponse(SubmitIFPDetailsResponse response) {
                mSubmitSupplierLMSAppInstallationStatusViewModel.setValue(response);
            }
        });
        return  mSubmitSupplierLMSAppInstallationStatusViewModel;
    }

    /**
     * Returns the item list holder immediately; the response or Throwable arrives later through
     * the callback, and the last value is replayed to any new observer.
     */
    public MutableLiveData getLMSAPPItemListDetail(GetItemListRequest getLMSAppItemListRequest){
        mainRepository.lmsAPPItemListDetails(getLMSAppItemListRequest, new RemoteDataRepository.LsmGetItemListCallback() {
            @Override
            public void onFailure(Throwable e) {
                mSupplierLMSAppItemListResponse.setValue(e);
            }

            @Override
            public void onResponse(GetItemListResponse response) {
                mSupplierLMSAppItemListResponse.setValue(response);
            }
        });
        return mSupplierLMSAppItemListResponse;

    }

    /**
     * Results go to the holder that getResponseDetails exposes, separate from the confirmation
     * questions below even though both use the same request type.
     */
    public MutableLiveData getLMSAPPInstallationStatusDynamicQuestionsDetails(LMSAPPInstallationStatusDynamicQuestionsRequest lmsappInstallationStatusDynamicQuestionsRequest){
        mainRepository.lmsAPPInstallationStatusDynamicQuestionsDetails(lmsappInstallationStatusDynamicQuestionsRequest, new RemoteDataRepository.LmsDynamicQuestionsCallback() {
            @Override
            public void onFailure(Throwable e) {
                mSupplierLMSAppInstallationStatusResponse.setValue(e);
            }

            @Override
            public void onResponse(LMSAPPInstallationStatusDynamicQuestionsResponse response) {
                mSupplierLMSAppInstallationStatusResponse.setValue(response);
            }
        });
        return mSupplierLMSAppInstallationStatusResponse;

    }

    /**
     * Same request type as the plain dynamic questions call, but a different repository call and a
     * separate holder exposed by getSupplierLMSAppInstallationConfirmationStatusResponse.
     */
    public MutableLiveData getLMSAPPInstallationConfirmationStatusDynamicQuestionsDetails(LMSAPPInstallationStatusDynamicQuestionsRequest lmsappInstallationStatusDynamicQuestionsRequest){
        mainRepository.lmsAPPInstallationConfirmationStatusDynamicQuestionsDetails(lmsappInstallationStatusDynamicQuestionsRequest, new RemoteDataRepository.LsmDynamicQuestionsConfirmationCallback() {
            @Override
            public void onFailure(Throwable e) {
                mSupplierLMSAppInstallationConfirmationStatusResponse.setValue(e);
            }

            @Override
            public void onResponse(LMSAppInstallationConfirmationStatusResponse response) {
                mSupplierLMSAppInstallationConfirmationStatusResponse.setValue(response);
            }
        });
        return mSupplierLMSAppInstallationConfirmationStatusResponse;

    }

    /**
     * Returns nothing; callers observe getInstallationStatusDetailsSubmission for the
     * CommonResponse or Throwable.
     */
    public void submitInstallationStatusDetails(SupplierLMSInstallStatusSubmissionRequest request){
        mainRepository.submitLMSInstallationStatusDetails(request, new RemoteDataRepository.CommonSubmitCallback() {
            @Override
            public void onFailure(Throwable e) {
                installationStatusDetailsSubmission.setValue(e);
            }

            @Override
            public void onResponse(CommonResponse response) {
                installationStatusDetailsSubmission.setValue(response);
            }
        });
    }

    /**
     * Writes into the same holder as submitInstallationStatusDetails, so if both run, observers
     * see whichever callback fires last.
     */
    public void submitInstallationStatusSubmissionRequestDetails(SubmitLMSAppInstallationRequest request){
        mainRepository.submitLMSInstallationStatusSubmissionDetails(request, new RemoteDataRepository.CommonSubmitCallback() {
            @Override
            public void onFailure(Throwable e) {
                installationStatusDetailsSubmission.setValue(e);
            }

            @Override
            public void onResponse(CommonResponse response) {
                installationStatusDetailsSubmission.setValue(response);
            }
        });
    }

    /**
     * The single file part and extra body go to the repository unchanged; its CommonResponse
     * shares the report holder with the two image upload methods below.
     */
    public void submitInstallationStatusReport(MultipartBody.Part file1, RequestBody multipartBody){
        mainRepository.submitInstallationStatusReport(file1, multipartBody, new RemoteDataRepository.CommonSubmitCallback() {
            @Override
            public void onFailure(Throwable e) {
                installationStatusReportSubmission.setValue(e);
            }

            @Override
            public void onResponse(CommonResponse response) {
                installationStatusReportSubmission.setValue(response);
            }
        });
    }

    /**
     * Takes a whole MultipartBody rather than separate parts, and its ImagePdfUploadResponse goes
     * into the report holder, so observers of that holder may get either response type.
     */
    public void submitUploadedFiles(MultipartBody multipartUpload){
        mainRepository.submitUploadedFilesDetails(multipartUpload, new RemoteDataRepository.UploadedFilesCallback() {
            @Override
            public void onFailure(Throwable e) {
                installationStatusReportSubmission.setValue(e);
            }

            @Override
            public void onResponse(ImagePdfUploadResponse response) {
                installationStatusReportSubmission.setValue(response);
            }
        });
    }
    /**
     * Two-file variant that calls a different repository method from
     * submitInstallationStatusReport and stores an ImagePdfUploadResponse rather than a
     * CommonResponse in the same holder.
     */
    public void submitInstallationStatusReport1(MultipartBody.Part file1,MultipartBody.Part file2, RequestBody multipartBody){
        mainRepository.submitInstallationStatusImageReport(file1,file2, multipartBody, new RemoteDataRepository.InstallationStatusImageReportCallback() {
            @Override
            public void onFailure(Throwable e) {
                installationStatusReportSubmission.setValue(e);
            }

            @Override
            public void onResponse(ImagePdfUploadResponse response) {
                installationStatusReportSubmission.setValue(response);
            }
        });
    }
}
