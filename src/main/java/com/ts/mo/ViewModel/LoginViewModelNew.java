package com.ts.mo.ViewModel;

import android.content.Context;

import c5.n0_2;
import c5.t_2;
import c5.v_2;

import com.ts.mo.Model.CaptchaRequest;
import com.ts.mo.Model.CaptchaResponse;
import com.ts.mo.Model.CommonResponse;
import com.ts.mo.Model.LoginRequest;
import com.ts.mo.Model.LoginResponse;
import com.ts.mo.Model.LogoutRequest;
import com.ts.mo.Model.LogoutResponse;
import com.ts.mo.Model.ResetPswrdFetchingRequest;
import com.ts.mo.Model.ResetPswrdFetchingResponse;
import com.ts.mo.Model.ResetPswrdSubmissionRequest;
import com.ts.mo.Model.SubmitHMDetail.SubmitHMDetailsRequest;

import app.api.RemoteDataRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote calls here return nothing. Their outcome, either the response or the Throwable, is read
 * through the matching getter or public field.
 */
public class LoginViewModelNew extends n0_2 {

    private v_2<Boolean> mSaveLoginOfflineMutableLiveData=new v_2<>();
    private v_2<Boolean> msaveWorkListMutableliveData=new v_2<>();
    private v_2<Boolean> saveAAPCWorksListMutableLiveData =new v_2<>();
    private v_2<List<String>> mAnySavedDataExists=new v_2<>();
    /**
     * Stays null until offlineLogin runs.
     */
    private t_2<ArrayList<String>> mLoginOfflineMutableLiveDate=null;
    private v_2<String> failureLiveData=new v_2<>();

    /**
     * Raw so that the same holder can take a LoginResponse or a Throwable.
     */
    private v_2 loginResult=new v_2();
    public v_2 captchaResult=new v_2();
    public v_2 logoutResult=new v_2();
    public v_2 commonResponse=new v_2();
    private v_2 resetPswrdFetchingData=new v_2();
    private v_2 submitResetPswrdData=new v_2();
    public RemoteDataRepository mainRepository=new RemoteDataRepository();

