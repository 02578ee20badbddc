/*
 * Loads sanctioned works and submits their completion through the remote repository. Each of the
 * two request methods returns its holder at once, and the repository callback later stores either
 * the Throwable or the response there. getSubmissionResult exposes the submission holder for
 * observers set up apart from the submit call.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.SanctionedWorksRequest;
import com.ts.mo.Model.SanctionedWorksResponse;
import com.ts.mo.Model.SanctionedWorksSubmissionRequest;
import com.ts.mo.Model.SanctionedWorksSubmissionResponse;

import app.api.RemoteDataRepository;

public class WorksCompletionViewModel extends ViewModel {

    private RemoteDataRepository mainRepository = new RemoteDataRepository();

    private MutableLiveData sanctionedWorksData = new MutableLiveData();
    private MutableLiveData submitSanctionedWorks = new MutableLiveData();

    public WorksCompletionViewModel() {
    }

    /**
     * The returned holder has no new value yet; observers get the SanctionedWorksResponse or
     * Throwable once the callback runs, and a repeat call overwrites the earlier value.
     */
    public MutableLiveData getSanctionedWorksData(SanctionedWorksRequest request){
        mainRepository.getSanctionedWorksRemote(request, new RemoteDataRepository.SanctionedWorksCallback() {
            @Override
            public void onFailure(Throwable e) {
                sanctionedWorksData.setValue(e);
            }

            @Override
            public void onResponse(SanctionedWorksResponse response) {
                sanctionedWorksData.setValue(response);
            }
        });

        return sanctionedWorksData;
    }

    /**
     * Writes the same holder that getSubmissionResult returns, so observing either reference sees
     * the same result.
     */
    public MutableLiveData submitSanctionedWorksData(SanctionedWorksSubmissionRequest request){
        mainRepository.submitSanctionedWorks(request, new RemoteDataRepository.SanctionedWorksSubmitCallback() {
            @Override
            public void onFailure(Throwable e) {
                submitSanctionedWorks.setValue(e);
            }

            @Override
            public void onResponse(SanctionedWorksSubmissionResponse response) {
                submitSanctionedWorks.setValue(response);
            }
        });

        return submitSanctionedWorks;
    }

    public MutableLiveData getSubmissionResult(){
        return submitSanctionedWorks;
    }
}
