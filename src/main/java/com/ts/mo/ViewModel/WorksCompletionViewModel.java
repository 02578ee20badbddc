package com.ts.mo.ViewModel;

import lifecycle.BaseViewModel;
import lifecycle.MutableResultLiveData;

import com.ts.mo.Model.SanctionedWorksRequest;
import com.ts.mo.Model.SanctionedWorksResponse;
import com.ts.mo.Model.SanctionedWorksSubmissionRequest;
import com.ts.mo.Model.SanctionedWorksSubmissionResponse;

import app.api.RemoteDataRepository;

/**
 * Results for sanctioned works. Each result receives either a response or a Throwable.
 */
public class WorksCompletionViewModel extends BaseViewModel {

    private RemoteDataRepository mainRepository = new RemoteDataRepository();

    private MutableResultLiveData sanctionedWorksData = new MutableResultLiveData();
    private MutableResultLiveData submitSanctionedWorks = new MutableResultLiveData();

    public WorksCompletionViewModel() {
    }

    /**
     * Starts the fetch and returns the result object at once. It receives a
     * SanctionedWorksResponse or a Throwable later.
     */
    public MutableResultLiveData getSanctionedWorksData(SanctionedWorksRequest request){
        mainRepository.getSanctionedWorksRemote(request, new RemoteDataRepository.SanctionedWorksCallback2() {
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
     * Returns the same object as getSubmissionResult, so observing either one shows the submission
     * outcome.
     */
    public MutableResultLiveData submitSanctionedWorksData(SanctionedWorksSubmissionRequest request){
        mainRepository.submitSanctionedWorks(request, new RemoteDataRepository.SanctionedWorksSubmissionCallback() {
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

    public MutableResultLiveData getSubmissionResult(){
        return submitSanctionedWorks;
    }
}
