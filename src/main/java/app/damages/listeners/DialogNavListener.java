/*
 * Button handler shared by several dialogs on the damages screen. The int given at construction
 * picks which branch a click runs. Every navigating branch dismisses the dialog first and then
 * starts the target activity. The back branch leaves dismissing and navigation to the activity's
 * dismissAndGoBack.
 */
package app.damages.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ts.mo.View.DashboardActivity;
import com.ts.mo.View.LoginActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

/**
 * Click handler for buttons in the damages screen's dialogs. Mode 0 closes the dialog and goes
 * back. Modes 1 and 3 go to the dashboard. Mode 2 and any other value go to login.
 */
public final class DialogNavListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity context;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The activity is passed both as the receiver and as the argument, and the dialog
                // goes along so that method can close it.
                this.context.dismissAndGoBack(this.dialog, this.context);
                return;
            case 1: {
                this.dialog.dismiss();
                Intent intent = new Intent(this.context, DashboardActivity.class);
                // An existing dashboard is brought forward and activities above it are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.context.startActivity(intent);
                return;
            }
            // Login opens with the same CLEAR_TOP flag, so if a login activity is already in the
            // task, every activity above it, including this screen, is finished.
            case 2: {
                this.dialog.dismiss();
                Intent intent = new Intent(this.context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.context.startActivity(intent);
                return;
            }
            case 3: {
                this.dialog.dismiss();
                Intent intent = new Intent(this.context, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.context.startActivity(intent);
                return;
            }
            // Any mode not matched above, negative values included, takes the login path.
            default: {
                this.dialog.dismiss();
                Intent intent = new Intent(this.context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.context.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Takes the dialog, the activity and then the mode. The mode is read only in onClick.
     */
    public DialogNavListener(Dialog dialog, DamagesInSchoolDueToHeavyRainfallInSeptemberActivity context, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.context = context;
    }
}
