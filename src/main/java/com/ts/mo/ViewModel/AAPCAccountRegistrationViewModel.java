/*
 * Sends an account registration request through the remote repository and publishes the outcome on
 * one LiveData, which observers get from submitResult. Success posts the response object and
 * failure posts the Throwable itself, so observers must check the value's type.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ts.mo.Model.AAPCAccRegSubmissionRequest;
import com.ts.mo.Model.AAPCAccRegSubmissionResponse;

import app.api.RemoteDataRepository;

public class AAPCAccountRegistrationViewModel extends ViewModel {

    /**
     * Holds either an AAPCAccRegSubmissionResponse or a Throwable, which is why it is declared
     * without a type argument.
     */
    private MutableLiveData registerLD = new MutableLiveData();
    private RemoteDataRepository mainRepository = new RemoteDataRepository();

    //api calling
    public void register(AAPCAccRegSubmissionRequest request) {
        mainRepository.submitAAPCAccRegDetails(request, new RemoteDataRepository.AAPCAccRegSubmissionCallback() {
            @Override
            public void onResponse(AAPCAccRegSubmissionResponse response) {
                // setValue must run on the main thread, so the repository has to deliver this
                // callback there.
                registerLD.setValue(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                registerLD.setValue(throwable);
            }
        });
    }

    public MutableLiveData submitResult(){
        return registerLD;
    }
}
