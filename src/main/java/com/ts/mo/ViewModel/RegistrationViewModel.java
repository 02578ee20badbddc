/*
 * Starts registration and bank-name requests through RemoteDataRepository and publishes each
 * outcome in a raw holder that receives either the response object or the Throwable. The methods
 * taking a request start the call; register() with no argument and getBankName() only return the
 * holders, which keep their value across calls.
 */
package com.ts.mo.ViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ts.mo.Model.BankNameRequest;
import com.ts.mo.Model.BankNameResponse;
import com.ts.mo.Model.RegistrationRequest;
import com.ts.mo.Model.RegistrationResponse;

import app.api.RemoteDataRepository;

public class RegistrationViewModel extends ViewModel {

    private MutableLiveData<BankNameResponse> mBankNameMutableLiveData=new MutableLiveData<>();
    private MutableLiveData<RegistrationResponse> mRegisterMutableLiveData=new MutableLiveData<>();
    /**
     * Raw holders, so observers must test whether the value is a response or a Throwable before
     * casting.
     */
    private MutableLiveData bankNameLD = new MutableLiveData();
    private MutableLiveData registerLD = new MutableLiveData();
    public RemoteDataRepository mainRepository=new RemoteDataRepository();

    /**
     * Calls register API
     */

    public void register(RegistrationRequest registrationRequest) {
        mainRepository.registrationRemote(registrationRequest, new RemoteDataRepository.RegistrationCallback() {
            @Override
            public void onResponse(RegistrationResponse registrationResponse) {
                registerLD.setValue(registrationResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                registerLD.setValue(error);
            }
        });
    }

    /**
     * Overload with no argument: starts nothing and returns registerLD, which the
     * register(RegistrationRequest) callback fills.
     */
    public MutableLiveData register() {
        return registerLD;
    }

    /**
     * Calls bank name API
     */

    public MutableLiveData getBankName() {
        // Only returns the holder; the bank name request itself is started by
        // bankName(BankNameRequest).
        return bankNameLD;
    }

    public void bankName(BankNameRequest bankNameRequest) {
        mainRepository.bankNameRemote(bankNameRequest, new RemoteDataRepository.BankNameCallback() {
            @Override
            public void onResponse(BankNameResponse bankNameResponse) {
                bankNameLD.setValue(bankNameResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                bankNameLD.setValue(error);
            }
        });

    }


}
