/*
 * One callback object serves three sources, and each writes back into the shared
 * GetMiveVexExpenditureDetailsActivity: image launcher results, observed server responses and
 * failed location-settings tasks. Image results are rotated if needed, passed to scaleBitmap with
 * 640 and 480, compressed to JPEG, stored as Base64 in capturedImageData and decoded again for the
 * addCaptureImage preview. Responses are dispatched on their response code to custom alert
 * dialogs. Each dialog's visible button gets an AlertButtonListener or DialogButtonListener whose
 * action code chooses between going back and opening the dashboard. Response and failure branches
 * close the activity's progress dialog when it is showing.
 */
package app.mivevex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.ts.mo.Model.CommonResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Handles picked or captured images, server responses and location-settings
 * failures for the civil works expenditure details screen.
 */
public final class ExpenditureResultHandler implements Observer, OnFailureListener, ActivityResultCallback<ActivityResult> {
/**
 * The activity whose fields this handler reads and writes: imageCaptured, imageSelected,
 * photoFile, capturedImageData, addCaptureImage, progressDialog, userSession and priority. All
 * three callbacks share it.
 */
public final GetMiveVexExpenditureDetailsActivity activity;
public ExpenditureResultHandler(GetMiveVexExpenditureDetailsActivity activity) {
 this.activity = activity;
}

