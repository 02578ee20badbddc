/*
 * Runs the forgot-password flow through RemoteDataRepository: one call fetches the secret question
 * and another submits the reset request. Each publishes its asynchronous result, either the
 * response or a Throwable, into a public raw LiveData. A getter also returns each of these, so
 * callers can observe through the request call or through the getter.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.ForgetPwdSubmissionRequest;
import com.ts.mo.Model.ForgetPwdSubmissionResponse;
import com.ts.mo.Model.SecretQuestionRequest;
import com.ts.mo.Model.SecretQuestionResponse;

import app.api.RemoteDataRepository;

public class ForgetPasswordViewModel extends ViewModel {
    public MutableLiveData secretQuestionResponse = new MutableLiveData();
    public MutableLiveData forgotPwdSubResponse = new MutableLiveData();
    public RemoteDataRepository mainRepository = new RemoteDataRepository();


    /**
     * The request is sent on every call, but the returned LiveData is always the same field, so
     * observers from earlier calls also receive the new result.
     */
    public MutableLiveData getSecretQue(SecretQuestionRequest secretQuestionRequest) {
        mainRepository.fetchSecretQueDetails(secretQuestionRequest, new RemoteDataRepository.SecretQuestionCallback() {
            @Override
            public void onResponse(SecretQuestionResponse response) {
                secretQuestionResponse.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure puts the Throwable on the same stream as a success, so observers must
                // check for SecretQuestionResponse before casting.
                secretQuestionResponse.setValue(t);
            }
        });
        return secretQuestionResponse;
    }

    /**
     * The result goes into forgotPwdSubResponse, the same object that getForgotPwdSubResponse
     * returns.
     */
    public MutableLiveData submitForgotPwd(ForgetPwdSubmissionRequest submitForgetPwdRequest) {
        mainRepository.submitForgotPwd(submitForgetPwdRequest, new RemoteDataRepository.ForgetPwdSubmitCallback() {
            @Override
            public void onResponse(ForgetPwdSubmissionResponse response) {
                forgotPwdSubResponse.setValue(response);
            }

            @Override
            public void onFailure(Throwable t) {
                forgotPwdSubResponse.setValue(t);
            }
        });
        return forgotPwdSubResponse;
    }

    public MutableLiveData getForgotPwdSubResponse() {
        return forgotPwdSubResponse;
    }


    public MutableLiveData getSecretQuesResponse() {
        return secretQuestionResponse;
    }


}
