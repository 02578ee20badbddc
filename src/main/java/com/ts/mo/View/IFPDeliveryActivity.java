/*
 * Collects delivery details for items fetched from the server, then checks them and submits them
 * through IFPViewModel. For each item the user enters a quantity, challan number and dates,
 * installation and working status, and up to three photos. Two more photos are needed for the
 * whole delivery: the stock register and the challan copy. Each photo runs the same chain: a click
 * sets imageOption (and adapterPosition for item photos), location updates run until a fix is
 * accurate enough, handlePhotoButton offers camera or gallery, and the result callback stores the
 * image as Base64. itemsList and captureItemImageArrayList are shared by the adapter, the
 * callbacks and the submit request.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;
import app.text.UiHelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.graphics.drawable.Drawable;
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import security.DeveloperOptionsChecker;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.Model.CaptureItemImage;
import com.ts.mo.Model.IFPRequest;
import com.ts.mo.Model.IFPResponse;
import com.ts.mo.Model.Item;
import com.ts.mo.Model.Items;
import com.ts.mo.Model.SubmitIFPDetailsRequest;
import com.ts.mo.Model.SubmitIFPDetailsResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.IFPViewModel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import app.files.FileNames;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IFPDeliveryActivity extends AppCompatActivity {
    private RecyclerView items_rv;
    private ImageView detailsIcon, stockImage, optionImage;
    /**
     * The four detail lines are filled from the session in initViews; the second, third and fourth
     * are made visible one by one by the delayed posts in beginDetailsAnimation.
     */
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private ConnectivityManager connectivity;
    private UserSession session;
    private IFPViewModel ifpViewModel;
    public Uri outputFileUri;
    /**
     * Camera target for the current photo. handlePhotoButton creates a new one for every photo,
     * and the result callback reads the same field back, so it must not be replaced between the
     * launch and the result.
     */
    public File file1;
    private String imageFileName;
    /**
     * Day-month-four-digit-year pattern used both to store picked dates in the rows and to parse
     * them back in validateItemDetails. Both sides must keep the same pattern; a date that fails
     * to parse makes its order check skip rather than fail.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * One calendar shared by the three date pickers of every row. Each apply method sets it to the
     * picked date and each picker opens on it, so a new picker starts at the last date picked
     * anywhere in the list.
     */
    private Calendar cal;
    private Button submitBtn;
    /**
     * Set by the camera and gallery buttons just before launching. The result callback checks
     * captureImage first, then galleryImage, to choose its decode path; when both are false the
     * result is ignored.
     */
    private Boolean captureImage = false, galleryImage = false;
    private Boolean notifyCalled = false;
    /**
     * stockImageStr and invoiceImgStr hold the Base64 JPEG text of the two document photos. An
     * empty string means the photo is not taken yet, and validate refuses to submit in that case.
     */
    private String itemId = "", stockImageStr = "", invoiceImgStr = "";
    /**
     * Base64 text of the most recently processed photo; it is written by the encode step and read
     * right after it in the same branch.
     */
    private String imageStringFormat;

    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<ArrayList<String>> imageNaduData = new ArrayList<>();
    private ArrayList<SubmitIFPDetailsRequest> submitIFPDetailsRequests = new ArrayList<>();

    /**
     * Rows shown by the adapter. A 200 details response replaces the whole list, the row listeners
     * edit it in place, and hitSubmitService filters it into the request.
     */
    private ArrayList<Item> itemsList = new ArrayList<>();

    // Location
    private String accuracy;

    public String[] zeroArray = {"0", "00", "000", "0000", "00000"};
    public List zeroList = Arrays.asList(zeroArray);
    /**
     * Latest fix from the location callback. startLocationUpdates clears it, so updateLocationUI
     * waits for a fresh fix instead of reusing the one from an earlier photo.
     */
    private Location mCurrentLocation;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private Boolean mRequestingLocationUpdates;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    private FusedLocationProviderClient mFusedLocationClient;
    private String mLastUpdateTime;
    /**
     * Updates are asked for every 10 seconds but may arrive as often as every 5 seconds.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * Request code of the location settings resolution dialog. Its answer arrives in
     * onActivityResult, not in the activityResultLauncher callback.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private String latitude, longitude;
    /**
     * Photos of all items in one list, each tagged with its item id. onBindViewHolder splits it
     * per item and numbers each item's photos, and the whole list goes into the submit request.
     */
    private ArrayList<CaptureItemImage> captureItemImageArrayList = new ArrayList<>();
    /**
     * Row whose photo button was tapped. It is kept through the location wait and the camera or
     * gallery launch, and is -1 until the first item photo is requested.
     */
    private int adapterPosition = -1;

    // Progress Dialog
    private ProgressDialog progressDialog, Asyncdialog;
    /**
     * alert is the single developer-options dialog reused by onResume, so repeated resumes show or
     * hide the same window instead of stacking new ones.
     */
    public AlertDialog alert, alertDialog;
    private int cursorPos = -1;
    private int position = -1;
    private IFPItemsAdapter adapter;
    /**
     * Tells which slot the next photo result belongs to: 50 for an item photo, 100 for the stock
     * register and 101 for the challan copy. A click sets it and the result callback reads it.
     */
    private int imageOption = 0;
    /**
     * Single launcher for the camera screen, the gallery picker and the storage settings screen.
     * Every result goes through the one callback registered in onCreate.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Kept so onDestroy can stop the looping detail animation.
     */
    private AnimatorSet detailsAnimatorSet;

    private void beginDetailsAnimation() {
        // The icon's background must be an AnimationDrawable, or this cast throws before anything
        // else runs.
        final AnimationDrawable img = (AnimationDrawable) detailsIcon.getBackground();

        AnimationHelper.startAnimation(img).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);

        // The other two reveals use Handlers on the calling thread's looper. Their delays are
        // multiples of 3200 ms, so the lines appear in order at even steps.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 3200 * 2);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 3200 * 3);

        ObjectAnimator slideInfirst = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideInfirst.setDuration(1000);

        ObjectAnimator slideOutFirst = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOutFirst.setDuration(1000);
        slideOutFirst.setStartDelay(1000);

        ObjectAnimator slideInSecond = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideInSecond.setDuration(1000);

        ObjectAnimator slideOutSecond = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOutSecond.setDuration(1000);
        slideOutSecond.setStartDelay(1000);

        ObjectAnimator slideInThird = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideInThird.setDuration(1000);

        ObjectAnimator slideOutThird = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOutThird.setDuration(1000);
        slideOutThird.setStartDelay(1000);

        ObjectAnimator slideinFourth = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideinFourth.setDuration(1000);

        ObjectAnimator slideOutFourth = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));

        final ArrayList<Animator> animatorList = UiHelpers.setupAnimatorTiming(slideOutFourth, 1000, 1000);
        AnimationHelper.addAnimators(animatorList, slideInfirst, slideOutFirst, slideInSecond, slideOutSecond);
        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorList, slideInThird, slideOutThird, slideinFourth, slideOutFourth);
        // Plays the collected animators one after another, in list order.
        mAnimationSet.playSequentially(animatorList);
        // Starting the set again from onAnimationEnd keeps the sequence looping until it is
        // stopped; detailsAnimatorSet keeps the reference needed for that.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Removes every photo of the given item from the shared photo list, matching ids without
     * regard to case.
     */
    private void clearImages(String item_id) {
        for (int i = 0; i < captureItemImageArrayList.size(); i++) {
            if (captureItemImageArrayList.get(i).getItemId().equalsIgnoreCase(item_id)) {
                captureItemImageArrayList.remove(i);
                // Steps back after a removal because the next element has moved into index i.
                // Without it, two adjacent photos of the same item would leave the second one
                // behind.
                i--;
            }
        }
    }

    /**
     * Returns free space on the primary external storage in whole megabytes, or 0 when the
     * directory or its path is null. The long getters of StatFs need API 18, which the annotation
     * marks. Example: 1280 available blocks of 4096 bytes give 5,242,880 bytes, and dividing by
     * 1,048,576 gives 5, which handlePhotoButton treats as too little.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        long freeSize = 0L;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stat.getBlockSizeLong();
            // Integer division drops the fraction, so 5.9 MB of free space reports as 5.
            freeSize = (stat.getAvailableBlocksLong() * blockSize) / (1024 * 1024);
        } else {
            freeSize = 0L;
        }
        return freeSize;
    }

    /**
     * Last step of the location wait, reached from updateLocationUI once a fix is accurate enough.
     * With 6 MB or more free, it creates a fresh camera target file and asks whether to shoot or
     * pick from the gallery. Low space shows a message whose OK opens the storage settings.
     * Unmounted storage shows the same message with no action.
     */
    private void handlePhotoButton() {
        imageFileName = "";
        // FileNames builds the temp-file prefix from a time stamp. createTempFile then adds its
        // own unique part, so two photos taken in the same second still get separate files.
        imageFileName = FileNames.buildFileName("JPEG_", new SimpleDateFormat("HHmmss").format(new Date()), "_picture.jpg");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // free space is measured in MB
            if (getFreeSpace() <= 5) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activityResultLauncher.launch(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS));
                    }
                }).show();
            } else {
                // App-specific DCIM directory on external storage; writing there needs no storage
                // permission on API 19 and later.
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    // The suffix is ".jpg", and createTempFile appends it as given.
                    // Files are kept in the app's own DCIM directory.
                    file1 = File.createTempFile(imageFileName, ".jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // createTempFile already creates the file, so this branch matters only if the file
                // has gone missing by the time of the check.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                new AlertDialog.Builder(this).setCancelable(true).setTitle("Select an action").setPositiveButton("Capture a photo", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent cameraIntent = new Intent(IFPDeliveryActivity.this, CameraActivity.class);
                        // File is Serializable, so the target travels as an extra. The result
                        // callback later reads the same file1 field, not data returned by the
                        // camera screen.
                        cameraIntent.putExtra("file", file1);
                        cameraIntent.putExtra("CameraFacing", "back");
                        captureImage = true;
                        galleryImage = false;
                        activityResultLauncher.launch(cameraIntent);
                    }
                }).setNegativeButton("Choose from gallery", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        galleryIntent.setType("image/*");
                        captureImage = false;
                        galleryImage = true;
                        activityResultLauncher.launch(galleryIntent);
                    }
                }).show();
            }
        } else {
            // External storage is not mounted, so no file can be created and only a message is
            // shown.
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }

    /**
     * Asks the view model for this user's item details. The progress dialog stays up until the
     * details observer in onCreate gets a response or an error. The request carries the session's
     * user name, phase, version and session id with a fixed module tag.
     */
    private void hitIFPDetails() {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                IFPRequest ifpRequest = new IFPRequest();
                ifpRequest.setUserName(session.getUserName());
                ifpRequest.setModule("GET IFP DETAILS");
                ifpRequest.setSCHPhase(session.getSchPhase());
                ifpRequest.setVersion(session.getVersion());
                ifpRequest.setSessionId(session.getSessionId());
                ifpViewModel.getIFPResponseDetails(ifpRequest);
            } else {
                // When offline, a one-button alert is shown instead of a call, and nothing retries
                // on its own.
                Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialog = customAlert.showAlertDialog(this, face, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
                yesImage.setVisibility(View.GONE);
                noImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while building or sending the request closes the progress dialog so
            // the screen is not left blocked, then a generic retry message is shown.
            if (!isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));

        }

    }

    /**
     * Builds the submission from the edited rows, every item photo, the two document photos and
     * the last fix, and hands it to the view model. The submission observer in onCreate closes the
     * progress dialog. It is reached only after validate() passes and the user confirms.
     */
    private void hitSubmitService() {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                SubmitIFPDetailsRequest submitIFPDetailsRequest = new SubmitIFPDetailsRequest();
                submitIFPDetailsRequest.setUserName(session.getUserName());
                submitIFPDetailsRequest.setVersion(session.getVersion());
                submitIFPDetailsRequest.setSCHPhase(session.getSchPhase());
                submitIFPDetailsRequest.setModule("SUBMIT IFP DETAILS");
                submitIFPDetailsRequest.setSessionId(session.getSessionId());
                // This local list hides the field of the same name. Only rows whose quantity is
                // non-empty and does not start with '0' are sent. Example: "10" is sent, while "",
                // "0" and "05" are left out.
                ArrayList<Items> itemsList = new ArrayList<>();
                if (this.itemsList != null) {
                    for (Item item : this.itemsList) {
                        if (item.getQuantityAllocated() != null && !item.getQuantityAllocated().equalsIgnoreCase("") && item.getQuantityAllocated().charAt(0) != '0') {
                            itemsList.add(new Items(item.getItemId(), item.getItemName(), item.getQuantityAllocated(), item.getInvoiceNumber(), item.getInvoiceDate(), item.getDeliveryDate(), item.getInstallationStatus(), item.getInstallationDate(), item.getWorkingStatus(), item.getRemarks()));
                        }
                    }
                }
                submitIFPDetailsRequest.setSubmissionData(itemsList);
                // The shared photo list goes in as it is, without being filtered by row.
                submitIFPDetailsRequest.setCaptureItemImage(captureItemImageArrayList);
                // These are the accuracy and coordinates of the latest accepted fix. If no photo
                // has been taken since loading, they are the values that came with a stored
                // document photo.
                submitIFPDetailsRequest.setAccuracy(accuracy);
                submitIFPDetailsRequest.setLatitude(latitude);
                submitIFPDetailsRequest.setLongitude(longitude);
                submitIFPDetailsRequest.setStockRegisterPhoto(stockImageStr);
                submitIFPDetailsRequest.setInvoiceCopyPhoto(invoiceImgStr);
                ifpViewModel.getIFPSubmissionResponse(submitIFPDetailsRequest);
            } else {
                Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialog = customAlert.showAlertDialog(this, face, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
                yesImage.setVisibility(View.GONE);
                noImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            if (!isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Prepares the fused location client, the settings client, the update callback and a
     * high-accuracy request; no update starts until startLocationUpdates. initViews calls it at
     * its end, before any click can need it.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        // Every fix replaces mCurrentLocation, records the time and goes to updateLocationUI,
        // which decides whether the fix is accurate enough to end the wait.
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

        // Create the location request to start receiving updates
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create LocationSettingsRequest object using location request
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }
        // Wraps the request so checkLocationSettings can tell whether the device settings can
        // serve it, and the failure listener can offer a fix when they cannot.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();

    }

    /**
     * Binds views, creates the dialogs, fills the four detail lines from the session, starts the
     * detail animation and prepares location. session must already be set, as onCreate does before
     * calling this.
     */
    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        cal = Calendar.getInstance();
        // Locale.US keeps the digits ASCII whatever the device language, so stored dates parse
        // back the same way.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        items_rv = (RecyclerView) findViewById(R.id.items_list);

        stockImage = (ImageView) findViewById(R.id.stockImage);
        optionImage = (ImageView) findViewById(R.id.optionImage);

        // The dialog cannot be cancelled with back or an outside touch, so a request or the
        // location wait cannot be left half done; only code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        alertDialog = new AlertDialog.Builder(this).create();
        submitBtn = (Button) findViewById(R.id.submitBtn);

        StringBuilder userIdLabel = AnimationHelper.newLabelBuilder("User ID : ");
        AnimationHelper.appendUserId(session, userIdLabel, first_detail);
        // Role and school name are written only when the session holds them; user id and school id
        // are written every time.
        if (session.getRole() != null) {
            StringBuilder roleLabel = AnimationHelper.newLabelBuilder("Role : ");
            AnimationHelper.appendRole(session, roleLabel, second_detail);
        }
        StringBuilder schoolIdLabel = AnimationHelper.newLabelBuilder("School ID : ");
        UiHelpers.appendUdiseCode(session, schoolIdLabel, third_detail);
        if (session.getSchoolName() != null) {
            StringBuilder schoolNameLabel = AnimationHelper.newLabelBuilder("School Name : ");
            UiHelpers.appendSchoolName(session, schoolNameLabel, fourth_detail);
        }
        beginDetailsAnimation();
        init();
    }

    /**
     * Opens this app's system details page, where a permanently denied location permission can be
     * granted by hand. The package name is written out in the code, not read from the context, and
     * FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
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
     * Returns a new bitmap turned clockwise by angle degrees. createBitmap moves the result back
     * to the origin and swaps width and height for 90 and 270. Example: a 3000×4000 photo turned
     * 90 becomes 4000×3000. Filtering is on, for smoother edges.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Stretches the bitmap to exactly newWidth × newHeight, scaling each axis on its own, so the
     * aspect ratio is not kept. Example: 4000×3000 to 600×840 uses factors 0.15 and 0.28. The
     * float cast makes each division fractional; without it, 600/4000 would be 0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / oldWidth, (float) newHeight / oldHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, false);
    }

    // Location Methods
    private void startLocationUpdates() {
        // Checks the device location settings against the request first. On success it clears the
        // old fix and subscribes the callback on this thread's looper, so fixes arrive on the main
        // thread. On failure the progress dialog closes, and either the system resolution dialog
        // opens (answered in onActivityResult) or a message says the settings cannot be fixed
        // here.
        Task<LocationSettingsResponse> locationSettingsResponse = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        locationSettingsResponse.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse1) {
                mCurrentLocation = null;
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                updateLocationUI();
            }
        });
        locationSettingsResponse.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures of the settings check carry an ApiException status code. Codes other
                // than the two cases below only close the dialog.
                int statusCode = ((ApiException) e).getStatusCode();
                if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                    progressDialog.dismiss();
                }
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // Shows the system dialog that lets the user switch location on; its
                            // answer comes back under REQUEST_CHECK_SETTINGS.
                            rae.startResolutionForResult(IFPDeliveryActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                            // the settings dialog could not be shown; nothing else to do
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Alert("Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                        break;
                }
            }
        });
    }

    /**
     * Runs for each fix. It shows the current accuracy in the progress dialog, and once accuracy
     * drops below the session's permissible value it stores the fix as strings, stops updates and
     * opens the camera-or-gallery choice. Example: with a limit of 20, a 35 m fix only updates the
     * message, while a 12 m fix ends the wait. A null fix does nothing.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                progressDialog.dismiss();
            }
            String accuracyValue = Double.toString(mCurrentLocation.getAccuracy());
            // The dialog was just closed and is shown again with the new figure, so it stays up
            // while fixes remain too coarse.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...accuracy is " + accuracyValue + " meters");
            progressDialog.show();
            // The test is strict: a fix exactly at the limit keeps waiting.
            if (mCurrentLocation.getAccuracy() < session.getPermissibleAccuracy()) {
                if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                    progressDialog.dismiss();
                }
                if (String.valueOf(mCurrentLocation.getLatitude()) != null && String.valueOf(mCurrentLocation.getLongitude()) != null) {
                    if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                        progressDialog.dismiss();
                    }
                    // Updates stop before the choice dialog opens; otherwise each later accurate
                    // fix would call handlePhotoButton and open the dialog again.
                    stopLocationButtonClick();
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    handlePhotoButton();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                stopLocationButtonClick();
            }
        }
    }

    /**
     * Returns 1 when at least one row has a quantity that is non-empty and does not start with
     * '0', else 0; validateItemDetails and hitSubmitService pick rows by the same rule. Every
     * row's quantity must be non-null here.
     */
    private int anyDetailsEntered() {
        for (int i = 0; i < itemsList.size(); i++) {
            if (!itemsList.get(i).getQuantityAllocated().equalsIgnoreCase("") && itemsList.get(i).getQuantityAllocated().charAt(0) != '0') {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Checks in order: some row has a quantity, every such row passes validateItemDetails, then
     * the stock register photo, then the challan copy photo. Only the first failure is shown, as
     * one alert, and false is returned; true means the form can be submitted.
     */
    private boolean validate() {
        if (anyDetailsEntered() == 0) {
            Alert("Please enter details for atleast 1 item");
        } else if (validateItemDetails()) {
            if (stockImageStr.equalsIgnoreCase("")) {
                Alert("Please capture the image for Stock Register Copy");
            } else if (invoiceImgStr.equalsIgnoreCase("")) {
                Alert("Please capture the image for Delivery Challan Copy Photo");
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Walks the rows that have a quantity and stops at the first problem, naming the item in the
     * alert. It checks for a missing challan number, a missing challan date or no photo. When a
     * delivery date is set, it also refuses a challan date after the delivery date and a missing
     * installation status. Installed items also need an installation date not before delivery, a
     * working status and remarks. Rows without a delivery date skip every check after the photo
     * check.
     */
    private boolean validateItemDetails() {
        SimpleDateFormat serverDateFormatter = new SimpleDateFormat("dd-MM-yyy");

        if (itemsList != null) {
            for (int i = 0; i < itemsList.size(); i++) {
                if (!itemsList.get(i).getQuantityAllocated().equalsIgnoreCase("") && itemsList.get(i).getQuantityAllocated().charAt(0) != '0') {
                    if (itemsList.get(i).getInvoiceNumber().equalsIgnoreCase("")) {
                        Alert(AnimationHelper.newLabelBuilder("Please enter delivery challan number for ").append(itemsList.get(i).getItemName()).toString());
                        return false;
                    } else if (itemsList.get(i).getInvoiceDate().equalsIgnoreCase("")) {
                        Alert(AnimationHelper.newLabelBuilder("Please enter delivery challan date for ").append(itemsList.get(i).getItemName()).toString());
                        return false;
                    } else if (itemsList.get(i).getCaptureItemImageArrayList() == null) {
                        Alert(AnimationHelper.newLabelBuilder("Please capture atleast one image for ").append(itemsList.get(i).getItemName()).toString());
                        return false;
                    } else if (itemsList.get(i).getCaptureItemImageArrayList() != null && itemsList.get(i).getCaptureItemImageArrayList().size() == 0) {
                        Alert(AnimationHelper.newLabelBuilder("Please capture atleast one image for ").append(itemsList.get(i).getItemName()).toString());
                        return false;
                    } else if (!itemsList.get(i).getDeliveryDate().equalsIgnoreCase("")) {
                        // The dates are parsed in this order, so a blank installation date, which
                        // throws, leaves the two earlier dates already set. A date that fails to
                        // parse stays null and its comparison is skipped.
                        Date invoiceDate = null, deliveryDate = null, installationDate = null;
                        try {
                            invoiceDate = dateFormatter.parse(itemsList.get(i).getInvoiceDate());
                            deliveryDate = dateFormatter.parse(itemsList.get(i).getDeliveryDate());
                            installationDate = dateFormatter.parse(itemsList.get(i).getInstallationDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (invoiceDate != null && deliveryDate != null) {
                            // compareTo above 0 means the challan date is later. Example: a
                            // challan dated two days after delivery is refused, and one on the
                            // same day passes.
                            if (invoiceDate.compareTo(deliveryDate) > 0) {
                                Alert(AnimationHelper.newLabelBuilder("Delivery challan date should not be after Delivery date for ").append(itemsList.get(i).getItemName()).toString());
                                return false;
                            }
                        }
                        if (itemsList.get(i).getInstallationStatus().equalsIgnoreCase("")) {
                            Alert(AnimationHelper.newLabelBuilder("Please select Installation status for ").append(itemsList.get(i).getItemName()).toString());
                            return false;
                        } else if (itemsList.get(i).getInstallationStatus().equalsIgnoreCase("Y")) {
                            if (itemsList.get(i).getInstallationDate().equalsIgnoreCase("")) {
                                Alert(AnimationHelper.newLabelBuilder("Please select Installation date for ").append(itemsList.get(i).getItemName()).toString());
                                return false;
                            } else if (deliveryDate != null && installationDate != null && deliveryDate.compareTo(installationDate) > 0) {
                                Alert(AnimationHelper.newLabelBuilder("Delivery date should not be after Installation date for ").append(itemsList.get(i).getItemName()).toString());
                                return false;
                            } else if (itemsList.get(i).getWorkingStatus().equalsIgnoreCase("")) {
                                Alert(AnimationHelper.newLabelBuilder("Please select Working status for ").append(itemsList.get(i).getItemName()).toString());
                                return false;
                            } else if (itemsList.get(i).getRemarks().equalsIgnoreCase("")) {
                                Alert(AnimationHelper.newLabelBuilder("Please enter Remarks for ").append(itemsList.get(i).getItemName()).toString());
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Shows the custom dialog with one button: the yes image is hidden and the no image just
     * dismisses. The session flag is passed to CustomAlert, so session must be set before any
     * call.
     */
    public void Alert(String response) {
        final Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        final CustomAlert customAlert = new CustomAlert();
        final Dialog dialog = customAlert.showAlertDialog(this, face, response, session.getAAPC_Flag());
        ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
        ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
        yesImage.setVisibility(View.GONE);
        noImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Behaves like Alert: a one-button dialog with the given text.
     */
    public void AlertUser(final String msg) {
        final Typeface face = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        final CustomAlert cAlert = new CustomAlert();
        final Dialog dialog = cAlert.showAlertDialog(this, face, msg, session.getAAPC_Flag());
        ImageView btnYes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView btnNo = (ImageView) dialog.findViewById(R.id.no);
        btnYes.setVisibility(View.GONE);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Decodes Base64 text into a bitmap. It returns null when the text is not valid Base64 or is
     * null (both caught), or when the bytes are not an image BitmapFactory can read;
     * setImageBitmap(null) then leaves the view empty.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * True when an active network exists and is connected or still connecting, so a network that
     * is coming up counts as online. With no active network it returns false. It does not test
     * whether the server can be reached.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo != null) {
        return networkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifpdelivery);
        ifpViewModel = ViewModelProviders.of(this).get(IFPViewModel.class);
        session = new UserSession(IFPDeliveryActivity.this);
        alert = new AlertDialog.Builder(this).create();
        initViews();
        hitIFPDetails();

        // Handles the details reply. An IFPResponse or Throwable closes the progress dialog first;
        // a null value shows the service failure text.
        ifpViewModel.getResponseDetails().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof IFPResponse) {
                        if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                            progressDialog.dismiss();
                        }
                        IFPResponse response = (IFPResponse) o;
                        if (response.getResponseCode() != null) {
                            // On 200, it takes the item rows and any stored photos from the
                            // server, shows any stored document photos, and builds the list
                            // adapter over them.
                            if (response.getResponseCode().equals("200")) {
                                itemsList = (ArrayList<Item>) response.getItems();
                                captureItemImageArrayList = (ArrayList<CaptureItemImage>) response.getCaptureItemImage();
                                // A stored photo brings its saved location with it, so submitting
                                // without retaking the photo sends those coordinates back.
                                if (response.getStockRegisterPhoto() != null && !response.getStockRegisterPhoto().equalsIgnoreCase("")) {
                                    stockImageStr = response.getStockRegisterPhoto();
                                    stockImage.setImageBitmap(StringToBitMap(response.getStockRegisterPhoto()));
                                    accuracy = response.getAccuracy();
                                    latitude = response.getLatitude();
                                    longitude = response.getLongitude();
                                }

                                if (response.getInvoiceCopyPhoto() != null && !response.getInvoiceCopyPhoto().equalsIgnoreCase("")) {
                                    invoiceImgStr = response.getInvoiceCopyPhoto();
                                    optionImage.setImageBitmap(StringToBitMap(response.getInvoiceCopyPhoto()));
                                    accuracy = response.getAccuracy();
                                    latitude = response.getLatitude();
                                    longitude = response.getLongitude();
                                }

                                // The adapter reads itemsList and captureItemImageArrayList
                                // directly, so it is created only after both have been replaced.
                                adapter = new IFPItemsAdapter(IFPDeliveryActivity.this);
                                items_rv.setHasFixedSize(true);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(IFPDeliveryActivity.this, RecyclerView.VERTICAL, false);
                                items_rv.setLayoutManager(layoutManager);
                                items_rv.setAdapter(adapter);
                            } else if (response.getResponseCode().equalsIgnoreCase("205")) {
                                final Typeface face = Typeface.createFromAsset(IFPDeliveryActivity.this.getAssets(), "fonts/times.ttf");
                                final CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(IFPDeliveryActivity.this, face, response.getResponseMessage(), session.getAAPC_Flag());
                                ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
                                yesImage.setVisibility(View.GONE);
                                noImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent loginIntent = new Intent(IFPDeliveryActivity.this, LoginActivity.class);
                                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(loginIntent);
                                    }
                                });
                            } else {
                                // For other codes it shows the server message, or the status when
                                // the message is null; when both are null, nothing is shown.
                                if (response.getResponseMessage() != null) {
                                    Alert(response.getResponseMessage());
                                } else if (response.getStatus() != null) {
                                    Alert(response.getStatus());
                                }
                            }
                        } else {
                            // With no response code, it uses the same message and status fallback
                            // and ends with an alert that reports the raw code and message.
                            if (response.getResponseMessage() != null) {
                                Alert(response.getResponseMessage());
                            } else if (response.getStatus() != null) {
                                Alert(response.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                            progressDialog.dismiss();
                        }
                        Alert(getString(R.string.throwable_error_msg));
                    }
                } else {
                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }
            }
        });

        // Handles the submit reply with the same code scheme as the details observer. A null value
        // is ignored here.
        ifpViewModel.getSubmissionRespnse().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof SubmitIFPDetailsResponse) {
                        SubmitIFPDetailsResponse submitIFPDetailsResponse = (SubmitIFPDetailsResponse) o;
                        if (submitIFPDetailsResponse.getResponseCode() != null) {
                            // On 200, the dialog hides its no image, and its yes image closes this
                            // screen.
                            if (submitIFPDetailsResponse.getResponseCode().equals("200")) {
                                if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                                    progressDialog.dismiss();
                                }
                                final Typeface face = Typeface.createFromAsset(IFPDeliveryActivity.this.getAssets(),
                                        "fonts/times.ttf");
                                final CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(IFPDeliveryActivity.this, face,
                                        submitIFPDetailsResponse.getResponseMessage(), session.getAAPC_Flag());
                                ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
                                noImage.setVisibility(View.GONE);
                                yesImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                            } else if (submitIFPDetailsResponse.getResponseCode().equalsIgnoreCase("205")) {
                                if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                                    progressDialog.dismiss();
                                }
                                final Typeface face = Typeface.createFromAsset(
                                        IFPDeliveryActivity.this.getAssets(),
                                        "fonts/times.ttf");
                                final CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(
                                        IFPDeliveryActivity.this, face,
                                        submitIFPDetailsResponse.getResponseMessage(), session.getAAPC_Flag());
                                ImageView yesImage = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noImage = (ImageView) dialog.findViewById(R.id.no);
                                yesImage.setVisibility(View.GONE);
                                noImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent loginIntent = new Intent(
                                                IFPDeliveryActivity.this,
                                                LoginActivity.class);
                                        loginIntent
                                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(loginIntent);
                                    }
                                });
                            } else {
                                if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                                    progressDialog.dismiss();
                                }
                                if (submitIFPDetailsResponse.getResponseMessage() != null) {
                                    Alert(submitIFPDetailsResponse.getResponseMessage());
                                } else if (submitIFPDetailsResponse.getStatus() != null) {
                                    Alert(submitIFPDetailsResponse.getStatus());
                                } else {
                                    Alert(getResources().getString(R.string.server_error));
                                }
                            }
                        } else {
                            if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                                progressDialog.dismiss();
                            }
                            if (submitIFPDetailsResponse.getResponseMessage() != null) {
                                Alert(submitIFPDetailsResponse.getResponseMessage());
                            } else if (submitIFPDetailsResponse.getStatus() != null) {
                                Alert(submitIFPDetailsResponse.getStatus());
                            } else {
                                Alert(getResources().getString(R.string.server_error));
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                            progressDialog.dismiss();
                        }
                        Alert(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });

        // Tapping the stock register photo tags the result as 100 and starts the location wait.
        // The camera-or-gallery dialog opens only after an accurate fix, and the progress dialog
        // shows the accuracy message meanwhile.
        stockImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageOption = 100;
                progressDialog.show();
                progressDialog.setMessage("Please wait .. ");
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait while capturing accuracy...");
                progressDialog.show();
                startLocationButtonClick();
            }
        });

        // Same flow for the challan copy photo, tagged 101.
        optionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageOption = 101;
                progressDialog.show();
                progressDialog.setMessage("Please wait .. ");
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please wait while capturing accuracy...");
                progressDialog.show();
                startLocationButtonClick();
            }
        });

        // One callback for every launch through activityResultLauncher. captureImage picks the
        // camera path, which reads the photo back from file1; galleryImage picks the picker path,
        // which loads it from the returned Uri. Both paths scale to 600×840, compress to JPEG at
        // quality 100, encode as Base64 and store the text according to imageOption. Any
        // exception, such as an unreadable file, shows a "try again" dialog.
        activityResultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                try {
                    if (captureImage) {
                        // A camera item photo (50) is tagged with the row's item id and the
                        // current fix, added to the shared list, and its row refreshed.
                        if (imageOption == 50) {
                            if (result.getResultCode() == RESULT_OK) {
                                Bitmap bitmap = null;
                                // When file1 is missing, nothing is stored and no message is
                                // shown.
                                if (file1.exists()) {
                                    bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                    ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
                                    // EXIF orientation says how the stored image must turn to look
                                    // upright. Rotating before scaling makes the 600×840 target
                                    // apply to the upright picture. Other values, including
                                    // undefined, leave the image as it is.
                                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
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
                                    }
                                    // Scaled to 600×840, so w1 < h1 holds and the block below
                                    // runs.
                                    Bitmap bitmap2 = scaleBitmap(bitmap, 600, 840);
                                    Calendar c2 = Calendar.getInstance();
                                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");
                                    int w1 = bitmap2.getWidth();
                                    int h1 = bitmap2.getHeight();
                                    if (w1 < h1) {
                                        Canvas canvas = new Canvas(bitmap2);
                                        canvas.drawBitmap(bitmap2, 0, 0, null);

                                        Paint paintText = new Paint(Paint.FILTER_BITMAP_FLAG);
                                        Typeface normalTypeface = paintText.getTypeface();
                                        Typeface boldTypeface1 = Typeface.create("Arial", Typeface.NORMAL);
                                        paintText.setTypeface(boldTypeface1);
                                        paintText.setARGB(255, 255, 255, 255);

                                        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

                                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                        paint.setARGB(255, 255, 0, 0);
                                        paint.setTextAlign(Paint.Align.CENTER);
                                        paint.setTextSize(15);
                                        paint.setTextSize(15);
                                        canvas.translate(h1 / 100.5f - 2, h1);
                                        canvas.rotate(-90);

                                        Drawable d = new BitmapDrawable(getResources(), bitmap2);
                                        Bitmap bmp = ((BitmapDrawable) d).getBitmap();
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        // Quality 100 keeps the most detail and gives the largest
                                        // Base64 text, which is carried in the submit request.
                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        byte[] byteArray = stream.toByteArray();
                                        imageStringFormat = encodeImage(byteArray);
                                        CaptureItemImage captureItemImage = new CaptureItemImage();
                                        captureItemImage.setImage(imageStringFormat);
                                        // adapterPosition was set when the row's photo button was
                                        // tapped, and it must still point at that row when the
                                        // result arrives.
                                        captureItemImage.setItemId(itemsList.get(adapterPosition).getItemId());
                                        captureItemImage.setAccuracy(accuracy);
                                        captureItemImage.setLatitude(latitude);
                                        captureItemImage.setLongitude(longitude);
                                        captureItemImageArrayList.add(captureItemImage);
                                        // notifyData posts the refresh, so the row is rebound and
                                        // its photos regrouped after this callback returns.
                                        if (captureItemImageArrayList != null && captureItemImageArrayList.size() > 0) {
                                            if (adapter != null) {
                                                notifyData(adapterPosition);
                                            }
                                        }
                                    }
                                }

                            } else {
                                Alert("No photo found");
                            }
                        } else {
                            // A camera document photo goes through the same decode, rotate and
                            // encode steps; then imageOption picks which document slot and preview
                            // receive it.
                            if (result.getResultCode() == RESULT_OK) {
                                Bitmap bitmap = null;
                                if (file1.exists()) {
                                    bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                    ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
                                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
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
                                    }
                                    Bitmap bitmap2 = scaleBitmap(bitmap, 600, 840);
                                    Calendar c2 = Calendar.getInstance();
                                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");

                                    int w1 = bitmap2.getWidth();
                                    int h1 = bitmap2.getHeight();
                                    if (w1 < h1) {
                                        Canvas canvas = new Canvas(bitmap2);
                                        canvas.drawBitmap(bitmap2, 0, 0, null);

                                        Paint paintText = new Paint(Paint.FILTER_BITMAP_FLAG);
                                        Typeface normalTypeface = paintText.getTypeface();
                                        Typeface boldTypeface1 = Typeface.create("Arial", Typeface.NORMAL);
                                        paintText.setTypeface(boldTypeface1);
                                        paintText.setARGB(255, 255, 255, 255);

                                        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

                                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                        paint.setARGB(255, 255, 0, 0);
                                        paint.setTextAlign(Paint.Align.CENTER);
                                        paint.setTextSize(15);
                                        paint.setTextSize(15);
                                        canvas.translate(h1 / 100.5f - 2, h1);
                                        canvas.rotate(-90);

                                        Drawable d = new BitmapDrawable(getResources(), bitmap2);
                                        Bitmap bmp = ((BitmapDrawable) d).getBitmap();
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        byte[] byteArray = stream.toByteArray();
                                        imageStringFormat = encodeImage(byteArray);

                                        if (imageOption == 100) {
                                            stockImageStr = imageStringFormat;
                                            stockImage.setImageBitmap(StringToBitMap(imageStringFormat));
                                        }
                                        if (imageOption == 101) {
                                            invoiceImgStr = imageStringFormat;
                                            optionImage.setImageBitmap(StringToBitMap(imageStringFormat));
                                        }
                                    }
                                }
                            } else {
                                Alert("No photo found");
                            }
                        }
                    } else if (galleryImage) {
                        // Gallery photos skip the EXIF rotation. Item photos from here carry empty
                        // accuracy and coordinates instead of the current fix.
                        if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                            Uri selectedImage = result.getData().getData();
                            Bitmap bitmap;
                            // Loads the full-size image through the content resolver before
                            // scaling.
                            bitmap = MediaStore.Images.Media.getBitmap(IFPDeliveryActivity.this.getContentResolver(), selectedImage);
                            Bitmap bitmap2 = scaleBitmap(bitmap, 600, 840);
                            Drawable d = new BitmapDrawable(getResources(), bitmap2);
                            Bitmap bmp = ((BitmapDrawable) d).getBitmap();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] byteArray = stream.toByteArray();
                            imageStringFormat = encodeImage(byteArray);
                            if (imageOption == 50) {
                                CaptureItemImage ci = new CaptureItemImage();
                                ci.setImage(imageStringFormat);
                                ci.setItemId(itemsList.get(adapterPosition).getItemId());
                                ci.setAccuracy("");
                                ci.setLatitude("");
                                ci.setLongitude("");
                                captureItemImageArrayList.add(ci);
                                if (captureItemImageArrayList != null && captureItemImageArrayList.size() > 0) {
                                    if (adapter != null) {
                                        notifyData(adapterPosition);
                                    }
                                }
                            } else if (imageOption == 100) {
                                stockImageStr = imageStringFormat;
                                stockImage.setImageBitmap(StringToBitMap(imageStringFormat));
                            } else if (imageOption == 101) {
                                invoiceImgStr = imageStringFormat;
                                optionImage.setImageBitmap(StringToBitMap(imageStringFormat));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while decoding, rotating or encoding lands here, and nothing is
                    // stored for that attempt.
                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(IFPDeliveryActivity.this).setCancelable(false).setMessage("Please try again...").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();

                }
            }
        });


        // Submitting needs validate() to pass, then a yes in the confirmation dialog; a no just
        // closes the dialog and leaves every entry as it is.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    final Typeface face = Typeface.createFromAsset(
                            IFPDeliveryActivity.this.getAssets(),
                            "fonts/times.ttf");
                    final CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(
                            IFPDeliveryActivity.this, face,
                            "Do you want to submit?", session.getAAPC_Flag());
                    ImageView yesImg = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView noImg = (ImageView) dialog.findViewById(R.id.no);
                    yesImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                            hitSubmitService();
                        }
                    });
                    noImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every return to the screen. When
        // DeveloperOptionsChecker.developerOptionsState returns false, a non-cancelable alert is
        // shown whose OK calls finishAffinity, which closes this activity and those below it in
        // the task with the same affinity.
        if (!DeveloperOptionsChecker.developerOptionsState(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else {
            // When the check passes, an alert left showing by an earlier resume is closed.
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    // Location methods

    public void startLocationButtonClick() {
        // Asks for fine location through Dexter. When it is granted, the settings check and
        // updates start, leading to updateLocationUI and the photo choice. When a rationale is
        // due, the request goes straight to the system prompt with no explanation.
        Dexter.withActivity(this).withPermission(android.Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                // Any denial closes the progress dialog. Only a permanent denial also opens the
                // app's settings page.
                if (!isFinishing() && (progressDialog != null && progressDialog.isShowing())) {
                    progressDialog.dismiss();
                }
                if (permissionDeniedResponse.isPermanentlyDenied()) {
                    openSettings();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Ends the location wait by unsubscribing the callback.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Receives the answer of the location settings dialog opened by startResolutionForResult.
        // On OK, the settings check and updates start again. On cancel nothing restarts, and the
        // photo has to be tapped again.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the looping detail animation and the location updates, so neither keeps calling
        // into this activity after it is gone.
        UiHelpers.stopLooping(detailsAnimatorSet);
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    public void stopLocationUpdates() {
        // Unsubscribes the location callback; the completion listener does nothing with the
        // result.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });
    }

    public String encodeImage(byte[] imageByteArray) {
        // Base64.DEFAULT pads the text and breaks it into lines of 76 characters; StringToBitMap
        // decodes with the same flag, which accepts those line breaks.
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Posts the row refresh to the list's message queue instead of calling it directly. The
     * callers run inside text-change, radio or result callbacks, and RecyclerView throws if it is
     * notified while it is computing a layout or scrolling.
     */
    public void notifyData(final int position) {
        items_rv.post(new Runnable() {
            public void run() {
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Binds one row per item and writes each edit straight back into itemsList, so validation and
     * submission read the rows without touching the views. Views are recycled, so each bind
     * detaches the previous row's watchers and listeners before setting text and checks, otherwise
     * an old row's listener would write into the new item.
     */
    public class IFPItemsAdapter extends RecyclerView.Adapter<IFPItemsAdapter.ItemsViewHolder> {
        private Context context;

        public IFPItemsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.ifp_delivery_item, parent, false);
            ItemsViewHolder viewHolder = new ItemsViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ItemsViewHolder holder, int position) {
            // Collects this item's photos from the shared list and numbers them 1, 2, 3 in list
            // order. Example: for a list A, B, A with item A bound, A's two photos get seq 1 and
            // 2, and B keeps its own numbers.
            if (captureItemImageArrayList != null && captureItemImageArrayList.size() > 0) {
                ArrayList<CaptureItemImage> images = new ArrayList<>();
                for (int i = 0; i < captureItemImageArrayList.size(); i++) {
                    if (captureItemImageArrayList.get(i).getItemId().equalsIgnoreCase(itemsList.get(position).getItemId())) {
                        images.add(captureItemImageArrayList.get(i));
                    }
                }
                if (images.size() > 0) {
                    int k = 0;
                    for (int j = 0; j < captureItemImageArrayList.size(); j++) {
                        if (captureItemImageArrayList.get(j).getItemId().equalsIgnoreCase(images.get(0).getItemId())) {
                            k = k + 1;
                            captureItemImageArrayList.get(j).setImageSeq(Integer.toString(k));
                        }
                    }
                }
                // The row's own photo list is rebuilt from the shared list on each bind;
                // validateItemDetails and the three-photo limit both read it.
                itemsList.get(position).setCaptureItemImageArrayList(images);
            }
            itemId = itemsList.get(position).getItemId();
            holder.itemTV.setText(itemsList.get(position).getItemName());
            // Detaching the old watcher before setText keeps the bind itself from writing into
            // itemsList or scheduling another refresh.
            if (holder.receivedQuantityWatcher != null) {
                holder.receivedQuantity.removeTextChangedListener(holder.receivedQuantityWatcher);
            }
            if (itemsList != null && itemsList.get(position).getQuantityAllocated() != null) {
                holder.receivedQuantity.setText(itemsList.get(position).getQuantityAllocated());
                // The cursor goes to the end, so further typing adds to the number.
                holder.receivedQuantity.setSelection(itemsList.get(position).getQuantityAllocated().length());
            }
            // A non-zero quantity shows the challan, delivery and photo sections; an empty or zero
            // quantity hides them along with the installation sections. Example: "3" shows them
            // and "0" hides them. Any other non-empty quantity must be a whole number, since
            // parseInt throws on other text.
            if (itemsList != null && !itemsList.get(position).getQuantityAllocated().equalsIgnoreCase("") && Integer.parseInt(itemsList.get(position).getQuantityAllocated()) != 0) {
                holder.invoiceNumberLL.setVisibility(View.VISIBLE);
                holder.invoiceDATELL.setVisibility(View.VISIBLE);
                holder.deliveryDateLL.setVisibility(View.VISIBLE);
                holder.captureItemImageLL.setVisibility(View.VISIBLE);
                holder.capturedItemsRV.setVisibility(View.VISIBLE);
            } else {
                holder.invoiceNumberLL.setVisibility(View.GONE);
                holder.invoiceDATELL.setVisibility(View.GONE);
                holder.deliveryDateLL.setVisibility(View.GONE);
                holder.captureItemImageLL.setVisibility(View.GONE);
                holder.capturedItemsRV.setVisibility(View.GONE);
                holder.installationDateLL.setVisibility(View.GONE);
                holder.workingStatusLL.setVisibility(View.GONE);
                holder.remarksLL.setVisibility(View.GONE);
            }
            // Focus goes back to the row whose quantity was just edited, so the rebind after each
            // keystroke keeps typing in that field.
            if (itemsList != null && itemsList.get(position).getQuantityRelatedVisibilty().equalsIgnoreCase("Y")) {
                holder.receivedQuantity.requestFocus();
            } else {
                holder.receivedQuantity.clearFocus();
            }
            // Photos show three per grid row; a row with no photos gets no adapter, so recycled
            // views do not show another item's photos.
            if (itemsList != null && itemsList.get(position).getCaptureItemImageArrayList() != null && itemsList.get(position).getCaptureItemImageArrayList().size() > 0) {
                IFPItemImagesAdapter ifpItemImagesAdapter = new IFPItemImagesAdapter(context, itemsList.get(position).getCaptureItemImageArrayList());
                holder.capturedItemsRV.setLayoutManager(new GridLayoutManager(context, 3));
                holder.capturedItemsRV.setAdapter(ifpItemImagesAdapter);
            } else {
                holder.capturedItemsRV.setAdapter(null);
            }

            if (itemsList != null && itemsList.get(position).getInvoiceDate() != null) {
                holder.invoiceDate.setText(itemsList.get(position).getInvoiceDate());
            }

            if (itemsList != null && itemsList.get(position).getInstallationDate() != null) {
                holder.installationDate.setText(itemsList.get(position).getInstallationDate());
            }

            // Installation status is offered only after a delivery date is chosen; without one,
            // every installation section is hidden.
            if (itemsList != null && itemsList.get(position).getDeliveryDate() != null && !itemsList.get(position).getDeliveryDate().equalsIgnoreCase("")) {
                holder.installationStatusLL.setVisibility(View.VISIBLE);
                holder.deliveryDate.setText(itemsList.get(position).getDeliveryDate());
            } else {
                holder.deliveryDate.setText("");
                holder.installationStatusLL.setVisibility(View.GONE);
                holder.installationDateLL.setVisibility(View.GONE);
                holder.workingStatusLL.setVisibility(View.GONE);
                holder.remarksLL.setVisibility(View.GONE);
            }

            // "Y" shows installation date, working status and remarks. "N" hides them, and
            // anything else clears the radio selection. The listeners of this view's last item
            // go first, so these checks change nothing of that item.
            holder.isInstalledRadioGroup.setOnCheckedChangeListener(null);
            holder.isWorkingRadioGroup.setOnCheckedChangeListener(null);
            if (!itemsList.get(position).getInstallationStatus().equalsIgnoreCase("") && itemsList.get(position).getInstallationStatus().equalsIgnoreCase("Y")) {
                holder.installedYes.setChecked(true);
                holder.installationDateLL.setVisibility(View.VISIBLE);
                holder.workingStatusLL.setVisibility(View.VISIBLE);
                holder.remarksLL.setVisibility(View.VISIBLE);
            } else if (!itemsList.get(position).getInstallationStatus().equalsIgnoreCase("") && itemsList.get(position).getInstallationStatus().equalsIgnoreCase("N")) {
                holder.installedNo.setChecked(true);
                holder.installationDateLL.setVisibility(View.GONE);
                holder.workingStatusLL.setVisibility(View.GONE);
                holder.remarksLL.setVisibility(View.GONE);
            } else {
                holder.isInstalledRadioGroup.clearCheck();
            }

            // Working status radios follow the stored value; any value other than "Y" or "N"
            // clears them.
            if (itemsList != null && itemsList.get(position).getWorkingStatus() != null) {
                if (itemsList.get(position).getWorkingStatus().equalsIgnoreCase("Y")) {
                    holder.workingStatusYes.setChecked(true);
                } else if (itemsList.get(position).getWorkingStatus().equalsIgnoreCase("N")) {
                    holder.workingStatusNo.setChecked(true);
                } else {
                    holder.isWorkingRadioGroup.clearCheck();
                }
            }

            // Listeners

            holder.receivedQuantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String qty = "";
                    if (itemsList != null) {
                        qty = itemsList.get(holder.getAdapterPosition()).getQuantityAllocated();
                        if (editable != null && editable.toString().length() > 0) {
                            itemsList.get(holder.getAdapterPosition()).setQuantityAllocated(editable.toString());
                        } else {
                            itemsList.get(holder.getAdapterPosition()).setQuantityAllocated("");
                            itemsList.get(holder.getAdapterPosition()).setInvoiceNumber("");
                            itemsList.get(holder.getAdapterPosition()).setInvoiceDate("");
                            itemsList.get(holder.getAdapterPosition()).setDeliveryDate("");
                            itemsList.get(holder.getAdapterPosition()).setInstallationStatus("");
                            itemsList.get(holder.getAdapterPosition()).setRemarks("");
                            itemsList.get(holder.getAdapterPosition()).setWorkingStatus("");
                            itemsList.get(holder.getAdapterPosition()).setInstallationDate("");
                            clearImages(itemsList.get(holder.getAdapterPosition()).getItemId());
                            ArrayList<CaptureItemImage> captureItemImageArrayList = new ArrayList<>();
                            itemsList.get(holder.getAdapterPosition()).setCaptureItemImageArrayList(captureItemImageArrayList);
                        }
                        // Only the edited row gets "Y", so the next bind gives its quantity field
                        // focus and clears focus on every other row.
                        for (int i = 0; i < itemsList.size(); i++) {
                            if (itemsList.get(i).getItemId().equalsIgnoreCase(itemsList.get(holder.getAdapterPosition()).getItemId())) {
                                itemsList.get(i).setQuantityRelatedVisibilty("Y");
                            } else {
                                itemsList.get(i).setQuantityRelatedVisibilty("N");
                            }
                        }
                        // Refreshes only when the text differs from the stored quantity. Rebinding
                        // sets the text with this watcher removed, so a bind does not schedule
                        // another refresh.
                        if (editable != null && !editable.toString().equalsIgnoreCase(qty)) {
                            notifyData(holder.getAdapterPosition());
                        }
                    }
                }
            };
            holder.receivedQuantity.addTextChangedListener(holder.receivedQuantityWatcher);

            if (holder.invoiceNumberWatcher != null) {
                holder.invoiceNumber.removeTextChangedListener(holder.invoiceNumberWatcher);
            }
            if (itemsList.get(position).getInvoiceNumber() != null) {
                holder.invoiceNumber.setText(itemsList.get(position).getInvoiceNumber());
            }

            // Every keystroke is stored in the row. No refresh is needed, since nothing else in
            // the row depends on this field.
            holder.invoiceNumberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    itemsList.get(holder.getAdapterPosition()).setInvoiceNumber(editable.toString());
                }
            };
            holder.invoiceNumber.addTextChangedListener(holder.invoiceNumberWatcher);

            if (holder.remarksWatcher != null) {
                holder.remarks.removeTextChangedListener(holder.remarksWatcher);
            }
            if (itemsList.get(position).getRemarks() != null) {
                holder.remarks.setText(itemsList.get(position).getRemarks());
            }

            // Remarks are stored the same way, on every keystroke, without a refresh.
            holder.remarksWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    itemsList.get(holder.getAdapterPosition()).setRemarks(editable.toString());
                }
            };
            holder.remarks.addTextChangedListener(holder.remarksWatcher);

            // The three pickers use the same listener types, told apart by index 0, 1 or 2 for the
            // challan, delivery and installation dates.
            final DatePickerDialog.OnDateSetListener invoiceDate = new ItemsDateSetListener(this, holder, 0);
            holder.invoiceDate.setOnClickListener(new ItemsDateClickListener(this, invoiceDate, 0));

            final DatePickerDialog.OnDateSetListener deliveryDate = new ItemsDateSetListener(this, holder, 1);
            holder.deliveryDate.setOnClickListener(new ItemsDateClickListener(this, deliveryDate, 1));

            final DatePickerDialog.OnDateSetListener installationDate = new ItemsDateSetListener(this, holder, 2);
            holder.installationDate.setOnClickListener(new ItemsDateClickListener(this, installationDate, 2));

            if (itemsList.get(position).getInstallationStatus() != null && itemsList.get(position).getInstallationStatus().equalsIgnoreCase("Y")) {
                holder.installedYes.setChecked(true);
            } else if (itemsList.get(position).getInstallationStatus() != null && itemsList.get(position).getInstallationStatus().equalsIgnoreCase("N")) {
                holder.installedNo.setChecked(true);
            }

            // Stores "Y", "N" or empty for the chosen radio and shows or hides the installation
            // date, working status and remarks sections to match. Choosing "N" also clears those
            // three values, so validation and submission do not see stale details.
            holder.isInstalledRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    String installed = itemsList.get(holder.getAdapterPosition()).getInstallationStatus();
                    String isInstalled = "";
                    if (i == holder.installedYes.getId()) {
                        itemsList.get(holder.getAdapterPosition()).setInstallationStatus("Y");
                        holder.installationDateLL.setVisibility(View.VISIBLE);
                        holder.workingStatusLL.setVisibility(View.VISIBLE);
                        holder.remarksLL.setVisibility(View.VISIBLE);
                        isInstalled = "Yes";
                    } else if (i == holder.installedNo.getId()) {
                        itemsList.get(holder.getAdapterPosition()).setInstallationStatus("N");
                        holder.installationDateLL.setVisibility(View.GONE);
                        holder.workingStatusLL.setVisibility(View.GONE);
                        holder.remarksLL.setVisibility(View.GONE);
                        itemsList.get(position).setInstallationDate("");
                        itemsList.get(position).setWorkingStatus("");
                        itemsList.get(position).setRemarks("");
                        isInstalled = "No";
                    } else {
                        itemsList.get(holder.getAdapterPosition()).setInstallationStatus("");
                    }
                    if (!installed.equalsIgnoreCase(isInstalled)) {
                        notifyData(holder.getAdapterPosition());
                    }
                }
            });

            // Stores "Y", "N" or empty for the working status radio; nothing else in the row
            // changes, so no refresh follows.
            holder.isWorkingRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == holder.workingStatusYes.getId()) {
                        itemsList.get(holder.getAdapterPosition()).setWorkingStatus("Y");
                    } else if (i == holder.workingStatusNo.getId()) {
                        itemsList.get(holder.getAdapterPosition()).setWorkingStatus("N");
                    } else {
                        itemsList.get(holder.getAdapterPosition()).setWorkingStatus("");
                    }
                }
            });

            // Refuses a fourth photo for the row. Otherwise it remembers the row and starts the
            // same location wait as the document photos, tagged 50.
            holder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageOption = 50;
                    if (itemsList.get(holder.getAdapterPosition()).getCaptureItemImageArrayList() != null && itemsList.get(holder.getAdapterPosition()).getCaptureItemImageArrayList().size() >= 3) {
                        Alert("Maximum of 3 photos can be captured");
                    } else {
                        adapterPosition = holder.getAdapterPosition();
                        progressDialog.show();
                        progressDialog.setMessage("Please wait .. ");
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please wait while capturing accuracy...");
                        progressDialog.show();
                        startLocationButtonClick();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // No rows until a details response supplies items.
            if (itemsList != null && itemsList.size() > 0) {
                return itemsList.size();
            } else {
                return 0;
            }
        }

        /**
         * Holds the row views together with the three text watchers attached right now, so the
         * next bind can detach exactly those.
         */
        public class ItemsViewHolder extends RecyclerView.ViewHolder {
            public TextView itemTV, invoiceDate, deliveryDate, installationDate;
            public ImageView itemImage;
            public EditText receivedQuantity, invoiceNumber, remarks;
            public TextWatcher receivedQuantityWatcher, invoiceNumberWatcher, remarksWatcher;
            public LinearLayout invoiceNumberLL, invoiceDATELL, deliveryDateLL, captureItemImageLL, installationDateLL, installationStatusLL, workingStatusLL, remarksLL;
            public RecyclerView capturedItemsRV;
            public RadioGroup isInstalledRadioGroup, isWorkingRadioGroup;
            public RadioButton installedYes, installedNo, workingStatusYes, workingStatusNo;

            public ItemsViewHolder(View itemView) {
                super(itemView);
                itemTV = (TextView) itemView.findViewById(R.id.ipfItemId);
                itemImage = (ImageView) itemView.findViewById(R.id.addItemImage);
                invoiceNumberLL = (LinearLayout) itemView.findViewById(R.id.invoiceNumberLL);
                invoiceDATELL = (LinearLayout) itemView.findViewById(R.id.invoiceDATELL);
                deliveryDateLL = (LinearLayout) itemView.findViewById(R.id.deliveryDateLL);
                captureItemImageLL = (LinearLayout) itemView.findViewById(R.id.captureItemImageLL);
                installationDateLL = (LinearLayout) itemView.findViewById(R.id.installationDateLL);
                installationStatusLL = (LinearLayout) itemView.findViewById(R.id.installationStatusLL);
                workingStatusLL = (LinearLayout) itemView.findViewById(R.id.workingStatusLL);
                remarksLL = (LinearLayout) itemView.findViewById(R.id.remarksLL);
                invoiceDate = (TextView) itemView.findViewById(R.id.invoiceDateTv);
                deliveryDate = (TextView) itemView.findViewById(R.id.deliveryDateTv);
                installationDate = (TextView) itemView.findViewById(R.id.installationDateTV);
                receivedQuantity = (EditText) itemView.findViewById(R.id.receivedQuantityET);
                invoiceNumber = (EditText) itemView.findViewById(R.id.invoiceNumberEt);
                remarks = (EditText) itemView.findViewById(R.id.remarksET);
                isInstalledRadioGroup = (RadioGroup) itemView.findViewById(R.id.isInstalledRadioGroup);
                isWorkingRadioGroup = (RadioGroup) itemView.findViewById(R.id.isWorkingRadioGroup);
                installedYes = (RadioButton) itemView.findViewById(R.id.installedYes);
                installedNo = (RadioButton) itemView.findViewById(R.id.installedNo);
                workingStatusYes = (RadioButton) itemView.findViewById(R.id.workingYes);
                workingStatusNo = (RadioButton) itemView.findViewById(R.id.workingNo);
                capturedItemsRV = (RecyclerView) itemView.findViewById(R.id.capturedItemsRV);
            }
        }

        /**
         * These static methods each forward to the matching private apply or open method of the
         * given adapter, passing the holder or listener through.
         */
        public static void onInstallationDateSet(IFPItemsAdapter itemsAdapter, ItemsViewHolder holder, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            itemsAdapter.applyInstallationDate(holder, view, year, monthOfYear, dayOfMonth);
        }

        public static void onDeliveryDateSet(IFPItemsAdapter itemsAdapter, ItemsViewHolder holder, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            itemsAdapter.applyDeliveryDate(holder, view, year, monthOfYear, dayOfMonth);
        }

        public static void showInvoiceDatePicker(IFPItemsAdapter itemsAdapter, DatePickerDialog.OnDateSetListener invoiceDate, View view) {
            itemsAdapter.openInvoiceDatePicker(invoiceDate, view);
        }

        public static void showInstallationDatePicker(IFPItemsAdapter itemsAdapter, DatePickerDialog.OnDateSetListener invoiceDate, View view) {
            itemsAdapter.openInstallationDatePicker(invoiceDate, view);
        }

        public static void onInvoiceDateSet(IFPItemsAdapter itemsAdapter, ItemsViewHolder holder, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            itemsAdapter.applyInvoiceDate(holder, view, year, monthOfYear, dayOfMonth);
        }

        public static void showDeliveryDatePicker(IFPItemsAdapter itemsAdapter, DatePickerDialog.OnDateSetListener invoiceDate, View view) {
            itemsAdapter.openDeliveryDatePicker(invoiceDate, view);
        }

        /**
         * Stores the picked date in the row as dd-MM-yyyy and rebinds the row. monthOfYear counts
         * from 0 like Calendar.MONTH, so it goes straight in: month 0 with day 5 formats with "05"
         * as the day and "01" as the month. cal keeps this date, so the next picker opens on it.
         */
        private void applyInvoiceDate(ItemsViewHolder holder, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(year, monthOfYear, dayOfMonth);
            itemsList.get(holder.getAdapterPosition()).setInvoiceDate(dateFormatter.format(cal.getTime()));
            notifyItemChanged(holder.getAdapterPosition());
        }

        /**
         * Opens a picker on the shared cal date, with today as the latest day that can be chosen,
         * so a future challan date cannot be picked. The chosen date goes to the listener passed
         * in.
         */
        private void openInvoiceDatePicker(DatePickerDialog.OnDateSetListener invoiceDate, View view) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_MONTH)) - 1));
            if (c.get(Calendar.MONTH) == 0) {
                c.add(Calendar.MONTH, 3);
            } else if (c.get(Calendar.MONTH) == 1) {
                c.add(Calendar.MONTH, 2);
            } else if (c.get(Calendar.MONTH) == 2) {
                c.add(Calendar.MONTH, 1);
            } else if (c.get(Calendar.MONTH) == 3) {
                c.add(Calendar.MONTH, 0);
            } else if (c.get(Calendar.MONTH) == 4) {
                c.add(Calendar.MONTH, -1);
            } else if (c.get(Calendar.MONTH) == 5) {
                c.add(Calendar.MONTH, -2);
            } else if (c.get(Calendar.MONTH) == 6) {
                c.add(Calendar.MONTH, -3);
            } else if (c.get(Calendar.MONTH) == 7) {
                c.add(Calendar.MONTH, -4);
            } else if (c.get(Calendar.MONTH) == 8) {
                c.add(Calendar.MONTH, -5);
            } else if (c.get(Calendar.MONTH) == 9) {
                c.add(Calendar.MONTH, -6);
            } else if (c.get(Calendar.MONTH) == 10) {
                c.add(Calendar.MONTH, -7);
            } else if (c.get(Calendar.MONTH) == 11) {
                c.add(Calendar.MONTH, -8);
            } else {
                c.add(Calendar.MONTH, -9);
            }
            c.add(Calendar.YEAR, -1);

            DatePickerDialog dialog = new DatePickerDialog(
                    IFPDeliveryActivity.this, invoiceDate,
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
            dialog.setTitle("Date");
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        }

        /**
         * Same picker for the installation date: it opens on the shared cal date, and future days
         * are blocked.
         */
        private void openInstallationDatePicker(DatePickerDialog.OnDateSetListener invoiceDate, View view) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_MONTH)) - 1));

            if (c.get(Calendar.MONTH) == 0) {
                c.add(Calendar.MONTH, 3);
            } else if (c.get(Calendar.MONTH) == 1) {
                c.add(Calendar.MONTH, 2);
            } else if (c.get(Calendar.MONTH) == 2) {
                c.add(Calendar.MONTH, 1);
            } else if (c.get(Calendar.MONTH) == 3) {
                c.add(Calendar.MONTH, 0);
            } else if (c.get(Calendar.MONTH) == 4) {
                c.add(Calendar.MONTH, -1);
            } else if (c.get(Calendar.MONTH) == 5) {
                c.add(Calendar.MONTH, -2);
            } else if (c.get(Calendar.MONTH) == 6) {
                c.add(Calendar.MONTH, -3);
            } else if (c.get(Calendar.MONTH) == 7) {
                c.add(Calendar.MONTH, -4);
            } else if (c.get(Calendar.MONTH) == 8) {
                c.add(Calendar.MONTH, -5);
            } else if (c.get(Calendar.MONTH) == 9) {
                c.add(Calendar.MONTH, -6);
            } else if (c.get(Calendar.MONTH) == 10) {
                c.add(Calendar.MONTH, -7);
            } else if (c.get(Calendar.MONTH) == 11) {
                c.add(Calendar.MONTH, -8);
            } else {
                c.add(Calendar.MONTH, -9);
            }
            c.add(Calendar.YEAR, -1);

            DatePickerDialog dialog = new DatePickerDialog(
                    IFPDeliveryActivity.this, invoiceDate,
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
            dialog.setTitle("Date");
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        }

        /**
         * Stores the picked installation date in dd-MM-yyyy and rebinds the row, leaving cal on
         * this date for the next picker.
         */
        private void applyInstallationDate(ItemsViewHolder holder, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(year, monthOfYear, dayOfMonth);
            itemsList.get(holder.getAdapterPosition()).setInstallationDate(dateFormatter.format(cal.getTime()));
            notifyItemChanged(holder.getAdapterPosition());
        }

        /**
         * Stores the picked delivery date and rebinds the row. The rebind shows the installation
         * status section, which appears only once a delivery date exists.
         */
        private void applyDeliveryDate(ItemsViewHolder holder, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(year, monthOfYear, dayOfMonth);
            itemsList.get(holder.getAdapterPosition()).setDeliveryDate(dateFormatter.format(cal.getTime()));
            notifyItemChanged(holder.getAdapterPosition());
        }

        /**
         * Same picker for the delivery date: it opens on the shared cal date, and future days are
         * blocked.
         */
        private void openDeliveryDatePicker(DatePickerDialog.OnDateSetListener invoiceDate, View view) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_MONTH)) - 1));

            if (c.get(Calendar.MONTH) == 0) {
                c.add(Calendar.MONTH, 3);
            } else if (c.get(Calendar.MONTH) == 1) {
                c.add(Calendar.MONTH, 2);
            } else if (c.get(Calendar.MONTH) == 2) {
                c.add(Calendar.MONTH, 1);
            } else if (c.get(Calendar.MONTH) == 3) {
                c.add(Calendar.MONTH, 0);
            } else if (c.get(Calendar.MONTH) == 4) {
                c.add(Calendar.MONTH, -1);
            } else if (c.get(Calendar.MONTH) == 5) {
                c.add(Calendar.MONTH, -2);
            } else if (c.get(Calendar.MONTH) == 6) {
                c.add(Calendar.MONTH, -3);
            } else if (c.get(Calendar.MONTH) == 7) {
                c.add(Calendar.MONTH, -4);
            } else if (c.get(Calendar.MONTH) == 8) {
                c.add(Calendar.MONTH, -5);
            } else if (c.get(Calendar.MONTH) == 9) {
                c.add(Calendar.MONTH, -6);
            } else if (c.get(Calendar.MONTH) == 10) {
                c.add(Calendar.MONTH, -7);
            } else if (c.get(Calendar.MONTH) == 11) {
                c.add(Calendar.MONTH, -8);
            } else {
                c.add(Calendar.MONTH, -9);
            }
            c.add(Calendar.YEAR, -1);

            DatePickerDialog dialog = new DatePickerDialog(
                    IFPDeliveryActivity.this, invoiceDate,
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));
            dialog.setTitle("Date");
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        }
    }
}