    /**
     * 1. Calls login API
     */
    public void login(String username, String password, String captchaSub,String deviceId,
                      String deviceInfo,String appVersion,String languageId) {

        // Arguments must follow the LoginRequest constructor order. All seven are Strings, so a
        // swap still compiles.
        LoginRequest request=new LoginRequest(username,password,captchaSub,deviceId,deviceInfo,appVersion,languageId);
        // The outcome is read through getLoginResult. That holder is created with the model and
        // never replaced, so each login overwrites the previous outcome.
        mainRepository.loginRemote(request,  new RemoteDataRepository.LoginCallback2() {
            @Override
            public void onResponse(LoginResponse loginResponse) {
                loginResult.k(loginResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                loginResult.k(error);
            }
        });
    }

    public v_2 getLoginResult() {
        return loginResult;
    }

    /**
     * The outcome goes to the public captchaResult field, which has no getter.
     */
    public void getCaptchaDetails(CaptchaRequest shrdPrefName) {

        mainRepository.getCaptchaValues(shrdPrefName, new RemoteDataRepository.CaptchaCallback2() {
            @Override
            public void onResponse(CaptchaResponse captchaResponse) {
                captchaResult.k(captchaResponse);

            }

            @Override
            public void onFailure(Throwable error) {
                captchaResult.k(error);
            }
        });
    }

    public void logoutService(LogoutRequest logoutRequest) {
        mainRepository.logoutService(logoutRequest,new RemoteDataRepository.LogoutCallback2(){
            @Override
            public void onResponse(LogoutResponse logoutResponse) {
                logoutResult.k(logoutResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                logoutResult.k(error);
            }

        });
    }

    /**
     * 2. Saves the login details offline
     */
    public void saveLoginOffline(Context context, ArrayList<String> logininfo) {
        // The holder always gets a value: true when the repository reports success, false
        // otherwise.
        boolean success=mainRepository.saveLoginOfflineRemote(context,logininfo);
        if(success) {
            mSaveLoginOfflineMutableLiveData.k(true);
        }
        else
        {
            mSaveLoginOfflineMutableLiveData.k(false);
        }
    }

    /**
     * 3. Logs in offline
     */

    public t_2<ArrayList<String>> offlineLogin(Context context, String userName, String password) {
        // Replaces the field with the repository's holder on every call.
        mLoginOfflineMutableLiveDate=mainRepository.loginOfflineRemote(context,userName,password);
        return mLoginOfflineMutableLiveDate;
    }

    public void insertMaterialBillCategories(Context context,List<LoginResponse.MaterialBillsCategories> data,String sso, String userId) {
        mainRepository.insertMaterialBillCats(context,data,sso,userId);
    }
    public void insertMaterials(Context context,List<LoginResponse.Materials> data, String sso,String userId) {
        mainRepository.insertMaterials(context,data,sso,userId);
    }

    /**
     * 4. Saves work list against work category
     */

    public void saveWorkList(Context context,String category, String month,ArrayList<ArrayList<String>> worklist) {
        boolean success=mainRepository.saveWorkWiseListRemote(context,category,month,worklist);
        if(success) {
            msaveWorkListMutableliveData.k(true);
        }
        else {
            msaveWorkListMutableliveData.k(false);
        }
    }
    /**
     * 4. Saves work list against aapc work category
     */

    public void saveAAPCWorksList(Context context,String mso_cd, ArrayList<ArrayList<String>> worklist) {
        boolean success=mainRepository.saveAAPCWorksList(context,mso_cd,worklist);
        if(success) {
            saveAAPCWorksListMutableLiveData.k(true);
        }
        else {
            saveAAPCWorksListMutableLiveData.k(false);
        }
    }

    /**
     * 5. Checks if any data has been saved
     */

    public t_2<List<String>> getSavedDataResult() {
        // Returns the initial empty holder until anySavedDataExists has run. After that it returns
        // the holder from the latest call.
        return mAnySavedDataExists;
    }

    public t_2<List<String>> anySavedDataExists(Context context,String selectedmonth) {
        mAnySavedDataExists=mainRepository.getAnySavedWorksRemote(context,selectedmonth);
        return mAnySavedDataExists;
    }

    public v_2 getResetPasswordData() {
        return resetPswrdFetchingData;
    }

    public void getResetPasswordDetails(ResetPswrdFetchingRequest resetPswrdFetchingRequest) {
        mainRepository.fetchResetPasswordData(resetPswrdFetchingRequest, new RemoteDataRepository.ResetPasswordFetchCallback(){
            @Override
            public void onResponse(ResetPswrdFetchingResponse resetPswrdFetchingResponse) {
                resetPswrdFetchingData.k(resetPswrdFetchingResponse);

            }

            @Override
            public void onFailure(Throwable error) {
                resetPswrdFetchingData.k(error);
            }
        });
    }

    public void submitHMDetailsService(SubmitHMDetailsRequest hmDetailsRequest) {
        mainRepository.submitHMDetailsService(hmDetailsRequest, new RemoteDataRepository.HmDetailsCallback(){
            @Override
            public void onResponse(CommonResponse commonResponse1) {
                // The parameter is named commonResponse1 so it does not shadow the field. With the
                // field's name, k would be called on the response object instead.
                commonResponse.k(commonResponse1);
            }


            @Override
            public void onFailure(Throwable error) {
                commonResponse.k(error);

            }
        }
        );
    }

    public v_2 getHMDetailsSubmissionData() {
        return commonResponse;
    }

    public void submitResetPswrdDetails(ResetPswrdSubmissionRequest resetPswrdSubmissionRequest) {
        // The result goes to submitResetPswrdData, which is read through
        // getResetPasswordSubmissionData.
        mainRepository.submitResetPswrdDetails(resetPswrdSubmissionRequest, new RemoteDataRepository.CommonSubmitCallback(){
            @Override
            public void onResponse(CommonResponse resetPswrdSubmissionResponse) {
                submitResetPswrdData.k(resetPswrdSubmissionResponse);

            }

            @Override
            public void onFailure(Throwable error) {
                submitResetPswrdData.k(error);

            }
        });
    }

    public v_2 getResetPasswordSubmissionData() {
        return submitResetPswrdData;
    }
}
