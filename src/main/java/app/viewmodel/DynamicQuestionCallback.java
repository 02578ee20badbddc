/*
 * Puts the result of the dynamic-question request into the view model's dynamicQuestions LiveData:
 * the response on success or the Throwable on failure. LiveData.setValue must run on the main
 * thread, so the repository has to call these methods there.
 */
package app.viewmodel;

import app.api.RemoteDataRepository;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionResponse;

public final class DynamicQuestionCallback implements RemoteDataRepository.DamagesInSchoolsDynamicQuestionCallback {

    public final DamageViewModel viewModel;

    public DynamicQuestionCallback(DamageViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Throwable throwable){
        this.viewModel.dynamicQuestions.setValue(throwable);
    }

    @Override
    public final void onResponse(GetDamagesInSchoolsDynamicQuestionResponse data){
        this.viewModel.dynamicQuestions.setValue(data);
    }
}
