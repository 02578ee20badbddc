/*
 * Captures a geotagged photo of a bill and submits it to the server together with the bill
 * details. A capture tap shows a progress dialog, asks for fine location through Dexter and checks
 * the location settings. It then receives fused location updates until a fix's accuracy drops
 * below the session's permissible limit, stores that fix and launches CameraActivity to write a
 * JPEG into a temp file. The camera result is rotated by its EXIF orientation, scaled to 600 by
 * 840, shown and Base64-encoded, and that reveals the submit button. Submit builds a
 * CaptureVoucherSubmitRequest from the Intent extras, session data, the stored fix and the image,
 * then reacts to what InProgressViewModel returns.
 */
package com.ts.mo.View;

import app.text.UiHelpers;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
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
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.Model.CaptureVoucherSubmitRequest;
import com.ts.mo.Model.CaptureVoucherSubmitResponse;
import com.ts.mo.Model.MaterialBean;
import com.ts.mo.Model.WorksSubCategories;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.InProgressViewModel;
import com.ts.mo.ViewModel.LoginViewModelNew;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import security.DeveloperOptionsChecker;

/**
 * The location, camera and submit steps pass their results through fields: latitude, longitude and
 * accuracy are written by an accepted fix before the camera opens, and imageStringFormat must hold
 * an encoded image before the submit listener sends anything.
 */
public class PhotocaptureActivity extends AppCompatActivity {


    private Button capture, submit;
    private ImageView billImage;

    /**
     * Most bill fields are copied from the launching Intent's extras in onCreate and passed
     * unchanged into the request. latitude, longitude and accuracy are set only in
     * updateLocationUI, and imageStringFormat is set in onActivityResult for request code 50.
     */
    private String moduleName, moduleId, schoolId, shopName, villageName, billNo, billDate, billAmount, gstNo, cashOrCheck, checkNo, checkDate,
            imageFileName, imageStringFormat, latitude, longitude, accuracy, URNNo, onlineDate, designation;

    private ImageView detailsIcon;
    private int MAX_IMAGE_SIZE = 20000;
    private LoginViewModelNew loginViewModel;
    public  Bitmap bitmap;
    private UserSession session;
    private InProgressViewModel inProgressViewModel;
    /**
     * alert is created once in onCreate and reused by onResume for the developer-options dialog,
     * so repeated resumes show the same dialog instead of stacking new ones.
     */
    public AlertDialog alertDialog, alert;
    public ArrayList<String> userList = new ArrayList<>();
    public ArrayList<MaterialBean> beanArrayList = new ArrayList<>();
    /**
     * file1 is the temp file created in handlePhotoButton, passed to CameraActivity under the key
     * "file" and read back when request code 50 returns.
     */
    public File file1, folder;
    public Uri outputFileUri;
    /**
     * One progress dialog is shared by the capture, location and submit steps. It is created first
     * in onCreate because the click listeners and location callbacks all show or dismiss it.
     */
    private ProgressDialog progressDialog;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private String resultMsg;

    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient mSettingsClient;

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest mLocationRequest;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Callback for Location events.
     */
    private LocationCallback mLocationCallback;

    /**
     * Represents a geographical location.
     */
    private Location mCurrentLocation;

    private String mLastUpdateTime;

    private Boolean mRequestingLocationUpdates = false;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Loaded from the session in onCreate and read only when moduleId is "03", where it supplies
     * the works list instead of the saved materials.
     */
    public List<WorksSubCategories> subCatList = new ArrayList<>();
    /**
     * Kept in a field so the end listener can restart the same set and onDestroy can pass it to
     * UiHelpers.stopLooping.
     */
    private AnimatorSet mDetailsAnimationSet;

