/*
 * Runs the screen where a user records photos for the stages of one work: the intent supplies a
 * work id and a stage list, the stages for that work fill a spinner, and each selected stage
 * either shows the images already on the server or lets the user capture up to two new ones. A
 * capture always starts with a location fix. Dexter asks for the fine-location permission, the
 * location settings are checked, and fused updates run until a reading is more accurate than the
 * session's permissible accuracy. handlePhotoButton then prepares a temp file and offers camera or
 * gallery. One result launcher serves both sources, with the captureImage and galleryImage flags
 * telling its callback which one returned, and adapterPosition deciding whether the new image is
 * appended or replaces an existing slot. Submit validates and hands the pending list to the view
 * model, and two LiveData observers turn the server's response codes into dialogs or navigation.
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
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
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
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ts.mo.Model.AAPCInprogressWorkImageRequest;
import com.ts.mo.Model.AAPCInprogressWorkSubRequest;
import com.ts.mo.Model.AapcCommitteeRegSubResponse;
import com.ts.mo.Model.CaptureItemImage;
import com.ts.mo.Model.CapturedImages;
import com.ts.mo.Model.InProgressStageData;
import com.ts.mo.Model.InProgressWorksData;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCInProgressWorkImageResponse;
import com.ts.mo.ViewModel.AAPCInProgressWorksViewModel;

import app.files.FileNames;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the captured-images adapter's click listener, so tapping a pending image calls
 * onCapturedImageClick, which re-runs the location and capture flow to replace that image in
 * place.
 */
public class AAPCInprogressStages extends AppCompatActivity implements AAPCCaptureImagesAdapter.ItemClickListener {
    private AAPCInProgressWorksViewModel viewModel;
    /**
     * Replaced in getDataFromIntent by the serialized "StagesList" extra, so the empty list given
     * here never holds data once onCreate finishes.
     */
    private ArrayList<InProgressStageData> stagesList = new ArrayList<>();
    /**
     * Holds only the stages whose work id matches selectedWorkId, in intent order; spinner
     * position p maps to index p - 1 because position 0 is the "Select" placeholder.
     */
    private ArrayList<InProgressStageData> sortedStagesList;
    private UserSession session;
    private Spinner stagesSpinner;
    /**
     * An empty string means no stage is chosen; the spinner listener puts it back to "" whenever
     * the placeholder is picked.
     */
    private String selectedStageId = "";
    private String selectedStage;
    private CardView cardView;
    private TextView districtTv, mandalTv, villageTv, schoolNameTv, schoolIdTv, workTv;
    private Button submitButton;
    private RecyclerView captureImagesRv, submittedImagesRv;
    private String workName, schoolName , selectedWorkId, schoolId, district, mandal , village , stage;
    private LinearLayout cameraButtonLL, submittedImagesLL, capturedImagesLL, remainingDataLL ,  rejectedRemarksLayout;
    /**
     * Temp JPEG handed to CameraActivity as the capture target; handlePhotoButton deletes and
     * recreates it for every capture, and onDestroy deletes it only when the activity is really
     * finishing.
     */
    public File file1;
    private ImageView addCaptureImage;
    private TextView imageHeaderTv, rejectedRemarks;
    public AlertDialog alertDialog;
    private String itemId = "";
    /**
     * Base64 text of the most recent image from either source; validate reads it as a sign that
     * something was captured, alongside the list check.
     */
    private String imageStringFormat = "";
    private AAPCCaptureImagesAdapter adapter;
    private String imageFileName;
    private String latitude;
    private String longitude;
    private TextView first_detail, second_detail, third_detail,fourth_detail;
    private ImageView detailsIcon, arrowDown;
    private ConnectivityManager connectivity;
    /**
     * Exactly one of captureImage and galleryImage is set to true just before the launcher starts
     * its chooser choice, and the shared launcher callback reads them to pick its branch.
     */
    private Boolean captureImage = false,galleryImage = false, notifyCalled = false;
    private int imageOption = 0;
    /**
     * -1 means the next image result is appended to captureItemImageArrayList; any other value is
     * the index that result overwrites, set by onCapturedImageClick.
     */
    private int adapterPosition = -1;
    private String accuracy;
    /**
     * Images waiting to be submitted for the selected stage, each with its Base64 data and
     * coordinates; the add button refuses once it holds two, and hitSubmitService sends this list
     * as-is.
     */
    private ArrayList<CaptureItemImage> captureItemImageArrayList = new ArrayList<>();
    /**
     * Images the server returned for the selected stage, filled by the image-response observer and
     * cleared when the response is empty or the placeholder stage is picked.
     */
    private ArrayList<CapturedImages> capturedImagesList = new ArrayList<>();
    private ArrayList<CaptureItemImage> inProgressImageArrayList = new ArrayList<>();
    private ArrayList<InProgressWorksData> worksList = new ArrayList<>();
    /**
     * Kept so onDestroy can stop the looping header animation, which otherwise restarts itself
     * from its end listener.
     */
    private AnimatorSet detailsAnimatorSet;
    /**
     * START LOCATION
     */

    private ActivityResultLauncher<Intent> activityResultLauncher;
    private ProgressDialog progressDialog;
    /**
     * Constant used in the location settings dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * The desired interval for location updates.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private FusedLocationProviderClient mFusedLocationClient;

    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix from the fused callback; cleared before every new round of updates so a reading
     * from a previous capture is never used.
     */
    private Location mCurrentLocation;

