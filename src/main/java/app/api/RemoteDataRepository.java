/*
 * Bridges the app's view models to two data sources: a local Room database reached through
 * DatabaseClient, and a Retrofit ApiService for the server. Local reads run inside CustomAsynTask
 * subclasses. Their doInBackground fills a public field of this repository, and their
 * onPostExecute publishes that field through a MutableLiveData that was already returned to the
 * caller. Local writes turn positional ArrayList<String> rows or response models into Room
 * entities and hand them to the static AsyncTask save classes, each of which deletes the matching
 * old rows before inserting. Most remote methods create an ApiService and enqueue the request with
 * a wrapper that reports to one of the nested two-method callback interfaces. Because results pass
 * through shared fields, the code needs at most one outstanding call per field on an instance.
 */
package app.api;


import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.AAPCAccRegSubmissionRequest;
import com.ts.mo.Model.AAPCAccRegSubmissionResponse;
import com.ts.mo.Model.AAPCBillsVoucherSubmissionResponse;
import com.ts.mo.Model.AAPCBillsVouchersFetchingRequest;
import com.ts.mo.Model.AAPCBillsVouchersFetchingResponse;
import com.ts.mo.Model.AAPCInProgressWorksRequest;
import com.ts.mo.Model.AAPCInprogressWorkImageRequest;
import com.ts.mo.Model.AAPCInprogressWorkSubRequest;
import com.ts.mo.Model.AAPCSchoolReadinessFetchingReq;
import com.ts.mo.Model.AAPCSchoolReadinessFetchingRes;
import com.ts.mo.Model.AAPCSchoolReadinessSubmissionReq;
import com.ts.mo.Model.AAPCWorkAllotmentRegRequest;
import com.ts.mo.Model.AAPCWorkAllotmentRegResponse;
import com.ts.mo.Model.AAPCWorkAllotmentRegSubResponse;
import com.ts.mo.Model.AAPCWorkSubmissionResponse;
import com.ts.mo.Model.AAPCWorksResponse;
import com.ts.mo.Model.AAPCWorksSubmissionRequest;
import com.ts.mo.Model.AapcCommiteeRegRequest;
import com.ts.mo.Model.AapcCommitteeRegResponse;
import com.ts.mo.Model.AapcCommitteeRegSubRequest;
import com.ts.mo.Model.AapcCommitteeRegSubResponse;
import com.ts.mo.Model.BalAmountTotAmountRaised;
import com.ts.mo.Model.BankNameRequest;
import com.ts.mo.Model.BankNameResponse;
import com.ts.mo.Model.CPMInvoiceConfirRequest;
import com.ts.mo.Model.CPMInvoiceConfirResponse;
import com.ts.mo.Model.CPMInvoiceDetailsRequest;
import com.ts.mo.Model.CPMInvoiceDetailsResponse;
import com.ts.mo.Model.CaptchaRequest;
import com.ts.mo.Model.CaptchaResponse;
import com.ts.mo.Model.CaptureVoucherSubmitRequest;
import com.ts.mo.Model.CaptureVoucherSubmitResponse;
import com.ts.mo.Model.CategorySubWorks;
import com.ts.mo.Model.CementDetailsSubmissionRequest;
import com.ts.mo.Model.CementDetailsSubmissionResponse;
import com.ts.mo.Model.CementReceivedFetchRequest;
import com.ts.mo.Model.CementReceivedFetchResponse;
import com.ts.mo.Model.CommonResponse;
import com.ts.mo.Model.DistinctCatDetails;
import com.ts.mo.Model.DualDeskDataRequest;
import com.ts.mo.Model.DualDeskDataResponse;
import com.ts.mo.Model.DualDeskSubmissionRequest;
import com.ts.mo.Model.DualDeskSubmissionResponse;
import com.ts.mo.Model.FECategoryDetails;
import com.ts.mo.Model.FESavedSchoolDetails;
import com.ts.mo.Model.FESchoolAmountDetails;
import com.ts.mo.Model.FESchoolDetails;
import com.ts.mo.Model.FESubCatDetails;
import com.ts.mo.Model.ForgetPwdSubmissionRequest;
import com.ts.mo.Model.ForgetPwdSubmissionResponse;
import com.ts.mo.Model.GetComplaintDataRequest;
import com.ts.mo.Model.GetComplaintDataResponse;
import com.ts.mo.Model.GetIFPDetailsRequest;
import com.ts.mo.Model.GetIFPDetailsResponse;
import com.ts.mo.Model.GetIFPItemsRequest;
import com.ts.mo.Model.GetIFPItemsResponse;
import com.ts.mo.Model.GetStatusTypeListResponse;
import com.ts.mo.Model.IFPHMConfirmationStatus.GetHMIFPItemsConfirmationStatusResponse;
import com.ts.mo.Model.IFPHMConfirmationStatus.GetHMIFPItemsDeliveryConfirmationStatusRequest;
import com.ts.mo.Model.IFPHMConfirmationStatus.SubmitHMIFPConfirmationStatusRequest;
import com.ts.mo.Model.IFPRequest;
import com.ts.mo.Model.IFPResponse;
import com.ts.mo.Model.InProgressDataRequest;
import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.Model.InvoiceDataSubissionResponse;
import com.ts.mo.Model.InvoiceDataSubmissionRequest;
import com.ts.mo.Model.InvoicePdfUploadResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.GetItemListRequest;
import com.ts.mo.Model.LMS_APP_Installation_Status.GetItemListResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.ImagePdfUploadResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsRequest;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAppInstallationConfirmationStatusResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitLMSAppInstallationRequest;
import com.ts.mo.Model.LoginRequest;
import com.ts.mo.Model.LoginResponse;
import com.ts.mo.Model.LogoutRequest;
import com.ts.mo.Model.LogoutResponse;
import com.ts.mo.Model.MBookGetMandalsRequest;
import com.ts.mo.Model.MBookGetMandalsResponse;
import com.ts.mo.Model.MBookGetTasksRequest;
import com.ts.mo.Model.MBookGetTasksResponse;
import com.ts.mo.Model.MBookGetWorksRequest;
import com.ts.mo.Model.MBookGetWorksResponse;
import com.ts.mo.Model.MBookSubmissionRequest;
import com.ts.mo.Model.MBookSubmissionResponse;
import com.ts.mo.Model.MGNREGSInProgressRequest;
import com.ts.mo.Model.MGNREGSInProgressResponse;
import com.ts.mo.Model.MaterialBean;
import com.ts.mo.Model.PhotoSubmitRequest;
import com.ts.mo.Model.PhotoSubmitResponse;
import com.ts.mo.Model.RegistrationRequest;
import com.ts.mo.Model.RegistrationResponse;
import com.ts.mo.Model.ResetPswrdFetchingRequest;
import com.ts.mo.Model.ResetPswrdFetchingResponse;
import com.ts.mo.Model.ResetPswrdSubmissionRequest;
import com.ts.mo.Model.SanctionedWorksRequest;
import com.ts.mo.Model.SanctionedWorksResponse;
import com.ts.mo.Model.SanctionedWorksSubmissionRequest;
import com.ts.mo.Model.SanctionedWorksSubmissionResponse;
import com.ts.mo.Model.SecretQuestionRequest;
import com.ts.mo.Model.SecretQuestionResponse;
import com.ts.mo.Model.SubmitCloseComplaintRequest;
import com.ts.mo.Model.SubmitCloseComplaintResponse;
import com.ts.mo.Model.SubmitHMDetail.SubmitHMDetailsRequest;
import com.ts.mo.Model.SubmitIFPDetailsRequest;
import com.ts.mo.Model.SubmitIFPDetailsResponse;
import com.ts.mo.Model.SubmitRaiseComplaintRequest;
import com.ts.mo.Model.SubmitRaiseComplaintResponse;
import com.ts.mo.Model.SubmitReopenFinalCloseComplaintDataRequest;
import com.ts.mo.Model.SupplierDistrictsRequest;
import com.ts.mo.Model.SupplierDistrictsResponse;
import com.ts.mo.Model.SupplierIFPDetailsRequest;
import com.ts.mo.Model.SupplierIFPDetailsResponse;
import com.ts.mo.Model.SupplierIFPSubmissionRequest;
import com.ts.mo.Model.SupplierIFPSubmissionResponse;
import com.ts.mo.Model.SupplierIfpPdfSubmissionResponse;
import com.ts.mo.Model.SupplierLMSInstallStatusSubmissionRequest;
import com.ts.mo.Model.WatchmanDataRequest;
import com.ts.mo.Model.WatchmanDataResponse;
import com.ts.mo.Model.WatchmenSubmissionRequest;
import com.ts.mo.Model.WatchmenSubmissionResponse;
import com.ts.mo.Model.WorkListSubmissionRequest;
import com.ts.mo.Model.WorkListSubmissionResponse;
import com.ts.mo.Model.WorkWiseListRequest;
import com.ts.mo.Model.WorkWiseListResponse;
import com.ts.mo.Model.WorksCategories;
import com.ts.mo.Model.WorksSubCategories;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionRequest;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsRequest;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDamageSchoolDynamicQuestionResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDynamicQuestionForDamagesInSchoolsRequest;
import com.ts.mo.Model.getCivilWorkExpenditure.GetMiveVexExpenditureDetailsRequest;
import com.ts.mo.Model.getCivilWorkExpenditure.GetMiveVexExpenditureDetailsResponse;
import com.ts.mo.Model.getCivilWorkExpenditure.SubmitGetMiveVexExpenditureDetailsRequest;
import com.ts.mo.Retrofit.ApiService;
import com.ts.mo.Retrofit.RetrofitClientInstance;
import com.ts.mo.Room.AAPCWorksListDao;
import com.ts.mo.Room.AAPCWorksSavedDetails;
import com.ts.mo.Room.AAPCWorksSavedDetailsDao;
import com.ts.mo.Room.AAPC_Works_List;
import com.ts.mo.Room.DashboardComponentStatus;
import com.ts.mo.Room.DashboardProjectStatus;
import com.ts.mo.Room.DatabaseClient;
import com.ts.mo.Room.InProgressDataDao;
import com.ts.mo.Room.InProgress_Data;
import com.ts.mo.Room.Material_Details;
import com.ts.mo.Room.Photo_Details;
import com.ts.mo.Room.User_Details;
import com.ts.mo.Room.WorkSubmission;
import com.ts.mo.Room.WorkSubmissionDao;
import com.ts.mo.Room.Work_Details;
import com.ts.mo.Room.WorksListDao;
import com.ts.mo.Room.Works_List_Master;
import com.ts.mo.Utils.CustomAsynTask;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCInProgressWorkImageResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import retrofit2.Call;

public final class RemoteDataRepository {
    /**
     * Shared by getAnySavedAAPCWorks and getAnySavedWorksRemote. Each replaces this reference with
     * its own DAO's list and publishes the field afterwards, so the two must not overlap on one
     * instance or one may publish the other's ids.
     */
    public List<String> savedWorkIds;
    /**
     * Working value for updateBalanceData, kept between calls. It starts at 0 from the
     * constructor, so a school with no row carrying a balance is updated from whatever the
     * previous call left here.
     */
    public Long balanceAmount;
    /**
     * Rows of [type, typeFlag] built by getDistinctCatListRemote; it replaces the list at each
     * call.
     */
    public ArrayList<ArrayList<String>> distinctCategoryList;
    /**
     * Working value for updateBalanceData, paired with balanceAmount and kept between calls in the
     * same way.
     */
    public Long totalAmountRaised;
    /**
     * Declared raw. getWorkCategories fills it with the DAO's WorksCategories rows and publishes
     * it typed as List<WorksCategories>.
     */
    public ArrayList workCategories;
    /**
     * Declared raw. getWorkSubCategories fills it with the DAO's WorksSubCategories rows for one
     * school and category.
     */
    public ArrayList workSubCategories;
    /**
     * Holds the DAO's own list object after getCategorySubWorks. Unlike the other lists, it is not
     * replaced by a fresh list before the query runs.
     */
    public List<CategorySubWorks> categorySubWorks;
    /**
     * MaterialBean rows for one school, filled by getMaterialDetailsM and published as
     * List<MaterialBean>.
     */
    public ArrayList materialDetails;
    /**
     * Shared by getSavedPhotoDetails and getSavedPhotoDetailsWM. Both reset it at call start and
     * append to it from the background, so overlapping calls of the two would mix their rows.
     */
    public ArrayList<FESavedSchoolDetails> savedPhotoDetails;
    /**
     * Starts as an empty FESchoolDetails and is replaced by whatever getFESchoolDetails returns,
     * which may be null. getSchoolDetails publishes it without a null check.
     */
    public FESchoolDetails schoolDetails;
    /**
     * Starts as an empty FESchoolAmountDetails and is replaced by the DAO result in
     * getSchoolAmountDetails. The old value is kept until that task writes.
     */
    public FESchoolAmountDetails schoolAmountDetails;
    /**
     * Rows of [catId, catName] for one user and school, rebuilt by getFECategoryListRemote.
     */
    public ArrayList<ArrayList<String>> feCategoryList;
    /**
     * Thirteen-column rows built by getAapcSavedWorksList: username, imageStatus, workCode,
     * workName, workNameType, imageSeq, username again, image, latitude, longitude, accuracy,
     * description, flag.
     */
    public ArrayList<ArrayList<String>> aapcWorksList;
    /**
     * Eight-column rows from getFESubCategoryListRemote: subCatId, subCatName, capturedStatus,
     * stage, district, mandal, village, stageFlag.
     */
    public ArrayList<ArrayList<String>> feSubCategoryList;
    /**
     * Nine-column rows from getSavedSubmissionRemote: imageType, image, latitude, longitude,
     * accuracy, description, imageSeq, workId, flag.
     */
    public ArrayList<ArrayList<String>> workSubmissionList;
    /**
     * Seven-column rows from getAAPCSavedSubList, in the order saveAAPCWorkListSubmission reads
     * back: imageType, image, latitude, longitude, accuracy, description, imageSeq.
     */
    public ArrayList<ArrayList<String>> aapcSavedWorksList;
    /**
     * Row count shared by updateBalanceData, deleteFEDetails and deleteFEDetails1. Each sets it in
     * doInBackground and boxes it into an Integer in onPostExecute, so two of these in flight
     * together can publish each other's count.
     */
    public int updatedRowCount;
    /**
     * Status value returned by the DAO's getSubCatStatus, published by getSubCatStatus as an
     * Integer.
     */
    public int subCatStatus;
    /**
     * Written only from background tasks, by updateAAPCSubmissionImageStatus and
     * updateSubmissionImageStatus. It is 0 on a fresh instance; otherwise it holds the count from
     * whichever earlier update task finished last.
     */
    public int imageStatusUpdateCount;

