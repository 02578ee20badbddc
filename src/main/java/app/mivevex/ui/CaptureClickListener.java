package app.mivevex.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

/**
 * Click on the component photo: shows the accuracy wait dialog and asks for the fine location
 * permission; PermissionCallback then checks the location settings and starts the updates.
 */
public final class CaptureClickListener implements View.OnClickListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    public CaptureClickListener(GetMiveVexExpenditureDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait while capturing accuracy...");
        }
        Dexter.withActivity(this.activity)
                .withPermission("android.permission.ACCESS_FINE_LOCATION")
                .withListener(new PermissionCallback(this.activity))
                .check();
    }
}
