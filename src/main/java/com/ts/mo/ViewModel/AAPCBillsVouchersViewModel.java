/*
 * Fetches bills and vouchers data and submits bill and voucher documents through the remote
 * repository. Each operation has its own LiveData, exposed by a getter. A failed fetch posts the
 * throwable's toString text, while a failed submission posts the Throwable object, so observers of
 * the two streams test for different types.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ts.mo.Model.AAPCBillsVoucherSubmissionResponse;
import com.ts.mo.Model.AAPCBillsVouchersFetchingRequest;
import com.ts.mo.Model.AAPCBillsVouchersFetchingResponse;

import app.api.RemoteDataRepository;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class AAPCBillsVouchersViewModel extends ViewModel {

    /**
     * Holds an AAPCBillsVouchersFetchingResponse on success, or a String describing the failure.
     */
    private MutableLiveData fetchingResponseLD = new MutableLiveData();
    /**
     * Holds an AAPCBillsVoucherSubmissionResponse on success, or a Throwable.
     */
    private MutableLiveData submissionResponseLD = new MutableLiveData();
    private RemoteDataRepository mainRepository = new RemoteDataRepository();



    public void getFetchingResponse(AAPCBillsVouchersFetchingRequest request) {
        mainRepository.fetchAAPCBillsVouchersData(request, new RemoteDataRepository.BillsVouchersFetchCallback() {
            @Override
            public void onResponse(AAPCBillsVouchersFetchingResponse response) {
                fetchingResponseLD.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // This posts text rather than the Throwable, so observers of this stream match on
                // String to detect failure.
                fetchingResponseLD.setValue(throwable.toString());
            }
        });
    }

    public MutableLiveData getFetchingResponseData(){
        return fetchingResponseLD;
    }


    /**
     * The three file parts and the request body go to the repository unchanged and in this order;
     * the result arrives later on submissionResponseLD.
     */
    public void submitAAPCBillsVoucherDetials(MultipartBody.Part pdf, MultipartBody.Part billPdf, MultipartBody.Part voucherPdf, RequestBody multipartBody) {
        mainRepository.submitAAPCBillsVoucherDetails(pdf, billPdf, voucherPdf, multipartBody, new RemoteDataRepository.AAPCBillsVoucherSubmissionCallback() {
            @Override
            public void onResponse(AAPCBillsVoucherSubmissionResponse response) {
                submissionResponseLD.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                submissionResponseLD.setValue(throwable);
            }
        });
    }

    /**
     * Returns the submission LiveData without sending anything, so an observer can attach before
     * submitting.
     */
    public MutableLiveData getAAPCBillsVouchersSubmissionDetails(){
        return submissionResponseLD;
    }
}
