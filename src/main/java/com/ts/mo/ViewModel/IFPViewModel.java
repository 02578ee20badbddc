/*
 * Sends IFP detail requests and IFP submissions to RemoteDataRepository and publishes each outcome
 * in one of two raw MutableLiveData holders. A request method passes a callback to the repository
 * and returns the holder, which the callback later fills with either the response object or the
 * Throwable. The getter methods hand back those same holders without starting a request.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.IFPRequest;
import com.ts.mo.Model.IFPResponse;
import com.ts.mo.Model.SubmitIFPDetailsRequest;
import com.ts.mo.Model.SubmitIFPDetailsResponse;

import app.api.RemoteDataRepository;

import java.util.List;

public class IFPViewModel extends ViewModel {
    private MutableLiveData<List<IFPResponse>> ifpDeliveryItemsMutableLiveData = new MutableLiveData<>();

    /**
     * Untyped so it can carry either an IFPResponse or a Throwable; observers must check the
     * value's type before casting.
     */
    public MutableLiveData ifpDetailsResponse = new MutableLiveData();
    public MutableLiveData submitIfpDetailsResponse = new MutableLiveData();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    /**
     * Every call reuses the same holder, so an observer attached for an earlier call also receives
     * this result; because setValue is used, the repository must invoke the callback on the main
     * thread.
     */
    public MutableLiveData getIFPResponseDetails(IFPRequest ifpRequest) {

        mainRepository.ifpResponseDetails(ifpRequest, new RemoteDataRepository.IFPResponseCallback() {
            @Override
            public void onResponse(IFPResponse ifpResponse) {
                ifpDetailsResponse.setValue(ifpResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                ifpDetailsResponse.setValue(error);
            }
        });
        return ifpDetailsResponse;
    }

    public MutableLiveData getResponseDetails() {
        return ifpDetailsResponse;
    }

    public MutableLiveData getIFPSubmissionResponse(SubmitIFPDetailsRequest ifpRequest) {

        mainRepository.submitifpDetails(ifpRequest, new RemoteDataRepository.HMIFPConfirmationStatusCallback() {
            @Override
            public void onResponse(SubmitIFPDetailsResponse ifpResponse) {
                submitIfpDetailsResponse.setValue(ifpResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                submitIfpDetailsResponse.setValue(error);
            }
        });
        return submitIfpDetailsResponse;
    }

    /**
     * Returns the submission holder; it has no value until a getIFPSubmissionResponse callback has
     * run.
     */
    public MutableLiveData getSubmissionRespnse() {
        return submitIfpDetailsResponse;
    }

}
