/*
 * Sends clicks on LMSAppInstalationStatusActivity views to one of three handlers chosen by the
 * action code given at construction. Code 0 calls onSaveTeacherClick and 1 calls
 * onDynamicFormClick. Every other value, negatives included, calls openPdfPicker.
 */
package com.ts.mo.View;

import android.view.View;

public final class StatusClickListener implements View.OnClickListener {
    public final int action;
    public final LMSAppInstalationStatusActivity activity;

    public StatusClickListener(LMSAppInstalationStatusActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onSaveTeacherClick();
                return;
            case 1:
                activity.onDynamicFormClick();
                return;
            default:
                activity.openPdfPicker();
                return;
        }
    }
}
