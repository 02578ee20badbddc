/*
 * Puts the result of a damage-report submission into the view model's submitDamage LiveData. It
 * stores the SubmitDamageSchoolDynamicQuestionResponse on success or the Throwable on failure, so
 * observers tell the two apart by type.
 */
package app.viewmodel;

import app.api.RemoteDataRepository;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDamageSchoolDynamicQuestionResponse;

public final class SubmitDamageCallback implements RemoteDataRepository.DamagesInSchoolsSubmitCallback {
    public final DamageViewModel viewModel;

    @Override
    public final void onFailure(Throwable exception){
        this.viewModel.submitDamage.setValue(exception);
    }

    @Override
    public final void onResponse(SubmitDamageSchoolDynamicQuestionResponse data){
        this.viewModel.submitDamage.setValue(data);
    }

    public SubmitDamageCallback(DamageViewModel viewModel){
        this.viewModel = viewModel;
    }
}
