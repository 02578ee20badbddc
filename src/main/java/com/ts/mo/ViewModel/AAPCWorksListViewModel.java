/*
 * Manages saved AAPC works for a screen. The local save and the status update call
 * RemoteDataRepository synchronously and publish a Boolean, while the remote work submission
 * publishes its result later through a callback. The saved-work lists arrive from the repository
 * as LiveData objects that replace this class's own fields, so callers should observe the LiveData
 * returned by the loading call rather than one taken earlier from a getter. The submission
 * LiveData is raw and can hold either an AAPCWorkSubmissionResponse or a Throwable.
 */
package com.ts.mo.ViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.AAPCWorkSubmissionResponse;
import com.ts.mo.Model.AAPCWorksSubmissionRequest;

import app.api.RemoteDataRepository;

import java.util.ArrayList;
import java.util.List;

public class AAPCWorksListViewModel extends ViewModel {

    /**
     * Starts as an empty LiveData with no value and is replaced by getAAPCSavedWorksList.
     */
    private MutableLiveData<ArrayList<ArrayList<String>>> getAAPCSavedWorksListLD = new MutableLiveData<>();
    /**
     * Starts empty and is replaced by getAAPCWorkSubmission each time that method runs.
     */
    private MutableLiveData<ArrayList<ArrayList<String>>> getAAPCGetSavedWorksSubListLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> mAAPCSaveWorkListSubLD = new MutableLiveData<>();
    /**
     * This is a raw type so that one stream can carry either the success response or the failure
     * Throwable, and observers must test which type arrived.
     */
    private MutableLiveData aapcSubmissionLD = new MutableLiveData();
    private MutableLiveData<Boolean> mSubmitUpdateImageStatusLD = new MutableLiveData<>();
    private RemoteDataRepository mainRepository = new RemoteDataRepository();

    public void saveAAPCWorkListSubmissionData(Context context, String table, String where,
                                               ArrayList<ArrayList<String>> mDataList,
                                               String image1, String image2, String userID) {
        // The repository's boolean is published unchanged. Because setValue requires the main
        // thread, this method must be called from it.
        if (mainRepository.saveAAPCWorkListSubmission(context, table, where, mDataList, image1, image2, userID))
            mAAPCSaveWorkListSubLD.setValue(true);
        else
            mAAPCSaveWorkListSubLD.setValue(false);

    }

    public void updateSubmittedStatus(Context context, String table, String subID, String where) {
        // A count of 0 maps to false and any other value maps to true. For example, 1 gives true,
        // and so does -1.
        int i = mainRepository.updateAAPCSubmissionImageStatus(context, table, subID, where);
        if (i == 0)
            mSubmitUpdateImageStatusLD.setValue(false);
        else
            mSubmitUpdateImageStatusLD.setValue(true);

    }

    /**
     * Returns nothing; the outcome arrives later in aapcSubmissionLD, which
     * getAAPCSubmissionResult exposes.
     */
    public void aapcWorkSubmission(AAPCWorksSubmissionRequest request) {
        mainRepository.aapcWorkWiseSubmission(request, new RemoteDataRepository.AAPCWorkSubmissionCallback() {
            @Override
            public void onResponse(AAPCWorkSubmissionResponse response) {
                aapcSubmissionLD.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                aapcSubmissionLD.setValue(t);
            }
        });
    }


    /**
     * Hands back the repository's LiveData directly without storing it in a field, so no getter
     * here reaches this result.
     */
    public MutableLiveData<List<String>> anySavedAAPCDataExists(Context context, String userId) {
        MutableLiveData<List<String>> list = mainRepository.getAnySavedAAPCWorks(context, userId);
        return list;
    }


    public MutableLiveData<ArrayList<ArrayList<String>>> getGetAAPCSavedWorksListData() {
        return getAAPCSavedWorksListLD;
    }

    public MutableLiveData<ArrayList<ArrayList<String>>> getAAPCSavedWorksList(Context context, String userID) {
        // Reassigning the field means an observer attached earlier to the LiveData from
        // getGetAAPCSavedWorksListData sees this load only if the repository returns that same
        // object.
        getAAPCSavedWorksListLD = mainRepository.getAapcSavedWorksList(context, userID);
        return getAAPCSavedWorksListLD;
    }

    public MutableLiveData<Boolean> getAAPCSubWorkList() {
        return mAAPCSaveWorkListSubLD;
    }

    public MutableLiveData<ArrayList<ArrayList<String>>> getAAPCSubmissionData() {
        return getAAPCGetSavedWorksSubListLD;
    }


    public MutableLiveData getAAPCSubmissionResult() {
        return aapcSubmissionLD;
    }


    public MutableLiveData<ArrayList<ArrayList<String>>> getAAPCWorkSubmission(Context context, String uuid, String woNumber) {
        // Same replacement as in getAAPCSavedWorksList, which affects observers who obtained the
        // LiveData from getAAPCSubmissionData before this call.
        getAAPCGetSavedWorksSubListLD = mainRepository.getAAPCSavedSubList(context, uuid, woNumber);
        return getAAPCGetSavedWorksSubListLD;
    }


}
