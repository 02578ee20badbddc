package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ts.mo.View.LoginActivity;
import com.ts.mo.View.view_group.ViewGroupActivity;

/**
 * Button of the 205 upload alert on ViewGroupActivity (kind 2): closes the dialog and goes to
 * login.
 */
public final class OkButtonListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final Object target;

    public OkButtonListener(Dialog dialog, int kind, Object target) {
        this.dialog = dialog;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ViewGroupActivity activity = (ViewGroupActivity) this.target;
        this.dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: screens above an existing login are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
