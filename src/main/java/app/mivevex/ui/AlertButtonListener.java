/*
 * Turns a click on a custom alert's button into a fixed navigation step for the expenditure
 * details screen. The constructor stores the dialog, the activity and an action code. onClick
 * dismisses the dialog before it navigates, so the dialog is closed whether the activity is then
 * backed out of or the dashboard is started.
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
public final class AlertButtonListener implements View.OnClickListener {
   /**
    * The caller picks this code. ExpenditureResultHandler passes 3, 4, 5 and 6, and of those only
    * 5 reaches the dashboard.
    */
   public final int action;
   public final Dialog dialog;
   public final GetMiveVexExpenditureDetailsActivity activity;

    public AlertButtonListener(Dialog dialog, GetMiveVexExpenditureDetailsActivity activity, int action) {
        this.dialog = dialog;
        this.activity = activity;
        this.action = action;
    }


    @Override
    public final void onClick(View view) {
        // Codes 0, 2, 3 and 4 behave exactly like default. For example, code 6 from the handler's
        // Throwable branch falls to default and calls onBackPressed.
        switch (action) {
            case 0:
                dialog.dismiss();
                activity.onBackPressed();
                break;
            case 1:
                dialog.dismiss();
                // If a dashboard is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes every
                // activity above it, this screen included, instead of adding to the back stack.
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
            default:
                dialog.dismiss();
                activity.onBackPressed();
                break;
        }
    }
}