    /**
     * Set to true when the permission is granted and back to false when updates stop.
     */
    private Boolean mRequestingLocationUpdates;
    /**
     * Local time of the latest fix, formatted with the default time format each time the callback
     * runs.
     */
    private String mLastUpdateTime;
    /**
     * END LOCATION ***
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // intViews must run before getDataFromIntent because the latter fills the spinner and text
        // views it binds; intViews also creates the progress dialog and the location clients that
        // the listeners below use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapcinprogress_stages);
        session = new UserSession(this);
        viewModel = new ViewModelProvider(this).get(AAPCInProgressWorksViewModel.class);
        intViews();
        getDataFromIntent();


        // registerForActivityResult is called inside clickListeners, which is allowed only before
        // the activity is started, so this call has to stay in onCreate.
        clickListeners();
        getResponse();
    }

    @Override
    protected void onDestroy() {
        // Stops the self-restarting animation loop so its end listener no longer restarts it after
        // the activity is gone.
        UiHelpers.stopLooping(detailsAnimatorSet);
        // Removes the fused callback so a late fix cannot call updateLocationUI and open dialogs
        // on a destroyed activity.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        // The temp photo is kept across configuration changes, when isFinishing is false, and
        // removed only when the activity is leaving for good.
        if (isFinishing() && file1 != null) file1.delete();
        super.onDestroy();
    }

    /**
     * Wires the add-photo button, stage spinner and expand arrow, and registers the single result
     * launcher that handles camera, gallery and memory-card settings results.
     */
    private void clickListeners() {

        addCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Two pending photos are the limit; the list only grows through the append path of
                // the launcher callback, which this check guards, so further taps show the alert
                // once two are held.
                if( captureItemImageArrayList.size() != 2){
                    // Resetting to -1 makes the coming result append a new image rather than
                    // overwrite the one last tapped in the grid.
                    adapterPosition = -1;
                    imageOption = 100;
                    progressDialog.show();
                    progressDialog.setMessage("Please wait .. ");
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait while capturing accuracy...");
                    progressDialog.show();

                    // The photo chooser is not shown here; it opens from updateLocationUI only
                    // after a fix with acceptable accuracy arrives.
                    startLocationButtonClick();
                }else {
                    Alert("Maximum of two photos can be captured");
                }
            }
        });

        stagesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(position!=0){
                    // Spinner position is offset by the placeholder, so position 2 reads
                    // sortedStagesList index 1.
                    selectedStageId = sortedStagesList.get(position-1).getStageId();
                    selectedStage = sortedStagesList.get(position-1).getStageName();
                    // Switching stage hides and clears the pending captures so photos taken for
                    // one stage are not submitted under another.
                    capturedImagesLL.setVisibility(View.GONE);
                    captureItemImageArrayList.clear();

                    // The rejected-remarks panel is shown only for a non-null, non-empty remark;
                    // otherwise it is hidden and its text cleared so a previous stage's remark
                    // does not linger.
                    if(sortedStagesList.get(position-1).getRejectedRemarks()!=null && !sortedStagesList.get(position-1).getRejectedRemarks().equalsIgnoreCase("") ) {
                        rejectedRemarksLayout.setVisibility(View.VISIBLE);
                        rejectedRemarks.setText(sortedStagesList.get(position-1).getRejectedRemarks());
                    }else {
                        rejectedRemarksLayout.setVisibility(View.GONE);
                        rejectedRemarks.setText("");
                    }

                    // A stage marked "N" is view-only: capture and submit are hidden and only the
                    // images already submitted for it are fetched.
                    if(sortedStagesList.get(position-1).getIsEditable().equalsIgnoreCase("N")){
                        cameraButtonLL.setVisibility(View.GONE);
                        submitButton.setVisibility(View.GONE);
                        loadSubmittedWorkImages(selectedStageId);
                    }
                    else {
                        submitButton.setVisibility(View.VISIBLE);
                        // Editable stages with id "1" or "3" go straight to capture with no fetch
                        // and the submitted section hidden; other editable stages fetch their
                        // earlier images and still allow capture.
                        if(selectedStageId.equalsIgnoreCase("1") || selectedStageId.equalsIgnoreCase("3")){
                            cameraButtonLL.setVisibility(View.VISIBLE);
                            submittedImagesLL.setVisibility(View.GONE);
                        } else {
                            loadSubmittedWorkImages(selectedStageId);
                            cameraButtonLL.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // Choosing the placeholder clears the selected id, hides capture and submit,
                    // and drops the server image list.
                    selectedStageId = "";
                    cameraButtonLL.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);
                    capturedImagesLL.setVisibility(View.GONE);
                    capturedImagesList.clear();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        arrowDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the extra school details inside the card, animating the card's size
                // change with ChangeBounds and swapping the arrow icon to match.
                if (remainingDataLL.getVisibility() == View.GONE) {
                    TransitionManager.beginDelayedTransition(cardView, new ChangeBounds());
                    remainingDataLL.setVisibility(View.VISIBLE);
                    arrowDown.setBackgroundResource(R.drawable.ic_double_arrow_up);

                }else{
                    TransitionManager.beginDelayedTransition(cardView, new ChangeBounds());
                    remainingDataLL.setVisibility(View.GONE);
                    arrowDown.setBackgroundResource(R.drawable.ic__arrow_down);
                }
            }
        });

        // All three launches (camera, gallery, storage settings) return here; the captureImage and
        // galleryImage flags decide which branch handles the result.
        activityResultLauncher = registerForActivityResult(new StartActivityForResult(),
                result -> {
                    try {
                        if(captureImage) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // CameraActivity was given file1 as its output, so on RESULT_OK
                                // the photo is read back from that path.
                                if (file1.exists()) {
                                    Bitmap bitmap1 = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                    String filePath = file1.getAbsolutePath();
                                    ExifInterface exif = new ExifInterface(filePath);
                                    // Camera JPEGs store their rotation in EXIF instead of turning
                                    // the pixels, so the tag is read and the bitmap rotated to
                                    // match; missing or other values leave it unrotated.
                                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);


                                    switch (orientation) {
                                        case ExifInterface.ORIENTATION_ROTATE_90:
                                            bitmap1 = rotateImage(bitmap1, 90);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_180:
                                            bitmap1 = rotateImage(bitmap1, 180);
                                            break;
                                        case ExifInterface.ORIENTATION_ROTATE_270:
                                            bitmap1 = rotateImage(bitmap1, 270);
                                            break;
                                    }
                                    // Every photo is forced to 600 by 840 pixels, stretching when
                                    // the aspect differs; a 3000 by 4000 shot is scaled by 0.2 and
                                    // 0.21.
                                    bitmap1 = scaleBitmap(bitmap1, 600, 840);

                                    Calendar c = Calendar.getInstance();
                                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");

                                    // Only portrait images are processed
                                    if (bitmap1.getWidth() < bitmap1.getHeight()) {
                                        Bitmap mutableBitmap = bitmap1;
                                        Canvas canvas = new Canvas(mutableBitmap);
                                        canvas.drawBitmap(bitmap1, 0, 0, null);

                                        Paint pm = new Paint(2);

                                        Typeface font = pm.getTypeface();
                                        pm.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                        pm.setARGB(255, 255, 255, 255);
                                        Paint.FontMetrics fm = new Paint.FontMetrics();

                                        Paint paint = new Paint(2);
                                        paint.setARGB(255, 255, 0, 0);
                                        paint.setTextAlign(Paint.Align.CENTER);
                                        paint.setTextSize(15);
                                        paint.setTextSize(15);


                                        // For the 840-pixel-high image x is 840 / 100.5, about
                                        // 8.36, so the canvas origin moves to about (6.36, 840)
                                        // and is then turned a quarter turn counter-clockwise.
                                        float x = bitmap1.getHeight() / 100.5f;
                                        canvas.translate(x - 2, bitmap1.getHeight());
                                        canvas.rotate(-90);

                                        Resources resource = getResources();
                                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource, mutableBitmap);

                                        Bitmap setBitmap = bitmapDrawable.getBitmap();
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        // JPEG at quality 100 is the payload that is
                                        // Base64-encoded and stored with the capture.
                                        setBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        byte[] byte_arr = stream.toByteArray();
                                        imageStringFormat = encodeImage(byte_arr);

                                        // Append path: a new entry with the coordinates stored by
                                        // updateLocationUI is added and the grid adapter is
                                        // rebuilt over the whole list in a two-column layout.
                                        if(adapterPosition == -1){
                                            CaptureItemImage image = new CaptureItemImage();
                                            image.setImage(imageStringFormat);
                                            image.setAccuracy(accuracy);
                                            image.setLatitude(latitude);
                                            image.setLongitude(longitude);
                                            captureItemImageArrayList.add(image);

                                            if (captureItemImageArrayList != null && captureItemImageArrayList.size() > 0) {
                                                adapter = new AAPCCaptureImagesAdapter( "N", null,
                                                        captureItemImageArrayList, AAPCInprogressStages.this, AAPCInprogressStages.this);
                                                captureImagesRv.setHasFixedSize(true);
                                                captureImagesRv.setLayoutManager(new GridLayoutManager(AAPCInprogressStages.this, 2));
                                                adapter.setClickListener(AAPCInprogressStages.this);
                                                capturedImagesLL.setVisibility(View.VISIBLE);
                                                captureImagesRv.setAdapter(adapter);
                                            }
                                        }else {
                                            CaptureItemImage image = new CaptureItemImage();
                                            image.setImage(imageStringFormat);
                                            image.setAccuracy(accuracy);
                                            image.setLatitude(latitude);
                                            image.setLongitude(longitude);
                                            // Replace path: the tapped slot is overwritten with a
                                            // fresh entry and only that cell is redrawn through
                                            // notifyData.
                                            captureItemImageArrayList.set(adapterPosition, image);

                                            // The refresh runs only when an adapter already
                                            // exists; the list itself has been updated either way.
                                            if (captureItemImageArrayList != null
                                                    && captureItemImageArrayList.size() > 0 && adapter != null) {
                                                notifyData(adapterPosition);// notify adapter
                                            }
                                        }
                                    }

                                }
                            } else {
                                // The camera returned without RESULT_OK, so file1 is not read and
                                // the list is unchanged.
                                Alert("No photo found");
                            }
                        }else if(galleryImage){
                            Intent data = result.getData();
                            if ((data != null) && (result.getResultCode() == Activity.RESULT_OK)) {
                                Uri uri = data.getData();
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                                // Gallery images skip the EXIF rotation step and go straight to
                                // the 600 by 840 scaling.
                                bitmap = scaleBitmap(bitmap, 600, 840);
                                Resources resource = getResources();
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(resource, bitmap);

                                Bitmap setBitmap = bitmapDrawable.getBitmap();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                setBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] byte_arr = stream.toByteArray();
                                imageStringFormat = encodeImage(byte_arr);

                                if(adapterPosition == -1){
                                    CaptureItemImage image = new CaptureItemImage();
                                    image.setImage(imageStringFormat);
                                    // Gallery images are stored with empty accuracy, latitude and
                                    // longitude, so the fix obtained before the chooser is
                                    // attached only to camera captures.
                                    image.setAccuracy("");
                                    image.setLatitude("");
                                    image.setLongitude("");
                                    captureItemImageArrayList.add(image);

                                    if (captureItemImageArrayList != null && captureItemImageArrayList.size() > 0) {
                                        adapter = new AAPCCaptureImagesAdapter( "N", null,
                                                captureItemImageArrayList, AAPCInprogressStages.this, AAPCInprogressStages.this);
                                        captureImagesRv.setHasFixedSize(true);
                                        capturedImagesLL.setVisibility(View.VISIBLE);
                                        captureImagesRv.setLayoutManager(new GridLayoutManager(AAPCInprogressStages.this, 2));
                                        adapter.setClickListener(AAPCInprogressStages.this);
                                        captureImagesRv.setAdapter(adapter);
                                    }
                                }else {
                                    CaptureItemImage image = new CaptureItemImage();
                                    image.setImage(imageStringFormat);
                                    image.setAccuracy("");
                                    image.setLatitude("");
                                    image.setLongitude("");
                                    captureItemImageArrayList.set(adapterPosition, image);

                                    if (captureItemImageArrayList != null
                                            && captureItemImageArrayList.size() > 0 && adapter != null) {
                                        notifyData(adapterPosition);// notify adapter
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        new AlertDialog.Builder(AAPCInprogressStages.this)
                                .setCancelable(false)
                                .setMessage("Please try again...")
                                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
        );
    }

    /**
     * Observes the stage-image and submission responses and wires the submit button; each LiveData
     * emits either a typed response, a Throwable, or null for a failed call.
     */
    private void getResponse() {
        viewModel.getAAPCWorkImagesResponse().observe(this, response -> {
            // update UI
            if (response != null) {
                if (response instanceof AAPCInProgressWorkImageResponse) {
                    AAPCInProgressWorkImageResponse resp = (AAPCInProgressWorkImageResponse) response;
                    // A "200" reply dismisses the progress dialog and shows the returned images;
                    // an empty or missing image list hides the submitted section instead.
                    if (resp.getResponseCode() != null && resp.getResponseCode().equalsIgnoreCase("200")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        if (resp.getCapturedImages() != null && resp.getCapturedImages().size() > 0) {
                            capturedImagesList = new ArrayList<>();
                            capturedImagesList.addAll(resp.getCapturedImages());
                            if(capturedImagesList!=null && capturedImagesList.size()>0){
                                submittedImagesLL.setVisibility(View.VISIBLE);
                                submittedImagesRv.setLayoutManager(new GridLayoutManager(AAPCInprogressStages.this, 2));
                                // Stage ids "01" and "03" build the grid adapter with mode "N",
                                // every other stage with "Y"; the ids are compared as text, so "1"
                                // and "01" are different values here.
                                if (selectedStageId.equalsIgnoreCase("01") || selectedStageId.equalsIgnoreCase("03")) {
                                    adapter = new AAPCCaptureImagesAdapter( "N", capturedImagesList,
                                            null, AAPCInprogressStages.this, AAPCInprogressStages.this);
                                    adapter.setClickListener(AAPCInprogressStages.this);
                                    submittedImagesRv.setAdapter(adapter);
                                }else {
                                    adapter = new AAPCCaptureImagesAdapter( "Y", capturedImagesList,
                                            null, AAPCInprogressStages.this, AAPCInprogressStages.this);
                                    adapter.setClickListener(AAPCInprogressStages.this);
                                    submittedImagesRv.setAdapter(adapter);
                                }
                            }else {
                                capturedImagesList.clear();
                                submittedImagesLL.setVisibility(View.GONE);
                            }
                        } else {
                            capturedImagesList.clear();
                            submittedImagesLL.setVisibility(View.GONE);
                        }
                    } else if (resp.getResponseCode() != null && resp.getResponseCode().equalsIgnoreCase("201")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        final Dialog dialog;
                        final Typeface typeface;
                        typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        dialog = new CustomAlert().showAlertDialog(AAPCInprogressStages.this, typeface, resp.getResponseMessage(), getResources().getString(R.string.app_name));
                        android.widget.ImageView OK_btn = (android.widget.ImageView) dialog.findViewById(R.id.yes);
                        android.widget.ImageView no_btn = (android.widget.ImageView) dialog.findViewById(R.id.no);
                        OK_btn.setVisibility(View.GONE);
                        no_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submittedImagesLL.setVisibility(View.GONE);
                                dialog.dismiss();
                            }
                        });
                    } else if (resp.getResponseCode() != null && resp.getResponseCode().equalsIgnoreCase("205")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        final Dialog dialog;
                        final Typeface typeface;
                        typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        dialog = new CustomAlert().showAlertDialog(AAPCInprogressStages.this, typeface, resp.getResponseMessage(), getResources().getString(R.string.app_name));
                        android.widget.ImageView OK_btn = (android.widget.ImageView) dialog.findViewById(R.id.yes);
                        android.widget.ImageView no_btn = (android.widget.ImageView) dialog.findViewById(R.id.no);
                        OK_btn.setVisibility(View.GONE);
                        no_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(AAPCInprogressStages.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        // Any other code shows the response status if present, otherwise a message
                        // built from the raw response code and response message.
                        if (resp.getStatus() != null) {
                            Alert(resp.getStatus());
                        }else if (resp.getStatus() != null) {
                            Alert(resp.getStatus());
                        }else {
                            Alert("Unable to receive proper response from server. Response Code:" + resp.getResponseCode() + ",Response message:" + resp.getResponseMessage());
                        }
                    }
                } else if (response instanceof Throwable) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                    Alert(getString(R.string.throwable_error_msg));
                }
            } else {
                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                Alert(getResources().getString(R.string.service_failure_txt));
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent unless a stage is chosen and at least one photo is held.
                if(validate()){
                    hitSubmitService();
                }
            }
        });

        // Handles the result of hitSubmitService; every branch dismisses the progress dialog that
        // the submit call showed.
        viewModel.getAAPCWorkSubmissionResponse().observe(this, workSubResp -> {
            // update UI
            if (workSubResp != null) {
                if (workSubResp instanceof AapcCommitteeRegSubResponse) {
                    AapcCommitteeRegSubResponse resp = (AapcCommitteeRegSubResponse) workSubResp;
                    // On "200" only the confirm button stays visible, and confirming returns to
                    // AAPCInProgressWorks with FLAG_ACTIVITY_CLEAR_TOP.
                    if (resp.getResponseCode() != null && resp.getResponseCode().equalsIgnoreCase("200")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        final Dialog dialog;
                        final Typeface typeface;
                        typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        dialog = new CustomAlert().showAlertDialog(AAPCInprogressStages.this, typeface, resp.getResponseMessage(), getResources().getString(R.string.app_name));
                        android.widget.ImageView OK_btn = (android.widget.ImageView) dialog.findViewById(R.id.yes);
                        android.widget.ImageView no_btn = (android.widget.ImageView) dialog.findViewById(R.id.no);
                        no_btn.setVisibility(View.GONE);
                        OK_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(AAPCInprogressStages.this, AAPCInProgressWorks.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (resp.getResponseCode() != null && resp.getResponseCode().equalsIgnoreCase("201")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        final Dialog dialog;
                        final Typeface typeface;
                        typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        dialog = new CustomAlert().showAlertDialog(AAPCInprogressStages.this, typeface, resp.getResponseMessage(), getResources().getString(R.string.app_name));
                        android.widget.ImageView OK_btn = (android.widget.ImageView) dialog.findViewById(R.id.yes);
                        android.widget.ImageView no_btn = (android.widget.ImageView) dialog.findViewById(R.id.no);
                        OK_btn.setVisibility(View.GONE);
                        no_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else if (resp.getResponseCode() != null && resp.getResponseCode().equalsIgnoreCase("205")) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        final Dialog dialog;
                        final Typeface typeface;
                        typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        dialog = new CustomAlert().showAlertDialog(AAPCInprogressStages.this, typeface, resp.getResponseMessage(), getResources().getString(R.string.app_name));
                        android.widget.ImageView OK_btn = (android.widget.ImageView) dialog.findViewById(R.id.yes);
                        android.widget.ImageView no_btn = (android.widget.ImageView) dialog.findViewById(R.id.no);
                        OK_btn.setVisibility(View.GONE);
                        no_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(AAPCInprogressStages.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        if (resp.getStatus() != null) {
                            Alert(resp.getStatus());
                        }else if (resp.getStatus() != null) {
                            Alert(resp.getStatus());
                        }else {
                            Alert("Unable to receive proper response from server. Response Code:" + resp.getResponseCode() + ",Response message:" + resp.getResponseMessage());
                        }
                    }
                } else if (workSubResp instanceof Throwable) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                    Alert(getString(R.string.throwable_error_msg));
                }
            } else {
                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                Alert(getResources().getString(R.string.service_failure_txt));
            }
        });
    }

    /**
     * Builds the submission from session values plus the chosen work and stage, attaching the
     * pending image list itself; the progress dialog stays up until the submission observer
     * dismisses it.
     */
    private void hitSubmitService() {
        // The connectivity check happens before the dialog is shown, so an offline tap only shows
        // the no-internet message and sends nothing.
        if (isConnectingToInternet()) {
            progressDialog.setMessage("Submitting the data,Please wait..");
            progressDialog.show();
            AAPCInprogressWorkSubRequest request = new AAPCInprogressWorkSubRequest();
            request.setUserId(session.getUserName());
            request.setVersion(session.getVersion());
            request.setModule("SUBMIT INPROGRESS WORK PHOTOS");
            request.setSchPhase(session.getSchPhase());
            request.setSessionId(session.getSessionId());
            request.setWorkId(selectedWorkId);
            request.setStageId(selectedStageId);
            request.setSchoolId(session.getKeyUdisecode());
            request.setCaptureItemImages(captureItemImageArrayList);
            viewModel.submitAAPCInProgressWorkImages(request);
        } else {
            final Dialog dialog;
            final Typeface typeface;
            typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            dialog = new CustomAlert().showAlertDialog(AAPCInprogressStages.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
            android.widget.ImageView OK_btn = (android.widget.ImageView) dialog.findViewById(R.id.yes);
            android.widget.ImageView no_btn = (android.widget.ImageView) dialog.findViewById(R.id.no);
            OK_btn.setVisibility(View.GONE);
            no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The spinner must be off the placeholder, and at least one photo must be held for the
     * selected stage.
     */
    private boolean validate() {
        if(stagesSpinner.getSelectedItemPosition()==0){
            Alert("Please select Stage");
            return false;
        } else if(imageStringFormat.equalsIgnoreCase("") || captureItemImageArrayList.isEmpty()){
            Alert("Please capture Photo");
            return false;
        }
        return true;
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        selectedWorkId = intent.getStringExtra("WorkId");
        workName = intent.getStringExtra("WorkName");
        // Only stages whose work id equals the "WorkId" extra ignoring case are kept; for work
        // "W1" a list with stages of W1, W2 and W1 yields two spinner entries.
        stagesList = (ArrayList<InProgressStageData>) intent.getSerializableExtra("StagesList");
        schoolName = getIntent().getStringExtra("SchoolName");
        schoolId = getIntent().getStringExtra("SchoolId");
        district = getIntent().getStringExtra("District");
        mandal = getIntent().getStringExtra("Mandal");
        village = getIntent().getStringExtra("Village");
        sortedStagesList = new ArrayList<>();
        for (int i = 0; i < stagesList.size(); i++) {
            if (selectedWorkId.equalsIgnoreCase(stagesList.get(i).getWorkId())) {
                sortedStagesList.add(stagesList.get(i));
            }
        }

        // Index 0 is the "Select" placeholder, which is why the spinner listener and validate
        // treat position 0 as no choice.
        ArrayList<String> categoryList = new ArrayList<>();
        categoryList.add("Select");
        for (int i = 0; i < sortedStagesList.size(); i++) {
            categoryList.add(sortedStagesList.get(i).getStageName());
        }

        ArrayAdapter<String> categoryAdapter;
        categoryAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, categoryList);

        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stagesSpinner.setAdapter(categoryAdapter);

        // The header text comes from the session, apart from the work name, even though the school
        // and location extras are also read from the intent.
        districtTv.setText(session.getDistrictName());
        mandalTv.setText(session.getMandalName());
        villageTv.setText(session.getVillageName());
        schoolNameTv.setText(session.getSchoolName());
        schoolIdTv.setText(session.getKeyUdisecode());
        workTv.setText(workName);
    }

    /**
     * Binds every view, creates the progress dialog before anything can show it, fills the
     * animated detail lines, starts their animation, and builds the location clients through init.
     */
    private void intViews() {
        schoolNameTv = findViewById(R.id.cdSchoolName);
        schoolIdTv = findViewById(R.id.cdUdiseCode);
        districtTv = findViewById(R.id.cdDistName);
        villageTv = findViewById(R.id.cdVillageName);
        mandalTv = findViewById(R.id.cdMandName);
        workTv = findViewById(R.id.cdWorkCat);
        cardView = findViewById(R.id.details_header_layout);

        stagesSpinner = findViewById(R.id.stageSpinner);

        addCaptureImage = findViewById(R.id.addCaptureIv);
        imageHeaderTv = findViewById(R.id.imageHeaderTv);

        submittedImagesLL = findViewById(R.id.inProgressImagesLL);
        remainingDataLL = findViewById(R.id.llRemainingData);
        capturedImagesLL = findViewById(R.id.capturedImagesLL);
        captureImagesRv = findViewById(R.id.captureImagesRv);

        captureImagesRv = findViewById(R.id.captureImagesRv);
        submittedImagesRv = findViewById(R.id.inProgressImagesRv);

        cameraButtonLL = findViewById(R.id.cameraLL);
        submitButton = findViewById(R.id.submitWorkPhotos);
        detailsIcon = findViewById(R.id.details_icon);
        arrowDown = findViewById(R.id.ivArrow);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        rejectedRemarksLayout = findViewById(R.id.rejectedRemarksLayout);
        rejectedRemarks = findViewById(R.id.rejectedRemarksTv);

        progressDialog = new ProgressDialog(this);

        AnimationHelper.appendUserId(session, AnimationHelper.createBuilder("User ID : "), first_detail);
        // Role and school-name lines are filled only when the session has those values; the user
        // id and school id lines are always filled.
        if (session.getRole() != null) {
            AnimationHelper.appendRole(session, AnimationHelper.createBuilder("Role : "), second_detail);
        }
        UiHelpers.appendUdiseCode(session, AnimationHelper.createBuilder("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.appendSchoolName(session, AnimationHelper.createBuilder("School Name : "), fourth_detail);
        }

        beginDetailsAnimation();
        init();
    }

    /**
     * Starts the details icon animation and reveals the second, third and fourth detail lines at
     * 3200, 6400 and 9600 ms.
     */
    private void beginDetailsAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        AnimationHelper.startIconAnimation(animationDrawable)
                .postDelayed(new java.lang.Runnable() {
                    public void run() {
                        second_detail.setVisibility(View.VISIBLE);
                    }
                }, 3200);
        new Handler().postDelayed(new java.lang.Runnable() {
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400);
        new Handler().postDelayed(new java.lang.Runnable() {
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);


        // Each detail line gets a pair: one slides it up from 100 pixels below to its place over
        // 1000 ms, the other waits 1000 ms and slides it on to 100 pixels above over another 1000
        // ms.
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0f));
        animator.setDuration(1000);

        final ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0f));
        anim2.setDuration(1000);
        anim2.setStartDelay(1000);

        final ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0f));
        animator1.setDuration(1000);

        final ObjectAnimator anim21 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0f));
        anim21.setDuration(1000);
        anim21.setStartDelay(1000);


        final ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0f));
        animator2.setDuration(1000);

        final ObjectAnimator anim22 = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0f));
        anim22.setDuration(1000);
        anim22.setStartDelay(1000);

        final ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0f));
        animator3.setDuration(1000);

        final ObjectAnimator anim23 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0f));
        // The timing for the last slide-out is applied by UiHelpers, which returns the list the
        // set plays; the other animators are added to that list by the two helper calls.
        ArrayList animatorList = UiHelpers.setupAnimatorTiming(anim23, 1000L, 1000L);
        AnimationHelper.addAnimators(animatorList, animator, anim2, animator1, anim21);
        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorList, animator2, anim22, animator3, anim23);
        detailsAnimatorSet = mAnimationSet;


        mAnimationSet.playSequentially(animatorList);
        // Restarting the set from its own end listener makes the sequence loop until onDestroy
        // stops it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    /**
     * True when an active network exists and is connected or connecting; no active network gives
     * false.
     */
    public boolean isConnectingToInternet() {

        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();

    }

    /**
     * Rotates about the origin and builds a filtered copy; for 90 or 270 degrees the sides swap,
     * so 4000 by 3000 becomes 3000 by 4000.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {

        // create new matrix object
        Matrix matrix = new Matrix();

        // setup rotation degree
        matrix.postRotate(degree);

        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Width and height are scaled by separate factors, so aspect ratio is not kept; a 1000 by 1000
     * image gets factors 0.6 and 0.84 and comes out 600 by 840, without filtering.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }

    /**
     * Shows a custom message dialog with only the "no" button visible, which simply dismisses it;
     * the font is loaded from assets on every call.
     */
    public void Alert(String msg) {
        final Dialog dialog;
        final Typeface typeface;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        dialog = new CustomAlert().showAlertDialog(this, typeface, msg, getResources().getString(R.string.app_name));
        android.widget.ImageView OK_btn = (android.widget.ImageView) dialog.findViewById(R.id.yes);
        android.widget.ImageView no_btn = (android.widget.ImageView) dialog.findViewById(R.id.no);
        OK_btn.setVisibility(View.GONE);
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Multiplies the block size by the number of free blocks on external storage and divides by
     * 1048576 to get mebibytes; 4096-byte blocks with 2621440 free give 10240. Returns 0 when the
     * storage path is missing.
     */
    public static long getFreeSpace() {
        long power = 0;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            //Get Block Size
            long availableBlocks = statFs.getBlockSizeLong();
            long blockSize = statFs.getAvailableBlocksLong();


            //Calculate available size
            long freeSize = availableBlocks * blockSize;
            power = freeSize / 1048576;
        }
        return power;
    }

    private void handlePhotoButton() {

        // The name prefix carries the current time as HHmmss, for example 142530; createTempFile
        // then adds its own random digits before ".jpg".
        imageFileName = "";
        imageFileName = FileNames.buildFileName(
                "JPEG_",
                new SimpleDateFormat("HHmmss").format(new Date()),
                "_picture.jpg"
        );
        // Storage that is not mounted is reported with the same not-enough-space message, and its
        // OK button does nothing else.
        Boolean sdCard = Boolean.valueOf(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
        if (sdCard) {
            long freeBytesExternal = getFreeSpace();
            // Five mebibytes or less blocks the capture: free space of 5 shows the dialog, 6 goes
            // on to create the file.
            if ((5L) >= freeBytesExternal) {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The storage settings screen is opened through the shared result
                                // launcher, so its return also passes through that callback.
                                activityResultLauncher.launch(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS));
                            }
                        })
                        .show();

            } else {
                File storageDir1 = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {

                    // The previous capture file is removed before a new one is made, so at most
                    // one temp photo from this screen is kept in the app's DCIM folder.
                    if (file1 != null) file1.delete();
                    file1 = File.createTempFile(imageFileName, ".jpg",storageDir1);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // createTempFile already creates the file, so this only runs when the file is
                // absent afterwards.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Runs only after an acceptable location fix; the chooser sets the source flag
                // immediately before launching, so the callback knows whether to read file1 or the
                // returned Uri.
                new AlertDialog.Builder(this)
                        .setCancelable(true)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(AAPCInprogressStages.this, CameraActivity.class);
                                // File is Serializable, so the capture target travels to
                                // CameraActivity as an extra, with the back camera requested.
                                intent.putExtra("file", file1);
                                intent.putExtra("CameraFacing", "back");
                                captureImage = true;
                                galleryImage = false;
                                activityResultLauncher.launch(intent);
                            }
                        })
                        .setNegativeButton("Choose from gallery", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("image/*");
                                captureImage = false;
                                galleryImage = true;
                                activityResultLauncher.launch(intent);
                            }
                        })
                        .show();
            }


        } else {

            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..")
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Uses Base64.DEFAULT, which wraps the output with line breaks, so the sent text contains
     * newlines.
     */
    public String encodeImage(byte[] path) {
        String encodedImage = Base64.encodeToString(path, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Reverses encodeImage; an undecodable image gives a null bitmap, and an exception while
     * decoding also returns null.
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

    @Override
    public void onCapturedImageClick(int position) {
        // Storing the tapped index makes the next image result overwrite that slot instead of
        // appending, even when the list already holds two.
        adapterPosition = position;
        progressDialog.show();
        progressDialog.setMessage("Please wait .. ");
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait while capturing accuracy...");
        progressDialog.show();
        // Replacement goes through the same permission, settings and accuracy checks as a new
        // capture before the chooser opens.
        startLocationButtonClick();
    }

    /**
     * Requests the images already submitted for a stage, with the results delivered to the
     * image-response observer set up in getResponse; offline, only a message is shown.
     */
    private void loadSubmittedWorkImages(String stageId) {
        if (isConnectingToInternet()) {
            progressDialog.setMessage("Downloading the data,Please wait..");
            progressDialog.show();
            AAPCInprogressWorkImageRequest request = new AAPCInprogressWorkImageRequest();
            request.setUserId(session.getUserName());
            request.setVersion(session.getVersion());
            request.setModule("GET STAGE WISE SUBMITTED IMAGES");
            request.setSchPhase(session.getSchPhase());
            request.setSessionId(session.getSessionId());
            request.setWorkId(selectedWorkId);
            request.setStageId(stageId);

            viewModel.getAAPCInProgressWorkImages(request);
        } else {
            final Dialog dialog;
            final Typeface typeface;
            typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            dialog = new CustomAlert().showAlertDialog(AAPCInprogressStages.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
            android.widget.ImageView OK_btn = (android.widget.ImageView) dialog.findViewById(R.id.yes);
            android.widget.ImageView no_btn = (android.widget.ImageView) dialog.findViewById(R.id.no);
            OK_btn.setVisibility(View.GONE);
            no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Creates the fused and settings clients, the callback that stores each fix and passes it to
     * updateLocationUI, and the single settings request reused by every check.
     */
    private void init() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Location received
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                updateLocationUI();

            }
        };
        mRequestingLocationUpdates = false;

        // High-accuracy updates are asked for every 10 seconds, at most every 5 seconds.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> locationRequestsList = new ArrayList<>();
        if (mLocationRequest != null) {
            locationRequestsList.add(mLocationRequest);
        }
        // Built once here and reused by each startLocationUpdates call, so a change to
        // mLocationRequest after init does not reach the settings check.
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestsList).build();
    }

    /**
     * Entry point of the capture flow: with permission granted updates start, and on denial the
     * progress dialog is closed so the user is not left waiting.
     */
    public void startLocationButtonClick() {
        // Requesting ACCESS_FINE_LOCATION using Dexter library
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
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        // Only a permanent denial opens the app's settings screen; an ordinary
                        // denial just returns to the screen.
                        if (response.isPermanentlyDenied()) {
                            // open device settings when the permission is
                            // denied permanently
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // The request is continued without showing a custom explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Clears the requesting flag and removes the fused callback; updateLocationUI calls this once
     * an accurate fix is stored.
     */
    public void stopLocationButtonClick() {

        mRequestingLocationUpdates = false;
        stopLocationUpdates();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location-settings resolution uses this path; if the user turns location on,
        // updates start again, and any other outcome does nothing further.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            startLocationUpdates();
        }
    }

    public void stopLocationUpdates() {
        // Removing location updates
        mFusedLocationClient
                .removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });
    }

    /**
     * The lint check is suppressed because it is only called once the permission is granted.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Location settings are checked before every round of updates, so turning location off
        // between captures is caught here.
        Task<LocationSettingsResponse> settingsTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
        settingsTask.addOnSuccessListener(this, (OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> {
                    mCurrentLocation = null;
                    // Updates are delivered on the looper of the current thread, which is the main
                    // thread for these activity-bound listeners, so the callback can touch views.
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                            mLocationCallback, Looper.myLooper());

                    // This runs at once, before any new update arrives. mCurrentLocation is
                    // cleared just above, so a reading kept from a previous capture cannot pass.
                    updateLocationUI();
                });
        settingsTask.addOnFailureListener(this, (OnFailureListener) e -> {
                    // The failure is cast to ApiException to read its status code; the progress
                    // dialog is closed whatever the code is.
                    int statusCode = ((ApiException) e).getStatusCode();
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog that lets the user change the location settings.
                                ResolvableApiException rae = (ResolvableApiException) e;
                                // Shows the system dialog for enabling location; its answer comes
                                // back through onActivityResult with REQUEST_CHECK_SETTINGS.
                                rae.startResolutionForResult(AAPCInprogressStages.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sie) {


                            }
                            break;
                        // When the settings cannot be changed from here, the user is told to fix
                        // them in Settings; any other status code only closes the progress dialog.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                            Alert(errorMessage);

                    }

                });
    }

    /**
     * Ignores calls with no fix. Otherwise it shows the current accuracy and, once the fix is
     * accurate enough, stores the coordinates, stops updates and opens the photo chooser.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            if (!isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
            // getAccuracy returns a float that is widened to double, so 12.3 shows as
            // 12.300000190734863 meters.
            String acccuracy1 = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait..." + "accuracy is " + acccuracy1 + " meters");
            progressDialog.show();

            // The comparison is strict: with a permissible accuracy of 20, a reading of 19.5
            // passes while 20 or 25 keeps the dialog showing and waits for the next update.
            if (mCurrentLocation.getAccuracy() < session.getPermissibleAccuracy()) {
                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                final String lat = String.valueOf(mCurrentLocation.getLatitude());
                final String lng = String.valueOf(mCurrentLocation.getLongitude());

                if (lat != null && lng != null) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                    // Updates stop before the chooser opens so a later fix cannot run this method
                    // again and open a second chooser.
                    stopLocationButtonClick();
                    // These fields are read by the launcher callback when a camera image is
                    // stored, tying the photo to this fix.
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    handlePhotoButton();
                } else {
                    new AlertDialog.Builder(AAPCInprogressStages.this)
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
                stopLocationButtonClick();
            }
        }
    }

    /**
     * Opens the system app-details screen for package com.ts.mo so the user can grant a
     * permanently denied permission; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.ts.mo", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Posts the change to the RecyclerView's queue so only that cell rebinds, after any layout
     * pass already under way.
     */
    public void notifyData(int position) {
        captureImagesRv.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position);
            }
        });
    }
}
