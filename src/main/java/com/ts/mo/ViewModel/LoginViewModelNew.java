/*
 * Handles login-related requests through RemoteDataRepository. Online login, captcha, logout,
 * password-reset fetch and submit, and HM details submission each pass a callback that writes
 * either the response object or the Throwable into a raw holder, read through a getter or, for
 * captchaResult, logoutResult and commonResponse, through the public field. Offline operations
 * work on local data: the save methods turn the repository's boolean into a Boolean holder, while
 * offlineLogin and anySavedDataExists replace a field with the holder the repository returns.
 * Material inserts are forwarded without a result.
 */
package com.ts.mo.ViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

public class LoginViewModelNew extends ViewModel {

    /**
     * Each of these Boolean holders is set from the repository's success flag on every save, so an
     * observer sees true or false for the latest save.
     */
    private MutableLiveData<Boolean> mSaveLoginOfflineMutableLiveData=new MutableLiveData<>();
    private MutableLiveData<Boolean> msaveWorkListMutableliveData=new MutableLiveData<>();
    private MutableLiveData<Boolean> saveAAPCWorksListMutableLiveData =new MutableLiveData<>();
    private MutableLiveData<List<String>> mAnySavedDataExists=new MutableLiveData<>();
    /**
     * Null until offlineLogin runs; it then refers to the repository's holder.
     */
    private LiveData<ArrayList<String>> mLoginOfflineMutableLiveDate=null;
    private MutableLiveData<String> failureLiveData=new MutableLiveData<>();

    /**
     * Private, so screens read the login outcome through getLoginResult; it holds a LoginResponse
     * or a Throwable.
     */
    private MutableLiveData loginResult=new MutableLiveData();
    /**
     * Public with no getter, so observers read these fields directly; commonResponse is also
     * returned by getHMDetailsSubmissionData.
     */
    public MutableLiveData captchaResult=new MutableLiveData();
    public MutableLiveData logoutResult=new MutableLiveData();
    public MutableLiveData commonResponse=new MutableLiveData();
    private MutableLiveData resetPswrdFetchingData=new MutableLiveData();
    private MutableLiveData submitResetPswrdData=new MutableLiveData();
    public RemoteDataRepository mainRepository=new RemoteDataRepository();

