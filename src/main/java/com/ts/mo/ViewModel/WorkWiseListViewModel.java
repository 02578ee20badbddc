/*
 * Manages the work-wise list screen: fetching and submitting work lists remotely and saving or
 * reading submissions held through the repository with an Android Context. Remote calls finish
 * through callbacks that set a holder, while the save and status-update calls return straight from
 * the repository and are turned into a true or false value. The saved-list getters are replaced by
 * LiveData the repository returns, so the parameterised fetch must run before its matching
 * no-argument getter holds anything useful.
 */
package com.ts.mo.ViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.WorkListSubmissionRequest;
import com.ts.mo.Model.WorkListSubmissionResponse;
import com.ts.mo.Model.WorkWiseListRequest;
import com.ts.mo.Model.WorkWiseListResponse;

import app.api.RemoteDataRepository;

import java.util.ArrayList;

public class WorkWiseListViewModel extends ViewModel {

    private MutableLiveData<WorkWiseListResponse> mWorkWiseListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<WorkListSubmissionResponse> mWorkSubmissionMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> msaveWorkListMutableliveData = new MutableLiveData<Boolean>();
    /**
     * Starts as an empty holder with no value and is replaced by the repository's own LiveData
     * once getSavedWorkList runs.
     */
    private LiveData<ArrayList<ArrayList<String>>> mGetSavedWorkListMutableLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> mSaveWorkListSubmissionLD = new MutableLiveData<>();

    private LiveData<ArrayList<ArrayList<String>>> mgetSavedSubmissionLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> mSubmitUpdateImageStatusLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> mIsDataSubmittedLD = new MutableLiveData<Boolean>();
    /**
     * Untyped because the submission callback stores either a Throwable or a
     * WorkListSubmissionResponse here.
     */
    private MutableLiveData workSubmissionLD = new MutableLiveData();

    public RemoteDataRepository mainRepository = new RemoteDataRepository();


    /**
     * The repository call runs synchronously and its boolean becomes the holder's value, so this
     * must run on the main thread, which setValue requires.
     */
    public void saveWorkListSubmissionData(Context context, String udisecode, String sauid, String SCHPhase, ArrayList<ArrayList<String>> workItemUId, String sPhotoEditText) {
        if (mainRepository.saveWorkListSubmissionRemote(context, udisecode, sauid, SCHPhase, workItemUId, sPhotoEditText))
            mSaveWorkListSubmissionLD.setValue(true);
        else
            mSaveWorkListSubmissionLD.setValue(false);
    }

    /**
     * A non-zero return from the repository counts as success; for example a result of 1 sets true
     * and 0 sets false.
     */
    public void updateSubmittedStatus(Context context, String udisecode, String sauid, String sccode) {
        if (mainRepository.updateSubmissionImageStatus(context, udisecode, sauid, sccode) != 0)
            mSubmitUpdateImageStatusLD.setValue(true);
        else
            mSubmitUpdateImageStatusLD.setValue(false);
    }

    public LiveData<Boolean> getIsSaved() {
        return mIsDataSubmittedLD;
    }

    public LiveData<Boolean> getSaveWorkList() {
        return msaveWorkListMutableliveData;
    }

    public WorkWiseListViewModel() {
    }

    public LiveData<ArrayList<ArrayList<String>>> getSavedSubmissionData() {
        return mgetSavedSubmissionLD;
    }

    /**
     * Replaces the field with a new LiveData from the repository on every call, so observers
     * attached to an earlier returned instance receive nothing from this query.
     */
    public LiveData<ArrayList<ArrayList<String>>> getSavedWorkList(Context context, String SauId, String userName) {
        mGetSavedWorkListMutableLD = mainRepository.getSavedWorkListRemote(context, SauId, userName);
        return mGetSavedWorkListMutableLD;
    }

    /**
     * Returns whichever LiveData the last getSavedWorkList call installed, or the initial empty
     * holder if it has not run.
     */
    public LiveData<ArrayList<ArrayList<String>>> getSavedWorkListData() {
        return mGetSavedWorkListMutableLD;
    }


    public MutableLiveData getSubmissionResult() {
        return workSubmissionLD;
    }

    public LiveData<Boolean> getSubmissionWorkList() {
        return mSaveWorkListSubmissionLD;
    }

    /**
     * Same replace-on-call behaviour as getSavedWorkList; getSavedSubmissionData returns the
     * latest instance.
     */
    public LiveData<ArrayList<ArrayList<String>>> getWorkSubmission(Context context, String sauId, String userName) {
        mgetSavedSubmissionLD = mainRepository.getSavedSubmissionRemote(context, sauId, userName);
        return mgetSavedSubmissionLD;
    }

    public LiveData<WorkWiseListResponse> getWorksListResult() {
        return mWorkWiseListMutableLiveData;
    }


    public void workSubmission(WorkListSubmissionRequest workListSubmissionRequest) {
        mainRepository.workwisesubmissionRemote(workListSubmissionRequest, new RemoteDataRepository.WorkListSubmissionCallback() {
            @Override
            public void onFailure(Throwable e) {
                workSubmissionLD.setValue(e);
            }

            @Override
            public void onResponse(WorkListSubmissionResponse response) {
                workSubmissionLD.setValue(response);
            }
        });
    }

    /**
     * The repository gets a fresh request built from five fields of the caller's request, so any
     * other field set on it is not forwarded.
     */
    public void workwiselist(WorkWiseListRequest workWiseListRequest) {
        mainRepository.workwiselistRemote(new WorkWiseListRequest(workWiseListRequest.getUserName(),
                workWiseListRequest.getVersion(), workWiseListRequest.getSCHPhase(), workWiseListRequest.getUDISECode(), workWiseListRequest.getModule()), new RemoteDataRepository.WorkWiseListCallback() {
            @Override
            public void onFailure(Throwable e) {
                // Failure stores null rather than the Throwable, so observers of
                // getWorksListResult must treat null as an error and have no cause to show.
                mWorkWiseListMutableLiveData.setValue(null);
            }

            @Override
            public void onResponse(WorkWiseListResponse response) {
                mWorkWiseListMutableLiveData.setValue(response);
            }
        });
    }



}
