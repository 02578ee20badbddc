/*
 * Loads and submits dual desk status data through RemoteDataRepository, and each operation writes
 * its callback result into its own raw LiveData. On success the LiveData holds the response model
 * and on failure the Throwable, so observers check the type before using it.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.DualDeskDataRequest;
import com.ts.mo.Model.DualDeskDataResponse;
import com.ts.mo.Model.DualDeskSubmissionRequest;
import com.ts.mo.Model.DualDeskSubmissionResponse;

import app.api.RemoteDataRepository;

public class DualDeskStatusViewModel extends ViewModel {
    private MutableLiveData dualDeskStatusResponse = new MutableLiveData();
    private MutableLiveData deskSubmissionResponse = new MutableLiveData();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    /**
     * Returns before the request completes. Observe the returned LiveData, which is the same
     * object on every call.
     */
    public MutableLiveData getDualDeskData(DualDeskDataRequest request) {
        mainRepository.fetchDualDeskDetails(request, new RemoteDataRepository.DualDeskDataCallback() {
            @Override
            public void onResponse(DualDeskDataResponse response) {
                dualDeskStatusResponse.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                dualDeskStatusResponse.setValue(t);
            }
        });
        return dualDeskStatusResponse;
    }

    /**
     * Writes into deskSubmissionResponse, separate from the fetch stream, so a submit does not
     * replace the loaded status data.
     */
    public MutableLiveData submitDualDeskData(DualDeskSubmissionRequest request) {
        mainRepository.submitDualDeskDetails(request, new RemoteDataRepository.DualDeskSubmissionCallback() {
            @Override
            public void onResponse(DualDeskSubmissionResponse response) {
                deskSubmissionResponse.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                deskSubmissionResponse.setValue(t);
            }
        });
        return deskSubmissionResponse;
    }

}
