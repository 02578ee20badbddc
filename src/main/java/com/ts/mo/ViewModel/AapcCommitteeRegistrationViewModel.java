/*
 * Fetches and submits AAPC committee registration data through RemoteDataRepository, and each call
 * routes its asynchronous result into its own raw LiveData. A success delivers the response model
 * and a failure delivers the Throwable on the same stream, so observers tell them apart by type.
 * Each request method returns the same field that its matching getter exposes.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.AapcCommiteeRegRequest;
import com.ts.mo.Model.AapcCommitteeRegResponse;
import com.ts.mo.Model.AapcCommitteeRegSubRequest;
import com.ts.mo.Model.AapcCommitteeRegSubResponse;

import app.api.RemoteDataRepository;

public class AapcCommitteeRegistrationViewModel extends ViewModel {

    private MutableLiveData committeeRegisteredData = new MutableLiveData();
    private MutableLiveData submitCommitteeRegisteredData = new MutableLiveData();
    public RemoteDataRepository mainRepository=new RemoteDataRepository();


    /**
     * Returns at once with the shared LiveData, whose value is set only when the repository
     * callback fires. Repeated calls reuse this one object, so it shows the latest result to
     * complete.
     */
    public MutableLiveData getAapcRegisteredData(AapcCommiteeRegRequest aapcCommiteeRegRequest) {
        mainRepository.fetchCommitteeRegisteredDataDetails(aapcCommiteeRegRequest, new RemoteDataRepository.AapcCommitteeRegCallback() {
            @Override
            public void onResponse(AapcCommitteeRegResponse aapcCommitteeRegResponse) {
                committeeRegisteredData.setValue(aapcCommitteeRegResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                committeeRegisteredData.setValue(t);
            }
        });
        return committeeRegisteredData;
    }


    /**
     * Follows the same pattern as getAapcRegisteredData but writes into
     * submitCommitteeRegisteredData, so fetch and submit results never overwrite each other.
     */
    public MutableLiveData submitRegistrationDetails(AapcCommitteeRegSubRequest aapcCommitteeRegSubRequest) {
        mainRepository.submitCommitteeRegisteredDataDetails(aapcCommitteeRegSubRequest, new RemoteDataRepository.CommitteeRegSubmissionCallback() {
            @Override
            public void onResponse(AapcCommitteeRegSubResponse aapcCommitteeRegSubResponse) {
                submitCommitteeRegisteredData.setValue(aapcCommitteeRegSubResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                submitCommitteeRegisteredData.setValue(t);
            }
        });
        return submitCommitteeRegisteredData;
    }



    public MutableLiveData getRegisteredData() {
        return committeeRegisteredData;
    }

    public MutableLiveData getSubmissionRegisteredData() {
        return submitCommitteeRegisteredData;
    }
}
