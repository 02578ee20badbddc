/*
 * Loads IFP items and submits a raised complaint through RemoteDataRepository, and each writes its
 * asynchronous result into a public raw LiveData. A success stores the response model and a
 * failure stores the Throwable, so observers must check the type. The accessors ifpItemResponse()
 * and submitRaisedComplaint() return the same objects that the request methods return.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.GetIFPItemsRequest;
import com.ts.mo.Model.GetIFPItemsResponse;
import com.ts.mo.Model.SubmitRaiseComplaintRequest;
import com.ts.mo.Model.SubmitRaiseComplaintResponse;

import app.api.RemoteDataRepository;

public class IFPRaisedComplaintViewModel extends ViewModel {

    public MutableLiveData ifpItemResponse = new MutableLiveData();
    public MutableLiveData submitRaisedComplaint = new MutableLiveData();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public IFPRaisedComplaintViewModel() {

    }

    /**
     * The GetIFPItemsRequest is sent as-is, and the LiveData is returned before the item list
     * arrives.
     */
    public MutableLiveData getIfpItemResponse(GetIFPItemsRequest getIfpItemsResponse) {
        mainRepository
            .getIFPItemsList(getIfpItemsResponse, new RemoteDataRepository.IFPItemsCallback() {
                @Override public void onResponse(GetIFPItemsResponse ifpItemsResponse) {
                    ifpItemResponse.setValue(ifpItemsResponse);
                }

                @Override public void onFailure(Throwable t) {
                    ifpItemResponse.setValue(t);
                }
            });

        return ifpItemResponse;
    }

    /**
     * Each call submits again and updates the same submitRaisedComplaint stream, so its observers
     * see only the latest outcome.
     */
    public MutableLiveData submitRaiseComplaint(SubmitRaiseComplaintRequest submitRaiseComplaintRequest) {
        mainRepository.submitRaiseComplaintDetails(submitRaiseComplaintRequest, new RemoteDataRepository.RaiseComplaintCallback() {
            @Override
            public void onResponse(SubmitRaiseComplaintResponse raiseComplaintResponse) {
                submitRaisedComplaint.setValue(raiseComplaintResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                submitRaisedComplaint.setValue(t);
            }
        });
        return submitRaisedComplaint;
    }

    public MutableLiveData ifpItemResponse() {
        return ifpItemResponse;
    }
    public MutableLiveData submitRaisedComplaint() {
        return submitRaisedComplaint;
    }
}
