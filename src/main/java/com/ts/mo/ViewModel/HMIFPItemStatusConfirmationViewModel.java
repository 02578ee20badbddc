/*
 * Fetches the HM IFP item confirmation status and submits the confirmation through
 * RemoteDataRepository, publishing each asynchronous result into a public raw LiveData. A success
 * stores the response model and a failure stores the Throwable, so observers must check the type.
 * The request methods return the same objects that getResponseDetails and getSubmissionRespnse
 * expose, so a screen can observe through either the call or the getter.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.IFPHMConfirmationStatus.GetHMIFPItemsConfirmationStatusResponse;
import com.ts.mo.Model.IFPHMConfirmationStatus.GetHMIFPItemsDeliveryConfirmationStatusRequest;
import com.ts.mo.Model.IFPHMConfirmationStatus.SubmitHMIFPConfirmationStatusRequest;
import com.ts.mo.Model.SubmitIFPDetailsResponse;

import app.api.RemoteDataRepository;

import java.util.List;

public class HMIFPItemStatusConfirmationViewModel extends ViewModel {

    private MutableLiveData<List<GetHMIFPItemsConfirmationStatusResponse>> ifpDeliveryItemsMutableLiveData = new MutableLiveData<>();
    /**
     * Holds a GetHMIFPItemsConfirmationStatusResponse or a Throwable written by
     * getIFPResponseDetails.
     */
    public MutableLiveData ifpDetailsResponse = new MutableLiveData();
    /**
     * Holds a SubmitIFPDetailsResponse or a Throwable written by getHMIFPSubmissionResponse.
     */
    public MutableLiveData submitIfpDetailsResponse = new MutableLiveData();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();



    /**
     * Sends the confirmation submission on every call and returns submitIfpDetailsResponse before
     * the reply arrives, so calling it twice submits twice.
     */
    public MutableLiveData getHMIFPSubmissionResponse(SubmitHMIFPConfirmationStatusRequest hmIfpConfirmationStatusRequest) {
        mainRepository.submitHMIFPStatusConfirmationDetails(hmIfpConfirmationStatusRequest, new RemoteDataRepository.HMIFPConfirmationStatusCallback() {
            @Override public void onResponse(SubmitIFPDetailsResponse response) {
                submitIfpDetailsResponse.setValue(response);
            }

            @Override public void onFailure(Throwable t) {
                submitIfpDetailsResponse.setValue(t);
            }
        });

        return submitIfpDetailsResponse;
    }

    /**
     * Issues the status fetch and returns ifpDetailsResponse, whose value changes when the
     * callback fires.
     */
    public MutableLiveData getIFPResponseDetails(GetHMIFPItemsDeliveryConfirmationStatusRequest ifpItemsDeliveryConfirmationStatusRequest) {
        mainRepository.ifpItemsDeliveryConfirmationStatusResponseDetails(ifpItemsDeliveryConfirmationStatusRequest, new RemoteDataRepository.HMIFPItemsConfirmationStatusCallback() {
            @Override
            public void onResponse(
                GetHMIFPItemsConfirmationStatusResponse ifpItemsConfirmationStatusResponse) {
                ifpDetailsResponse.setValue(ifpItemsConfirmationStatusResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                ifpDetailsResponse.setValue(t);
            }
        });
        return ifpDetailsResponse;
    }

    public MutableLiveData getResponseDetails() {
        return ifpDetailsResponse;
    }

    public MutableLiveData getSubmissionRespnse() {
        return submitIfpDetailsResponse;
    }
}
