package app.viewmodels;

import app.api.RemoteDataRepository;
import com.ts.mo.Model.CommonResponse;

import viewmodel.CivilWorksViewModel;

/**
 * Callback of the civil works expenditure submission: the response, or the failure, goes into
 * statusLiveData.
 */
public final class MemberDuplicateCheck implements RemoteDataRepository.CivilExpenditureSubmitCallback {
    public final CivilWorksViewModel viewModel;

    public MemberDuplicateCheck(CivilWorksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        this.viewModel.statusLiveData.setValue(throwable);
    }

    @Override
    public final void onResponse(CommonResponse response) {
        this.viewModel.statusLiveData.setValue(response);
    }
}
