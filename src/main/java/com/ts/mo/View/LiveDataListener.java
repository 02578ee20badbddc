/*
 * Reacts to each value posted for the IFP details submission. onChanged first dismisses the
 * activity's progress dialog if it is showing, then chooses a dialog by response code. "200"
 * offers only yes, which finishes the activity; "205" offers only no, which goes to LoginActivity
 * through dismissAndGoToLogin; any other or missing code goes to the activity's Alert with a
 * message fallback. A Throwable gets a fixed error message.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ts.mo.Model.SubmitIFPDetailsResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;

/**
 * Observer for the result of submitting the IFP details; all UI work goes through the owning
 * activity it holds.
 */
class LiveDataListener implements Observer<Object> {
    /**
     * The activity supplies the progress dialog, the session, the assets and the Alert method used
     * in every branch.
     */
    public final IFPDeliveryAandInstallatonStatusConfirmationActivity activity;

    public LiveDataListener(IFPDeliveryAandInstallatonStatusConfirmationActivity activity) {
        this.activity = activity;
    }

    /**
     * The clear-top flag removes the activities stacked above LoginActivity, if it is already in
     * the task, so Back does not return here.
     */
    void dismissAndGoToLogin(Dialog dialog, View v) {
        // The view argument is unused; the signature only fits a click-listener lambda.
        dialog.dismiss();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }

    /**
     * Values other than SubmitIFPDetailsResponse or Throwable fall through untouched, and the
     * progress dialog stays up.
     */
    @Override
    public void onChanged(Object object) {
        // A null value does nothing, leaving any progress dialog showing.
        if (object != null) {
            if (object instanceof SubmitIFPDetailsResponse) {
                SubmitIFPDetailsResponse response = (SubmitIFPDetailsResponse) object;
                if (response.getResponseCode() != null) {
                    // Codes are digit strings, so this exact match and the case-insensitive match
                    // for "205" behave alike.
                    if (response.getResponseCode().equals("200")) {
                        // The progress dialog is dismissed only while the activity is still alive
                        // and the dialog is actually showing.
                        if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        // A "200" code shows a dialog with only the yes button, and yes closes the
                        // dialog and finishes this activity.
                        Dialog dialog = new CustomAlert().showAlertDialog(this.activity, Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf"), response.getResponseMessage(), this.activity.session.getAAPC_Flag());
                        View yes = dialog.findViewById(R.id.yes);
                        dialog.findViewById(R.id.no).setVisibility(View.GONE);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                activity.finish();
                            }
                        });
                    } else if (response.getResponseCode().equalsIgnoreCase("205")) {
                        if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        Dialog dialog = new CustomAlert().showAlertDialog(this.activity, Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf"), response.getResponseMessage(), this.activity.session.getAAPC_Flag());
                        View yes = dialog.findViewById(R.id.yes);
                        View no = dialog.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(v -> dismissAndGoToLogin(dialog, v));
                    } else {
                        if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        // Any other code falls back from the response message to the status, then
                        // to the generic server error string.
                        if (response.getResponseMessage() != null) {
                            this.activity.Alert(response.getResponseMessage());
                        } else if (response.getStatus() != null) {
                            this.activity.Alert(response.getStatus());
                        } else {
                            IFPDeliveryAandInstallatonStatusConfirmationActivity activity = this.activity;
                            activity.Alert(activity.getResources().getString(R.string.server_error));
                        }
                    }
                } else {
                    if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    if (response.getResponseMessage() != null) {
                        this.activity.Alert(response.getResponseMessage());
                    } else if (response.getStatus() != null) {
                        this.activity.Alert(response.getStatus());
                    } else {
                        IFPDeliveryAandInstallatonStatusConfirmationActivity activity = this.activity;
                        activity.Alert(activity.getResources().getString(R.string.server_error));
                    }
                }
            } else if (object instanceof Throwable) {
                if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                IFPDeliveryAandInstallatonStatusConfirmationActivity activity = this.activity;
                activity.Alert(activity.getString(R.string.throwable_error_msg));
            }
        }
    }
}
