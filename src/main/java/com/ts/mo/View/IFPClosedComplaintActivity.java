/*
 * Lists a school's equipment complaints and lets the user close an open one with comments,
 * technician details, a closing date and a photo. On create it fetches the list through
 * IFPClosingComplaintViewModel, and the observed response fills a RecyclerView whose adapter reads
 * the shared complaintItemsArrayList field. Tapping an item's close button opens a bottom sheet
 * whose views, item ID, ticket number and faced date are stored in activity fields. Tapping the
 * sheet's photo first waits for a location fix within the session's permissible accuracy, then
 * offers camera or gallery through one shared result launcher. Submit runs validate, a
 * confirmation dialog and hitSubmitService, and the observed answer leads to the dashboard, the
 * login screen or an error alert.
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
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.Model.ComplaintItemsList;
import com.ts.mo.Model.GetComplaintDataRequest;
import com.ts.mo.Model.GetComplaintDataResponse;
import com.ts.mo.Model.SubmitCloseComplaintRequest;
import com.ts.mo.Model.SubmitCloseComplaintResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.IFPClosingComplaintViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import security.DeveloperOptionsChecker;
import app.files.FileNames;

public class IFPClosedComplaintActivity extends AppCompatActivity {

    public AlertDialog alertDialog;
    /**
     * Created once in onCreate and reused by onResume to show or dismiss the developer-options
     * warning, so at most one such warning is on screen.
     */
    public AlertDialog alert;
    private ConnectivityManager connectivity;
    /**
     * Progress dialog for the geo-coordinate wait. It is dismissed when a fix is accepted, when
     * permission is denied, or when the location-settings prompt is refused, while progressDialog
     * covers the two network calls.
     */
    ProgressDialog Asyncdialog;
    UserSession session;

    Calendar cal;
    SimpleDateFormat dateFormatter;

    ImageView closingItemIV;
    /**
     * Temporary file passed to CameraActivity as its "file" extra. The result callback decodes the
     * shot from this same path, so it must be the file created by the latest handlePhotoButton
     * call.
     */
    public File file1;
    private Bitmap bitmapRot;
    private Bitmap bp;
    public Uri outputFileUri;
    public String imageFileName;

    private ProgressDialog progressDialog;

    public EditText closingCommentsET;
    EditText nameOfTechnicianET;
    EditText mobileNumberOfTechnicianET;
    /**
     * Items from the last successful fetch. The adapter binds every row from this field directly,
     * so replacing it changes what all later bindings show.
     */
    ArrayList<ComplaintItemsList> complaintItemsArrayList = new ArrayList<>();
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private ImageView info_iv,detailsIcon;
    /**
     * Set to "yes" only after a camera shot is encoded. It is reset to "no" when a close sheet
     * opens, and a later gallery pick leaves it "yes". validate accepts the sheet when either flag
     * is "yes".
     */
    private String imageAvailable = "no";
    /**
     * Becomes "yes" after a gallery pick and goes back to "no" when a sheet opens or a camera shot
     * is encoded. While it is "yes", hitSubmitService sends empty latitude, longitude and
     * accuracy.
     */
    private String isGalleryImage = "no";
    Button closedSubmitBtn;
    /**
     * itemID, ticketNumber and issueFacedDate describe the item whose close sheet was opened last,
     * and they are only overwritten with non-empty values.
     */
    String itemID = "";
    private String itemName = "";
    String ticketNumber = "";
    private String issueRaisedDate = "";
    String issueFacedDate = "";
    private String openingComments = "";
    private String closingComments = "";
    /**
     * Base64 text of the JPEG chosen in the open sheet. It is cleared when a sheet opens and sent
     * as the closing image.
     */
    private String closingItemImageStr = "";
    /**
     * Text forms of the last fix accepted by updateLocationUI, sent with camera photos.
     */
    private String latitude = "";
    private String longitude = "";
    private String accuracy = "";
    private String itemStatus = "";
    private String isSupplierContacted = "";
    private String supplierContactedDate = "";
    /**
     * One row per fetched item with ten strings in this order: item ID, name, ticket number,
     * raised date, faced date, opening comments, closing comments, supplier-contacted flag,
     * supplier-contacted date and status. Each successful fetch appends rows.
     */
    private ArrayList<ArrayList<String>> itemsList = new ArrayList<>();
    private RecyclerView ccItemsRV;
    TextView issueClosingDateTv;
    /**
     * galleryOption and imageOption are set just before the gallery picker or camera is launched.
     * They decide which branch of the shared result callback reads the returned intent.
     */
    public boolean galleryOption = false;
    public boolean imageOption = false;
    private int MAX_IMAGE_SIZE = 20000;
    ImageView cancel_iv;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    public String mLastUpdateTime;
    /**
     * Fixes are requested every 10,000 ms, and the fastest interval is half of that, 5,000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private Boolean mRequestingLocationUpdates = false;
    /**
     * Request code passed to startResolutionForResult. onActivityResult matches it to resume
     * location updates after the settings prompt.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private TextView school_id_tv, school_txt_tv;
    private String schoolId = "";
    private String schoolName = "";
    private String mandalName = "", districtName = "";
    private TextView district_name_tv, mandal_name_tv;
    private ImageView cancel_icon_iv;
    /**
     * The one launcher used for the camera, the gallery picker and the storage-settings screen. It
     * is registered in onCreate.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Highest adapter position animated so far. Rows at or below it are bound without the
     * slide-in, for example when scrolling back up.
     */
    private int lastPosition = -1;
    private IFPClosingComplaintViewModel ifpClosingComplaintViewModel;
    private IFPClosingComplaintAdapter ifpClosingComplaintAdapter;
    private AnimatorSet detailsAnimatorSet;

    /**
     * Cycles the header labels for user ID, role, school ID and school name. Holders running 100 →
     * 0 pixels slide a label up into place, and holders running 0 → -100 slide it further up out
     * of view. Each animator lasts one second, and the exit ones wait a further second when played
     * in sequence. The set is kept in detailsAnimatorSet so onDestroy can stop it.
     */
    private void beginDetailsAnimation() {
        // The icon's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        // These delayed actions are timed from this call and run once, while the animator set
        // below loops. The role label becomes visible after 3.2 s, and the school ID and school
        // name labels are set to GONE after 6.4 s and 9.6 s.
        AnimationHelper.startAnimation(animationDrawable).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.GONE);
            }
        }, 6400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.GONE);
            }
        }, 9600);
        PropertyValuesHolder hide = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, -0);
        PropertyValuesHolder show = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        PropertyValuesHolder show2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, -0);
        PropertyValuesHolder hide2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        PropertyValuesHolder show3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, -0);
        PropertyValuesHolder hide3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        PropertyValuesHolder show4 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, -0);
        PropertyValuesHolder hide4 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(first_detail, hide);
        objectAnimator1.setDuration(1000);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(first_detail, show);
        objectAnimator2.setDuration(1000);
        objectAnimator2.setStartDelay(1000);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofPropertyValuesHolder(second_detail, show2);
        objectAnimator3.setDuration(1000);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofPropertyValuesHolder(second_detail, hide2);
        objectAnimator4.setDuration(1000);
        objectAnimator4.setStartDelay(1000);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofPropertyValuesHolder(third_detail, show3);
        objectAnimator5.setDuration(1000);
        ObjectAnimator objectAnimator6 = ObjectAnimator.ofPropertyValuesHolder(third_detail, hide3);
        objectAnimator6.setDuration(1000);
        objectAnimator6.setStartDelay(1000);
        ObjectAnimator objectAnimator7 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, show4);
        objectAnimator7.setDuration(1000);
        ObjectAnimator objectAnimator8 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, hide4);
        ArrayList<Animator> animatorArrayList11 = UiHelpers.setupAnimatorTiming(objectAnimator8, 1000, 1000);
        AnimationHelper.addAll(animatorArrayList11, objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4);

        // The sequence played is the list assembled by the helper calls above. playSequentially
        // starts each animator only after the previous one ends.
        AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorArrayList11, objectAnimator5, objectAnimator6, objectAnimator7, objectAnimator8);
        mAnimationSet.playSequentially(animatorArrayList11);
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from the end callback keeps the set looping until onDestroy removes
                // this listener and cancels it.
                mAnimationSet.start();
            }
        });
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Requests the complaint list for schoolId. progressDialog stays up until the
     * ifpComplaintDataResponseLD observer in onCreate handles the answer. Without a network, an
     * alert offers only its no button, which returns to IFPDetailsActivity. CLEAR_TOP there closes
     * any activities stacked above an existing instance of it in the task.
     */
    private void getComplaintData() {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                GetComplaintDataRequest getComplaintDataRequest = new GetComplaintDataRequest();
                getComplaintDataRequest.setUserName(session.getUserName());
                getComplaintDataRequest.setVersion(session.getVersion());
                getComplaintDataRequest.setModule("GET COMPLAINT DATA");
                getComplaintDataRequest.setSch_Phase(session.getSchPhase());
                getComplaintDataRequest.setSessionId(session.getSessionId());
                // schoolId comes from the intent extras read in initViews, so initViews has to run
                // before this call.
                getComplaintDataRequest.setSchoolId(schoolId);
                new Gson().toJson(getComplaintDataRequest);
                ifpClosingComplaintViewModel.getComplaintData(getComplaintDataRequest);
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(IFPClosedComplaintActivity.this, tf, "No internet connection...Please turn on the internet", session.getAAPC_Flag());

                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(IFPClosedComplaintActivity.this, IFPDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });

            }
        } catch (Exception ex) {
            // An exception while building or sending the request dismisses the spinner, unless the
            // activity is finishing, and shows the generic retry message.
            if (!isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }

    }

    /**
     * Returns free space on primary external storage in whole megabytes, truncated. For example,
     * 2,560 available blocks of 4,096 bytes give 10,485,760 bytes, which is 10 MB. It returns 0
     * when there is no storage path.
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        long availableSpace = 0L;
        if ((Environment.getExternalStorageDirectory() != null)
                && (Environment.getExternalStorageDirectory().getPath() != null)) {
            StatFs stat = new StatFs(
                    Environment.getExternalStorageDirectory().getPath());
            long getBlockSize;
            // The long-returning StatFs getters exist from API 18, and older devices fall back to
            // the int versions.
            if (Build.VERSION.SDK_INT >= 18) {
                getBlockSize = stat.getBlockSizeLong();
            } else {
                getBlockSize = stat.getBlockSize();
            }
            long getAvailableBlocks;
            if (Build.VERSION.SDK_INT >= 18) {
                getAvailableBlocks = stat.getAvailableBlocksLong();
            } else {
                getAvailableBlocks = stat.getAvailableBlocks();
            }
            // Multiplying as longs keeps large volumes from overflowing before the division by
            // 1,048,576.
            availableSpace = getAvailableBlocks * getBlockSize;
            availableSpace = availableSpace / (1024 * 1024);
        }
        return availableSpace;
    }

    /**
     * Prepares the file for a camera shot and asks whether to capture a photo or pick one from the
     * gallery. It runs only after updateLocationUI has stored an accepted fix, so a camera photo
     * has coordinates ready for submission.
     */
    private void handlePhotoButton() {
        imageFileName = "";
        // The time of day goes into the file name, so 14:05:09 becomes 140509. createTempFile adds
        // its own random part, so two shots in the same second still get distinct files.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");
        String strDate = simpleDateFormat.format(new Date());
        imageFileName = FileNames.buildFileName("JPEG_", strDate, "_picture.jpg");

        // External storage must be mounted. Otherwise the same low-space message appears, and its
        // OK button only closes it.
        if (Boolean.valueOf(android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED))) {

            // Five megabytes or less of free space blocks the capture. The dialog's OK opens the
            // storage settings screen through the shared launcher.
            if (5 >= getFreeSpace()) {
                new AlertDialog.Builder(this).setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS);
                                activityResultLauncher.launch(intent);
                            }
                        }).show();

            } else {

                // Files under getExternalFilesDir belong to this app and need no storage
                // permission to write.
                File storageDir = getExternalFilesDir(
                        Environment.DIRECTORY_DCIM);
                try {
                    // createTempFile appends the suffix exactly as given, with no dot added, after
                    // its random part.
                    file1 = File.createTempFile(
                            imageFileName,
                            "jpg",
                            storageDir
                    );
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // If the temp file is missing it is created empty, so the camera screen has a
                // target path.
                if (!file1.exists())
                    try {
                        file1.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                new AlertDialog.Builder(this).setCancelable(true)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // CameraActivity receives the File object and a "back" facing
                                // hint. imageOption is set before the launch so the result
                                // callback takes the camera branch.
                                Intent photoCaptureIntent = new Intent(IFPClosedComplaintActivity.this, CameraActivity.class);
                                photoCaptureIntent.putExtra("file", file1);
                                photoCaptureIntent.putExtra("CameraFacing", "back");
                                imageOption = true;
                                galleryOption = false;
                                activityResultLauncher.launch(photoCaptureIntent);
                            }
                        }).setNegativeButton("Choose from gallery", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for any image that can be
                        // opened as a stream. The callback reads it back through the content
                        // resolver.
                        Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
                        pickPhoto.addCategory(Intent.CATEGORY_OPENABLE);
                        pickPhoto.setType("image/*");
                        galleryOption = true;
                        imageOption = false;
                        activityResultLauncher.launch(pickPhoto);

                    }
                }).show();
            }
        } else {
            new AlertDialog.Builder(this).setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

    /**
     * Sends the close request for the item chosen in the open sheet. The text fields read here
     * belong to the most recently opened bottom sheet. The outcome arrives through the
     * submitClosedComplaintLD observer, which dismisses progressDialog.
     */
    final void hitSubmitService() {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                SubmitCloseComplaintRequest submitCloseComplaintRequest = new SubmitCloseComplaintRequest();
                submitCloseComplaintRequest.setUserName(session.getUserName());
                submitCloseComplaintRequest.setVersion(session.getVersion());
                submitCloseComplaintRequest.setSchPhase(session.getSchPhase());
                submitCloseComplaintRequest.setModule("CLOSE COMPLAINT");
                submitCloseComplaintRequest.setItemId(itemID);
                submitCloseComplaintRequest.setSessionId(session.getSessionId());
                submitCloseComplaintRequest.setTicketNumber(ticketNumber);
                submitCloseComplaintRequest.setClosingComplaintImage(closingItemImageStr);
                // Camera photos carry the location captured just before the shot, while gallery
                // images go out with empty latitude, longitude and accuracy.
                if (isGalleryImage.equalsIgnoreCase("no")) {
                    submitCloseComplaintRequest.setLatitude(latitude);
                    submitCloseComplaintRequest.setLongitude(longitude);
                    submitCloseComplaintRequest.setAccuracy(accuracy);
                } else if(isGalleryImage.equalsIgnoreCase("yes")){
                    submitCloseComplaintRequest.setLatitude("");
                    submitCloseComplaintRequest.setLongitude("");
                    submitCloseComplaintRequest.setAccuracy("");
                }
                submitCloseComplaintRequest.setClosingComments(closingCommentsET.getText().toString().trim());
                // The closing date is sent as dd-MM-yyyy text, as written by the sheet or the date
                // picker.
                submitCloseComplaintRequest.setIssueClosedDate(issueClosingDateTv.getText().toString().trim());
                submitCloseComplaintRequest.setNameOfTechnician(nameOfTechnicianET.getText().toString().trim());
                submitCloseComplaintRequest.setMobileNumberOfTechnician(mobileNumberOfTechnicianET.getText().toString().trim());
                submitCloseComplaintRequest.setSchoolId(schoolId);

                new Gson().toJson(submitCloseComplaintRequest);
                ifpClosingComplaintViewModel.submitClosedComplaint(submitCloseComplaintRequest);
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(IFPClosedComplaintActivity.this, tf, "No internet connection...Please turn on the internet", session.getAAPC_Flag());

                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        } catch (Exception ex) {
            if (!isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }

    }

    /**
     * Builds the location machinery once. It sets up a callback that stores each fix and passes it
     * to updateLocationUI, a request for fixes every 10 s and at most every 5 s, and a settings
     * request used to check that the device can supply them. Nothing is requested until
     * startLocationUpdates runs.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };
        mRequestingLocationUpdates = false;
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // 100 is the value of LocationRequest.PRIORITY_HIGH_ACCURACY.
        mLocationRequest.setPriority(100);

        ArrayList<LocationRequest> requests = new ArrayList<>();

        if (mLocationRequest != null) {
            requests.add(mLocationRequest);
        }

        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
    }

    /**
     * Binds the header views and creates both progress dialogs. It fills the header labels from
     * the session, then starts the header animation and the location setup. Last, it reads the
     * school's ID, name, district and mandal from the launching intent.
     */
    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        ccItemsRV = (RecyclerView) findViewById(R.id.items_list);
        school_id_tv = (TextView) findViewById(R.id.school_id_tv);
        school_txt_tv = (TextView) findViewById(R.id.school_txt_tv);
        info_iv = (ImageView) findViewById(R.id.info_iv);
        // Neither progress dialog can be cancelled by back or by an outside touch, so code must
        // dismiss each one when its wait ends.
        progressDialog = new ProgressDialog(IFPClosedComplaintActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        Asyncdialog = new ProgressDialog(IFPClosedComplaintActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(IFPClosedComplaintActivity.this).create();
        AnimationHelper.setUserIdText(session, AnimationHelper.newBuilder("User ID : "), first_detail);

        // The role label is filled only when the session holds a role.
        if (session.getRole() != null) {
            AnimationHelper.setRoleText(session, AnimationHelper.newBuilder("Role : "), second_detail);
        }

        // The school ID and school name labels start hidden.
        third_detail.setVisibility(View.GONE);
        fourth_detail.setVisibility(View.GONE);

        UiHelpers.setSchoolIdText(session, AnimationHelper.newBuilder("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.setSchoolNameText(session, AnimationHelper.newBuilder("School Name : "), fourth_detail);
        }

        beginDetailsAnimation();
        init();
        // Extras missing from the intent leave these fields null, and the null schoolId is then
        // what getComplaintData sends.
        if (getIntent() != null) {
            schoolId = getIntent().getStringExtra("SchoolID");
            schoolName = getIntent().getStringExtra("SchoolName");
            districtName = getIntent().getStringExtra("DistrictName");
            mandalName = getIntent().getStringExtra("MandalName");
        }
        school_txt_tv.setText(schoolName);
        school_id_tv.setText(schoolId);

    }

    /**
     * Order matters here. The session must exist before initViews reads it, and initViews creates
     * progressDialog and reads schoolId before getComplaintData uses them. The result launcher is
     * registered during onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifpclosed_complaint);
        session = new UserSession(IFPClosedComplaintActivity.this);
        // ViewModelProviders returns the same view model instance for this activity across
        // configuration changes.
        ifpClosingComplaintViewModel = ViewModelProviders.of(IFPClosedComplaintActivity.this).get(IFPClosingComplaintViewModel.class);
        alert = new AlertDialog.Builder(this).create();
        initViews();
        getComplaintData();
        info_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIFPAlertDialog();

            }
        });
        // Handles the close-complaint answer. Code 200 shows the server message with only a yes
        // button, which goes to DashboardActivity. Code 205 shows it with only a no button, which
        // goes to LoginActivity. Any other code shows the message, or else the status, or else
        // both raw fields. A null result is ignored and leaves the spinner up.
        ifpClosingComplaintViewModel.submitClosedComplaintLD().observe(this, new Observer() {
            @Override
            public void onChanged(Object result) {
                if (result != null) {
                    final SubmitCloseComplaintResponse postSaveRegResponse = (SubmitCloseComplaintResponse) result;
                    if (postSaveRegResponse.getResponseCode() != null && postSaveRegResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(IFPClosedComplaintActivity.this, tf, postSaveRegResponse.getResponseMessage(), session.getAAPC_Flag());

                        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                        noButton.setVisibility(View.GONE);
                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPClosedComplaintActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (postSaveRegResponse.getResponseCode() != null && postSaveRegResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(IFPClosedComplaintActivity.this, tf, postSaveRegResponse.getResponseMessage(), session.getAAPC_Flag());

                        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                        yesButton.setVisibility(View.GONE);
                        noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPClosedComplaintActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });

                    } else {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        if (postSaveRegResponse.getResponseMessage() != null) {
                            AlertUser(postSaveRegResponse.getResponseMessage());
                        } else {
                            if (postSaveRegResponse.getStatus() != null) {
                                AlertUser(postSaveRegResponse.getStatus());

                            } else {
                                // The last fallback names the raw response code and message so the
                                // user sees what came back.
                                AlertUser(AnimationHelper.newBuilder("Unable to receive proper response from server. Response Code:").append(postSaveRegResponse.getResponseCode()).append(",Response message:").append(postSaveRegResponse.getResponseMessage()).toString());
                            }
                        }
                    }
                }
            }
        });

        // Handles the complaint list. On code 200 each item is copied into itemsList, and a new
        // adapter is attached if any rows exist. An empty or missing list shows "No data found"
        // with a way back to IFPDetailsActivity. Code 205 leads to the login screen, and other
        // codes show the server's message or status.
        ifpClosingComplaintViewModel.ifpComplaintDataResponseLD().observe(this, new Observer() {
            @Override
            public void onChanged(Object result) {
                if (result != null) {
                    final GetComplaintDataResponse getComplaintDataResponse = (GetComplaintDataResponse) result;
                    if (getComplaintDataResponse.getResponse_Code() != null && getComplaintDataResponse.getResponse_Code().equalsIgnoreCase("200")) {
                        complaintItemsArrayList = getComplaintDataResponse.getComplaintItemsList();
                        if (complaintItemsArrayList != null && complaintItemsArrayList.size() > 0) {
                            // For example, two returned items add two rows, each a ten-string list
                            // in the order of the calls below.
                            for (int i = 0; i < complaintItemsArrayList.size(); i++) {
                                ArrayList<String> itemsData = new ArrayList<>();
                                itemsData.add(complaintItemsArrayList.get(i).getItemId());
                                itemsData.add(complaintItemsArrayList.get(i).getItemName());
                                itemsData.add(complaintItemsArrayList.get(i).getTicketNumber());
                                itemsData.add(complaintItemsArrayList.get(i).getIssueRaiseDate());
                                itemsData.add(complaintItemsArrayList.get(i).getIssueFacedDate());
                                itemsData.add(complaintItemsArrayList.get(i).getOpeningComments());
                                itemsData.add(complaintItemsArrayList.get(i).getClosingComments());
                                itemsData.add(complaintItemsArrayList.get(i).getIsContactedSupplier());
                                itemsData.add(complaintItemsArrayList.get(i).getSupplierContactedDate());
                                itemsData.add(complaintItemsArrayList.get(i).getStatus());
                                itemsList.add(itemsData);
                            }
                        } else if (complaintItemsArrayList == null || complaintItemsArrayList.size() == 0) {

                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            final Dialog dialog = alert.showAlertDialog(IFPClosedComplaintActivity.this, tf, "No data found", session.getAAPC_Flag());

                            ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(IFPClosedComplaintActivity.this, IFPDetailsActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });

                        }
                        // A fresh adapter is attached per response. It takes its rows from
                        // complaintItemsArrayList, which was just replaced above.
                        if (itemsList != null && itemsList.size() > 0) {
                            ifpClosingComplaintAdapter = new IFPClosingComplaintAdapter(IFPClosedComplaintActivity.this, itemsList);
                            // Orientation 1 is the vertical orientation, and the list is not
                            // reversed.
                            ccItemsRV.setLayoutManager(new LinearLayoutManager(IFPClosedComplaintActivity.this, 1, false));
                            ccItemsRV.setAdapter(ifpClosingComplaintAdapter);
                        }
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } else if (getComplaintDataResponse.getResponse_Code() != null && getComplaintDataResponse.getResponse_Code().equalsIgnoreCase("205")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(IFPClosedComplaintActivity.this, tf, getComplaintDataResponse.getResponse_Message(), session.getAAPC_Flag());

                        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                        yesButton.setVisibility(View.GONE);
                        noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPClosedComplaintActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });

                    } else {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        if (getComplaintDataResponse.getResponse_Message() != null) {
                            AlertUser(getComplaintDataResponse.getResponse_Message());
                        } else {
                            if (getComplaintDataResponse.getStatus() != null) {
                                AlertUser(getComplaintDataResponse.getStatus());

                            } else {
                                AlertUser(AnimationHelper.newBuilder("Unable to receive proper response from server. Response Code:").append(getComplaintDataResponse.getResponse_Code()).append(",Response message:").append(getComplaintDataResponse.getResponse_Message()).toString());
                            }
                        }
                    }
                }
            }
        });

        // One callback serves the camera, the gallery and the settings launch. imageOption and
        // galleryOption, set just before each launch, decide how the returned result is read.
        activityResultLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            if (imageOption) {
                                // Only an OK result with non-null getData() is used. Anything
                                // else leaves the previous photo and flags unchanged.
                                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                                    // The camera writes into file1. Its EXIF orientation tag says
                                    // how far the stored pixels must turn to look upright, so
                                    // ORIENTATION_ROTATE_90 turns a 4000×3000 shot into 3000×4000.
                                    if (file1.exists()) {
                                        bitmapRot = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                        ExifInterface exif = new ExifInterface(file1.getAbsolutePath());
                                        int orientation = exif.getAttributeInt(
                                                ExifInterface.TAG_ORIENTATION,
                                                ExifInterface.ORIENTATION_UNDEFINED);

                                        Bitmap rotate = null;
                                        switch (orientation) {

                                            case ExifInterface.ORIENTATION_ROTATE_90:
                                                rotate = rotateImage(bitmapRot, 90);
                                                break;

                                            case ExifInterface.ORIENTATION_ROTATE_180:
                                                rotate = rotateImage(bitmapRot, 180);
                                                break;

                                            case ExifInterface.ORIENTATION_ROTATE_270:
                                                rotate = rotateImage(bitmapRot, 270);
                                                break;
                                            default:
                                                rotate = bitmapRot;
                                                break;
                                        }
                                        // Each side is scaled on its own to 640×480, so a portrait
                                        // shot is squeezed rather than padded, as scaleBitmap
                                        // shows.
                                        Bitmap bitmap = scaleBitmap(rotate, 640, 480);

                                        Calendar c = Calendar.getInstance();
                                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy", Locale.US);
                                        String formattedDate = df.format(c.getTime());
                                        // The scaled bitmap is 640 wide and 480 high, so this
                                        // branch runs, and the date stamp and encoding below
                                        // happen.
                                        if (bitmap.getWidth() > bitmap.getHeight()) {
                                            Canvas canvas = new Canvas(bitmap);
                                            canvas.drawBitmap(bitmap, 0f, 0f, null);
                                            Paint myPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                            myPaint.getTypeface();
                                            myPaint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                            myPaint.setARGB(255, 255, 255, 255);
                                            Paint.FontMetrics text = new Paint.FontMetrics();
                                            canvas.drawRect(bitmap.getWidth() - 900, 35, (myPaint.measureText(formattedDate) + 80), 5, myPaint);

                                            Paint paintText = new Paint(Paint.FILTER_BITMAP_FLAG);
                                            paintText.setARGB(255, 255, 0, 0);
                                            paintText.setTextAlign(Paint.Align.LEFT);
                                            paintText.setTextSize(20);
                                            // For a 640×480 bitmap the date is drawn at x = 640 −
                                            // 620 = 20 with its baseline at y = 480 − 450 = 30. It
                                            // appears as red 20-pixel text near the top-left
                                            // corner.
                                            canvas.drawText(formattedDate, bitmap.getWidth() - 620, bitmap.getHeight() - 450, paintText);
                                            canvas.translate((bitmap.getHeight() / (float) 100.5) - 2, bitmap.getHeight());
                                            canvas.rotate((float) -145, 100, 100);
                                            closingItemIV.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                                            BitmapDrawable drawable = (BitmapDrawable) new BitmapDrawable(getResources(), bitmap);
                                            Bitmap bitmap2 = drawable.getBitmap();

                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            // Quality 70 yields a smaller JPEG, and so shorter
                                            // Base64 text, than the gallery branch's quality 100.
                                            bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                                            byte[] imageBytes = baos.toByteArray();
                                            closingItemImageStr = encodeImage(imageBytes);
                                            // A successful encode marks the sheet as having a
                                            // camera photo. It also clears any earlier gallery
                                            // choice, so the captured coordinates are sent.
                                            if (closingItemImageStr != null) {
                                                imageAvailable = "yes";
                                                isGalleryImage = "no";
                                            }
                                        }
                                    }
                                }
                            } else if (galleryOption) {
                                // Gallery images are scaled the same way, but they get no date
                                // stamp and no EXIF rotation.
                                if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                                    Uri selectedImageUri = result.getData().getData();
                                    bitmapRot = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                                    Bitmap bitmap = scaleBitmap(bitmapRot, 640, 480);
                                    BitmapDrawable drawable = (BitmapDrawable) new BitmapDrawable(getResources(), bitmap);
                                    Bitmap bitmap2 = drawable.getBitmap();
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] imageBytes = baos.toByteArray();

                                    closingItemImageStr = encodeImage(imageBytes);
                                    closingItemIV.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                                    // Marks the image as a gallery pick, so hitSubmitService
                                    // blanks the coordinates.
                                    isGalleryImage = "yes";
                                }
                            }
                        } catch (Exception e) {
                            // A failure in decoding, EXIF reading or encoding shows the
                            // exception's message in a dialog that only its OK button closes.
                            e.printStackTrace();
                            AlertDialog.Builder builder = new AlertDialog.Builder(IFPClosedComplaintActivity.this);
                            builder.setCancelable(false)
                                    .setMessage(e.getMessage())
                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });

    }

    /**
     * On every resume it checks whether developer options are enabled. If they are, the shared
     * alert blocks the screen, and its OK calls finishAffinity, which closes this activity and
     * those below it with the same affinity. Returning with the options disabled dismisses an
     * alert that is still showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(IFPClosedComplaintActivity.this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();

        } else if (alert.isShowing()) {
            alert.dismiss();
        }
    }

    /**
     * The header animator set is stopped before super.onDestroy, while the views it targets still
     * belong to this activity.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }

    /**
     * Receives the answer to the location-settings prompt raised by startResolutionForResult,
     * which does not go through activityResultLauncher. Accepting restarts the settings check and
     * the updates. Refusing only dismisses the geo-capture dialog, so the photo flow stops there.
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
     * Returns true when the active network is connected or still connecting. It does not test
     * whether the server can be reached.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Shows the message in the custom dialog with only the no button, which just dismisses it.
     * Validation errors and server failures both use it.
     */
    public void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(IFPClosedComplaintActivity.this, tf,
                message, session.getAAPC_Flag());

        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public Bitmap decodeImage(String data) {
        byte[] decode = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * Base64.DEFAULT wraps its output with a newline every 76 characters, so the image text sent
     * to the server contains line breaks.
     */
    public String encodeImage(byte[] bitmapBytes) {
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /**
     * Returns a new filtered bitmap turned clockwise by the given degrees. createBitmap fits the
     * result to the rotated bounds, so 90 or 270 swaps the sides, and 4000×3000 becomes 3000×4000.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return bmp;
    }

    /**
     * Scales width and height separately to exactly wantedWidth by wantedHeight, without keeping
     * proportions. A 4000×3000 input uses 0.16 on both axes. A 3000×4000 portrait uses about
     * 0.2133 across and 0.12 down, so it is squashed into 640×480.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix m = new Matrix();
        m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
    }

    /**
     * Shows the district and mandal names taken from the intent in a slide-in dialog. A touch
     * outside does not close it, but its cancel icon does.
     */
    public Dialog showIFPAlertDialog() {
        final Dialog dialog = new Dialog(IFPClosedComplaintActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.ifp_info_custom_alert);
        district_name_tv = (TextView) dialog.findViewById(R.id.district_name_tv);
        mandal_name_tv = (TextView) dialog.findViewById(R.id.mandal_name_tv);
        cancel_icon_iv = (ImageView) dialog.findViewById(R.id.cancel_icon_iv);
        mandal_name_tv.setText(mandalName);
        district_name_tv.setText(districtName);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        cancel_icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    /**
     * Binds one card per complaint from the activity's complaintItemsArrayList, so that field must
     * be filled before the adapter is attached. Open and reopened items show a close button, which
     * opens the bottom sheet that drives the rest of the close flow.
     */
    public class IFPClosingComplaintAdapter extends RecyclerView.Adapter<IFPClosingComplaintAdapter.ItemsViewHolder> {
        private Context context;

        public IFPClosingComplaintAdapter(Context context, ArrayList<ArrayList<String>> itemsData) {
            this.context = context;
        }

        @Override
        public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.closed_ifp_item, parent, false);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rv_slide_left);
            animation.setDuration(500);
            v.startAnimation(animation);
            return new ItemsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemsViewHolder holder, final int position) {
            setAnimation(holder.itemCv, position);
            if (complaintItemsArrayList != null && complaintItemsArrayList.size() > 0) {

                holder.itemNameTv.setText(complaintItemsArrayList.get(position).getItemName());
                holder.complaintNumberTV.setText(complaintItemsArrayList.get(position).getTicketNumber());
                holder.hmMobileNumberTv.setText(complaintItemsArrayList.get(position).getHmMobileNumber());
                holder.issueRaisedDateTv.setText(AnimationHelper.newBuilder("Raised on ").append(complaintItemsArrayList.get(position).getIssueRaiseDate()).toString());
                holder.issueFacedDateTv.setText(AnimationHelper.newBuilder("Faced on ").append(complaintItemsArrayList.get(position).getIssueFacedDate()).toString());
                holder.openingCommentsTv.setText(complaintItemsArrayList.get(position).getOpeningComments());
            }
            // Closed and FinalClose show a green tick and hide the close button. Open and ReOpen
            // show blue and offer the close button.
            if (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Closed") || complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("FinalClose")) {
                holder.statusIcon_IV.setBackgroundResource(R.drawable.circular_shadow_border_green);
                holder.statusIcon_IV.setImageResource(R.drawable.baseline_check_circle_24);
                holder.status_txt_TV.setText(complaintItemsArrayList.get(position).getStatus());
                holder.status_txt_TV.setTextColor(context.getResources().getColor(R.color.green));
                holder.closeBtnLL.setVisibility(View.GONE);
                holder.itemRL.setBackgroundColor(context.getResources().getColor(R.color.light_green));
            } else if (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Open") || complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("ReOpen")) {
                holder.statusIcon_IV.setBackgroundResource(R.drawable.circular_light_blue_bg);
                holder.statusIcon_IV.setImageResource(R.drawable.circular_blue_bg);
                holder.status_txt_TV.setText(complaintItemsArrayList.get(position).getStatus());
                holder.status_txt_TV.setTextColor(context.getResources().getColor(R.color.blue));
                holder.closeBtnLL.setVisibility(View.VISIBLE);
                holder.itemRL.setBackgroundColor(context.getResources().getColor(R.color.light_blue_open));
            }

            // The supplier row is shown in both branches. It is green with the date when the flag
            // equals Yes, ignoring case, and red with fixed text otherwise.
            if (complaintItemsArrayList.get(position).getIsContactedSupplier().equalsIgnoreCase("Yes")) {
                holder.contactedDateLL.setVisibility(View.VISIBLE);
                holder.contactedDateTv.setText(AnimationHelper.newBuilder("Contacted supplier on ").append(complaintItemsArrayList.get(position).getSupplierContactedDate()).toString());
                holder.contacted_iv.setBackgroundResource(R.drawable.baseline_circle_24_green);
            } else {
                holder.contactedDateLL.setVisibility(View.VISIBLE);
                holder.contactedDateTv.setText("Not contacted supplier");
                holder.contacted_iv.setBackgroundResource(R.drawable.baseline_circle_24_red);
            }

            // Closing comments appear read-only only for closed items that have them. Open items
            // without comments hide the row, and other combinations keep the recycled state.
            if (!complaintItemsArrayList.get(position).getClosingComments().equalsIgnoreCase("") && (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Closed") || complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("FinalClose"))) {
                holder.closingCommentsLL.setVisibility(View.VISIBLE);
                holder.closingCommentsTv.setText(complaintItemsArrayList.get(position).getClosingComments());
                holder.closingCommentsTv.setEnabled(false);
            } else if ((complaintItemsArrayList.get(position).getClosingComments().equalsIgnoreCase("")) && (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Open") || complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("ReOpen"))) {
                holder.closingCommentsLL.setVisibility(View.GONE);
            }
            // The closed date appears for closed items that have one, and it is hidden whenever
            // the date is empty.
            if (!complaintItemsArrayList.get(position).getIssueClosedDate().equalsIgnoreCase("") && (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Closed") || complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("FinalClose"))) {
                holder.issueCloedDateTv.setVisibility(View.VISIBLE);
                holder.issueCloedDateTv.setText(AnimationHelper.newBuilder("On ").append(complaintItemsArrayList.get(position).getIssueClosedDate()).toString());
            } else if ((complaintItemsArrayList.get(position).getIssueClosedDate().equalsIgnoreCase(""))) {
                holder.issueCloedDateTv.setVisibility(View.GONE);
            }

            // Tapping the opening-comments row toggles the expanded section and flips the arrow
            // icon.
            holder.openingCommentsLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.arrowVisibleLL.getVisibility() == View.GONE) {
                        holder.arrowVisibleLL.setVisibility(View.VISIBLE);
                        holder.arrow_IV.setBackgroundResource(R.drawable.baseline_keyboard_double_arrow_up_24);
                    } else {
                        holder.arrowVisibleLL.setVisibility(View.GONE);
                        holder.arrow_IV.setBackgroundResource(R.drawable.baseline_keyboard_double_arrow_down_24);
                    }
                }
            });

            // Opens the close sheet for this row. Its views are stored in activity fields, so
            // validate, hitSubmitService, the image callback and the date picker all act on the
            // sheet opened last.
            holder.closeTktBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(IFPClosedComplaintActivity.this, R.style.BottomSheetDialogSlideAnim);
                    bottomSheetDialog.setContentView(R.layout.ifp_bottom_sheet);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    bottomSheetDialog.setDismissWithAnimation(true);

                    closingCommentsET = (EditText) bottomSheetDialog.findViewById(R.id.closingCommentsET);
                    closingItemIV = (ImageView) bottomSheetDialog.findViewById(R.id.issueItemIV);
                    closedSubmitBtn = (Button) bottomSheetDialog.findViewById(R.id.closedSubmitBtn_ifp);
                    issueClosingDateTv = (TextView) bottomSheetDialog.findViewById(R.id.issueClosingDateTv);
                    nameOfTechnicianET = (EditText) bottomSheetDialog.findViewById(R.id.closingTechnicianNameET);
                    mobileNumberOfTechnicianET = (EditText) bottomSheetDialog.findViewById(R.id.closingTechnicianMobileNumberET);
                    cancel_iv = (ImageView) bottomSheetDialog.findViewById(R.id.cancel_iv);
                    Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_up);
                    cal = Calendar.getInstance();
                    // cal and dateFormatter are activity fields reused by onClosingDateSet and
                    // validate. The sheet starts with today's date in dd-MM-yyyy.
                    dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                    issueClosingDateTv.setText(dateFormatter.format(cal.getTime()));
                    // A null key listener stops typing in this field, so the date changes only
                    // through the picker.
                    issueClosingDateTv.setKeyListener(null);

                    DatePickerDialog.OnDateSetListener date_listener_1 = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker arg0,
                                              int year, int monthOfYear, int dayOfMonth) {
                            onClosingDateSet(arg0, year, monthOfYear, dayOfMonth);
                        }
                    };

                    // This later call overrides the earlier true, so an outside touch does not
                    // close the sheet.
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetDialog.show();
                    cancel_iv.setBackgroundResource(R.drawable.circular_light_blue_bg);
                    cancel_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bottomSheetDialog.isShowing()) {
                                bottomSheetDialog.dismiss();
                            }
                        }
                    });

                    // Tapping the image area starts the geo capture. The camera or gallery prompt
                    // appears only later, from updateLocationUI, once a fix within the permissible
                    // accuracy arrives.
                    closingItemIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Asyncdialog.setMessage("Please wait while capturing geo coordinates...");
                            Asyncdialog.show();
                            startLocationButtonClick();


                        }
                    });

                    // Clears image state left by an earlier sheet, so each close request needs its
                    // own photo.
                    imageAvailable = "no";
                    isGalleryImage = "no";
                    closingItemImageStr = "";
                    // An empty item ID, ticket number or faced date leaves the value stored by the
                    // previously opened sheet in place.
                    if (!(complaintItemsArrayList.get(position).getItemId().equalsIgnoreCase(""))) {
                        itemID = complaintItemsArrayList.get(position).getItemId();
                    }
                    if (!(complaintItemsArrayList.get(position).getTicketNumber().equalsIgnoreCase(""))) {
                        ticketNumber = complaintItemsArrayList.get(position).getTicketNumber();
                    }
                    if (!(complaintItemsArrayList.get(position).getIssueFacedDate().equalsIgnoreCase(""))) {
                        issueFacedDate = complaintItemsArrayList.get(position).getIssueFacedDate();
                    }

                    closedSubmitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sending needs both a passing validate and a yes in the confirmation
                            // dialog. Pressing no leaves the sheet open for edits.
                            if (validate()) {
                                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                final Dialog dialog = alert.showAlertDialog(IFPClosedComplaintActivity.this, tf, "Do you want to submit?", session.getAAPC_Flag());

                                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                yesButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        hitSubmitService();
                                    }
                                });
                                noButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });

                    // The date field opens the picker, and the chosen date comes back through
                    // onClosingDateSet.
                    issueClosingDateTv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showClosingDatePicker(date_listener_1, v);

                        }

                    });

                }
            });
        }

        /**
         * Returns zero when the list is null or empty, so no rows are shown.
         */
        @Override
        public int getItemCount() {
            if (complaintItemsArrayList != null && complaintItemsArrayList.size() > 0) {
                return complaintItemsArrayList.size();
            }
            return 0;
        }

        /**
         * Looks up each card's views by ID once, so binding does not repeat the lookups.
         */
        public class ItemsViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout itemNameLL, ticketNumberLL, issueRaisedDateLL, issueFacedDateLL, closingCommentsLL, openingCommentsLL, closingDateLL, closeBtnLL, isContactedLL, contactedDateLL;
            public LinearLayout arrowVisibleLL;
            public TextView complaintNumberTV, itemNameTv, issueRaisedDateTv, hmMobileNumberTv, openingCommentsTv, closingCommentsTv, issueFacedDateTv, issueCloedDateTv, isContactedTV, contactedDateTv, status_txt_TV;
            public ImageView arrow_IV, statusIcon_IV, contacted_iv;
            public Button closeTktBtn;
            public CardView itemCv;
            public RelativeLayout itemRL;

            public ItemsViewHolder(View itemView) {
                super(itemView);

                itemNameLL = (LinearLayout) itemView.findViewById(R.id.itemNameLL);
                itemCv = (CardView) itemView.findViewById(R.id.itemCv);
                itemRL = (RelativeLayout) itemView.findViewById(R.id.item_rl);
                statusIcon_IV = (ImageView) itemView.findViewById(R.id.status_icon_iv);
                status_txt_TV = (TextView) itemView.findViewById(R.id.status_tv);
                issueRaisedDateLL = (LinearLayout) itemView.findViewById(R.id.issueRaisedDateLL);
                issueRaisedDateTv = (TextView) itemView.findViewById(R.id.issueRaisedDateTv);
                ticketNumberLL = (LinearLayout) itemView.findViewById(R.id.ticketNumberLL);
                hmMobileNumberTv = (TextView) itemView.findViewById(R.id.hmMobileNumberTv);
                complaintNumberTV = (TextView) itemView.findViewById(R.id.ticketNumberTv);
                itemNameTv = (TextView) itemView.findViewById(R.id.itemNameTv);
                openingCommentsTv = (TextView) itemView.findViewById(R.id.openingCommentsTv);
                openingCommentsLL = (LinearLayout) itemView.findViewById(R.id.openingCommentsLL);
                closeTktBtn = (Button) itemView.findViewById(R.id.closeTktBtn);
                closeBtnLL = (LinearLayout) itemView.findViewById(R.id.closeBtnLL);
                closingCommentsTv = (TextView) itemView.findViewById(R.id.closingCommentsTv);
                closingCommentsLL = (LinearLayout) itemView.findViewById(R.id.closingCommentsLL);
                closingDateLL = (LinearLayout) itemView.findViewById(R.id.closingDateLL);
                issueCloedDateTv = (TextView) itemView.findViewById(R.id.issueClosedDateTv);
                issueFacedDateTv = (TextView) itemView.findViewById(R.id.issueFacedDateTv);
                issueFacedDateLL = (LinearLayout) itemView.findViewById(R.id.issueFacedDateLL);
                isContactedLL = (LinearLayout) itemView.findViewById(R.id.isContactedLL);
                contactedDateLL = (LinearLayout) itemView.findViewById(R.id.contactedDateLL);
                isContactedTV = (TextView) itemView.findViewById(R.id.isContactedTv);
                contactedDateTv = (TextView) itemView.findViewById(R.id.contactedDateTv);
                arrow_IV = (ImageView) itemView.findViewById(R.id.arrow_iv);
                arrowVisibleLL = (LinearLayout) itemView.findViewById(R.id.arrowVisibleLL);
                contacted_iv = (ImageView) itemView.findViewById(R.id.contacted_iv);

            }
        }

        /**
         * The start offset grows by 100 ms per position, so position 4 gets 400 ms.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rv_slide_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
                animation.setStartOffset(position * 100L);//Item animation runs one after the other
            }
        }
    }

    /**
     * Asks for fine location through Dexter. When permission is granted, updates start. When it is
     * denied, the geo-capture dialog closes, and a permanent denial opens this app's settings
     * page. In the rationale case the request continues without extra explanation.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                mRequestingLocationUpdates = true;
                startLocationUpdates();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (!isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }
                if (response.isPermanentlyDenied()) {
                    // open device settings when the permission is
                    // denied permanently
                    openSettings();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Clears the requesting flag and removes the location callback, so further fixes no longer
     * reach updateLocationUI.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();

    }

    /**
     * Removal completes asynchronously, and the completion listener, tied to this activity, does
     * nothing.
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
     * Checks the open sheet's inputs in order and reports only the first failure. For mobile
     * numbers, "98765" fails the length rule, "5876543210" fails the first-digit rule,
     * "9999999999" fails the all-equal rule, and "9876543210" passes on to the photo check.
     */
    final boolean validate() {
        boolean status = false;

        if (closingCommentsET.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter closing comments");
            closingCommentsET.requestFocus();
        } else if (nameOfTechnicianET.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter name of technician");
            nameOfTechnicianET.requestFocus();
        } else if (mobileNumberOfTechnicianET.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter mobile number of technician");
            mobileNumberOfTechnicianET.requestFocus();
        } else if (mobileNumberOfTechnicianET.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter mobile number of technician");
            mobileNumberOfTechnicianET.requestFocus();
        } else if (AnimationHelper.trimmedLength(mobileNumberOfTechnicianET) < 10) {
            AlertUser("Mobile number should have 10 digits");
        } else if (mobileNumberOfTechnicianET.getText().toString().trim() != null && !mobileNumberOfTechnicianET.getText().toString().trim().matches("^[6-9]\\d{9}$")) {
            AlertUser("Mobile number should start with 6,7,8 or 9");
        } else if (isAllNumbersEqual(mobileNumberOfTechnicianET.getText().toString())) {
            AlertUser("Please enter valid mobile number");
        } else if (imageAvailable.equalsIgnoreCase("no") && isGalleryImage.equalsIgnoreCase("no")) {
            AlertUser("Please capture photo");
        } else {
            // Both dates are parsed with the sheet's dd-MM-yyyy formatter, at midnight, so a
            // closing date on the same day as the faced date passes. A closing date on the 10th is
            // rejected when the fault was faced on the 15th of the same month. An unparseable
            // faced date skips the comparison and passes.
            if (issueClosingDateTv.getText().length() != 0) {
                Date dateIssueFaceDateStr = null, dateIssueClosingDateStr = null;
                try {
                    dateIssueFaceDateStr = dateFormatter.parse(issueFacedDate);
                    dateIssueClosingDateStr = dateFormatter.parse(issueClosingDateTv.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dateIssueFaceDateStr != null && dateIssueClosingDateStr != null) {
                    if (dateIssueClosingDateStr.compareTo(dateIssueFaceDateStr) < 0) {
                        AlertUser("Complaint closing date should not be less than complaint faced date");
                        status = false;
                    } else
                        status = true;
                } else
                    status = true;

            } else
                status = true;
        }
        return status;

    }

    /**
     * Compares every character with the first one, so "1111111111" returns true and "1111111112"
     * returns false. An empty or one-character string returns true.
     */
    private boolean isAllNumbersEqual(String num) {
        int n = num.length();
        for (int i = 1; i < n; i++) {
            if (num.charAt(i) != num.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system details page for the package com.ts.mo, where location can be granted.
     * NEW_TASK places that screen in its own task.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.ts.mo", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Checks the device's location settings against mLocationSettingsRequest first. If they are
     * satisfied, updates start on the calling thread's looper, and each fix reaches
     * updateLocationUI through mLocationCallback. If a change is needed, the answer to the system
     * prompt comes back in onActivityResult.
     */
    private void startLocationUpdates() {
        mCurrentLocation = null;

        Task<LocationSettingsResponse> task = mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest);


        // location settings are satisfied, initialize location requests
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback,
                        Looper.myLooper());

                // mCurrentLocation is cleared when this method starts, so this check cannot pass
                // with a fix received earlier before a new result arrives.
                updateLocationUI();
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only RESOLUTION_REQUIRED gets handling here. Other status codes take no action,
                // and the geo dialog stays up.
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        // location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(IFPClosedComplaintActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                            // Ignore the error
                        }
                        break;
                }
                updateLocationUI();
            }
        });
    }

    /**
     * Accepts a fix only when its accuracy radius is no larger than the session's permissible
     * accuracy. Coarser fixes are ignored while updates keep arriving and the geo dialog stays up.
     * With a 20 m limit, a 35 m fix waits, and a 12 m fix is stored and opens the photo prompt.
     */
    private void updateLocationUI() {

        if (mCurrentLocation != null) {
            mCurrentLocation.getAccuracy();
            if (mCurrentLocation.getAccuracy() <= session.getPermissibleAccuracy()) {
                if (!isFinishing()) {
                    if (Asyncdialog != null && Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                }
                if (String.valueOf(mCurrentLocation.getLatitude()) == null || String.valueOf(mCurrentLocation.getLongitude()) == null || String.valueOf(session.getPermissibleAccuracy()) == null) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setCancelable(false)
                            .setTitle(R.string.app_name)
                            .setMessage("Geo Coordinates are not captured")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();

                } else {
                    // Updates stop before the photo prompt opens, so later fixes do not open it
                    // again.
                    stopLocationButtonClick();
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    handlePhotoButton();

                }
                stopLocationButtonClick();
            }

        }
    }

    /**
     * Date-set body of the closing-date picker in the close sheet.
     */
    void onClosingDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        // Only the year, month and day of cal change, and its time of day stays. monthOfYear is
        // zero-based as Calendar expects. The field is rewritten in the same dd-MM-yyyy format
        // that validate parses.
        cal.set(year, monthOfYear, dayOfMonth);
        issueClosingDateTv.setText(dateFormatter.format(cal.getTime()));
    }

    /**
     * Click body of the closing-date field in the close sheet.
     */
    void showClosingDatePicker(DatePickerDialog.OnDateSetListener date_listener_1, View v) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -((c.get(Calendar.DATE) - 1)));

        if (c.get(Calendar.MONTH) == 0)
            c.add(Calendar.MONTH, +3);
        else if (c.get(Calendar.MONTH) == 1)
            c.add(Calendar.MONTH, +2);
        else if (c.get(Calendar.MONTH) == 2)
            c.add(Calendar.MONTH, +1);
        else if (c.get(Calendar.MONTH) == 3)
            c.add(Calendar.MONTH, +0);
        else if (c.get(Calendar.MONTH) == 4)
            c.add(Calendar.MONTH, -1);
        else if (c.get(Calendar.MONTH) == 5)
            c.add(Calendar.MONTH, -2);
        else if (c.get(Calendar.MONTH) == 6)
            c.add(Calendar.MONTH, -3);
        else if (c.get(Calendar.MONTH) == 7)
            c.add(Calendar.MONTH, -4);
        else if (c.get(Calendar.MONTH) == 8)
            c.add(Calendar.MONTH, -5);
        else if (c.get(Calendar.MONTH) == 9)
            c.add(Calendar.MONTH, -6);
        else if (c.get(Calendar.MONTH) == 10)
            c.add(Calendar.MONTH, -7);
        else if (c.get(Calendar.MONTH) == 11)
            c.add(Calendar.MONTH, -8);
        else
            c.add(Calendar.MONTH, -9);
        c.add(Calendar.YEAR, -1);

        // The picker opens on cal's date, which is today or the last picked day. It cannot go past
        // the current time, so a closing date in the future cannot be chosen.
        DatePickerDialog dialog = new DatePickerDialog(IFPClosedComplaintActivity.this, date_listener_1, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle("Date");
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED, so this returns true only when fine location has
     * been granted.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == 0;
    }
}