    /**
     * 1. Calls login API
     */
    public void login(String username, String password, String captchaSub,String deviceId,
                      String deviceInfo,String appVersion,String languageId) {

        // login returns nothing; the outcome arrives in loginResult, and because LiveData delivers
        // its latest value to new observers, an observer attached after the callback still
        // receives it.
        LoginRequest request=new LoginRequest(username,password,captchaSub,deviceId,deviceInfo,appVersion,languageId);
        mainRepository.loginRemote(request,  new RemoteDataRepository.LoginCallback() {
            @Override
            public void onResponse(LoginResponse loginResponse) {
                // loginResult is reused across attempts, so a failed attempt's Throwable is
                // overwritten by a later attempt's LoginResponse.
                loginResult.setValue(loginResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                loginResult.setValue(error);
            }
        });
    }

    public MutableLiveData getLoginResult() {
        return loginResult;
    }

    public void getCaptchaDetails(CaptchaRequest shrdPrefName) {

        mainRepository.getCaptchaValues(shrdPrefName, new RemoteDataRepository.CaptchaCallback() {
            @Override
            public void onResponse(CaptchaResponse captchaResponse) {
                captchaResult.setValue(captchaResponse);

            }

            @Override
            public void onFailure(Throwable error) {
                captchaResult.setValue(error);
            }
        });
    }

    public void logoutService(LogoutRequest logoutRequest) {
        mainRepository.logoutService(logoutRequest,new RemoteDataRepository.LogoutCallback(){
            @Override
            public void onResponse(LogoutResponse logoutResponse) {
                logoutResult.setValue(logoutResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                logoutResult.setValue(error);
            }

        });
    }

    /**
     * 2. Saves the login details offline
     */
    public void saveLoginOffline(Context context, ArrayList<String> logininfo) {
        boolean success=mainRepository.saveLoginOfflineRemote(context,logininfo);
        // Sets the holder to the same boolean the repository returned: true on success, false
        // otherwise.
        if(success) {
            mSaveLoginOfflineMutableLiveData.setValue(true);
        }
        else
        {
            mSaveLoginOfflineMutableLiveData.setValue(false);
        }
    }

    /**
     * 3. Logs in offline
     */

    public LiveData<ArrayList<String>> offlineLogin(Context context, String userName, String password) {
        // Replaces the field with the repository's holder, so callers must observe the returned
        // holder rather than one obtained before this call.
        mLoginOfflineMutableLiveDate=mainRepository.loginOfflineRemote(context,userName,password);
        return mLoginOfflineMutableLiveDate;
    }

    /**
     * sso and userId are forwarded with the list; nothing is published, so the caller cannot see
     * whether the insert succeeded.
     */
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
        // category and month are passed with the list, and the outcome goes to
        // msaveWorkListMutableliveData as true or false.
        boolean success=mainRepository.saveWorkWiseListRemote(context,category,month,worklist);
        if(success) {
            msaveWorkListMutableliveData.setValue(true);
        }
        else {
            msaveWorkListMutableliveData.setValue(false);
        }
    }
    /**
     * 4. Saves work list against aapc work category
     */

    public void saveAAPCWorksList(Context context,String mso_cd, ArrayList<ArrayList<String>> worklist) {
        // Same boolean mapping as saveWorkList, but keyed by mso_cd and written to
        // saveAAPCWorksListMutableLiveData.
        boolean success=mainRepository.saveAAPCWorksList(context,mso_cd,worklist);
        if(success) {
            saveAAPCWorksListMutableLiveData.setValue(true);
        }
        else {
            saveAAPCWorksListMutableLiveData.setValue(false);
        }
    }

    /**
     * 5. Checks if any data has been saved
     */

    public LiveData<List<String>> getSavedDataResult() {
        // Returns whatever holder the field references now: before anySavedDataExists runs it is
        // the initial holder, which this class never sets, and afterwards it is the repository's
        // holder for the latest month queried. A caller that obtained the holder earlier keeps the
        // old one.
        return mAnySavedDataExists;
    }

    public LiveData<List<String>> anySavedDataExists(Context context,String selectedmonth) {
        mAnySavedDataExists=mainRepository.getAnySavedWorksRemote(context,selectedmonth);
        return mAnySavedDataExists;
    }

    /**
     * Only returns the holder; the request is started by getResetPasswordDetails, and the value is
     * a ResetPswrdFetchingResponse or a Throwable.
     */
    public MutableLiveData getResetPasswordData() {
        return resetPswrdFetchingData;
    }

    public void getResetPasswordDetails(ResetPswrdFetchingRequest resetPswrdFetchingRequest) {
        mainRepository.fetchResetPasswordData(resetPswrdFetchingRequest, new RemoteDataRepository.ResetPasswordFetchCallback(){
            @Override
            public void onResponse(ResetPswrdFetchingResponse resetPswrdFetchingResponse) {
                resetPswrdFetchingData.setValue(resetPswrdFetchingResponse);

            }

            @Override
            public void onFailure(Throwable error) {
                resetPswrdFetchingData.setValue(error);
            }
        });
    }

    /**
     * Results go to the public commonResponse field, which getHMDetailsSubmissionData also
     * returns.
     */
    public void submitHMDetailsService(SubmitHMDetailsRequest hmDetailsRequest) {
        mainRepository.submitHMDetailsService(hmDetailsRequest, new RemoteDataRepository.HmSubmitCallback(){
            @Override
            public void onResponse(CommonResponse commonResponse1) {
                // The parameter is named commonResponse1 so it does not shadow the field. With the
                // field's name, setValue would be called on the response object instead.
                commonResponse.setValue(commonResponse1);
            }


            @Override
            public void onFailure(Throwable error) {
                commonResponse.setValue(error);

            }
        }
        );
    }

    public MutableLiveData getHMDetailsSubmissionData() {
        return commonResponse;
    }

    /**
     * Uses submitResetPswrdData, separate from commonResponse, even though both calls deliver a
     * CommonResponse, so reset and HM submissions do not overwrite each other.
     */
    public void submitResetPswrdDetails(ResetPswrdSubmissionRequest resetPswrdSubmissionRequest) {
        mainRepository.submitResetPswrdDetails(resetPswrdSubmissionRequest, new RemoteDataRepository.CommonSubmitCallback(){
            @Override
            public void onResponse(CommonResponse resetPswrdSubmissionResponse) {
                submitResetPswrdData.setValue(resetPswrdSubmissionResponse);

            }

            @Override
            public void onFailure(Throwable error) {
                submitResetPswrdData.setValue(error);

            }
        });
    }

    public MutableLiveData getResetPasswordSubmissionData() {
        return submitResetPswrdData;
    }
}