    /*Begin animation for details bar*/
    private void beginDetailsAnimation() {
        /*First child*/
        AnimationDrawable drawable = (AnimationDrawable) detailsIcon.getBackground();
        // The cast just above needs the icon's background to be an AnimationDrawable, or it throws
        // ClassCastException before any animation starts.
        drawable.start();
        // The reveal delays follow the sequence below, where each detail view takes 3 seconds. The
        // second, third and fourth views are made visible at 3.2, 6.4 and 9.6 seconds, just after
        // their 3, 6 and 9 second slots begin. The first view is never hidden here.
        Handler handler = new Handler();

        /*Second child*/
        handler.postDelayed(new Runnable() {
            public void run() {
                second_detail.setVisibility(View.VISIBLE);

            }
        }, 3200);

        /*Third child*/
        new Handler().postDelayed(new Runnable() {
            public void run() {
                third_detail.setVisibility(View.VISIBLE);

            }
        }, 6400);

        /*Fourth child*/
        new Handler().postDelayed(new Runnable() {
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);

        // Animation on text views
        ObjectAnimator detail_text_1_obj1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        // Slides the view up from 100 pixels below its place to rest in 1 second.
        detail_text_1_obj1.setDuration(1000);

        ObjectAnimator detail_text_1_obj2 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        detail_text_1_obj2.setDuration(1000);
        // The 1 second start delay holds the text at rest before it slides 100 pixels up. Each
        // view therefore takes 1 + 1 + 1 = 3 seconds.
        detail_text_1_obj2.setStartDelay(1000);

        ObjectAnimator detail_text_2_obj1 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        detail_text_2_obj1.setDuration(1000);

        ObjectAnimator detail_text_2_obj2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        detail_text_2_obj2.setDuration(1000);
        detail_text_2_obj2.setStartDelay(1000);

        ObjectAnimator detail_text_3_obj1 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        detail_text_3_obj1.setDuration(1000);

        ObjectAnimator detail_text_3_obj2 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        detail_text_3_obj2.setDuration(1000);
        detail_text_3_obj2.setStartDelay(1000);

        ObjectAnimator detail_text_4_obj1 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        detail_text_4_obj1.setDuration(1000);

        ObjectAnimator detail_text_4_obj2 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        detail_text_4_obj2.setDuration(1000);
        detail_text_4_obj2.setStartDelay(1000);
        // playSequentially runs these in the order they are added, so the four in/out pairs give a
        // 12 second cycle. Reordering the adds changes which text shows when and breaks the match
        // with the reveal delays above.
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(detail_text_1_obj1);
        animators.add(detail_text_1_obj2);
        animators.add(detail_text_2_obj1);
        animators.add(detail_text_2_obj2);
        animators.add(detail_text_3_obj1);
        animators.add(detail_text_3_obj2);
        animators.add(detail_text_4_obj1);
        animators.add(detail_text_4_obj2);
        mDetailsAnimationSet = new AnimatorSet();
        mDetailsAnimationSet.playSequentially(animators);

        //Repeat
        mDetailsAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Restarting from onAnimationEnd makes the set loop with no limit, so the activity
                // has to stop it in onDestroy.
                mDetailsAnimationSet.start();
            }
        });
        mDetailsAnimationSet.start();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        // Returns the free external storage in whole megabytes, or 0 when there is no external
        // storage directory or path. For example, 262144 available blocks of 4096 bytes give
        // 1073741824 bytes, which is 1024 MB.
        long status = 0L;
        // Check for SD Card
        if (Environment.getExternalStorageDirectory() != null
                && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat_fs = new StatFs(Environment
                    .getExternalStorageDirectory().getPath());
            long avail_sd_space = stat_fs.getBlockSizeLong()
                    * stat_fs.getAvailableBlocksLong();
            long one_Mb = 1024 * 1024;
            // Integer division truncates, so 5.9 MB of free space counts as 5.
            status = avail_sd_space / one_Mb;

        }
        return status;

    }

    private void handlePhotoButton() {

        // Clears the old file name and preview before a new capture, so a stale image is not shown
        // while the camera runs.
        imageFileName = "";
        Bitmap btimap = null;
        billImage.setImageBitmap(btimap);
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        // The name uses only hour, minute and second. A capture at 14:05:09 gives the prefix
        // "JPEG_140509_Manabadi.jpg".
        imageFileName = "JPEG_" + timeStamp + "_Manabadi.jpg";

        boolean isSDPresent = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (isSDPresent) {

            // yes SD-card is present
            long freeSpace = 5;
            long freeSpaceInSd = getFreeSpace();
            // Capture needs more than 5 MB free. With exactly 5 MB free the alert shows, and with
            // 6 MB free the camera path runs.
            if (freeSpace >= freeSpaceInSd) {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage(
                                "Not enough space,delete some items and try again..")
                        .setNegativeButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Request code 0 falls through to the default case in
                                        // onActivityResult, so coming back from storage settings
                                        // does not restart the capture.
                                        startActivityForResult(
                                                new Intent(
                                                        Settings.ACTION_MEMORY_CARD_SETTINGS),
                                                0);
                                    }
                                }).show();

            } else {

                folder = new File(
                        Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM)
                                + "/ManabadiImages");
                // Every file already in the public DCIM subfolder is deleted on each capture,
                // before the folder is created if it is missing.
                if (folder.isDirectory()) {
                    String[] children = folder.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(folder, children[i]).delete();

                    }
                }


                if (!folder.exists()) {
                    folder.mkdirs();
                }


                // The photo goes into the app-specific external files directory, not into the
                // public folder cleared above.
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM + "/ManaOoruImages");

                try {
                    // createTempFile puts a random number between prefix and suffix and adds no
                    // dot to "jpg". The file is therefore named like the prefix, then digits, then
                    // "jpg", and it already exists when the call returns.
                    file1 = File.createTempFile(
                            imageFileName,
                            "jpg",
                            storageDir
                    );

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Recreates the file if it has vanished after createTempFile, so CameraActivity
                // always gets an existing target.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // CameraActivity gets the target File as a Serializable extra, and its result
                // comes back to onActivityResult as request code 50.
                Intent intent = new Intent(PhotocaptureActivity.this, CameraActivity.class);
                intent.putExtra("file", file1);
                this.startActivityForResult(intent, 50);
            }
        } else {
            // Reached when external storage is not mounted. The message is the same as for low
            // space, but OK only closes the dialog.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(
                            "Not enough space,delete some items and try again..")
                    .setNegativeButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            }).show();
        }
    }

    private void init() {
        // init must run before any capture tap, because startLocationUpdates and
        // stopLocationUpdates use the clients, callback and requests built here. onCreate calls it
        // before it attaches the capture listener.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Every location batch keeps only its most recent location and passes it to
        // updateLocationUI, which decides whether the fix is accurate enough.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };

        // Reset here because mRequestingLocationUpdates is a boxed Boolean that only Dexter's
        // grant and stopLocationButtonClick change afterwards.
        mRequestingLocationUpdates = false;

        mLocationRequest = new LocationRequest();
        // Updates are asked for every 10 seconds but may arrive as often as every 5 seconds.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // High accuracy priority
        mLocationRequest.setPriority(100);

        // The settings request is built from the same LocationRequest later passed to
        // requestLocationUpdates, so the settings check matches the updates actually requested.
        List<LocationRequest> requests = new ArrayList<>();
        if (mLocationRequest != null)
            requests.add(mLocationRequest);
        mLocationSettingsRequest = new LocationSettingsRequest.Builder()
                .addAllLocationRequests(requests).build();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        {

            try {
                // Request code 100 comes from the location settings resolution and 50 from
                // CameraActivity. Any other code, such as 0 from the storage settings screen, is
                // ignored.
                switch (requestCode) {
                    // Result of the location settings resolution started in startLocationUpdates.
                    // The settings check reruns only when the user accepted the change.
                    case 100:
                        if (resultCode == Activity.RESULT_OK) {
                            startLocationUpdates();
                        }
                        break;
                    // Handles the camera result. RESULT_OK loads the file into the preview and
                    // imageStringFormat, while any other result clears both and hides submit.
                    case 50:

                        try {
                            if (resultCode == Activity.RESULT_OK) {


                                // decodeFile and the EXIF read both use the path of the temp file
                                // that was handed to CameraActivity.
                                if (file1.exists()) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(file1
                                            .getAbsolutePath());
                                    ExifInterface ei = new ExifInterface(file1
                                            .getAbsolutePath());
                                    int orientation = ei.getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_UNDEFINED);

                                    // The camera may save pixels sideways and record the turn in
                                    // EXIF. Rotating by the tag's angle makes the image upright;
                                    // for example, a 4000 by 3000 image tagged 90 becomes 3000 by
                                    // 4000. Undefined or other tags leave the bitmap as decoded.
                                    switch (orientation) {
                                        case ExifInterface.ORIENTATION_ROTATE_90:
                                            bitmap = rotateImage(bitmap, 90);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_180:
                                            bitmap = rotateImage(bitmap, 180);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_270:
                                            bitmap = rotateImage(bitmap, 270);
                                            break;
                                        default:
                                            break;
                                    }

                                    // scaleBitmap stretches to exactly 600 by 840 without keeping
                                    // the aspect ratio. A 3000 by 4000 image is scaled by 0.2 and
                                    // 0.21.
                                    bitmap = scaleBitmap(bitmap, 600, 840);

                                    Calendar calendar = Calendar.getInstance();
                                    SimpleDateFormat df1 = new SimpleDateFormat(
                                            "dd-MM-yyy");

                                    // Only a portrait bitmap is previewed, encoded and reveals
                                    // submit. Because scaleBitmap always returns 600 by 840, this
                                    // holds unless the scaling step changes.
                                    if (bitmap.getWidth() < bitmap.getHeight()) {
                                        Canvas canvas = new Canvas(bitmap);
                                        canvas.drawBitmap(bitmap, 0, 0, null);

                                        Paint paintText = new Paint(
                                                Paint.FILTER_BITMAP_FLAG);

                                        Typeface tf = paintText.getTypeface();

                                        paintText.setTypeface(Typeface.create(
                                                "Arial", Typeface.NORMAL));

                                        paintText.setARGB(255, 255, 255, 255);

                                        Paint.FontMetrics fm = new Paint.FontMetrics();

                                        Paint backgroundPaint = new Paint(
                                                Paint.FILTER_BITMAP_FLAG);
                                        backgroundPaint.setARGB(255, 255, 0, 0);// font_color
                                        backgroundPaint.setTextAlign(Paint.Align.CENTER);

                                        backgroundPaint.setTextSize(15);
                                        backgroundPaint.setTextSize(15);

                                        // With the scaled height of 840 this moves the canvas
                                        // origin by about 840 / 100.5 - 2 = 6.36 to the right and
                                        // 840 down, before turning it by -90 degrees.
                                        canvas.translate(
                                                bitmap.getHeight() / 100.5f - 2,
                                                bitmap.getHeight());

                                        canvas.rotate(-90f);

                                        // The preview shows the same bitmap that is then
                                        // compressed, so what the user sees is what gets sent.
                                        billImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                                        bitmap = new BitmapDrawable(getResources(), bitmap).getBitmap();
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        // JPEG quality 100 gives the largest output. The Base64
                                        // string below is about four thirds of the compressed byte
                                        // count.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                                        byte[] byte_arr = stream.toByteArray();

                                        // Setting imageStringFormat and showing submit together is
                                        // what lets the submit listener pass its empty-image
                                        // check.
                                        imageStringFormat = encodeImage(byte_arr);
                                        submit.setVisibility(View.VISIBLE);
                                    }
                                }


                            } else {
                                // A cancelled camera clears any earlier image, so a later submit
                                // tap reports a missing image instead of resending the previous
                                // one.
                                imageStringFormat = "";
                                billImage.setImageResource(R.drawable.nocamera);
                                submit.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while decoding, reading EXIF or encoding shows a retry
                            // message. The preview and submit state stay as they were before the
                            // failure.
                            new AlertDialog.Builder(this)
                                    .setCancelable(false)
                                    .setMessage("Please try again...")
                                    .setNegativeButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage("Please try again...")
                        .setNegativeButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
            }

            // super is called after this activity's own handling and whatever the request code, so
            // fragments and other components still get the result.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the system app-details screen for package "com.ts.mo" so the user can grant location
     * after a permanent denial. Dexter cannot ask again once permission has been permanently
     * denied.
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
     * Rotates around the origin with filtering. The width and height of the result are swapped for
     * 90 and 270 degrees.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Each axis is scaled on its own to the exact target size. For example, 1200 by 1600 to 600 by
     * 840 uses factors 0.5 and 0.525, so aspect ratio is not kept.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        // CALCULATE THE SCALE
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is off here, so the resampled pixels are taken without smoothing.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, false);
        return scaledBitmap;
    }

    /**
     * Update interval of 10 seconds; the fastest interval below is half of it, 5 seconds.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * The request code used to identify the resolution activity to be launched
     * when a location request is added.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Use the FusedLocationProviderClient to request location updates.
     */
    private void startLocationUpdates() {
        // Location updates start only after the settings check succeeds. A failure that can be
        // resolved returns through onActivityResult with code 100, which calls this method again.
        Task<LocationSettingsResponse> locationSettingsResponseTask =
                mSettingsClient.checkLocationSettings(mLocationSettingsRequest);

        locationSettingsResponseTask.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // Updates are delivered on the looper of the calling thread, so mLocationCallback
                // and updateLocationUI run there.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback, Looper.myLooper());

                // Called at once to handle any fix still stored. After an accepted fix
                // mCurrentLocation is null, so a new capture usually waits for the first callback.
                updateLocationUI();
            }
        });

        locationSettingsResponseTask.addOnFailureListener(PhotocaptureActivity.this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The cast assumes the settings task always fails with an ApiException; any other
                // exception type would throw ClassCastException here.
                int statusCode = ((ApiException) e).getStatusCode();
                // The dialog is closed on every failure, so the user is not left blocked while the
                // resolution dialog or an alert is shown.
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        //This gets executed if location services is switched off.
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(PhotocaptureActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                            //Sth went wrong in the code above.
                        }
                        break;

                    // Settings cannot be changed from inside the app, so the user is only told to
                    // fix them in Settings. Status codes other than the two handled here only
                    // close the dialog.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        String errorMessage = "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.";
                        AlertUser(errorMessage);
                }
            }
        });
    }

    /**
     * Shows the current accuracy and, once it is within the permissible limit, stores the
     * coordinates and opens the camera.
     */
    private void updateLocationUI() {
        // Does nothing until a fix exists. Each new, not yet accurate fix updates the dialog text
        // with its accuracy, and the method waits for the next callback.
        if (mCurrentLocation != null) {
            String locnAcr = Double.toString(mCurrentLocation.getAccuracy());

            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...accuracy is " + locnAcr + " meters");
            progressDialog.show();

            // getAccuracy is a radius in meters, so a smaller value is better. With a permissible
            // accuracy of 10, a 12.5 meter fix keeps waiting and an 8.0 meter fix is accepted.
            if ((mCurrentLocation.getAccuracy()) < session.getPermissibleAccuracy()) {
                if (String.valueOf(mCurrentLocation.getLatitude()) != null &&
                        String.valueOf(mCurrentLocation.getLongitude()) != null &&
                        String.valueOf(session.getPermissibleAccuracy()) != null) {

                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Updates are stopped before the camera opens, so no later fix can overwrite
                    // the coordinates that belong to this photo.
                    stopLocationButtonClick();

                    // These three strings go into the submit request unchanged and describe where
                    // the photo was taken.
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());

                    // The camera opens only from here, so every photo has an accepted fix stored
                    // before it is taken.
                    handlePhotoButton();
                } else {
                    //Location is not provided by Location service
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(R.string.app_name)
                            .setMessage("Geo Coordinates are not captured")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // Clearing the fix makes the next capture wait for a fresh location instead of
                // reusing this one.
                mCurrentLocation = null;
                stopLocationButtonClick();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photocapture);

        // Dialogs and view models are set up before any listener is attached, because the
        // listeners and location callbacks use them.
        progressDialog = new ProgressDialog(PhotocaptureActivity.this);
        alertDialog = new AlertDialog.Builder(
                PhotocaptureActivity.this).create();
        alert = new AlertDialog.Builder(PhotocaptureActivity.this)
                .create();
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModelNew.class);
        session = new UserSession(this);
        inProgressViewModel = ViewModelProviders.of(this).get(InProgressViewModel.class);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so every extra the launcher omits is sent
        // as null in the submit request.
        moduleName = intent.getStringExtra("Module");
        moduleId = intent.getStringExtra("ModuleID");
        schoolId = intent.getStringExtra("SchoolId");
        shopName = intent.getStringExtra("shopName");
        villageName = intent.getStringExtra("villageName");
        billNo = intent.getStringExtra("billNo");
        billDate = intent.getStringExtra("billDate");
        billAmount = intent.getStringExtra("billAmount");
        gstNo = intent.getStringExtra("gstNo");
        cashOrCheck = intent.getStringExtra("cashOrCheck");
        checkNo = intent.getStringExtra("checkNo");
        checkDate = intent.getStringExtra("checkDate");
        designation = intent.getStringExtra("designation");
        URNNo = intent.getStringExtra("URNNo");
        onlineDate = intent.getStringExtra("onlineDate");
        // Read once at creation, so changes made to the session's works list later are not seen by
        // this screen.
        subCatList = session.getWorksList();


        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);

        // The four detail views are filled before the animation starts. Role and school name keep
        // their layout text when the session value is null.
        first_detail.setText("User ID : ");
        first_detail.append(session.getUserName());
        if (session.getRole() != null) {
            second_detail.setText("Role : ");
            second_detail.append(session.getRole());
        }
        third_detail.setText("School ID : ");
        third_detail.append(session.getKeyUdisecode());
        if (session.getSchoolName() != null) {
            fourth_detail.setText("School Name : ");
            fourth_detail.append(session.getSchoolName());
        }

    /*Begin the animation for details bar*/
        beginDetailsAnimation();


        // The capture and submit listeners below use these views, so the views must be found
        // before the listeners are set.
        billImage = findViewById(R.id.imageView);
        capture = findViewById(R.id.capture);
        submit = findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once to block a double tap. It is re-enabled on the two validation
                // failures and when the request fails, and stays disabled once the bill is accepted.
                submit.setEnabled(false);
                if (isConnectingToInternet()) {
                    // Null before any capture, and empty after a cancelled or failed capture,
                    // because the non-OK camera result sets it to "".
                    if (imageStringFormat == null || imageStringFormat.length() == 0) {
                        submit.setEnabled(true);
                        AlertUser("Please capture work site image");
                    } else {
                        handleSubmitButton();
                    }
                } else {
                    submit.setEnabled(true);
                    AlertUser("No internet connection...Please turn on the internet");
                }
            }
        });

        // Must run before the capture listener exists, so a tap can never reach
        // startLocationUpdates before the location clients are ready.
        init();

        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog stays up through the permission and settings steps until a fix is
                // accepted, permission is denied or the settings check fails.
                progressDialog.setMessage("Please wait while capturing accuracy...");
                progressDialog.show();

                startLocationButtonClick();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, including a return from the camera or settings. While
        // developerOptionsState returns false the non-cancelable alert blocks the screen, and its
        // OK closes every activity in the task.
        if (!DeveloperOptionsChecker
                .developerOptionsState(PhotocaptureActivity.this)) {
            alert.setTitle(getResources().getString(
                    R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(
                    R.string.disable_developer_options));
            alert.setButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            finishAffinity();
                        }
                    });
            alert.show();

        } else {
            // Dismisses a still-visible alert once the check passes on a later resume.
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    /**
     * Dexter requests fine location. A grant starts the settings check, while any denial closes
     * the progress dialog.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // A grant leads straight into the settings check. The progress dialog
                        // shown on the capture tap stays up until that check or a location fix
                        // ends it.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response.isPermanentlyDenied()) {
                            // open device settings when the permission is
                            // denied permanently
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing any rationale, so the system
                        // permission dialog appears again straight away.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public void stopLocationButtonClick() {
        // Remove location updates to save battery.
        mRequestingLocationUpdates = false;
        // Called both when a fix is accepted and right after clearing it, so updates are removed
        // twice for one capture.
        stopLocationUpdates();
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates() {
        // It is a good practice to remove location requests when the activity is in a paused or
        // stopped state. Doing so helps battery performance and is especially
        // recommended in applications that request frequent location updates.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The details set restarts itself when it ends, so it is handed to UiHelpers.stopLooping
        // before the activity goes away.
        UiHelpers.stopLooping(mDetailsAnimationSet);
        // Removes updates here too, in case the activity is destroyed while still waiting for an
        // accurate fix.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    public String encodeImage(byte[] imageByteArray) {
        // Base64.DEFAULT inserts line breaks every 76 characters, so the image string sent to the
        // server contains newlines.
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }


    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true as soon as a network is connecting or connected. It does not test whether
        // the server can be reached.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
            if (info.isConnectedOrConnecting())
                return true;

        return false;
    }

    public void AlertUser(String msg) {
        final Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");

        // Shows the app's custom dialog with the times.ttf font from assets. Only the "no" button
        // is kept, and it just dismisses the dialog.
        final Dialog dialog = new CustomAlert().showAlertDialog(this, tf, msg,
                session.getAAPC_Flag());

        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    public String BitMapToString(Bitmap userImage1) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Produces the same kind of string as the camera path, a quality 100 JPEG encoded with
        // Base64.DEFAULT.
        userImage1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }

    public void handleSubmitButton() {
        // The dialog cannot be cancelled or closed by an outside touch, so it stays until the
        // observer gets a response or an error.
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        CaptureVoucherSubmitRequest captureVoucherSubmitRequest =
                new CaptureVoucherSubmitRequest();
        captureVoucherSubmitRequest.setUserName(session.getUserName());
        // The request carries the session's user name, password and session id together with the
        // bill data.
        captureVoucherSubmitRequest.setPassword(session.getKeyPassword());
        captureVoucherSubmitRequest.setVersion(session.getVersion());
        captureVoucherSubmitRequest.setSchPhase(session.getSchPhase());
        // Module and designation are fixed values here. The designation extra read in onCreate is
        // not used in the request.
        captureVoucherSubmitRequest.setModule("Material Bill Submission");
        captureVoucherSubmitRequest.setDesignation("HM");
        captureVoucherSubmitRequest.setUdiseCode(session.getKeyUdisecode());
        captureVoucherSubmitRequest.setImage(imageStringFormat);
        captureVoucherSubmitRequest.setShopName(shopName);
        captureVoucherSubmitRequest.setVillageName(villageName);
        captureVoucherSubmitRequest.setBillNum(billNo);
        captureVoucherSubmitRequest.setBillDate(billDate);
        captureVoucherSubmitRequest.setBillAmount(billAmount);
        captureVoucherSubmitRequest.setPaymentMode(cashOrCheck);
        captureVoucherSubmitRequest.setChequeNo(checkNo);
        captureVoucherSubmitRequest.setChequeDate(checkDate);
        captureVoucherSubmitRequest.setGstNum(gstNo);
        captureVoucherSubmitRequest.setCatID(moduleId);
        captureVoucherSubmitRequest.setLatitude(latitude);
        captureVoucherSubmitRequest.setLongitude(longitude);
        captureVoucherSubmitRequest.setAccuracy(accuracy);
        captureVoucherSubmitRequest.setUrnNum(URNNo);
        captureVoucherSubmitRequest.setOnlineDate(onlineDate);
        captureVoucherSubmitRequest.setSessionId(session.getSessionId());

        /*Get materials info*/
        ArrayList<CaptureVoucherSubmitRequest.MaterialBill> materialList = new ArrayList<>();
        // Materials are sent only for module "01". For every other module the material list stays
        // empty.
        if(moduleId.equalsIgnoreCase("01")) {
            for (int i = 0; i < session.getSavedMaterialsList().size(); i++) {
                CaptureVoucherSubmitRequest.MaterialBill materialBean = new CaptureVoucherSubmitRequest.MaterialBill();
                // Each saved row is a list of strings: 0 is the sub-category id, 2 the sub-work
                // id, 4 the material id, 5 the name, 6 a type flag, 7 GST, 8 quantity, 9 rate and
                // 10 amount. An empty or non-numeric amount makes parseDouble throw
                // NumberFormatException.
                double amount = Double.parseDouble
                        (session.getSavedMaterialsList().get(i).get(10));
                if (amount > 0) {
                    materialBean.setMaterialId(session.getSavedMaterialsList().get(i).get(4));
                    materialBean.setMaterialName(session.getSavedMaterialsList().get(i).get(5));
                    // Rows flagged "O" send only an amount. For example, a row whose index 6 is
                    // "O" and index 10 is "1500" sends blank quantity, rate and GST and an amount
                    // of "1500".
                    if (session.getSavedMaterialsList().get(i).get(6).equalsIgnoreCase("O")) {
                        materialBean.setQuantity("");
                        materialBean.setRate("");
                        materialBean.setGstPercentage("");
                    } else {
                        materialBean.setQuantity(session.getSavedMaterialsList().get(i).get(8));
                        materialBean.setRate(session.getSavedMaterialsList().get(i).get(9));
                        materialBean.setGstPercentage(session.getSavedMaterialsList().get(i).get(7));
                    }
                    materialBean.setAmount(session.getSavedMaterialsList().get(i).get(10));
                    materialBean.setCatCode(moduleId);
                    materialBean.setSubCatId(session.getSavedMaterialsList().get(i).get(0));
                    materialBean.setSubWorkId(session.getSavedMaterialsList().get(i).get(2));
                }
                materialList.add(materialBean);
            }
        }
        captureVoucherSubmitRequest.setMaterialBillList(materialList);

        /*Get works info*/
        ArrayList<CaptureVoucherSubmitRequest.MaterialBillsWorks> materialList1 = new ArrayList<>();

        // Works are built from the saved material rows for every module except "03", taking the
        // sub-category and sub-work ids from indexes 0 and 2.
        if(!moduleId.equals("03")) {
            for (int i = 0; i < session.getSavedMaterialsList().size(); i++) {
                CaptureVoucherSubmitRequest.MaterialBillsWorks materialBean = new CaptureVoucherSubmitRequest.MaterialBillsWorks();
                materialBean.setCatId(moduleId);
                materialBean.setSubCatId(session.getSavedMaterialsList().get(i).get(0));
                materialBean.setSubWorkId(session.getSavedMaterialsList().get(i).get(2));
                materialList1.add(materialBean);
            }
        }else{
            // Module "03" takes its works from the session's works list instead, sending each
            // sub-category with a blank sub-work id.
            for (int i = 0; i < subCatList.size(); i++) {
                CaptureVoucherSubmitRequest.MaterialBillsWorks materialBean = new CaptureVoucherSubmitRequest.MaterialBillsWorks();
                materialBean.setCatId(moduleId);
                materialBean.setSubCatId(subCatList.get(i).getSubCatID());
                materialBean.setSubWorkId("");
                materialList1.add(materialBean);
            }
        }
        captureVoucherSubmitRequest.setMaterialBillsWorks(materialList1);



        // The observer gets either a CaptureVoucherSubmitResponse or a Throwable. Any other
        // non-null value leaves the dialog up and submit disabled.
        inProgressViewModel.submitCaptureVPhotoDetails(captureVoucherSubmitRequest).observe(PhotocaptureActivity.this,
                new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        if (o != null) {
                            if (o instanceof CaptureVoucherSubmitResponse) {
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                final CaptureVoucherSubmitResponse loginResponse = (CaptureVoucherSubmitResponse) o;
                                // Submit stays disabled only after a "200" response. A null
                                // response code gives false in "200".equalsIgnoreCase(null), so
                                // the button is enabled again.
                                submit.setEnabled(!"200".equalsIgnoreCase(loginResponse.getResponseCode()));
                                if (loginResponse.getResponseCode() != null) {
                                    if (loginResponse.getResponseCode().equalsIgnoreCase(
                                            "200")) {

                                        // The balance is changed by the bill amount only on
                                        // success, before the confirmation dialog is shown.
                                        inProgressViewModel.updateBalanceDetails(
                                                PhotocaptureActivity.this, session.getUserName(), billAmount);

                                        final Typeface tf = Typeface.createFromAsset(
                                                getAssets(), "fonts/times.ttf");

                                        final Dialog dialog = new CustomAlert().showAlertDialog(
                                                PhotocaptureActivity.this, tf,
                                                loginResponse.getResponseMessage(),
                                                session.getAAPC_Flag());

                                        ImageView yes = (ImageView) dialog
                                                .findViewById(R.id.yes);
                                        ImageView no = (ImageView) dialog
                                              .findViewById(R.id.no);
                                        no.setVisibility(View.GONE);

                                        yes.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                dialog.dismiss();

                                                // CLEAR_TOP takes the user back to an existing
                                                // dashboard instance and removes this screen and any
                                                // others above it.
                                                Intent intent1 = new Intent(PhotocaptureActivity.this,
                                                        ManabadiWorksDashboardActivity.class);
                                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent1);
                                            }
                                        });

                                    } else if (loginResponse.getResponseCode()
                                            .equalsIgnoreCase("205")) {
                                        // Code "205" shows the server message with only the "no"
                                        // button, and that button sends the user to LoginActivity
                                        // with CLEAR_TOP.
                                        final Typeface tf = Typeface.createFromAsset(
                                                getAssets(), "fonts/times.ttf");

                                        final Dialog dialog = new CustomAlert().showAlertDialog(
                                                PhotocaptureActivity.this, tf,
                                                loginResponse.getResponseMessage(),
                                                session.getAAPC_Flag());

                                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                        yes.setVisibility(View.GONE);
                                        no.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent intent1 = new Intent(PhotocaptureActivity.this,
                                                        LoginActivity.class);
                                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent1);
                                            }
                                        });
                                    } else {
                                        // Any other response code just shows the server message,
                                        // and submit stays enabled so the user can retry.
                                        AlertUser(loginResponse.getResponseMessage());
                                    }
                                } else if (loginResponse.getStatus() != null) {
                                    // Without a response code, the status text is shown if
                                    // present, and otherwise the response message.
                                    AlertUser(loginResponse.getStatus());
                                } else {
                                    AlertUser(loginResponse.getResponseMessage());
                                }

                            } else if (o instanceof Throwable) {
                                // A network or parsing failure closes the dialog and enables
                                // submit again, so the same bill can be resent.
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                submit.setEnabled(true);
                                AlertUser(getString(R.string.throwable_error_msg));
                            }
                        }
                    }
                });
    }


}
