package app.damages.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ts.mo.View.DashboardActivity;
import com.ts.mo.View.LoginActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;

/**
 * Alert buttons of the damages screen. The dialog is closed first; kind 2 (a 205 reply) goes to
 * login, kind 3 to the dashboard, and kind 4 (the submission succeeded) back to the item list.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;
    public final int kind;

    public DialogActionListener(Dialog dialog, DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        Class<?> next;
        switch (this.kind) {
            case 2:
                next = LoginActivity.class;
                break;
            case 3:
                next = DashboardActivity.class;
                break;
            default:
                next = ItemListActivity.class;
        }
        Intent intent = new Intent(this.activity, next);
        // FLAG_ACTIVITY_CLEAR_TOP: screens above an existing instance of the target are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
