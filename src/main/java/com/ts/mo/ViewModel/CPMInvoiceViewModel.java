/*
 * Drives the CPM invoice flow: confirmation details, material details, invoice data submission and
 * two PDF uploads. Each of these is delegated to RemoteDataRepository with a callback that
 * publishes into a typed LiveData. On failure each callback publishes a freshly constructed empty
 * response instead of the Throwable, so observers always receive the expected type and must judge
 * failure from its contents. The two fetch methods return their LiveData directly, while the
 * submission and uploads return nothing and expose their results through separate accessor
 * methods. Both PDF uploads go through the same repository call but write to distinct LiveData, so
 * their results stay apart.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.CPMInvoiceConfirRequest;
import com.ts.mo.Model.CPMInvoiceConfirResponse;
import com.ts.mo.Model.CPMInvoiceDetailsRequest;
import com.ts.mo.Model.CPMInvoiceDetailsResponse;
import com.ts.mo.Model.InvoiceDataSubissionResponse;
import com.ts.mo.Model.InvoiceDataSubmissionRequest;
import com.ts.mo.Model.InvoicePdfUploadResponse;

import app.api.RemoteDataRepository;

import okhttp3.MultipartBody;

public class CPMInvoiceViewModel extends ViewModel {
    /**
     * Holds the latest confirmation response, or an empty CPMInvoiceConfirResponse after a failed
     * request.
     */
    private MutableLiveData<CPMInvoiceConfirResponse> cpmInvoiceLiveData = new MutableLiveData<>();
    private MutableLiveData<CPMInvoiceDetailsResponse> cpmInvoiceMaterialsLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoicePdfUploadResponse> pdfUploadResponseMutableLiveData = new MutableLiveData<>();
    /**
     * Result stream for uploadStockRegisterPdf. It is kept separate from
     * pdfUploadResponseMutableLiveData so that an invoice upload result is never read as a
     * stock-register result.
     */
    private MutableLiveData<InvoicePdfUploadResponse> pdfUploadResponseMutableLiveData1 = new MutableLiveData<>();
    private MutableLiveData<InvoiceDataSubissionResponse> dataSubissionResponseMutableLiveData = new MutableLiveData<>();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public CPMInvoiceViewModel() {

    }


    /**
     * Returns the field immediately and its value appears when the callback runs. Repeated calls
     * reuse the same LiveData, so it shows the most recent response to arrive.
     */
    public MutableLiveData<CPMInvoiceConfirResponse> getCPMInvoiceDetails(CPMInvoiceConfirRequest cpmInvoiceConfirRequest) {
        mainRepository.fetchCPMInvoiceConfirmationDetails(cpmInvoiceConfirRequest, new RemoteDataRepository.CPMInvoiceConfirmCallback() {
            @Override
            public void onResponse(CPMInvoiceConfirResponse response) {
                cpmInvoiceLiveData.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                // The Throwable is discarded and a new empty response is published instead, so
                // observers get no error detail.
                cpmInvoiceLiveData.setValue(new CPMInvoiceConfirResponse());
            }
        });
        return cpmInvoiceLiveData;
    }

    /**
     * Same pattern as getCPMInvoiceDetails, writing into cpmInvoiceMaterialsLiveData with an empty
     * CPMInvoiceDetailsResponse on failure.
     */
    public MutableLiveData<CPMInvoiceDetailsResponse> getCPMInvoicematerialDetails(CPMInvoiceDetailsRequest cpmInvoiceDetailsRequest) {
        mainRepository.fetchCPMInvoiceDetails(cpmInvoiceDetailsRequest, new RemoteDataRepository.CPMInvoiceDetailsCallback() {
            @Override
            public void onResponse(CPMInvoiceDetailsResponse response) {
                cpmInvoiceMaterialsLiveData.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                cpmInvoiceMaterialsLiveData.setValue(new CPMInvoiceDetailsResponse());
            }
        });
        return cpmInvoiceMaterialsLiveData;
    }

    /**
     * Returns nothing; observe hitInvoiceDataSubmissionResult to receive either the server
     * response or an empty InvoiceDataSubissionResponse on failure.
     */
    public void hitInvoiceDataSubmission(InvoiceDataSubmissionRequest invoiceDataSubmissionRequest) {
        mainRepository.hitInvoiceDataSubmissionRemote(invoiceDataSubmissionRequest, new RemoteDataRepository.InvoiceDataSubmissionCallback() {

            @Override
            public void onResponse(InvoiceDataSubissionResponse response) {
                dataSubissionResponseMutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                dataSubissionResponseMutableLiveData.setValue(new InvoiceDataSubissionResponse());
            }
        });
    }

    public MutableLiveData<InvoiceDataSubissionResponse> hitInvoiceDataSubmissionResult() {
        return dataSubissionResponseMutableLiveData;
    }


    /**
     * Passes every argument unchanged to hitPdfUploadRemote, and the result lands in
     * pdfUploadResponseMutableLiveData.
     */
    public void uploadInvoicePdf(String uuid, String woNumber, String invoiceNumber, String path, String contentType,
                                 String invoiceDate, String invoiceStatus, MultipartBody.Part part) {
        //call repository class
        mainRepository.hitPdfUploadRemote(uuid, woNumber, invoiceNumber, path, contentType,
                invoiceDate, invoiceStatus, part, new RemoteDataRepository.InvoicePdfUploadCallback() {

                    @Override
                    public void onResponse(InvoicePdfUploadResponse response) {
                        pdfUploadResponseMutableLiveData.setValue(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // As with the other failure paths here, an empty response replaces the
                        // error, so a blank InvoicePdfUploadResponse signals that the upload did
                        // not succeed.
                        pdfUploadResponseMutableLiveData.setValue(new InvoicePdfUploadResponse());
                    }
                });
    }

    public MutableLiveData<InvoicePdfUploadResponse> uploadInvoicePdfResult() {
        return pdfUploadResponseMutableLiveData;
    }

    /**
     * Sends exactly the same request as uploadInvoicePdf and differs only in which LiveData
     * receives the result. The method the caller picks therefore decides where the outcome is
     * reported.
     */
    public void uploadStockRegisterPdf(String uuid, String woNumber, String invoiceNumber, String path, String contentType,
                                       String invoiceDate, String invoiceStatus, MultipartBody.Part part) {
        //call repository class
        mainRepository.hitPdfUploadRemote(uuid, woNumber, invoiceNumber, path, contentType,
                invoiceDate, invoiceStatus, part, new RemoteDataRepository.InvoicePdfUploadCallback() {

                    @Override
                    public void onResponse(InvoicePdfUploadResponse response) {
                        pdfUploadResponseMutableLiveData1.setValue(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        pdfUploadResponseMutableLiveData1.setValue(new InvoicePdfUploadResponse());
                    }
                });
    }

    /**
     * Read this, not uploadInvoicePdfResult, after calling uploadStockRegisterPdf.
     */
    public MutableLiveData<InvoicePdfUploadResponse> uploadStockRegisterPdfResult() {
        return pdfUploadResponseMutableLiveData1;
    }


}
