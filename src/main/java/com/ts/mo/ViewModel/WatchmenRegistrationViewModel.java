/*
 * Handles watchman registration data: fetching existing watchman details, submitting a
 * registration and looking up a bank name. Each request method hands its request to the repository
 * with a callback that stores either the Throwable or the response in a dedicated holder, and a
 * plain getter exposes each holder for observers set up apart from the call.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.BankNameRequest;
import com.ts.mo.Model.BankNameResponse;
import com.ts.mo.Model.WatchmanDataRequest;
import com.ts.mo.Model.WatchmanDataResponse;
import com.ts.mo.Model.WatchmenSubmissionRequest;
import com.ts.mo.Model.WatchmenSubmissionResponse;

import app.api.RemoteDataRepository;

public class WatchmenRegistrationViewModel extends ViewModel {

    /**
     * Each untyped holder ends up with either a Throwable or the response type of its request, so
     * observers must check which they got.
     */
    private MutableLiveData watchmanDataResponseLD = new MutableLiveData();
    private MutableLiveData submitWatchmanDataLD = new MutableLiveData();
    private MutableLiveData bankNameLD = new MutableLiveData();

    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public WatchmenRegistrationViewModel() {
    }
    /**
     * Returns the holder immediately; it fills later from the callback and is the same object the
     * no-argument overload returns.
     */
    public MutableLiveData getWatchmanData(WatchmanDataRequest request){
        mainRepository.fetchWatchmanDataDetails(request, new RemoteDataRepository.WatchmanDataCallback() {
            @Override
            public void onFailure(Throwable e) {
                watchmanDataResponseLD.setValue(e);
            }

            @Override
            public void onResponse(WatchmanDataResponse response) {
                watchmanDataResponseLD.setValue(response);
            }
        });
        return watchmanDataResponseLD;
    }

    public MutableLiveData getWatchmanData(){
        return watchmanDataResponseLD;
    }

    /**
     * The returned holder is the one getsubmitWatchmanData exposes, so a second submission
     * replaces the first result for every observer.
     */
    public MutableLiveData submitWatchmenRegData(WatchmenSubmissionRequest request){
        mainRepository.submitWatchmanDetails(request, new RemoteDataRepository.WatchmenSubmissionCallback() {
            @Override
            public void onFailure(Throwable e) {
                submitWatchmanDataLD.setValue(e);
            }

            @Override
            public void onResponse(WatchmenSubmissionResponse response) {
                submitWatchmanDataLD.setValue(response);
            }
        });
        return submitWatchmanDataLD;
    }

    public MutableLiveData getsubmitWatchmanData(){
        return submitWatchmanDataLD;
    }

    /**
     * Returns nothing; observe getBankName for a BankNameResponse or the failure's Throwable.
     */
    public void bankName(BankNameRequest bnr){
        mainRepository.bankNameRemote(bnr, new RemoteDataRepository.BankNameCallback() {
            @Override
            public void onFailure(Throwable e) {
                bankNameLD.setValue(e);
            }

            @Override
            public void onResponse(BankNameResponse response) {
                bankNameLD.setValue(response);
            }
        });
    }


    public MutableLiveData getBankName() {
        return bankNameLD;
    }
}
