/*
 * Captures a geotagged photo and a stage-completion answer for one work item of a school, then
 * either submits them to the server or stores them locally. Intent extras read in initViews
 * identify the item, and any record saved earlier is restored into the same fields. Pressing the
 * camera icon starts a chain: location permission, a settings check, then fused location updates
 * until a fix meets the session's permitted accuracy, then a camera-or-gallery choice whose result
 * arrives in one shared launcher callback. That callback leaves a Base64 JPEG in imageStr, and
 * submit and save both read imageStr, latitude, longitude, accuracy and isCompleted. One progress
 * dialog, Asyncdialog, is shown and dismissed across all of these steps.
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
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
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
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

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
import com.ts.mo.Model.FESavedSchoolDetails;
import com.ts.mo.Model.InProgressDataRequest;
import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.Model.MGNREGSInProgressRequest;
import com.ts.mo.Model.MGNREGSInProgressResponse;
import com.ts.mo.Model.PhotoSubmitRequest;
import com.ts.mo.Model.PhotoSubmitResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.InProgressViewModel;

import security.DeveloperOptionsChecker;
import app.files.FileNames;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All screen state lives in fields because the steps run in separate callbacks. Click listeners,
 * LiveData observers, location results and the activity-result launcher each read what an earlier
 * step left behind.
 */
