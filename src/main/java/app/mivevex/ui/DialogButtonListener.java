/*
 * Maps a dialog button click to navigation in the same way as AlertButtonListener.
 * ExpenditureResultHandler uses it with code 6 for a null-code response with no text, 4 for code
 * 201, 5 for an unrecognised code with a message, and 7 for a null result. Each click dismisses
 * the dialog first, then either calls onBackPressed or starts the dashboard.
 */
package app.mivevex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ts.mo.View.DashboardActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

/**
 * Alert button handler: actions 1 and 5 return to the dashboard, all others go back.
 */
public final class DialogButtonListener implements View.OnClickListener {
   /**
    * Codes 1 and 5 lead to the dashboard, and every other value goes back. For example, 7 hits
    * default and 6 hits its own case, and both call onBackPressed.
    */
   public final int action;
   public final Dialog dialog;
   public final GetMiveVexExpenditureDetailsActivity activity;

    public DialogButtonListener(Dialog dialog, GetMiveVexExpenditureDetailsActivity activity, int action) {
        this.dialog = dialog;
        this.activity = activity;
        this.action = action;
    }


    @Override
    public final void onClick(View view) {
        // Case 6 does exactly what default does, so 1 and 5 are the only codes with different
        // behaviour.
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.onBackPressed();
                break;
            case 1:
                dialog.dismiss();
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing dashboard in the
                // task, this screen included. Code 5 comes from the dialog for an unrecognised
                // response code that carries a message.
                activity.startActivity(new Intent(activity, DashboardActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 2:
                dialog.dismiss();
                activity.onBackPressed();
                break;
            case 3:
                dialog.dismiss();
                activity.onBackPressed();
                break;
            case 4:
                dialog.dismiss();
                activity.onBackPressed();
                break;
            case 5:
                dialog.dismiss();
                activity.startActivity(new Intent(activity, DashboardActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 6:
                dialog.dismiss();
                activity.onBackPressed();
                break;
            default:
                dialog.dismiss();
                activity.onBackPressed();
                break;
        }
    }
}
