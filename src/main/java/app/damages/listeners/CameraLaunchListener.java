/*
 * Dialog button handler that opens CameraActivity for one of two screens, chosen by mode. Both
 * branches pass the screen's target file under the "file" extra and ask for the back camera. They
 * then mark the host's state so the pending result counts as a camera capture rather than a
 * gallery pick, and launch through the host's result launcher, so the host's own callback receives
 * the photo. The host must be the activity type that matches the mode, or the cast throws
 * ClassCastException.
 */
package app.damages.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.mo.View.CameraActivity;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CameraLaunchListener implements DialogInterface.OnClickListener {
    // 0 for the damages screen, anything else for the civil works expenditure screen
    public final int mode;
    public final AppCompatActivity host;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity = (DamagesInSchoolDueToHeavyRainfallInSeptemberActivity) this.host;
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("file", activity.imageFile);
                intent.putExtra("CameraFacing", "back");
                // These flags are set before the launch so they are already in place when the
                // result comes back.
                activity.isFromCamera = true;
                activity.isFromGallery = false;
                // A launcher that was never assigned ends the click with
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                if (activity.cameraLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
                activity.cameraLauncher.launch(intent);
                return;
            }
            default: {
                // Any mode other than 0 casts the host to GetMiveVexExpenditureDetailsActivity, so
                // passing another activity type throws.
                GetMiveVexExpenditureDetailsActivity activity = (GetMiveVexExpenditureDetailsActivity) this.host;
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("file", activity.photoFile);
                intent.putExtra("CameraFacing", "back");
                activity.imageCaptured = true;
                activity.imageSelected = false;
                if (activity.activityResultLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
                activity.activityResultLauncher.launch(intent);
                return;
            }
        }
    }

    public CameraLaunchListener(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
