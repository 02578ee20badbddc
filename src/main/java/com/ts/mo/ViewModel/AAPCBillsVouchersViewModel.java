package com.ts.mo.ViewModel;

import c5.MutableLiveData;
import c5.ViewModel;

import com.ts.mo.Model.AAPCBillsVoucherSubmissionResponse;
import com.ts.mo.Model.AAPCBillsVouchersFetchingRequest;
import com.ts.mo.Model.AAPCBillsVouchersFetchingResponse;

import app.api.RemoteDataRepository;

import fe.d0_2;
import fe.w_2;

/**
 * Fetch and submit results use separate LiveData, so a reply to one request never overwrites the
 * other.
 */
public class AAPCBillsVouchersViewModel extends ViewModel {

    private MutableLiveData fetchingResponseLD = new MutableLiveData();
    private MutableLiveData submissionResponseLD = new MutableLiveData();
    private RemoteDataRepository mainRepository = new RemoteDataRepository();



    public void getFetchingResponse(AAPCBillsVouchersFetchingRequest request) {
        mainRepository.fetchAAPCBillsVouchersData(request, new RemoteDataRepository.BillsVouchersFetchCallback() {
            @Override
            public void onResponse(AAPCBillsVouchersFetchingResponse response) {
                fetchingResponseLD.k(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures here arrive as the throwable's string, not the Throwable itself. Fetch
                // observers therefore see either a response or a String.
                fetchingResponseLD.k(throwable.toString());
            }
        });
    }

    public MutableLiveData getFetchingResponseData(){
        return fetchingResponseLD;
    }


    /**
     * The three parts and the body go to the repository as given. The result lands on
     * submissionResponseLD as either a response or a Throwable.
     */
    public void submitAAPCBillsVoucherDetials(w_2.c_2 pdf, w_2.c_2 billPdf, w_2.c_2 voucherPdf, d0_2 multipartBody) {
        mainRepository.submitAAPCBillsVoucherDetails(pdf, billPdf, voucherPdf, multipartBody, new RemoteDataRepository.BillsVouchersSubmitCallback() {
            @Override
            public void onResponse(AAPCBillsVoucherSubmissionResponse response) {
                submissionResponseLD.k(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                submissionResponseLD.k(throwable);
            }
        });
    }

    public MutableLiveData getAAPCBillsVouchersSubmissionDetails(){
        return submissionResponseLD;
    }
}
