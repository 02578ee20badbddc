/*
 * Fetches and submits cement receipt details through RemoteDataRepository. Each asynchronous
 * result goes into a raw LiveData that holds either the response model or the failure Throwable.
 * Each method returns its LiveData straight away, before the callback has run.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.CementDetailsSubmissionRequest;
import com.ts.mo.Model.CementDetailsSubmissionResponse;
import com.ts.mo.Model.CementReceivedFetchRequest;
import com.ts.mo.Model.CementReceivedFetchResponse;

import app.api.RemoteDataRepository;

public class CementsViewModel extends ViewModel {

    private MutableLiveData<CementReceivedFetchResponse> mCementDetailsResponse = new MutableLiveData<>();
    private MutableLiveData<CementDetailsSubmissionResponse> mCementSubmissionResponse = new MutableLiveData<>();
    /**
     * Receives results from getCementReceivedDetails: a CementReceivedFetchResponse on success or
     * a Throwable on failure.
     */
    private MutableLiveData cementDetailsResponse = new MutableLiveData();
    private MutableLiveData cementSubmissionResposne = new MutableLiveData();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();


    /**
     * Every call sends a new request, but all calls return the same LiveData, so an observer sees
     * whichever fetch completed last.
     */
    public MutableLiveData getCementReceivedDetails(CementReceivedFetchRequest request) {
        mainRepository.fetchCementDetails(request, new RemoteDataRepository.CementReceivedCallback() {
            @Override
            public void onResponse(CementReceivedFetchResponse response) {
                cementDetailsResponse.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                cementDetailsResponse.setValue(t);
            }
        });
        return cementDetailsResponse;
    }


    /**
     * Writes into cementSubmissionResposne, so submission results never overwrite fetch results.
     */
    public MutableLiveData submitCementReceivedDetails(CementDetailsSubmissionRequest request) {
        mainRepository.submitCementDetails(request, new RemoteDataRepository.CementSubmissionCallback() {
            @Override
            public void onResponse(CementDetailsSubmissionResponse response) {
                cementSubmissionResposne.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                cementSubmissionResposne.setValue(t);
            }
        });
        return cementSubmissionResposne;
    }
}
