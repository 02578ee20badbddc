package com.ts.mo.ViewModel;

import lifecycle.BaseViewModel;
import lifecycle.MutableResultLiveData;

import com.ts.mo.Model.SupplierDistrictsRequest;
import com.ts.mo.Model.SupplierDistrictsResponse;
import com.ts.mo.Model.SupplierIFPDetailsRequest;
import com.ts.mo.Model.SupplierIFPDetailsResponse;
import com.ts.mo.Model.SupplierIFPSubmissionRequest;
import com.ts.mo.Model.SupplierIFPSubmissionResponse;
import com.ts.mo.Model.SupplierIfpPdfSubmissionResponse;

import app.api.RemoteDataRepository;

import http.MultipartUpload;
import http.UploadBody;

/**
 * Holds one result per remote call for the supplier IFP delivery screen. Each call posts either
 * its response or the Throwable to its own result, so observers must check which one they got
 * before casting.
 */
public class SupplierIFPDeliveryViewModel extends BaseViewModel {

    private MutableResultLiveData supplierIfpItemsData = new MutableResultLiveData();
    private MutableResultLiveData  supplierDistrictsData = new MutableResultLiveData();
    private MutableResultLiveData supplierIfpSubmissionData = new MutableResultLiveData();
    private MutableResultLiveData supplierIfpPdfsSubmissionData = new MutableResultLiveData();

    /**
     * Every request method in this class goes through this one repository instance, created along
     * with the view model.
     */
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public SupplierIFPDeliveryViewModel() {
    }

    public MutableResultLiveData getDetailsSubmissionResponse(){
        return supplierIfpSubmissionData;
    }

    public MutableResultLiveData getDistrictsDataResponse(){
        return supplierDistrictsData;
    }

    public MutableResultLiveData getIFPItemsResponse(){
        return supplierIfpItemsData;
    }

    public MutableResultLiveData getPdfsSubmissionResponse(){
        return supplierIfpPdfsSubmissionData;
    }

    /**
     * Starts the districts request and returns at once. The outcome, response or error, arrives
     * later on getDistrictsDataResponse.
     */
    public void getSupplierDistrictsData(SupplierDistrictsRequest request){
        mainRepository.getSupplierDistrictsData(request, new RemoteDataRepository.SupplierDistrictsCallback2() {
            @Override
            public void onFailure(Throwable e) {
                supplierDistrictsData.setValue(e);
            }

            @Override
            public void onResponse(SupplierDistrictsResponse response) {
                supplierDistrictsData.setValue(response);
            }
        });

    }

    /**
     * The item details response or failure lands on getIFPItemsResponse, not on a return value.
     */
    public void getSupplierIFPDetails(SupplierIFPDetailsRequest request){
        mainRepository.getSupplierIFPData(request, new RemoteDataRepository.SupplierIFPDetailsCallback2() {
            @Override
            public void onFailure(Throwable e) {
                supplierIfpItemsData.setValue(e);
            }

            @Override
            public void onResponse(SupplierIFPDetailsResponse response) {
                supplierIfpItemsData.setValue(response);
            }
        });
    }

    public void submitIfpDetails(SupplierIFPSubmissionRequest request){
        mainRepository.submitSupplierIfpDetails(request, new RemoteDataRepository.SupplierIfpSubmitCallback() {
            @Override
            public void onFailure(Throwable e) {
                supplierIfpSubmissionData.setValue(e);
            }

            @Override
            public void onResponse(SupplierIFPSubmissionResponse response) {
                supplierIfpSubmissionData.setValue(response);
            }
        });
    }

    /**
     * Both file parts and the body are passed to the repository unchanged. The outcome appears on
     * getPdfsSubmissionResponse.
     */
    public void submitIfpPdfs(MultipartUpload.Part file1, MultipartUpload.Part file2, UploadBody multipartBody){
        mainRepository.submitSupplierIfpsPdfs(file1, file2, multipartBody, new RemoteDataRepository.SupplierIfpPdfCallback() {
            @Override
            public void onFailure(Throwable e) {
                supplierIfpPdfsSubmissionData.setValue(e);
            }

            @Override
            public void onResponse(SupplierIfpPdfSubmissionResponse response) {
                supplierIfpPdfsSubmissionData.setValue(response);
            }
        });
    }
}
