/*
 * Puts the result of the damage item-list request into the view model's damageList LiveData.
 * Observers get either the response or the Throwable in that one Object-typed value and must check
 * its type.
 */
package app.viewmodel;

import app.api.RemoteDataRepository;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse;

public final class DamageListCallback implements RemoteDataRepository.DamagesInSchoolItemListCallback {
    public final DamageViewModel viewModel;

    public DamageListCallback(DamageViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Throwable throwable){
        this.viewModel.damageList.setValue(throwable);
    }

    @Override
    public final void onResponse(GetItemListDamagesInSchoolsResponse data){
        this.viewModel.damageList.setValue(data);
    }
}