    /**
     * Starts every list field empty and every int field at 0, and gives schoolDetails and
     * schoolAmountDetails empty objects, so fields read before any query are empty rather than
     * null.
     */
    public RemoteDataRepository() {
        new ArrayList<>();
        new ArrayList<>();
        savedPhotoDetails = new ArrayList<>();
        schoolDetails = new FESchoolDetails();
        schoolAmountDetails = new FESchoolAmountDetails();
        workCategories = new ArrayList<>();
        workSubCategories = new ArrayList<>();
        categorySubWorks = new ArrayList<>();
        materialDetails = new ArrayList<>();
        feCategoryList = new ArrayList<>();
        aapcWorksList = new ArrayList<>();
        feSubCategoryList = new ArrayList<>();
        distinctCategoryList = new ArrayList<>();
        workSubmissionList = new ArrayList<>();
        aapcSavedWorksList = new ArrayList<>();
        updatedRowCount = 0;
        subCatStatus = 0;
        savedWorkIds = new ArrayList<>();
        new ArrayList<>();
        imageStatusUpdateCount = 0;
        totalAmountRaised = balanceAmount = 0L;
    }

    /**
     * Loads the AAPC saved details for one username and workId. The rows use the same column order
     * that saveAAPCWorkListSubmission reads, so a row read here can be handed back to that method
     * unchanged.
     */
    public MutableLiveData<ArrayList<ArrayList<String>>> getAAPCSavedSubList(Context context, String username, String workId) {
        // Replaced before the task starts so that rows from an earlier call are not published a
        // second time.
        this.aapcSavedWorksList = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                // Publishes the field as it stands once the background step has finished. setValue
                // is LiveData's main-thread setter, so this step relies on CustomAsynTask calling
                // onPostExecute there.
                mutableLiveData.setValue(RemoteDataRepository.this.aapcSavedWorksList);
            }

            @Override
            public void doInBackground() {
                ArrayList arrayList;
                // The DAO returns a raw List, hence the cast on each element below. An empty
                // result simply publishes an empty list.
                List aAPCWorksSavedDetails = DatabaseClient.getInstance(context).getAppDatabase().aapcWorksSavedDetailsDao().getWorkListSubmissionDetails(username, workId);
                int i = 0;
                int size = aAPCWorksSavedDetails.size();
                // Each saved entity becomes one String row. Column 0 is imageType and column 6 is
                // imageSeq, matching the indexes saveAAPCWorkListSubmission reads with get(0) and
                // get(6).
                while (i < size) {
                    int i2 = i + 1;
                    arrayList = new ArrayList();
                    arrayList.add(((AAPCWorksSavedDetails) aAPCWorksSavedDetails.get(i)).getImageType());
                    arrayList.add(((AAPCWorksSavedDetails) aAPCWorksSavedDetails.get(i)).getImage());
                    arrayList.add(((AAPCWorksSavedDetails) aAPCWorksSavedDetails.get(i)).getLatitude());
                    arrayList.add(((AAPCWorksSavedDetails) aAPCWorksSavedDetails.get(i)).getLongitude());
                    arrayList.add(((AAPCWorksSavedDetails) aAPCWorksSavedDetails.get(i)).getAccuracy());
                    arrayList.add(((AAPCWorksSavedDetails) aAPCWorksSavedDetails.get(i)).getDescription());
                    arrayList.add(((AAPCWorksSavedDetails) aAPCWorksSavedDetails.get(i)).getImageSeq());
                    RemoteDataRepository.this.aapcSavedWorksList.add(arrayList);
                    i = i2;
                }
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Loads every AAPC works-list row stored for a username into thirteen-column rows. This layout
     * is not the eleven-column one saveAAPCWorksList reads: workCode is at index 2 here but at
     * index 1 there, because this layout starts with username.
     */
    public MutableLiveData<ArrayList<ArrayList<String>>> getAapcSavedWorksList(Context context, String username) {
        this.aapcWorksList = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.aapcWorksList);
            }

