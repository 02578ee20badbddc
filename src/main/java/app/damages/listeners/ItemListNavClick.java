/*
 * Click handler for the item list screen's dialogs. Mode 0 goes to login and any other mode goes
 * to the dashboard. Both branches dismiss the dialog first and then start the target with
 * FLAG_ACTIVITY_CLEAR_TOP. That flag finishes the activities above an existing instance of the
 * target in the task.
 */
package app.damages.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ts.mo.View.DashboardActivity;
import com.ts.mo.View.LoginActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;

public final class ItemListNavClick implements View.OnClickListener {
    public final int mode;
    public final ItemListActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.dialog.dismiss();
                Intent intent = new Intent(this.activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            }
            // The default covers every value but 0, so mode 1 and any unexpected value both reach
            // the dashboard.
            default: {
                this.dialog.dismiss();
                Intent intent = new Intent(this.activity, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Takes the dialog, the activity and then the mode.
     */
    public ItemListNavClick(Dialog dialog, ItemListActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }
}
