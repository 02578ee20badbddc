/*
 * Click handler for the item list screen's dialogs. Mode 0 closes the dialog and runs the
 * activity's back handling. Any other mode closes it and opens the dashboard with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.damages.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ts.mo.View.DashboardActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;

public final class ItemListDialogClick implements View.OnClickListener {
    public final int mode;
    public final ItemListActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The dialog is dismissed before onBackPressed so it is not left showing on an
                // activity that may finish.
                this.dialog.dismiss();
                this.activity.onBackPressed();
                return;
            default: {
                this.dialog.dismiss();
                Intent intent = new Intent(this.activity, DashboardActivity.class);
                // CLEAR_TOP finishes every activity above an existing dashboard in the task, this
                // screen included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            }
        }
    }

    public ItemListDialogClick(Dialog dialog, ItemListActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }
}
