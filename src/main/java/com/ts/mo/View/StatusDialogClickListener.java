/*
 * Dialog button handler for the installation status screen that ignores which button was pressed.
 * Kind 0 opens memory card settings, and any other kind opens the gallery chooser.
 */
package com.ts.mo.View;

import android.content.DialogInterface;

public final class StatusDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final LMSAppInstalationStatusActivity activity;

    public StatusDialogClickListener(LMSAppInstalationStatusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 0) {
            this.activity.openGalleryChooser();
        } else {
            this.activity.openMemoryCardSettings();
        }
    }
}
