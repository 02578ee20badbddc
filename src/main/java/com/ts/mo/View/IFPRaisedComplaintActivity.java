/*
 * Shows a complaint form for one item from a server-supplied list and submits it with a photo and,
 * for camera photos, the device's coordinates. On creation it asks the ViewModel for the item
 * list; LiveData observers fill the spinner and handle the submit reply, sending the user to the
 * dashboard or login screen depending on the response code. Choosing an item with status Y reveals
 * the form. Tapping the image starts a chain of location permission, settings check and location
 * updates that waits for an accurate enough fix, then offers camera or gallery; the chosen picture
 * is scaled, Base64-encoded and kept in imageStr. Submit runs validate, asks for confirmation,
 * then copies the form fields and that shared state into the request.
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
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import security.DeveloperOptionsChecker;

import com.google.gson.Gson;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.Model.GetIFPItemsRequest;
import com.ts.mo.Model.GetIFPItemsResponse;
import com.ts.mo.Model.ItemsList;
import com.ts.mo.Model.SubmitRaiseComplaintRequest;
import com.ts.mo.Model.SubmitRaiseComplaintResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.IFPRaisedComplaintViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.files.FileNames;

/**
 * Form state lives in fields that several listeners share: the spinner handler resets them, the
 * image, radio and date callbacks fill them, validate checks them and hitSubmitService copies them
 * into the request, so a field added to the form usually needs handling in each of these places.
 */
public class IFPRaisedComplaintActivity extends AppCompatActivity {

    private Spinner itemsSpinner;
    private UserSession session;
    /**
     * Shown while the item-list fetch or the submit call is running; the ViewModel observers and
     * the catch blocks of both calls dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Developer-options warning created once in onCreate and reused by every onResume, which shows
     * or dismisses this same instance rather than building a new one.
     */
    public AlertDialog alert;
    private String resultMsg;
    private LinearLayout issueCommentsLL, issueFacedDateLL, issueDateLL, imageLL, supplierContactedRgLL;
    private LinearLayout supplierContactedDateLl, responseFromSupplierLl;

    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private ImageView detailsIcon;
    private Button submitBtn;
    /**
     * Items from the last item fetch that returned code 200; replaced only when that response
     * carries a non-null list, and read only while the spinner rows are built.
     */
    private ArrayList<ItemsList> ifpItemsList = new ArrayList<ItemsList>();
    private TextView issueFacedDateTv, supplierContactedDateTv, issueDateTv;
    private EditText issueCommentEt;
    private Bitmap bitmapRot;
    private Bitmap bp;
    /**
     * Shared by both date pickers: each picker opens at the date held here and each selection
     * overwrites it, so either picker starts at whatever date was chosen last in either of them,
     * or today before any choice.
     */
    private Calendar cal;
    private long issueDateStr = 0;
    private SimpleDateFormat dateFormatter;
    /**
     * contactedSupplierStr is "Y", "N" or empty for no choice; statusFlag is the chosen item's
     * status; imageStr holds the Base64 JPEG sent to the server; imageAvailable becomes "yes"
     * after a camera photo and isGalleryImage "yes" after a gallery pick, and hitSubmitService
     * uses isGalleryImage to decide whether coordinates are sent.
     */
    private String itemID = "", itemName = "", contactedSupplierStr = "", imageStr = "", statusFlag = "", imageAvailable = "no", isGalleryImage = "no";
    private TextView responseFromSupplierTv;
    private ImageView issueItemIV;
    private RadioButton yesRadio, noRadio;
    private RadioGroup contactedSupplierRG;
    /**
     * Waiting dialog shown from the image tap until a fix is accepted, the permission is denied or
     * the location-settings dialog is declined.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Location updates are requested every 10 000 ms; the fastest interval below is derived as
     * half of this, 5 000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Request code for the location settings resolution dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;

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

    // Captured coordinates.
    private String latitude, longitude, accuracy;

    /**
     * Tracks whether location updates have been requested.
     */
    private Boolean mRequestingLocationUpdates = false;

    /**
     * Time when the location was updated represented as a String.
     */
    public String mLastUpdateTime;
    /**
     * Prefix handed to File.createTempFile for each camera capture.
     */
    public String imageFileName;
    /**
     * Camera output file: created in handlePhotoButton, passed to CameraActivity and decoded again
     * in the launcher callback.
     */
    public File file1;
    /**
     * One launcher serves the camera activity, the gallery picker and the storage settings screen;
     * its callback branches on imageOption and galleryOption to pick the handling.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Set just before each camera or gallery launch so that exactly one is true; the result
     * callback checks imageOption first.
     */
    public boolean galleryOption = false, imageOption = false;
    public Uri outputFileUri;
    private IFPRaisedComplaintViewModel ifpRaisedComplaintViewModel;
    private ConnectivityManager connectivity;
    public AlertDialog alertDialog;
    /**
     * Kept so onDestroy can stop the self-restarting details animation.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * Reveals the second, third and fourth detail lines after 3 200, 6 400 and 9 600 ms (800 times
     * 4, 8 and 12) and slides the four lines in and out one after another in an endless loop.
     */
    private void beginDetailsAnimation() {
        AnimationHelper.startAnimation((AnimationDrawable) detailsIcon
                .getBackground()).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 800 * 4);
        // A new Handler is created on the main thread here, so the posted reveals run on the UI
        // thread as view changes require.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 800 * 8);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 800 * 12);

