/*
 * Supports closing IFP complaints. It loads complaint data, IFP details and the status type list,
 * and submits either a close request or a final-close/reopen request, all through
 * RemoteDataRepository callbacks. Every result goes into a public raw LiveData as either the
 * response model or the failure Throwable, so observers check the type. Both submission methods
 * write to the same submitClosedComplaint LiveData, so its observer sees whichever submission
 * completed last and cannot tell from the stream alone which request produced it. Each request
 * method returns its field, which the matching LD-style accessor also returns.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.GetComplaintDataRequest;
import com.ts.mo.Model.GetComplaintDataResponse;
import com.ts.mo.Model.GetIFPDetailsRequest;
import com.ts.mo.Model.GetIFPDetailsResponse;
import com.ts.mo.Model.GetStatusTypeListResponse;
import com.ts.mo.Model.SubmitCloseComplaintRequest;
import com.ts.mo.Model.SubmitCloseComplaintResponse;
import com.ts.mo.Model.SubmitReopenFinalCloseComplaintDataRequest;

import app.api.RemoteDataRepository;

public class IFPClosingComplaintViewModel extends ViewModel {

    /**
     * Set by getComplaintData and read through ifpComplaintDataResponseLD.
     */
    public MutableLiveData ifpComplaintDataResponse = new MutableLiveData();
    /**
     * Set by getStatusTypeData and read through ifpGetStatusTypeResponse.
     */
    public MutableLiveData ifpStatusTypeResponse = new MutableLiveData();
    /**
     * Shared by submitClosedComplaint and submitFinalClosedReopenComplaint, and both deliver a
     * SubmitCloseComplaintResponse on success.
     */
    public MutableLiveData submitClosedComplaint = new MutableLiveData();
    public MutableLiveData ifpDetails = new MutableLiveData();

    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public IFPClosingComplaintViewModel() {

    }

    public MutableLiveData getComplaintData(GetComplaintDataRequest getComplaintDataRequest) {
        mainRepository
            .getClosedComplaintData(getComplaintDataRequest, new RemoteDataRepository.ComplaintDataCallback() {
                @Override public void onResponse(GetComplaintDataResponse complaintDataResponse) {
                    ifpComplaintDataResponse.setValue(complaintDataResponse);
                }

                @Override public void onFailure(Throwable t) {
                    ifpComplaintDataResponse.setValue(t);
                }
            });

        return ifpComplaintDataResponse;
    }

    /**
     * The GetIFPDetailsRequest is passed through unchanged, and the result lands in ifpDetails.
     */
    public MutableLiveData getIFPDetails(GetIFPDetailsRequest createdOn) {
        mainRepository.getIFPDetails(createdOn, new RemoteDataRepository.IFPDetailsCallback() {
            @Override
            public void onResponse(GetIFPDetailsResponse ifpDetailsResponse) {
                ifpDetails.setValue(ifpDetailsResponse);

            }

            @Override
            public void onFailure(Throwable t) {
                ifpDetails.setValue(t);

            }
        });

        return ifpDetails;
    }

    /**
     * Takes the same request type as getComplaintData but sends it to a different repository call,
     * writing into ifpStatusTypeResponse.
     */
    public MutableLiveData getStatusTypeData(
        GetComplaintDataRequest getComplaintDataRequest) {
        mainRepository.getStatusTypeResponseData(getComplaintDataRequest, new RemoteDataRepository.StatusTypeListCallback() {
            @Override public void onResponse(GetStatusTypeListResponse getStatusTypeListResponse) {
                ifpStatusTypeResponse.setValue(getStatusTypeListResponse);
            }

            @Override public void onFailure(Throwable t) {
                ifpStatusTypeResponse.setValue(t);
            }
        });

        return ifpStatusTypeResponse;
    }

    /**
     * Returns the shared submission stream immediately, and its value arrives when the close
     * callback runs.
     */
    public MutableLiveData submitClosedComplaint(SubmitCloseComplaintRequest submitCloseComplaintRequest ) {
        mainRepository.submitClosedComplaint(submitCloseComplaintRequest, new RemoteDataRepository.CloseComplaintCallback() {
            @Override public void onResponse(SubmitCloseComplaintResponse closeComplaintResponse) {
                submitClosedComplaint.setValue(closeComplaintResponse);
            }

            @Override public void onFailure(Throwable t) {
                submitClosedComplaint.setValue(t);
            }
        });

        return submitClosedComplaint;
    }
    /**
     * Uses a different repository call and request type from submitClosedComplaint but the same
     * LiveData, so the results of both arrive on one stream.
     */
    public MutableLiveData submitFinalClosedReopenComplaint(SubmitReopenFinalCloseComplaintDataRequest submitCloseComplaintRequest ) {
        mainRepository.submitFinalClosedReopenComplaintData(submitCloseComplaintRequest, new RemoteDataRepository.ReopenFinalCloseComplaintCallback() {
            @Override public void onResponse(SubmitCloseComplaintResponse closeComplaintResponse) {
                submitClosedComplaint.setValue(closeComplaintResponse);
            }

            @Override public void onFailure(Throwable t) {
                submitClosedComplaint.setValue(t);
            }
        });

        return submitClosedComplaint;
    }
    public MutableLiveData ifpComplaintDataResponseLD() {
        return ifpComplaintDataResponse;
    }

    public MutableLiveData ifpDetailsLD() {
        return ifpDetails;
    }

    public MutableLiveData ifpGetStatusTypeResponse() {
        return ifpStatusTypeResponse;
    }

    /**
     * Returns the stream that both submission methods write to.
     */
    public MutableLiveData submitClosedComplaintLD() {
        return submitClosedComplaint;
    }
}