            @Override
            public void doInBackground() {
                ArrayList arrayList;
                // Only the username filters this query, so every work cached for that user is
                // returned.
                List aAPCWorksListDetails = DatabaseClient.getInstance(context).getAppDatabase().aapcWorksListDao().getAAPCWorksListDetails(username);
                int i = 0;
                int size = aAPCWorksListDetails.size();
                while (i < size) {
                    int i2 = i + 1;
                    arrayList = new ArrayList();
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getUsername());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getImageStatus());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getWorkCode());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getWorkName());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getWorkNameType());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getImageSeq());
                    // The username goes in a second time at index 6, so callers read image,
                    // latitude, longitude, accuracy, description and flag from indexes 7 to 12.
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getUsername());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getImage());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getLatitude());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getLongitude());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getAccuracy());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getDescription());
                    arrayList.add(((AAPC_Works_List) aAPCWorksListDetails.get(i)).getFlag());
                    RemoteDataRepository.this.aapcWorksList.add(arrayList);
                    i = i2;
                }
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Builds [catId, catName] rows for one userId and schoolId from the in-progress DAO and
     * publishes them when the task finishes.
     */
    public MutableLiveData<ArrayList<ArrayList<String>>> getFECategoryListRemote(Context context, String userId, String schoolId) {
        this.feCategoryList = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.feCategoryList);
            }

            @Override
            public void doInBackground() {
                ArrayList arrayList;
                List fECategoryDetails = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getFECategoryDetails(userId, schoolId);
                int i = 0;
                int size = fECategoryDetails.size();
                while (i < size) {
                    int i2 = i + 1;
                    arrayList = new ArrayList();
                    arrayList.add(((FECategoryDetails) fECategoryDetails.get(i)).getCatId());
                    arrayList.add(((FECategoryDetails) fECategoryDetails.get(i)).getCatName());
                    RemoteDataRepository.this.feCategoryList.add(arrayList);
                    i = i2;
                }
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Publishes the saved FE photo entities themselves, with no conversion to String rows,
     * filtered by user, school, category and subcategory.
     */
    public MutableLiveData<List<FESavedSchoolDetails>> getSavedPhotoDetails(Context context, String userId, String schoolId, String catId, String subCatId) {
        this.savedPhotoDetails = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.savedPhotoDetails);
            }

            @Override
            public void doInBackground() {
                List fESavedSchoolDetails = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getFESavedSchoolDetails(userId, schoolId, catId, subCatId);
                // addAll copies the DAO's elements into the list that was reset at call start, so
                // the published list is not the DAO's own list object.
                RemoteDataRepository.this.savedPhotoDetails.addAll(fESavedSchoolDetails);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Same flow as getSavedPhotoDetails but filtered only by userId through getSavedPhotoData. It
     * writes to the same savedPhotoDetails field, so the two calls must not overlap.
     */
    public MutableLiveData<List<FESavedSchoolDetails>> getSavedPhotoDetailsWM(Context context, String userId) {
        this.savedPhotoDetails = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.savedPhotoDetails);
            }

            @Override
            public void doInBackground() {
                List savedPhotoData = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getSavedPhotoData(userId);
                RemoteDataRepository.this.savedPhotoDetails.addAll(savedPhotoData);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Loads the saved work submission rows for a username and workId as nine-column rows.
     * saveWorkListSubmissionRemote reads a different layout (imageSeq at 2, image at 3, and index
     * 1 not read at all), so a row from here cannot be saved back without reordering.
     */
    public MutableLiveData<ArrayList<ArrayList<String>>> getSavedSubmissionRemote(Context context, String username, String workId) {
        this.workSubmissionList = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.workSubmissionList);
            }

            @Override
            public void doInBackground() {
                ArrayList arrayList;
                List workListSubmissionDetails = DatabaseClient.getInstance(context).getAppDatabase().workSubmissionDao().getWorkListSubmissionDetails(username, workId);
                int i = 0;
                int size = workListSubmissionDetails.size();
                while (i < size) {
                    int i2 = i + 1;
                    arrayList = new ArrayList();
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getImageType());
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getImage());
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getLatitude());
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getLongitude());
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getAccuracy());
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getDescription());
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getImageSeq());
                    // workId and flag go in last, at indexes 7 and 8, after the seven columns
                    // shared with the AAPC layout.
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getWorkId());
                    arrayList.add(((WorkSubmission) workListSubmissionDetails.get(i)).getFlag());
                    RemoteDataRepository.this.workSubmissionList.add(arrayList);
                    i = i2;
                }
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Lists MaterialBean rows for one school; the userId is not part of this query.
     */
    public MutableLiveData<List<MaterialBean>> getMaterialDetailsM(Context context, String schoolId) {
        this.materialDetails = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.materialDetails);
            }

            @Override
            public void doInBackground() {
                List materialDetails = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getMaterialDetails(schoolId);
                RemoteDataRepository.this.materialDetails.addAll(materialDetails);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Builds [type, typeFlag] rows for one user and school. This is the one list reader here that
     * tolerates a null DAO result, publishing an empty list in that case.
     */
    public MutableLiveData<ArrayList<ArrayList<String>>> getDistinctCatListRemote(Context context, String userId, String schoolId) {
        this.distinctCategoryList = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.distinctCategoryList);
            }

            @Override
            public void doInBackground() {
                ArrayList arrayList;
                List distinctCategoryDetails = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getDistinctCategoryDetails(userId, schoolId);
                // Null and empty results both skip the loop, leaving the list that was reset at
                // call start.
                if (distinctCategoryDetails != null && distinctCategoryDetails.size() > 0) {
                    int i = 0;
                    int size = distinctCategoryDetails.size();
                    while (i < size) {
                        int i2 = i + 1;
                        arrayList = new ArrayList();
                        arrayList.add(((DistinctCatDetails) distinctCategoryDetails.get(i)).getType());
                        arrayList.add(((DistinctCatDetails) distinctCategoryDetails.get(i)).getTypeFlag());
                        RemoteDataRepository.this.distinctCategoryList.add(arrayList);
                        i = i2;
                    }
                }
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Reads the amount details for a school and category into schoolAmountDetails. The field is
     * not reset first, so the LiveData gets whatever the DAO returned, including null when nothing
     * matches.
     */
    public MutableLiveData<FESchoolAmountDetails> getSchoolAmountDetails(Context context, String schoolId, String catId) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.schoolAmountDetails);
            }

            @Override
            public void doInBackground() {
                FESchoolAmountDetails fESchoolAmountDetails = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getFESchoolAmountDetails(schoolId, catId);
                // The DAO's object replaces the field by reference; no copy is made.
                RemoteDataRepository.this.schoolAmountDetails = fESchoolAmountDetails;
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Reads one school's details into schoolDetails and publishes it. As with the amount details,
     * a null DAO result is published as null.
     */
    public MutableLiveData<FESchoolDetails> getSchoolDetails(Context context, String schoolId) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.schoolDetails);
            }

            @Override
            public void doInBackground() {
                FESchoolDetails fESchoolDetails = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getFESchoolDetails(schoolId);
                RemoteDataRepository.this.schoolDetails = fESchoolDetails;
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Loads subcategory rows for one user, school, category and module name. The eight columns run
     * from subCatId at 0 to stageFlag at 7.
     */
    public MutableLiveData<ArrayList<ArrayList<String>>> getFESubCategoryListRemote(Context context, String userId, String schoolId, String catId, String moduleName) {
        this.feSubCategoryList = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.feSubCategoryList);
            }

            @Override
            public void doInBackground() {
                ArrayList arrayList;
                List fESubCategoryDetails = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getFESubCategoryDetails(userId, schoolId, catId, moduleName);
                int i = 0;
                int size = fESubCategoryDetails.size();
                while (i < size) {
                    int i2 = i + 1;
                    arrayList = new ArrayList();
                    arrayList.add(((FESubCatDetails) fESubCategoryDetails.get(i)).getSubCatId());
                    arrayList.add(((FESubCatDetails) fESubCategoryDetails.get(i)).getSubCatName());
                    // capturedStatus and stage sit at 2 and 3, ahead of the three place names, and
                    // stageFlag comes last at 7.
                    arrayList.add(((FESubCatDetails) fESubCategoryDetails.get(i)).getCapturedStatus());
                    arrayList.add(((FESubCatDetails) fESubCategoryDetails.get(i)).getStage());
                    arrayList.add(((FESubCatDetails) fESubCategoryDetails.get(i)).getDistrictName());
                    arrayList.add(((FESubCatDetails) fESubCategoryDetails.get(i)).getMandalName());
                    arrayList.add(((FESubCatDetails) fESubCategoryDetails.get(i)).getVillageName());
                    arrayList.add(((FESubCatDetails) fESubCategoryDetails.get(i)).getStageFlag());
                    RemoteDataRepository.this.feSubCategoryList.add(arrayList);
                    i = i2;
                }
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Publishes the work categories the DAO returns for a school, appended to a fresh list.
     */
    public MutableLiveData<List<WorksCategories>> getWorkCategories(Context context, String schoolId) {
        this.workCategories = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.workCategories);
            }

            @Override
            public void doInBackground() {
                List works = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getWorks(schoolId);
                RemoteDataRepository.this.workCategories.addAll(works);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Publishes the sub-works for one school and category, appended to a fresh list.
     */
    public MutableLiveData<List<WorksSubCategories>> getWorkSubCategories(Context context, String schoolId, String catId) {
        this.workSubCategories = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.workSubCategories);
            }

            @Override
            public void doInBackground() {
                List subWorks = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getSubWorks(schoolId, catId);
                RemoteDataRepository.this.workSubCategories.addAll(subWorks);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Publishes the work ids with saved AAPC details for a username. The field is assigned, not
     * appended to, so the result is the DAO's list itself.
     */
    public MutableLiveData<List<String>> getAnySavedAAPCWorks(Context context, String username) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.savedWorkIds);
            }

            @Override
            public void doInBackground() {
                AAPCWorksSavedDetailsDao savedDetailsDao = DatabaseClient.getInstance(context).getAppDatabase().aapcWorksSavedDetailsDao();
                RemoteDataRepository.this.savedWorkIds = savedDetailsDao.getSavedWorkIds(username);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Same as getAnySavedAAPCWorks but reads the non-AAPC workSubmission table. It shares
     * savedWorkIds, so only one of the two should run at a time.
     */
    public MutableLiveData<List<String>> getAnySavedWorksRemote(Context context, String username) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.savedWorkIds);
            }

            @Override
            public void doInBackground() {
                WorkSubmissionDao workSubmissionDao = DatabaseClient.getInstance(context).getAppDatabase().workSubmissionDao();
                RemoteDataRepository.this.savedWorkIds = workSubmissionDao.getSavedWorkIds(username);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Reads an int status for one school, category and subcategory. It is stored in subCatStatus
     * and boxed to an Integer when published.
     */
    public MutableLiveData<Integer> getSubCatStatus(Context context, String schoolId, String catId, String subCatId) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.subCatStatus);
            }

            @Override
            public void doInBackground() {
                RemoteDataRepository.this.subCatStatus = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getSubCatStatus(schoolId, catId, subCatId);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Enqueues the request and returns at once; the outcome reaches the caller only through the
     * wrapper. The wrapper is written as app.api.InvoiceDataSubmissionCallback because, inside
     * this class, the simple name resolves to the nested interface of the same name, which is the
     * parameter's type.
     */
    public void hitInvoiceDataSubmissionRemote(InvoiceDataSubmissionRequest invoiceDataSubmissionRequest, InvoiceDataSubmissionCallback invoiceDataSubmissionCallback) {
        // A new ApiService proxy is created from the shared Retrofit instance on each call;
        // nothing here caches it between requests.
        RetrofitClientInstance.getInstance().create(ApiService.class).hitInvoiceDataSubmission(invoiceDataSubmissionRequest).enqueue(new app.api.InvoiceDataSubmissionCallback(invoiceDataSubmissionCallback));
    }

    /**
     * Passes seven String values and one multipart file part in the order ApiService.uploadPdfFile
     * declares them. Since all seven are String, swapping two still compiles, so argument order is
     * the only guard.
     */
    public void hitPdfUploadRemote(String user, String schoolId, String token, String workCode, String stage, String mode, String type, MultipartBody.Part part, InvoicePdfUploadCallback invoicePdfUploadCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).uploadPdfFile(user, schoolId, token, workCode, stage, mode, type, part).enqueue(new app.api.InvoicePdfUploadCallback(invoicePdfUploadCallback));
    }

    /**
     * Sends the logout request and reports through app.api.LogoutCallback, the top-level wrapper
     * around the nested LogoutCallback interface.
     */
    public void logoutService(LogoutRequest logoutRequest, LogoutCallback logoutCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).logout(logoutRequest).enqueue(new app.api.LogoutCallback(logoutCallback));
    }

    /**
     * No dedicated wrapper class: RetrofitCallback takes the caller's onResponse and onFailure as
     * method references, so the nested interface's two methods are the whole contract.
     */
    public void submitAAPCAccRegDetails(AAPCAccRegSubmissionRequest aAPCAccRegSubmissionRequest, AAPCAccRegSubmissionCallback aAPCAccRegSubmissionCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitAAPCAccRegData(aAPCAccRegSubmissionRequest).enqueue(new RetrofitCallback<>(aAPCAccRegSubmissionCallback::onResponse, aAPCAccRegSubmissionCallback::onFailure));
    }

    /**
     * Sends three multipart parts plus a RequestBody in the order the ApiService method declares
     * them, reporting through RetrofitCallback.
     */
    public void submitAAPCBillsVoucherDetails(MultipartBody.Part schoolIdPart, MultipartBody.Part billPdfPart, MultipartBody.Part jsonPart, RequestBody billFile, AAPCBillsVoucherSubmissionCallback aAPCBillsVoucherSubmissionCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitAAPCBillsVouchersDetails(schoolIdPart, billPdfPart, jsonPart, billFile).enqueue(new RetrofitCallback<>(aAPCBillsVoucherSubmissionCallback::onResponse, aAPCBillsVoucherSubmissionCallback::onFailure));
    }

    /**
     * Submits in-progress work image details, but reports through the committee-registration
     * submission callback, so the caller receives an AapcCommitteeRegSubResponse.
     */
    public void submitAAPCInProgressWorkImageDetails(AAPCInprogressWorkSubRequest aAPCInprogressWorkSubRequest, AapcCommitteeRegSubmissionCallback aapcCommitteeRegSubmissionCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitAAPCWorkImageDetails(aAPCInprogressWorkSubRequest).enqueue(new app.api.AapcCommitteeRegSubmissionCallback(aapcCommitteeRegSubmissionCallback));
    }

    /**
     * School readiness submission also answers with AapcCommitteeRegSubResponse, through the
     * separate Two interface and its same-named top-level wrapper.
     */
    public void submitAAPCSchoolReadinessDetails(AAPCSchoolReadinessSubmissionReq aAPCSchoolReadinessSubmissionReq, AapcCommitteeRegSubmissionCallbackTwo aapcCommitteeRegSubmissionCallbackTwo) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitAAPCSchoolReadinessData(aAPCSchoolReadinessSubmissionReq).enqueue(new app.api.AapcCommitteeRegSubmissionCallbackTwo(aapcCommitteeRegSubmissionCallbackTwo));
    }

    /**
     * Fetches already submitted committee registration details for the request and hands the
     * AapcCommitteeRegResponse to the caller through its wrapper.
     */
    public void fetchCommitteeRegisteredDataDetails(AapcCommiteeRegRequest aapcCommiteeRegRequest, AapcCommitteeRegCallback aapcCommitteeRegCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSubmittedRegistrationDetails(aapcCommiteeRegRequest).enqueue(new app.api.AapcCommitteeRegCallback(aapcCommitteeRegCallback));
    }

    /**
     * Submits AAPC work-wise data. AapcWorkSubmissionCallback is the top-level wrapper; the caller
     * implements AAPCWorkSubmissionCallback, which differs only in letter case.
     */
    public void aapcWorkWiseSubmission(AAPCWorksSubmissionRequest aAPCWorksSubmissionRequest, AAPCWorkSubmissionCallback aAPCWorkSubmissionCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitAAPCWorks(aAPCWorksSubmissionRequest).enqueue(new AapcWorkSubmissionCallback(aAPCWorkSubmissionCallback));
    }

    /**
     * Looks up bank names for the request and reports through app.api.BankNameCallback, qualified
     * for the same shadowing reason as the invoice wrapper.
     */
    public void bankNameRemote(BankNameRequest bankNameRequest, BankNameCallback bankNameCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getBankName(bankNameRequest).enqueue(new app.api.BankNameCallback(bankNameCallback));
    }

    /**
     * Fetches CPM invoice confirmation details; the response type is CPMInvoiceConfirResponse.
     */
    public void fetchCPMInvoiceConfirmationDetails(CPMInvoiceConfirRequest cPMInvoiceConfirRequest, CPMInvoiceConfirmCallback cPMInvoiceConfirmCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getCPMInvoiceDetials(cPMInvoiceConfirRequest).enqueue(new RetrofitCallback<>(cPMInvoiceConfirmCallback::onResponse, cPMInvoiceConfirmCallback::onFailure));
    }

    /**
     * Fetches the materials side of a CPM invoice through getCPMInvoiceMaterialsDetials, answering
     * with CPMInvoiceDetailsResponse.
     */
    public void fetchCPMInvoiceDetails(CPMInvoiceDetailsRequest cPMInvoiceDetailsRequest, CPMInvoiceDetailsCallback cPMInvoiceDetailsCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getCPMInvoiceMaterialsDetials(cPMInvoiceDetailsRequest).enqueue(new RetrofitCallback<>(cPMInvoiceDetailsCallback::onResponse, cPMInvoiceDetailsCallback::onFailure));
    }

    /**
     * Submits the captured voucher photo details and reports through RetrofitCallback.
     */
    public void submitCaptureVPhotoDetails(CaptureVoucherSubmitRequest captureVoucherSubmitRequest, CaptureVoucherSubmitCallback captureVoucherSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitCaptureVDetails(captureVoucherSubmitRequest).enqueue(new RetrofitCallback<>(captureVoucherSubmitCallback::onResponse, captureVoucherSubmitCallback::onFailure));
    }

    /**
     * Submits cement details; CementDetailsSubmissionCallback is the wrapper class, and the caller
     * implements the nested CementSubmissionCallback.
     */
    public void submitCementDetails(CementDetailsSubmissionRequest cementDetailsSubmissionRequest, CementSubmissionCallback cementSubmissionCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitCementDetails(cementDetailsSubmissionRequest).enqueue(new CementDetailsSubmissionCallback(cementSubmissionCallback));
    }

    /**
     * Submits civil work expenditure items. The caller gets a plain CommonResponse, the same type
     * used by CommonSubmitCallback and HmSubmitCallback.
     */
    public void submitMiveVexExpenditureResponseDetails(SubmitGetMiveVexExpenditureDetailsRequest submitGetMiveVexExpenditureDetailsRequest, CivilExpenditureSubmitCallback civilExpenditureSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitMiveVexExpenditureItemListDetails(submitGetMiveVexExpenditureDetailsRequest).enqueue(new RetrofitCallback<>(civilExpenditureSubmitCallback::onResponse, civilExpenditureSubmitCallback::onFailure));
    }

    /**
     * Submits a closed complaint. The reopen and final-close submission below answers with the
     * same SubmitCloseComplaintResponse type.
     */
    public void submitClosedComplaint(SubmitCloseComplaintRequest submitCloseComplaintRequest, CloseComplaintCallback closeComplaintCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitClosedComplaintResponse(submitCloseComplaintRequest).enqueue(new RetrofitCallback<>(closeComplaintCallback::onResponse, closeComplaintCallback::onFailure));
    }

    /**
     * Submits committee registration data through AapcCommitteeRegSubmissionCallback2, the wrapper
     * for the nested CommitteeRegSubmissionCallback.
     */
    public void submitCommitteeRegisteredDataDetails(AapcCommitteeRegSubRequest aapcCommitteeRegSubRequest, CommitteeRegSubmissionCallback committeeRegSubmissionCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitRegistrationDetails(aapcCommitteeRegSubRequest).enqueue(new AapcCommitteeRegSubmissionCallback2(committeeRegSubmissionCallback));
    }

    /**
     * Submits dual desk data, although the ApiService method is named getDeskSubmissionDetails.
     */
    public void submitDualDeskDetails(DualDeskSubmissionRequest dualDeskSubmissionRequest, DualDeskSubmissionCallback dualDeskSubmissionCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getDeskSubmissionDetails(dualDeskSubmissionRequest).enqueue(new DualDeskSubmissionCallback2(dualDeskSubmissionCallback));
    }

    /**
     * Submits head master details and reports a CommonResponse through
     * CommonResponseFourthCallback.
     */
    public void submitHMDetailsService(SubmitHMDetailsRequest submitHMDetailsRequest, HmSubmitCallback hmSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitHMDetails(submitHMDetailsRequest).enqueue(new CommonResponseFourthCallback(hmSubmitCallback));
    }

    /**
     * Submits the HM IFP confirmation status. The caller's interface hands back
     * SubmitIFPDetailsResponse, the same type submitifpDetails uses, though the two go through
     * different wrappers.
     */
    public void submitHMIFPStatusConfirmationDetails(SubmitHMIFPConfirmationStatusRequest submitHMIFPConfirmationStatusRequest, HMIFPConfirmationStatusCallback hMIFPConfirmationStatusCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getHMSubmitIFPConfirmationStatus(submitHMIFPConfirmationStatusRequest).enqueue(new IfpDetailsSubmissionCallback(hMIFPConfirmationStatusCallback));
    }

    /**
     * Uploads an installation status report as a username part plus a file body. This is the first
     * of four CommonSubmitCallback methods, each with its own wrapper class.
     */
    public void submitInstallationStatusReport(MultipartBody.Part usernamePart, RequestBody file, CommonSubmitCallback commonSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitInstallationStatusReport(usernamePart, file).enqueue(new CommonResponseCallback(commonSubmitCallback));
    }

    /**
     * Second CommonSubmitCallback user: supplier LMS installation details, reported through
     * CommonResponseSecondCallback.
     */
    public void submitLMSInstallationStatusDetails(SupplierLMSInstallStatusSubmissionRequest supplierLMSInstallStatusSubmissionRequest, CommonSubmitCallback commonSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitLMSInstallationDetails(supplierLMSInstallStatusSubmissionRequest).enqueue(new CommonResponseSecondCallback(commonSubmitCallback));
    }

    /**
     * Third CommonSubmitCallback user: LMS app installation submission, reported through
     * CommonResponseThirdCallback.
     */
    public void submitLMSInstallationStatusSubmissionDetails(SubmitLMSAppInstallationRequest submitLMSAppInstallationRequest, CommonSubmitCallback commonSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitLMSInstallationSubmissionRequestDetails(submitLMSAppInstallationRequest).enqueue(new CommonResponseThirdCallback(commonSubmitCallback));
    }

    /**
     * Submits photo details; the caller's PhotoSubmitCallback gets either the PhotoSubmitResponse
     * or the Throwable through RetrofitCallback.
     */
    public void submitPhotoDetails(PhotoSubmitRequest photoSubmitRequest, PhotoSubmitCallback photoSubmitCallback) {
        ApiService apiService = RetrofitClientInstance.getInstance().create(ApiService.class);
        new Gson().toJson(photoSubmitRequest);
        apiService.submitPhotoDetails(photoSubmitRequest).enqueue(new RetrofitCallback<>(photoSubmitCallback::onResponse, photoSubmitCallback::onFailure));
    }

    /**
     * Submits a raised complaint through RaiseComplaintCallback2, the wrapper for the nested
     * RaiseComplaintCallback.
     */
    public void submitRaiseComplaintDetails(SubmitRaiseComplaintRequest submitRaiseComplaintRequest, RaiseComplaintCallback raiseComplaintCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitRaiseComplaint(submitRaiseComplaintRequest).enqueue(new RaiseComplaintCallback2(raiseComplaintCallback));
    }

    /**
     * Submits reopen or final-close complaint data. Its callback interface takes
     * SubmitCloseComplaintResponse, like the close submission.
     */
    public void submitFinalClosedReopenComplaintData(SubmitReopenFinalCloseComplaintDataRequest submitReopenFinalCloseComplaintDataRequest, ReopenFinalCloseComplaintCallback reopenFinalCloseComplaintCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitFinalClosedReopenComplaintResponse(submitReopenFinalCloseComplaintDataRequest).enqueue(new RetrofitCallback<>(reopenFinalCloseComplaintCallback::onResponse, reopenFinalCloseComplaintCallback::onFailure));
    }

    /**
     * Fourth CommonSubmitCallback user: reset password submission, reported through
     * CommonResponseRetryCallback.
     */
    public void submitResetPswrdDetails(ResetPswrdSubmissionRequest resetPswrdSubmissionRequest, CommonSubmitCallback commonSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitResetPswrdDetails(resetPswrdSubmissionRequest).enqueue(new CommonResponseRetryCallback(commonSubmitCallback));
    }

    /**
     * Submits sanctioned works through SanctionedWorksSubmissionCallback2, the wrapper for
     * SanctionedWorksSubmitCallback.
     */
    public void submitSanctionedWorks(SanctionedWorksSubmissionRequest sanctionedWorksSubmissionRequest, SanctionedWorksSubmitCallback sanctionedWorksSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitSanctionedWorks(sanctionedWorksSubmissionRequest).enqueue(new SanctionedWorksSubmissionCallback2(sanctionedWorksSubmitCallback));
    }

    /**
     * Fetches the supplier LMS app item list and hands GetItemListResponse to the caller through
     * ItemListCallback.
     */
    public void lmsAPPItemListDetails(GetItemListRequest getItemListRequest, LsmGetItemListCallback lsmGetItemListCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSupplierLMSAppItemListResponseDetails(getItemListRequest).enqueue(new ItemListCallback(lsmGetItemListCallback));
    }

    /**
     * Fetches dynamic questions for LMS installation status. The confirmation variant below sends
     * the same request type to a different endpoint.
     */
    public void lmsAPPInstallationStatusDynamicQuestionsDetails(LMSAPPInstallationStatusDynamicQuestionsRequest lMSAPPInstallationStatusDynamicQuestionsRequest, LmsDynamicQuestionsCallback lmsDynamicQuestionsCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSupplierLMSAppInstallationStatusResponseDetails(lMSAPPInstallationStatusDynamicQuestionsRequest).enqueue(new LmsInstallationStatusCallback(lmsDynamicQuestionsCallback));
    }

    /**
     * Same request type as the installation status questions, but the answer is an
     * LMSAppInstallationConfirmationStatusResponse.
     */
    public void lmsAPPInstallationConfirmationStatusDynamicQuestionsDetails(LMSAPPInstallationStatusDynamicQuestionsRequest lMSAPPInstallationStatusDynamicQuestionsRequest, LsmDynamicQuestionsConfirmationCallback lsmDynamicQuestionsConfirmationCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSupplierLMSAppInstallationConfirmationStatusResponseDetails(lMSAPPInstallationStatusDynamicQuestionsRequest).enqueue(new LmsInstallationConfirmationCallback(lsmDynamicQuestionsConfirmationCallback));
    }

    /**
     * Uploads a prebuilt MultipartBody. The caller gets an ImagePdfUploadResponse, the type also
     * used by the rain-damage photo upload below.
     */
    public void submitUploadedFilesDetails(MultipartBody multipartBody, UploadedFilesCallback uploadedFilesCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).uploadFilesMultipartRequest(multipartBody).enqueue(new ImagePdfUploadCallback2(uploadedFilesCallback));
    }

    /**
     * Keeps the Call in a local only to enqueue it. Login uses app.api.LoginCallback as the
     * wrapper around the nested LoginCallback.
     */
    public void loginRemote(LoginRequest loginRequest, LoginCallback loginCallback) {
        Call<LoginResponse> login = RetrofitClientInstance.getInstance().create(ApiService.class).login(loginRequest);
        login.enqueue(new app.api.LoginCallback(loginCallback));
    }

    /**
     * Submits the forgot-password request; ForgetPwdSubmissionCallback is the wrapper and
     * ForgetPwdSubmitCallback the caller's interface.
     */
    public void submitForgotPwd(ForgetPwdSubmissionRequest forgetPwdSubmissionRequest, ForgetPwdSubmitCallback forgetPwdSubmitCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getForgetPwdDetails(forgetPwdSubmissionRequest).enqueue(new ForgetPwdSubmissionCallback(forgetPwdSubmitCallback));
    }

    /**
     * Uploads damage photos as a raw RequestBody. It reports through the same
     * UploadedFilesCallback as submitUploadedFilesDetails, but with ImagePdfUploadRetryCallback as
     * the wrapper.
     */
    public void uploadPhotoOfDamagesSchoolDueToHeavyRainReport(RequestBody requestBody, UploadedFilesCallback uploadedFilesCallback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).uploadPhotoOfDamagesSchoolDueToHeavyRain(requestBody).enqueue(new ImagePdfUploadRetryCallback(uploadedFilesCallback));
    }

    // Returns the current count immediately; the update itself runs in the background.
    public int updateAAPCSubmissionImageStatus(Context context, String username, String workCode, String imageStatus) {
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
            }

            @Override
            public void doInBackground() {
                AAPCWorksListDao worksListDao = DatabaseClient.getInstance(context).getAppDatabase().aapcWorksListDao();
                // onPostExecute is empty, so this count reaches callers only through the field, on
                // some later read.
                RemoteDataRepository.this.imageStatusUpdateCount = worksListDao.updateImageStatus(username, workCode, imageStatus);
            }
        };
        task.execute();
        return imageStatusUpdateCount;
    }

    /**
     * Moves an amount from a school's balance to its total raised and writes both back. Worked
     * case: stored balance 1500.75 and raised 3000.00, with amount 200, give balance 1300 and
     * raised 3200, written as the strings "1300" and "3200". The decimals are gone after this
     * update.
     */
    public MutableLiveData<Integer> updateBalanceData(Context context, String schoolId, String amount) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(Integer.valueOf(RemoteDataRepository.this.updatedRowCount));
            }

            @Override
            public void doInBackground() {
                InProgressDataDao inProgressDataDao = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao();
                // A school can have several rows. The loop leaves behind the values of the last
                // row whose balance is not null.
                List<BalAmountTotAmountRaised> balToalAmount = inProgressDataDao.getBalToalAmount(schoolId);
                for (int i = 0; i < balToalAmount.size(); i++) {
                    if (balToalAmount.get(i).getBalAmount() == null) continue; // MGNREGS rows are stored without amounts
                    // Amounts are stored as decimal strings. Parsing through double and casting to
                    // long drops the fraction, so "1500.75" becomes 1500. getTotalAmntRaised must
                    // also be non-null on such a row, or parseDouble throws.
                    RemoteDataRepository.this.balanceAmount = (long) Double.parseDouble(balToalAmount.get(i).getBalAmount());
                    RemoteDataRepository.this.totalAmountRaised = (long) Double.parseDouble(balToalAmount.get(i).getTotalAmntRaised());
                }
                // amount must be a whole-number string: "200" works, while "200.50" makes
                // Long.parseLong throw NumberFormatException inside the background task, and
                // nothing is updated.
                RemoteDataRepository.this.balanceAmount = RemoteDataRepository.this.balanceAmount - Long.parseLong(amount);
                RemoteDataRepository.this.totalAmountRaised = Long.parseLong(amount) + RemoteDataRepository.this.totalAmountRaised;
                // updatedRowCount takes the count updateBalance returns, and onPostExecute boxes
                // it into the LiveData.
                RemoteDataRepository.this.updatedRowCount = inProgressDataDao.updateBalance(schoolId, String.valueOf(RemoteDataRepository.this.balanceAmount), String.valueOf(RemoteDataRepository.this.totalAmountRaised));
            }
        };
        task.execute();
        return mutableLiveData;
    }

    // Returns the current count immediately; the update itself runs in the background.
    public int updateSubmissionImageStatus(Context context, String username, String workCode, String imageStatus) {
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
            }

            @Override
            public void doInBackground() {
                WorksListDao worksListDao = DatabaseClient.getInstance(context).getAppDatabase().worksListDao();
                RemoteDataRepository.this.imageStatusUpdateCount = worksListDao.updateImageStatus(username, workCode, imageStatus);
            }
        };
        task.execute();
        return imageStatusUpdateCount;
    }

    /**
     * Builds one AAPCWorksSavedDetails per row, using the seven-column layout getAAPCSavedSubList
     * produces. A row shorter than seven entries makes get throw IndexOutOfBoundsException on the
     * caller's thread, before any task starts.
     */
    public boolean saveAAPCWorkListSubmission(Context context, String username, String workId, ArrayList<ArrayList<String>> savedData, String imageStatus, String unusedValue, String udisecode) {
        ArrayList<AAPCWorksSavedDetails> savedDetailsList = new ArrayList<>();
        for (int i = 0; i < savedData.size(); i++) {
            AAPCWorksSavedDetails aAPCWorksSavedDetails = new AAPCWorksSavedDetails();
            aAPCWorksSavedDetails.setUsername(username);
            aAPCWorksSavedDetails.setUdisecode(udisecode);
            aAPCWorksSavedDetails.setWorkId(workId);
            aAPCWorksSavedDetails.setImage(savedData.get(i).get(1));
            aAPCWorksSavedDetails.setLatitude(savedData.get(i).get(2));
            aAPCWorksSavedDetails.setLongitude(savedData.get(i).get(3));
            aAPCWorksSavedDetails.setAccuracy(savedData.get(i).get(4));
            aAPCWorksSavedDetails.setDescription(savedData.get(i).get(5));
            // Every entity built here is flagged "S", whatever the row held.
            aAPCWorksSavedDetails.setFlag("S");
            aAPCWorksSavedDetails.setImageSeq(savedData.get(i).get(6));
            aAPCWorksSavedDetails.setImageType(savedData.get(i).get(0));
            savedDetailsList.add(aAPCWorksSavedDetails);
        }
        // The task first sets the work's imageStatus in the AAPC works list, then deletes this
        // user's saved rows for workId, then inserts the whole new list.
        new AapcSavedDetailsSaveTask(context, username, workId, savedDetailsList, imageStatus).execute(new Void[0]);
        // true comes back as soon as the task is queued; it says nothing about whether the
        // database writes succeeded.
        return true;
    }

    /**
     * Converts eleven-column rows (imageStatus, workCode, workName, workNameType, imageSeq, image,
     * latitude, longitude, accuracy, description, flag) into AAPC_Works_List entities for one
     * username.
     */
    public boolean saveAAPCWorksList(Context context, String username, ArrayList<ArrayList<String>> savedData) {
        ArrayList<AAPC_Works_List> worksList = new ArrayList<>();
        for (int i = 0; i < savedData.size(); i++) {
            AAPC_Works_List aAPC_Works_List = new AAPC_Works_List();
            aAPC_Works_List.setUsername(username);
            aAPC_Works_List.setImageStatus(savedData.get(i).get(0));
            aAPC_Works_List.setWorkCode(savedData.get(i).get(1));
            aAPC_Works_List.setWorkName(savedData.get(i).get(2));
            aAPC_Works_List.setWorkNameType(savedData.get(i).get(3));
            aAPC_Works_List.setImageSeq(savedData.get(i).get(4));
            aAPC_Works_List.setImage(savedData.get(i).get(5));
            aAPC_Works_List.setLatitude(savedData.get(i).get(6));
            aAPC_Works_List.setLongitude(savedData.get(i).get(7));
            aAPC_Works_List.setAccuracy(savedData.get(i).get(8));
            aAPC_Works_List.setDescription(savedData.get(i).get(9));
            aAPC_Works_List.setFlag(savedData.get(i).get(10));
            worksList.add(aAPC_Works_List);
        }
        // The save task deletes the user's stored works before inserting these, and it returns
        // true before that work has run.
        new AapcWorksListSaveTask(context, username, worksList).execute(new Void[0]);
        return true;
    }

    /**
     * Expects seven entries: username, password, version, phase, session, udisecode, role. A
     * shorter list throws IndexOutOfBoundsException here.
     */
    public boolean saveLoginOfflineRemote(Context context, ArrayList<String> arrayList) {
        User_Details userDetails = new User_Details();
        userDetails.setUsername((String) arrayList.get(0));
        userDetails.setPassword((String) arrayList.get(1));
        userDetails.setVersion((String) arrayList.get(2));
        userDetails.setPhase((String) arrayList.get(3));
        userDetails.setSession((String) arrayList.get(4));
        userDetails.setUdisecode((String) arrayList.get(5));
        userDetails.setRole((String) arrayList.get(6));
        new UserDetailsSaveTask(context, userDetails).execute(new Void[0]);
        return true;
    }

    /**
     * Reads a different layout from getSavedSubmissionRemote's output: imageType at 0, imageSeq at
     * 2, image at 3, latitude to description at 4 to 7, and flag at 8. Index 1 is not read, so
     * rows need nine entries.
     */
    public boolean saveWorkListSubmissionRemote(Context context, String username, String udisecode, String workId, ArrayList<ArrayList<String>> savedData, String imageStatus) {
        ArrayList<WorkSubmission> submissions = new ArrayList<>();
        for (int i = 0; i < savedData.size(); i++) {
            WorkSubmission workSubmission = new WorkSubmission();
            workSubmission.setUsername(username);
            workSubmission.setUdisecode(udisecode);
            workSubmission.setImageType(savedData.get(i).get(0));
            workSubmission.setWorkId(workId);
            workSubmission.setImageSeq(savedData.get(i).get(2));
            workSubmission.setImage(savedData.get(i).get(3));
            workSubmission.setLatitude(savedData.get(i).get(4));
            workSubmission.setLongitude(savedData.get(i).get(5));
            workSubmission.setAccuracy(savedData.get(i).get(6));
            workSubmission.setDescription(savedData.get(i).get(7));
            workSubmission.setFlag(savedData.get(i).get(8));
            submissions.add(workSubmission);
        }
        // Like the AAPC variant, the task updates imageStatus, clears the user's rows for workId
        // and inserts this batch.
        new WorkSubmissionSaveTask(context, username, workId, submissions, imageStatus).execute(new Void[0]);
        return true;
    }

    /**
     * Rows carry four columns (imageStatus, workCode, workType, workName); username and udisecode
     * come from the arguments.
     */
    public boolean saveWorkWiseListRemote(Context context, String username, String udisecode, ArrayList<ArrayList<String>> savedData) {
        ArrayList<Works_List_Master> worksList = new ArrayList<>();
        for (int i = 0; i < savedData.size(); i++) {
            Works_List_Master works_List_Master = new Works_List_Master();
            works_List_Master.setUsername(username);
            works_List_Master.setUdisecode(udisecode);
            works_List_Master.setImageStatus(savedData.get(i).get(0));
            works_List_Master.setWorkCode(savedData.get(i).get(1));
            works_List_Master.setWorkType(savedData.get(i).get(2));
            works_List_Master.setWorkName(savedData.get(i).get(3));
            worksList.add(works_List_Master);
        }
        // WorkWiseListSaveTask skips any work whose code is already stored for this username and
        // udisecode, ignoring case.
        new WorkWiseListSaveTask(context, username, udisecode, worksList).execute(new Void[0]);
        return true;
    }

    /**
     * Returns the LiveData at once. UserDetailsLoadTask receives the empty list and the LiveData,
     * and any result comes through that LiveData later.
     */
    public LiveData<ArrayList<String>> loginOfflineRemote(Context context, String username, String password) {
        ArrayList arrayList = new ArrayList();
        MutableLiveData mutableLiveData = new MutableLiveData();
        new UserDetailsLoadTask(context, context, username, password, arrayList, mutableLiveData).execute();
        return mutableLiveData;
    }

    /**
     * Publishes a count that depends on a branch. If deleteFEdetails_2 removes nothing, the count
     * from deleteFEdetails_3 replaces the one from deleteFEdetails_1. For example, 1 row from _1
     * and 2 from _2 publishes 1, while 1 from _1, 0 from _2 and 5 from _3 publishes 5.
     */
    public MutableLiveData<Integer> deleteFEDetails(Context context, String schoolId, String catId, String subCatId) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(Integer.valueOf(RemoteDataRepository.this.updatedRowCount));
            }

            @Override
            public void doInBackground() {
                InProgressDataDao inProgressDataDao = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao();
                RemoteDataRepository.this.updatedRowCount = inProgressDataDao.deleteFEdetails_1(schoolId, catId, subCatId);
                // The count deleteFEdetails_2 returns is used only for this test and is never
                // published.
                if (inProgressDataDao.deleteFEdetails_2(schoolId, catId) == 0) {
                    RemoteDataRepository.this.updatedRowCount = inProgressDataDao.deleteFEdetails_3(schoolId);
                }
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Single-delete variant that publishes the count deleteFEdetails1 returns, without the
     * follow-up deletes of deleteFEDetails.
     */
    public MutableLiveData<Integer> deleteFEDetails1(Context context, String schoolId, String catId, String subCatId) {
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(Integer.valueOf(RemoteDataRepository.this.updatedRowCount));
            }

            @Override
            public void doInBackground() {
                RemoteDataRepository.this.updatedRowCount = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().deleteFEdetails1(schoolId, catId, subCatId);
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Fetches the item list for rain-damaged schools and hands the response to the caller through
     * SchoolDamageItemListCallback.
     */
    public void damagesInSchoolItemListDetails(GetItemListDamagesInSchoolsRequest request, DamagesInSchoolItemListCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getItemListDamagesInSchoolsResponseDetails(request).enqueue(new SchoolDamageItemListCallback(callback));
    }

    /**
     * Fetches the dynamic questions for school damage reporting; answers come through
     * SchoolDamageQuestionCallback.
     */
    public void damagesInSchoolsDynamicQuestionDetails(GetDamagesInSchoolsDynamicQuestionRequest request, DamagesInSchoolsDynamicQuestionCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getDamagesInSchoolDynamicQuestionResponseDetails(request).enqueue(new SchoolDamageQuestionCallback(callback));
    }

    /**
     * Fetches AAPC bills and vouchers data through RetrofitCallback with the caller's two methods.
     */
    public void fetchAAPCBillsVouchersData(AAPCBillsVouchersFetchingRequest request, BillsVouchersFetchCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getAAPCVoucherBillsData(request).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Fetches AAPC school readiness data through AapcSchoolReadinessFetchingCallback.
     */
    public void fetchAAPCSchoolReadinessDetails(AAPCSchoolReadinessFetchingReq request, SchoolReadinessFetchCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).fetchAAPCSchoolReadinessData(request).enqueue(new AapcSchoolReadinessFetchingCallback(callback));
    }

    /**
     * Fetches AAPC work allotment registration details through RetrofitCallback.
     */
    public void fetchAAPCWorkAllotmentRegistration(AAPCWorkAllotmentRegRequest request, WorkAllotmentRegCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getAAPCWorkAllotmentDetails(request).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Fetches cement received details; app.api.CementReceivedCallback wraps the nested interface
     * of the same name.
     */
    public void fetchCementDetails(CementReceivedFetchRequest request, CementReceivedCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getCementDetails(request).enqueue(new app.api.CementReceivedCallback(callback));
    }

    /**
     * Fetches dual desk data through app.api.DualDeskDataCallback.
     */
    public void fetchDualDeskDetails(DualDeskDataRequest request, DualDeskDataCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getDualDeskDetails(request).enqueue(new app.api.DualDeskDataCallback(callback));
    }

    /**
     * Fetches reset password data through ResetPasswordFetchingCallback, the wrapper for
     * ResetPasswordFetchCallback.
     */
    public void fetchResetPasswordData(ResetPswrdFetchingRequest request, ResetPasswordFetchCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).fetchResetPasswordDetails(request).enqueue(new ResetPasswordFetchingCallback(callback));
    }

    /**
     * Fetches secret question details through app.api.SecretQuestionCallback.
     */
    public void fetchSecretQueDetails(SecretQuestionRequest request, SecretQuestionCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getQueResponseDetails(request).enqueue(new app.api.SecretQuestionCallback(callback));
    }

    /**
     * Fetches watchman details through app.api.WatchmanDataCallback.
     */
    public void fetchWatchmanDataDetails(WatchmanDataRequest request, WatchmanDataCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getWatchmanDetails(request).enqueue(new app.api.WatchmanDataCallback(callback));
    }

    /**
     * Fetches AAPC in-progress works through AapcWorksCallback; the caller implements
     * AAPCWorksCallback, which differs in letter case.
     */
    public void getAAPCInProgressWorkDetails(AAPCInProgressWorksRequest request, AAPCWorksCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).fetchAAPCWorksDetails(request).enqueue(new AapcWorksCallback(callback));
    }

    /**
     * Fetches AAPC in-progress work images through AapcInProgressWorkImageCallback.
     */
    public void getAAPCInProgressWorkImageDetails(AAPCInprogressWorkImageRequest request, InProgressWorkImageCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).fetchAAPCWorkImageDetails(request).enqueue(new AapcInProgressWorkImageCallback(callback));
    }

    /**
     * Requests captcha values through app.api.CaptchaCallback.
     */
    public void getCaptchaValues(CaptchaRequest request, CaptchaCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getCaptcha(request).enqueue(new app.api.CaptchaCallback(callback));
    }

    /**
     * Publishes sub-works for a school and category. Unlike the other list readers, the field is
     * not reset at call start and takes the DAO's list object directly.
     */
    public MutableLiveData<List<CategorySubWorks>> getCategorySubWorks(Context context, String schoolId, String catId) {
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(RemoteDataRepository.this.categorySubWorks);
            }

            @Override
            public void doInBackground() {
                List<CategorySubWorks> subWorks = DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().getCategorySubWorks(schoolId, catId);
                RemoteDataRepository.this.categorySubWorks = subWorks;
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Fetches civil work expenditure items, answered with GetMiveVexExpenditureDetailsResponse.
     */
    public void getMiveVexExpenditureItemListDetails(GetMiveVexExpenditureDetailsRequest request, CivilExpenditureDetailsCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).fetchMiveVexExpenditureItemListDetails(request).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Fetches complaint data. getStatusTypeResponseData sends the same GetComplaintDataRequest
     * type to a different endpoint.
     */
    public void getClosedComplaintData(GetComplaintDataRequest request, ComplaintDataCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getComplaintDataResponse(request).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Fetches IFP details through RetrofitCallback.
     */
    public void getIFPDetails(GetIFPDetailsRequest request, IFPDetailsCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getIFPDetails(request).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Fetches the IFP item list through GetIfpItemsCallback.
     */
    public void getIFPItemsList(GetIFPItemsRequest request, IFPItemsCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getIFPItemResponse(request).enqueue(new GetIfpItemsCallback(callback));
    }

    /**
     * Fetches in-progress data. Its response models feed insertProgressDetails,
     * insertProjectStatus and insertComponentStatus.
     */
    public void getInProgressData(InProgressDataRequest request, InProgressDataCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getInProgressDetails(request).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Fetches MBook progress tasks through MBookGetTasksCallback.
     */
    public void getMBookProgressTasksData(MBookGetTasksRequest request, MBookTasksCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getMBookProgressTaskDetails(request).enqueue(new MBookGetTasksCallback(callback));
    }

    /**
     * Fetches MGNREGS in-progress works. Their models are what insertMGNREGSInProgressData stores.
     */
    public void getMGNREGSInProgressData(MGNREGSInProgressRequest request, MGNREGSInProgressCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getMGNREGSDetails(request).enqueue(new MgnregsInProgressCallback(callback));
    }

    /**
     * Fetches mandal and school data through MBookGetMandalsCallback.
     */
    public void getMandalsSchoolsData(MBookGetMandalsRequest request, MandalsSchoolsCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getMandalSchholsDetails(request).enqueue(new MBookGetMandalsCallback(callback));
    }

    /**
     * Fetches the sanctioned works list through app.api.SanctionedWorksCallback.
     */
    public void getSanctionedWorksRemote(SanctionedWorksRequest request, SanctionedWorksCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSanctionedWorksList(request).enqueue(new app.api.SanctionedWorksCallback(callback));
    }

    /**
     * Loads the cached works for a username and udisecode as six-column rows: username, udisecode,
     * imageStatus, workCode, workType, workName. WorkWiseListSaveTask builds the same layout when
     * it checks for duplicates.
     */
    public MutableLiveData<ArrayList<ArrayList<String>>> getSavedWorkListRemote(Context context, String username, String udisecode) {
        // Its own list: the category lists fill feCategoryList.
        ArrayList<ArrayList<String>> savedWorkList = new ArrayList<>();
        MutableLiveData mutableLiveData = new MutableLiveData();
        CustomAsynTask task = new CustomAsynTask(context) {
            @Override
            public void onPostExecute() {
                mutableLiveData.setValue(savedWorkList);
            }

            @Override
            public void doInBackground() {
                ArrayList arrayList;
                List workListDetails = DatabaseClient.getInstance(context).getAppDatabase().worksListDao().getWorkListDetails(username, udisecode);
                int i = 0;
                int size = workListDetails.size();
                while (i < size) {
                    int i2 = i + 1;
                    arrayList = new ArrayList();
                    arrayList.add(((Works_List_Master) workListDetails.get(i)).getUsername());
                    arrayList.add(((Works_List_Master) workListDetails.get(i)).getUdisecode());
                    arrayList.add(((Works_List_Master) workListDetails.get(i)).getImageStatus());
                    arrayList.add(((Works_List_Master) workListDetails.get(i)).getWorkCode());
                    arrayList.add(((Works_List_Master) workListDetails.get(i)).getWorkType());
                    arrayList.add(((Works_List_Master) workListDetails.get(i)).getWorkName());
                    savedWorkList.add(arrayList);
                    i = i2;
                }
            }
        };
        task.execute();
        return mutableLiveData;
    }

    /**
     * Shares the request type with getClosedComplaintData but returns the list of status types.
     */
    public void getStatusTypeResponseData(GetComplaintDataRequest request, StatusTypeListCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getStatusTypeResponse(request).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Fetches supplier districts through app.api.SupplierDistrictsCallback.
     */
    public void getSupplierDistrictsData(SupplierDistrictsRequest request, SupplierDistrictsCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSupplierDistrictsDetails(request).enqueue(new app.api.SupplierDistrictsCallback(callback));
    }

    /**
     * Fetches supplier IFP details through SupplierIfpDetailsCallback.
     */
    public void getSupplierIFPData(SupplierIFPDetailsRequest request, SupplierIFPDetailsCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSupplierIFPDetails(request).enqueue(new SupplierIfpDetailsCallback(callback));
    }

    /**
     * Sends an MBook task submission through app.api.MBookSubmissionCallback.
     */
    public void getTaskSubmissionResponse(MBookSubmissionRequest request, MBookSubmissionCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).mBookSubmission(request).enqueue(new app.api.MBookSubmissionCallback(callback));
    }

    /**
     * Fetches MBook works through MBookGetWorksCallback, a wrapper class also used for nothing
     * else here.
     */
    public void getWorksData(MBookGetWorksRequest request, MBookWorksCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getWorksDetails(request).enqueue(new MBookGetWorksCallback(callback));
    }

    /**
     * Fetches HM IFP item delivery confirmation status through HmIfpConfirmationStatusCallback.
     */
    public void ifpItemsDeliveryConfirmationStatusResponseDetails(GetHMIFPItemsDeliveryConfirmationStatusRequest request, HMIFPItemsConfirmationStatusCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getHMIFPResponseDetails(request).enqueue(new HmIfpConfirmationStatusCallback(callback));
    }

    /**
     * Fetches IFP response details through IfpCallback.
     */
    public void ifpResponseDetails(IFPRequest request, IFPResponseCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getIFPResponseDetails(request).enqueue(new IfpCallback(callback));
    }

    /**
     * Copies each dashboard component status into an entity tagged with userId. The save task
     * clears that user's component rows first, so an empty list leaves none.
     */
    public void insertComponentStatus(Context context, List<InProgressDataResponse.ComponentStatusData> list, String userId) {
        ArrayList<DashboardComponentStatus> statusList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DashboardComponentStatus status = new DashboardComponentStatus();
            status.setUserId(userId);
            status.setComponentId(list.get(i).getComponentId());
            status.setComponentName(list.get(i).getComponentName());
            status.setEstimatedCost(list.get(i).getEstimatedCost());
            status.setStatus(list.get(i).getStatus());
            status.setExpenditure(list.get(i).getExpenditure());
            statusList.add(status);
        }
        new ComponentStatusSaveTask(context, statusList, userId).execute(new Void[0]);
    }

    /**
     * Maps MGNREGS works into InProgress_Data rows for one user and module. A null or empty list
     * still runs the save task, which clears that user's rows for the module and inserts nothing.
     */
    public void insertMGNREGSInProgressData(Context context, List<MGNREGSInProgressResponse.MGNREGSWorks> list, String userId, String schoolId, String moduleName) {
        ArrayList<InProgress_Data> dataList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                InProgress_Data data = new InProgress_Data();
                data.setCapturedStatus(list.get(i).getCaptureStatus());
                data.setType(list.get(i).getCaptureType());
                data.setDistrictName(list.get(i).getDistrictName());
                data.setMandalName(list.get(i).getMandalName());
                data.setSchoolName(list.get(i).getSchoolName());
                data.setStage(list.get(i).getStage());
                data.setSubCatId(list.get(i).getSubTypeCode());
                data.setSubCatName(list.get(i).getSubTypeName());
                data.setSchoolId(list.get(i).getUidCode());
                data.setVillageName(list.get(i).getVillageName());
                // The work code and work type name fill the category columns, the same mapping
                // insertProgressDetails uses.
                data.setCatID(list.get(i).getWorkCode());
                data.setCatName(list.get(i).getWorkTypeName());
                data.setModuleName(moduleName);
                data.setUserID(userId);
                data.setStageFlag(list.get(i).getStageFlag());
                dataList.add(data);
            }
        }
        // Replacement is keyed by userId and moduleName, so rows stored under another module for
        // the same user are untouched.
        new InProgressDataSaveTask(context, dataList, userId, schoolId, moduleName).execute(new Void[0]);
    }

    /**
     * Turns login material bill categories into Work_Details rows. MaterialBillCatsSaveTask
     * removes the user's previous categories before inserting.
     */
    public void insertMaterialBillCats(Context context, List<LoginResponse.MaterialBillsCategories> list, String userId, String schoolId) {
        ArrayList<Work_Details> workDetails = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Work_Details details = new Work_Details();
            details.setCatId(list.get(i).getCatCode());
            details.setCatName(list.get(i).getCatName());
            details.setSchoolId(list.get(i).getSchoolId());
            details.setSubCatId(list.get(i).getSubCatCode());
            details.setSubCatName(list.get(i).getSubCatName());
            details.setUserID(userId);
            details.setSubWorkId(list.get(i).getSubWorkID());
            details.setSubWorkName(list.get(i).getSubWorkName());
            workDetails.add(details);
        }
        new MaterialBillCatsSaveTask(context, workDetails, userId, schoolId).execute(new Void[0]);
    }

    /**
     * Converts login materials into Material_Details rows. The save task replaces the rows stored
     * for schoolId.
     */
    public void insertMaterials(Context context, List<LoginResponse.Materials> list, String userId, String schoolId) {
        ArrayList<Material_Details> materials = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Material_Details details = new Material_Details();
            details.setMaterialId(list.get(i).getMaterialId());
            details.setMaterialName(list.get(i).getMaterialName());
            details.setMaterialType(list.get(i).getMaterialType());
            details.setSchoolId(list.get(i).getSchoolId());
            // Quantity, rate and amount start at 0.0 for every material; only the id, name, type
            // and school come from the response.
            details.setQuantity(0.0);
            details.setRate(0.0);
            details.setAmount(0.0);
            materials.add(details);
        }
        new MaterialsSaveTask(context, materials, userId, schoolId).execute(new Void[0]);
    }

    /**
     * Maps FE school progress rows into InProgress_Data for one user and module, storing every
     * amount as a string. As with the MGNREGS variant, a null or empty list still clears that
     * user's rows for the module.
     */
    public void insertProgressDetails(Context context, List<InProgressDataResponse.FESchoolDetail> list, String userId, String schoolId, String moduleName) {
        ArrayList<InProgress_Data> dataList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                InProgress_Data data = new InProgress_Data();
                data.setSchoolId(list.get(i).getUidCode());
                data.setSchoolName(list.get(i).getSchoolName());
                data.setDistrictName(list.get(i).getDistrictName());
                data.setMandalName(list.get(i).getMandalName());
                data.setVillageName(list.get(i).getVillageName());
                data.setStage(list.get(i).getStage());
                data.setCatID(list.get(i).getWorkCode());
                data.setCatName(list.get(i).getWorkTypeName());
                // The sub type code is turned into a string, matching the String subCatId that the
                // subcategory reader publishes.
                data.setSubCatId(String.valueOf(list.get(i).getSubTypeCode()));
                data.setSubCatName(list.get(i).getSubTypeName());
                data.setType(list.get(i).getCaptureType());
                data.setCapturedStatus(list.get(i).getCaptureStatus());
                data.setPhoto_Order(list.get(i).getPhotoOrder());
                data.setUserID(userId);
                // The pattern gives exactly two decimals and no grouping, so 1234.5 is stored as
                // "1234.50" and 7 as "7.00". A pattern-built DecimalFormat takes the default
                // locale's symbols.
                NumberFormat format = new DecimalFormat("0.00");
                data.setBalAmount(format.format(list.get(i).getBalanceAmount()));
                data.setCashLimit(String.valueOf(list.get(i).getCashLimit()));
                data.setSanctionedAmount(format.format(list.get(i).getSanctionedAmount()));
                // Total raised is stored with String.valueOf instead of the two-decimal format, so
                // its text form depends on the getter's type.
                data.setTotalAmntRaised(String.valueOf(list.get(i).getTotalAmountRaised()));
                data.setCpmBill(String.valueOf(list.get(i).getCPMBills()));
                data.setCementBill(String.valueOf(list.get(i).getCementBills()));
                data.setMaterialBill(String.valueOf(list.get(i).getMatBills()));
                data.setSandBill(String.valueOf(list.get(i).getSandBills()));
                data.setLatitude(String.valueOf(list.get(i).getLatitude()));
                data.setLongitude(String.valueOf(list.get(i).getLongitude()));
                data.setDistance(String.valueOf(list.get(i).getDistance()));
                data.setCheckListStatus(String.valueOf(list.get(i).getCheckListStatus()));
                data.setTeoBill(String.valueOf(list.get(i).getTEOBills()));
                data.setTeoFund(String.valueOf(list.get(i).getTeoFund()));
                data.setModuleName(moduleName);
                data.setStageFlag(list.get(i).getStageFlag());
                // Written once per row, so the session keeps the max difference bill of the last
                // row. For rows with 10 and then 20, "20" remains.
                new UserSession(context).setMax_Difference_Bill(String.valueOf(list.get(i).getMaxDifferenceBill()));
                dataList.add(data);
            }
        }
        new InProgressDataSaveTask(context, dataList, userId, schoolId, moduleName).execute(new Void[0]);
    }

    /**
     * Stores the dashboard project status values for a user. ProjectStatusSaveTask clears that
     * user's previous rows first.
     */
    public void insertProjectStatus(Context context, List<InProgressDataResponse.ProjectStatusData> list, String userId) {
        ArrayList<DashboardProjectStatus> statusList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DashboardProjectStatus status = new DashboardProjectStatus();
            status.setUserId(userId);
            status.setTypeId(list.get(i).getTypeId());
            status.setTypeName(list.get(i).getType());
            status.setValue(list.get(i).getValue());
            statusList.add(status);
        }
        new ProjectStatusSaveTask(context, statusList, userId).execute(new Void[0]);
    }

    /**
     * Expects at least seventeen entries, from schoolId at 0 to isGalleryImage at 16. moduleName
     * comes from the argument, and currentStage, remarks and stageFlag from indexes 13 to 15.
     */
    public boolean insertSavedPhotoDetails(Context context, ArrayList<String> list, String userId, String schoolId, String subCatId, String captureMode, String moduleName) {
        Photo_Details details = new Photo_Details();
        details.setSchoolId(list.get(0));
        details.setSchoolName(list.get(1));
        details.setDistrictName(list.get(2));
        details.setStage(list.get(3));
        details.setImage(list.get(4));
        details.setLatitude(list.get(5));
        details.setLongitude(list.get(6));
        details.setAccuracy(list.get(7));
        details.setCatId(list.get(8));
        details.setCatName(list.get(9));
        details.setSubCatId(list.get(10));
        details.setSubCatName(list.get(11));
        details.setType(list.get(12));
        details.setModuleName(moduleName);
        details.setCurrentStage(list.get(13));
        details.setRemarks(list.get(14));
        details.setStageFlag(list.get(15));
        details.setIsGalleryImage(list.get(16));
        // The task deletes earlier saved photos in two steps before inserting this one. userId,
        // schoolId and subCatId come from the arguments, not from the list.
        new PhotoDetailsSaveTask(context, details, userId, schoolId, subCatId, captureMode, moduleName).execute(new Void[0]);
        return true;
    }

    /**
     * Registers through app.api.RegistrationCallback, the wrapper for the nested
     * RegistrationCallback interface.
     */
    public void registrationRemote(RegistrationRequest request, RegistrationCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).register(request).enqueue(new app.api.RegistrationCallback(callback));
    }

    /**
     * Sends a multipart part and a RequestBody for work allotment registration, reporting through
     * RetrofitCallback.
     */
    public void submitAAPCWorkAllotmentRegistration(MultipartBody.Part part, RequestBody requestBody, WorkAllotmentRegSubmitCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitAAPCWorkAllotmentRegistration(part, requestBody).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Submits answers to the school damage questions through
     * SchoolDamageQuestionSubmissionCallback.
     */
    public void submitDynamicQuestionForDamagesInSchoolsDetails(SubmitDynamicQuestionForDamagesInSchoolsRequest request, DamagesInSchoolsSubmitCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSubmitDynamicQuestionForDamagesInSchoolsDetails(request).enqueue(new SchoolDamageQuestionSubmissionCallback(callback));
    }

    /**
     * Submits supplier IFP details through SupplierIfpSubmissionCallback.
     */
    public void submitSupplierIfpDetails(SupplierIFPSubmissionRequest request, SupplierIFPSubmissionCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitIFPDetails(request).enqueue(new SupplierIfpSubmissionCallback(callback));
    }

    /**
     * Uploads two PDF parts with a RequestBody; app.api.SupplierIfpPdfSubmissionCallback wraps the
     * nested interface of the same name.
     */
    public void submitSupplierIfpsPdfs(MultipartBody.Part firstPart, MultipartBody.Part secondPart, RequestBody requestBody, SupplierIfpPdfSubmissionCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).submitSupplierIfpPdfs(firstPart, secondPart, requestBody).enqueue(new app.api.SupplierIfpPdfSubmissionCallback(callback));
    }

    /**
     * Submits watchman details, although the ApiService method is named getWatchmanSubDetails.
     */
    public void submitWatchmanDetails(WatchmenSubmissionRequest request, WatchmenSubmissionCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getWatchmanSubDetails(request).enqueue(new app.api.WatchmenSubmissionCallback(callback));
    }

    /**
     * Submits IFP details. It uses the same caller interface as
     * submitHMIFPStatusConfirmationDetails but the IfpDetailsSubmissionRetryCallback wrapper.
     */
    public void submitifpDetails(SubmitIFPDetailsRequest request, HMIFPConfirmationStatusCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getSubmitIFPDetails(request).enqueue(new IfpDetailsSubmissionRetryCallback(callback));
    }

    /**
     * Fetches the work-wise list through RetrofitCallback. Its rows are what
     * saveWorkWiseListRemote caches.
     */
    public void workwiselistRemote(WorkWiseListRequest request, WorkWiseListCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).getWorks(request).enqueue(new RetrofitCallback<>(callback::onResponse, callback::onFailure));
    }

    /**
     * Submits a work list through app.api.WorkListSubmissionCallback.
     */
    public void workwisesubmissionRemote(WorkListSubmissionRequest request, WorkListSubmissionCallback callback) {
        RetrofitClientInstance.getInstance().create(ApiService.class).workSubmission(request).enqueue(new app.api.WorkListSubmissionCallback(callback));
    }

    public void submitInstallationStatusImageReport(MultipartBody.Part firstPart, MultipartBody.Part secondPart, RequestBody requestBody, InstallationStatusImageReportCallback installationStatusImageReportCallback) {
        ApiService apiService = RetrofitClientInstance.getInstance().create(ApiService.class);
    }

    /**
     * Caller-side contract for loginRemote. app.api.LoginCallback receives an instance and calls
     * onResponse or onFailure.
     */
    public interface LoginCallback {
        void onFailure(Throwable throwable);

        void onResponse(LoginResponse response);
    }

    /**
     * Caller-side contract for workwiselistRemote, bound into RetrofitCallback as two method
     * references.
     */
    public interface WorkWiseListCallback {
        void onFailure(Throwable throwable);

        void onResponse(WorkWiseListResponse response);
    }

    /**
     * Replaces the stored offline login details. Like the other static tasks here, it is a plain
     * AsyncTask, and execute on the default executor runs such tasks one at a time in the order
     * they were started.
     */
    public static final class UserDetailsSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public User_Details userDetails;

        public UserDetailsSaveTask(Context context, User_Details userDetails) {
            this.context = context;
            this.userDetails = userDetails;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            // delete() takes no key, so it is not limited to the username being saved; the insert
            // that follows adds the new row.
            DatabaseClient.getInstance(context).getAppDatabase().userDetailsDao().delete();
            DatabaseClient.getInstance(context).getAppDatabase().userDetailsDao().insert(userDetails);
            return null;
        }
    }

    /**
     * Stores the AAPC works list for a username, inserting one row at a time.
     */
    public static final class AapcWorksListSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String username;
        public List<AAPC_Works_List> worksList;

        public AapcWorksListSaveTask(Context context, String username, List<AAPC_Works_List> worksList) {
            this.context = context;
            this.username = username;
            this.worksList = worksList;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().aapcWorksListDao().delete(username);
            List<AAPC_Works_List> aapcWorksListDetails = DatabaseClient.getInstance(context).getAppDatabase()
                    .aapcWorksListDao().getAAPCWorksListDetails(username);
            // A work is skipped when a stored row has the same work code ignoring case, so "w12"
            // matches "W12". The stored list is read once before this loop, so duplicate codes
            // inside worksList itself are all inserted.
            for (int i = 0; i < worksList.size(); i++) {
                if (aapcWorksListDetails.size() != 0) {
                    // Insert only works whose code is not stored yet
                    boolean found = false;
                    for (int j = 0; j < aapcWorksListDetails.size(); j++) {
                        if (aapcWorksListDetails.get(j).getWorkCode().equalsIgnoreCase(worksList.get(i).getWorkCode())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        DatabaseClient.getInstance(context).getAppDatabase().aapcWorksListDao().insert(worksList.get(i));
                    }
                } else {
                    DatabaseClient.getInstance(context).getAppDatabase().aapcWorksListDao().insert(worksList.get(i));
                }
            }
            return null;
        }
    }

    /**
     * Stores the work-wise list for a username. Stored rows are turned into six-column String rows
     * only so that the work code at index 3 can be compared.
     */
    public static final class WorkWiseListSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String username;
        public String udisecode;
        public List<Works_List_Master> worksList;

        public WorkWiseListSaveTask(Context context, String username, String udisecode, List<Works_List_Master> worksList) {
            this.context = context;
            this.username = username;
            this.udisecode = udisecode;
            this.worksList = worksList;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().worksListDao().delete(username);
            ArrayList<ArrayList<String>> storedList = new ArrayList<>();
            List<Works_List_Master> workListDetails = DatabaseClient.getInstance(context).getAppDatabase().worksListDao()
                    .getWorkListDetails(username, udisecode);
            for (int i = 0; i < workListDetails.size(); i++) {
                ArrayList<String> row = new ArrayList<>();
                row.add(workListDetails.get(i).getUsername());
                row.add(workListDetails.get(i).getUdisecode());
                row.add(workListDetails.get(i).getImageStatus());
                row.add(workListDetails.get(i).getWorkCode());
                row.add(workListDetails.get(i).getWorkType());
                row.add(workListDetails.get(i).getWorkName());
                storedList.add(row);
            }
            // Same rule as the AAPC task: case-insensitive match on work code against the list
            // read before the loop, with no check among the incoming works themselves.
            for (int i = 0; i < worksList.size(); i++) {
                if (storedList.size() != 0) {
                    // Insert only works whose code (index 3) is not stored yet
                    boolean found = false;
                    for (int j = 0; j < storedList.size(); j++) {
                        if (storedList.get(j).get(3).equalsIgnoreCase(worksList.get(i).getWorkCode())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        DatabaseClient.getInstance(context).getAppDatabase().worksListDao().insert(worksList.get(i));
                    }
                } else {
                    DatabaseClient.getInstance(context).getAppDatabase().worksListDao().insert(worksList.get(i));
                }
            }
            return null;
        }
    }

    /**
     * Three steps in order: set the work's imageStatus in the AAPC works list, delete the user's
     * saved details for workId, then bulk-insert the new details. An empty list leaves the work
     * with no saved details but with the new status.
     */
    public static final class AapcSavedDetailsSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String username;
        public String workId;
        public List<AAPCWorksSavedDetails> savedDetails;
        public String imageStatus;

        public AapcSavedDetailsSaveTask(Context context, String username, String workId, List<AAPCWorksSavedDetails> savedDetails, String imageStatus) {
            this.context = context;
            this.username = username;
            this.workId = workId;
            this.savedDetails = savedDetails;
            this.imageStatus = imageStatus;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().aapcWorksListDao().updateImageStatus(username, workId, imageStatus);
            DatabaseClient.getInstance(context).getAppDatabase().aapcWorksSavedDetailsDao().delete(username, workId);
            DatabaseClient.getInstance(context).getAppDatabase().aapcWorksSavedDetailsDao().insert(savedDetails);
            return null;
        }
    }

    /**
     * Same three steps as AapcSavedDetailsSaveTask, applied to the worksList and workSubmission
     * tables.
     */
    public static final class WorkSubmissionSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String username;
        public String workId;
        public List<WorkSubmission> submissions;
        public String imageStatus;

        public WorkSubmissionSaveTask(Context context, String username, String workId, List<WorkSubmission> submissions, String imageStatus) {
            this.context = context;
            this.username = username;
            this.workId = workId;
            this.submissions = submissions;
            this.imageStatus = imageStatus;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().worksListDao().updateImageStatus(username, workId, imageStatus);
            DatabaseClient.getInstance(context).getAppDatabase().workSubmissionDao().delete(username, workId);
            DatabaseClient.getInstance(context).getAppDatabase().workSubmissionDao().insert(submissions);
            return null;
        }
    }

    public interface AAPCWorkSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCWorkSubmissionResponse response);
    }

    public interface WorkListSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(WorkListSubmissionResponse response);
    }

    public interface BankNameCallback {
        void onFailure(Throwable throwable);

        void onResponse(BankNameResponse response);
    }

    public interface RegistrationCallback {
        void onFailure(Throwable throwable);

        void onResponse(RegistrationResponse response);
    }

    /**
     * Replaces a user's in-progress rows for one module. The delete is keyed by userId and
     * moduleName, then each row is inserted on its own.
     */
    public static final class InProgressDataSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String userId;
        public List<InProgress_Data> dataList;
        public String moduleName;

        public InProgressDataSaveTask(Context context, List<InProgress_Data> dataList, String userId, String schoolId, String moduleName) {
            this.context = context;
            this.userId = userId;
            this.dataList = dataList;
            this.moduleName = moduleName;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().deleteInProgress(userId, moduleName);
            for (int i = 0; i < dataList.size(); i++) {
                DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().insertInProgress(dataList.get(i));
            }
            return null;
        }
    }

    /**
     * Clears a user's dashboard project status rows and inserts the new ones one by one.
     */
    public static final class ProjectStatusSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String userId;
        public List<DashboardProjectStatus> statusList;

        public ProjectStatusSaveTask(Context context, List<DashboardProjectStatus> statusList, String userId) {
            this.context = context;
            this.userId = userId;
            this.statusList = statusList;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().dashboardProjectStatusDao().deleteProjectStatus(userId);
            for (int i = 0; i < statusList.size(); i++) {
                DatabaseClient.getInstance(context).getAppDatabase().dashboardProjectStatusDao()
                        .insertProjectStatus(statusList.get(i));
            }
            return null;
        }
    }

    /**
     * Clears a user's dashboard component status rows and inserts the new ones one by one.
     */
    public static final class ComponentStatusSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String userId;
        public List<DashboardComponentStatus> statusList;

        public ComponentStatusSaveTask(Context context, List<DashboardComponentStatus> statusList, String userId) {
            this.context = context;
            this.userId = userId;
            this.statusList = statusList;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().dashboardComponentStatusDao().deleteComponentStatus(userId);
            for (int i = 0; i < statusList.size(); i++) {
                DatabaseClient.getInstance(context).getAppDatabase().dashboardComponentStatusDao()
                        .insertComponentStatus(statusList.get(i));
            }
            return null;
        }
    }

    /**
     * Keyed by userId: deleteMaterialCat removes that user's stored categories before the
     * Work_Details rows are inserted.
     */
    public static final class MaterialBillCatsSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String userId;
        public List<Work_Details> workDetails;

        public MaterialBillCatsSaveTask(Context context, List<Work_Details> workDetails, String userId, String schoolId) {
            this.context = context;
            this.userId = userId;
            this.workDetails = workDetails;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().deleteMaterialCat(userId);
            for (int i = 0; i < workDetails.size(); i++) {
                DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().insertWorks(workDetails.get(i));
            }
            return null;
        }
    }

    /**
     * Keyed by schoolId: deleteMaterials clears that school's materials before the new rows, with
     * zeroed quantity, rate and amount, are inserted.
     */
    public static final class MaterialsSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String schoolId;
        public List<Material_Details> materials;

        public MaterialsSaveTask(Context context, List<Material_Details> materials, String userId, String schoolId) {
            this.context = context;
            this.schoolId = schoolId;
            this.materials = materials;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().deleteMaterials(schoolId);
            for (int i = 0; i < materials.size(); i++) {
                DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().insertMaterials(materials.get(i));
            }
            return null;
        }
    }

    /**
     * Saves one captured photo after clearing earlier saved rows. The first delete is keyed by
     * user, school, subcategory and module; the second depends on captureMode.
     */
    public static final class PhotoDetailsSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String userId;
        public String schoolId;
        public String subCatId;
        public Photo_Details photoDetails;
        public String captureMode;
        public String moduleName;

        public PhotoDetailsSaveTask(Context context, Photo_Details photoDetails, String userId, String schoolId, String subCatId, String captureMode, String moduleName) {
            this.context = context;
            this.userId = userId;
            this.schoolId = schoolId;
            this.subCatId = subCatId;
            this.photoDetails = photoDetails;
            this.captureMode = captureMode;
            this.moduleName = moduleName;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().deleteFEsaveddetails1(userId, schoolId, subCatId, moduleName);
            // Compared ignoring case, so "NEW" also takes the deleteFEsaveddetails3 path. Any
            // other value uses deleteFEsaveddetails4, and a null captureMode throws
            // NullPointerException before the insert.
            if (captureMode.equalsIgnoreCase("new")) {
                DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().deleteFEsaveddetails3(userId, schoolId, moduleName);
            } else {
                DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().deleteFEsaveddetails4(userId, schoolId, moduleName);
            }
            // The insert runs only after both deletes, so the new photo is never removed by them.
            DatabaseClient.getInstance(context).getAppDatabase().inProgressDataDao().insertPhoto(photoDetails);
            return null;
        }
    }

    /**
     * Caller-side contract for submitPhotoDetails, bound into RetrofitCallback as method
     * references.
     */
    public interface PhotoSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(PhotoSubmitResponse response);
    }

    public interface CaptureVoucherSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(CaptureVoucherSubmitResponse response);
    }

    public interface InProgressDataCallback {
        void onFailure(Throwable throwable);

        void onResponse(InProgressDataResponse response);
    }

    public interface MGNREGSInProgressCallback {
        void onFailure(Throwable throwable);

        void onResponse(MGNREGSInProgressResponse response);
    }

    public interface MandalsSchoolsCallback {
        void onFailure(Throwable throwable);

        void onResponse(MBookGetMandalsResponse response);
    }

    public interface MBookWorksCallback {
        void onFailure(Throwable throwable);

        void onResponse(MBookGetWorksResponse response);
    }

    public interface MBookTasksCallback {
        void onFailure(Throwable throwable);

        void onResponse(MBookGetTasksResponse response);
    }

    public interface MBookSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(MBookSubmissionResponse response);
    }

    public interface SecretQuestionCallback {
        void onFailure(Throwable throwable);

        void onResponse(SecretQuestionResponse response);
    }

    public interface ForgetPwdSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(ForgetPwdSubmissionResponse response);
    }

    public interface WatchmenSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(WatchmenSubmissionResponse response);
    }

    public interface WatchmanDataCallback {
        void onFailure(Throwable throwable);

        void onResponse(WatchmanDataResponse response);
    }

    public interface DualDeskDataCallback {
        void onFailure(Throwable throwable);

        void onResponse(DualDeskDataResponse response);
    }

    public interface DualDeskSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(DualDeskSubmissionResponse response);
    }

    public interface CementReceivedCallback {
        void onFailure(Throwable throwable);

        void onResponse(CementReceivedFetchResponse response);
    }

    public interface CementSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(CementDetailsSubmissionResponse response);
    }

    public interface SanctionedWorksCallback {
        void onFailure(Throwable throwable);

        void onResponse(SanctionedWorksResponse response);
    }

    public interface SanctionedWorksSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(SanctionedWorksSubmissionResponse response);
    }

    public interface RaiseComplaintCallback {
        void onFailure(Throwable throwable);

        void onResponse(SubmitRaiseComplaintResponse response);
    }

    public interface IFPItemsCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetIFPItemsResponse response);
    }

    public interface ComplaintDataCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetComplaintDataResponse response);
    }

    public interface StatusTypeListCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetStatusTypeListResponse response);
    }

    public interface IFPDetailsCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetIFPDetailsResponse response);
    }

    public interface CloseComplaintCallback {
        void onFailure(Throwable throwable);

        void onResponse(SubmitCloseComplaintResponse response);
    }

    /**
     * Shares its response type with CloseComplaintCallback, so one handler class can implement
     * both.
     */
    public interface ReopenFinalCloseComplaintCallback {
        void onFailure(Throwable throwable);

        void onResponse(SubmitCloseComplaintResponse response);
    }

    public interface CPMInvoiceConfirmCallback {
        void onFailure(Throwable throwable);

        void onResponse(CPMInvoiceConfirResponse response);
    }

    public interface CPMInvoiceDetailsCallback {
        void onFailure(Throwable throwable);

        void onResponse(CPMInvoiceDetailsResponse response);
    }

    public interface InvoicePdfUploadCallback {
        void onFailure(Throwable throwable);

        void onResponse(InvoicePdfUploadResponse response);
    }

    public interface InvoiceDataSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(InvoiceDataSubissionResponse response);
    }

    public interface CaptchaCallback {
        void onFailure(Throwable throwable);

        void onResponse(CaptchaResponse response);
    }

    public interface LogoutCallback {
        void onFailure(Throwable throwable);

        void onResponse(LogoutResponse response);
    }

    public interface IFPResponseCallback {
        void onFailure(Throwable throwable);

        void onResponse(IFPResponse response);
    }

    public interface HMIFPItemsConfirmationStatusCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetHMIFPItemsConfirmationStatusResponse response);
    }

    public interface LsmGetItemListCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetItemListResponse response);
    }

    public interface DamagesInSchoolItemListCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetItemListDamagesInSchoolsResponse response);
    }

    public interface LmsDynamicQuestionsCallback {
        void onFailure(Throwable throwable);

        void onResponse(LMSAPPInstallationStatusDynamicQuestionsResponse response);
    }

    public interface DamagesInSchoolsDynamicQuestionCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetDamagesInSchoolsDynamicQuestionResponse response);
    }

    public interface LsmDynamicQuestionsConfirmationCallback {
        void onFailure(Throwable throwable);

        void onResponse(LMSAppInstallationConfirmationStatusResponse response);
    }

    /**
     * Used by both submitHMIFPStatusConfirmationDetails and submitifpDetails, so implementations
     * get SubmitIFPDetailsResponse from either call.
     */
    public interface HMIFPConfirmationStatusCallback {
        void onFailure(Throwable throwable);

        void onResponse(SubmitIFPDetailsResponse response);
    }

    public interface DamagesInSchoolsSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(SubmitDamageSchoolDynamicQuestionResponse response);
    }

    public interface AapcCommitteeRegCallback {
        void onFailure(Throwable throwable);

        void onResponse(AapcCommitteeRegResponse response);
    }

    /**
     * Third interface here whose onResponse takes AapcCommitteeRegSubResponse, along with
     * AapcCommitteeRegSubmissionCallback and AapcCommitteeRegSubmissionCallbackTwo.
     */
    public interface CommitteeRegSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(AapcCommitteeRegSubResponse response);
    }

    public interface AAPCAccRegSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCAccRegSubmissionResponse response);
    }

    public interface CivilExpenditureDetailsCallback {
        void onFailure(Throwable throwable);

        void onResponse(GetMiveVexExpenditureDetailsResponse response);
    }

    /**
     * Answers with CommonResponse, the same type as CommonSubmitCallback and HmSubmitCallback.
     */
    public interface CivilExpenditureSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(CommonResponse response);
    }

    public interface WorkAllotmentRegCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCWorkAllotmentRegResponse response);
    }

    public interface WorkAllotmentRegSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCWorkAllotmentRegSubResponse response);
    }

    public interface BillsVouchersFetchCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCBillsVouchersFetchingResponse response);
    }

    public interface AAPCBillsVoucherSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCBillsVoucherSubmissionResponse response);
    }

    /**
     * Its response type comes from the ViewModel package rather than the Model package used by the
     * other callbacks.
     */
    public interface InProgressWorkImageCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCInProgressWorkImageResponse response);
    }

    /**
     * Despite its name, it is the callback for submitAAPCInProgressWorkImageDetails.
     */
    public interface AapcCommitteeRegSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(AapcCommitteeRegSubResponse response);
    }

    public interface AAPCWorksCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCWorksResponse response);
    }

    /**
     * Used only by submitAAPCSchoolReadinessDetails.
     */
    public interface AapcCommitteeRegSubmissionCallbackTwo {
        void onFailure(Throwable throwable);

        void onResponse(AapcCommitteeRegSubResponse response);
    }

    public interface SchoolReadinessFetchCallback {
        void onFailure(Throwable throwable);

        void onResponse(AAPCSchoolReadinessFetchingRes response);
    }

    public interface SupplierDistrictsCallback {
        void onFailure(Throwable throwable);

        void onResponse(SupplierDistrictsResponse response);
    }

    public interface SupplierIFPDetailsCallback {
        void onFailure(Throwable throwable);

        void onResponse(SupplierIFPDetailsResponse response);
    }

    public interface SupplierIfpPdfSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(SupplierIfpPdfSubmissionResponse response);
    }

    public interface SupplierIFPSubmissionCallback {
        void onFailure(Throwable throwable);

        void onResponse(SupplierIFPSubmissionResponse response);
    }

    /**
     * Shared by four submission methods, each with a different wrapper class but the same
     * CommonResponse.
     */
    public interface CommonSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(CommonResponse response);
    }

    /**
     * Shared by submitUploadedFilesDetails and uploadPhotoOfDamagesSchoolDueToHeavyRainReport.
     */
    public interface UploadedFilesCallback {
        void onFailure(Throwable throwable);

        void onResponse(ImagePdfUploadResponse response);
    }

    public interface ResetPasswordFetchCallback {
        void onFailure(Throwable throwable);

        void onResponse(ResetPswrdFetchingResponse response);
    }

    public interface HmSubmitCallback {
        void onFailure(Throwable throwable);

        void onResponse(CommonResponse response);
    }

    /**
     * Same ImagePdfUploadResponse as UploadedFilesCallback; it is the parameter type of
     * submitInstallationStatusImageReport.
     */
    public interface InstallationStatusImageReportCallback {
        void onFailure(Throwable throwable);

        void onResponse(ImagePdfUploadResponse response);
    }
}
