package com.ts.mo.ViewModel;

import c5.n0_2;
import c5.v_2;

import com.ts.mo.Model.MBookGetMandalsRequest;
import com.ts.mo.Model.MBookGetMandalsResponse;
import com.ts.mo.Model.MBookGetTasksRequest;
import com.ts.mo.Model.MBookGetTasksResponse;
import com.ts.mo.Model.MBookGetWorksRequest;
import com.ts.mo.Model.MBookGetWorksResponse;
import com.ts.mo.Model.MBookSubmissionRequest;
import com.ts.mo.Model.MBookSubmissionResponse;

import app.api.RemoteDataRepository;

public class MBookProgressViewModel extends n0_2 {
    private v_2<MBookGetMandalsResponse> mMandalsSchholsListLD = new v_2<>();
    private v_2<MBookGetWorksResponse> mWorksListLD = new v_2<>();
    private v_2<MBookGetTasksResponse> mProgressTaskDataLD = new v_2<>();
    private v_2<MBookSubmissionResponse> mBookSubmissionLD = new v_2<>();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    /**
     * Reuses one holder across calls, and that holder is written only in onResponse.
     */
    public v_2<MBookGetTasksResponse> getMBookProgressTasksData(MBookGetTasksRequest request) {
        mainRepository.getMBookProgressTasksData(request, new RemoteDataRepository.MBookTasksCallback() {
            @Override
            public void onResponse(MBookGetTasksResponse mBookGetTasksResponse) {
                mProgressTaskDataLD.k(mBookGetTasksResponse);
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
        return mProgressTaskDataLD;
    }

    public v_2<MBookSubmissionResponse> getMBookSubmissionData(MBookSubmissionRequest request) {
        // A fresh holder per call, so a caller sees only responses posted after this call. The
        // callback reads the field when it runs, so if another call replaces the field first, this
        // response goes into the newer holder.
        mBookSubmissionLD = new v_2<>();
        mainRepository.getTaskSubmissionResponse(request, new RemoteDataRepository.MBookSubmissionCallback2() {
            @Override
            public void onResponse(MBookSubmissionResponse mBookSubmissionResponse) {

                mBookSubmissionLD.k(mBookSubmissionResponse);

            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
        return mBookSubmissionLD;
    }

    /**
     * Reuses one holder across calls, like getMBookProgressTasksData.
     */
    public v_2<MBookGetMandalsResponse> getMandalsSchoolsData(MBookGetMandalsRequest request) {
        mainRepository.getMandalsSchoolsData(request, new RemoteDataRepository.MBookMandalsCallback() {
            @Override
            public void onResponse(MBookGetMandalsResponse mBookGetMandalsResponse) {
                mMandalsSchholsListLD.k(mBookGetMandalsResponse);
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
        return mMandalsSchholsListLD;
    }

    public v_2<MBookGetWorksResponse> getWorksData(MBookGetWorksRequest request) {
        // Fresh holder per call, with the same field-read rule as getMBookSubmissionData.
        mWorksListLD=new v_2<>();
        mainRepository.getWorksData(request, new RemoteDataRepository.MBookWorksCallback() {
            @Override
            public void onResponse(MBookGetWorksResponse mBookGetWorksResponse) {
                mWorksListLD.k(mBookGetWorksResponse);
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
        return mWorksListLD;
    }
}
