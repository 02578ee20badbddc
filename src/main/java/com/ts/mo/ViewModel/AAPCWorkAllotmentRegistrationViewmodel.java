package com.ts.mo.ViewModel;

import c5.MutableLiveData;
import c5.ViewModel;

import com.ts.mo.Model.AAPCWorkAllotmentRegRequest;
import com.ts.mo.Model.AAPCWorkAllotmentRegResponse;
import com.ts.mo.Model.AAPCWorkAllotmentRegSubResponse;

import app.api.RemoteDataRepository;

import fe.d0_2;
import fe.w_2;

/**
 * The fetch of registered work allotments and the PDF upload use separate LiveData, so their
 * replies stay apart.
 */
public class AAPCWorkAllotmentRegistrationViewmodel extends ViewModel {


    private MutableLiveData pdfUploadResponseMutableLiveData = new MutableLiveData();
    private MutableLiveData getWorkAllotmentMutableLiveData = new MutableLiveData();


    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    /**
     * Returns getWorkAllotmentMutableLiveData at once. It later receives an
     * AAPCWorkAllotmentRegResponse or a Throwable, and getRegisteredDetails returns the same
     * object.
     */
    public MutableLiveData fetchAAPCWorkAllotmentRegisteredData(AAPCWorkAllotmentRegRequest aapcWorkAllotmentRegRequest) {
        mainRepository.fetchAAPCWorkAllotmentRegistration(aapcWorkAllotmentRegRequest, new RemoteDataRepository.WorkAllotmentRegCallback() {
            @Override
            public void onResponse(AAPCWorkAllotmentRegResponse response) {
                getWorkAllotmentMutableLiveData.k(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                getWorkAllotmentMutableLiveData.k(throwable);
            }
        });
        return getWorkAllotmentMutableLiveData;
    }

    /**
     * The PDF part and the body are forwarded as given. The reply is an
     * AAPCWorkAllotmentRegSubResponse or a Throwable, also reachable through
     * getSubmissionAAPCWorkAllotmentResponse.
     */
    public MutableLiveData submitAAPCWorkAllotment(w_2.c_2 pdfPart, d0_2 multipartBody) {
        mainRepository.submitAAPCWorkAllotmentRegistration(pdfPart, multipartBody, new RemoteDataRepository.WorkAllotmentSubmitCallback() {
            @Override
            public void onResponse(AAPCWorkAllotmentRegSubResponse response) {
                pdfUploadResponseMutableLiveData.k(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                pdfUploadResponseMutableLiveData.k(throwable);
            }
        });
        return pdfUploadResponseMutableLiveData;
    }

    public MutableLiveData getRegisteredDetails(){
        return getWorkAllotmentMutableLiveData;
    }

    public MutableLiveData getSubmissionAAPCWorkAllotmentResponse(){
        return pdfUploadResponseMutableLiveData;
    }

}
