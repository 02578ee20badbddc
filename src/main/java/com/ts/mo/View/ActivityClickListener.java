package com.ts.mo.View;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final h.c_2 activity;

    public ActivityClickListener(h.c_2 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 3 need an LMSAppInstalationStatusActivity, and any other value needs a
        // SupplierDistrictsMandalsActivity. A mismatched pair fails with ClassCastException on
        // click, not at construction.
        switch (action) {
            case 0:
                LMSAppInstalationStatusActivity.enableTeacherEditing((LMSAppInstalationStatusActivity) activity, view);
                return;
            case 1:
                LMSAppInstalationStatusActivity.onAddTeacherClick((LMSAppInstalationStatusActivity) activity, view);
                return;
            case 2:
                LMSAppInstalationStatusActivity.onCaptureImageClick((LMSAppInstalationStatusActivity) activity, view);
                return;
            case 3:
                LMSAppInstalationStatusActivity.onSubmitClick((LMSAppInstalationStatusActivity) activity, view);
                return;
            default:
                SupplierDistrictsMandalsActivity.onProceedClick((SupplierDistrictsMandalsActivity) activity, view);
                return;
        }
    }
}
