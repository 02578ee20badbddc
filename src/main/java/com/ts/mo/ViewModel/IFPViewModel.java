package com.ts.mo.ViewModel;

import c5.n0_2;
import c5.v_2;

import com.ts.mo.Model.IFPRequest;
import com.ts.mo.Model.IFPResponse;
import com.ts.mo.Model.SubmitIFPDetailsRequest;
import com.ts.mo.Model.SubmitIFPDetailsResponse;

import app.api.RemoteDataRepository;

import java.util.List;

/**
 * Each request method hands a callback to the repository and returns a holder owned by this model.
 * The getters return that same holder without sending a request.
 */
public class IFPViewModel extends n0_2 {
    private v_2<List<IFPResponse>> ifpDeliveryItemsMutableLiveData = new v_2<>();

    public v_2 ifpDetailsResponse = new v_2();
    public v_2 submitIfpDetailsResponse = new v_2();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    /**
     * The holder is filled only from the callbacks, with either an IFPResponse or the Throwable,
     * so readers must check the type before casting. Repeated calls reuse one holder, so a later
     * result replaces an earlier one.
     */
    public v_2 getIFPResponseDetails(IFPRequest ifpRequest) {

        mainRepository.ifpResponseDetails(ifpRequest, new RemoteDataRepository.IfpResponseCallback() {
            @Override
            public void onResponse(IFPResponse ifpResponse) {
                ifpDetailsResponse.k(ifpResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                ifpDetailsResponse.k(error);
            }
        });
        return ifpDetailsResponse;
    }

    public v_2 getResponseDetails() {
        return ifpDetailsResponse;
    }

    public v_2 getIFPSubmissionResponse(SubmitIFPDetailsRequest ifpRequest) {

        mainRepository.submitifpDetails(ifpRequest, new RemoteDataRepository.IfpSubmissionCallback() {
            @Override
            public void onResponse(SubmitIFPDetailsResponse ifpResponse) {
                submitIfpDetailsResponse.k(ifpResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                submitIfpDetailsResponse.k(error);
            }
        });
        return submitIfpDetailsResponse;
    }

    public v_2 getSubmissionRespnse() {
        return submitIfpDetailsResponse;
    }

}
