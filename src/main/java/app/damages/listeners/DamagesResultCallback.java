package app.damages.listeners;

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
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetDamagesInSchoolsDynamicQuestionResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Questions;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDamageSchoolDynamicQuestionResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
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
 * One class serves three callbacks: a location settings failure listener, the photo capture result
 * callback and a LiveData observer. Only onChanged reads kind.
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
        // Status 6 is CommonStatusCodes.RESOLUTION_REQUIRED and 8502 is
        // LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE. The exception passed in must be
        // an ApiException.
        int statusCode = ((ApiException) e).getStatus().getStatusCode();
        // The progress dialog is closed first for every status. This is skipped while the activity
        // is finishing, when its window may already be gone.
        if (!this.activity.isFinishing()) {
            ProgressDialog progressDialog = this.activity.progressDialog;
            boolean showing = true;
            if (progressDialog == null || !progressDialog.isShowing()) {
                showing = false;
            }
            if (showing) {
                ProgressDialog progressDialog2 = this.activity.progressDialog;
                progressDialog2.dismiss();
            }
        }
        if (statusCode != 6) {
            if (statusCode == 8502) {
                this.activity.Alert("Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                return;
            }
            // Any status other than 6 or 8502 only closes the progress dialog, with no message.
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
        ActivityResult activityResult = (ActivityResult) obj;
        try {
            int i = activityResult.getResultCode();
            // -1 is Activity.RESULT_OK. Cancelled or failed results leave both photo slots
            // untouched.
            if (i == -1) {
                Intent intent = activityResult.getData();
                // A RESULT_OK without a data Intent is dropped here only when it is not a camera
                // result. The camera writes to the image file and usually returns no Intent.
                if (intent == null && !this.activity.isFromCamera) {
                    return;
                }
                // isFromCamera is tested before isFromGallery. isSecondPhotoSet then picks which of the
                // two slots receives the image.
                if (this.activity.isFromCamera) {
                    if (i == -1) {
                        File file = this.activity.imageFile;
                        if (file.exists()) {
                            File file2 = this.activity.imageFile;
                            Bitmap decodeFile = BitmapFactory.decodeFile(file2.getAbsolutePath());
                            File file3 = this.activity.imageFile;
                            // The EXIF Orientation tag decides the turn. Per the EXIF standard, 6
                            // needs 90°, 3 needs 180° and 8 needs 270° to display upright. 0
                            // (undefined), 1 and any other value keep the decoded bitmap as it is,
                            // so the stamp is always drawn on the upright image.
                            int attributeInt = new ExifInterface(file3.getAbsolutePath()).getAttributeInt("Orientation", 0);
                            Bitmap rotateImage;
                            if (attributeInt != 1) {
                                if (attributeInt != 3) {
                                    if (attributeInt == 6) {
                                        rotateImage = this.activity.rotateImage(decodeFile, 90.0f);
                                    } else if (attributeInt != 8) {
                                        rotateImage = decodeFile;
                                    } else {
                                        rotateImage = this.activity.rotateImage(decodeFile, 270.0f);
                                    }
                                } else {
                                    rotateImage = this.activity.rotateImage(decodeFile, 180.0f);
                                }
                            } else {
                                rotateImage = decodeFile;
                            }
                            // The stamp positions below are fixed offsets from the right edge and
                            // the bottom of this scaled bitmap. For a 640x480 result, the text
                            // starts at x = 20, the date baseline is at y = 30 and the location
                            // baseline is at y = 472.
                            Bitmap scaleBitmap = this.activity.scaleBitmap(rotateImage, 640, 480);
                            // The date and coordinate texts are built even for portrait photos.
                            // Those photos then skip the stamp block and leave the chosen slot's
                            // previous photo, preview and coordinates unchanged.
                            Calendar instance = Calendar.getInstance();
                            // The US locale keeps the digits unlocalised. "yyy" still prints the
                            // full year, because SimpleDateFormat truncates the year only for
                            // exactly two letters.
                            String format = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US).format(instance.getTime());
                            String str;
                            try {
                                str = "Latitude : " + this.activity.latitude + " , Longitude : " + this.activity.longitude;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            // only landscape photos get the date and location stamp and are stored
                            if (scaleBitmap.getWidth() > scaleBitmap.getHeight()) {
                                Canvas canvas = new Canvas(scaleBitmap);
                                canvas.drawBitmap(scaleBitmap, 0f, 0f, null);
                                // Flag 2 is Paint.FILTER_BITMAP_FLAG. The rectangles are filled
                                // opaque white behind the text, and the text is drawn opaque red.
                                Paint paint = new Paint(2);
                                paint.getTypeface();
                                paint.setTypeface(Typeface.create("Arial", 0));
                                paint.setARGB(255, 255, 255, 255);
                                new Paint.FontMetrics();
                                canvas.drawRect(scaleBitmap.getWidth() - 900, 35f, paint.measureText(format) + 80.0f, 5f, paint);
                                canvas.drawRect(scaleBitmap.getWidth() - 900, 475f, paint.measureText(str) + 200.0f, 455f, paint);
                                Paint paint2 = new Paint(2);
                                paint2.setARGB(255, 255, 0, 0);
                                paint2.setTextAlign(Paint.Align.LEFT);
                                canvas.drawText(format, (float) (scaleBitmap.getWidth() - 620), (float) (scaleBitmap.getHeight() - 450), paint2);
                                canvas.drawText(str, (float) (scaleBitmap.getWidth() - 620), (float) (scaleBitmap.getHeight() - 8), paint2);
                                paint2.setTextSize(15.f);
                                canvas.translate(((float) scaleBitmap.getHeight() / 100.5f) - 2, (float) scaleBitmap.getHeight());
                                canvas.rotate(-90f);
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.activity.getResources(), scaleBitmap);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // Quality 100 keeps JPEG loss lowest. Flag 0 is Base64 DEFAULT,
                                // which inserts line breaks. The preview is decoded back from that
                                // same string, so it shows exactly what is stored.
                                bitmapDrawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                if (!this.activity.isSecondPhotoSet) {
                                    String encodeToString = Base64.encodeToString(byteArray, 0);
                                    this.activity.photo1Base64 = encodeToString;
                                    if (this.activity.captureImage1View != null) {
                                        this.activity.captureImage1View.setImageBitmap(this.activity.StringToBitMap(encodeToString));
                                    }
                                    // Coordinates are copied as they stand when the result
                                    // arrives. Each slot keeps the position of its own capture.
                                    this.activity.photo1Latitude = this.activity.latitude;
                                    this.activity.photo1Longitude = this.activity.longitude;
                                    this.activity.photo1Accuracy = this.activity.accuracy;
                                } else {
                                    String encodeToString2 = Base64.encodeToString(byteArray, 0);
                                    this.activity.photo2Base64 = encodeToString2;
                                    if (this.activity.captureImage2View != null) {
                                        this.activity.captureImage2View.setImageBitmap(this.activity.StringToBitMap(encodeToString2));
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
                } else if (this.activity.isFromGallery && i == -1) {
                    // Gallery images are not rotated by EXIF and get no stamp. They go straight to
                    // scaling and encoding.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), intent.getData());
                    Bitmap scaleBitmap2 = this.activity.scaleBitmap(bitmap, 640, 480);
                    BitmapDrawable bitmapDrawable2 = new BitmapDrawable(this.activity.getResources(), scaleBitmap2);
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    bitmapDrawable2.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                    byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
                    if (!this.activity.isSecondPhotoSet) {
                        String encodeToString3 = Base64.encodeToString(byteArray2, 0);
                        this.activity.photo1Base64 = encodeToString3;
                        if (this.activity.captureImage1View != null) {
                            this.activity.captureImage1View.setImageBitmap(this.activity.StringToBitMap(encodeToString3));
                        }
                        // Gallery images carry no capture location. The slot's coordinates are
                        // cleared to empty strings so an earlier camera photo's position does not
                        // stay attached.
                        this.activity.photo1Latitude = "";
                        this.activity.photo1Longitude = "";
                        this.activity.photo1Accuracy = "";
                    } else {
                        String encodeToString4 = Base64.encodeToString(byteArray2, 0);
                        this.activity.photo2Base64 = encodeToString4;
                        if (this.activity.captureImage2View != null) {
                            this.activity.captureImage2View.setImageBitmap(this.activity.StringToBitMap(encodeToString4));
                        }
                        this.activity.photo2Latitude = "";
                        this.activity.photo2Longitude = "";
                        this.activity.photo2Accuracy = "";
                    }
                }
            }
        } catch (Exception e2) {
            // Failures while decoding, reading EXIF or loading from the content resolver are
            // logged. The slot keeps its previous contents and the user is told.
            e2.printStackTrace();
            this.activity.Alert("Unable to process the photo. Please try again.");
        }
    }

    @Override
    public final void onChanged(Object obj) {
        boolean showing = true;
        // Every branch closes the progress dialog before showing an alert. Without that, the user
        // would stay behind a non-cancelable spinner.
        if (this.kind != 2) {
            if (obj == null) {
                if (!this.activity.isFinishing()) {
                    ProgressDialog progressDialog = this.activity.progressDialog;
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        ProgressDialog progressDialog2 = this.activity.progressDialog;
                        progressDialog2.dismiss();
                    }
                }
                DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity = this.activity;
                activity.Alert(activity.getResources().getString(R.string.service_failure_txt));
                return;
            } else if (obj instanceof SubmitDamageSchoolDynamicQuestionResponse) {
                if (!this.activity.isFinishing()) {
                    ProgressDialog progressDialog3 = this.activity.progressDialog;
                    if (progressDialog3 == null || !progressDialog3.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        ProgressDialog progressDialog4 = this.activity.progressDialog;
                        progressDialog4.dismiss();
                    }
                }
                SubmitDamageSchoolDynamicQuestionResponse respons = (SubmitDamageSchoolDynamicQuestionResponse) obj;
                // Code 200 shows only the yes button and 205 only the no button, each with
                // listener mode 4. Other codes fall back to the message, then the status, then the
                // generic failure text.
                if (respons.getResponseCode() != null && StringsKt.equals(respons.getResponseCode(), "200", false)) {
                    Typeface createFromAsset = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity2 = this.activity;
                    Dialog showAlertDialog = customAlert.showAlertDialog(activity2, createFromAsset, respons.getResponseMessage(), activity2.getResources().getString(R.string.app_name));
                    ImageView findViewById = showAlertDialog.findViewById(R.id.yes);
                    ((ImageView) showAlertDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                    findViewById.setOnClickListener(new DialogActionListener(showAlertDialog, this.activity, 4));
                    return;
                } else if (respons.getResponseCode() != null && StringsKt.equals(respons.getResponseCode(), "205", false)) {
                    Typeface createFromAsset2 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert2 = new CustomAlert();
                    DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity3 = this.activity;
                    Dialog showAlertDialog2 = customAlert2.showAlertDialog(activity3, createFromAsset2, respons.getResponseMessage(), activity3.getResources().getString(R.string.app_name));
                    ImageView imageView = showAlertDialog2.findViewById(R.id.yes);
                    ImageView imageView2 = showAlertDialog2.findViewById(R.id.no);
                    imageView.setVisibility(View.GONE);
                    imageView2.setOnClickListener(new DialogNavListener(showAlertDialog2, this.activity, 4));
                    return;
                } else if (respons.getResponseMessage() != null) {
                    this.activity.Alert(respons.getResponseMessage());
                    return;
                } else if (respons.getStatus() != null) {
                    this.activity.Alert(respons.getStatus());
                    return;
                } else {
                    this.activity.Alert(this.activity.getResources().getString(R.string.service_failure_txt));
                    return;
                }
            } else if (obj instanceof Throwable) {
                if (!this.activity.isFinishing()) {
                    ProgressDialog progressDialog5 = this.activity.progressDialog;
                    if (progressDialog5 == null || !progressDialog5.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        ProgressDialog progressDialog6 = this.activity.progressDialog;
                        progressDialog6.dismiss();
                    }
                }
                this.activity.Alert(this.activity.getResources().getString(R.string.throwable_error_msg));
                return;
            } else {
                if (!this.activity.isFinishing()) {
                    ProgressDialog progressDialog7 = this.activity.progressDialog;
                    if (progressDialog7 == null || !progressDialog7.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        ProgressDialog progressDialog8 = this.activity.progressDialog;
                        progressDialog8.dismiss();
                    }
                }
                this.activity.Alert(this.activity.getResources().getString(R.string.service_failure_txt));
                return;
            }
        } else {
            GetDamagesInSchoolsDynamicQuestionResponse respons2 = (GetDamagesInSchoolsDynamicQuestionResponse) obj;
            // A missing or empty response code counts as failure before any code comparison. With
            // neither message nor status, the text echoes both, for example "Response
            // Code:,Response message:null".
            if ((respons2.getResponseCode() == null || respons2.getResponseCode().length() == 0) ? true : false) {
                if (!this.activity.isFinishing()) {
                    ProgressDialog progressDialog9 = this.activity.progressDialog;
                    if (progressDialog9 == null || !progressDialog9.isShowing()) {
                        showing = false;
                    }
                    if (showing) {
                        ProgressDialog progressDialog10 = this.activity.progressDialog;
                        progressDialog10.dismiss();
                    }
                }
                if (respons2.getResponseMessage() != null) {
                    this.activity.Alert(respons2.getResponseMessage());
                    return;
                } else if (respons2.getStatus() != null) {
                    this.activity.Alert(respons2.getStatus());
                    return;
                } else {
                    this.activity.Alert("Unable to receive proper response from server. Response Code:" + respons2.getResponseCode() + ",Response message:" + respons2.getResponseMessage());
                    return;
                }
            } else if (Intrinsics.areEqual(respons2.getResponseCode(), "200")) {
                this.activity.dynamicQuestionResponse = respons2;
                if (!this.activity.dynamicQuestionResponse.getQuestionsList().isEmpty()) {
                    for (Questions questions : this.activity.dynamicQuestionResponse.getQuestionsList()) {
                        // Questions "14" and "18" feed photo slots 1 and 2. A non-empty value is
                        // kept as received in the slot's string and is also handed to the image
                        // loader for that slot's view.
                        if (StringsKt.equals(questions.getQuestionId(), "14", false) && questions.getValue().length() > 0) {
                            this.activity.photo1Base64 = questions.getValue();
                            RequestCreator imageRequest = Picasso.get().load(questions.getValue().toString());
                            imageRequest.fit();
                            imageRequest.centerCrop();
                            imageRequest.placeholder(R.drawable.loading_image);
                            imageRequest.error(R.drawable.loading_image);
                            imageRequest.into(this.activity.captureImage1View, null);
                        }
                        if (StringsKt.equals(questions.getQuestionId(), "18", false) && questions.getValue().length() > 0) {
                            this.activity.photo2Base64 = questions.getValue();
                            RequestCreator imageRequest2 = Picasso.get().load(questions.getValue().toString());
                            imageRequest2.fit();
                            imageRequest2.centerCrop();
                            imageRequest2.placeholder(R.drawable.loading_image);
                            imageRequest2.error(R.drawable.loading_image);
                            imageRequest2.into(this.activity.captureImage2View, null);
                        }
                        // This makes captureImageList2 refer to the same list object as
                        // captureImageList1, not a copy, so later changes to one show in the other.
                        this.activity.captureImageList2 = this.activity.captureImageList1;
                    }
                    // The adapter and recycler are set only when the question list is non-empty.
                    // An empty list still gets the JSON state and the form below.
                    this.activity.capturedImagesAdapter = new SupplierLMSInstallationImagesAdapter(this.activity, this.activity.captureImageList1, this.activity);
                    this.activity.capturedImagesRecycler.setAdapter(this.activity.capturedImagesAdapter);
                    this.activity.capturedImagesRecycler.setVisibility(View.VISIBLE);
                }
                // The JSON is stored before setContent, so the new composition starts from this
                // response.
                this.activity.searchQuery.setValue(this.activity.apiClient.toJson(this.activity.dynamicQuestionResponse));
                ComposeView composeView = (ComposeView) this.activity.findViewById(R.id.my_composable);
                composeView.invalidate();
                composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1269039489, true, new ComposeFormContent(this.activity)));
                // The dialog is closed only after the form content is set. The next button is
                // shown only on this 200 path.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                View view = this.activity.nextButton;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            } else if (StringsKt.equals(respons2.getResponseCode(), "205", false)) {
                // For 205 only the no button stays, with listener mode 2. Other codes use mode 3:
                // DialogNavListener when a message exists, DialogActionListener when only a status
                // exists.
                if (!this.activity.isFinishing() && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                Typeface createFromAsset3 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert3 = new CustomAlert();
                String responseMessage = respons2.getResponseMessage();
                UserSession userSession = this.activity.userSession;
                // The dialog title comes from the session's getAAPC_Flag, not the app name used
                // for submit results.
                Dialog showAlertDialog3 = customAlert3.showAlertDialog(this.activity, createFromAsset3, responseMessage, userSession.getAAPC_Flag());
                ImageView findViewById2 = showAlertDialog3.findViewById(R.id.yes);
                ImageView findViewById3 = showAlertDialog3.findViewById(R.id.no);
                findViewById2.setVisibility(View.GONE);
                findViewById3.setOnClickListener(new DialogActionListener(showAlertDialog3, this.activity, 2));
                return;
            } else {
                if ((this.activity.isFinishing() || this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) ? false : true) {
                    this.activity.progressDialog.dismiss();
                }
                if (respons2.getResponseMessage() != null) {
                    Typeface createFromAsset4 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert4 = new CustomAlert();
                    String responseMessage2 = respons2.getResponseMessage();
                    UserSession userSession2 = this.activity.userSession;
                    Dialog showAlertDialog4 = customAlert4.showAlertDialog(this.activity, createFromAsset4, responseMessage2, userSession2.getAAPC_Flag());
                    ImageView findViewById4 = showAlertDialog4.findViewById(R.id.yes);
                    ImageView findViewById5 = showAlertDialog4.findViewById(R.id.no);
                    findViewById4.setVisibility(View.GONE);
                    findViewById5.setOnClickListener(new DialogNavListener(showAlertDialog4, this.activity, 3));
                    return;
                } else if (respons2.getStatus() != null) {
                    Typeface createFromAsset5 = Typeface.createFromAsset(this.activity.getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert5 = new CustomAlert();
                    String statusMessage = respons2.getStatus();
                    UserSession userSession3 = this.activity.userSession;
                    Dialog showAlertDialog5 = customAlert5.showAlertDialog(this.activity, createFromAsset5, statusMessage, userSession3.getAAPC_Flag());
                    ImageView findViewById6 = showAlertDialog5.findViewById(R.id.yes);
                    ImageView findViewById7 = showAlertDialog5.findViewById(R.id.no);
                    findViewById6.setVisibility(View.GONE);
                    findViewById7.setOnClickListener(new DialogActionListener(showAlertDialog5, this.activity, 3));
                    return;
                } else {
                    // With neither message nor status, the progress dialog is closed and nothing
                    // is shown.
                    return;
                }
            }
        }
    }
}
