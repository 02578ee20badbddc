/*
 * Connects screens for in-progress works to RemoteDataRepository through two patterns. Four
 * network calls pass a callback and return a raw holder that is reused on every call and receives
 * either the response object or the Throwable. Local queries taking a Context store the holder the
 * repository returns in a field and return it, so each call replaces that field and an earlier
 * caller keeps the holder it was given. Insert and update methods pass their arguments straight to
 * the repository, and insertPhotoDetails returns the repository's boolean directly.
 */
package com.ts.mo.ViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.CaptureVoucherSubmitRequest;
import com.ts.mo.Model.CaptureVoucherSubmitResponse;
import com.ts.mo.Model.CategorySubWorks;
import com.ts.mo.Model.FESavedSchoolDetails;
import com.ts.mo.Model.FESchoolAmountDetails;
import com.ts.mo.Model.FESchoolDetails;
import com.ts.mo.Model.InProgressDataRequest;
import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.Model.MGNREGSInProgressRequest;
import com.ts.mo.Model.MGNREGSInProgressResponse;
import com.ts.mo.Model.MaterialBean;
import com.ts.mo.Model.PhotoSubmitRequest;
import com.ts.mo.Model.PhotoSubmitResponse;
import com.ts.mo.Model.WorksCategories;
import com.ts.mo.Model.WorksSubCategories;

import app.api.RemoteDataRepository;

import java.util.ArrayList;
import java.util.List;

public class InProgressViewModel extends ViewModel {
    /**
     * These initial holders last only until the matching query runs; from then on the field points
     * at the holder the repository returned for the latest call.
     */
    private MutableLiveData<ArrayList<ArrayList<String>>> mcategoryListLD=new MutableLiveData<>();
    private MutableLiveData<ArrayList<ArrayList<String>>> msubCategoryListLD=new MutableLiveData<>();
    private MutableLiveData<ArrayList<ArrayList<String>>> mDistinctCatLD=new MutableLiveData<>();
    private MutableLiveData<List<FESavedSchoolDetails>> mSavedPhotoLD=new MutableLiveData<>();
    private MutableLiveData<FESchoolDetails> mSchoolDetailsLD=new MutableLiveData<>();
    private MutableLiveData<FESchoolAmountDetails> mSchoolAmntDetailsLD=new MutableLiveData<>();
    private MutableLiveData<List<WorksCategories>> mWorkCategoriesLD=new MutableLiveData<>();
    private MutableLiveData<List<WorksSubCategories>> mWorkSubCategoriesLD=new MutableLiveData<>();
    private MutableLiveData<List<CategorySubWorks>> mCategorySubWorksLD=new MutableLiveData<>();
    private MutableLiveData<List<MaterialBean>> mMaterialDataLD=new MutableLiveData<>();
    private MutableLiveData<List<FESavedSchoolDetails>> mSavedPhotoLDWM=new MutableLiveData<>();
    private MutableLiveData<Integer> mDeleteSavedLD=new MutableLiveData<>();
    private MutableLiveData<Integer> mDeleteSaved1LD=new MutableLiveData<>();
    private MutableLiveData<Integer> mSubCatStatusLD=new MutableLiveData<>();
    private MutableLiveData<PhotoSubmitResponse> mPhotoSubmissionLD=new MutableLiveData<>();
    private MutableLiveData<CaptureVoucherSubmitResponse> mCaptureVSubmissionLD=new MutableLiveData<>();
    private MutableLiveData<InProgressDataResponse> mProgressDataLD=new MutableLiveData<>();
    /**
     * Raw holders for the network calls; each holds either a response object or a Throwable, so
     * observers test the type before casting.
     */
    private MutableLiveData mProgressData=new MutableLiveData();
    private MutableLiveData mPhotoSubmission=new MutableLiveData();
    private MutableLiveData mCaptureVSubmission=new MutableLiveData();
    private  MutableLiveData mgnregsProgressData = new MutableLiveData();
    public RemoteDataRepository mainRepository=new RemoteDataRepository();

