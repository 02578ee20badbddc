/*
 * Receives the civil expenditure details request and writes the outcome to the view model's
 * detailsLiveData.
 */
package viewmodel;

import app.api.RemoteDataRepository;
import com.ts.mo.Model.getCivilWorkExpenditure.GetMiveVexExpenditureDetailsResponse;

/**
 * Puts the expenditure details, or the failure, into detailsLiveData.
 */
public final class CivilWorksDetailsCallback implements RemoteDataRepository.CivilExpenditureDetailsCallback {
    public final CivilWorksViewModel viewModel;

    public CivilWorksDetailsCallback(CivilWorksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Failure and success share one LiveData, so observers get an Object and must tell a
        // Throwable from a GetMiveVexExpenditureDetailsResponse by its type.
        this.viewModel.detailsLiveData.setValue(throwable);
    }

    @Override
    public final void onResponse(GetMiveVexExpenditureDetailsResponse response) {
        this.viewModel.detailsLiveData.setValue(response);
    }
}
