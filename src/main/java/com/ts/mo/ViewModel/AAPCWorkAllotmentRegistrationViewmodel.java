/*
 * Fetches previously registered work allotments and uploads a work allotment with a PDF through
 * the remote repository. Each operation stores its outcome in its own LiveData, returns that
 * LiveData immediately, and a getter exposes the same object. Once the repository calls back, the
 * value becomes the response on success or the Throwable on failure.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ts.mo.Model.AAPCWorkAllotmentRegRequest;
import com.ts.mo.Model.AAPCWorkAllotmentRegResponse;
import com.ts.mo.Model.AAPCWorkAllotmentRegSubResponse;

import app.api.RemoteDataRepository;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class AAPCWorkAllotmentRegistrationViewmodel extends ViewModel {


    /**
     * Holds the upload outcome: an AAPCWorkAllotmentRegSubResponse or a Throwable.
     */
    private MutableLiveData pdfUploadResponseMutableLiveData = new MutableLiveData();
    /**
     * Holds the fetch outcome: an AAPCWorkAllotmentRegResponse or a Throwable.
     */
    private MutableLiveData getWorkAllotmentMutableLiveData = new MutableLiveData();


    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    /**
     * The returned LiveData has no value from this call until the callback runs; a later fetch
     * replaces the previous value.
     */
    public MutableLiveData fetchAAPCWorkAllotmentRegisteredData(AAPCWorkAllotmentRegRequest aapcWorkAllotmentRegRequest) {
        mainRepository.fetchAAPCWorkAllotmentRegistration(aapcWorkAllotmentRegRequest, new RemoteDataRepository.WorkAllotmentRegCallback() {
            @Override
            public void onResponse(AAPCWorkAllotmentRegResponse response) {
                getWorkAllotmentMutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                getWorkAllotmentMutableLiveData.setValue(throwable);
            }
        });
        return getWorkAllotmentMutableLiveData;
    }

    /**
     * Both parts go to the repository unchanged. The returned LiveData keeps the previous upload's
     * value, if there was one, until this upload calls back.
     */
    public MutableLiveData submitAAPCWorkAllotment(MultipartBody.Part pdfPart, RequestBody multipartBody) {
        mainRepository.submitAAPCWorkAllotmentRegistration(pdfPart, multipartBody, new RemoteDataRepository.WorkAllotmentRegSubmitCallback() {
            @Override
            public void onResponse(AAPCWorkAllotmentRegSubResponse response) {
                pdfUploadResponseMutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                pdfUploadResponseMutableLiveData.setValue(throwable);
            }
        });
        return pdfUploadResponseMutableLiveData;
    }

    /**
     * Returns the fetch LiveData without sending a request; because a ViewModel outlives
     * configuration changes, a recreated screen can observe it again.
     */
    public MutableLiveData getRegisteredDetails(){
        return getWorkAllotmentMutableLiveData;
    }

    /**
     * Returns the upload LiveData without sending anything.
     */
    public MutableLiveData getSubmissionAAPCWorkAllotmentResponse(){
        return pdfUploadResponseMutableLiveData;
    }

}