public class CaptureDetailsScreen extends AppCompatActivity {
    /**
     * Set from intent extras in initViews and after that only read. They are shown in the text
     * views, copied into the local save list and the submit request, and passed as query keys for
     * saved details and sub-category status.
     */
    private String district, mandal, village, schoolName, schoolId, stage, type, categoryId, subCategoryId, categoryName;
    /**
     * Coordinates and accuracy are kept as strings of the doubles from the accepted fix, or as
     * stored in a restored record. The camera branch parses latitude and longitude back with
     * Double.parseDouble for the geocoder.
     */
    private String accuracy, subCategoryName, latitude, longitude;
    private ImageView detailsIcon, photoButton, photoImageView, captureBack;
    public  InProgressViewModel inProgressViewModel;
    private ConnectivityManager connectivity;
    private ArrayList<String> saveList;
    public TableRow catRow, subCatRow;
    /**
     * Count returned by the sub-category status query for the one other sub-category that is
     * checked on submit. Zero lets the submit confirmation appear.
     */
    public  int getSubcatcount;
    private Bitmap bitmapRot;
    /**
     * Filled by the saved-details observer in groups of seven per record: image, latitude,
     * longitude, accuracy, completion, remarks and stage flag. Only the first group, indices zero
     * to six, is read back.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    public RadioGroup radioGroup;
    public RadioButton yes, no;
    private String resultMsg;
    private AlertDialog alertDialog;
    private Boolean mRequestingLocationUpdates;
    /**
     * Request code handed to the location-settings resolution dialog and matched in
     * onActivityResult to restart updates.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Updates are requested every 10,000 ms but may arrive as often as every 5,000 ms, the fastest
     * interval derived below by halving.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private Button saveBtn, submitBtn, deleteBtn;
    private UserSession session;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    public AlertDialog alert;
    private Location mCurrentLocation;
    private String mLastUpdateTime;
    private Dialog dialog;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private TextView udiceTv, schoolNameTv, districtName, mandalName, stageTv, typeName, villageName;
    private LocationManager mLocationManager;
    /**
     * Base64 text of the JPEG to submit or save. It stays empty until a photo is processed or a
     * saved record is restored.
     */
    private String imageStr = "";
    /**
     * One progress dialog shared by location capture, submit and the refresh calls. Each dismiss
     * is guarded by isFinishing, a null check and isShowing, since several paths can reach a
     * dismiss after the dialog is already gone or while the activity is closing.
     */
    private ProgressDialog Asyncdialog = null;
    private AnimatorSet detailsAnimatorSet;
    /**
     * Rows from the sub-category query. Column zero of each row is a numeric sub-category id read
     * with Integer.parseInt, so a non-numeric id throws NumberFormatException.
     */
    private ArrayList<ArrayList<String>> subCatList = new ArrayList<>();
    public Uri outputFileUri;
    public File file1;
    public EditText remarks;
    /**
     * Becomes "yes" once a camera photo is encoded or a saved image is restored. validations
     * treats "no" here together with isGalleryImage "no" as having no photo at all.
     */
    public String imageAvailable = "no";
    /**
     * "Y" in any case makes a photo mandatory in validations. Any other value, or null, lets a
     * record pass without one.
     */
    public String stageFlag = "";
    public String imageFileName, isGalleryImage = "no";
    /**
     * Empty until the radio group or a restored record sets it. validations rejects the empty
     * string, so a completion answer is always required.
     */
    private String isCompleted = "";
    /**
     * Record which picker the shared launcher was last started for, so its single callback can
     * tell a camera result from a gallery result. Both start false, and the callback ignores
     * results while neither is set.
     */
    public boolean galleryOption = false, imageOption = false;
    /**
     * Registered in onCreate, since AndroidX requires registration before the activity reaches
     * STARTED. It carries camera, gallery and storage-settings results to one callback.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Shows a one-button custom alert: the yes image is hidden and the no image only closes the
     * dialog. Used for server messages and generic errors.
     */
    private void AlertUser(String msg) {
        Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(CaptureDetailsScreen.this, tf, msg, session.getAAPC_Flag());
        final ImageView no = (ImageView) dialog.findViewById(R.id.no);
        final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs the looping header. The icon's frame animation starts, and the second, third and fourth
     * lines become visible after 3,200, 6,400 and 9,600 ms, while the first is visible from the
     * start. Each line slides up 100 px into place over 1,000 ms, waits 1,000 ms, then slides 100
     * px above its place.
     */
    private void beginDetailsAnimation() {
        AnimationDrawable frameAnimation = (AnimationDrawable) detailsIcon.getBackground();
        Handler handler = AnimationHelper.startDrawableAnimation(frameAnimation);
        handler.postDelayed(new Runnable() {
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);
        // A Handler built with no Looper argument binds to the calling thread's Looper. This
        // method runs from onCreate, so the Runnables run on the main thread, where views may be
        // changed.
        android.os.Handler handler2 = new android.os.Handler();
        handler2.postDelayed(new Runnable() {
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400);
        android.os.Handler handler3 = new android.os.Handler();
        handler3.postDelayed(new Runnable() {
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);
        //first_detail
        ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        anim1.setDuration(1000);
        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        anim2.setDuration(1000);
        anim2.setStartDelay(1000);
        //second_detail

        ObjectAnimator anim3 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        anim3.setDuration(1000);
        ObjectAnimator anim4 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        anim4.setDuration(1000);
        anim4.setStartDelay(1000);
        //third_detail
        ObjectAnimator anim5 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        anim5.setDuration(1000);
        ObjectAnimator anim6 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        anim6.setDuration(1000);
        anim6.setStartDelay(1000);
        //fourth_detail
        ObjectAnimator anim7 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        anim7.setDuration(1000);
        ObjectAnimator anim8 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        // The helpers assemble one ordered list of the eight animators. The playSequentially call
        // below plays them in list order, and each start delay adds to the pause before that step.
        ArrayList<Animator> set1 = UiHelpers.setupAnimatorTiming(anim8, 1000, 1000);
        AnimationHelper.addAnimators(set1, anim1, anim2, anim3, anim4);
        final AnimatorSet mAnimationSet1 = UiHelpers.createAnimatorSet(set1, anim5, anim6, anim7, anim8);

        mAnimationSet1.playSequentially(set1);
        // Restart the sequence so the details keep cycling
        mAnimationSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet1.start();
            }
        });
        detailsAnimatorSet = mAnimationSet1;
        mAnimationSet1.start();
    }

    /**
     * Returns whole megabytes free on primary external storage, or zero when the directory or its
     * path is null. Block size times available blocks gives bytes, and integer division truncates:
     * 3,000 free blocks of 4,096 bytes give 12,288,000 bytes, which is 11 MB. The long block
     * getters need API 18, which the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        long freeSpace = 0;
        if (Environment.getExternalStorageDirectory() != null &&
                Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                    .getPath());
            long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            freeSpace = bytesAvailable / (1024 * 1024);
        }
        return freeSpace;
    }

    /**
     * Refreshes the MGNREGS in-progress data after a successful submit. The request is filled from
     * the session, the progress dialog is shown, and the returned LiveData is observed with this
     * activity as owner. Any response object dismisses the dialog, but only code "200", compared
     * ignoring case, stores the data flag and alert message in the session and writes the works
     * list locally. A Throwable dismisses the dialog and shows the generic error.
     */
    private void getMGNREGSInProgressData() {
        MGNREGSInProgressRequest request = new MGNREGSInProgressRequest();
        request.setUserName(session.getUserName());
        request.setVersion(session.getVersion());
        request.setSchPhase(session.getSchPhase());
        request.setSessionId(session.getSessionId());
        request.setModule("MGNREGS INPROGRESS DETAILS");

        Asyncdialog.show();
        inProgressViewModel.getMGNREGSData(request).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object response) {
                if (response != null) {
                    if (response instanceof MGNREGSInProgressResponse) {
                        if (!isFinishing() && Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        MGNREGSInProgressResponse responses = (MGNREGSInProgressResponse) response;

                        if (responses.getResponeCode() != null) {
                            if (responses.getResponeCode().equalsIgnoreCase("200")) {
                                ArrayList<MGNREGSInProgressResponse.MGNREGSWorks> mgnregsWorksList = responses.getMgnregsWorksList();
                                session.setKeyDataFlagMgnregs(responses.getDataFlag());// DataFlag
                                session.setKeyAlertMessageMgnregs(responses.getResponseMessage()); // Alert Message
                                inProgressViewModel.insertMGNREGSInProgressData(CaptureDetailsScreen.this, mgnregsWorksList, session.getUserName(), session.getKeyUdisecode(),"MGNREGS InProgress");
                            }
                        }
                    } else if (response instanceof Throwable) {
                        if (!isFinishing() && Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        AlertUser(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });
    }

    /**
     * Refreshes the schools in-progress data; handleSubmitButton picks it or
     * getMGNREGSInProgressData by the session module. It does not show the progress dialog itself,
     * and it dismisses the dialog only on code "200" or a Throwable. On "200" it writes the school
     * details locally and also stores the data flag, alert message, project status list and
     * component status list in the session.
     */
    private void getSchoolsInProgressData() {
        InProgressDataRequest request = new InProgressDataRequest();
        request.setUserName(session.getUserName());
        request.setVersion(session.getVersion());
        request.setsCHPhase(session.getSchPhase());
        request.setSessionId(session.getSessionId());
        request.setModule("SCHOOLS INPROGRESS DETAILS");
        inProgressViewModel.getProgressData(request).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object response) {
                if (response != null) {
                    if (response instanceof InProgressDataResponse) {
                        InProgressDataResponse responses = (InProgressDataResponse) response;
                        if (responses.getResponseCode() != null) {
                            if (responses.getResponseCode().equalsIgnoreCase("200")) {
                                if (!isFinishing() && Asyncdialog != null) {
                                    if (Asyncdialog.isShowing()) {
                                        Asyncdialog.dismiss();
                                    }
                                }
                                List<InProgressDataResponse.FESchoolDetail> feSchoolDetailList = responses.getFESchoolDetails();
                                session.setKeyDataFlagInprogress(responses.getDataFlag());// DataFlag
                                session.setKeyAlertMessageInprogress(responses.getResponseMessage()); // Alert Message
                                inProgressViewModel.insertProgressData(CaptureDetailsScreen.this, feSchoolDetailList, session.getUserName(), session.getKeyUdisecode(),"Schools InProgress");
                                // SaveProjectStatus
                                List<InProgressDataResponse.ProjectStatusData> projectStatusArrayList = responses.getProjectStatusData();
                                session.saveProjectStatus(projectStatusArrayList);
                                // SaveComponentStatus
                                List<InProgressDataResponse.ComponentStatusData> componentStatusList = responses.getComponentStatusData();
                                session.saveComponentStatus(componentStatusList);
                            }
                        }
                    } else if (response instanceof Throwable) {
                        if (!isFinishing() && Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        AlertUser(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });
    }

    /**
     * super.onBackPressed finishes this activity first. The list screen is then started with
     * FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the task it comes forward with the
     * activities above it removed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(CaptureDetailsScreen.this, NeduListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Order matters here. The session must exist before initViews, which reads it for the header,
     * and initViews must copy the intent extras before schoolId, categoryId and subCategoryId
     * serve as keys for the saved-details query. initViews also calls init, which the photo
     * button's location flow depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_details);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));
        session = new UserSession(this);
        inProgressViewModel = ViewModelProviders.of(CaptureDetailsScreen.this).get(InProgressViewModel.class);
        alert = new AlertDialog.Builder(this).create();

        initViews();
        // Restores an earlier local save for this item. With two saved records dataList grows to
        // fourteen entries, but only indices zero to six, from the first record, are used. The
        // image string is decoded into the preview and imageAvailable becomes "yes", so
        // validations accepts the record without a new photo. A completion value other than "Yes"
        // or "no" in any case leaves isCompleted and both radios unchanged.
        inProgressViewModel.getSavedPhotoDetails(CaptureDetailsScreen.this, schoolId, categoryId, subCategoryId, session.getInProgressModule()).
                observe(this, new Observer<List<FESavedSchoolDetails>>() {
                    @Override
                    public void onChanged(List<FESavedSchoolDetails> feSavedSchoolDetails) {
                        for (int i = 0; i < feSavedSchoolDetails.size(); i++) {
                            dataList.add(feSavedSchoolDetails.get(i).getImage());
                            dataList.add(feSavedSchoolDetails.get(i).getLatitude());
                            dataList.add(feSavedSchoolDetails.get(i).getLongitude());
                            dataList.add(feSavedSchoolDetails.get(i).getAccuracy());
                            dataList.add(feSavedSchoolDetails.get(i).getCurrentStage());
                            dataList.add(feSavedSchoolDetails.get(i).getRemarks());
                            dataList.add(feSavedSchoolDetails.get(i).getStageFlag());
                        }
                        if (dataList.size() > 0) {
                            imageStr = dataList.get(0);
                            imageAvailable = "yes";
                            latitude = dataList.get(1);
                            longitude = dataList.get(2);
                            accuracy = dataList.get(3);
                            photoImageView.setImageBitmap(decodeImage(dataList.get(0)));
                            if (dataList.get(4).equalsIgnoreCase("Yes")) {
                                isCompleted = dataList.get(4);
                                yes.setChecked(true);
                                no.setChecked(false);
                            } else if (dataList.get(4).equalsIgnoreCase("no")) {
                                isCompleted = dataList.get(4);
                                no.setChecked(true);
                                yes.setChecked(false);
                            }
                            remarks.setText(dataList.get(5));
                            stageFlag = dataList.get(6);
                        }
                    }
                });
                // The progress dialog stays up while location updates run. updateLocationUI()
                // dismisses it once a fix is within the permitted accuracy; a permission denial or
                // a declined settings change also dismisses it.
                photoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Asyncdialog.setMessage("Please wait while capturing geo coordinates..");
                        Asyncdialog.show();
                        startLocationButtonClick();
                    }
                });
                // Online, the click validates and then checks sub-category status before asking
                // for confirmation. Offline, it offers a local save instead. The progress dialog
                // is shown before validations so that the failure paths in validations have a
                // dialog to dismiss.
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isConnectingToInternet()) {
                            Asyncdialog.setMessage("Please wait...");
                            Asyncdialog.show();
                            if (validations()) {

                                if (!isFinishing() && Asyncdialog != null) {
                                    if (Asyncdialog.isShowing()) {
                                        Asyncdialog.dismiss();
                                    }
                                }
                                // Sub-categories are looked up by the school id read again from
                                // the "SchoolId" extra, together with the category, type and
                                // session module.
                                inProgressViewModel.getSubCategoryList(CaptureDetailsScreen.this, getIntent().getStringExtra("SchoolId"),
                                        categoryId, type, session.getInProgressModule()).observe(CaptureDetailsScreen.this, new Observer<ArrayList<ArrayList<String>>>() {
                                    @Override
                                    public void onChanged(ArrayList<ArrayList<String>> arrayLists) {
                                        subCatList.addAll(arrayLists);

                                        // The loop checks one row at most. If the first row's id
                                        // differs from subCategoryId, that row's status is queried
                                        // and the loop breaks; if it matches, the confirmation
                                        // appears directly. With rows 3, 4, 5 and current 4, row 3
                                        // is queried: a count of zero allows submit, and anything
                                        // else shows "Previous stage photos are pending". With
                                        // rows 4, 5 and current 4, the confirmation appears at
                                        // once. An empty list shows nothing.
                                        if (subCatList.size() > 0 && subCatList != null) {
                                            for (int i = 0; i < subCatList.size(); i++) {
                                                if (Integer.parseInt(subCatList.get(i).get(0)) != Integer.parseInt(subCategoryId)) {
                                                    getSubcatcount = 0;
                                                    inProgressViewModel.getSubCatStatus(CaptureDetailsScreen.this, getIntent().getStringExtra("SchoolId"),
                                                            categoryId, subCatList.get(i).get(0)).
                                                            observe(CaptureDetailsScreen.this, new Observer<Integer>() {
                                                                @Override
                                                                public void onChanged(Integer integer) {
                                                                    getSubcatcount = integer;
                                                                    if (getSubcatcount == 0) {
                                                                        Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
                                                                        final Dialog dialog = new CustomAlert().showAlertDialog(CaptureDetailsScreen.this, tf,
                                                                                "Do you want to submit?", session.getAAPC_Flag());
                                                                        final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                                                        final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                                                        yes.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                dialog.dismiss();
                                                                                // The progress dialog is shown again because the
                                                                                // earlier step dismissed it. handleSubmitButton's
                                                                                // observer dismisses it when a response arrives.
                                                                                Asyncdialog.show();
                                                                                handleSubmitButton();
                                                                            }
                                                                        });
                                                                        no.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                    } else {
                                                                        if (!isFinishing() && Asyncdialog != null) {
                                                                            if (Asyncdialog.isShowing()) {
                                                                                Asyncdialog.dismiss();
                                                                            }
                                                                        }
                                                                        Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
                                                                        final Dialog dialog = new CustomAlert().showAlertDialog(CaptureDetailsScreen.this, tf,
                                                                                "Previous stage photos are pending", session.getAAPC_Flag());
                                                                        final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                                                        final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                                                        yes.setVisibility(View.GONE);
                                                                        no.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            });
                                                    break;
                                                } else {
                                                    // Reached only when the ids are equal, since the
                                                    // first branch takes every unequal case.
                                                    if (Integer.parseInt(subCategoryId) == Integer.parseInt(subCatList.get(i).get(0))) {
                                                        Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
                                                        final Dialog dialog = new CustomAlert().showAlertDialog(CaptureDetailsScreen.this, tf,
                                                                "Do you want to submit?", session.getAAPC_Flag());
                                                        final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                                        final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                                        yes.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
                                                                Asyncdialog.show();
                                                                handleSubmitButton();
                                                            }
                                                        });
                                                        no.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        break;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                });
                            }
                        } else {
                            if (!isFinishing() && Asyncdialog != null) {
                                if (Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            // Offline path. Confirming runs validations and then handleSaveButton,
                            // which validates again with the same inputs. Declining returns to the
                            // list screen with FLAG_ACTIVITY_CLEAR_TOP without saving.
                            Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(CaptureDetailsScreen.this, tf,
                                    "No Internet connection. Do you want to save the data?", session.getAAPC_Flag());
                            final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    if (validations()) {
                                        handleSaveButton();
                                    }
                                }
                            });
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(CaptureDetailsScreen.this, NeduListActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                            });
                        }
                    }
                });
        // Single callback for every launch made through activityResultLauncher. imageOption and
        // galleryOption, set by the picker buttons in handlePhotoButton, choose the branch, so
        // they must be set before each launch. Any exception in either branch ends in the catch
        // below, before imageStr is replaced.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            if (imageOption) {
                                // The camera branch needs RESULT_OK, a non-null result intent, and
                                // the file prepared in handlePhotoButton to exist. The file is
                                // decoded, and its EXIF orientation picks a clockwise rotation of
                                // 90, 180 or 270 degrees. A normal, undefined or any other tag
                                // keeps the bitmap as decoded.
                                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && file1.exists()) {
                                    Bitmap newBitmap, newBitmap1;
                                    bitmapRot = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                    ExifInterface ei = null;
                                    ei = new ExifInterface(file1.getAbsolutePath());
                                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_UNDEFINED);
                                    switch (orientation) {
                                        case ExifInterface.ORIENTATION_ROTATE_90:
                                            newBitmap1 = rotateImage(bitmapRot, 90);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_180:
                                            newBitmap1 = rotateImage(bitmapRot, 180);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_270:
                                            newBitmap1 = rotateImage(bitmapRot, 270);
                                            break;
                                        case ExifInterface.ORIENTATION_NORMAL:
                                        default:
                                            newBitmap1 = bitmapRot;
                                    }

                                    // scaleBitmap targets 640 by 480 whatever the source shape, so
                                    // the landscape check further down sees a width near 640 and a
                                    // height near 480.
                                    newBitmap = scaleBitmap(newBitmap1, 640, 480);
                                    Calendar c = Calendar.getInstance();
                                    // In SimpleDateFormat, a year field of any letter count other
                                    // than two prints the full year, so "yyy" gives day, month and
                                    // full year.
                                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy", Locale.US);
                                    String formattedDate = df.format(c.getTime());
                                    String lat = latitude;
                                    String lan = longitude;
                                    Geocoder geocoder;
                                    List<Address> addresses;
                                    // Fallback caption: latitude, a tab, a comma and longitude. It
                                    // stays when offline or when the geocoder returns no address.
                                    String add = (lat + "\t," + lan); // kept when no address is found
                                    geocoder = new Geocoder(CaptureDetailsScreen.this);
                                    try {
                                        // When online, the first address for the fix is used.
                                        // Address lines from index zero up to but not including
                                        // getMaxAddressLineIndex are appended, each followed by a
                                        // newline, then locality, thoroughfare, postal code, admin
                                        // area and country, joined by commas. StringBuilder
                                        // appends a missing part as the text "null".
                                        if (isConnectingToInternet()) {
                                            addresses = geocoder.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lan), 1);
                                            if ((addresses != null) && (addresses.size() > 0)) {
                                                android.location.Address address = addresses.get(0);
                                                StringBuilder sb = new StringBuilder();
                                                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                                                    sb.append(address.getAddressLine(i)).append("\n");
                                                }
                                                String city = address.getLocality();
                                                String district = address.getThoroughfare();
                                                String postalCode = address.getPostalCode();
                                                String state = address.getAdminArea();
                                                String country = address.getCountryName();
                                                add = sb.append(city).append(",").append(district).append(",")
                                                        .append(postalCode).append(",").append(state).append(",")
                                                        .append(country).toString();
                                            }
                                        } else {
                                            add = (lat + "\t," + lan);
                                        }
                                    } catch (Exception e) {
                                        // Any geocoder or number-parsing failure becomes a
                                        // RuntimeException. The outer handler catches it and shows
                                        // its message, and the previous image stays in place.
                                        throw new RuntimeException(e);
                                    }

                                    // Stamps the date and the address caption onto the photo in
                                    // red 20-pixel text at x equal to width minus 620. For a 640
                                    // by 480 bitmap that is x = 20, with the date baseline at y =
                                    // 30 and the address baseline at y = 472. White rectangles are
                                    // drawn first in the bands from y 5 to 35 and from y 455 to
                                    // 475, reaching 80 and 200 pixels past the measured text
                                    // widths.
                                    if (newBitmap.getWidth() > newBitmap.getHeight()) {
                                        Canvas canvas = new Canvas(newBitmap);
                                        canvas.drawBitmap(newBitmap, 0, 0, null);
                                        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                        Typeface tp = paint.getTypeface();
                                        paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                        paint.setARGB(255, 255, 255, 255);
                                        Paint.FontMetrics fm = new Paint.FontMetrics();
                                        float pixels = 80 + paint.measureText(formattedDate);
                                        canvas.drawRect(newBitmap.getWidth() - 900, 35, pixels, 5, paint);
                                        float pixels1 = 200 + paint.measureText(add);
                                        canvas.drawRect(newBitmap.getWidth() - 900, 475, pixels1, 455, paint);
                                        Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                                        paint2.setARGB(255, 255, 0, 0);
                                        paint2.setTextAlign(Paint.Align.LEFT);
                                        paint2.setTextSize(20);
                                        // Tells the Canvas where to draw the text
                                        canvas.drawText(formattedDate, newBitmap.getWidth() - 620, newBitmap.getHeight() - 450, paint2);
                                        canvas.drawText(add, newBitmap.getWidth() - 620, newBitmap.getHeight() - 8, paint2);
                                        canvas.translate(newBitmap.getHeight() / 100.5f - 2, newBitmap.getHeight());
                                        canvas.rotate(-145, 100, 100);

                                        // The stamped bitmap is shown, compressed as JPEG at
                                        // quality 70 and Base64-encoded into imageStr.
                                        // imageAvailable becomes "yes" and isGalleryImage "no",
                                        // which validations and the save list read.
                                        photoImageView.setImageDrawable(new BitmapDrawable(getResources(), newBitmap));
                                        Bitmap bitmap2 = new BitmapDrawable(getResources(), newBitmap).getBitmap();
                                        ByteArrayOutputStream b = new ByteArrayOutputStream();
                                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, b);
                                        byte[] mapData = b.toByteArray();
                                        imageStr = encodeImage(mapData);

                                        if (imageStr != null) {
                                            imageAvailable = "yes";
                                            isGalleryImage = "no";
                                        }
                                    }
                                }
                            } else if (galleryOption) {
                                // The gallery branch loads the picked image through MediaStore,
                                // scales it to 640 by 480 and encodes it as JPEG at quality 100.
                                // It applies no EXIF rotation and no stamp. It sets isGalleryImage
                                // to "yes" and leaves imageAvailable unchanged, and validations
                                // accepts either flag.
                                if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                                    if (result.getData() != null) {
                                        Uri imageData = null;
                                        imageData = result.getData().getData();
                                        bitmapRot = MediaStore.Images.Media.getBitmap(getContentResolver(), imageData);
                                        Bitmap bitmap1 = scaleBitmap(bitmapRot, 640, 480);
                                        Bitmap bitmap2 = new BitmapDrawable(getResources(), bitmap1).getBitmap();
                                        ByteArrayOutputStream b = new ByteArrayOutputStream();
                                        bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, b);
                                        byte[] mapData = b.toByteArray();
                                        imageStr = encodeImage(mapData);
                                        photoImageView.setImageDrawable(new BitmapDrawable(getResources(), bitmap1));
                                        isGalleryImage = "yes";
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // The alert cannot be cancelled by back or by an outside touch; only
                            // OK closes it, and the exception message is its only text.
                            e.printStackTrace();
                            new AlertDialog.Builder(CaptureDetailsScreen.this)
                                    .setCancelable(false)
                                    .setMessage(e.getMessage())
                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });

    }


    /**
     * Stores the capture locally as a positional list of seventeen strings. The order is: school
     * fields, image, coordinates, category and sub-category ids and names, type, completion,
     * trimmed remarks, stage flag, then "N" for a camera photo or "Y" otherwise. Reordering the
     * list changes what each index means to insertPhotoDetails.
     */
    private void handleSaveButton() {
        if (validations()) {
            saveList = new ArrayList<>();
            saveList.add(schoolId);
            saveList.add(schoolName);
            saveList.add(district);
            saveList.add(stage);
            saveList.add(imageStr);
            saveList.add(latitude);
            saveList.add(longitude);
            saveList.add(accuracy);
            saveList.add(categoryId);
            saveList.add(categoryName);
            saveList.add(subCategoryId);
            saveList.add(subCategoryName);
            saveList.add(type);
            saveList.add(isCompleted);
            saveList.add(remarks.getText().toString().trim());
            saveList.add(stageFlag);
            if (imageOption) {
                saveList.add("N");
            } else {
                saveList.add("Y");
            }
            // insertPhotoDetails returns whether the save succeeded. In both outcomes the dialog's
            // button navigates away. A stage of "grounded" in any case goes to the dashboard; any
            // other stage returns to the list screen with the school extras and the stage
            // "In-Progress".
            if (inProgressViewModel.insertPhotoDetails(CaptureDetailsScreen.this, saveList, schoolId, categoryId, subCategoryId, type, session.getInProgressModule())) {
                if (!isFinishing() && Asyncdialog != null) {
                    if (Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                }

                Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                final Dialog dialog = customAlert.showAlertDialog(CaptureDetailsScreen.this, tf, "Data Saved Successfully", session.getAAPC_Flag());
                final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (stage.equalsIgnoreCase("grounded")) {
                            Intent intent = new Intent(CaptureDetailsScreen.this, DashboardActivity.class);
                            dialog.dismiss();
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(CaptureDetailsScreen.this, NeduListActivity.class);
                            intent.putExtra("SchoolName", schoolName);
                            intent.putExtra("SchoolId", schoolId);
                            intent.putExtra("Stage", "In-Progress");
                            intent.putExtra("District", district);
                            intent.putExtra("Mandal", mandal);
                            intent.putExtra("Village", village);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            dialog.dismiss();
                            startActivity(intent);
                        }
                    }
                });
            } else {
                new AlertDialog.Builder(CaptureDetailsScreen.this)
                        .setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.app_name)
                        .setMessage("Unable to save,Please try later...")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (stage.equalsIgnoreCase("grounded")) {
                                    Intent intent = new Intent(CaptureDetailsScreen.this, DashboardActivity.class);
                                    dialog.dismiss();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(CaptureDetailsScreen.this, NeduListActivity.class);
                                    intent.putExtra("SchoolName", schoolName);
                                    intent.putExtra("SchoolId", schoolId);
                                    intent.putExtra("Stage", "In-Progress");
                                    intent.putExtra("District", district);
                                    intent.putExtra("Mandal", mandal);
                                    intent.putExtra("Village", village);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    dialog.dismiss();
                                    startActivity(intent);
                                }
                            }
                        })
                        .show();
            }

        }
    }

