/*
 * Fetches MBook tasks, mandals and schools, and works, and submits MBook entries through
 * RemoteDataRepository, publishing each result in a typed MutableLiveData. On failure every
 * callback stores a default-constructed response object instead of the error, so observers receive
 * an object whose fields are unset rather than the Throwable. Tasks and mandals reuse one field
 * holder across calls, while works and submission create a new holder per call and return it.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.MBookGetMandalsRequest;
import com.ts.mo.Model.MBookGetMandalsResponse;
import com.ts.mo.Model.MBookGetTasksRequest;
import com.ts.mo.Model.MBookGetTasksResponse;
import com.ts.mo.Model.MBookGetWorksRequest;
import com.ts.mo.Model.MBookGetWorksResponse;
import com.ts.mo.Model.MBookSubmissionRequest;
import com.ts.mo.Model.MBookSubmissionResponse;

import app.api.RemoteDataRepository;

public class MBookProgressViewModel extends ViewModel {
    /**
     * The tasks and mandals holders are returned as is on every call; the works and submission
     * fields are overwritten with a new holder on each call.
     */
    private MutableLiveData<MBookGetMandalsResponse> mMandalsSchholsListLD = new MutableLiveData<>();
    private MutableLiveData<MBookGetWorksResponse> mWorksListLD = new MutableLiveData<>();
    private MutableLiveData<MBookGetTasksResponse> mProgressTaskDataLD = new MutableLiveData<>();
    private MutableLiveData<MBookSubmissionResponse> mBookSubmissionLD = new MutableLiveData<>();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    /**
     * Reuses one holder across calls, and that holder is written in onResponse and, empty, in onFailure.
     */
    public MutableLiveData<MBookGetTasksResponse> getMBookProgressTasksData(MBookGetTasksRequest request) {
        mainRepository.getMBookProgressTasksData(request, new RemoteDataRepository.MBookTasksCallback() {
            @Override
            public void onResponse(MBookGetTasksResponse mBookGetTasksResponse) {
                mProgressTaskDataLD.setValue(mBookGetTasksResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                // The Throwable is dropped here; only the default-constructed response reaches
                // observers.
                mProgressTaskDataLD.setValue(new MBookGetTasksResponse());
            }
        });
        return mProgressTaskDataLD;
    }

    public MutableLiveData<MBookSubmissionResponse> getMBookSubmissionData(MBookSubmissionRequest request) {
        // A fresh holder per call, so a caller sees only responses posted after this call. The
        // callback writes to the holder created by this call, even if another call replaces the field.
        final MutableLiveData<MBookSubmissionResponse> submissionLD = new MutableLiveData<>();
        // Stored in the field as well as returned, so the field always points at the latest call's
        // holder.
        mBookSubmissionLD = submissionLD;
        mainRepository.getTaskSubmissionResponse(request, new RemoteDataRepository.MBookSubmissionCallback() {
            @Override
            public void onResponse(MBookSubmissionResponse mBookSubmissionResponse) {

                submissionLD.setValue(mBookSubmissionResponse);

            }

            @Override
            public void onFailure(Throwable error) {
                submissionLD.setValue(new MBookSubmissionResponse());
            }
        });
        return submissionLD;
    }

    /**
     * Shares mMandalsSchholsListLD across calls like the tasks method, so an earlier observer is
     * also notified of this call's result, and the holder ends with whichever callback ran last.
     */
    public MutableLiveData<MBookGetMandalsResponse> getMandalsSchoolsData(MBookGetMandalsRequest request) {
        mainRepository.getMandalsSchoolsData(request, new RemoteDataRepository.MandalsSchoolsCallback() {
            @Override
            public void onResponse(MBookGetMandalsResponse mBookGetMandalsResponse) {
                mMandalsSchholsListLD.setValue(mBookGetMandalsResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                // Failure posts new MBookGetMandalsResponse(), replacing any earlier successful
                // response in the shared holder.
                mMandalsSchholsListLD.setValue(new MBookGetMandalsResponse());
            }
        });
        return mMandalsSchholsListLD;
    }

    public MutableLiveData<MBookGetWorksResponse> getWorksData(MBookGetWorksRequest request) {
        // Fresh holder per call, with the same per-call holder rule as getMBookSubmissionData.
        final MutableLiveData<MBookGetWorksResponse> worksLD = new MutableLiveData<>();
        mWorksListLD=worksLD;
        mainRepository.getWorksData(request, new RemoteDataRepository.MBookWorksCallback() {
            @Override
            public void onResponse(MBookGetWorksResponse mBookGetWorksResponse) {
                worksLD.setValue(mBookGetWorksResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                // An observer of an earlier works call is not notified here, since this failure
                // writes only to this call's worksLD.
                worksLD.setValue(new MBookGetWorksResponse());
            }
        });
        return worksLD;
    }
}
