/*
 * Dexter listener for the location permission request on the expenditure details activity. On
 * grant, it checks the device location settings. A passing check leads through `SuccessForwarder`
 * to `LocationUpdateRequester`, which starts updates and photo capture. A failed check goes to
 * `ExpenditureResultHandler`. On permanent denial it opens the app's system settings page. When a
 * rationale would be due, the request just continues.
 */
package app.mivevex.ui;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import app.damages.listeners.SuccessForwarder;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallback implements PermissionListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    public PermissionCallback(GetMiveVexExpenditureDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Intrinsics.checkNotNullParameter(permissionGrantedResponse, "response");
        LocationUpdateRequester locationUpdateRequester = new LocationUpdateRequester(this.activity);
        SettingsClient settingsClient = this.activity.settingsClient;
        // If the activity has no settings client yet, the grant does nothing: no check, no
        // updates, no photo.
        if (settingsClient != null) {
            LocationSettingsRequest locationSettingsRequest = this.activity.locationSettingsRequest;
            // The settings request must already be built, or this throws.
            Intrinsics.checkNotNull(locationSettingsRequest);
            Task checkLocationSettings = settingsClient.checkLocationSettings(locationSettingsRequest);
            if (checkLocationSettings != null) {
                // Both listeners are scoped to the activity, so the Play Services task drops them
                // when the activity stops.
                checkLocationSettings.addOnSuccessListener(this.activity, new SuccessForwarder(1, locationUpdateRequester));
                checkLocationSettings.addOnFailureListener(this.activity, new ExpenditureResultHandler(this.activity));
            }
        }
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        Intrinsics.checkNotNullParameter(permissionDeniedResponse, "response");
        // An ordinary denial does nothing. Only a permanent one sends the user to the settings
        // screen, where the permission can still be granted.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            // The intent is started with a new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // No rationale is shown; the request simply continues.
        Intrinsics.checkNotNullParameter(permissionRequest, "permission");
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        permissionToken.continuePermissionRequest();
    }
}