    /**
     * Prepares the location objects that startLocationUpdates and stopLocationUpdates use, so it
     * must run before the photo button is pressed; initViews calls it last. Each location result
     * stores the last fix and its time of day and then calls updateLocationUI. The settings
     * request wraps the single high-accuracy request so the system can check whether it can be
     * met.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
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
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();

    }

    /**
     * Wired to the radio group through a method reference in initViews. It maps the checked button
     * to "Yes" or "No" for isCompleted, and if neither is checked the previous value stays.
     */
    void onCompletionChanged(RadioGroup group, int checkedId) {
        if (yes.isChecked()) {
            isCompleted = "Yes";
        } else if (no.isChecked()) {
            isCompleted = "No";
        }
    }

    /**
     * Opens the system app-details page for the package as a new task. It runs after a permanent
     * location-permission denial so the user can grant the permission there.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.ts.mo", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering. Positive angles turn clockwise
     * on screen, and 90 or 270 swap the sides, so 4000 by 3000 becomes 3000 by 4000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Scales width and height independently, so the aspect ratio is not kept. 1280 by 960 scales
     * by 0.5 and 0.5 to 640 by 480, while 960 by 1280 scales by about 0.667 and 0.375 to the same
     * 640 by 480, stretching the image. Filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Checks that device settings allow the high-accuracy request before asking for updates. On
     * success, updates arrive on the calling thread's Looper, and updateLocationUI runs at once
     * with whatever fix is stored. The path here follows either the Dexter grant or a settings
     * resolution started after it. On failure, RESOLUTION_REQUIRED opens the system settings
     * dialog, whose answer comes back to onActivityResult; other status codes only run
     * updateLocationUI.
     */
    private void startLocationUpdates() {
        Task<LocationSettingsResponse> task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                updateLocationUI();
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(CaptureDetailsScreen.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                        }
                        break;
                }
                updateLocationUI();
            }
        });
    }

    /**
     * Accepts a fix only when its accuracy in metres is at or below the session limit. With a
     * limit of 20, a 35 m fix is ignored while updates continue and the progress dialog stays up.
     * A later 12 m fix dismisses the dialog, stops updates, stores the coordinates as strings and
     * opens the photo chooser. mCurrentLocation is kept afterwards, so the immediate call after a
     * later settings check can accept that earlier fix without waiting for a new one. With no fix,
     * nothing happens.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            double accuracy2 = mCurrentLocation.getAccuracy();
            if (mCurrentLocation.getAccuracy() <= session.getPermissibleAccuracy()) {
                if (!isFinishing() && Asyncdialog != null) {
                    if (Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                    }
                }
                if (String.valueOf(mCurrentLocation.getLatitude()) != null &&
                        String.valueOf(mCurrentLocation.getLongitude()) != null &&
                        String.valueOf(session.getPermissibleAccuracy()) != null) {
                    stopLocationButtonClick();
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    handlePhotoButton();
                } else {

                    new AlertDialog.Builder(CaptureDetailsScreen.this)
                            .setCancelable(false)
                            .setTitle(R.string.app_name)
                            .setMessage("Geo Coordinates are not captured")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }
                stopLocationButtonClick();
            }
        }
    }

    /**
     * Reverses encodeImage: Base64 text to bytes to a Bitmap. BitmapFactory returns null when the
     * bytes are not a decodable image, and Base64.decode throws IllegalArgumentException on
     * malformed input.
     */
    public Bitmap decodeImage(String data) {
        byte[] b = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }


    /**
     * Sends the single capture to the server. The module label follows the session's in-progress
     * module, and the IMEINo field carries the session user name. IsGalleryImage is "N" after the
     * camera and "Y" after the gallery, and is not set when neither picker was used, as after a
     * restored record. Remarks are sent untrimmed.
     */
    public void handleSubmitButton() {
        Asyncdialog.setMessage("Please Wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        PhotoSubmitRequest request1 = new PhotoSubmitRequest();
        request1.setIMEINo(session.getUserName());
        request1.setVersion(session.getVersion());
        request1.setSCHPhase(session.getSchPhase());
        request1.setUDISECode(session.getKeyUdisecode());
        request1.setSessionId(session.getSessionId());
        if (session.getInProgressModule().equalsIgnoreCase("Schools InProgress")) {
            request1.setModule("Photo");
        } else if (session.getInProgressModule().equalsIgnoreCase("MGNREGS InProgress")) {
            request1.setModule("SUBMIT MGNREGS INPROGRESS WORKS");
        }
        ArrayList<PhotoSubmitRequest.FEPhotoDetail> photoDetails = new ArrayList<PhotoSubmitRequest.FEPhotoDetail>();
        PhotoSubmitRequest.FEPhotoDetail feDetail = new PhotoSubmitRequest.FEPhotoDetail();
        feDetail.setUDISECode(session.getKeyUdisecode());
        feDetail.setStage(stage);
        feDetail.setImage(imageStr);
        feDetail.setLatitude(latitude);
        feDetail.setLongitude(longitude);
        feDetail.setAccuracy(accuracy);
        feDetail.setWorkCode(categoryId);
        feDetail.setWorkTypeName(categoryName);
        feDetail.setSubTypeCode(subCategoryId);
        feDetail.setSubTypeName(subCategoryName);
        feDetail.setCaptureType(type);
        feDetail.setRemarks(remarks.getText().toString());
        feDetail.setIsCompleted(isCompleted);
        if (imageOption) {
            feDetail.setIsGalleryImage("N");
        } else if (galleryOption) {
            feDetail.setIsGalleryImage("Y");
        }

        photoDetails.add(feDetail);
        request1.setFEPhotoDetails(photoDetails);
        inProgressViewModel.submitPhotoDetails(request1).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object response) {
                // On code "200", the server message is shown and its button refreshes the
                // in-progress data for the current module, then returns to the list screen. On
                // "205", the message is shown and its button goes to the login screen, and any
                // other code just shows the message. With no code, the status is shown if present,
                // otherwise the message.
                if (response != null) {
                    if (response instanceof PhotoSubmitResponse) {
                        if (!isFinishing() && Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        PhotoSubmitResponse responses = (PhotoSubmitResponse) response;

                        if (responses.getResponseCode() != null) {
                            if (responses.getResponseCode().equalsIgnoreCase("200")) {
                                Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(CaptureDetailsScreen.this, tf, responses.getResponseMessage(), session.getAAPC_Flag());
                                final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                no.setVisibility(View.GONE);
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        if (session.getInProgressModule().equalsIgnoreCase("Schools InProgress")) {
                                            getSchoolsInProgressData();
                                        } else if (session.getInProgressModule().equalsIgnoreCase("MGNREGS InProgress")) {
                                            getMGNREGSInProgressData();
                                        }
                                        Intent intent = new Intent(CaptureDetailsScreen.this, NeduListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            } else if (responses.getResponseCode().equalsIgnoreCase("205")) {
                                Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
                                final Dialog dialog = new CustomAlert().showAlertDialog(CaptureDetailsScreen.this, tf, responses.getResponseMessage(), session.getAAPC_Flag());
                                final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                final ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(CaptureDetailsScreen.this, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                AlertUser(responses.getResponseMessage());
                            }
                        } else if (responses.getStatus() != null) {
                            AlertUser(responses.getStatus());
                        } else {
                            AlertUser(responses.getResponseMessage());
                        }
                    } else if (response instanceof Throwable) {
                        if (!isFinishing() && Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        AlertUser(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });
    }

    /**
     * Binds the views and fills the header from the session, then starts its animation. It then
     * builds the dialogs, copies the intent extras into fields and text views, wires the
     * completion radios and calls init. The Role and School Name header lines are filled only when
     * the session holds those values.
     */
    public void initViews() {

        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        AnimationHelper.appendUserId(session, AnimationHelper.newStringBuilder("User ID : "), first_detail);
        if (session.getRole() != null) {
            AnimationHelper.appendRole(session, AnimationHelper.newStringBuilder("Role : "), second_detail);
        }
        UiHelpers.appendUdiseCode(session, AnimationHelper.newStringBuilder("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.appendSchoolName(session, AnimationHelper.newStringBuilder("School Name : "), fourth_detail);
        }
        beginDetailsAnimation();

        alertDialog = new AlertDialog.Builder(this).create();
        // Not cancellable by back or by an outside touch, so only the code paths that call dismiss
        // can close it.
        Asyncdialog = new ProgressDialog(CaptureDetailsScreen.this);
        Asyncdialog.setMessage("Please Wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        schoolNameTv = (TextView) findViewById(R.id.cdSchoolName);
        udiceTv = (TextView) findViewById(R.id.cdUdiseCode);
        districtName = (TextView) findViewById(R.id.cdDistName);
        mandalName = (TextView) findViewById(R.id.cdMandName);
        villageName = (TextView) findViewById(R.id.cdVillageName);
        typeName = (TextView) findViewById(R.id.cdWorkCat);
        stageTv = (TextView) findViewById(R.id.cdStage);
        photoImageView = (ImageView) findViewById(R.id.cdCapturedImage);
        submitBtn = (Button) findViewById(R.id.captureDetSubmit);
        photoButton = (ImageView) findViewById(R.id.cameraIcon);
        remarks = (EditText) findViewById(R.id.remarks_txt);
        radioGroup = (RadioGroup) findViewById(R.id.isCompletedRadioGroup);
        yes = (RadioButton) findViewById(R.id.YesRadio);
        no = (RadioButton) findViewById(R.id.NoRadio);
        schoolName = getIntent().getStringExtra("SchoolName");
        schoolId = getIntent().getStringExtra("SchoolId");
        stage = getIntent().getStringExtra("Stage");
        district = getIntent().getStringExtra("District");
        mandal = getIntent().getStringExtra("Mandal");
        village = getIntent().getStringExtra("Village");

        categoryId = getIntent().getStringExtra("CategoryId");
        subCategoryId = getIntent().getStringExtra("SubCategoryId");
        categoryName = getIntent().getStringExtra("CategoryName");
        subCategoryName = getIntent().getStringExtra("SubCategoryName");
        type = getIntent().getStringExtra("type");
        // Default for the photo requirement. The saved-details observer may replace it with the
        // stored flag.
        stageFlag = getIntent().getStringExtra("StageFlag");

        districtName.setText(district);
        mandalName.setText(mandal);
        villageName.setText(village);
        schoolNameTv.setText(schoolName);
        udiceTv.setText(schoolId);
        stageTv.setText(stage);
        typeName.setText(type);

        radioGroup.setOnCheckedChangeListener(this::onCompletionChanged);
        init();

    }

    /**
     * True while a network is connected or still connecting, and false when there is no active
     * network. The result decides whether submit goes online or offers a local save, and whether
     * the camera caption is geocoded.
     */
    public boolean isConnectingToInternet() {
        NetworkInfo info;
        boolean connected = false;
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            connected = info.isConnectedOrConnecting();
        }
        return connected;

    }

    /**
     * The check runs on every resume, so returning from system settings shows or hides the reused
     * alert to match the new state. Its OK button calls finishAffinity, which closes this activity
     * and those below it in the task that share its affinity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Block the screen while developer options are enabled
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
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }

    }


    // Saving the last updated location entities to bundle, In case destroyed or rotated the screen
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keys are is_requesting_updates, last_known_location and last_updated_on. Location is
        // Parcelable, so it goes into the Bundle directly.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("is_requesting_updates", mRequestingLocationUpdates);
        savedInstanceState.putParcelable("last_known_location", mCurrentLocation);
        savedInstanceState.putString("last_updated_on", mLastUpdateTime);
    }

    /**
     * Offers to accept the current fix at its present accuracy or to keep waiting.
     * mCurrentLocation must be non-null, since the message reads its accuracy. Capture follows the
     * same steps as an accepted fix in updateLocationUI, then clears mCurrentLocation so the next
     * attempt waits for a new fix. "Try for more accuracy" shows the progress dialog again while
     * updates keep running.
     */
    public void showDialog() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage("Accuracy has reached" + mCurrentLocation.getAccuracy() + "meters, do you want to capture?");
        alertDialog.setButton2("Capture", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (String.valueOf(mCurrentLocation.getLatitude()) != null &&
                        String.valueOf(mCurrentLocation.getLongitude()) != null &&
                        String.valueOf(session.getPermissibleAccuracy()) != null) {
                    stopLocationButtonClick();
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    handlePhotoButton();
                } else {
                    new AlertDialog.Builder(CaptureDetailsScreen.this)
                            .setCancelable(false)
                            .setTitle(R.string.app_name)
                            .setMessage("Geo Coordinates are not captured")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                mCurrentLocation = null;
            }
        });
        alertDialog.setButton("Try for more accuracy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Asyncdialog.show();
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Dexter asks for fine location before updates start. Any denial closes the progress
     * dialog, and a permanent denial also opens the app settings page. The rationale callback
     * continues the request.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Only a grant sets the request flag and starts the settings check that
                        // leads to the updates.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (!isFinishing() && Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                        if (response.isPermanentlyDenied()) {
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
     * Clears the request flag and removes the location callback. updateLocationUI and showDialog
     * call it once a fix is accepted.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Only the location-settings resolution returns here; camera and gallery results go to the
     * launcher callback. OK restarts the settings check and the updates. A refusal dismisses the
     * progress dialog and ends the capture attempt.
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
     * Stops the looping header first, so its end listener does not start it again. It then removes
     * location updates so the callback no longer reaches this screen's views after destruction.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    public void stopLocationUpdates() {
        // The completion listener is empty; nothing waits for the removal to finish.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    /**
     * Same one-button alert as AlertUser, used by validations for its messages.
     */
    public void validationAlert(String msg) {
        Typeface tf = Typeface.createFromAsset(CaptureDetailsScreen.this.getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(CaptureDetailsScreen.this, tf, msg, session.getAAPC_Flag());

        final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        final ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Applies two rules in order. A photo is needed only when both image flags are "no" and
     * stageFlag is "Y" in any case; then isCompleted must not be empty. Each failure shows an
     * alert, dismisses the progress dialog if it is showing and returns false. For example,
     * stageFlag "N" with no photo and isCompleted "No" returns true, and stageFlag "Y" with no
     * photo returns false with "Please capture photo". A photo with no completion answer returns
     * false.
     */
    public boolean validations() {
        if (imageAvailable.equalsIgnoreCase("no") && isGalleryImage.equalsIgnoreCase("no")) {
            if (stageFlag!=null && stageFlag.equalsIgnoreCase("Y")) {
                validationAlert("Please capture photo");
                if (!isFinishing() && Asyncdialog != null) {
                    if (Asyncdialog.isShowing()) {
                        Asyncdialog.dismiss();
                        return false;
                    }
                }
                return false;
            }
        }
        if (isCompleted.equalsIgnoreCase("")) {
            validationAlert("Please select whether current stage is completed in all the aspects or not");
            if (!isFinishing() && Asyncdialog != null) {
                if (Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * True only when fine location is granted; Dexter makes the request in
     * startLocationButtonClick.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Base64.DEFAULT wraps lines and ends with a newline. decodeImage uses the same flag and
     * accepts that form.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Runs after a fix is accepted. With external storage mounted, 5 MB or less free blocks the
     * capture. Otherwise a temporary JPEG file is made in the app's DCIM folder, and a chooser
     * offers the camera screen or the gallery. Unmounted storage shows the same low-space message
     * with an OK that only closes it.
     */
    private void handlePhotoButton() {
        imageFileName = "";
        imageFileName = FileNames.buildFileName("JPEG_", new SimpleDateFormat("HHmmss").format(new Date()), "_picture.jpg");
        if (Boolean.valueOf(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            long freeSpace = getFreeSpace();
            long totalMemory = 5;
            // 5 MB free is refused and 6 MB proceeds, since the comparison includes equality.
            if (totalMemory >= freeSpace) {
                new AlertDialog.Builder(CaptureDetailsScreen.this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                                // The storage settings screen is opened through
                                // activityResultLauncher, so its result reaches the shared
                                // callback, where any picker flags left from an earlier choice
                                // decide the branch.
                                activityResultLauncher.launch(intent);
                            }
                        })
                        .show();
            } else {
                File out = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    // createTempFile inserts generated characters between the prefix and ".jpg".
                    // Each call therefore makes a new file, and the name given above is only the
                    // prefix.
                    file1 = File.createTempFile(imageFileName, ".jpg", out);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // createTempFile normally creates the file already; this covers the case where it
                // does not exist afterwards.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
                AlertDialog.Builder alert = new AlertDialog.Builder(CaptureDetailsScreen.this);
                alert.setCancelable(true).setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The camera screen receives the target File as a Serializable
                                // extra plus "back" for the lens. The flags are set before launch
                                // so the callback takes the camera branch, which reads the same
                                // file1.
                                Intent intent = new Intent(CaptureDetailsScreen.this, CameraActivity.class);
                                intent.putExtra("file", file1);
                                intent.putExtra("CameraFacing", "back");
                                imageOption = true;
                                galleryOption = false;
                                activityResultLauncher.launch(intent);
                            }
                        }).setNegativeButton("Choose from gallery", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        galleryOption = true;
                        imageOption = false;
                        activityResultLauncher.launch(intent);
                    }
                }).show();
            }
        } else {
            new AlertDialog.Builder(CaptureDetailsScreen.this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .show();
        }
    }

}
