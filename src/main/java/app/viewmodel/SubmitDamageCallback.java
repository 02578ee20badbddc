package app.viewmodel;

import app.api.RemoteDataRepository;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDamageSchoolDynamicQuestionResponse;

/**
 * submitDamage receives either the submit response or the exception, so one observer handles both
 * outcomes by type.
 */
public final class SubmitDamageCallback implements RemoteDataRepository.DamagesSubmitQuestionCallback {
    public final DamageViewModel viewModel;

    @Override
    public final void onFailure(Throwable exception){
        this.viewModel.submitDamage.k(exception);
    }

    @Override
    public final void onResponse(SubmitDamageSchoolDynamicQuestionResponse data){
        this.viewModel.submitDamage.k(data);
    }

    public SubmitDamageCallback(DamageViewModel viewModel){
        this.viewModel = viewModel;
    }
}
