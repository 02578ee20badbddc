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
import android.database.Cursor;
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
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Api;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.Model.CommonResponse;
import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList;
import com.ts.mo.Model.LMS_APP_Installation_Status.DesignationList;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData;
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitDynamicQuestion;
import com.ts.mo.Model.LMS_APP_Installation_Status.UploadInstallationStatusReport;
import com.ts.mo.Model.SupplierLMSInstallStatusSubmissionRequest;
import com.tcs.dyamicfromlib.INFRA_Module.ExtensionsKt;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.Utils.onItemClickListener;
import com.ts.mo.ViewModel.SupplierLMSAppInstallationStatusViewModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * The adapters for teacher rows and captured images are given this activity as their listener, so
 * row taps, deletes and image taps come back through onTeacherDataClick, onDeleteItemClick and
 * onItemClick below.
 */
public class SupplierLMSAppSecondActivity extends AppCompatActivity implements LMSTeacherDetailsAdapter.ItemClickListener, LMSTeacherDetailsAdapter.DeleteItemClickListener, onItemClickListener {

    private SupplierLMSAppInstallationStatusViewModel viewModel;
    private UserSession session;
    private ImageView detailsIcon;
    private AnimatorSet detailsAnimatorSet;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private TextView addTeachersTv;
    LinearLayout teachersDetailsLayout;
    RecyclerView teacherDetailsRv;
    /**
     * Trained teachers of the selected item. getDataForSelectedItem and the sheet's save handler
     * replace or extend this list and then rebuild the adapter over it; the same list object is
     * sent unchanged in the details submission.
     */
    ArrayList<LMSTeacherData> teacherDataList = new ArrayList<>();
    /**
     * Recreated every time the teacher list is reloaded or saved, so a reference held elsewhere
     * can point at an adapter that is no longer attached.
     */
    LMSTeacherDetailsAdapter lmsTeacherDetailsAdapter;
    BottomSheetDialog bottomSheetDialog;
    private Spinner teacherDesignationSpinner;
    EditText teacherEmpIdEt, teacherNameEt, teacherContacNumEt;

    /**
     * Designations from the question response; index i here matches spinner position i + 1,
     * because desigSpinnerList has "Select" at position 0.
     */
    private ArrayList<DesignationList> designationsList = new ArrayList<>();
    private ArrayList<String> desigSpinnerList = new ArrayList<>();

    /**
     * Submission state from the response: "Y" and "E" load the saved data for the item, "Y" locks
     * all editing, while "N" and "E" leave adding, uploading and photographing enabled.
     */
    String isSubmitted = "";

    /**
     * Set to "Y" by the sheet's Edit button; a save in that state replaces the row at itemPosition
     * instead of running the duplicate check.
     */
    String isMemberDataEdited = "";
    /**
     * "Y" only when the sheet was opened by tapping an existing teacher row, which makes
     * showBottomSheet prefill and lock the fields.
     */
    String isItemClicked = "";

    /**
     * Values of the teacher sheet at the moment of a save; matchesTeacherEntry compares list rows
     * against these, and selectedDesignationId is also kept current by the spinner listener.
     */
    String selectedDesignationId = "";
    String teacherEmpID = "";
    String teacherName = "";
    String teacherNumber = "";

    private LinearLayout captureItemImageLayout;
    private TextView uploadInstallationStatusReport;
    /**
     * Display name of the installation report. It comes either from the saved report URL or from
     * the picked document; validate refuses submission while it is empty.
     */
    private String installationStatusCopy = "";
    private ImageView captureImageIv;
    private RecyclerView capturedImagesRv;
    /**
     * Becomes "Y" only after the user picks a new PDF, so the submit button uploads the PDF first;
     * with a report loaded from the server it stays "N" and only details are sent.
     */
    private String installationStatusCopyUploaded = "N";

    /**
     * "PDF" or "Image", set just before launching another screen; the result callback checks "PDF"
     * first and only then the camera and gallery flags.
     */
    private String captureType = "";
    private Button submitBtn;
    private TextView editBtn, saveBtn;

    private String districtId = "", mandalId = "";
    String schoolId = "", schoolName = "";
    /**
     * Item chosen in the first step (answer to question "1"); stays "-1" if that answer is absent.
     */
    private String selectedItemId = "-1";
    /**
     * Answers to questions "3" and "11" of the first step, kept as strings; validate and the click
     * handlers parse them as the number of IFP photos and of trained teachers that must be
     * entered.
     */
    private String installedIfpsCount = "", trainedTeachersCount = "";

    /**
     * Index of the teacher row shown in the sheet, -1 when none; deletePosition copies it on a row
     * tap and both are reset after a save.
     */
    int itemPosition = -1;
    int deletePosition = -1;

    private LMSAPPInstallationStatusDynamicQuestionsResponse lmsAppInstallationStatusQuesResponse;

    /**
     * Slot in capturedItemImageList that the next photo result fills: equal to the list size means
     * append, a smaller value means replace that photo.
     */
    private int adapterPosition = -1;
    /**
     * Exactly one of these two flags is set by launchCamera or openGallery, and the result
     * callback uses them to choose how to read the picture.
     */
    private boolean captureImage = false;
    private boolean galleryImage = false;
    /**
     * Photos shown for the item. Entries loaded from the response are typed "S", new or retaken
     * ones "C"; only "C" entries are sent on submit, but validate counts both.
     */
    private ArrayList<CaptureItemImageList> capturedItemImageList = new ArrayList<>();
    /**
     * All saved photos from the response, across every item, before filtering by item id.
     */
    private ArrayList<CaptureItemImageList> submittedItemImages = new ArrayList<>();

    /**
     * Answers of the first step, received through the Intent and passed back unchanged in the
     * details submission.
     */
    private ArrayList<SubmitDynamicQuestion> submissionList = new ArrayList<>();

    private Location mCurrentLocation;

    public AlertDialog alert;
    ProgressDialog progressDialog;

    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;

    /**
     * Whether location updates are currently requested.
     */
    private Boolean mRequestingLocationUpdates;

    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;

    private LocationCallback mLocationCallback;
    /**
     * Request code for the location settings resolution dialog; onActivityResult restarts updates
     * when this code returns RESULT_OK.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Updates are asked for every 10 seconds but may arrive every 5 seconds when another client
     * gets fixes faster.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    private String mLastUpdateTime;
    /**
     * Coordinates and accuracy of the last accepted fix, as strings, copied into camera photo
     * entries.
     */
    private String latitude;
    private String longitude;
    private String accuracy;
    /**
     * Content URI of the last picked report document.
     */
    private Uri uri;
    private String imageFileName;

