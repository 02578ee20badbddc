package com.ts.mo.ViewModel;

import lifecycle.BaseViewModel;
import lifecycle.MutableResultLiveData;

import com.ts.mo.Model.BankNameRequest;
import com.ts.mo.Model.BankNameResponse;
import com.ts.mo.Model.WatchmanDataRequest;
import com.ts.mo.Model.WatchmanDataResponse;
import com.ts.mo.Model.WatchmenSubmissionRequest;
import com.ts.mo.Model.WatchmenSubmissionResponse;

import app.api.RemoteDataRepository;

/**
 * Results for watchman registration and the bank name lookup. Each result receives either a
 * response or a Throwable.
 */
public class WatchmenRegistrationViewModel extends BaseViewModel {

    private MutableResultLiveData watchmanDataResponseLD = new MutableResultLiveData();
    private MutableResultLiveData submitWatchmanDataLD = new MutableResultLiveData();
    private MutableResultLiveData bankNameLD = new MutableResultLiveData();

    public RemoteDataRepository mainRepository = new RemoteDataRepository();

    public WatchmenRegistrationViewModel() {
    }
    /**
     * Overloaded: with a request it starts the fetch and returns the result; without one it only
     * returns the result. Either way it is the same object, and the callback fills it later.
     */
    public MutableResultLiveData getWatchmanData(WatchmanDataRequest request){
        mainRepository.fetchWatchmanDataDetails(request, new RemoteDataRepository.WatchmanDataCallback2() {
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

    public MutableResultLiveData getWatchmanData(){
        return watchmanDataResponseLD;
    }

    /**
     * Returns the result before the server answers. getsubmitWatchmanData returns this same
     * object.
     */
    public MutableResultLiveData submitWatchmenRegData(WatchmenSubmissionRequest request){
        mainRepository.submitWatchmanDetails(request, new RemoteDataRepository.WatchmenSubmissionCallback2() {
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

    public MutableResultLiveData getsubmitWatchmanData(){
        return submitWatchmanDataLD;
    }

    /**
     * The outcome appears on getBankName; nothing is returned here.
     */
    public void bankName(BankNameRequest bnr){
        mainRepository.bankNameRemote(bnr, new RemoteDataRepository.BankNameCallback2() {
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


    public MutableResultLiveData getBankName() {
        return bankNameLD;
    }
}
