/*
 * Collects the details of one payment voucher (vendor or person, place, bill number, date and
 * amount, plus how it was paid) and hands them to the next screen as intent extras. Tapping the
 * bill image asks for fine-location permission and checks the location settings, then listens for
 * fixes. The camera opens only once a fix is more accurate than the session's permitted accuracy.
 * The returned thumbnail is scaled, shrunk as JPEG below a byte limit and Base64-encoded, and the
 * fix's coordinates are stored. The fields flag, clicked, clicked1 and clicked2 carry the form
 * state that the text watcher, the payment buttons, the date pickers and validate() all read and
 * write.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;
import app.text.UiHelpers;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;

import security.DeveloperOptionsChecker;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureVouchersActivity extends AppCompatActivity {

    /**
     * Pattern yyyy-MM-dd with Locale.US, so the date pickers write ASCII digits whatever the
     * device locale is; these are the strings later forwarded as billDate, checkDate and
     * onlineDate.
     */
    private SimpleDateFormat dateFormatter;
    private TextView billDateEt, chequeDateEt, onlineDateEt;
    private EditText shopNameEt, townET, billNo, billAmtEt, gstNoEt, chequeNoEt, onlineNoEt;
    /**
     * Payment mode, one of "cash", "cheque" or "online". The three buttons and the amount watcher
     * write it; validate() and the next-button handler read it to decide which extra fields are
     * required and forwarded.
     */
    private String flag = "cash";
    private Button cashBtn, chequeBtn, onlineBtn, nextCapture;
    private ProgressDialog progressDialog;
    private AnimatorSet detailsAnimatorSet;
    private Calendar cal;
    private UserSession session;
    /**
     * Created in onCreate so that onResume can reuse and re-show the same dialog each time the
     * activity resumes.
     */
    public AlertDialog alert;
    private String imageFileName;
    private ImageView billImage;
    /**
     * Fixes are requested every 10 s but may arrive as often as every 5 s
     * (FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS) when another client gets them sooner.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    /**
     * Latest fix from the location callback. It is cleared when a new round of updates starts and
     * read both in updateLocationUI and, after the photo comes back, for latitude and longitude.
     */
    private Location mCurrentLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private SettingsClient mSettingsClient;
    private LocationCallback mLocationCallback;
    private LocationSettingsRequest mLocationSettingsRequest;
    private Boolean mRequestingLocationUpdates = false;
    private static final String TAG = CaptureVouchersActivity.class.getSimpleName();
    /**
     * Request code for the location-settings resolution dialog; onActivityResult restarts location
     * updates when this code returns RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private ImageView detailsIcon, captureBack;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private String mLastUpdateTime;
    private Bitmap bp;
    /**
     * Base64 text of the compressed bill photo, filled in onActivityResult after the camera
     * returns.
     */
    private String imageStringFormat;
    /**
     * Byte ceiling for the JPEG in onActivityResult: the quality loop stops at the first size
     * strictly below 20000 bytes.
     */
    private int MAX_IMAGE_SIZE = 20000;
    /**
     * clicked, clicked1 and clicked2 record that a bill, cheque or online date was really picked.
     * The date TextViews hold placeholder text such as "Cheque Date", so text length alone cannot
     * prove a pick. validate() checks these flags instead.
     */
    public Boolean clicked = false, clicked1 = false, clicked2 = false;
    /**
     * Set only after a photo is taken, from the same fix that opened the camera.
     */
    private String latitude;
    private String longitude;

    /**
     * Starts the details icon's frame animation and reveals the second, third and fourth detail
     * lines one after another at 3.2 s, 6.4 s and 9.6 s. Each detail gets a slide-in animator
     * (from +100 px down to its place in 1 s) and a slide-out animator (up to −100 px in 1 s after
     * a 1 s pause). The sets are then handed to the AnimationHelper and UiHelpers routines to be
     * combined and played.
     */
    private void beginDetailsAnimation() {

        final AnimationDrawable frameAnimation = (AnimationDrawable) detailsIcon.getBackground();
        // The reveal of second_detail is posted on whatever AnimationHelper.startAnimation
        // returns, while the later reveals use fresh main-thread Handlers. All three delays count
        // from this same moment, not from each other.
        AnimationHelper.startAnimation(frameAnimation).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(TextView.VISIBLE);
            }
        }, 3200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                third_detail.setVisibility(TextView.VISIBLE);
            }
        }, 6400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                fourth_detail.setVisibility(TextView.VISIBLE);
            }
        }, 9600);

        ObjectAnimator up_and_down_first_detail = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, +100f, 0f));
        up_and_down_first_detail.setDuration(1000);
        ObjectAnimator up_and_down_first_detail_undo = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        up_and_down_first_detail_undo.setDuration(1000);
        up_and_down_first_detail_undo.setStartDelay(1000);

        ObjectAnimator up_and_down_second_detail = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, +100f, 0f));
        up_and_down_second_detail.setDuration(1000);
        ObjectAnimator up_and_down_second_detail_undo = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        up_and_down_second_detail_undo.setDuration(1000);
        up_and_down_second_detail_undo.setStartDelay(1000);

        ObjectAnimator up_and_down_third_detail = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, +100f, 0f));
        up_and_down_third_detail.setDuration(1000);
        ObjectAnimator up_and_down_third_detail_undo = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        up_and_down_third_detail_undo.setDuration(1000);
        up_and_down_third_detail_undo.setStartDelay(1000);

        ObjectAnimator up_and_down_fourth_detail = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, +100f, 0f));
        up_and_down_fourth_detail.setDuration(1000);
        ObjectAnimator up_and_down_fourth_detail_undo = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));

        // The fourth slide-out gets its timing from UiHelpers.setupAnimatorTiming with 1000 and
        // 1000, where the other slide-outs set duration and start delay inline. The list it
        // returns collects the animators that are later played in order.
        final ArrayList<Animator> mAnimators = UiHelpers.setupAnimatorTiming(up_and_down_fourth_detail_undo, 1000, 1000);
        AnimationHelper.addAnimators(mAnimators, up_and_down_first_detail, up_and_down_first_detail_undo, up_and_down_second_detail, up_and_down_second_detail_undo);

        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(mAnimators, up_and_down_third_detail, up_and_down_third_detail_undo,
                up_and_down_fourth_detail, up_and_down_fourth_detail_undo);

        // playSequentially makes each animator in mAnimators wait for the previous one to end, so
        // the details move one at a time rather than together.
        mAnimationSet.playSequentially(mAnimators);

        // Restarting on end makes the sequence loop for as long as the activity lives, until
        // onDestroy cancels it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });

        // Kept in a field so that onDestroy can hand the looping set to UiHelpers.stopLooping.
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Builds the location pieces once per activity: the fused client, the settings client, the
     * callback and a request asking for fixes every 10 s (at most every 5 s). The settings request
     * wraps that same LocationRequest, so checkLocationSettings in startLocationUpdates tests the
     * exact settings the later updates need. Must run before startLocationUpdates, which
     * dereferences all of these fields.
     */
    private void init() {
        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        // Every fix replaces mCurrentLocation, stamps the local time and re-runs the accuracy
        // check in updateLocationUI. The camera therefore opens on the first fix whose accuracy is
        // good enough.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };
        mRequestingLocationUpdates = false;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(100);

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (mLocationRequest != null)
            locationRequests.add(mLocationRequest);

        // addAllLocationRequests receives a list that holds the one request built above.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();
    }

    /**
     * Binds every view, sets the initial cash-selected look with the cheque and online fields
     * hidden, and fills the four detail lines from the session. It reads session, so onCreate must
     * create the UserSession before calling this, and it ends by starting the details animation.
     */
    private void initializeViews() {
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);

        shopNameEt = findViewById(R.id.shopNameEt);
        townET = findViewById(R.id.townET);
        billNo = findViewById(R.id.billNo);
        billDateEt = findViewById(R.id.billDateEt);
        billAmtEt = findViewById(R.id.billAmtEt);
        gstNoEt = findViewById(R.id.gstNoEt);
        cashBtn = findViewById(R.id.cashBtn);
        chequeBtn = findViewById(R.id.chequeBtn);
        chequeNoEt = findViewById(R.id.chequeNoEt);
        chequeDateEt = findViewById(R.id.chequeDateEt);
        onlineBtn = findViewById(R.id.onlineBtn);
        onlineNoEt = findViewById(R.id.onlineNoEt);
        onlineDateEt = findViewById(R.id.onlineDateEt);
        billImage = findViewById(R.id.billImage);
        nextCapture = findViewById(R.id.nextCapture);

        // Cash starts out highlighted with a solid colour while the other two use their outline
        // drawables, matching the default flag value "cash".
        cashBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
        chequeBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg1));
        onlineBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg2));

        chequeDateEt.setVisibility(View.GONE);
        chequeNoEt.setVisibility(View.GONE);
        onlineDateEt.setVisibility(View.GONE);
        onlineNoEt.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);

        // Only ModuleID "01" keeps the layout's vendor and town hints. Any other ID relabels the
        // first two fields as a person's name and place and marks the GST number optional.
        if (getIntent() != null && !getIntent().getStringExtra("ModuleID").equalsIgnoreCase("01")) {
            shopNameEt.setHint("Person's Name");
            townET.setHint("Person's Place");
            gstNoEt.setHint("GST No.(Optional)");
        }
        AnimationHelper.showUserId(session, AnimationHelper.newBuilder("User ID : "), first_detail);

        // The role and school-name lines are filled only when the session holds a value; otherwise
        // those TextViews keep their layout text.
        if (session.getRole() != null) {
            AnimationHelper.showRole(session, AnimationHelper.newBuilder("Role : "), second_detail);
        }

        UiHelpers.showSchoolId(session, AnimationHelper.newBuilder("School ID : "), third_detail);

        if (session.getSchoolName() != null) {
            UiHelpers.showSchoolName(session, AnimationHelper.newBuilder("School Name : "), fourth_detail);
        }

        beginDetailsAnimation();
    }

    /**
     * Opens the system page for this application's details in a new task, used when fine-location
     * permission has been permanently denied so the user can grant it there.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ts.mo", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Scales to exactly newWidth × newHeight with independent X and Y factors, pivoting at the
     * top-left corner, so the aspect ratio is not kept. For example a 160×120 image called with
     * 640×480 gives scaleX = 4 and scaleY = 4. A 120×160 portrait image gives scaleX ≈ 5.33 and
     * scaleY = 3, so it is stretched. Filtering is off (last argument false).
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleX = newWidth / (float) width;
        float scaleY = (float) newHeight / (float) height;
        float pivotX = 0;
        float pivotY = 0;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scaleX, scaleY, pivotX, pivotY);

        Bitmap scaledBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, scaleMatrix, false);
        return scaledBitmap;
    }

    private void startLocationUpdates() {
        // Settings are checked before any update is requested, so updates begin only when the
        // device can satisfy mLocationRequest. Both listeners are tied to this activity, so they
        // are dropped if it stops.
        Task<LocationSettingsResponse> locationSettingsResponseTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        locationSettingsResponseTask.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                mCurrentLocation = null;
                //noinspection MissingPermission
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                // mCurrentLocation is cleared just above, so a fix kept from an earlier attempt
                // cannot open the camera here before a new fix arrives.
                updateLocationUI();
            }
        });

        locationSettingsResponseTask.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The failure is cast to ApiException without a type check. Its status code picks
                // the branch.
                int i = ((ApiException) e).getStatusCode();
                // Dismissed before the switch, so the blocking progress dialog closes for every
                // failure code, including codes the switch does not handle.
                progressDialog.dismiss();
                switch (i) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Ask the user to resolve the location settings.
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // Shows the system dialog that asks to turn location on. Its result
                            // arrives in onActivityResult under REQUEST_CHECK_SETTINGS, and on
                            // RESULT_OK updates are started again from the top.
                            rae.startResolutionForResult(CaptureVouchersActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                        break;
                    case com.google.android.gms.location.LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                        AlertUser(errorMessage);
                }
            }
        });
    }

    /**
     * Gate between the location fix and the camera. Each fix replaces the progress message with
     * its accuracy in metres. When getAccuracy() is strictly below
     * session.getPermissibleAccuracy(), the dialog closes, the camera opens and updates stop. For
     * example, with a permitted value of 20, a fix at 35.0 m keeps the dialog showing "accuracy is
     * 35.0 meters" and waits, while a later fix at 12.0 m opens the camera. The order matters: the
     * camera opens before updates stop, and mCurrentLocation is not cleared, so the accepted fix
     * is still there when onActivityResult reads its coordinates.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            // The dialog is dismissed and shown again so that the new message and the
            // non-cancellable setting take effect on each fix.
            progressDialog.dismiss();
            String accuracy = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...accuracy is " + accuracy + " meters");
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < session.getPermissibleAccuracy()) {
                progressDialog.dismiss();
                openCamera();
                stopLocationButtonClick();
            }
        }
    }

    /**
     * Checks the fields in a fixed order and alerts on the first failure: name, place, bill
     * number, bill date, amount, then the payment-mode extras. It returns true only when every
     * check passes. The GST number is never checked. For example, a name of "Ab" fails the length
     * check with "too short", and a name "-Shop" fails the first-character check. A place of "Xy"
     * fails with "Place Name too small".
     */
    private boolean validate() {
        // A name counts as present only when its raw length and AnimationHelper.trimmedLength are
        // both non-zero.
        if (shopNameEt.getText() != null && shopNameEt.getText().toString().length() != 0 && AnimationHelper.trimmedLength(shopNameEt) != 0) {
            if (shopNameEt.getText().toString().equals("  ")) {
                AlertUser("Invalid Vendor's/Person's Name");
                return false;
            }
            // A name may not start with a space, slash, backslash, hyphen or dot.
            if (shopNameEt.getText().toString().charAt(0) == ' ' || shopNameEt.getText().toString().charAt(0) == '/' ||
                    shopNameEt.getText().toString().charAt(0) == '\\' || shopNameEt.getText().toString().charAt(0) == '-' ||
                    shopNameEt.getText().toString().charAt(0) == '.') {
                AlertUser("Invalid Vendor's/ Person's Name");
                return false;
            }
            // Both the raw length and AnimationHelper.trimmedLength must reach 5 characters.
            if (shopNameEt.getText().toString().length() < 5 || AnimationHelper.trimmedLength(shopNameEt) < 5) {
                AlertUser("Vendor's/Person's Name length is too short.");
                return false;
            }

            if (townET.getText() != null && townET.getText().toString().length() != 0 && AnimationHelper.trimmedLength(townET) != 0) {
                if (townET.getText().toString().equals("  ")) {
                    AlertUser("Invalid Place Name");
                    return false;
                }
                // A place may not start with a space or a comma, and its length must reach 3 (next
                // check).
                if (townET.getText().toString().charAt(0) == ' ' || townET.getText().toString().charAt(0) == ',') {
                    AlertUser("Invalid Place Name");
                    return false;
                }
                if (townET.getText().toString().length() < 3 || AnimationHelper.trimmedLength(townET) < 3) {
                    AlertUser("Place Name too small");
                    return false;
                }

                if (billNo.getText() != null && billNo.getText().toString().length() != 0 && AnimationHelper.trimmedLength(billNo) != 0) {
                    // A bill number may not start with a space, slash, backslash or hyphen. No
                    // minimum length is set for it.
                    if (billNo.getText().toString().charAt(0) == ' ' || billNo.getText().toString().charAt(0) == '/' || billNo.getText().toString().charAt(0) == '\\' || billNo.getText().toString().charAt(0) == '-') {
                        AlertUser("Invalid Bill Number");
                        return false;
                    }
                    if (billNo.getText().toString().equals("  ")) {
                        AlertUser("Invalid Bill Number");
                        return false;
                    }
                    // The bill date TextView can hold placeholder text, so an actual pick is
                    // proven by the clicked flag that the bill date listener sets.
                    if (!clicked) {
                        AlertUser("Please enter bill date");
                        return false;
                    }

                    if (billDateEt.getText() != null && billDateEt.getText().toString().length() != 0) {
                        // The amount must parse as a number greater than zero. Because the text
                        // watcher turns an emptied field into "0", a cleared amount arrives here
                        // as "0" and takes the else branch with the "should not be empty" message.
                        if (billAmtEt.getText() != null && billAmtEt.getText().toString().length() != 0 && !(Double.parseDouble(billAmtEt.getText().toString()) <= 0)) {
                            // The upper bound is inclusive: 1000000 passes, while 1000000.5 is
                            // rejected.
                            if (Double.parseDouble(billAmtEt.getText().toString()) > 1000000) {
                                AlertUser("Bill Amount should be not be more than 1000000");
                                return false;
                            }
                            // The cheque and online checks fire only when flag selects that mode.
                            // A cheque number needs at least 6 characters and a URN at least 8, so
                            // "12345" fails the cheque check and "1234567" fails the URN check.
                            if (flag.equalsIgnoreCase("cheque") && (chequeNoEt.getText() == null || chequeNoEt.getText().toString().length() == 0)) {
                                AlertUser("Please enter cheque number");
                                return false;
                            }
                            if (flag.equalsIgnoreCase("cheque") && chequeNoEt.getText().toString().length() < 6) {
                                AlertUser("Please enter valid cheque number");
                                return false;
                            }
                            if (flag.equalsIgnoreCase("online") && (onlineNoEt.getText() == null || onlineNoEt.getText().toString().length() == 0)) {
                                AlertUser("Please enter URN number");
                                return false;
                            }
                            if (flag.equalsIgnoreCase("online") && onlineNoEt.getText().toString().length() < 8) {
                                AlertUser("URN number must be have at least 8 characters");
                                return false;
                            }

                            // As with the bill date, the cheque and online dates are proven by
                            // clicked1 and clicked2, not by the text, which holds the placeholder
                            // labels "Cheque Date" and "Online Date".
                            if (flag.equalsIgnoreCase("cheque") && !clicked1) {
                                AlertUser("Please enter cheque date");
                                return false;
                            }
                            if (flag.equalsIgnoreCase("online") && !clicked2) {
                                AlertUser("Please enter online date");
                                return false;
                            }
                            return true;
                        } else {
                            AlertUser("Bill Amount should not be empty");
                            return false;
                        }
                    } else {
                        AlertUser("Bill Date should not be empty");
                        return false;
                    }
                } else {
                    AlertUser("Bill No should not be empty");
                    return false;
                }
            } else {
                AlertUser("Place should not be empty");
                return false;
            }
        } else {
            AlertUser("Vendor's/Person's Name should not be empty");
            return false;
        }
    }

    /**
     * Shows a message through CustomAlert with the Times font from assets and the session's
     * getAAPC_Flag value. The font is loaded again on each call. The "yes" image is hidden so only
     * "no" remains, and it dismisses the dialog.
     */
    public void AlertUser(String msg) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(CaptureVouchersActivity.this, font, msg, session.getAAPC_Flag());
        ImageView no = dialog.findViewById(R.id.no);
        ImageView yes = dialog.findViewById(R.id.yes);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
        if (requestCode == 50 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            // With no output URI given to ACTION_IMAGE_CAPTURE, the camera app returns only a
            // small thumbnail Bitmap under the "data" extra. That thumbnail is what gets scaled,
            // compressed and encoded here.
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            imageBitmap = scaleBitmap(imageBitmap, 640, 480);
            Calendar mCurrentTime = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy");
            // scaleBitmap has just produced a 640×480 bitmap, so width is always greater than
            // height and this block runs for every returned photo.
            if (imageBitmap.getWidth() > imageBitmap.getHeight()) {
                Canvas cs = new Canvas(imageBitmap);
                cs.drawBitmap(imageBitmap, 0f, 0f, null);
                Paint textpaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                Typeface tf = textpaint.getTypeface();
                Typeface typeface = Typeface.create("Arial", Typeface.NORMAL);
                textpaint.setTypeface(typeface);
                textpaint.setARGB(0xff, 255, 255, 255);
                Paint.FontMetrics fm = new Paint.FontMetrics();
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setARGB(0xff, 255, 0, 0);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(15);
                float widthText = 15;
                paint.setTextSize(widthText);
                cs.translate(imageBitmap.getHeight() / 100.5f - 2, imageBitmap.getHeight());
                cs.rotate(-90);
                int bytes;
                ByteArrayOutputStream baos1;
                // The loop subtracts 4 before each compress, so this starting value of 104 makes
                // the first attempt use quality 100. With a 640×480 thumbnail, a first result of
                // 45000 bytes at quality 100 would lead to tries at 96, 92 and so on, until a
                // result under 20000 bytes ends the loop.
                int quality = 104;
                // Seeding bytes with the limit itself makes the while condition true on entry, so
                // at least one compression always happens.
                bytes = MAX_IMAGE_SIZE;
                // Lower the JPEG quality in steps of 4, starting at 100, until the image is smaller than MAX_IMAGE_SIZE bytes.
                while (bytes >= MAX_IMAGE_SIZE) {
                    baos1 = new ByteArrayOutputStream();
                    quality = quality - 4;
                    imageBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos1);
                    bytes = baos1.toByteArray().length;
                }

                billImage.setImageDrawable(new BitmapDrawable(getResources(), imageBitmap));
                final Drawable drawable = new BitmapDrawable(getResources(), imageBitmap);
                try {
                    Bitmap bitmap = new BitmapDrawable(getResources(), imageBitmap).getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Compresses again at the final quality the loop reached, so the encoded bytes
                    // match the size that passed the limit.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    byte[] imageBytes = baos.toByteArray();
                    imageStringFormat = encodeImage(imageBytes);
                    // Uses the same fix that passed the accuracy gate in updateLocationUI, because
                    // that method never clears mCurrentLocation after opening the camera.
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(com.ts.mo.R.layout.activity_capture_vouchers);

        session = new UserSession(CaptureVouchersActivity.this);
        alert = new AlertDialog.Builder(CaptureVouchersActivity.this).create();
        initializeViews();
        init();
        // One Calendar is shared by all three date pickers. Each picker opens on the date last
        // chosen in any of them, and each pick overwrites it.
        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        final DatePickerDialog.OnDateSetListener datePickerDataSet = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Stores the pick in the shared calendar, writes it as yyyy-MM-dd and marks the
                // bill date as really chosen for validate().
                cal.set(year, monthOfYear, dayOfMonth);

                billDateEt.setText(dateFormatter.format(cal.getTime()));
                clicked = true;
            }
        };

        billDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Earliest selectable date: 1 April of the previous year.
                Calendar todate = Calendar.getInstance();
                // Works with whole months: first the calendar moves back to the 1st of the current
                // month. For example, a tap in February gives MONTH 1, which adds 2 months to
                // reach April of the same year, and the year step below then moves it back one
                // year. A tap in September (MONTH 8) subtracts 5 months to reach April, then one
                // year.
                int date = todate.get(Calendar.DATE);
                todate.add(Calendar.DAY_OF_MONTH, -(date - 1));
                int previous_month = todate.get(Calendar.MONTH);
                if (previous_month == 0) {
                    todate.add(Calendar.MONTH, +(13 - 10));
                } else if (previous_month == 1) {
                    todate.add(Calendar.MONTH, +(13 - 11));
                } else if (previous_month == 2) {
                    todate.add(Calendar.MONTH, +(13 - 12));
                } else if (previous_month == 3) {
                    todate.add(Calendar.MONTH, 0);
                } else if (previous_month == 4) {
                    todate.add(Calendar.MONTH, -(1));
                } else if (previous_month == 5) {
                    todate.add(Calendar.MONTH, -(2));
                } else if (previous_month == 6) {
                    todate.add(Calendar.MONTH, -(3));
                } else if (previous_month == 7) {
                    todate.add(Calendar.MONTH, -(4));
                } else if (previous_month == 8) {
                    todate.add(Calendar.MONTH, -(5));
                } else if (previous_month == 9) {
                    todate.add(Calendar.MONTH, -(6));
                } else if (previous_month == 10) {
                    todate.add(Calendar.MONTH, -(7));
                } else if (previous_month == 11) {
                    todate.add(Calendar.MONTH, -(8));
                } else if (previous_month == 12) {
                    todate.add(Calendar.MONTH, -(9));
                }
                todate.add(Calendar.YEAR, -(1));
                DatePickerDialog dialog = new DatePickerDialog(CaptureVouchersActivity.this, datePickerDataSet, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle("Date");
                // Limits picks to the range from that April 1st to the present moment. The dialog
                // opens on the shared calendar's current value.
                dialog.getDatePicker().setMinDate(todate.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        final DatePickerDialog.OnDateSetListener datePickerDataSet1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Same as the bill date listener but for the cheque date, and it sets clicked1 for
                // validate().
                cal.set(year, monthOfYear, dayOfMonth);
                chequeDateEt.setText(dateFormatter.format(cal.getTime()));
                clicked1 = true;
            }
        };

        chequeDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Earliest selectable date: 1 April of the previous year.
                Calendar todate = Calendar.getInstance();
                // Same lower-bound calculation as the bill date picker: the 1st of the current
                // month is moved to April, then back one year.
                int date = todate.get(Calendar.DATE);
                todate.add(Calendar.DAY_OF_MONTH, -(date - 1));
                int previous_month = todate.get(Calendar.MONTH);
                if (previous_month == 0) {
                    todate.add(Calendar.MONTH, +(13 - 10));
                } else if (previous_month == 1) {
                    todate.add(Calendar.MONTH, +(13 - 11));
                } else if (previous_month == 2) {
                    todate.add(Calendar.MONTH, +(13 - 12));
                } else if (previous_month == 3) {
                    todate.add(Calendar.MONTH, 0);
                } else if (previous_month == 4) {
                    todate.add(Calendar.MONTH, -(1));
                } else if (previous_month == 5) {
                    todate.add(Calendar.MONTH, -(2));
                } else if (previous_month == 6) {
                    todate.add(Calendar.MONTH, -(3));
                } else if (previous_month == 7) {
                    todate.add(Calendar.MONTH, -(4));
                } else if (previous_month == 8) {
                    todate.add(Calendar.MONTH, -(5));
                } else if (previous_month == 9) {
                    todate.add(Calendar.MONTH, -(6));
                } else if (previous_month == 10) {
                    todate.add(Calendar.MONTH, -(7));
                } else if (previous_month == 11) {
                    todate.add(Calendar.MONTH, -(8));
                } else if (previous_month == 12) {
                    todate.add(Calendar.MONTH, -(9));
                }
                todate.add(Calendar.YEAR, -(1));
                DatePickerDialog dialog = new DatePickerDialog(CaptureVouchersActivity.this, datePickerDataSet1, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle("Date");
                dialog.getDatePicker().setMinDate(todate.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        final DatePickerDialog.OnDateSetListener datePickerDataSet2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Same as the other listeners but for the online date, and it sets clicked2 for
                // validate().
                cal.set(year, monthOfYear, dayOfMonth);
                onlineDateEt.setText(dateFormatter.format(cal.getTime()));
                clicked2 = true;
            }
        };

        onlineDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Earliest selectable date: 1 April of the previous year.
                Calendar todate = Calendar.getInstance();
                // Same lower-bound calculation as the other two pickers.
                int date = todate.get(Calendar.DATE);
                todate.add(Calendar.DAY_OF_MONTH, -(date - 1));
                int previous_month = todate.get(Calendar.MONTH);
                if (previous_month == 0) {
                    todate.add(Calendar.MONTH, +(13 - 10));
                } else if (previous_month == 1) {
                    todate.add(Calendar.MONTH, +(13 - 11));
                } else if (previous_month == 2) {
                    todate.add(Calendar.MONTH, +(13 - 12));
                } else if (previous_month == 3) {
                    todate.add(Calendar.MONTH, 0);
                } else if (previous_month == 4) {
                    todate.add(Calendar.MONTH, -(1));
                } else if (previous_month == 5) {
                    todate.add(Calendar.MONTH, -(2));
                } else if (previous_month == 6) {
                    todate.add(Calendar.MONTH, -(3));
                } else if (previous_month == 7) {
                    todate.add(Calendar.MONTH, -(4));
                } else if (previous_month == 8) {
                    todate.add(Calendar.MONTH, -(5));
                } else if (previous_month == 9) {
                    todate.add(Calendar.MONTH, -(6));
                } else if (previous_month == 10) {
                    todate.add(Calendar.MONTH, -(7));
                } else if (previous_month == 11) {
                    todate.add(Calendar.MONTH, -(8));
                } else if (previous_month == 12) {
                    todate.add(Calendar.MONTH, -(9));
                }
                todate.add(Calendar.YEAR, -(1));
                DatePickerDialog dialog = new DatePickerDialog(CaptureVouchersActivity.this, datePickerDataSet2, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle("Date");
                dialog.getDatePicker().setMinDate(todate.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        // Switches the payment mode from the amount as it is typed. Above 5000, cash is hidden and
        // the mode is forced: online stays online, and any other mode becomes cheque. For example,
        // typing 6000 while on cash switches to cheque with the cheque fields shown. At 5000 or
        // below, only the cash button returns. The flag is not reset, so dropping from 6000 to 300
        // leaves cheque selected.
        billAmtEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Setting the text from inside onTextChanged fires this watcher again, now with
                // "0", and that pass takes the last branch. The cursor then goes after the "0",
                // so the digits typed next follow it.
                if (billAmtEt.getText().toString().equalsIgnoreCase("")) {
                    billAmtEt.setText("0");
                    billAmtEt.setSelection(1);
                } else if (Double.parseDouble(billAmtEt.getText().toString()) > 5000 && flag.equalsIgnoreCase("online")) {
                    flag = "online";
                    cashBtn.setVisibility(View.GONE);
                    chequeDateEt.setVisibility(View.GONE);
                    chequeNoEt.setVisibility(View.GONE);
                    onlineNoEt.setVisibility(View.VISIBLE);
                    onlineDateEt.setVisibility(View.VISIBLE);
                    onlineDateEt.setText("Online Date");
                    clicked2 = false;
                    onlineBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                    cashBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                    chequeBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg1));

                } else if (Double.parseDouble(billAmtEt.getText().toString()) > 5000) {
                    flag = "cheque";
                    cashBtn.setVisibility(View.GONE);
                    chequeDateEt.setVisibility(View.VISIBLE);
                    chequeDateEt.setText("Cheque Date");
                    clicked1 = false;
                    chequeNoEt.setVisibility(View.VISIBLE);
                    onlineNoEt.setVisibility(View.GONE);
                    onlineDateEt.setVisibility(View.GONE);
                    chequeBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                    cashBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                    onlineBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
                } else {
                    cashBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Cash clears and hides both the cheque and the online fields and restores their
        // placeholder labels. clicked1 and clicked2 are left as they are, but validate() reads
        // them only in the cheque and online modes.
        cashBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                flag = "cash";
                cashBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                chequeBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg1));
                onlineBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
                chequeNoEt.setVisibility(View.GONE);
                chequeDateEt.setVisibility(View.GONE);
                chequeNoEt.setText("");
                chequeDateEt.setText("Cheque Date");
                onlineNoEt.setVisibility(View.GONE);
                onlineDateEt.setVisibility(View.GONE);
                onlineNoEt.setText("");
                onlineDateEt.setText("Online Date");
            }
        });

        // Switching to cheque clears the online fields and clicked2. Any cheque number and date
        // already entered are kept.
        chequeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flag = "cheque";
                chequeBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                cashBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                onlineBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
                chequeNoEt.setVisibility(View.VISIBLE);
                chequeDateEt.setVisibility(View.VISIBLE);
                onlineNoEt.setVisibility(View.GONE);
                onlineDateEt.setVisibility(View.GONE);
                onlineNoEt.setText("");
                onlineDateEt.setText("Online Date");
                clicked2 = false;
            }
        });

        // Mirror of the cheque button: online is selected, while the cheque fields and clicked1
        // are cleared. Any online entries already made are kept.
        onlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                flag = "online";
                onlineBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                cashBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                chequeBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg1));
                onlineNoEt.setVisibility(View.VISIBLE);
                onlineDateEt.setVisibility(View.VISIBLE);
                chequeNoEt.setVisibility(View.GONE);
                chequeDateEt.setVisibility(View.GONE);
                chequeNoEt.setText("");
                chequeDateEt.setText("Cheque Date");
                clicked1 = false;
            }
        });

        // The photo can only be taken through location: this starts the permission request, the
        // settings check and the accuracy wait, and updateLocationUI opens the camera once a fix
        // passes.
        billImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not cancellable. It is dismissed when the settings check fails,
                // when permission is denied or when a fix is accurate enough.
                progressDialog.show();
                progressDialog.setMessage("Please wait .. ");
                progressDialog.setCancelable(false);
                startLocationButtonClick();
            }
        });

        nextCapture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Nothing is sent unless validate() passes; validate() has already alerted the
                // user when it returns false.
                if (validate()) {
                    Intent i;
                    // The "Module" extra picks the next screen: "material" and "labour" (any
                    // letter case) go to ManabadiWorks2ListActivity, and every other value goes to
                    // PhotocaptureActivity. Module, ModuleID and SchoolId are passed through
                    // unchanged.
                    if (getIntent().getStringExtra("Module").equalsIgnoreCase("material") || getIntent().getStringExtra("Module").equalsIgnoreCase("labour")) {
                        i = new Intent(CaptureVouchersActivity.this, ManabadiWorks2ListActivity.class);
                    } else {
                        i = new Intent(CaptureVouchersActivity.this, PhotocaptureActivity.class);
                    }
                    i.putExtra("Module", getIntent().getStringExtra("Module"));
                    i.putExtra("ModuleID", getIntent().getStringExtra("ModuleID"));
                    i.putExtra("SchoolId", getIntent().getStringExtra("SchoolId"));
                    i.putExtra("shopName", shopNameEt.getText().toString());
                    i.putExtra("villageName", townET.getText().toString());
                    i.putExtra("billNo", billNo.getText().toString());
                    if (gstNoEt.getText().toString() != null && gstNoEt.getText().toString().length() > 0) {
                        i.putExtra("gstNo", gstNoEt.getText().toString());
                    } else {
                        i.putExtra("gstNo", "");
                    }
                    i.putExtra("billDate", billDateEt.getText().toString());
                    i.putExtra("billAmount", billAmtEt.getText().toString());
                    // cashOrCheck carries the flag text as it is. The four mode-specific extras
                    // are always present, set to empty strings for any mode they do not belong to,
                    // so the next screen receives the same set of keys for each mode.
                    i.putExtra("cashOrCheck", flag);
                    if (flag.equalsIgnoreCase("cheque")) {
                        i.putExtra("checkNo", chequeNoEt.getText().toString());
                        i.putExtra("checkDate", chequeDateEt.getText().toString());
                        i.putExtra("URNNo", "");
                        i.putExtra("onlineDate", "");
                    } else if (flag.equalsIgnoreCase("online")) {
                        i.putExtra("checkNo", "");
                        i.putExtra("checkDate", "");
                        i.putExtra("URNNo", onlineNoEt.getText().toString());
                        i.putExtra("onlineDate", onlineDateEt.getText().toString());
                    } else {
                        i.putExtra("checkNo", "");
                        i.putExtra("checkDate", "");
                        i.putExtra("URNNo", "");
                        i.putExtra("onlineDate", "");
                    }
                    // CLEAR_TOP reuses the target activity and closes anything above it when an
                    // instance is already in the task.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.developerOptionsState(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CaptureVouchersActivity.this.finishAffinity();
                }
            });
            alert.show();
        } else {
            if (alert.isShowing())
                alert.dismiss();
        }
    }

    /**
     * Builds a time-stamped name such as "JPEG_140509_picture.jpg" for a photo taken at 14:05:09,
     * and launches the camera with request code 50, the code onActivityResult handles. When no
     * installed app handles ACTION_IMAGE_CAPTURE, nothing is launched.
     */
    public void openCamera() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        String time = sdf.format(date);
        imageFileName = "JPEG_" + time + "_picture.jpg";
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera.resolveActivity(this.getPackageManager()) != null) {
            startActivityForResult(camera, 50);
        }
    }

    /**
     * Asks for fine-location permission through Dexter. A grant goes straight to the settings
     * check in startLocationUpdates.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Any denial closes the progress dialog, and only a permanent denial sends
                        // the user to the app's settings page.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response.isPermanentlyDenied()) {
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The request continues without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Called by updateLocationUI right after the camera opens, so no further fixes replace
     * mCurrentLocation while the photo is being taken.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    public void stopLocationUpdates() {
        // The completion listener is empty: removal is started and its result is not inspected.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Base64.DEFAULT pads the output and breaks it into lines of 76 characters, so the result
     * contains newline characters.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

}
