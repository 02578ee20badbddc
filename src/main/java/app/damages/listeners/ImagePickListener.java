/*
 * Dialog button handler for choosing where the damages screen gets an image. Both branches launch
 * through the activity's cameraLauncher, so whichever intent is launched, its result goes to the
 * same callback. Before launching, the picker branch marks the source as gallery and resets the
 * stored image path, name and data to empty strings. Values from an earlier capture are therefore
 * already cleared when the new result arrives.
 */
package app.damages.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickListener implements DialogInterface.OnClickListener {
    // 0 opens the storage settings, anything else opens the image picker
    public final int mode;
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                if (this.activity.cameraLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
                // The storage settings screen opens from a bare action intent with no extras.
                this.activity.cameraLauncher.launch(new Intent("android.settings.MEMORY_CARD_SETTINGS"));
                return;
            }
            default: {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                this.activity.isFromCamera = false;
                this.activity.isFromGallery = true;
                this.activity.imagePath = "";
                this.activity.imageFileName = "";
                this.activity.imageData = "";
                // If the launcher is unassigned, this throws after the fields above have already
                // been cleared.
                if (this.activity.cameraLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
                this.activity.cameraLauncher.launch(intent);
                return;
            }
        }
    }

    public ImagePickListener(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
