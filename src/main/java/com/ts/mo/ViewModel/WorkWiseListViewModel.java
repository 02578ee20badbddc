package com.ts.mo.ViewModel;

import android.content.Context;

import lifecycle.BaseViewModel;
import lifecycle.ResultLiveData;
import lifecycle.MutableResultLiveData;

import com.ts.mo.Model.WorkListSubmissionRequest;
import com.ts.mo.Model.WorkListSubmissionResponse;
import com.ts.mo.Model.WorkWiseListRequest;
import com.ts.mo.Model.WorkWiseListResponse;

import app.api.RemoteDataRepository;

import java.util.ArrayList;

/**
 * Mixes local saves, which report synchronously through Boolean results, with remote calls whose
 * outcomes arrive later through callbacks.
 */
public class WorkWiseListViewModel extends BaseViewModel {

    private MutableResultLiveData<WorkWiseListResponse> mWorkWiseListMutableLiveData = new MutableResultLiveData<>();
    private MutableResultLiveData<WorkListSubmissionResponse> mWorkSubmissionMutableLiveData = new MutableResultLiveData<>();
    private MutableResultLiveData<Boolean> msaveWorkListMutableliveData = new MutableResultLiveData<Boolean>();
    private ResultLiveData<ArrayList<ArrayList<String>>> mGetSavedWorkListMutableLD = new MutableResultLiveData<>();
    private MutableResultLiveData<Boolean> mSaveWorkListSubmissionLD = new MutableResultLiveData<>();

    private ResultLiveData<ArrayList<ArrayList<String>>> mgetSavedSubmissionLD = new MutableResultLiveData<>();
    private MutableResultLiveData<Boolean> mSubmitUpdateImageStatusLD = new MutableResultLiveData<>();
    private MutableResultLiveData<Boolean> mIsDataSubmittedLD = new MutableResultLiveData<Boolean>();
    private MutableResultLiveData workSubmissionLD = new MutableResultLiveData();

    public RemoteDataRepository mainRepository = new RemoteDataRepository();


    /**
     * The repository's boolean is posted unchanged, true or false, before this method returns.
     */
    public void saveWorkListSubmissionData(Context context, String udisecode, String sauid, String SCHPhase, ArrayList<ArrayList<String>> workItemUId, String sPhotoEditText) {
        if (mainRepository.saveWorkListSubmissionRemote(context, udisecode, sauid, SCHPhase, workItemUId, sPhotoEditText))
            mSaveWorkListSubmissionLD.setValue(true);
        else
            mSaveWorkListSubmissionLD.setValue(false);
    }

    /**
     * Any non-zero count from the repository counts as success and posts true; zero posts false.
     */
    public void updateSubmittedStatus(Context context, String udisecode, String sauid, String sccode) {
        if (mainRepository.updateSubmissionImageStatus(context, udisecode, sauid, sccode) != 0)
            mSubmitUpdateImageStatusLD.setValue(true);
        else
            mSubmitUpdateImageStatusLD.setValue(false);
    }

    public ResultLiveData<Boolean> getIsSaved() {
        return mIsDataSubmittedLD;
    }

    public ResultLiveData<Boolean> getSaveWorkList() {
        return msaveWorkListMutableliveData;
    }

    public WorkWiseListViewModel() {
    }

    public ResultLiveData<ArrayList<ArrayList<String>>> getSavedSubmissionData() {
        return mgetSavedSubmissionLD;
    }

    /**
     * Replaces the held object with the one the repository returns, so getSavedWorkListData always
     * gives the result of the last call. Observers on an earlier object are not carried over.
     * Before any call, the empty result created with the view model is returned.
     */
    public ResultLiveData<ArrayList<ArrayList<String>>> getSavedWorkList(Context context, String SauId, String userName) {
        mGetSavedWorkListMutableLD = mainRepository.getSavedWorkListRemote(context, SauId, userName);
        return mGetSavedWorkListMutableLD;
    }

    public ResultLiveData<ArrayList<ArrayList<String>>> getSavedWorkListData() {
        return mGetSavedWorkListMutableLD;
    }


    public MutableResultLiveData getSubmissionResult() {
        return workSubmissionLD;
    }

    public ResultLiveData<Boolean> getSubmissionWorkList() {
        return mSaveWorkListSubmissionLD;
    }

    /**
     * Same replacement rule as getSavedWorkList, here for getSavedSubmissionData.
     */
    public ResultLiveData<ArrayList<ArrayList<String>>> getWorkSubmission(Context context, String sauId, String userName) {
        mgetSavedSubmissionLD = mainRepository.getSavedSubmissionRemote(context, sauId, userName);
        return mgetSavedSubmissionLD;
    }

    public ResultLiveData<WorkWiseListResponse> getWorksListResult() {
        return mWorkWiseListMutableLiveData;
    }


    /**
     * The outcome goes to the raw getSubmissionResult as a response or a Throwable.
     */
    public void workSubmission(WorkListSubmissionRequest workListSubmissionRequest) {
        mainRepository.workwisesubmissionRemote(workListSubmissionRequest, new RemoteDataRepository.WorkListSubmissionCallback2() {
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
     * Builds a fresh request from only user name, version, phase, UDISE code and module. Any other
     * field set on the argument is not sent.
     */
    public void workwiselist(WorkWiseListRequest workWiseListRequest) {
        mainRepository.workwiselistRemote(new WorkWiseListRequest(workWiseListRequest.getUserName(),
                workWiseListRequest.getVersion(), workWiseListRequest.getSCHPhase(), workWiseListRequest.getUDISECode(), workWiseListRequest.getModule()), new RemoteDataRepository.WorkWiseListCallback() {
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onResponse(WorkWiseListResponse response) {
                mWorkWiseListMutableLiveData.setValue(response);
            }
        });
    }



}