    /**
     * Whole content of the picked PDF; sent as the body of the multipart file part.
     */
    public byte[] installationStatusCopyBytes;
    /**
     * Saved report entries of the selected item; only the first one's URL is used for the
     * displayed name.
     */
    private ArrayList<UploadInstallationStatusReport> submittedPdfUrls = new ArrayList<>();
    /**
     * File that the camera activity writes into. handlePhotoButton creates it before the chooser
     * appears and the camera branch of the result callback reads it back.
     */
    public File file1;
    private SupplierLMSInstallationImagesAdapter imagesAdapter;
    /**
     * Single launcher for the report picker, camera, gallery and the storage settings screen; the
     * callback tells them apart through captureType and the capture flags.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private String imageStringFormat;

    /**
     * Starts the icon's frame animation and an endless sequence that slides each of the four
     * detail lines in and out in turn; a full cycle takes 12 seconds.
     */
    private void beginDetailsAnimation() {
        // The cast requires the icon's background in the layout to be an AnimationDrawable, or a
        // ClassCastException ends onCreate.
        final AnimationDrawable frameAnimation = (AnimationDrawable) detailsIcon.getBackground();
        frameAnimation.start();
        // Each line's slot lasts 3 seconds (1 s slide down, 1 s start delay, 1 s slide up), so
        // slot two begins at 3.0 s and its text is revealed at 3.2 s; the later lines follow at
        // 6.4 s and 9.6 s in slots starting at 6.0 s and 9.0 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);

            }
        }, 9600);


        // Moves the first line from 100 px below its place up to rest over one second.
        ObjectAnimator moveDown1 = ObjectAnimator.ofPropertyValuesHolder(
                first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        moveDown1.setDuration(1000);
        ObjectAnimator moveUp1 = ObjectAnimator.ofPropertyValuesHolder(
                first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        moveUp1.setDuration(1000);
        moveUp1.setStartDelay(1000);


        ObjectAnimator moveDown2 = ObjectAnimator.ofPropertyValuesHolder(
                second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        moveDown2.setDuration(1000);
        ObjectAnimator moveUp2 = ObjectAnimator.ofPropertyValuesHolder(
                second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        moveUp2.setDuration(1000);
        moveUp2.setStartDelay(1000);


        ObjectAnimator moveDown3 = ObjectAnimator.ofPropertyValuesHolder(
                third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        moveDown3.setDuration(1000);
        ObjectAnimator moveUp3 = ObjectAnimator.ofPropertyValuesHolder(
                third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        moveUp3.setDuration(1000);
        moveUp3.setStartDelay(1000);


        ObjectAnimator moveDown4 = ObjectAnimator.ofPropertyValuesHolder(
                fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        moveDown4.setDuration(1000);
        ObjectAnimator moveUp4 = ObjectAnimator.ofPropertyValuesHolder(
                fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        moveUp4.setDuration(1000);
        moveUp4.setStartDelay(1000);

        // Order in this list is the playing order, because the set plays them sequentially.
        ArrayList<Animator> animatorList = new ArrayList<>();
        animatorList.add(moveDown1);
        animatorList.add(moveUp1);
        animatorList.add(moveDown2);
        animatorList.add(moveUp2);
        animatorList.add(moveDown3);
        animatorList.add(moveUp3);
        animatorList.add(moveDown4);
        animatorList.add(moveUp4);
        AnimatorSet mAnimationSet = new AnimatorSet();
        // Each animator starts only after the previous one ends, including its start delay.
        mAnimationSet.playSequentially(animatorList);
        // Restart the sequence whenever it finishes so the details keep cycling, until onDestroy
        // removes this listener and cancels the set
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        // Stored so onDestroy can stop the loop.
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Loads saved photos, teachers and report name for the item when isSubmitted is "Y" or "E",
     * otherwise starts with empty lists; then enables or disables the input controls. Images are
     * filtered by itemId, teachers and reports by the field selectedItemId, which initViews passes
     * in as itemId.
     */
    private void getDataForSelectedItem(String itemId) {
        // The null check comes first; the second equalsIgnoreCase near the end of the method runs
        // without it.
        if (isSubmitted != null && (isSubmitted.equalsIgnoreCase("Y") || isSubmitted.equalsIgnoreCase("E"))) {
            capturedItemImageList = new ArrayList<>();
            // This list belongs to the response object, so the "S" marks below are set on the
            // response's own entries.
            submittedItemImages = lmsAppInstallationStatusQuesResponse.getUploadPhotos();
            if (submittedItemImages != null && submittedItemImages.size() != 0) {
                for (int i = 0; i < submittedItemImages.size(); i++) {
                    // Marking every saved photo "S" keeps submitLMSInstallationDetails, which only
                    // sends "C" entries, from uploading them again.
                    submittedItemImages.get(i).setImageType("S");
                    if (submittedItemImages.get(i).getItemId().equalsIgnoreCase(itemId))
                        capturedItemImageList.add(submittedItemImages.get(i));
                }
                // The adapter receives this activity as its click listener, so tapping a saved
                // photo leads to onItemClick and a retake that replaces it.
                imagesAdapter = new SupplierLMSInstallationImagesAdapter(this, capturedItemImageList, this);
                capturedImagesRv.setAdapter(imagesAdapter);
                capturedImagesRv.setVisibility(View.VISIBLE);

            } else {
                capturedItemImageList = new ArrayList<>();
                capturedImagesRv.setVisibility(View.GONE);
            }
            // A fresh list is built so rows of other items never appear, even if the response
            // lists teachers for several items.
            teacherDataList = new ArrayList<>();
            ArrayList<LMSTeacherData> teacherDataList1 = lmsAppInstallationStatusQuesResponse.getTrainedTeacherDetails();
            if (teacherDataList1 != null && teacherDataList1.size() != 0) {
                for (int i = 0; i < teacherDataList1.size(); i++) {
                    if (teacherDataList1.get(i).getItemId().equalsIgnoreCase(selectedItemId))
                        teacherDataList.add(teacherDataList1.get(i));
                }
                teachersDetailsLayout.setVisibility(View.VISIBLE);
                // No row is selected after a reload; a later tap sets itemPosition again.
                itemPosition = -1;
                teacherDetailsRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                // The adapter is given isSubmitted so it can reflect whether rows may be changed.
                lmsTeacherDetailsAdapter = new LMSTeacherDetailsAdapter(teacherDataList, this, isSubmitted, this, this);
                lmsTeacherDetailsAdapter.setDeleteClickListener(this);
                lmsTeacherDetailsAdapter.setClickListener(this);
                teacherDetailsRv.setAdapter(lmsTeacherDetailsAdapter);
            } else {
                teacherDataList = new ArrayList<>();
                teachersDetailsLayout.setVisibility(View.GONE);
            }
            submittedPdfUrls = new ArrayList<>();
            ArrayList<UploadInstallationStatusReport> installationStatusReportArrayList = lmsAppInstallationStatusQuesResponse.getUploadInstallationStatusReport();
            if (installationStatusReportArrayList != null && !installationStatusReportArrayList.isEmpty()) {
                for (int i = 0; i < installationStatusReportArrayList.size(); i++) {
                    if (installationStatusReportArrayList.get(i).getItemId().equalsIgnoreCase(selectedItemId))
                        submittedPdfUrls.add(installationStatusReportArrayList.get(i));
                }
                // Only the first matching report is used. For a URL such as "x?FileName=a.pdf",
                // indexOf returns 2, startIndex is 11 and the shown name is "a.pdf".
                if (!submittedPdfUrls.isEmpty()) {
                // The file name is the part of the URL after "FileName="
                int startIndex = submittedPdfUrls.get(0).getPdfUrl().indexOf("FileName=") + 9;
                int endIndex = submittedPdfUrls.get(0).getPdfUrl().length();
                String result = submittedPdfUrls.get(0).getPdfUrl().substring(startIndex, endIndex);
                // A non-empty name satisfies validate, while installationStatusCopyUploaded stays
                // "N", so submitting sends only the details without re-uploading this report.
                installationStatusCopy = result;
                uploadInstallationStatusReport.setText(result);
                }
            } else
                submittedPdfUrls = new ArrayList<>();
        } else {
            // For "N" nothing saved is loaded, so the item starts empty.
            capturedItemImageList = new ArrayList<>();
            teacherDataList = new ArrayList<>();
            submittedPdfUrls = new ArrayList<>();
        }
        // Designations are taken from the response in every state, so the teacher sheet always has
        // its spinner choices when the response has them.
        designationsList = lmsAppInstallationStatusQuesResponse.getDesignationList();

        // Any isSubmitted value other than "Y", "N" or "E" leaves the controls as the layout
        // defines them.
        if (isSubmitted.equalsIgnoreCase("Y")) {
            addTeachersTv.setEnabled(false);
            uploadInstallationStatusReport.setEnabled(false);
            captureImageIv.setEnabled(false);
            submitBtn.setVisibility(View.GONE);
        } else if (isSubmitted.equalsIgnoreCase("N") || (isSubmitted.equalsIgnoreCase("E"))) {
            addTeachersTv.setEnabled(true);
            uploadInstallationStatusReport.setEnabled(true);
            captureImageIv.setEnabled(true);
            submitBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Free space on primary external storage in whole megabytes, or 0 when its directory or path
     * is null. With 4096-byte blocks and 2,560,000 available blocks, 10,485,760,000 bytes divided
     * by 1,048,576 give 10000.
     */
    @TargetApi(18)
    public static long getFreeSpace() {
        long freeSpace = 0;
        if (Environment.getExternalStorageDirectory() != null &&
                Environment.getExternalStorageDirectory().getPath() != null) {
            final StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // The long getters need API 18, hence the TargetApi annotation; integer division drops
            // the partial megabyte.
            freeSpace = stats.getBlockSizeLong() * stats.getAvailableBlocksLong() / 1048576;
        }
        return freeSpace;
    }

    /**
     * Runs after an accurate fix. It names the photo file from the time of day, so 14:05:09 gives
     * "JPEG_140509_picture.jpg". createTempFile adds random digits and the suffix ".jpg" to this
     * name. The user then chooses the camera or the gallery.
     */
    private void handlePhotoButton() {
        imageFileName = "";
        // Only hours, minutes and seconds go into the name, so two photos in the same second share
        // the prefix and rely on createTempFile's random part to differ.
        @SuppressLint("SimpleDateFormat") String timeStamp1 = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName1 = "JPEG_";
        imageFileName = imageFileName1 + timeStamp1 + "_" + "picture.jpg";

        // Any external storage state other than MEDIA_MOUNTED goes to the final else and shows the
        // same space message with an OK that does nothing.
        Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

        if (isSDPresent) {
            // 5 MB or less counts as full: the dialog can only be left by OK, which opens the
            // memory card settings screen through the shared launcher.
            if (5 >= getFreeSpace()) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                                activityResultLauncher.launch(new Intent("android.settings.MEMORY_CARD_SETTINGS"));
                            }
                        }).show();
            } else {
                // App-specific DCIM folder on external storage.
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    // The file must exist before launchCamera, because its path is what the camera
                    // activity receives and what the result callback decodes.
                    file1 = File.createTempFile(imageFileName, ".jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // createNewFile is only a fallback; createTempFile already creates the file when
                // it succeeds.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Cancelable, so dismissing it leaves no picture taken and location updates
                // already stopped.
                new AlertDialog.Builder(this).setCancelable(true)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                                launchCamera();
                            }
                        }).setNegativeButton("Choose from gallery", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int arg1) {
                                openGallery();
                            }
                        }).show();
            }
        } else {
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg1) {
                }
            }).show();
        }
    }

    /**
     * "Capture a photo" in the photo chooser.
     */
    void launchCamera() {
        Intent takePictureIntent = new Intent(SupplierLMSAppSecondActivity.this, CameraActivity.class);
        // Passes the File itself as a Serializable extra for the camera activity to write into.
        takePictureIntent.putExtra("file", file1);
        takePictureIntent.putExtra("CameraFacing", "back");
        // Set before launching so the result callback takes the camera branch.
        captureImage = true;
        galleryImage = false;

        activityResultLauncher.launch(takePictureIntent);
    }

    /**
     * "Choose from gallery" in the photo chooser.
     */
    void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        captureImage = false;
        galleryImage = true;
        // These "0" values replace the fix from updateLocationUI; the gallery result branch writes
        // empty strings for coordinates into the entry regardless.
        latitude = "0";
        longitude = "0";
        accuracy = "0";
        // The chooser accepts any openable image; the result callback loads it through MediaStore.
        activityResultLauncher.launch(intent);
    }

    /**
     * Prepares the location client, the settings client, the callback and the request used by
     * startLocationUpdates; onCreate calls it after initViews.
     */
    private void init() {
        Api<Api.ApiOptions.NoOptions> fusedLocationApi = LocationServices.API;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        // Every delivered batch replaces mCurrentLocation with its newest fix and lets
        // updateLocationUI decide whether it is accurate enough.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);


                // location is received
                mCurrentLocation = locationResult.getLastLocation();
                // Time of the last fix in the device's locale format.
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();
            }
        };

        mRequestingLocationUpdates = false;

        // High accuracy priority with a 10 second interval and a 5 second floor.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (mLocationRequest != null) {
            locationRequests.add(mLocationRequest);
        }
        builder.addAllLocationRequests(locationRequests);
        // The settings request carries this single location request, so the settings check asks
        // for high accuracy.
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Reads the launching Intent, fills the header lines, starts their animation and finds the
     * views; the views must be found before getDataForSelectedItem runs, since it sets their
     * visibility and adapters.
     */
    private void initViews() {
        session = new UserSession(this);

        detailsIcon = findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        // One non-cancelable progress dialog is reused for location waits and submissions; its
        // message is changed before each show.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        if (getIntent() != null) {
            // The response is required: getIsSubmitted is called on it right away, and
            // submissionList is iterated without a null check.
            lmsAppInstallationStatusQuesResponse = (LMSAPPInstallationStatusDynamicQuestionsResponse) getIntent().getSerializableExtra("LMSResponse");
            isSubmitted = lmsAppInstallationStatusQuesResponse.getIsSubmitted();
            submissionList = (ArrayList<SubmitDynamicQuestion>) getIntent().getSerializableExtra("SubmittedData");
            schoolId = getIntent().getStringExtra("SchoolId");
            schoolName = getIntent().getStringExtra("SchoolName");
            districtId = getIntent().getStringExtra("DistrictId");
            mandalId = getIntent().getStringExtra("MandalId");
            // Picks three answers by question id: "1" gives the item id, "3" the IFP count and
            // "11" the trained teacher count; other answers are only forwarded on submit.
            for (int i = 0; i < submissionList.size(); i++) {
                if (submissionList.get(i).getQuestionId().equalsIgnoreCase("1")) {
                    selectedItemId = submissionList.get(i).getValue();
                } else if (submissionList.get(i).getQuestionId().equalsIgnoreCase("3")) {
                    installedIfpsCount = submissionList.get(i).getValue();
                    // Caps the photo count at 10, so an answer of "12" becomes "10" and at most
                    // ten photos can be taken.
                    if (Integer.parseInt(installedIfpsCount) > 10)
                        installedIfpsCount = "10";
                } else if (submissionList.get(i).getQuestionId().equalsIgnoreCase("11")) {
                    trainedTeachersCount = submissionList.get(i).getValue();
                }
            }
        }

        first_detail.setText("User ID : " + session.getUserName());
        // Without a role the second line keeps its layout text.
        if (session.getRole() != null) {
            second_detail.setText("Role : " + session.getRole());
        }
        third_detail.setText("School ID : " + schoolId);
        fourth_detail.setText("School Name : " + schoolName);
        // Started after the texts are set so the sliding lines show the school data.
        beginDetailsAnimation();
        addTeachersTv = (TextView) findViewById(R.id.addTeacherDetailsTv);
        teachersDetailsLayout = (LinearLayout) findViewById(R.id.teacherDetailsLayout);
        teacherDetailsRv = (RecyclerView) findViewById(R.id.teacherDataRv);
        uploadInstallationStatusReport = (TextView) findViewById(R.id.uploadInstallationStatusReport);
        captureImageIv = (ImageView) findViewById(R.id.captureImageIv);
        capturedImagesRv = (RecyclerView) findViewById(R.id.capturedImagesRV);
        captureItemImageLayout = (LinearLayout) findViewById(R.id.captureItemImageLL);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        // Created here and held in the public field; it is not shown in this file.
        alert = new AlertDialog.Builder(this).create();
        if (lmsAppInstallationStatusQuesResponse != null) {
            getDataForSelectedItem(selectedItemId);
        }
        // An empty or "0" teacher count hides the teacher section and clears any rows loaded by
        // getDataForSelectedItem, so none are sent.
        if (!trainedTeachersCount.equalsIgnoreCase("") && !trainedTeachersCount.equalsIgnoreCase("0")) {
            addTeachersTv.setVisibility(View.VISIBLE);
            teachersDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            addTeachersTv.setVisibility(View.GONE);
            teachersDetailsLayout.setVisibility(View.GONE);
            teacherDataList.clear();
        }
        // Only the exact string "0" hides the photo section; an empty count leaves it visible.
        if (installedIfpsCount.equalsIgnoreCase("0"))
            captureItemImageLayout.setVisibility(View.GONE);
        else
            captureItemImageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens this app's system details page; used when the location permission is permanently
     * denied, since the app can no longer ask for it.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // NEW_TASK is set so the settings screen opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns a new bitmap rotated clockwise by angle degrees; createBitmap fits the bounds to the
     * rotated size, so an 800×600 image rotated 90 becomes 600×800.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    /**
     * Scales each axis separately to the exact target size, so the aspect ratio can change. A
     * 1200×1600 photo gets factors 0.5 and 0.525 and becomes 600×840.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {

        int width = bitmap.getWidth();

        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        // Float division keeps fractional factors; integer division would give 0 for shrinking.
        matrix.postScale((float) wantedWidth / width, (float) wantedHeight / height);


        // recreate the new Bitmap

        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return resizedBitmap;

    }

    /**
     * Builds a new teacher sheet each time and rebinds the EditText, spinner and button fields to
     * it, so these fields always refer to the latest sheet.
     */
    private void showBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(SupplierLMSAppSecondActivity.this, R.style.BottomSheetDialogSlideAnim);
        bottomSheetDialog.setContentView(R.layout.lms_teacherdata_bottom_sheet);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setDismissWithAnimation(true);
        teacherEmpIdEt = (EditText) bottomSheetDialog.findViewById(R.id.teacherEmpIdEt);
        teacherNameEt = (EditText) bottomSheetDialog.findViewById(R.id.teacherNameEt);
        teacherDesignationSpinner = (Spinner) bottomSheetDialog.findViewById(R.id.designationSpinner);
        teacherContacNumEt = (EditText) bottomSheetDialog.findViewById(R.id.contactNumberEt);
        editBtn = (TextView) bottomSheetDialog.findViewById(R.id.editButton);
        saveBtn = (TextView) bottomSheetDialog.findViewById(R.id.saveButton);

        // Rebuilt on every open: "Select" at position 0, then one name per designation in list
        // order.
        desigSpinnerList.clear();
        desigSpinnerList.add("Select");
        for (int i = 0; i < designationsList.size(); i++) {
            desigSpinnerList.add(designationsList.get(i).getDesignationName());
        }
        ArrayAdapter<String> desigAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, desigSpinnerList);
        desigAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        teacherDesignationSpinner.setAdapter(desigAdapter);

        teacherDesignationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the placeholder and clears the choice; position 2, for example,
                // maps to designationsList index 1.
                if (pos != 0) {
                    selectedDesignationId = designationsList.get(pos - 1).getDesignationId();
                } else
                    selectedDesignationId = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Saves the sheet when validateTeacherDetails passes: with Edit pressed it replaces the
        // row, otherwise it appends the entry unless an identical one exists.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the prefill mode so the next sheet opened from the add button starts
                // empty.
                isItemClicked = "N";
                if (validateTeacherDetails()) {

                    teacherEmpID = teacherEmpIdEt.getText().toString().trim();
                    teacherName = teacherNameEt.getText().toString().trim();
                    teacherNumber = teacherContacNumEt.getText().toString().trim();
                    LMSTeacherData lmsTeacherData = new LMSTeacherData();
                    // The row at itemPosition is removed and the edited entry appended, so an
                    // edited teacher moves to the end of the list; no duplicate check is made
                    // here.
                    if (isMemberDataEdited.equalsIgnoreCase("Y")) {
                        teacherDataList.remove(itemPosition);
                        lmsTeacherData.setTeacherEmpId(teacherEmpID);
                        lmsTeacherData.setTeacherName(teacherName);
                        lmsTeacherData.setDesignation(selectedDesignationId);
                        lmsTeacherData.setContactNum(teacherNumber);
                        teacherDataList.add(lmsTeacherData);
                    } else {
                        // Both branches build the same entry and append it only when no row
                        // matches all four fields; otherwise the user is told it exists and
                        // nothing is added.
                        if (deletePosition == -1) {
                            lmsTeacherData.setTeacherEmpId(teacherEmpID);
                            lmsTeacherData.setTeacherName(teacherName);
                            lmsTeacherData.setDesignation(selectedDesignationId);
                            lmsTeacherData.setContactNum(teacherNumber);
                            LMSTeacherData matchingTeacher = teacherDataList.stream()
                                    .filter(tDL -> matchesTeacherEntry(tDL))
                                    .findAny()
                                    .orElse(null);

                            // True when no existing row matched, meaning the entry is new.
                            boolean isTeacherAdded = matchingTeacher == null;
                            if (isTeacherAdded)
                                teacherDataList.add(lmsTeacherData);
                            else
                                AlertUser("Member details are already added");
                        } else {
                            lmsTeacherData.setTeacherEmpId(teacherEmpID);
                            lmsTeacherData.setTeacherName(teacherName);
                            lmsTeacherData.setDesignation(selectedDesignationId);
                            lmsTeacherData.setContactNum(teacherNumber);
                            LMSTeacherData matchingTeacher = teacherDataList.stream()
                                    .filter(tDL -> matchesTeacherEntry(tDL))
                                    .findAny()
                                    .orElse(null);

                            boolean isTeacherAdded = matchingTeacher == null;
                            if (isTeacherAdded)
                                teacherDataList.add(lmsTeacherData);
                            else
                                AlertUser("Member details are already added");
                        }
                    }
                    // Reset after every save so the next open starts in add mode.
                    isMemberDataEdited = "N";
                    deletePosition = -1;
                    // The sheet closes even when a duplicate was refused.
                    bottomSheetDialog.dismiss();
                    // The adapter and layout manager are rebuilt from the updated list instead of
                    // notifying the old adapter.
                    if (teacherDataList != null && teacherDataList.size() > 0) {
                        teachersDetailsLayout.setVisibility(View.VISIBLE);
                        itemPosition = -1;
                        teacherDetailsRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        lmsTeacherDetailsAdapter = new LMSTeacherDetailsAdapter(teacherDataList, SupplierLMSAppSecondActivity.this, isSubmitted, SupplierLMSAppSecondActivity.this, SupplierLMSAppSecondActivity.this);
                        lmsTeacherDetailsAdapter.setDeleteClickListener(SupplierLMSAppSecondActivity.this);
                        lmsTeacherDetailsAdapter.setClickListener(SupplierLMSAppSecondActivity.this);
                        teacherDetailsRv.setAdapter(lmsTeacherDetailsAdapter);
                    } else {
                        teachersDetailsLayout.setVisibility(View.GONE);
                    }

                }
            }
        });
        // Unlocks the fields of a prefilled sheet and switches the next save into replace mode.
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMemberDataEdited = "Y";
                teacherEmpIdEt.setTextColor(getColor(R.color.black));
                teacherNameEt.setTextColor(getColor(R.color.black));
                teacherContacNumEt.setTextColor(getColor(R.color.black));
                teacherEmpIdEt.setEnabled(true);
                teacherNameEt.setEnabled(true);
                teacherContacNumEt.setEnabled(true);
                teacherDesignationSpinner.setEnabled(true);
            }
        });

        // For a tapped row the fields are filled from teacherDataList at itemPosition and locked
        // until Edit is pressed.
        if (isItemClicked.equalsIgnoreCase("Y")) {
            if (teacherDataList.size() > 0) {
                teacherEmpIdEt.setText(teacherDataList.get(itemPosition).getTeacherEmpId());
                teacherNameEt.setText(teacherDataList.get(itemPosition).getTeacherName());
                teacherContacNumEt.setText(teacherDataList.get(itemPosition).getContactNum());
                teacherEmpIdEt.setTextColor(getColor(R.color.transp_color));
                teacherNameEt.setTextColor(getColor(R.color.transp_color));
                teacherContacNumEt.setTextColor(getColor(R.color.transp_color));
                teacherEmpIdEt.setEnabled(false);
                teacherNameEt.setEnabled(false);
                teacherContacNumEt.setEnabled(false);
                teacherDesignationSpinner.setEnabled(false);
                // The spinner position is the designation index plus one for the placeholder; the
                // selection lets the listener above set selectedDesignationId for a later save.
                for (int j = 0; j < designationsList.size(); j++) {
                    if (teacherDataList.get(itemPosition).getDesignation().equalsIgnoreCase(designationsList.get(j).getDesignationId()))
                        teacherDesignationSpinner.setSelection(j + 1);
                }
                // "N" and "E" allow editing; "Y" hides both Edit and Save, so the sheet is
                // read-only.
                if (isSubmitted.equalsIgnoreCase("N")) {
                    editBtn.setVisibility(View.VISIBLE);
                } else if (isSubmitted.equalsIgnoreCase("E")) {
                    editBtn.setVisibility(View.VISIBLE);
                } else if (isSubmitted.equalsIgnoreCase("Y")) {
                    editBtn.setVisibility(View.GONE);
                    saveBtn.setVisibility(View.GONE);
                }

            }
        }
        bottomSheetDialog.show();
    }


    /**
     * Checks that device location settings satisfy the high-accuracy request, then starts updates;
     * failures are handled by asking the user to change settings or by an alert.
     */
    private void startLocationUpdates() {

        Task<LocationSettingsResponse> task =
                mSettingsClient.checkLocationSettings(mLocationSettingsRequest);

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            @SuppressLint("MissingPermission")
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // Clearing the old fix makes the updateLocationUI call below do nothing, so a
                // photo is only allowed after a fresh fix arrives.
                mCurrentLocation = null;
                // Updates are delivered on the calling thread's looper, here the main thread.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback, Looper.myLooper());

                updateLocationUI();
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The cast assumes the settings task fails with an ApiException.
                int statusCode = ((ApiException) e).getStatusCode();
                // The waiting dialog is closed before any prompt or alert so the user can answer
                // it.
                if ((!SupplierLMSAppSecondActivity.this.isFinishing()) && (progressDialog != null)) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                switch (statusCode) {
                    // The system dialog's answer comes back through onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            // Show the dialog by calling startResolutionForResult().
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(SupplierLMSAppSecondActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                        }
                        break;
                    // Settings cannot be changed from here, so only a message is shown; other
                    // status codes end with the dialog dismissed and nothing more.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        String errorMessage = "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.";
                        AlertUser(errorMessage);
                        break;
                }
            }
        });


    }

    /**
     * Uploads the picked PDF as multipart data with a JSON metadata part; its reply is handled by
     * the report observer in onCreate, which starts the details submission on code 200.
     */
    private void submitInstallationStatusReport() {
        if (isConnectingToInternet()) {
            progressDialog.setMessage("Submitting Installation status report, please wait..");
            progressDialog.show();
            // Metadata identifying user, app version, module, school and item for the upload.
            JSONObject yourmedia = new JSONObject();
            try {
                yourmedia.put("User_Name", session.getUserName());
                yourmedia.put("Version", session.getVersion());
                yourmedia.put("Module", "SUBMIT LMS PDFS");
                yourmedia.put("SchoolId", schoolId);
                yourmedia.put("ItemId", selectedItemId);

                String fileDetailsDynamic = yourmedia.toString();
                String mediaType = "multipart/form.data";
                RequestBody requestFile = RequestBody.create(MediaType.parse(mediaType), installationStatusCopyBytes);
                // The part is named "LMS_PDF" and carries the picked document's display name as
                // file name.
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("LMS_PDF", installationStatusCopy, requestFile);

                RequestBody jsonData = RequestBody.create(MediaType.parse("application/json"), fileDetailsDynamic);
                viewModel.submitInstallationStatusReport(filePart, jsonData);

            } catch (Exception e) {
                // A failure while building the request only closes the dialog; no message is
                // shown.
                if (progressDialog != null) {
                    if (progressDialog.isShowing() && (!isFinishing())) {
                        progressDialog.dismiss();

                    }
                }
            }
        } else {
            // Without a network nothing is sent.
            AlertUser(getResources().getString(R.string.please_connect_to_internet));
        }
    }


    /**
     * Sends the item's details: only photos typed "C" (new or retaken), all teacher rows and the
     * first step's answers, with user, session and phase from UserSession.
     */
    private void submitLMSInstallationDetails() {
        // Saved "S" photos are left out because they already exist on the server.
        ArrayList<CaptureItemImageList> yetToBeUploadedCapturedImages = new ArrayList<>();
        for (int i = 0; i < capturedItemImageList.size(); i++) {
            if (capturedItemImageList.get(i).getImageType().equalsIgnoreCase("C")) {
                yetToBeUploadedCapturedImages.add(capturedItemImageList.get(i));
            }
        }
        SupplierLMSInstallStatusSubmissionRequest submissionRequest = new SupplierLMSInstallStatusSubmissionRequest();
        submissionRequest.setUserId(session.getUserName());
        submissionRequest.setVersion(session.getVersion());
        submissionRequest.setModule("Submit LMS APP Installation Status");
        submissionRequest.setItemId(selectedItemId);
        submissionRequest.setSchoolId(schoolId);
        submissionRequest.setSessionId(session.getSessionId());
        submissionRequest.setSchPhase(session.getSchPhase());
        submissionRequest.setCapturedImagesList(yetToBeUploadedCapturedImages);
        submissionRequest.setTrainedTeacherDetailsList(teacherDataList);
        submissionRequest.setSubmissionList(submissionList);
        progressDialog.setMessage("Submitting details, please wait...");
        progressDialog.show();
        Gson gson = new Gson();
        gson.toJson(submissionRequest);
        // The reply arrives through getInstallationStatusDetailsSubmission, observed in onCreate.
        viewModel.submitInstallationStatusDetails(submissionRequest);
    }

    /**
     * Gate for taking a photo: each fix shows its accuracy, and the first fix with accuracy below
     * the session's permissible value stops updates and opens the photo chooser. With a limit of
     * 20, a fix of 35.0 shows "accuracy is 35.0 meters" and waits; a later 12.0 fix proceeds.
     */
    private void updateLocationUI() {
        // Nothing happens until the first fix after startLocationUpdates cleared the old one.
        if (mCurrentLocation != null) {
            if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                if (progressDialog != null)
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
            }
            // The dialog is dismissed and shown again so the new accuracy text appears.
            String accuracy1 = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...accuracy is " + accuracy1 + " meters");
            progressDialog.show();
            // Strictly less than: a fix exactly at the permissible accuracy is not accepted.
            if (mCurrentLocation.getAccuracy() < session.getPermissibleAccuracy()) {
                if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                    if (progressDialog != null)
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                }

                if ((String.valueOf(mCurrentLocation.getLatitude()) != null) && (String.valueOf(mCurrentLocation.getLongitude()) != null)) {
                    if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                        if (progressDialog != null)
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                    }
                    // Updates stop before the chooser so no further fix reopens the waiting dialog
                    // behind it.
                    stopLocationButtonClick();
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    // The accepted coordinates stay in the fields until the camera result copies
                    // them into the photo entry.
                    handlePhotoButton();

                } else {
                    new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                stopLocationButtonClick();
            }
        }
    }

    /**
     * Checks, in order, teacher presence, teacher count, report name, photo presence and photo
     * count; the first failing check shows its message and returns false.
     */
    private boolean validate() {
        boolean isValid = false;
        // An empty or "0" trained teacher count skips the count check. The second branch parses
        // trainedTeachersCount only when the list is not empty.
        if (!trainedTeachersCount.equalsIgnoreCase("") && !trainedTeachersCount.equalsIgnoreCase("0") && teacherDataList.isEmpty()) {
            // A non-zero teacher count with no rows at all.
            AlertUser("Please add Trained Teacher details");
        } else if (!teacherDataList.isEmpty() && teacherDataList.size() != Integer.parseInt(trainedTeachersCount)) {
            // Reached when rows exist but their number differs from the count; with a count of "3"
            // and two rows the user is asked for 3 teachers.
            AlertUser("Please enter details for " + trainedTeachersCount + " teachers");
        } else if (installationStatusCopy.equalsIgnoreCase("")) {
            // A report name from the server or the picker is required before any submission.
            AlertUser("Please upload Installation Status Report");
        } else if (!installedIfpsCount.equalsIgnoreCase("0") && capturedItemImageList.size() == 0) {
            // A non-zero IFP count with no photos yet.
            AlertUser("Please capture images for IFPs");
        } else if (capturedItemImageList.size() != Integer.parseInt(installedIfpsCount)) {
            // Saved and new photos together must equal the count exactly, so "4" with three photos
            // is refused.
            AlertUser("Please capture all the LMS APP installed IFP images i.e. " + installedIfpsCount);
        } else
            isValid = true;

        return isValid;
    }

    /**
     * Checks the teacher sheet in order and alerts on the first problem: employee ID, name,
     * designation, contact number presence, at least 10 characters, not one of the four
     * repeated-digit numbers, and a first digit of 6 to 9. "9876543210" passes, "5123456789" fails
     * on the first digit.
     */
    final boolean validateTeacherDetails() {
        boolean isValid = false;
        // Employee ID and name are tested untrimmed; the contact number is trimmed in each check.
        if (teacherEmpIdEt.getText().toString().isEmpty())
            AlertUser("Please enter Teacher Employee ID");
        else if (teacherNameEt.getText().toString().isEmpty())
            AlertUser("Please enter Teacher name");
        else if (selectedDesignationId.equalsIgnoreCase(""))
            AlertUser("Please select Desigantion of Teacher");
        else if (teacherContacNumEt.getText().toString().trim().equalsIgnoreCase(""))
            AlertUser("Please enter contact number of Teacher");
        else if (teacherContacNumEt.getText().toString().trim().length() < 10)
            AlertUser("Contact number should have 10 digits");
        else if (Long.parseLong(teacherContacNumEt.getText().toString().trim()) == 6666666666L ||
                Long.parseLong(teacherContacNumEt.getText().toString().trim()) == 7777777777L ||
                Long.parseLong(teacherContacNumEt.getText().toString().trim()) == 8888888888L ||
                Long.parseLong(teacherContacNumEt.getText().toString().trim()) == 9999999999L)
            AlertUser("Invalid contact number");
        else if (Integer.parseInt(teacherContacNumEt.getText().toString().trim().substring(0, 1)) == 0 ||
                Integer.parseInt(teacherContacNumEt.getText().toString().trim().substring(0, 1)) == 1 ||
                Integer.parseInt(teacherContacNumEt.getText().toString().trim().substring(0, 1)) == 2 ||
                Integer.parseInt(teacherContacNumEt.getText().toString().trim().substring(0, 1)) == 3 ||
                Integer.parseInt(teacherContacNumEt.getText().toString().trim().substring(0, 1)) == 4 ||
                Integer.parseInt(teacherContacNumEt.getText().toString().trim().substring(0, 1)) == 5) {
            // First digits 0 to 5 end here with an immediate false.
            AlertUser("Teacher Contact number should start with 6, 7, 8 or 9");
            return false;
        } else
            isValid = true;

        return isValid;
    }

    /**
     * Shows a one-button message: CustomAlert builds the dialog, the yes icon is hidden and the no
     * icon closes it. The font is loaded from assets on each call.
     */
    public void AlertUser(String str) {

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        Dialog dialog = customAlert.showAlertDialog(SupplierLMSAppSecondActivity.this, typeFace, str, getResources().getString(R.string.app_name));
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Counts a network that is still connecting as online; with no active network it returns
     * false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Sets up views and data, then the ViewModel and location objects, then every listener and
     * both response observers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_lmsapp_second);
        // initViews needs the layout set above, and the ViewModel is created after it; no
        // submission can happen before the listeners below exist.
        initViews();
        viewModel = new ViewModelProvider(this).get(SupplierLMSAppInstallationStatusViewModel.class);
        init();

        // Opens an empty teacher sheet unless the rows already equal the trained count; with a
        // count of "2" and two rows the user is told no more can be added.
        addTeachersTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isMemberDataEdited = "N";
                isItemClicked = "N";
                if (teacherDataList.size() != Integer.parseInt(trainedTeachersCount))
                    showBottomSheet();
                else
                    AlertUser("You can not add more than the trained teacher count i.e " + trainedTeachersCount);
            }
        });

        // Opens the system document picker limited to PDFs; the result callback reads the document
        // into memory.
        uploadInstallationStatusReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                captureType = "PDF";
                activityResultLauncher.launch(intent);
            }
        });

        // Starts a new photo unless the list already holds the IFP count; with "4" and four photos
        // the user is told the maximum.
        captureImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!capturedItemImageList.isEmpty() && capturedItemImageList.size() >= Integer.parseInt(installedIfpsCount)) {
                    AlertUser("Maximum of " + installedIfpsCount + " photos can be captured");
                } else {
                    captureType = "Image";
                    // Equal to the list size, so the result appends a new entry.
                    adapterPosition = capturedItemImageList.size();
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait while capturing accuracy...");
                    // Permission, settings check and location wait follow; the photo chooser only
                    // appears after an accurate fix.
                    startLocationButtonClick();
                }
            }
        });

        // Registered in onCreate because activity result launchers must be registered before the
        // activity starts. Results other than RESULT_OK with a data Intent are ignored, so the
        // camera activity must return a data Intent for its photo to be read.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("Range")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                if (result.getData() != null) {
                                    // The PDF branch is tested first, so a stale capture flag does
                                    // not matter while captureType is "PDF".
                                    if (captureType.equalsIgnoreCase("PDF")) {
                                        uri = result.getData().getData();
                                        try {
                                            // The stream is closed by try-with-resources once its
                                            // bytes are read.
                                            try (InputStream stream = getContentResolver().openInputStream(uri)) {
                                                installationStatusCopyBytes = ExtensionsKt.readAll(stream);
                                            }
                                            String filePath = uri.toString();
                                            File file = new File(filePath);
                                            long fileSizeInBytes = installationStatusCopyBytes.length;
                                            long fileSizeInKB = fileSizeInBytes / 1024;
                                            String fileName = "";
                                            String path = file.getAbsolutePath();
                                            if (filePath.startsWith("content://")) {
                                                Cursor cursor = null;
                                                try {
                                                    cursor = getContentResolver().query(uri, null, null, null, null);
                                                    if (cursor != null && cursor.moveToFirst()) {
                                                        // The Range lint suppression covers this call, which
                                                        // assumes the provider returns the DISPLAY_NAME
                                                        // column.
                                                        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                                        installationStatusCopy = fileName;
                                                    }
                                                } finally {
                                                    if (cursor != null) {
                                                        cursor.close();
                                                    }
                                                }
                                            } else if (filePath.startsWith("file://")) {
                                                fileName = file.getName();
                                                installationStatusCopy = fileName;
                                            }
                                            uploadInstallationStatusReport.setText(installationStatusCopy);
                                            // Marks the report as new so the submit button uploads
                                            // it before the details.
                                            installationStatusCopyUploaded = "Y";

                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                            AlertUser("Please try again...");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            AlertUser("Please try again...");
                                        }

                                    } else if (captureImage) {
                                        // Decodes the camera file, straightens it from the EXIF
                                        // orientation, scales it to 600×840 and stores it
                                        // Base64-encoded.
                                        if (result.getResultCode() == Activity.RESULT_OK) {
                                            if (file1.exists()) {
                                                Bitmap myBitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                                ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
                                                // Orientations other than the three rotations,
                                                // including undefined, leave the bitmap as decoded.
                                                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                                switch (orientation) {
                                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                                        myBitmap = rotateImage(myBitmap, 90);
                                                        break;

                                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                                        myBitmap = rotateImage(myBitmap, 180);
                                                        break;

                                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                                        myBitmap = rotateImage(myBitmap, 270);
                                                        break;
                                                }
                                                // A 600×840 result is taller than wide, so the
                                                // branch below runs for it.
                                                Bitmap bitmap = scaleBitmap(myBitmap, 600, 840);

                                                Calendar c = Calendar.getInstance();
                                                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");
                                                Bitmap bitmWithTransparency = null;
                                                if (bitmap.getWidth() < bitmap.getHeight()) {
                                                    bitmWithTransparency = bitmap;
                                                    Canvas canvas = new Canvas(bitmWithTransparency);
                                                    canvas.drawBitmap(bitmap, 0, 0, null);
                                                    Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                                    Typeface fontLight = mPaint.getTypeface();
                                                    mPaint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                                    mPaint.setARGB(255, 255, 255, 255);
                                                    Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                                                    Paint mTextPaint1 = new Paint(Paint.FILTER_BITMAP_FLAG);
                                                    mTextPaint1.setARGB(255, 255, 0, 0);
                                                    mTextPaint1.setTextAlign(Paint.Align.CENTER);
                                                    mTextPaint1.setTextSize(15);
                                                    mTextPaint1.setTextSize(15);
                                                    canvas.translate(bitmap.getHeight() / 100.5f - 2.0f, bitmap.getHeight());
                                                    canvas.rotate(-90);
                                                    // The scaled bitmap is compressed at JPEG quality
                                                    // 100 and Base64-encoded for the request.
                                                    BitmapDrawable drawable2 = new BitmapDrawable(getResources(), bitmap);
                                                    Bitmap btm2 = drawable2.getBitmap();
                                                    ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                                    btm2.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                                                    byte[] ba = bao.toByteArray();
                                                    imageStringFormat = encodeImage(ba);
                                                    // Appending gives the next sequence number: with two
                                                    // photos the new one gets "3". Otherwise the tapped
                                                    // photo is overwritten in place, keeping its
                                                    // sequence, and typed "C" so it is sent again even
                                                    // if it was saved before.
                                                    if (adapterPosition == capturedItemImageList.size()) {
                                                        CaptureItemImageList captureItemImageList = new CaptureItemImageList();
                                                        captureItemImageList.setAccuracy(accuracy);
                                                        captureItemImageList.setItemId(selectedItemId);
                                                        captureItemImageList.setLatitude(latitude);
                                                        captureItemImageList.setImageSeq(String.valueOf(capturedItemImageList.size() + 1));
                                                        captureItemImageList.setLongitude(longitude);
                                                        captureItemImageList.setImage(imageStringFormat);
                                                        captureItemImageList.setImageType("C");
                                                        capturedItemImageList.add(captureItemImageList);
                                                    } else {
                                                        capturedItemImageList.get(adapterPosition).setAccuracy(accuracy);
                                                        capturedItemImageList.get(adapterPosition).setItemId(selectedItemId);
                                                        capturedItemImageList.get(adapterPosition).setLatitude(latitude);
                                                        capturedItemImageList.get(adapterPosition).setLongitude(longitude);
                                                        capturedItemImageList.get(adapterPosition).setImage(imageStringFormat);
                                                        capturedItemImageList.get(adapterPosition).setImageType("C");
                                                    }

                                                    // The adapter is rebuilt over the updated list
                                                    // instead of being notified.
                                                    imagesAdapter = new SupplierLMSInstallationImagesAdapter(SupplierLMSAppSecondActivity.this, capturedItemImageList, SupplierLMSAppSecondActivity.this);
                                                    capturedImagesRv.setAdapter(imagesAdapter);
                                                    capturedImagesRv.setVisibility(View.VISIBLE);
                                                }

                                            }
                                        } else
                                            AlertUser("No photo found");
                                    } else if (galleryImage) {
                                        // Gallery pictures get no EXIF rotation and are stored
                                        // with empty coordinates and accuracy.
                                        if (result.getResultCode() == Activity.RESULT_OK) {
                                            if (result.getData() != null) {
                                                Uri selectedImage = result.getData().getData();
                                                // Loads the full picture through MediaStore before
                                                // scaling it to 600×840.
                                                Bitmap myBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                                                Bitmap bitmap = scaleBitmap(myBitmap, 600, 840);
                                                BitmapDrawable drawable2 = new BitmapDrawable(getResources(), bitmap);
                                                Bitmap btm2 = drawable2.getBitmap();
                                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                                btm2.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                                                byte[] ba = bao.toByteArray();
                                                imageStringFormat = encodeImage(ba);

                                                // Same append or replace rule as the camera branch,
                                                // driven by adapterPosition.
                                                if (adapterPosition == capturedItemImageList.size()) {
                                                    CaptureItemImageList captureItemImageList = new CaptureItemImageList();
                                                    captureItemImageList.setImage(imageStringFormat);
                                                    captureItemImageList.setItemId(selectedItemId);
                                                    captureItemImageList.setImageSeq(String.valueOf(capturedItemImageList.size() + 1));
                                                    captureItemImageList.setAccuracy("");
                                                    captureItemImageList.setLatitude("");
                                                    captureItemImageList.setLongitude("");
                                                    captureItemImageList.setImageType("C");
                                                    capturedItemImageList.add(captureItemImageList);
                                                } else {
                                                    capturedItemImageList.get(adapterPosition).setImage(imageStringFormat);
                                                    capturedItemImageList.get(adapterPosition).setItemId(selectedItemId);
                                                    capturedItemImageList.get(adapterPosition).setAccuracy("");
                                                    capturedItemImageList.get(adapterPosition).setLatitude("");
                                                    capturedItemImageList.get(adapterPosition).setLongitude("");
                                                    capturedItemImageList.get(adapterPosition).setImageType("C");
                                                }

                                                imagesAdapter = new SupplierLMSInstallationImagesAdapter(SupplierLMSAppSecondActivity.this, capturedItemImageList, SupplierLMSAppSecondActivity.this);
                                                capturedImagesRv.setAdapter(imagesAdapter);
                                                capturedImagesRv.setVisibility(View.VISIBLE);

                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in this callback, such as a failed decode, ends in a
                            // single retry dialog.
                            e.printStackTrace();
                            AlertDialog alert = new AlertDialog.Builder(SupplierLMSAppSecondActivity.this)
                                    .setCancelable(false).setMessage("Please try again...")
                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int arg1) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                });

        // After validation, a newly picked PDF is uploaded first and the details follow from the
        // report observer; otherwise the details are sent at once.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {

                    if (installationStatusCopyUploaded.equalsIgnoreCase("Y"))
                        submitInstallationStatusReport();
                    else
                        submitLMSInstallationDetails();
                }
            }
        });

        // Reply to the PDF upload: the waiting dialog is dismissed, code 200 chains into the
        // details submission, 205 shows the message and leads to login, and other replies show the
        // server message, status or a generic failure.
        viewModel.getInstallationReportSubmissionDetails().observe(this, response -> {
            if (response != null) {
                // The ViewModel's live data carries either a CommonResponse or a Throwable, so the
                // type decides the handling.
                if (response instanceof CommonResponse) {
                    if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                        if (progressDialog != null)
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                    }

                    CommonResponse commonResponse = (CommonResponse) response;
                    if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // Only a successful upload continues to the details; any other outcome
                        // leaves the details unsent.
                        submitLMSInstallationDetails();
                    } else if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                        // Only the close icon is kept, so the user can only continue to login.
                        Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        Dialog dialog2 = customAlert.showAlertDialog(SupplierLMSAppSecondActivity.this, typeFace, commonResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                        ImageView yes2 = (ImageView) dialog2.findViewById(R.id.yes);
                        ImageView no2 = (ImageView) dialog2.findViewById(R.id.no);
                        yes2.setVisibility(View.GONE);
                        no2.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                goToLogin(dialog2);
                            }
                        });
                    } else if (commonResponse.getResponseMessage() != null) {
                        AlertUser(commonResponse.getResponseMessage());
                    } else if (commonResponse.getStatus() != null)
                        AlertUser(commonResponse.getStatus());
                    else {
                        AlertUser(getResources().getString(R.string.service_failure_txt));
                    }
                } else if (response instanceof Throwable) {
                    if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                        if (progressDialog != null)
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                    }
                    AlertUser(getResources().getString(R.string.throwable_error_msg));
                } else {
                    if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                        if (progressDialog != null)
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                    }
                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }
            } else {
                if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                    if (progressDialog != null)
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                }
                AlertUser(getResources().getString(R.string.service_failure_txt));
            }
        });

        // Reply to the details submission: code 200 shows the server message with only the yes
        // icon, which returns to the status screen; 205 leads to login; other outcomes show a
        // message and stay here.
        viewModel.getInstallationStatusDetailsSubmission().observe(this, response -> {
            if (response != null) {
                if (response instanceof CommonResponse) {
                    if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                        if (progressDialog != null)
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                    }
                    CommonResponse commonResponse = (CommonResponse) response;
                    if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {

                        Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        Dialog dialog = customAlert.showAlertDialog(SupplierLMSAppSecondActivity.this, typeFace, commonResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        // Hiding the close icon means the success dialog can only be left through
                        // openInstallationStatusScreen.
                        no.setVisibility(View.GONE);
                        yes.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                openInstallationStatusScreen(dialog);
                            }
                        });
                    } else if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Typeface typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        Dialog dialog2 = customAlert.showAlertDialog(SupplierLMSAppSecondActivity.this, typeFace, commonResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                        ImageView yes2 = (ImageView) dialog2.findViewById(R.id.yes);
                        ImageView no2 = (ImageView) dialog2.findViewById(R.id.no);
                        yes2.setVisibility(View.GONE);
                        no2.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                goToLogin(dialog2);
                            }
                        });
                    } else if (commonResponse.getResponseMessage() != null) {
                        AlertUser(commonResponse.getResponseMessage());
                    } else if (commonResponse.getStatus() != null)
                        AlertUser(commonResponse.getStatus());
                    else {
                        AlertUser(getResources().getString(R.string.service_failure_txt));
                    }
                } else if (response instanceof Throwable) {
                    if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                        if (progressDialog != null)
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                    }
                    AlertUser(getResources().getString(R.string.throwable_error_msg));
                } else {
                    if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                        if (progressDialog != null)
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                    }
                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }
            } else {
                if (!SupplierLMSAppSecondActivity.this.isFinishing()) {
                    if (progressDialog != null)
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                }
                AlertUser(getResources().getString(R.string.service_failure_txt));
            }
        });
    }

    /**
     * Yes on the submission's success message: back to the status screen of this school.
     */
    void openInstallationStatusScreen(Dialog dialog) {
        dialog.dismiss();
        Intent newActivity = new Intent(SupplierLMSAppSecondActivity.this, LMSAppInstalationStatusActivity.class);
        newActivity.putExtra("SchoolId", schoolId);
        newActivity.putExtra("SchoolName", schoolName);
        // CLEAR_TOP finishes the activities above an existing status screen in the back stack,
        // this one included.
        newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newActivity);
    }

    /**
     * Close on a 205 message: back to login.
     */
    void goToLogin(Dialog dialog2) {
        dialog2.dismiss();
        Intent newActivity2 = new Intent(SupplierLMSAppSecondActivity.this, LoginActivity.class);
        // Same clearing for the login screen when it is already in the back stack.
        newActivity2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newActivity2);
    }

    /**
     * Duplicate check of the teacher sheet: all four fields match, ignoring case.
     */
    boolean matchesTeacherEntry(LMSTeacherData tDL) {
        // The compared values are the trimmed inputs that the save handler stores just before
        // running the check.
        return teacherEmpID.equalsIgnoreCase(tDL.getTeacherEmpId()) && teacherName.equalsIgnoreCase(tDL.getTeacherName()) && selectedDesignationId.equalsIgnoreCase(tDL.getDesignation()) && teacherNumber.equalsIgnoreCase(tDL.getContactNum());
    }

    /**
     * Removes the teacher at the adapter position and refreshes the current adapter; the position
     * must be a valid index in teacherDataList.
     */
    @Override
    public void onDeleteItemClick(int position) {
        teacherDataList.remove(position);

        if (teacherDataList.size() > 0) {
            teachersDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            teachersDetailsLayout.setVisibility(View.GONE);
        }
        // The existing adapter is notified because it holds this same list.
        if (lmsTeacherDetailsAdapter != null)
            lmsTeacherDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Retakes the photo at the tapped position: adapterPosition points at it, so the result
     * overwrites that entry, after the same location wait as a new photo.
     */
    @Override
    public void onItemClick(int position) {
        progressDialog.show();
        progressDialog.setMessage("Please wait .. ");
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait while capturing accuracy...");
        progressDialog.show();
        this.adapterPosition = position;
        captureType = "Image";
        startLocationButtonClick();
    }

    /**
     * Opens the sheet in prefill mode for the tapped row; deletePosition is set to the same row
     * until a save resets it.
     */
    @Override
    public void onTeacherDataClick(int position) {
        isItemClicked = "Y";
        itemPosition = position;
        deletePosition = itemPosition;
        showBottomSheet();
    }

    public void startLocationButtonClick() {
        // Requesting ACCESS_FINE_LOCATION using Dexter library
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Permission granted: the settings check runs and updates begin.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial closes the waiting dialog so the screen stays usable.
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        // Only a permanent denial sends the user to the app's settings page.
                        if (response.isPermanentlyDenied()) {

                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // Continues the system request without showing an explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Stops location updates; called once a fix is accepted.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }


    public void stopLocationUpdates() {

        // Unregisters the callback so updateLocationUI is no longer called; the completion
        // listener does nothing.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });

    }

    /**
     * Receives the answer to the location settings dialog started in startLocationUpdates; on
     * RESULT_OK the check runs again and updates start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        // Removes the location callback so no fix arrives after the activity is destroyed.
        if (mFusedLocationClient != null && mLocationCallback != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Base64.DEFAULT output contains line breaks every 76 characters, and the result is stored in
     * that form in each photo entry.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

}
