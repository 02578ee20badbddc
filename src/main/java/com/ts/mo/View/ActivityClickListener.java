/*
 * Routes a view click to one of several activity handlers, picked by the action code fixed at
 * construction. Codes 0 to 3 cast the held activity to LMSAppInstalationStatusActivity. Any other
 * code casts it to SupplierDistrictsMandalsActivity and passes the clicked view on. The activity
 * given must therefore match the code, or the cast throws ClassCastException.
 */
package com.ts.mo.View;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((LMSAppInstalationStatusActivity) activity).enableTeacherEditing();
                return;
            case 1:
                ((LMSAppInstalationStatusActivity) activity).onAddTeacherClick();
                return;
            case 2:
                ((LMSAppInstalationStatusActivity) activity).onCaptureImageClick();
                return;
            case 3:
                ((LMSAppInstalationStatusActivity) activity).onSubmitClick();
                return;
            default:
                ((SupplierDistrictsMandalsActivity) activity).handleProceedClick(view);
                return;
        }
    }
}
