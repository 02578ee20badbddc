/*
 * Fetches and submits school readiness details through the remote repository. Each operation
 * writes to its own LiveData, which the call returns and a getter also exposes. On success the
 * value is the typed response, and on failure it is the Throwable, so observers check the type.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ts.mo.Model.AAPCSchoolReadinessFetchingReq;
import com.ts.mo.Model.AAPCSchoolReadinessFetchingRes;
import com.ts.mo.Model.AAPCSchoolReadinessSubmissionReq;
import com.ts.mo.Model.AapcCommitteeRegSubResponse;

import app.api.RemoteDataRepository;

public class AAPCSchoolReadinessStatusViewModel extends ViewModel {

    /**
     * Holds an AAPCSchoolReadinessFetchingRes or a Throwable.
     */
    private MutableLiveData aapcSchoolReadinessData =  new MutableLiveData();
    /**
     * Holds an AapcCommitteeRegSubResponse or a Throwable.
     */
    private MutableLiveData submitaapcSchoolReadinessData =  new MutableLiveData();

    public RemoteDataRepository mainRepository = new RemoteDataRepository();


    /**
     * Returns at once, and the value appears only when the repository calls back. Calling again
     * overwrites the earlier value on the same LiveData.
     */
    public MutableLiveData fetchSchoolReadiness(AAPCSchoolReadinessFetchingReq fetchingReq){
        mainRepository.fetchAAPCSchoolReadinessDetails(fetchingReq, new RemoteDataRepository.SchoolReadinessFetchCallback() {
            @Override
            public void onResponse(AAPCSchoolReadinessFetchingRes response) {
                aapcSchoolReadinessData.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                aapcSchoolReadinessData.setValue(throwable);
            }
        });
        return aapcSchoolReadinessData;
    }

    public MutableLiveData submitSchoolReadiness(AAPCSchoolReadinessSubmissionReq submissionReq){
        // Uses the Two variant of the committee registration callback, whose success value is an
        // AapcCommitteeRegSubResponse.
        mainRepository.submitAAPCSchoolReadinessDetails(submissionReq, new RemoteDataRepository.AapcCommitteeRegSubmissionCallbackTwo() {
            @Override
            public void onResponse(AapcCommitteeRegSubResponse response) {
                submitaapcSchoolReadinessData.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                submitaapcSchoolReadinessData.setValue(throwable);
            }
        });
        return submitaapcSchoolReadinessData;
    }

    /**
     * Lets an observer attach before calling fetchSchoolReadiness, or without calling it at all.
     */
    public MutableLiveData getSchoolReadinessFetchResponse(){
        return aapcSchoolReadinessData;
    }

    /**
     * Returns the submission LiveData without starting a request.
     */
    public MutableLiveData getSchoolReadinessSubmissionResponse(){
        return submitaapcSchoolReadinessData;
    }

}
