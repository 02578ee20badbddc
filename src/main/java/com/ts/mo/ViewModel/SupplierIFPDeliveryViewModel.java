/*
 * Bridges a supplier's IFP delivery screen to the remote repository. Each request method passes a
 * request to one repository call, and that call's callback stores either the error or the response
 * in a holder that the matching getter exposes. Four independent request/holder pairs cover
 * districts, item details, detail submission and PDF upload, so calls do not depend on each
 * other's order.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.SupplierDistrictsRequest;
import com.ts.mo.Model.SupplierDistrictsResponse;
import com.ts.mo.Model.SupplierIFPDetailsRequest;
import com.ts.mo.Model.SupplierIFPDetailsResponse;
import com.ts.mo.Model.SupplierIFPSubmissionRequest;
import com.ts.mo.Model.SupplierIFPSubmissionResponse;
import com.ts.mo.Model.SupplierIfpPdfSubmissionResponse;

import app.api.RemoteDataRepository;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SupplierIFPDeliveryViewModel extends ViewModel {

    /**
     * Each of the four holders is untyped and receives either a Throwable from onFailure or the
     * matching response object from onResponse, so observers must check the value's type before
     * casting it.
     */
    private MutableLiveData supplierIfpItemsData = new MutableLiveData();
    private MutableLiveData  supplierDistrictsData = new MutableLiveData();
    private MutableLiveData supplierIfpSubmissionData = new MutableLiveData();
    private MutableLiveData supplierIfpPdfsSubmissionData = new MutableLiveData();

    /**
     * Each view model builds its own repository, and every request method below hands it a
     * callback that writes into exactly one holder.
     */
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public SupplierIFPDeliveryViewModel() {
    }

    /**
     * Getters only expose holders; a value appears after the matching request method's callback
     * runs, and an observer attached later still receives the last stored value.
     */
    public MutableLiveData getDetailsSubmissionResponse(){
        return supplierIfpSubmissionData;
    }

    public MutableLiveData getDistrictsDataResponse(){
        return supplierDistrictsData;
    }

    public MutableLiveData getIFPItemsResponse(){
        return supplierIfpItemsData;
    }

    public MutableLiveData getPdfsSubmissionResponse(){
        return supplierIfpPdfsSubmissionData;
    }

    public void getSupplierDistrictsData(SupplierDistrictsRequest request){
        mainRepository.getSupplierDistrictsData(request, new RemoteDataRepository.SupplierDistrictsCallback() {
            @Override
            public void onFailure(Throwable e) {
                // setValue may only be called on the main thread, so this works only if the
                // repository invokes its callbacks there.
                supplierDistrictsData.setValue(e);
            }

            @Override
            public void onResponse(SupplierDistrictsResponse response) {
                supplierDistrictsData.setValue(response);
            }
        });

    }

    public void getSupplierIFPDetails(SupplierIFPDetailsRequest request){
        mainRepository.getSupplierIFPData(request, new RemoteDataRepository.SupplierIFPDetailsCallback() {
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
        mainRepository.submitSupplierIfpDetails(request, new RemoteDataRepository.SupplierIFPSubmissionCallback() {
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
     * Both file parts and the extra request body are passed to the repository as given; the
     * outcome, error or response, lands in the PDF submission holder.
     */
    public void submitIfpPdfs(MultipartBody.Part file1, MultipartBody.Part file2, RequestBody multipartBody){
        mainRepository.submitSupplierIfpsPdfs(file1, file2, multipartBody, new RemoteDataRepository.SupplierIfpPdfSubmissionCallback() {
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
