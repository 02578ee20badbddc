package app.mivevex.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

/**
 * Dialog choice handler: mode 0 opens storage settings, any other mode opens the image picker.
 */
public final class ImagePickerClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final GetMiveVexExpenditureDetailsActivity activity;

    public ImagePickerClickListener(GetMiveVexExpenditureDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }


    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch(this.mode) {
            case 0:
                // The settings screen is launched through the same launcher as the picker.
                // imageCaptured and imageSelected are left as they were.
                this.activity.activityResultLauncher.launch(new Intent("android.settings.MEMORY_CARD_SETTINGS"));
                break;
            default:
                // CATEGORY_OPENABLE limits choices to content that can be opened as a stream,
                // which Media.getBitmap needs.
                Intent getpic = new Intent("android.intent.action.GET_CONTENT");
                getpic.addCategory("android.intent.category.OPENABLE");
                getpic.setType("image/*");
                // These flags select the gallery branch in the result handler, so they must be set
                // before launch.
                this.activity.imageCaptured = false;
                this.activity.imageSelected = true;
                // Clears the location texts so none from an earlier capture stays with a picked
                // image.
                this.activity.latitudeText = "";
                this.activity.longitudeText = "";
                this.activity.accuracyText = "";

                this.activity.activityResultLauncher.launch(getpic);
        }
    }
}
