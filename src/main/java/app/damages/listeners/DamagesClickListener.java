/*
 * Handles clicks for the damages activity in one of two modes fixed at construction by kind. In
 * validation mode it obtains a DynamicFormViewModelInfra from the activity's ViewModelStore and
 * passes it to ValidateField, which validates the dynamic form and builds its JSON. In capture
 * mode it resets the activity's second-photo flag, puts up a non-cancellable progress dialog and
 * starts the activity's location request. It keeps no state of its own and works directly on the
 * activity's public fields.
 */
package app.damages.listeners;

import android.util.Log;
import android.view.View;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;

import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.ValidateField;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

public final class DamagesClickListener implements View.OnClickListener {


    // 0 validates the dynamic form, any other value starts a photo capture with location
    public final int kind;
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    public DamagesClickListener(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {

        if (this.kind == 0) {
            // A new factory is built on every click, but ViewModelProvider calls it only when the
            // activity's store holds no DynamicFormViewModelInfra yet.
            MyViewModelFactoryInfra myViewModelFactoryInfra = new MyViewModelFactoryInfra("", ColorKt.Color(4281794739L), null);
            // On later clicks the provider returns the stored instance, so validation sees the
            // form state already kept in that ViewModel.
            DynamicFormViewModelInfra dynamicFormViewModelInfra = new ViewModelProvider(activity, myViewModelFactoryInfra).get(DynamicFormViewModelInfra.class);
            ValidateField.Companion.validateFieldAndReturnJson(activity, dynamicFormViewModelInfra);
        } else {
            // Clearing this flag sends the next processed image into the first slot, because
            // DamagesResultCallback fills photo1 whenever isSecondPhotoSet is false.
            this.activity.isSecondPhotoSet = false;
            Log.d("ContentValues", "initialLoad: " + this.activity.captureImageList2.size());
            Log.d("ContentValues", "initialLoad: " + this.activity.captureImageList1.size());
            this.activity.captureImageList1.size();
            // Each dialog call is null-guarded on its own, so a missing dialog just skips straight
            // to the location request.
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.show();
            }
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.setCancelable(false);
            }
            if (this.activity.progressDialog != null) {
                this.activity.progressDialog.setMessage("Please wait while capturing accuracy...");
            }
            // The dialog shown above stays up until a later step dismisses it;
            // DamagesResultCallback.onFailure does so when the location settings check fails.
            this.activity.startLocationButtonClick();
        }


    }
}