    /**
     * Reuses mgnregsProgressData on every call, so an observer from a previous request also sees
     * this result, and when two requests overlap the holder keeps whichever callback ran last.
     */
    public MutableLiveData getMGNREGSData(MGNREGSInProgressRequest request){
        mainRepository.getMGNREGSInProgressData(request, new RemoteDataRepository.MGNREGSInProgressCallback() {
            @Override
            public void onResponse(MGNREGSInProgressResponse mgnregsInProgressResponse) {
                // setValue must run on the main thread, so the repository must deliver this
                // callback there.
                mgnregsProgressData.setValue(mgnregsInProgressResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                mgnregsProgressData.setValue(error);
            }
        });
        return mgnregsProgressData;
    }

    /**
     * Same shared-holder rule as getMGNREGSData: the returned mProgressData is the same object
     * each time, and a failure replaces a previously stored InProgressDataResponse with the
     * Throwable.
     */
    public MutableLiveData getProgressData(InProgressDataRequest request) {
        mainRepository.getInProgressData(request, new RemoteDataRepository.InProgressDataCallback() {
            @Override
            public void onResponse(InProgressDataResponse inProgressDataResponse) {
                mProgressData.setValue(inProgressDataResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                mProgressData.setValue(error);
            }
        });
        return mProgressData;
    }

    /**
     * Returns mPhotoSubmission, shared by all photo submissions; an observer that stays attached
     * after one submission is also notified for the next one.
     */
    public MutableLiveData submitPhotoDetails(PhotoSubmitRequest request) {
        mainRepository.submitPhotoDetails(request, new RemoteDataRepository.PhotoSubmitCallback() {
            @Override
            public void onResponse(PhotoSubmitResponse photoSubmitResponse) {
                mPhotoSubmission.setValue(photoSubmitResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                mPhotoSubmission.setValue(error);
            }
        });
        return mPhotoSubmission;
    }

    /**
     * Voucher submissions use their own holder, mCaptureVSubmission, so their results never mix
     * with submitPhotoDetails results.
     */
    public MutableLiveData submitCaptureVPhotoDetails(CaptureVoucherSubmitRequest request) {
        mainRepository.submitCaptureVPhotoDetails(request, new RemoteDataRepository.CaptureVoucherSubmitCallback() {
            @Override
            public void onResponse(CaptureVoucherSubmitResponse captureVoucherSubmitResponse) {
                mCaptureVSubmission.setValue(captureVoucherSubmitResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                mCaptureVSubmission.setValue(error);
            }
        });
        return mCaptureVSubmission;
    }

    /**
     * The field is replaced by the repository's holder on every call, so a reader keeping an
     * earlier return value does not see later calls. The MutableLiveData field is handed back under the LiveData
     * type.
     */
    public LiveData<Integer> deleteSavedDetails(Context context,String stateCode,String schoolCode,String subCatCode) {
        mDeleteSavedLD=mainRepository.deleteFEDetails(context,stateCode,schoolCode,subCatCode);
        return mDeleteSavedLD;
    }
    /**
     * Same replacement rule as deleteSavedDetails, but calls deleteFEDetails1 and stores the
     * result in the separate mDeleteSaved1LD field, so the two delete paths do not overwrite each
     * other's holder.
     */
    public LiveData<Integer> deleteSavedDetails1(Context context,String stateCode,String schoolCode,String subCatCode) {
        mDeleteSaved1LD=mainRepository.deleteFEDetails1(context,stateCode,schoolCode,subCatCode);
        return mDeleteSaved1LD;
    }
    /**
     * Nothing is stored here; the repository's holder is returned as is, so the view model keeps
     * no reference to the balance result.
     */
    public MutableLiveData<Integer> updateBalanceDetails(Context context,String rate,String qty) {
        return mainRepository.updateBalanceData(context,rate,qty);
    }

    /**
     * category and schoolcode are forwarded unchanged, and mcategoryListLD then refers to whatever
     * holder the repository returned for this call.
     */
    public LiveData<ArrayList<ArrayList<String>>> getCategoryList(Context context, String category,String schoolcode) {
        mcategoryListLD=mainRepository.getFECategoryListRemote(context,category ,schoolcode);
        return mcategoryListLD;
    }

    public LiveData<List<CategorySubWorks>> getCategorySubWorksM(Context context, String category,String schoolcode) {
        mCategorySubWorksLD=mainRepository.getCategorySubWorks(context,category ,schoolcode);
        return mCategorySubWorksLD;
    }

    /**
     * Returns the same nested-list shape as getCategoryList but from the repository's
     * distinct-category query, kept in the separate mDistinctCatLD field.
     */
    public LiveData<ArrayList<ArrayList<String>>> getDistinctCatList(Context context, String category,String schoolcode) {
        mDistinctCatLD=mainRepository.getDistinctCatListRemote(context,category ,schoolcode);
        return mDistinctCatLD;
    }

    public LiveData<List<MaterialBean>> getMaterialDetails(Context context, String billCatcode) {
        mMaterialDataLD=mainRepository.getMaterialDetailsM(context,billCatcode);
        return mMaterialDataLD;
    }

    /**
     * Unlike getSavedPhotoDetails, only the sub-category code is passed, with no school, year or
     * month arguments.
     */
    public LiveData<List<FESavedSchoolDetails>> getSavedPhotoDetailsWM(Context context, String subCatcode) {
        mSavedPhotoLDWM=mainRepository.getSavedPhotoDetailsWM(context,subCatcode);
        return mSavedPhotoLDWM;
    }

    /**
     * Arguments reach the repository in the order subCatcode, schoolcode, selFinYr, selMonth, year
     * before month, whereas insertPhotoDetails takes selectedMonth before selFinYear; keep each
     * order intact when changing either method.
     */
    public LiveData<List<FESavedSchoolDetails>> getSavedPhotoDetails(Context context, String subCatcode,String schoolcode,String selFinYr,String selMonth) {
        mSavedPhotoLD=mainRepository.getSavedPhotoDetails(context,subCatcode ,schoolcode,selFinYr,selMonth);
        return mSavedPhotoLD;
    }

    public LiveData<FESchoolDetails> getSchoolDetails(Context context, String schoolCode) {
        mSchoolDetailsLD=mainRepository.getSchoolDetails(context,schoolCode);
        return mSchoolDetailsLD;
    }
    public LiveData<FESchoolAmountDetails> getSchoolAmtDetails(Context context, String schoolCode,String selMonYear) {
        mSchoolAmntDetailsLD=mainRepository.getSchoolAmountDetails(context,schoolCode,selMonYear);
        return mSchoolAmntDetailsLD;
    }

    /**
     * The status arrives as an Integer holder; subCategoryName, schoolCode and selFinYr are
     * forwarded in that order.
     */
    public LiveData<Integer> getSubCatStatus(Context context, String subCategoryName,String schoolCode,String selFinYr) {
        mSubCatStatusLD=mainRepository.getSubCatStatus(context,subCategoryName,schoolCode,selFinYr);
        return mSubCatStatusLD;
    }

    /**
     * Takes selFinYr and billCatCode on top of getCategoryList's two filters, and stores its
     * holder in msubCategoryListLD rather than mcategoryListLD.
     */
    public LiveData<ArrayList<ArrayList<String>>> getSubCategoryList(Context context, String category,String schoolcode,String selFinYr,String billCatCode) {
        msubCategoryListLD=mainRepository.getFESubCategoryListRemote(context,category ,schoolcode,selFinYr,billCatCode);
        return msubCategoryListLD;
    }
    public LiveData<List<WorksCategories>> getWorkCategoriesM(Context context, String selMonth) {
        mWorkCategoriesLD=mainRepository.getWorkCategories(context,selMonth);
        return mWorkCategoriesLD;
    }
    public LiveData<List<WorksSubCategories>> getWorkSubCategoriesM(Context context, String schoolCode,String categoryCode) {
        mWorkSubCategoriesLD=mainRepository.getWorkSubCategories(context,schoolCode,categoryCode);
        return mWorkSubCategoriesLD;
    }

    /**
     * Returns the repository's boolean at once, so the caller learns success from the return value
     * rather than from a LiveData holder.
     */
    public boolean insertPhotoDetails(Context context, ArrayList<String> photoList, String schoolname, String schoolcode, String selectedMonth, String selFinYear, String imeiNo) {
        return  mainRepository.insertSavedPhotoDetails(context,photoList,schoolname ,schoolcode,selectedMonth,selFinYear,imeiNo);
    }

    /**
     * Returns nothing and publishes nothing, so success or failure of the insert is not visible to
     * the caller through this view model.
     */
    public void insertProgressData(Context context, List<InProgressDataResponse.FESchoolDetail> inProgressDataResponse, String selectedMonth, String selectedFYear, String mso_cd) {
       mainRepository.insertProgressDetails(context,inProgressDataResponse,selectedMonth,selectedFYear,mso_cd);
    }

    /**
     * The component and project inserts both forward their list together with mso_cd and, like
     * insertProgressData, report no result.
     */
    public void insertComponentStatus(Context context, List<InProgressDataResponse.ComponentStatusData> componentStatusData, String mso_cd) {
        mainRepository.insertComponentStatus(context,componentStatusData,mso_cd);
    }
    public void insertProjectStatus(Context context, List<InProgressDataResponse.ProjectStatusData> componentStatusData, String mso_cd) {
        mainRepository.insertProjectStatus(context,componentStatusData,mso_cd);
    }
    /**
     * The works list is forwarded with mso_Cd, district_cd and mandal_cd in that order; as with
     * the other inserts, no result comes back.
     */
    public void insertMGNREGSInProgressData(Context context, ArrayList<MGNREGSInProgressResponse.MGNREGSWorks> list,String mso_Cd,String district_cd,String mandal_cd) {
        mainRepository.insertMGNREGSInProgressData(context,list,mso_Cd,district_cd,mandal_cd);
    }
}