        // Each detail line slides in from below and then slides out upwards
        ObjectAnimator cardShowAnim = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0)).setDuration(1000);
        ObjectAnimator cardHideAnim = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100)).setDuration(1000);
        // In a sequential play the start delay counts inside the sequence: a line slides in over
        // 1000 ms, rests 1000 ms, then slides out over 1000 ms, which is 3000 ms per line and 12
        // 000 ms for all four.
        cardHideAnim.setStartDelay(1000);


        ObjectAnimator cardShowAnim2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0)).setDuration(1000);
        ObjectAnimator cardHideAnim2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100)).setDuration(1000);
        cardHideAnim2.setStartDelay(1000);;
        ObjectAnimator cardShowAnim3 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0)).setDuration(1000);
        ObjectAnimator cardHideAnim3 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100)).setDuration(1000);
        cardHideAnim3.setStartDelay(1000);

        ObjectAnimator cardShowAnim4 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0)).setDuration(1000);
        ObjectAnimator cardHideAnim4 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));

        // The last animator gets its duration and start delay here
        final ArrayList<Animator> animatorList = UiHelpers.setupAnimatorTiming(cardHideAnim4, 1000, 1000);
        // Animators are handed over in show-then-hide order for each line, first line to last, the
        // order in which playSequentially runs them.
        AnimationHelper.addAnimators(animatorList, cardShowAnim, cardHideAnim, cardShowAnim2, cardHideAnim2);
        final AnimatorSet firstSet = UiHelpers.createAnimatorSet(animatorList, cardShowAnim3, cardHideAnim3,
                cardShowAnim4, cardHideAnim4);

        // Sequential play means only one line moves at a time; each show animator starts only
        // after the previous hide animator has ended.
        firstSet.playSequentially(animatorList);

        // Restart the sequence whenever it ends so that it loops
        firstSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from the end listener makes the sequence loop until onDestroy stops
                // it through UiHelpers.stopLooping.
                firstSet.start();

            }
        });
        detailsAnimatorSet = firstSet;
        firstSet.start();
    }

    /**
     * Returns free space on primary external storage in whole megabytes, or 0 when the directory
     * or its path is null. For example 1 000 000 available blocks of 4 096 bytes give 4 096 000
     * 000 / 1 048 576 = 3 906 MB after integer division. The long-returning StatFs getters need
     * API 18, hence the annotation.
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        long free = 0;
        if ((Environment.getExternalStorageDirectory() != null) && (Environment.getExternalStorageDirectory().getPath() != null)) {
            final StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stats.getBlockSizeLong();
            long availableBlocks = stats.getAvailableBlocksLong();
            // Multiplying before dividing keeps precision in long arithmetic; the division then
            // drops any partial megabyte.
            free = (availableBlocks * blockSize) / 1048576;  //1024 * 1024 = 1048576
        }
        return free;
    }

    /**
     * Starts the item-list fetch: shows the progress dialog and hands a request built from session
     * values to the ViewModel. The reply arrives later in the ifpItemResponse observer registered
     * in onCreate, which also dismisses the dialog. Without a network it only shows a dialog whose
     * single visible button closes it.
     */
    private void getIFPItems() {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                GetIFPItemsRequest request = new GetIFPItemsRequest();
                request.setUserName(session.getUserName());
                request.setVersion(session.getVersion());
                request.setModule("GET IFP ITEMS");
                request.setSch_Phase(session.getSchPhase());
                request.setSessionId(session.getSessionId());
                new Gson().toJson(request);
                ifpRaisedComplaintViewModel.getIfpItemResponse(request);
            } else {
                // Offline dialog: the yes image is hidden so the no image is the only way to close
                // it.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface,
                        "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                ImageView yes1 = dialog.findViewById(R.id.yes);
                ImageView no1 = dialog.findViewById(R.id.no);
                yes1.setVisibility(View.GONE);
                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

        } catch (Exception e) {
            // Any failure while building or sending the request closes the progress dialog,
            // checked only while the activity is not finishing, then shows a generic retry
            // message.
            if (!isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Runs once a location fix has been accepted; prepares a fresh output file and offers camera
     * or gallery. Storage must be mounted and report more than 5 MB free: with 5 MB or less the
     * user gets a space warning whose OK opens the storage settings, and with unmounted storage a
     * warning whose OK does nothing.
     */
    private void handlePhotoButton() {
        String photo = "picture.jpg";
        imageFileName = "";
        // Passes the "JPEG_" prefix, the time of day as HHmmss and the "_picture.jpg" suffix to
        // FileNames.buildFileName.
        imageFileName = FileNames.buildFileName("JPEG_", new SimpleDateFormat("HHmmss").format(new Date()), "_" + photo);
        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (isSDPresent) {
            final long storage = 5;
            // getFreeSpace reports whole megabytes, so a value of exactly 5 is still refused; only
            // 6 MB or more lets the capture go ahead.
            if (storage >= getFreeSpace()) {
                new AlertDialog.Builder(IFPRaisedComplaintActivity.this)// context
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The storage settings screen is launched through the shared
                                // launcher, so its result also reaches the image callback.
                                Intent i = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                                activityResultLauncher.launch(i);

                            }

                        }).show();
            } else {
                // getExternalFilesDir gives the app-specific DCIM directory, which needs no
                // storage permission to write.
                File path = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    // The photo file goes in the app's own DCIM folder under external storage.
                    // createTempFile adds random digits between the prefix and the ".jpg" suffix,
                    // so every capture gets a fresh file.
                    file1 = File.createTempFile(imageFileName, ".jpg", path);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Covers an output file that is not on disk after the temp-file step, so the
                // camera screen gets a path that exists.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


                // Cancelable chooser: dismissing it starts neither camera nor gallery, and the
                // location fix already captured stays in latitude and longitude.
                new AlertDialog.Builder(IFPRaisedComplaintActivity.this).setCancelable(true)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The File goes as a Serializable extra together with a request
                                // for the back camera; the callback later decodes whatever image
                                // is at file1.
                                Intent intent = new Intent(IFPRaisedComplaintActivity.this, CameraActivity.class);
                                intent.putExtra("file", file1);
                                intent.putExtra("CameraFacing", "back");
                                imageOption = true;
                                galleryOption = false;
                                activityResultLauncher.launch(intent);
                            }
                        }).setNegativeButton("Choose from gallery",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_GET_CONTENT with an image MIME type and CATEGORY_OPENABLE
                                // asks for a picker that returns a content Uri openable as a
                                // stream, which MediaStore.Images.Media.getBitmap reads in the
                                // callback.
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Flag pair set before launch so the shared result callback takes
                                // the gallery branch.
                                galleryOption = true;
                                imageOption = false;
                                activityResultLauncher.launch(intent);
                            }

                        }).show();
            }
        } else {
            // Unmounted storage reuses the low-space message; its OK only closes the dialog.
            new AlertDialog.Builder(IFPRaisedComplaintActivity.this)// context
                    .setCancelable(false)
                    .setMessage(
                            "Not enough space,delete some items and try again..")
                    .setNegativeButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }

                            }).show();

        }

    }

    /**
     * Builds the complaint request from the item chosen in the spinner, the text and date views,
     * the Base64 image and the supplier answer, then hands it to the ViewModel. The reply comes
     * back in the submitRaisedComplaint observer, which closes the progress dialog. Called only
     * from the confirmation dialog after validate has passed.
     */
    private void hitSubmitService() {
        try {
            if (isConnectingToInternet()) {
                // Shown before the request is built so a failure in the try block is still matched
                // by the dismissal in the catch.
                progressDialog.show();
                SubmitRaiseComplaintRequest request = new SubmitRaiseComplaintRequest();
                request.setUserName(session.getUserName());
                request.setVersion(session.getVersion());
                request.setSchPhase(session.getSchPhase());
                request.setModule("RAISE COMPLAINT");
                request.setItemId(itemID);
                request.setItemName(itemName);
                request.setSessionId(session.getSessionId());
                request.setIssueComments(issueCommentEt.getText().toString().trim());
                request.setIssueDate(issueDateTv.getText().toString().trim());
                request.setIssueFacedDate(issueFacedDateTv.getText().toString().trim());
                // imageStr is the Base64 JPEG set by the launcher callback; validate has already
                // required a camera or gallery image.
                request.setComplaintImage(imageStr);
                request.setIsSupplierContacted(contactedSupplierStr);
                request.setSupplierContactedDate(supplierContactedDateTv.getText().toString().trim());
                request.setResponseFromSupplier(responseFromSupplierTv.getText().toString().trim());
                // Coordinates captured before the photo are sent only when isGalleryImage is "no";
                // a gallery image sends empty strings for latitude, longitude and accuracy.
                if (isGalleryImage.equalsIgnoreCase("no")) {
                    request.setLatitude(latitude);
                    request.setLongitude(longitude);
                    request.setAccuracy(accuracy);
                } else if (isGalleryImage.equalsIgnoreCase("yes")) {
                    request.setLatitude("");
                    request.setLongitude("");
                    request.setAccuracy("");
                }
                new Gson().toJson(request);
                ifpRaisedComplaintViewModel.submitRaiseComplaint(request);
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface,
                        "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                ImageView yes1 = dialog.findViewById(R.id.yes);
                ImageView no1 = dialog.findViewById(R.id.no);
                yes1.setVisibility(View.GONE);
                no1.setOnClickListener(new View.OnClickListener() {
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
     * Prepares the fused location client, the settings client, the callback and one high-accuracy
     * request (10 s interval, 5 s fastest), wrapped in the settings request that
     * startLocationUpdates checks first. It must run before the image tap starts the location
     * flow; initViews calls it last.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        // Kick off the process of building a LocationCallback, LocationRequest, and
        // LocationSettingsRequest, which are used in requesting location updates.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Each delivered batch keeps only its newest fix and records the time of day, then
                // passes it to updateLocationUI, which decides whether it is accurate enough.
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };
        mRequestingLocationUpdates = false;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // High accuracy asks the provider for the most precise fix it can give, the kind that can
        // pass the permissible-accuracy check in updateLocationUI.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        List<LocationRequest> locationRequests = new ArrayList<LocationRequest>();
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }

        // The settings request carries this single location request, so the settings check asks
        // whether the device can serve high-accuracy updates.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();


    }

    /**
     * Binds views, hides every form section and the submit button until an item with status Y is
     * chosen, creates the dialogs and the date formatter, fills the detail lines from the session
     * and starts the animation and location setup. It reads session, so onCreate must create the
     * session first.
     */
    private void initViews() {
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        issueCommentsLL = findViewById(R.id.issueComments_ll);
        issueFacedDateLL = findViewById(R.id.issueFacedDate_ll);
        issueDateLL = findViewById(R.id.issueDate_ll);
        imageLL = findViewById(R.id.itemImage_ll);
        supplierContactedRgLL = findViewById(R.id.contacted_supplier_ll);
        supplierContactedDateLl = findViewById(R.id.contacted_date_ll);
        responseFromSupplierLl = findViewById(R.id.responseFromSupplier_ll);
        contactedSupplierRG = findViewById(R.id.isContactedSupplierRG);
        yesRadio = findViewById(R.id.contactedYes);
        noRadio = findViewById(R.id.contactedNo);
        issueFacedDateTv = findViewById(R.id.issueFacedDateTv);
        issueDateTv = findViewById(R.id.issueDateTv);
        supplierContactedDateTv = findViewById(R.id.contacted_dateTv);
        responseFromSupplierTv = findViewById(R.id.responseFromSupplierTv);
        issueItemIV = findViewById(R.id.issueItemIV);
        submitBtn = findViewById(R.id.submitBtn_ifp);
        itemsSpinner = findViewById(R.id.itemsSpinner);
        issueCommentEt = findViewById(R.id.issueCommentsET);
        // Starting with everything hidden means no input is possible until the spinner handler
        // decides, by item status, what to show.
        issueCommentsLL.setVisibility(View.GONE);
        issueDateLL.setVisibility(View.GONE);
        issueFacedDateLL.setVisibility(View.GONE);
        imageLL.setVisibility(View.GONE);
        supplierContactedRgLL.setVisibility(View.GONE);
        supplierContactedDateLl.setVisibility(View.GONE);
        responseFromSupplierLl.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        // initialize a calendar instance
        cal = Calendar.getInstance();
        // initialize simple date format for displaying
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Removing the key listener stops keyboard editing, so these dates come only from the
        // pickers opened on click. The formatter's dd-MM-yyyy pattern both displays picked dates
        // and parses them back in validate, so the two uses must keep the same pattern.
        issueFacedDateTv.setKeyListener(null);
        supplierContactedDateTv.setKeyListener(null);
        // Neither dialog can be cancelled by back or an outside tap, so each stays until code
        // dismisses it.
        progressDialog = new ProgressDialog(IFPRaisedComplaintActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        Asyncdialog = new ProgressDialog(IFPRaisedComplaintActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(IFPRaisedComplaintActivity.this).create();

        StringBuilder userIdBuilder = AnimationHelper.builderOf("User ID : ");
        AnimationHelper.setUserIdText(session, userIdBuilder, first_detail);
        // The role and school-name lines are filled only when the session has those values;
        // otherwise those views keep their layout text.
        if (session.getRole() != null) {
            StringBuilder roleBuilder = AnimationHelper.builderOf("Role : ");
            AnimationHelper.setRoleText(session, roleBuilder, second_detail);
        }
        StringBuilder schoolIdBuilder = AnimationHelper.builderOf("School ID : ");
        UiHelpers.setSchoolIdText(session, schoolIdBuilder, third_detail);
        if (session.getSchoolName() != null) {
            StringBuilder schoolNameBuilder = AnimationHelper.builderOf("School Name : ");
            UiHelpers.setSchoolNameText(session, schoolNameBuilder, fourth_detail);
        }
        // The detail texts are set before the animation starts moving their views, and init runs
        // last.
        beginDetailsAnimation();
        init();

    }

    /**
     * Picker callback: DatePicker months are 0-based like Calendar's, so the selection goes into
     * the shared cal unchanged and is shown in dd-MM-yyyy form.
     */
    @SuppressLint("NewApi")
    void onIssueDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        cal.set(selectedYear, selectedMonth, selectedDay);
        issueFacedDateTv.setText(dateFormatter.format(cal.getTime()));
    }

    /**
     * Opens a picker at the date held in cal, today until a date has been chosen, and caps it at
     * the current time so no future date can be picked.
     */
    @SuppressLint("NewApi")
    void showIssueDatePicker(final DatePickerDialog.OnDateSetListener dateSet, View view) {
        Calendar firstDate = Calendar.getInstance();
        firstDate.add(Calendar.DAY_OF_MONTH,-(firstDate.get(Calendar.DAY_OF_MONTH)-1));
        int month = firstDate.get(Calendar.MONTH);
        if(month==0){
            firstDate.add(Calendar.MONTH,3);
        }else if(month==1){
            firstDate.add(Calendar.MONTH,2);
        }else if(month==2){
            firstDate.add(Calendar.MONTH,1);
        }else if(month==3){
            firstDate.add(Calendar.MONTH,0);
        }else if(month==4){
            firstDate.add(Calendar.MONTH,-1);
        }else if(month==5){
            firstDate.add(Calendar.MONTH,-2);
        }else if(month==6){
            firstDate.add(Calendar.MONTH,-3);
        }else if(month==7){
            firstDate.add(Calendar.MONTH,-4);
        }else if(month==8){
            firstDate.add(Calendar.MONTH,-5);
        }else if(month==9){
            firstDate.add(Calendar.MONTH,-6);
        }else if(month==10){
            firstDate.add(Calendar.MONTH,-7);
        }else if(month==11){
            firstDate.add(Calendar.MONTH,-8);
        }else{
            firstDate.add(Calendar.MONTH,-9);
        }
        firstDate.add(Calendar.YEAR,-1);
        DatePickerDialog dialogdp = new DatePickerDialog(
                this, // Context
                dateSet, // Listener
                cal.get(Calendar.YEAR), // Year
                cal.get(Calendar.MONTH), // Month
                cal.get(Calendar.DAY_OF_MONTH) // Dayof month
        );
        dialogdp.setTitle("Date");
        dialogdp.getDatePicker().setMaxDate(System.currentTimeMillis()); // Max date
        dialogdp.show();
    }

    /**
     * Same as onIssueDateSet but writes the supplier-contacted date; since both share cal, a pick
     * here also moves the start date of the issue-date picker.
     */
    @SuppressLint("NewApi")
    void onSupplierDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        cal.set(selectedYear, selectedMonth, selectedDay);
        supplierContactedDateTv.setText(dateFormatter.format(cal.getTime()));
    }

    /**
     * Same bounds as the issue-date picker: starts at the date in cal and allows nothing later
     * than now.
     */
    @SuppressLint("NewApi")
    void showSupplierDatePicker(final DatePickerDialog.OnDateSetListener dateSet, View view) {
        Calendar firstDate = Calendar.getInstance();
        firstDate.add(Calendar.DAY_OF_MONTH,-(firstDate.get(Calendar.DAY_OF_MONTH)-1));
        int month = firstDate.get(Calendar.MONTH);
        if(month==0){
            firstDate.add(Calendar.MONTH,3);
        }else if(month==1){
            firstDate.add(Calendar.MONTH,2);
        }else if(month==2){
            firstDate.add(Calendar.MONTH,1);
        }else if(month==3){
            firstDate.add(Calendar.MONTH,0);
        }else if(month==4){
            firstDate.add(Calendar.MONTH,-1);
        }else if(month==5){
            firstDate.add(Calendar.MONTH,-2);
        }else if(month==6){
            firstDate.add(Calendar.MONTH,-3);
        }else if(month==7){
            firstDate.add(Calendar.MONTH,-4);
        }else if(month==8){
            firstDate.add(Calendar.MONTH,-5);
        }else if(month==9){
            firstDate.add(Calendar.MONTH,-6);
        }else if(month==10){
            firstDate.add(Calendar.MONTH,-7);
        }else if(month==11){
            firstDate.add(Calendar.MONTH,-8);
        }else{
            firstDate.add(Calendar.MONTH,-9);
        }
        firstDate.add(Calendar.YEAR,-1);
        DatePickerDialog dialogdp = new DatePickerDialog(
                this, // Context
                dateSet, // Listener
                cal.get(Calendar.YEAR), // Year
                cal.get(Calendar.MONTH), // Month
                cal.get(Calendar.DAY_OF_MONTH) // Dayof month
        );
        dialogdp.setTitle("Date");
        dialogdp.getDatePicker().setMaxDate(System.currentTimeMillis()); // Max date
        dialogdp.show();
    }

    /**
     * Opens the system app-details page for package com.ts.mo, where a permanently denied location
     * permission can be granted by hand; FLAG_ACTIVITY_NEW_TASK starts that page in its own task.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.ts.mo", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering on; for 90 or 270 the sides
     * swap, so a 3000 by 4000 source becomes 4000 by 3000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Stretches to newWidth by newHeight with separate x and y factors, so the aspect ratio is not
     * kept: 4000 by 3000 scales by 0.16 on both axes to 640 by 480, while 3000 by 4000 scales by
     * about 0.213 across and 0.12 down. Filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {

        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        float scaleX = newWidth / (float) width;
        float scaleY = newHeight / (float) height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height,
                matrix, false);
    }

    /**
     * First checks that the device location settings can serve the request. On success it
     * subscribes mLocationCallback on the calling thread's looper; on RESOLUTION_REQUIRED it shows
     * the system dialog, whose answer arrives in onActivityResult with REQUEST_CHECK_SETTINGS.
     */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        // Clearing the last fix turns the updateLocationUI calls below into no-ops until the
        // callback delivers a new location, so a fix from an earlier tap cannot open the photo
        // dialog again.
        mCurrentLocation = null;
        // Begin by checking if the device has the necessary location settings.
        Task<LocationSettingsResponse> task = mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest);
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                //noinspection MissingPermission
                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback, Looper.myLooper());
                updateLocationUI();
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed settings check surfaces as an ApiException whose status code picks the
                // handling; codes other than RESOLUTION_REQUIRED fall through to the
                // updateLocationUI call with nothing else done.
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(IFPRaisedComplaintActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                        }
                        break;
                }
                updateLocationUI();
            }
        });
    }

    /**
     * Receives only the answer from the location-settings dialog; camera and gallery results go
     * through activityResultLauncher. If the user turned location on, the request starts again;
     * otherwise the waiting dialog is closed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationUpdates();
            } else if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.dismiss();
            }
        }
    }

    /**
     * Accepts a fix only if its accuracy radius in metres is at most the session's permissible
     * accuracy: with a limit of 20, a 35 m fix is ignored and updates keep coming, while a 15 m
     * fix is accepted. On acceptance it closes the waiting dialog, stops updates so only one photo
     * dialog opens, stores the coordinates as strings and calls handlePhotoButton.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            float accuracy1 = mCurrentLocation.getAccuracy();
            if (mCurrentLocation.getAccuracy() <= session.getPermissibleAccuracy()) {
                if (!isFinishing()) {
                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                }
                String lat = String.valueOf(mCurrentLocation.getLatitude());
                String lon = String.valueOf(mCurrentLocation.getLongitude());
                String acc = String.valueOf(session.getPermissibleAccuracy());
                if (lat != null && lon != null && acc != null) {
                    stopLocationButtonClick();
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    // accuracy holds the fix's own radius, the value later sent to the server.
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    handlePhotoButton();
                } else {
                    new AlertDialog.Builder(IFPRaisedComplaintActivity.this)// context
                            .setCancelable(false)
                            .setTitle(R.string.app_name)
                            .setMessage("Geo Coordinates are not captured")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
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
     * Checks fields in a fixed order and stops at the first problem, showing one message and
     * returning false; true means every check passed. The photo check passes with either a camera
     * photo or a gallery image. The supplier date and response are required only when
     * contactedSupplierStr is "Y".
     */
    private boolean validate() {
        boolean validate = true;
        if (issueCommentEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter complaint description");
            validate = false;
        } else if (issueFacedDateTv.getText().length() == 0) {
            validate = false;
            AlertUser("Please select complaint issue faced date");
            issueFacedDateTv.requestFocus();
        } else if (issueDateTv.getText().length() == 0) {
            validate = false;
            AlertUser("Please select complaint issue faced date");
            issueDateTv.requestFocus();
        } else if (imageAvailable.equalsIgnoreCase("no") && isGalleryImage.equalsIgnoreCase("no")) {
            validate = false;
            AlertUser("Please capture photo");
        } else if (contactedSupplierStr.equalsIgnoreCase("")) {
            validate = false;
            AlertUser("Please select whether you have contacted supplier or not");
        } else if (supplierContactedDateTv.getText().length() == 0 && contactedSupplierStr.equalsIgnoreCase("Y")) {
            validate = false;
            AlertUser("Please select contacted date");
            supplierContactedDateTv.requestFocus();
        } else if (contactedSupplierStr.equalsIgnoreCase("Y") && responseFromSupplierTv.getText().toString().isEmpty()) {
            validate = false;
            AlertUser("Please enter response from supplier");
            responseFromSupplierTv.requestFocus();
        } else if (!contactedSupplierStr.equalsIgnoreCase("")) {
            // Last check: with a "Y" answer and a contact date, the contact date must not be
            // before the issue faced date; the same day gives compareTo 0 and passes. If either
            // text fails to parse as dd-MM-yyyy, the comparison is skipped.
            if (contactedSupplierStr.equalsIgnoreCase("Y") && supplierContactedDateTv.getText().length() != 0) {
                Date issueFacedDate = null, contactDate = null;
                try {
                    issueFacedDate = dateFormatter.parse(issueFacedDateTv.getText().toString());
                    contactDate = dateFormatter.parse(supplierContactedDateTv.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (issueFacedDate != null && contactDate != null) {
                    int date = contactDate.compareTo(issueFacedDate);
                    if (date < 0) {
                        AlertUser("Contacted date should not be less than issue faced date");
                        validate = false;
                    }
                }
            }
        }

        return validate;
    }

    /**
     * Shows a one-button message dialog from CustomAlert with the font loaded from assets: the yes
     * image is hidden and the no image closes it.
     */
    public void AlertUser(String message) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface,
                message, session.getAAPC_Flag());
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


    /**
     * Reverses encodeImage: Base64-decodes the text and returns the decoded bitmap, or null when
     * BitmapFactory cannot decode the bytes; text that is not valid Base64 makes Base64.decode
     * throw IllegalArgumentException.
     */
    public Bitmap decodeImage(String data) {
        byte[] b;

        b = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(b, 0, b.length);

    }

    /**
     * Returns true when the active network is connected or connecting and false when there is no
     * active network; it also stores the manager in connectivity.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }


    /**
     * The session and ViewModel are created before initViews and getIFPItems use them. The
     * observers are attached after the fetch has started; LiveData hands its latest value to an
     * observer once it becomes active, so a reply that arrives first is still seen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ifp_raise_complaint);
        session = new UserSession(IFPRaisedComplaintActivity.this);
        alert = new AlertDialog.Builder(this).create();
        ifpRaisedComplaintViewModel = new ViewModelProvider(this).get(IFPRaisedComplaintViewModel.class);
        initViews();
        getIFPItems();
        // Submit replies: 200 shows the server message with the yes button leading to the
        // dashboard, 201 shows it with the no button also leading to the dashboard, 205 leads to
        // the login screen, and any other code shows the message, else the status, else a generic
        // text.
        ifpRaisedComplaintViewModel.submitRaisedComplaint().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                if (value != null) {
                    if (value instanceof SubmitRaiseComplaintResponse) {
                        SubmitRaiseComplaintResponse response = (SubmitRaiseComplaintResponse) value;
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // The progress dialog is closed before any branch below, so each outcome
                        // leaves only the result dialog on screen.
                        if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface,
                                    response.getResponseMessage(), session.getAAPC_Flag());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // If a DashboardActivity is already in the task,
                                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above it, this
                                    // form included.
                                    Intent i = new Intent(IFPRaisedComplaintActivity.this, DashboardActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("201")) {
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface,
                                    response.getResponseMessage(), session.getAAPC_Flag());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent i = new Intent(IFPRaisedComplaintActivity.this, DashboardActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface,
                                    response.getResponseMessage(), session.getAAPC_Flag());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent i = new Intent(IFPRaisedComplaintActivity.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        } else {
                            if (!isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            if (response.getResponseMessage() != null) {
                                AlertUser(response.getResponseMessage());
                            } else if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + "," + "Response message:" + response.getResponseMessage());
                            }


                        }
                    }
                }
            }
        });

        // Item-list replies: 200 fills the spinner and installs the selection handler, 205 shows
        // the message and leads to login, and any other code shows the best available message.
        ifpRaisedComplaintViewModel.ifpItemResponse().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                if (value != null) {
                    if (value instanceof GetIFPItemsResponse) {
                        GetIFPItemsResponse response = (GetIFPItemsResponse) value;
                        if (response.getResponse_Code() != null && response.getResponse_Code().equalsIgnoreCase("200")) {
                            if (!isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            // A 200 reply with a null list keeps the previous list in
                            // ifpItemsList.
                            if (response.getIfpItemsList() != null) {
                                ifpItemsList = response.getIfpItemsList();
                            }
                            // Row 0 is a placeholder with id "-1", text "Select" and only two
                            // entries; each item row is id, name and status. The selection handler
                            // skips row 0, so it never reads the missing third entry.
                            final ArrayList<ArrayList<String>> itemsSpinnerList = new ArrayList<>();
                            ArrayList<String> list = new ArrayList<String>();
                            list.add("-1");
                            list.add("Select");
                            itemsSpinnerList.add(list);
                            if (ifpItemsList != null && ifpItemsList.size() > 0) {
                                for (int i = 0; i < ifpItemsList.size(); i++) {
                                    ArrayList<String> list1 = new ArrayList<>();
                                    list1.add(ifpItemsList.get(i).getItemID());
                                    list1.add(ifpItemsList.get(i).getItemName());
                                    list1.add(ifpItemsList.get(i).getItemStatus());
                                    itemsSpinnerList.add(list1);
                                }

                            } else if (ifpItemsList == null || ifpItemsList.size() <= 0) {
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                final Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface, "No data found", session.getAAPC_Flag());
                                ImageView yes = dialog.findViewById(R.id.yes);
                                ImageView no = dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent i = new Intent(IFPRaisedComplaintActivity.this, DashboardActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });
                            }
                            if (itemsSpinnerList.size() > 0) {
                                Spinner1Adapter customSpinner = new Spinner1Adapter(IFPRaisedComplaintActivity.this,
                                        itemsSpinnerList);
                                itemsSpinner.setAdapter(customSpinner);
                            }
                            itemsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Choosing a real item copies its id, name and status. Status
                                    // "Y" opens the form with supplier date and response hidden
                                    // until the radio says yes, "N" refuses the complaint and
                                    // hides everything, and any other status leaves visibility as
                                    // it was.
                                    if (i != 0) {
                                        itemID = itemsSpinnerList.get(i).get(0);
                                        itemName = itemsSpinnerList.get(i).get(1);
                                        statusFlag = itemsSpinnerList.get(i).get(2);
                                        if (statusFlag.equalsIgnoreCase("Y")) {
                                            issueCommentsLL.setVisibility(View.VISIBLE);
                                            issueDateLL.setVisibility(View.VISIBLE);
                                            issueFacedDateLL.setVisibility(View.VISIBLE);
                                            imageLL.setVisibility(View.VISIBLE);
                                            supplierContactedRgLL.setVisibility(View.VISIBLE);
                                            supplierContactedDateLl.setVisibility(View.GONE);
                                            responseFromSupplierLl.setVisibility(View.GONE);
                                            submitBtn.setVisibility(View.VISIBLE);
                                        } else if (statusFlag.equalsIgnoreCase("N")) {
                                            AlertUser("You cannot raise complaint as receipt details are pending for this item");
                                            issueCommentsLL.setVisibility(View.GONE);
                                            issueDateLL.setVisibility(View.GONE);
                                            issueFacedDateLL.setVisibility(View.GONE);
                                            imageLL.setVisibility(View.GONE);
                                            supplierContactedRgLL.setVisibility(View.GONE);
                                            supplierContactedDateLl.setVisibility(View.GONE);
                                            responseFromSupplierLl.setVisibility(View.GONE);
                                            submitBtn.setVisibility(View.GONE);

                                        }
                                        // Every real selection resets the form; clearCheck fires
                                        // the radio listener with nothing checked, which sets
                                        // contactedSupplierStr back to empty.
                                        contactedSupplierRG.clearCheck();
                                        issueCommentEt.getText().clear();
                                        supplierContactedDateTv.setText("");
                                        issueItemIV.setImageResource(R.drawable.camera_icon1);
                                        imageStr = "";
                                        imageAvailable = "no";
                                        isGalleryImage = "no";
                                        issueFacedDateTv.setText("");
                                        // The complaint date is today in dd-MM-yyyy form; it has
                                        // no picker or click listener, so it cannot be changed.
                                        Date thisDay = Calendar.getInstance().getTime();
                                        String createdDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(thisDay);
                                        issueDateTv.setText(createdDate);
                                    } else {
                                        // Choosing the placeholder clears the selected item and
                                        // hides the whole form, leaving the submit button
                                        // unreachable.
                                        itemID = "";
                                        itemName = "";
                                        statusFlag = "";
                                        issueCommentsLL.setVisibility(View.GONE);
                                        issueDateLL.setVisibility(View.GONE);
                                        issueFacedDateLL.setVisibility(View.GONE);
                                        imageLL.setVisibility(View.GONE);
                                        supplierContactedRgLL.setVisibility(View.GONE);
                                        supplierContactedDateLl.setVisibility(View.GONE);
                                        responseFromSupplierLl.setVisibility(View.GONE);
                                        submitBtn.setVisibility(View.GONE);
                                        contactedSupplierRG.clearCheck();
                                        issueCommentEt.getText().clear();
                                        supplierContactedDateTv.setText("");
                                        issueItemIV.setImageResource(R.drawable.camera_icon1);
                                        imageStr = "";
                                        issueDateTv.setText("");
                                        issueFacedDateTv.setText("");
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    // Clears the item and the form fields; section visibility is
                                    // left as it was.
                                    itemID = "";
                                    itemName = "";
                                    statusFlag = "";
                                    issueCommentEt.getText().clear();
                                    supplierContactedDateTv.setText("");
                                    issueDateTv.setText("");
                                    issueFacedDateTv.setText("");
                                    issueItemIV.setImageResource(R.drawable.camera_icon1);
                                    imageStr = "";

                                }
                            });


                        } else if (response.getResponse_Code() != null && response.getResponse_Code().equalsIgnoreCase("205")) {
                            if (!isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface,
                                    response.getResponse_Message(), session.getAAPC_Flag());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent i = new Intent(IFPRaisedComplaintActivity.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        } else {
                            if (!isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            if (response.getResponse_Message() != null) {
                                AlertUser(response.getResponse_Message());
                            } else if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + response.getResponse_Code() + "," + "Response message:" + response.getResponse_Message());
                            }


                        }
                    }
                }
            }
        });
        // Method references adapt the two callbacks to OnDateSetListener; each date view opens its
        // own picker on click.
        final DatePickerDialog.OnDateSetListener issueDateSet = this::onIssueDateSet;
        issueFacedDateTv.setOnClickListener(v -> showIssueDatePicker(issueDateSet, v));

        final DatePickerDialog.OnDateSetListener contactSupplierDateSet = this::onSupplierDateSet;
        supplierContactedDateTv.setOnClickListener(v -> showSupplierDatePicker(contactSupplierDateSet, v));
        // Tapping the image does not open the camera directly: it shows the waiting dialog and
        // starts the permission and location chain, which ends in handlePhotoButton once a fix is
        // accepted.
        issueItemIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Asyncdialog.setMessage("Please wait while capturing geo coordinates...");
                Asyncdialog.show();
                startLocationButtonClick();
            }
        });
        // clearCheck also calls this listener with nothing checked, which resets
        // contactedSupplierStr to empty; choosing No hides the supplier date and response sections
        // and clears the date.
        contactedSupplierRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (yesRadio.isChecked()) {
                    contactedSupplierStr = "Y";
                    yesRadio.setChecked(true);
                    noRadio.setChecked(false);
                    supplierContactedDateLl.setVisibility(View.VISIBLE);
                    responseFromSupplierLl.setVisibility(View.VISIBLE);
                } else if (noRadio.isChecked()) {
                    contactedSupplierStr = "N";
                    yesRadio.setChecked(false);
                    noRadio.setChecked(true);
                    supplierContactedDateLl.setVisibility(View.GONE);
                    responseFromSupplierLl.setVisibility(View.GONE);
                    supplierContactedDateTv.setText("");
                } else {
                    contactedSupplierStr = "";
                }
            }
        });
        // Submission takes two steps: validate must pass, then the user confirms before
        // hitSubmitService runs.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validate()) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    final Dialog dialog = new CustomAlert().showAlertDialog(IFPRaisedComplaintActivity.this, typeface,
                            "Do you want to submit?", session.getAAPC_Flag());
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            hitSubmitService();

                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Registered in onCreate because activity result launchers have to be registered before
        // the activity is started; imageOption is checked before galleryOption.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            if (imageOption) {
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    // A camera result needs a non-null Intent and the output file
                                    // on disk; the picture is decoded from the file, turned
                                    // upright from its EXIF orientation and scaled to 640 by 480.
                                    if (result.getData() != null && file1.exists()) {
                                        bitmapRot = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                        ExifInterface exifInterface = new ExifInterface(file1.getAbsolutePath());
                                        int orientation = exifInterface.getAttributeInt(
                                                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                        Bitmap rotatedBitmap = null;
                                        switch (orientation) {

                                            case ExifInterface.ORIENTATION_ROTATE_90:
                                                rotatedBitmap = rotateImage(bitmapRot, 90);
                                                break;

                                            case ExifInterface.ORIENTATION_ROTATE_180:
                                                rotatedBitmap = rotateImage(bitmapRot, 180);
                                                break;

                                            case ExifInterface.ORIENTATION_ROTATE_270:
                                                rotatedBitmap = rotateImage(bitmapRot, 270);
                                                break;

                                            case ExifInterface.ORIENTATION_NORMAL:
                                            default:
                                                // Normal and unknown orientations keep the decoded
                                                // bitmap as it is.
                                                rotatedBitmap = bitmapRot;
                                        }
                                        // scaleBitmap scales to 640 by 480, so width 640 exceeds
                                        // height 480 and the stamping branch below runs for camera
                                        // photos.
                                        Bitmap compressdBitmap = scaleBitmap(rotatedBitmap, 640, 480);
                                        Calendar calendar = Calendar.getInstance();
                                        // "yyy" still formats the full year, since
                                        // SimpleDateFormat shortens the year only for a pattern of
                                        // exactly two letters.
                                        SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyy",
                                                Locale.US);
                                        String time1 = sdformat.format(calendar.getTime());
                                        int width = compressdBitmap.getWidth();
                                        int height = compressdBitmap.getHeight();
                                        if (width > height) {
                                            Canvas canvas = new Canvas(compressdBitmap);
                                            canvas.drawBitmap(compressdBitmap, 0, 0, null);
                                            Paint paint;
                                            paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                            Typeface type = paint.getTypeface();
                                            int fontStyle = Typeface.NORMAL;
                                            paint.setTypeface(Typeface.create("Arial", fontStyle));
                                            paint.setARGB(255, 255, 255, 255);
                                            Paint.FontMetrics fm = new Paint.FontMetrics();
                                            float startX = 5;
                                            float startY = 35;
                                            canvas.drawRect(compressdBitmap.getWidth() - 900,
                                                    startY, 50 + 30 + paint.measureText(time1), startX, paint);
                                            paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                            paint.setARGB(255, 255, 0, 0);
                                            paint.setTextAlign(Paint.Align.LEFT);
                                            float height1 = 20;
                                            paint.setTextSize(height1);
                                            // On a 640 by 480 bitmap the date text starts at x =
                                            // 640 - 620 = 20 with its baseline at y = 480 - 450 =
                                            // 30, drawn in red at 20 px.
                                            canvas.drawText(time1, compressdBitmap.getWidth() - 620,
                                                    compressdBitmap.getHeight() - 450, paint);
                                            canvas.translate(compressdBitmap.getHeight() / 100.5f - 2, compressdBitmap.getHeight());
                                            canvas.rotate(-145, 100, 100);
                                            issueItemIV.setImageDrawable(new BitmapDrawable(getResources(), compressdBitmap));
                                            Bitmap bitmap = ((BitmapDrawable) new BitmapDrawable(getResources(), compressdBitmap)).getBitmap();
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            // The stamped bitmap is compressed as JPEG at quality
                                            // 70, Base64-encoded into imageStr and marked as a
                                            // camera image, which makes hitSubmitService send the
                                            // coordinates.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                                            byte[] byteArrayImage = baos.toByteArray();
                                            imageStr = encodeImage(byteArrayImage);
                                            if (imageStr != null) {
                                                imageAvailable = "yes";
                                                isGalleryImage = "no";
                                            }
                                        }
                                    }
                                }
                            } else if (galleryOption) {
                                // Gallery images are only scaled: no EXIF rotation and no date
                                // stamp, JPEG quality 100; isGalleryImage "yes" makes the submit
                                // send empty coordinates.
                                Intent data = result.getData();
                                if (data != null && result.getResultCode() == Activity.RESULT_OK) {


                                    Uri selectedImage = data.getData();
                                    bitmapRot = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                                    Bitmap compressdBitmap = scaleBitmap(bitmapRot, 640, 480);
                                    Bitmap bitmap = ((BitmapDrawable) new BitmapDrawable(getResources(), compressdBitmap)).getBitmap();
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] byteArrayImage = baos.toByteArray();
                                    imageStr = encodeImage(byteArrayImage);
                                    issueItemIV.setImageDrawable(new BitmapDrawable(getResources(), compressdBitmap));
                                    isGalleryImage = "yes";
                                }
                            }
                        } catch (Exception e) {
                            // Any failure in either branch, such as an unreadable file or Uri, is
                            // shown in a dialog with the exception's message.
                            e.printStackTrace();
                            new AlertDialog.Builder(IFPRaisedComplaintActivity.this)// context
                                    .setCancelable(false)
                                    .setMessage(e.getMessage())
                                    .setNegativeButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                }

                                            }).show();
                        }
                    }
                });
    }

    /**
     * Checked on every resume: when DeveloperOptionsChecker returns false, a non-cancellable
     * dialog appears whose OK calls finishAffinity, closing this activity and those below it with
     * the same affinity; otherwise a dialog left showing from an earlier resume is dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.developerOptionsState(IFPRaisedComplaintActivity.this)) {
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
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }

    }

    /**
     * Location updates start only once fine location is granted. Any denial closes the waiting
     * dialog, and a permanent denial also opens the app's settings page.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The flag is set before the settings check so it records that updates
                        // were asked for even while the check is pending.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Denial ends the wait for coordinates, so the waiting dialog is closed
                        // before anything else.
                        if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
                            Asyncdialog.dismiss();
                        }
                        if (response.isPermanentlyDenied()) {
                            openSettings();
                        }
                    }

                    // Continuing without a rationale lets the system permission prompt appear
                    // again.
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Clears the flag and removes the location updates; called once a fix has been accepted.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }


    /**
     * Stops the animation loop, whose end listener would otherwise restart it, and unsubscribes
     * the location callback so no fix reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * True only when fine location is granted.
     */
    private boolean checkPermissions() {
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Base64.DEFAULT inserts a line break every 76 output characters; decodeImage accepts this
     * format back.
     */
    public String encodeImage(byte[] data) {
        return android.util.Base64.encodeToString(data, Base64.DEFAULT);
    }

}
