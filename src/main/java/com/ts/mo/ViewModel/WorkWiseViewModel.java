/*
 * Fetches the work-wise list from the remote repository and publishes the result through one typed
 * holder. A request goes in through workwiselist and the callback sets the holder, which
 * getWorksListResult exposes.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.WorkWiseListRequest;
import com.ts.mo.Model.WorkWiseListResponse;

import app.api.RemoteDataRepository;

public class WorkWiseViewModel extends ViewModel {

    private MutableLiveData<WorkWiseListResponse> mWorkWiseListMutableLiveData = new MutableLiveData<>();
    /**
     * Nothing in this class sets this holder.
     */
    private MutableLiveData<Boolean> mSubmitUpdateImageStatusLD = new MutableLiveData<>();


    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public WorkWiseViewModel() {
    }

    public LiveData<WorkWiseListResponse> getWorksListResult() {
        return mWorkWiseListMutableLiveData;
    }

    public void workwiselist(WorkWiseListRequest workWiseListRequest) {
        // Only five fields of the incoming request are copied into the new request sent to the
        // repository.
        mainRepository.workwiselistRemote(new WorkWiseListRequest(workWiseListRequest.getUserName(),
                workWiseListRequest.getVersion(), workWiseListRequest.getSCHPhase(), workWiseListRequest.getUDISECode(), workWiseListRequest.getModule()), new RemoteDataRepository.WorkWiseListCallback() {
            @Override
            public void onFailure(Throwable e) {
                // Errors become null here, so a null value is the only failure signal observers
                // get.
                mWorkWiseListMutableLiveData.setValue(null);
            }

            @Override
            public void onResponse(WorkWiseListResponse response) {
                mWorkWiseListMutableLiveData.setValue(response);
            }
        });
    }
}
