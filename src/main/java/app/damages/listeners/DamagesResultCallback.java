/*
 * Acts as the callback for the damages activity in three roles: location settings failures, camera
 * or gallery photo results, and LiveData responses for the question list and the form submission.
 * It returns nothing and works by writing the activity's public fields: the progress dialog, the
 * two photo slots with their coordinates, the image views and the form state. Photo results are
 * re-encoded as JPEG Base64 into photo1Base64 or photo2Base64, depending on isSecondPhotoSet.
 * Camera photos are stamped and carry the current coordinates, while gallery photos get empty
 * coordinates. Responses close the progress dialog and then either render the dynamic form through
 * Compose or show an alert. That alert's single button gets a DialogActionListener or
 * DialogNavListener with a numeric kind.
 */
package app.damages.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Questions;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDamageSchoolDynamicQuestionResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.View.SupplierLMSInstallationImagesAdapter;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One class serves all three callback interfaces; kind is read only in onChanged, so onFailure and
 * onActivityResult behave the same for any kind.
 */
public final class DamagesResultCallback implements OnFailureListener, ActivityResultCallback, Observer {


    // 2 observes the question list response, any other value the submit response
    public final int kind;
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    public DamagesResultCallback(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;

    }

    @Override
    public final void onFailure(Exception e) {
        // The failure must be an ApiException, because its status code chooses between resolving,
        // alerting and doing nothing.
        int statusCode = ((ApiException) e).getStatus().getStatusCode();
        // Dismissal is skipped once the activity is finishing, and it only happens when the dialog
        // exists and is showing.
        if (!this.activity.isFinishing()) {
            boolean showing = true;
            if (this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) {
                showing = false;
            }
            if (showing) {
                this.activity.progressDialog.dismiss();
            }
        }
        // Only RESOLUTION_REQUIRED goes on to the resolution dialog. SETTINGS_CHANGE_UNAVAILABLE
        // gets an alert, and any other code returns with just the dialog dismissed.
        if (statusCode != CommonStatusCodes.RESOLUTION_REQUIRED) {
            if (statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                this.activity.Alert("Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                return;
            }
            return;
        }
        // This opens the system dialog for changing location settings, and its result returns to
        // the activity under PERMISSION_REQUEST_CODE. If it cannot be sent, nothing is shown.
        try {
            ((ResolvableApiException) e).startResolutionForResult(this.activity, this.activity.PERMISSION_REQUEST_CODE);
        } catch (IntentSender.SendIntentException unused) {
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The raw Object is cast because the callback is registered untyped; the value is expected
        // to be an ActivityResult from a started activity.
        ActivityResult activityResult = (ActivityResult) obj;
        try {
            int resultCode = activityResult.getResultCode();
            // Cancelled or failed results leave both photo slots untouched.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = activityResult.getData();
                // A RESULT_OK without a data Intent is dropped here only when it is not a camera
                // result. The camera writes to the image file and usually returns no Intent.
                if (intent == null && !this.activity.isFromCamera) {
                    return;
                }
                // isFromCamera is tested before isFromGallery. isSecondPhotoSet then picks which of the
                // two slots receives the image.
                if (this.activity.isFromCamera) {
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing camera file ends processing with no alert, leaving both slots
                        // as they were.
                        if (this.activity.imageFile.exists()) {
                            Bitmap decoded = BitmapFactory.decodeFile(this.activity.imageFile.getAbsolutePath());
                            // Without an Orientation tag the default UNDEFINED applies, which
                            // falls through to the unrotated branch below.
                            int orientation = new ExifInterface(this.activity.imageFile.getAbsolutePath()).getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                            Bitmap rotated;
                            // Only ROTATE_90, ROTATE_180 and ROTATE_270 cause a rotation by that
                            // many degrees. NORMAL and any other value, including mirrored
                            // orientations, keep the decoded bitmap as it is.
                            if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                                if (orientation != ExifInterface.ORIENTATION_ROTATE_180) {
                                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                        rotated = this.activity.rotateImage(decoded, 90.0f);
                                    } else if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                                        rotated = decoded;
                                    } else {
                                        rotated = this.activity.rotateImage(decoded, 270.0f);
                                    }
                                } else {
                                    rotated = this.activity.rotateImage(decoded, 180.0f);
                                }
                            } else {
                                rotated = decoded;
                            }
                            // Scaling runs after rotation, so the 640 and 480 arguments apply to
                            // the upright image rather than the raw sensor orientation.
                            Bitmap scaleBitmap = this.activity.scaleBitmap(rotated, 640, 480);
                            Calendar calendar = Calendar.getInstance();
                            // Locale.US keeps the stamp digits and separators the same on every
                            // device locale.
                            String dateText = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US).format(calendar.getTime());
                            String locationText;
                            try {
                                // If building this text throws, it is rethrown as a
                                // RuntimeException, which the outer catch turns into the "Unable
                                // to process the photo" alert.
                                locationText = "Latitude : " + this.activity.latitude + " , Longitude : " + this.activity.longitude;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            // only landscape photos get the date and location stamp and are stored
                            if (scaleBitmap.getWidth() > scaleBitmap.getHeight()) {
                                // Canvas needs scaleBitmap to be mutable; an immutable bitmap
                                // throws here and ends in the outer catch, with neither slot
                                // changed. The stamp is drawn into the bitmap itself, so the
                                // stored JPEG carries it.
                                Canvas canvas = new Canvas(scaleBitmap);
                                canvas.drawBitmap(scaleBitmap, 0f, 0f, null);
                                // The rectangles are filled opaque white behind the text, and the
                                // text is drawn opaque red.
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.getTypeface();
                                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                paint.setARGB(255, 255, 255, 255);
                                new Paint.FontMetrics();
                                canvas.drawRect(scaleBitmap.getWidth() - 900, 35f, paint.measureText(dateText) + 80.0f, 5f, paint);
                                canvas.drawRect(scaleBitmap.getWidth() - 900, 475f, paint.measureText(locationText) + 200.0f, 455f, paint);
                                Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint2.setARGB(255, 255, 0, 0);
                                paint2.setTextAlign(Paint.Align.LEFT);
                                // For a 640 by 480 bitmap, both texts start at x = 640 - 620 = 20.
                                // The date baseline is at y = 480 - 450 = 30, near the top, and
                                // the location baseline at y = 480 - 8 = 472, near the bottom.
                                canvas.drawText(dateText, (float) (scaleBitmap.getWidth() - 620), (float) (scaleBitmap.getHeight() - 450), paint2);
                                canvas.drawText(locationText, (float) (scaleBitmap.getWidth() - 620), (float) (scaleBitmap.getHeight() - 8), paint2);
                                paint2.setTextSize(15.f);
                                canvas.translate(((float) scaleBitmap.getHeight() / 100.5f) - 2, (float) scaleBitmap.getHeight());
                                canvas.rotate(-90f);
                                // The drawable wraps the stamped bitmap, and getBitmap below hands
                                // back that same bitmap for compression.
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.activity.getResources(), scaleBitmap);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // Quality 100 keeps JPEG loss lowest. Base64 DEFAULT inserts line
                                // breaks. The preview is decoded back from that
                                // same string, so it shows exactly what is stored.
                                bitmapDrawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                if (!this.activity.isSecondPhotoSet) {
                                    String encodeToString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    this.activity.photo1Base64 = encodeToString;
                                    if (this.activity.captureImage1View != null) {
                                        this.activity.captureImage1View.setImageBitmap(this.activity.StringToBitMap(encodeToString));
                                    }
                                    // The slot's coordinates are the activity's latitude,
                                    // longitude and accuracy at the moment this result is
                                    // processed, the same values written into the stamp.
                                    this.activity.photo1Latitude = this.activity.latitude;
                                    this.activity.photo1Longitude = this.activity.longitude;
                                    this.activity.photo1Accuracy = this.activity.accuracy;
                                } else {
                                    String encodeToString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    this.activity.photo2Base64 = encodeToString;
                                    if (this.activity.captureImage2View != null) {
                                        this.activity.captureImage2View.setImageBitmap(this.activity.StringToBitMap(encodeToString));
                                    }
                                    this.activity.photo2Latitude = this.activity.latitude;
                                    this.activity.photo2Longitude = this.activity.longitude;
                                    this.activity.photo2Accuracy = this.activity.accuracy;
                                }
                            }
                        } else {
                            return;
                        }
                    } else {
                        this.activity.Alert("No photo found");
                        return;
                    }
                } else if (this.activity.isFromGallery && resultCode == Activity.RESULT_OK) {
                    // Here intent is non-null, because the earlier check returned on a null Intent
                    // whenever isFromCamera was false. Gallery images get no EXIF rotation, no
                    // stamp and no landscape check, so they are stored whatever their shape.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), intent.getData());
                    Bitmap scaleBitmap = this.activity.scaleBitmap(bitmap, 640, 480);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(this.activity.getResources(), scaleBitmap);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmapDrawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    if (!this.activity.isSecondPhotoSet) {
                        String encodeToString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        this.activity.photo1Base64 = encodeToString;
                        if (this.activity.captureImage1View != null) {
                            this.activity.captureImage1View.setImageBitmap(this.activity.StringToBitMap(encodeToString));
                        }
                        // Empty coordinates mark this slot as a gallery image with no capture
                        // location, replacing any coordinates left from an earlier camera photo.
                        this.activity.photo1Latitude = "";
                        this.activity.photo1Longitude = "";
                        this.activity.photo1Accuracy = "";
                    } else {
                        String encodeToString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        this.activity.photo2Base64 = encodeToString;
                        if (this.activity.captureImage2View != null) {
                            this.activity.captureImage2View.setImageBitmap(this.activity.StringToBitMap(encodeToString));
                        }
                        this.activity.photo2Latitude = "";
                        this.activity.photo2Longitude = "";
                        this.activity.photo2Accuracy = "";
                    }
                }
            }
        } catch (Exception e) {
            // Failures while decoding, reading EXIF or loading from the content resolver are
            // logged. The slot keeps its previous contents and the user is told.
            e.printStackTrace();
            this.activity.Alert("Unable to process the photo. Please try again.");
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // A single flag is shared by all dismissal checks; it starts true and is cleared only when
        // the dialog is absent or not showing.
        boolean showing = true;
        // Any kind other than 2 is treated as the submit observer: null, the submit response, a
        // Throwable and any other object each get their own branch.
        if (this.kind != 2) {
            // A null value is reported as a service failure after the dialog is closed.
            if (obj == null) {
                if (!this.activity.isFinishing()) {
                    if (this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        this.activity.progressDialog.dismiss();
                    }
                }
                this.activity.Alert(this.activity.getResources().getString(R.string.service_failure_txt));
                return;
            } else if (obj instanceof SubmitDamageSchoolDynamicQuestionResponse) {
                if (!this.activity.isFinishing()) {
                    if (this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        this.activity.progressDialog.dismiss();
                    }
                }
                SubmitDamageSchoolDynamicQuestionResponse response = (SubmitDamageSchoolDynamicQuestionResponse) obj;
                // The match is case-sensitive and exact, so a code such as "200 " with a trailing
                // space falls through to the message/status fallbacks.
                if (response.getResponseCode() != null && StringsKt.equals(response.getResponseCode(), "200", false)) {
                    Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    // The alert uses the bundled Times font and the app name as its title.
                    Dialog alertDialog = customAlert.showAlertDialog(this.activity, typeface, response.getResponseMessage(), this.activity.getResources().getString(R.string.app_name));
                    ImageView yesView = alertDialog.findViewById(R.id.yes);
                    ((ImageView) alertDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                    yesView.setOnClickListener(new DialogActionListener(alertDialog, this.activity, 4));
                    return;
                } else if (response.getResponseCode() != null && StringsKt.equals(response.getResponseCode(), "205", false)) {
                    Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    Dialog alertDialog = customAlert.showAlertDialog(this.activity, typeface, response.getResponseMessage(), this.activity.getResources().getString(R.string.app_name));
                    ImageView yesView = alertDialog.findViewById(R.id.yes);
                    ImageView noView = alertDialog.findViewById(R.id.no);
                    yesView.setVisibility(View.GONE);
                    noView.setOnClickListener(new DialogNavListener(alertDialog, this.activity, 4));
                    return;
                } else if (response.getResponseMessage() != null) {
                    this.activity.Alert(response.getResponseMessage());
                    return;
                } else if (response.getStatus() != null) {
                    this.activity.Alert(response.getStatus());
                    return;
                } else {
                    this.activity.Alert(this.activity.getResources().getString(R.string.service_failure_txt));
                    return;
                }
            } else if (obj instanceof Throwable) {
                if (!this.activity.isFinishing()) {
                    if (this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        this.activity.progressDialog.dismiss();
                    }
                }
                this.activity.Alert(this.activity.getResources().getString(R.string.throwable_error_msg));
                return;
            } else {
                if (!this.activity.isFinishing()) {
                    if (this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        this.activity.progressDialog.dismiss();
                    }
                }
                this.activity.Alert(this.activity.getResources().getString(R.string.service_failure_txt));
                return;
            }
        } else {
            // Unlike the submit path, this branch has no null or type check, so the observed value
            // must be a GetDamagesInSchoolsDynamicQuestionResponse.
            GetDamagesInSchoolsDynamicQuestionResponse response = (GetDamagesInSchoolsDynamicQuestionResponse) obj;
            // A null or empty response code shows the message, else the status, else a combined
            // text. With all three null the alert reads "Response Code:null,Response
            // message:null".
            if ((response.getResponseCode() == null || response.getResponseCode().length() == 0) ? true : false) {
                if (!this.activity.isFinishing()) {
                    if (this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        this.activity.progressDialog.dismiss();
                    }
                }
                if (response.getResponseMessage() != null) {
                    this.activity.Alert(response.getResponseMessage());
                    return;
                } else if (response.getStatus() != null) {
                    this.activity.Alert(response.getStatus());
                    return;
                } else {
                    this.activity.Alert("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage());
                    return;
                }
            } else if (Intrinsics.areEqual(response.getResponseCode(), "200")) {
                this.activity.dynamicQuestionResponse = response;
                // With an empty question list the photo restore and image adapter are skipped, but
                // the form below is still serialized and rendered.
                if (!this.activity.dynamicQuestionResponse.getQuestionsList().isEmpty()) {
                    for (Questions questions : this.activity.dynamicQuestionResponse.getQuestionsList()) {
                        // A question with id "14" and a non-empty value restores slot 1, and id
                        // "18" restores slot 2. The same value is kept as the photo field and
                        // passed to Picasso as the load path for the preview.
                        if (StringsKt.equals(questions.getQuestionId(), "14", false) && questions.getValue().length() > 0) {
                            this.activity.photo1Base64 = questions.getValue();
                            RequestCreator imageRequest = Picasso.get().load(questions.getValue().toString());
                            // fit waits until the target view has been measured, centerCrop fills
                            // it, and the same loading drawable serves as both placeholder and
                            // error image.
                            imageRequest.fit();
                            imageRequest.centerCrop();
                            imageRequest.placeholder(R.drawable.loading_image);
                            imageRequest.error(R.drawable.loading_image);
                            imageRequest.into(this.activity.captureImage1View, null);
                        }
                        if (StringsKt.equals(questions.getQuestionId(), "18", false) && questions.getValue().length() > 0) {
                            this.activity.photo2Base64 = questions.getValue();
                            RequestCreator imageRequest = Picasso.get().load(questions.getValue().toString());
                            imageRequest.fit();
                            imageRequest.centerCrop();
                            imageRequest.placeholder(R.drawable.loading_image);
                            imageRequest.error(R.drawable.loading_image);
                            imageRequest.into(this.activity.captureImage2View, null);
                        }
                        // This makes captureImageList2 refer to the same list object as
                        // captureImageList1, not a copy, so later changes to one show in the other.
                        this.activity.captureImageList2 = this.activity.captureImageList1;
                    }
                    // The adapter is built over captureImageList1 after the loop, which by then is
                    // also referenced by captureImageList2.
                    this.activity.capturedImagesAdapter = new SupplierLMSInstallationImagesAdapter(this.activity, this.activity.captureImageList1, this.activity);
                    this.activity.capturedImagesRecycler.setAdapter(this.activity.capturedImagesAdapter);
                    this.activity.capturedImagesRecycler.setVisibility(View.VISIBLE);
                }
                // The whole response is serialized to JSON and pushed into searchQuery before the
                // Compose content is set.
                this.activity.searchQuery.setValue(this.activity.apiClient.toJson(this.activity.dynamicQuestionResponse));
                ComposeView composeView = this.activity.findViewById(R.id.my_composable);
                composeView.invalidate();
                // setContent replaces whatever the view showed before, so a repeated 200 response
                // rebuilds the form from ComposeFormContent.
                composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1269039489, true, new ComposeFormContent(this.activity)));
                // Unlike the other branches, the dialog is closed here only after the form content
                // has been set.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                // The next button becomes visible only on this success path, and only if the view
                // reference exists.
                if (this.activity.nextButton != null) {
                    this.activity.nextButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            } else if (StringsKt.equals(response.getResponseCode(), "205", false)) {
                if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                String responseMessage = response.getResponseMessage();
                Dialog alertDialog = customAlert.showAlertDialog(this.activity, typeface, responseMessage, this.activity.userSession.getAAPC_Flag());
                ImageView yesView = alertDialog.findViewById(R.id.yes);
                ImageView noView = alertDialog.findViewById(R.id.no);
                yesView.setVisibility(View.GONE);
                noView.setOnClickListener(new DialogActionListener(alertDialog, this.activity, 2));
                return;
            } else {
                if ((this.activity.isFinishing() || this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) ? false : true) {
                    this.activity.progressDialog.dismiss();
                }
                // For other codes a message gets a DialogNavListener with kind 3, a status gets a
                // DialogActionListener with kind 3, and with neither the method returns silently
                // after closing the dialog.
                if (response.getResponseMessage() != null) {
                    Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    String responseMessage = response.getResponseMessage();
                    Dialog alertDialog = customAlert.showAlertDialog(this.activity, typeface, responseMessage, this.activity.userSession.getAAPC_Flag());
                    ImageView yesView = alertDialog.findViewById(R.id.yes);
                    ImageView noView = alertDialog.findViewById(R.id.no);
                    yesView.setVisibility(View.GONE);
                    noView.setOnClickListener(new DialogNavListener(alertDialog, this.activity, 3));
                    return;
                } else if (response.getStatus() != null) {
                    Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    String statusMessage = response.getStatus();
                    Dialog alertDialog = customAlert.showAlertDialog(this.activity, typeface, statusMessage, this.activity.userSession.getAAPC_Flag());
                    ImageView yesView = alertDialog.findViewById(R.id.yes);
                    ImageView noView = alertDialog.findViewById(R.id.no);
                    yesView.setVisibility(View.GONE);
                    noView.setOnClickListener(new DialogActionListener(alertDialog, this.activity, 3));
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