   /**
    * Camera and gallery results share this path. imageCaptured and imageSelected must be set before
    * launch to choose the branch. Any exception, such as a missing file or an unreadable URI, is
    * printed and the result is dropped.
    */
   @Override
   public final void onActivityResult(ActivityResult result) {
      try {
         // A cancelled or failed pick leaves capturedImageData and the preview untouched.
         if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // The camera branch reads the image from photoFile, so only the gallery branch needs
            // a non-null data Intent.
            if (data != null || activity.imageCaptured) {
               // This stays null if decoding the re-encoded bytes throws, and setImageBitmap then
               // receives null.
               Bitmap finalBmp = null;
               // imageCaptured is checked first, so if both flags are true the camera branch runs
               // and imageSelected is ignored.
               if (activity.imageCaptured) {
                  if (result.getResultCode() == Activity.RESULT_OK) {
                     // If the photo file does not exist, nothing is stored and an alert is shown.
                     if (activity.photoFile.exists()) {
                        // The file is decoded at full size. EXIF is read from the same path
                        // because the decoded Bitmap carries no orientation tag.
                        Bitmap orgimage = BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath());
                        ExifInterface exif = new ExifInterface(activity.photoFile.getAbsolutePath());
                        // A missing Orientation tag returns ORIENTATION_UNDEFINED. That value,
                        // like the flip and transpose tags, falls to default and leaves the image
                        // unrotated.
                        int orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                        Bitmap rot;
                        // Each ROTATE_n tag passes n degrees to rotateImage. For example,
                        // ROTATE_90 gives 90.0F, the rotation EXIF records as needed to display
                        // the image upright.
                        switch (orientation) {
                           case ExifInterface.ORIENTATION_NORMAL:
                              rot = orgimage;
                              break;
                           case ExifInterface.ORIENTATION_ROTATE_180:
                              rot = activity.rotateImage(orgimage, 180.0F);
                              break;
                           case ExifInterface.ORIENTATION_ROTATE_90:
                              rot = activity.rotateImage(orgimage, 90.0F);
                              break;
                           case ExifInterface.ORIENTATION_ROTATE_270:
                              rot = activity.rotateImage(orgimage, 270.0F);
                              break;
                           default:
                              rot = orgimage;
                        }

                        // Scaling happens after rotation, so the 640 and 480 arguments apply to
                        // the upright image. The width and height of the result decide the
                        // landscape check below.
                        Bitmap rsz = activity.scaleBitmap(rot, 640, 480);
                        new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
                        // Only landscape camera images (width greater than height) are encoded and
                        // shown. Portrait or square photos leave capturedImageData unchanged.
                        if (rsz.getWidth() > rsz.getHeight()) {
                           // Canvas and paint are prepared, but nothing is drawn on the bitmap
                           new Canvas(rsz);
                           Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                           Typeface font = paint.getTypeface();
                           font = Typeface.create("Arial", Typeface.NORMAL);
                           paint.setTypeface(font);
                           paint.setARGB(255, 255, 255, 255);
                           new FontMetrics();
                           Resources res = activity.getResources();
                           // BitmapDrawable.getBitmap returns the bitmap it wraps, so compression
                           // works on the scaled image rsz.
                           Bitmap bitmap = new BitmapDrawable(res, rsz).getBitmap();
                           ByteArrayOutputStream stream = new ByteArrayOutputStream();
                           // JPEG at quality 100, then Base64 flag 0 (DEFAULT), which inserts line
                           // breaks into the encoded text stored in capturedImageData.
                           bitmap.compress(CompressFormat.JPEG, 100, stream);
                           byte[] bytes = stream.toByteArray();
                           String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
                           // The preview below is decoded back from this string instead of reusing
                           // rsz, so it shows exactly the JPEG that was stored.
                           activity.capturedImageData = encoded;
                           ImageView imageView = activity.addCaptureImage;
                           // addCaptureImage may be null. In that case the encoded string is still
                           // kept, and only the preview is skipped.
                           if (imageView != null) {
                              try {
                                 byte[] decodedString = Base64.decode(encoded, Base64.DEFAULT);
                                 finalBmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                              } catch (Exception decodeError) {
                                 // If decoding fails, finalBmp stays null, so setImageBitmap
                                 // clears the preview instead of leaving an older picture.
                                 decodeError.getMessage();
                              }

                              imageView.setImageBitmap(finalBmp);
                           }
                        }
                     } else {
                        activity.Alert("No Component photo found");
                     }
                  } else {
                     activity.Alert("No Component photo found");
                  }
               } else if (activity.imageSelected && result.getResultCode() == Activity.RESULT_OK) {
                  Uri imageUri = data.getData();
                  ContentResolver cr = activity.getContentResolver();
                  // The full image is loaded through the content resolver. Unlike the camera path,
                  // no EXIF rotation is applied and there is no landscape check, so portrait picks
                  // are stored too.
                  Bitmap picked = Media.getBitmap(cr, imageUri);
                  Bitmap scaled = activity.scaleBitmap(picked, 640, 480);
                  Resources res = activity.getResources();
                  Bitmap bitmap = new BitmapDrawable(res, scaled).getBitmap();
                  ByteArrayOutputStream stream = new ByteArrayOutputStream();
                  bitmap.compress(CompressFormat.JPEG, 100, stream);
                  byte[] bytes = stream.toByteArray();
                  // This uses the same JPEG quality 100 and Base64.DEFAULT encoding as the camera
                  // branch, so both sources leave capturedImageData in one format.
                  String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
                  activity.capturedImageData = encoded;
                  ImageView imageView = activity.addCaptureImage;
                  if (imageView != null) {
                     try {
                        byte[] decodedString = Base64.decode(encoded, Base64.DEFAULT);
                        finalBmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                     } catch (Exception decodeError) {
                        decodeError.getMessage();
                     }

                     imageView.setImageBitmap(finalBmp);
                  }
               }
            }
         }
      } catch (Exception error) {
         error.printStackTrace();
      }

   }

   /**
    * Dispatches an observed value. A CommonResponse is routed by its response code, and a
    * Throwable or a null value shows a generic server alert. Any other type is ignored, and the
    * progress dialog is left as it is.
    */
   @Override
   public final void onChanged(Object o) {
     if (o != null) {
       if (o instanceof CommonResponse) {
         final CommonResponse response = (CommonResponse) o;
         // A null code is handled here before any comparison. Alert gets the message, or the
         // status if there is no message, and the custom dialog appears only when both are null.
         if (response.getResponseCode() == null) {
           if (!activity.isFinishing()) {
             if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
             }
           }

           if (response.getResponseMessage() != null) {
             activity.Alert(response.getResponseMessage());
           } else if (response.getStatus() != null) {
             activity.Alert(response.getStatus());
           } else {
             Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
             CustomAlert alert = new CustomAlert();
             // Both the code and the message are null when this line runs, and string
             // concatenation renders them as "null", so the text ends with "Response
             // Code:null,Response message:null".
             String message = "Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage();
             // The returned dialog's yes and no image buttons are looked up by id. Hiding one of
             // them leaves a single button, and its listener's code sets the navigation.
             final Dialog dialog = alert.showAlertDialog(activity, tf, message, activity.userSession.getAAPC_Flag());
             ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
             ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
             yesButton.setVisibility(View.GONE);

             // Code 6 dismisses the dialog and goes back.
             noButton.setOnClickListener(new DialogButtonListener(dialog, activity, 6));
           }
         } else if (Objects.equals(response.getResponseCode(), "200")) {
           final Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
           CustomAlert alert = new CustomAlert();
           String message = response.getResponseMessage();
           final Dialog dialog = alert.showAlertDialog(activity, tf, message, activity.userSession.getAAPC_Flag());
           ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
           ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
           noButton.setVisibility(View.GONE);
           yesButton.setVisibility(View.VISIBLE);

           yesButton.setOnClickListener(new AlertButtonListener(dialog, activity, 3));
           if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
             activity.progressDialog.dismiss();
           }
         } else if (StringsKt.equals(response.getResponseCode(), "201", false)) {
           if (!activity.isFinishing()) {
             if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
             }
           }

           Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
           CustomAlert alert = new CustomAlert();
           String message = response.getResponseMessage();
           final Dialog dialog = alert.showAlertDialog(activity, tf, message, activity.userSession.getAAPC_Flag());
           final ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
           final ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
           noButton.setVisibility(View.VISIBLE);
           yesButton.setVisibility(View.GONE);

           noButton.setOnClickListener(new DialogButtonListener(dialog, activity, 4));
         }  else if (StringsKt.equals(response.getResponseCode(), "205", false)) {
           if (!activity.isFinishing()) {
             if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
             }
           }
           final Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
           CustomAlert alert = new CustomAlert();
           String message = response.getResponseMessage();
           final Dialog dialog = alert.showAlertDialog(activity, tf, message, activity.userSession.getAAPC_Flag());
           final ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
           final ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
           yesButton.setVisibility(View.VISIBLE);
           noButton.setVisibility(View.GONE);
           yesButton.setOnClickListener(new AlertButtonListener(dialog, activity, 4));
         } else {
           if (!activity.isFinishing()) {
             if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
             }
           }

           if (response.getResponseMessage() != null) {
             Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
             CustomAlert alert = new CustomAlert();
             String message = response.getResponseMessage();
             final Dialog dialog = alert.showAlertDialog(activity, tf, message, activity.userSession.getAAPC_Flag());
             ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
             ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
             yesButton.setVisibility(View.GONE);

             noButton.setOnClickListener(new DialogButtonListener(dialog, activity, 5));
           } else if (response.getStatus() != null) {
             Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
             CustomAlert alert = new CustomAlert();
             String message = response.getStatus();
             final Dialog dialog = alert.showAlertDialog(activity, tf, message, activity.userSession.getAAPC_Flag());
             ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
             ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
             yesButton.setVisibility(View.GONE);

             noButton.setOnClickListener(new AlertButtonListener(dialog, activity, 5));
           }
         }
       } else if (o instanceof Throwable) {
         if (!activity.isFinishing()) {
           if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
             activity.progressDialog.dismiss();
           }
         }
         Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
         CustomAlert alert = new CustomAlert();
         final Dialog dialog = alert.showAlertDialog(activity, tf, "Unable to receive proper response from server.", activity.userSession.getAAPC_Flag());
         ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
         ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
         yesButton.setVisibility(View.GONE);

         noButton.setOnClickListener(new AlertButtonListener(dialog, activity, 6));
       }
     } else {
       if (!activity.isFinishing()) {
         if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
           activity.progressDialog.dismiss();
         }
       }

       final Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
       CustomAlert alert = new CustomAlert();
       final Dialog dialog = alert.showAlertDialog(activity, tf, "Unable to receive proper response from server.", activity.userSession.getAAPC_Flag());
       ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
       ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
       yesButton.setVisibility(View.GONE);

       noButton.setOnClickListener(new DialogButtonListener(dialog, activity, 7));
     }
   }

   /**
    * Handles a failed location-settings check and expects the exception to be an ApiException
    * whose status code is read. The progress dialog is closed first. RESOLUTION_REQUIRED then
    * starts the system resolution dialog, SETTINGS_CHANGE_UNAVAILABLE shows an alert, and any
    * other code does nothing more.
    */
   @Override
   public final void onFailure(Exception e) {
      int statusCode = ((ApiException) e).getStatusCode();
      if (!activity.isFinishing()) {
         if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
         }
      }

      switch (statusCode) {
         // activity.priority is passed as the request code, so the user's answer comes back to the
         // activity's onActivityResult under that code.
         case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
            // Settings can be fixed by showing the user the resolution dialog
            try {
               ((ResolvableApiException) e).startResolutionForResult(activity, activity.priority);
            } catch (SendIntentException siea) {
            }
            break;
         case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
            // No resolution exists for this status, so the user is only told to change location
            // settings in the system Settings.
            activity.Alert("Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
      }

   }
}
