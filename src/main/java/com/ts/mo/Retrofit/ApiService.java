/*
 * Declares the Retrofit contract the app uses to reach its backend: each method becomes one HTTP
 * POST to a path relative to the base URL of the Retrofit instance that builds the proxy. Most
 * methods post a request object, serialized by the converter registered on that instance, to the
 * single ValidateFEDetails path. Those methods differ only in body and reply type, so on the wire
 * the body's content alone separates one operation from another. A handful of multipart methods
 * send file parts next to a "data" part, and one carries all its identifiers in the URL path.
 * Every method returns an unexecuted Call, and nothing is sent until the caller runs execute() or
 * enqueue() on it.
 */
package com.ts.mo.Retrofit;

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
import com.ts.mo.Model.CementDetailsSubmissionRequest;
import com.ts.mo.Model.CementDetailsSubmissionResponse;
import com.ts.mo.Model.CementReceivedFetchRequest;
import com.ts.mo.Model.CementReceivedFetchResponse;
import com.ts.mo.Model.CommonResponse;
import com.ts.mo.Model.DualDeskDataRequest;
import com.ts.mo.Model.DualDeskDataResponse;
import com.ts.mo.Model.DualDeskSubmissionRequest;
import com.ts.mo.Model.DualDeskSubmissionResponse;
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
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionRequest;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsRequest;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDamageSchoolDynamicQuestionResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDynamicQuestionForDamagesInSchoolsRequest;
import com.ts.mo.Model.getCivilWorkExpenditure.GetMiveVexExpenditureDetailsRequest;
import com.ts.mo.Model.getCivilWorkExpenditure.GetMiveVexExpenditureDetailsResponse;
import com.ts.mo.Model.getCivilWorkExpenditure.SubmitGetMiveVexExpenditureDetailsRequest;
import com.ts.mo.ViewModel.AAPCInProgressWorkImageResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * register, login and logout share the same method and URL, so only the fields set in the
     * request object tell the server which of the three is meant. A null body argument makes
     * Retrofit throw IllegalArgumentException while building the request, before anything is sent.
     */
    @POST("ValidateFEDetails")
    Call<RegistrationResponse> register(@Body RegistrationRequest confirmRegRequest);

    /**
     * The returned Call can run only once: a second execute() or enqueue() on it throws
     * IllegalStateException. A retry after a failed login needs clone() or a fresh call to this
     * method.
     */
    @POST("ValidateFEDetails")
    Call<LoginResponse> login(@Body LoginRequest confirmRegRequest);

    /**
     * The reply is parsed into LogoutResponse because of the declared generic type, not because of
     * anything the server marks in its answer.
     */
    @POST("ValidateFEDetails")
    Call<LogoutResponse> logout(@Body LogoutRequest confirmRegRequest);


    /**
     * The shape of SecretQuestionRequest, as the registered converter reads it, is the wire format
     * for this request, so renaming its fields changes what the server receives.
     */
    @POST("ValidateFEDetails")
    Call<SecretQuestionResponse> getQueResponseDetails(@Body SecretQuestionRequest secretQuestionRequest);

    @POST("ValidateFEDetails")
    Call<IFPResponse> getIFPResponseDetails(@Body IFPRequest ifpRequest);

    /**
     * Fetches in-progress data; the matching photo and MBook submissions further down use their
     * own request types on the same path.
     */
    @POST("ValidateFEDetails")
    Call<InProgressDataResponse> getInProgressDetails(@Body InProgressDataRequest inProgressRequest);


    /**
     * getDualDeskDetails fetches data and getDeskSubmissionDetails sends it back; both post to the
     * same path with different body types.
     */
    @POST("ValidateFEDetails")
    Call<DualDeskDataResponse> getDualDeskDetails(@Body DualDeskDataRequest dualDeskDataRequest);


    @POST("ValidateFEDetails")
    Call<DualDeskSubmissionResponse> getDeskSubmissionDetails(@Body DualDeskSubmissionRequest dualDeskSubmissionRequest);


    /**
     * Watchman data is read here and submitted through getWatchmanSubDetails below, despite the
     * "get" prefix on both names.
     */
    @POST("ValidateFEDetails")
    Call<WatchmanDataResponse> getWatchmanDetails(@Body WatchmanDataRequest watchmanDataRequest);

    @POST("ValidateFEDetails")
    Call<WatchmenSubmissionResponse> getWatchmanSubDetails(@Body WatchmenSubmissionRequest watchmenSubmissionRequest);

    /**
     * getCaptcha uses the same path as login, so a captcha request and a login request are told
     * apart only by their bodies.
     */
    @POST("ValidateFEDetails")
    Call<CaptchaResponse> getCaptcha(@Body CaptchaRequest confirmRegRequest);

    /**
     * Sends invoice fields as a plain body; no file is attached to this call.
     */
    @POST("ValidateFEDetails")
    Call<InvoiceDataSubissionResponse> hitInvoiceDataSubmission(@Body InvoiceDataSubmissionRequest invoiceDataSubmissionRequest);


    @Multipart
    @POST("UploadPPdfFile/{User_Name}/{Version}/{Module}/{SCH_Phase}/{Work_Id}/{Invoice_Id}/{Document}")
    Call<InvoicePdfUploadResponse> uploadPdfFile(@Path("User_Name") String userName,
                                                 @Path("Version") String version,
                                                 @Path("Module") String module,
                                                 @Path("SCH_Phase") String SCH_Phase,
                                                 @Path("Work_Id") String work_Id,
                                                 @Path("Invoice_Id") String invoice_Id,
                                                 @Path("Document") String documentCode,
                                                 @Part MultipartBody.Part uploadProgress);


    /**
     * Voucher capture details go as a plain body; file uploads for vouchers use the multipart
     * methods instead.
     */
    @POST("ValidateFEDetails")
    Call<CaptureVoucherSubmitResponse> submitCaptureVDetails(@Body CaptureVoucherSubmitRequest captureVoucherRequest);

    @POST("ValidateFEDetails")
    Call<BankNameResponse> getBankName(@Body BankNameRequest bankNameRequest);

    /**
     * The parameter is a WorkListSubmissionRequest even though it is named after a response; only
     * its type matters to Retrofit.
     */
    @POST("ValidateFEDetails")
    Call<WorkListSubmissionResponse> workSubmission(@Body WorkListSubmissionRequest workSubmissionResponse);

    @POST("ValidateFEDetails")
    Call<WorkWiseListResponse> getWorks(@Body WorkWiseListRequest workWiseListRequest);

    /**
     * getSanctionedWorksList and submitSanctionedWorks use different request types on one path, so
     * only the body decides whether the server lists or stores works.
     */
    @POST("ValidateFEDetails")
    Call<SanctionedWorksResponse> getSanctionedWorksList(@Body SanctionedWorksRequest sanctionedWorksRequest);

    @POST("ValidateFEDetails")
    Call<SanctionedWorksSubmissionResponse> submitSanctionedWorks(@Body SanctionedWorksSubmissionRequest sanctionedWorksSubmissionRequest);


    /**
     * mBookSubmission sends MBook entries, while getWorksDetails, getMBookProgressTaskDetails and
     * getMandalSchholsDetails read the lists that entry screens can draw on.
     */
    @POST("ValidateFEDetails")
    Call<MBookSubmissionResponse> mBookSubmission(@Body MBookSubmissionRequest mBookSubmissionRequest);

    @POST("ValidateFEDetails")
    Call<MBookGetWorksResponse> getWorksDetails(@Body MBookGetWorksRequest mBookGetWorksRequest);


    /**
     * Photo details go as a serialized body here, not as multipart, so any image content must
     * already be inside PhotoSubmitRequest.
     */
    @POST("ValidateFEDetails")
    Call<PhotoSubmitResponse> submitPhotoDetails(@Body PhotoSubmitRequest photoSubmitRequest);

    @POST("ValidateFEDetails")
    Call<MBookGetTasksResponse> getMBookProgressTaskDetails(@Body MBookGetTasksRequest mBookProgressTasks);

    @POST("ValidateFEDetails")
    Call<MBookGetMandalsResponse> getMandalSchholsDetails(@Body MBookGetMandalsRequest mBookProgressTasks);

    /**
     * Forgot-password data uses the shared path; the reset flow has its own fetch and submit pair
     * further down.
     */
    @POST("ValidateFEDetails")
    Call<ForgetPwdSubmissionResponse> getForgetPwdDetails(@Body ForgetPwdSubmissionRequest forgetPwdSubmissionRequest);


    @POST("ValidateFEDetails")
    Call<MGNREGSInProgressResponse> getMGNREGSDetails(@Body MGNREGSInProgressRequest mgnregsInProgressResponse);

    /**
     * getSupplierIFPDetails and getSupplierDistrictsDetails fetch supplier data, and
     * submitIFPDetails posts the supplier's entries back on the same path.
     */
    @POST("ValidateFEDetails")
    Call<SupplierIFPDetailsResponse> getSupplierIFPDetails(@Body SupplierIFPDetailsRequest ifpRequest);

    @POST("ValidateFEDetails")
    Call<SupplierDistrictsResponse> getSupplierDistrictsDetails(@Body SupplierDistrictsRequest districtsRequest);

    @POST("ValidateFEDetails")
    Call<SupplierIFPSubmissionResponse> submitIFPDetails(@Body SupplierIFPSubmissionRequest districtsRequest);

    /**
     * Parts are added in parameter order: filePart1, filePart2, then a part named "data" that
     * keeps the given RequestBody and its content type unchanged. A null argument for any of the
     * three is left out of the body, and if all three are null OkHttp throws IllegalStateException
     * because a multipart body needs at least one part.
     */
    @Multipart
    @POST("IFPdeliveryFilesUpload")
    Call<SupplierIfpPdfSubmissionResponse> submitSupplierIfpPdfs(@Part MultipartBody.Part filePart1, @Part MultipartBody.Part filePart2, @Part("data") RequestBody data);


    @POST("ValidateFEDetails")
    Call<AapcCommitteeRegResponse> getSubmittedRegistrationDetails(@Body AapcCommiteeRegRequest aapcCommiteeRegRequest);

    /**
     * submitRegistrationDetails, submitAAPCWorkImageDetails and submitAAPCSchoolReadinessData all
     * parse into AapcCommitteeRegSubResponse. A change to that class therefore affects all three
     * submissions at once.
     */
    @POST("ValidateFEDetails")
    Call<AapcCommitteeRegSubResponse> submitRegistrationDetails(@Body AapcCommitteeRegSubRequest apcCommitteeRegSubRequest);

    @POST("ValidateFEDetails")
    Call<AapcCommitteeRegSubResponse> submitAAPCWorkImageDetails(@Body AAPCInprogressWorkSubRequest apcInprogressWorkImageRequest);


    /**
     * Fetches the works list for AAPC; the image details for one work come from
     * fetchAAPCWorkImageDetails below.
     */
    @POST("ValidateFEDetails")
    Call<AAPCWorksResponse> fetchAAPCWorksDetails(@Body AAPCInProgressWorksRequest aapcInprogressWorkResponse);


    /**
     * This reply type is imported from the ViewModel package, unlike the other reply types here,
     * which come from Model.
     */
    @POST("ValidateFEDetails")
    Call<AAPCInProgressWorkImageResponse> fetchAAPCWorkImageDetails(@Body AAPCInprogressWorkImageRequest aapcInprogressWorkImageRequest);


    @POST("ValidateFEDetails")
    Call<AAPCAccRegSubmissionResponse> submitAAPCAccRegData(@Body AAPCAccRegSubmissionRequest aapcAccRegSubmissionRequest);

    /**
     * Allotment details are read through the shared path, but the allotment registration itself is
     * submitted as multipart via submitAAPCWorkAllotmentRegistration.
     */
    @POST("ValidateFEDetails")
    Call<AAPCWorkAllotmentRegResponse> getAAPCWorkAllotmentDetails(@Body AAPCWorkAllotmentRegRequest apcWorkAllotmentRegRequest);

    /**
     * Sends one file part, then a part named "data", to WorkAllotmentSubmit. A null file part is
     * dropped, so the request still goes out with only the data part.
     */
    @Multipart
    @POST("WorkAllotmentSubmit")
    Call<AAPCWorkAllotmentRegSubResponse> submitAAPCWorkAllotmentRegistration(@Part MultipartBody.Part filePart, @Part("data") RequestBody data);


    /**
     * School readiness data is fetched here and submitted through submitAAPCSchoolReadinessData,
     * with both calls on the same path.
     */
    @POST("ValidateFEDetails")
    Call<AAPCSchoolReadinessFetchingRes> fetchAAPCSchoolReadinessData(@Body AAPCSchoolReadinessFetchingReq apcSchoolReadinesReq);

    @POST("ValidateFEDetails")
    Call<AapcCommitteeRegSubResponse> submitAAPCSchoolReadinessData(@Body AAPCSchoolReadinessSubmissionReq apcSchoolReadinesReq);


    @POST("ValidateFEDetails")
    Call<AAPCWorkSubmissionResponse> submitAAPCWorks(@Body AAPCWorksSubmissionRequest apcWorksSubmissionRequest);


    /**
     * Bills and vouchers are read as a plain body, while saving them goes through the multipart
     * VoucherBillDetails call below.
     */
    @POST("ValidateFEDetails")
    Call<AAPCBillsVouchersFetchingResponse> getAAPCVoucherBillsData(@Body AAPCBillsVouchersFetchingRequest apcBillsVouchersFetchingRequest);

    /**
     * Up to three files and a "data" part go to VoucherBillDetails in parameter order. Null file
     * parts are skipped, so a caller with fewer than three files can pass null for the rest.
     */
    @Multipart
    @POST("VoucherBillDetails")
    Call<AAPCBillsVoucherSubmissionResponse> submitAAPCBillsVouchersDetails(@Part MultipartBody.Part filePart1, @Part MultipartBody.Part filePart2, @Part MultipartBody.Part filePart3, @Part("data") RequestBody data);


    @POST("ValidateFEDetails")
    Call<ResetPswrdFetchingResponse> fetchResetPasswordDetails(@Body ResetPswrdFetchingRequest resetPswrdFetchingRequest);

    /**
     * CommonResponse is the reply type for several unrelated submit methods, so its fields must
     * suit the reset-password, expenditure, HM, installation and LMS replies alike.
     */
    @POST("ValidateFEDetails")
    Call<CommonResponse> submitResetPswrdDetails(@Body ResetPswrdSubmissionRequest resetPswrdSubRequest);


    //    MULTIPART FILE UPLOAD API CALL

    // The whole multipart body is sent as the request body.
    @POST("UploadLMSPdfImage")
    Call<ImagePdfUploadResponse> uploadFilesMultipartRequest(@Body MultipartBody request);

    /**
     * Cement details are submitted here and the received cement is read back through
     * getCementDetails, each with its own request type.
     */
    @POST("ValidateFEDetails")
    Call<CementDetailsSubmissionResponse> submitCementDetails(@Body CementDetailsSubmissionRequest cementDetailsSubmissionRequest);


    @POST("ValidateFEDetails")
    Call<CementReceivedFetchResponse> getCementDetails(@Body CementReceivedFetchRequest cementReceivedFetchRequest);

    /**
     * The submit and fetch methods for the MiveVex expenditure item list use separate request
     * classes, and the submit result comes back as the shared CommonResponse.
     */
    @POST("ValidateFEDetails")
    Call<CommonResponse> submitMiveVexExpenditureItemListDetails(@Body SubmitGetMiveVexExpenditureDetailsRequest submitGetMiveVexExpenditureDetailsRequest);

    @POST("ValidateFEDetails")
    Call<GetMiveVexExpenditureDetailsResponse> fetchMiveVexExpenditureItemListDetails(@Body GetMiveVexExpenditureDetailsRequest getMiveVexExpenditureDetailsRequest);


    /**
     * getCPMInvoiceMaterialsDetials and getCPMInvoiceDetials take different request types but post
     * to the same path, so only the body selects materials or confirmation data.
     */
    @POST("ValidateFEDetails")
    Call<CPMInvoiceDetailsResponse> getCPMInvoiceMaterialsDetials(@Body CPMInvoiceDetailsRequest getCPMInvoiceDetailsRequest);
    @POST("ValidateFEDetails")
    Call<CPMInvoiceConfirResponse> getCPMInvoiceDetials(@Body CPMInvoiceConfirRequest getCPMInvoiceDetailsRequest);


    /**
     * This method and getStatusTypeResponse take the same GetComplaintDataRequest on the same
     * path. Only the values put into the request decide whether the server answers with complaint
     * data or a status-type list.
     */
    @POST("ValidateFEDetails")
    Call<GetComplaintDataResponse> getComplaintDataResponse(@Body GetComplaintDataRequest getComplaintDataRequest);

    @POST("ValidateFEDetails")
    Call<SubmitRaiseComplaintResponse> submitRaiseComplaint(@Body SubmitRaiseComplaintRequest submitRaiseComplaintRequest);

    /**
     * Closing and final close or reopen use different request types but parse into the same
     * SubmitCloseComplaintResponse.
     */
    @POST("ValidateFEDetails")
    Call<SubmitCloseComplaintResponse> submitClosedComplaintResponse(@Body SubmitCloseComplaintRequest submitCloseComplaintRequest);
    @POST("ValidateFEDetails")
    Call<SubmitCloseComplaintResponse> submitFinalClosedReopenComplaintResponse(@Body SubmitReopenFinalCloseComplaintDataRequest submitCloseComplaintRequest);


    /**
     * HM details are posted as a plain body and answered with the shared CommonResponse.
     */
    @POST("ValidateFEDetails")
    Call<CommonResponse> submitHMDetails(@Body SubmitHMDetailsRequest submitHMDetailsRequest);

    @POST("ValidateFEDetails")
    Call<GetStatusTypeListResponse> getStatusTypeResponse(@Body GetComplaintDataRequest getComplaintDataRequest);


    /**
     * The dynamic questions and the item list for damaged schools are fetched separately, and the
     * answers go back through getSubmitDynamicQuestionForDamagesInSchoolsDetails.
     */
    @POST("ValidateFEDetails")
    Call<GetDamagesInSchoolsDynamicQuestionResponse> getDamagesInSchoolDynamicQuestionResponseDetails(@Body GetDamagesInSchoolsDynamicQuestionRequest getDamagesInSchoolsDynamicQuestionRequest);

    @POST("ValidateFEDetails")
    Call<GetItemListDamagesInSchoolsResponse> getItemListDamagesInSchoolsResponseDetails(@Body GetItemListDamagesInSchoolsRequest getDamagesInSchoolsItemListRequest);

    /**
     * Sends one file part and then the "data" part to SubmitPdfs. If filePart1 is null, only the
     * data part is sent.
     */
    @Multipart
    @POST("SubmitPdfs")
    Call<CommonResponse> submitInstallationStatusReport(@Part MultipartBody.Part filePart1, @Part("data") RequestBody data);

    /**
     * Same endpoint and part layout as submitInstallationStatusReport, so callers get the same
     * request from either method.
     */
    @Multipart
    @POST("SubmitPdfs")
    Call<CommonResponse> submitInstallationStatusReport1(@Part MultipartBody.Part filePart1,@Part("data") RequestBody data);

    /**
     * HM confirmation data is read here, and getHMSubmitIFPConfirmationStatus sends the HM's
     * decision back on the same path.
     */
    @POST("ValidateFEDetails")
    Call<GetHMIFPItemsConfirmationStatusResponse> getHMIFPResponseDetails(@Body GetHMIFPItemsDeliveryConfirmationStatusRequest getHMIFPItemsDeliveryConfirmationStatusRequest);

    @POST("ValidateFEDetails")
    Call<GetIFPItemsResponse> getIFPItemResponse(@Body GetIFPItemsRequest getIFPItemsRequest);

    @POST("ValidateFEDetails")
    Call<GetIFPDetailsResponse> getIFPDetails(@Body GetIFPDetailsRequest getIFPDetailsRequest);

    /**
     * getSubmitIFPDetails and getHMSubmitIFPConfirmationStatus both parse into
     * SubmitIFPDetailsResponse, so changes to it affect both flows.
     */
    @POST("ValidateFEDetails")
    Call<SubmitIFPDetailsResponse> getSubmitIFPDetails(@Body SubmitIFPDetailsRequest submitIFPDetailsRequest);

    @POST("ValidateFEDetails")
    Call<SubmitIFPDetailsResponse> getHMSubmitIFPConfirmationStatus(@Body SubmitHMIFPConfirmationStatusRequest submitHMIFPConfirmationStatusRequest);


    /**
     * This method and the next take the same request type on the same path, so only the request's
     * values decide between the question list and the confirmation status reply.
     */
    @POST("ValidateFEDetails")
    Call<LMSAPPInstallationStatusDynamicQuestionsResponse> getSupplierLMSAppInstallationStatusResponseDetails(@Body LMSAPPInstallationStatusDynamicQuestionsRequest LMSAPPInstallationStatusDynamicQuestionsRequest);
     @POST("ValidateFEDetails")
    Call<LMSAppInstallationConfirmationStatusResponse> getSupplierLMSAppInstallationConfirmationStatusResponseDetails(@Body LMSAPPInstallationStatusDynamicQuestionsRequest lmsappInstallationStatusDynamicQuestionsRequest);
     /**
      * Fetches the LMS app item list; the results are submitted through
      * submitLMSInstallationDetails or submitLMSInstallationSubmissionRequestDetails.
      */
     @POST("ValidateFEDetails")
    Call<GetItemListResponse> getSupplierLMSAppItemListResponseDetails(@Body GetItemListRequest lmsppItemListRequest);


     /**
      * The multipart body holds only the "data" part, with no file part, so everything this upload
      * carries travels in that RequestBody. A null data argument leaves no parts at all, and
      * OkHttp then throws IllegalStateException while building the body.
      */
     @Multipart
    @POST("SubmitImages")
    Call<ImagePdfUploadResponse> uploadPhotoOfDamagesSchoolDueToHeavyRain(@Part("data") RequestBody data);

     /**
      * Submits the damaged-school answers as a plain body, apart from the multipart photo upload
      * above.
      */
     @POST("ValidateFEDetails")
    Call<SubmitDamageSchoolDynamicQuestionResponse> getSubmitDynamicQuestionForDamagesInSchoolsDetails(@Body SubmitDynamicQuestionForDamagesInSchoolsRequest submitDamageSchoolDynamicQuestionRequest);

     /**
      * The two LMS installation submissions take different request types but share the path and
      * the CommonResponse reply.
      */
     @POST("ValidateFEDetails")
    Call<CommonResponse> submitLMSInstallationDetails(@Body SupplierLMSInstallStatusSubmissionRequest submitLMSInstallStatusSubmissionRequest);

     @POST("ValidateFEDetails")
    Call<CommonResponse> submitLMSInstallationSubmissionRequestDetails(@Body SubmitLMSAppInstallationRequest submitLMSAppInstallationRequest);


}
