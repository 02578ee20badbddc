package com.ts.mo.ViewModel;

import c5.n0_2;
import c5.v_2;

import com.ts.mo.Model.BankNameRequest;
import com.ts.mo.Model.BankNameResponse;
import com.ts.mo.Model.RegistrationRequest;
import com.ts.mo.Model.RegistrationResponse;

import app.api.RemoteDataRepository;

/**
 * register and bankName return nothing. Their outcome, a response or a Throwable, is read from
 * register() and getBankName.
 */
public class RegistrationViewModel extends n0_2 {

    private v_2<BankNameResponse> mBankNameMutableLiveData=new v_2<>();
    private v_2<RegistrationResponse> mRegisterMutableLiveData=new v_2<>();
    private v_2 bankNameLD = new v_2();
    private v_2 registerLD = new v_2();
    public RemoteDataRepository mainRepository=new RemoteDataRepository();

    /**
     * Calls register API
     */

    public void register(RegistrationRequest registrationRequest) {
        mainRepository.registrationRemote(registrationRequest, new RemoteDataRepository.RegistrationCallback2() {
            @Override
            public void onResponse(RegistrationResponse registrationResponse) {
                registerLD.k(registrationResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                registerLD.k(error);
            }
        });
    }

    /**
     * The overload with no arguments returns the holder without sending a request.
     */
    public v_2 register() {
        return registerLD;
    }

    /**
     * Calls bank name API
     */

    public v_2 getBankName() {
        return bankNameLD;
    }

    /**
     * Each call writes to the same bankNameLD, so a later response replaces an earlier one.
     */
    public void bankName(BankNameRequest bankNameRequest) {
        mainRepository.bankNameRemote(bankNameRequest, new RemoteDataRepository.BankNameCallback2() {
            @Override
            public void onResponse(BankNameResponse bankNameResponse) {
                bankNameLD.k(bankNameResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                bankNameLD.k(error);
            }
        });

    }


}
