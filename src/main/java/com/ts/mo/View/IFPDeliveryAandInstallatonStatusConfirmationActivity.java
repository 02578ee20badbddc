/*
 * Runs a screen on which a user picks an item, records received, installed and working quantities
 * with photos tagged with location, and sends the record to a server. onCreate binds the views,
 * starts the header animation and the location setup, then asks the view model for the item list;
 * onResponseReceived fills itemsList, the server photo list and the spinner. Choosing a spinner
 * entry sets mPosition and itemId, which later handlers read, and lays out one of three forms.
 * Adding a photo runs permission, location settings, location fixes, a camera-or-gallery choice
 * and onCameraResult in that order, appending to captureItemImageLists. Submitting validates,
 * confirms and passes the filled request to the view model.
 */
package com.ts.mo.View;

import app.files.FileNames;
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;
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
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList;
import com.ts.mo.Model.IFPHMConfirmationStatus.GetHMIFPItemsConfirmationStatusResponse;
import com.ts.mo.Model.IFPHMConfirmationStatus.GetHMIFPItemsDeliveryConfirmationStatusRequest;
import com.ts.mo.Model.IFPHMConfirmationStatus.IFPItemsList;
import com.ts.mo.Model.IFPHMConfirmationStatus.SubmitHMIFPConfirmationStatusRequest;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.HMIFPItemStatusConfirmationViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class IFPDeliveryAandInstallatonStatusConfirmationActivity extends AppCompatActivity {

    private ConnectivityManager connectivity;
    private Button submitBtn;
    /**
     * Position 0 holds the placeholder row built in onResponseReceived, so spinner position p maps
     * to itemsList index p - 1.
     */
    public Spinner componentsSpinner;
    private EditText sanctionedQuantityET, deliveredQuantityEt, receivedQuantityET, installationQuantityET,
            notInstallationQuantityET, reasonForNotInstallationET, workingQuantityET, notWorkingQuantityET, reasonForNotWorkingET;
    public ImageView addItemImage;
    public RecyclerView capturedItemsRV;
    /**
     * A new adapter is built each time the shown photo list is reloaded or grows, rather than
     * notifying the old one.
     */
    public HMIFPItemImagesAdapter adapter;
    UserSession session;
    public AlertDialog alert;
    private RadioGroup isInstalledRadioGroup, isWorkingRadioGroup;
    private RadioButton installedStatusYes, installedStatusNo, installedStatusPartially,
            workingStatusYes, workingStatusNo, workingStatusPartially;
    private TextView installedQuantityTV, notInstalledQuantityTV, workingQuantityTV, notWorkingQuantityTV;
    private LinearLayout sanctionedQuantityLL, deliveredQuantityLL,
            receivedQuantityLL, installationStatusLL, installationQuantityLL, notInstallationQuantityLL,
            reasonForNotInstallationLL, workingStatusLL, workingQuantityLL, notWorkingQuantityLL,
            reasonForNotWorkingLL, captureItemImageLL, layoutVisible;
    /**
     * Shared by the item-list request, the wait for a location fix and submission; the dismiss
     * sites check isFinishing and isShowing first, so a closed dialog or a finishing activity is
     * left alone.
     */
    ProgressDialog progressDialog;

    private String imageFileName;
    public File file1;

    /**
     * imageOption becomes 50 in onAddImageClick, and onCameraResult adds a photo to
     * captureItemImageLists only when it holds 50. mPosition is the itemsList index of the chosen
     * item and stays 0 until the spinner sets it.
     */
    public Integer imageOption, lastItem, mPosition;
    /**
     * latitude, longitude and accuracy hold the last fix accepted in updateLocationUI, as strings;
     * imageStringFormat holds the Base64 text of the most recently processed photo.
     */
    private String latitude, longitude, accuracy, imageStringFormat;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * One result launcher serves the camera, the gallery and the storage settings screen, so these
     * flags tell onCameraResult which branch to run; onActionClick1 and onActionClick2 set them
     * just before launching.
     */
    private Boolean captureImage = false, galleryImage = false, notifyCalled = false;
    /**
     * itemId is the id of the chosen item; the value "5" switches layout, validation and
     * submission to the room-count form.
     */
    private String itemId = "", stockImageStr = "", invoiceImgStr = "";
    /**
     * Working status taken from isWorkingRadioGroup: "Y", "N", "P", or empty when nothing is
     * chosen. Any edit of the received quantity resets it to empty.
     */
    public String isChecked = "";
    private HMIFPItemStatusConfirmationViewModel ifpViewModel;

    /**
     * Photos returned by the server for all items; getImage copies out the ones whose item id
     * matches itemId.
     */
    private ArrayList<CaptureItemImageList> captureItemImageArrayList = new ArrayList<>();
    private ArrayList<IFPItemsList> itemsList = new ArrayList<>();
    /**
     * Rows for Spinner1Adapter, each a two-element list holding the item id and then the item
     * name.
     */
    public ArrayList<ArrayList<String>> spinnerItems = new ArrayList<>();

    /**
     * Set to the photo count when a capture starts, which is the index the new photo will take in
     * the list.
     */
    private int adapterPosition = -1;

    /**
     * One request object reused for every submission; hitSubmitService overwrites each of its
     * fields before sending.
     */
    public SubmitHMIFPConfirmationStatusRequest submitHMIFPConfirmationStatusRequest = new SubmitHMIFPConfirmationStatusRequest();

    /**
     * Photos for the chosen item only. The adapter shows it, onAddImageClick caps it at three, and
     * hitSubmitService attaches it to the request; several handlers clear it in place, so every
     * holder of this list sees those clears.
     */
    public ArrayList<CaptureItemImageList> captureItemImageLists;
    public ArrayList<CaptureItemImageList> capturedItemImageList = new ArrayList<>();

    public AlertDialog alertDialog;

    private Location mCurrentLocation;

    /**
     * Fixes are requested every 10 s and accepted no faster than every 5 s.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    /**
     * Request code for the location-settings resolution dialog, matched again in onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Built once in init and then used by startLocationUpdates, stopLocationUpdates and onDestroy.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;

    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private String mLastUpdateTime;
    /**
     * True from a granted location permission until stopLocationButtonClick.
     */
    private Boolean mRequestingLocationUpdates;


    /**
     * Runs before onCreate, so no view, session or layout exists yet; field setup here must not
     * touch any of them.
     */
    public IFPDeliveryAandInstallatonStatusConfirmationActivity() {
        this.imageOption = 0;
        this.lastItem = -1;
        this.mPosition = 0;
        this.captureItemImageLists = getCaptureItemImageLists();
    }

    /**
     * Starts the frame animation set as detailsIcon's background and reveals the second, third and
     * fourth detail lines at 3.2 s, 6.4 s and 9.6 s. Each line slides from 100 px below to its
     * place over 1 s, then after a 1 s start delay slides 100 px up over 1 s, so in sequence one
     * line takes about 3 s, close to the 3.2 s spacing of the reveals. The first reveal is posted
     * on what AnimationHelper.startDrawable returns, the other two on new Handlers made on the
     * main thread.
     */
    private void beginDetailsAnimation() {
        AnimationDrawable detailsIconAnimation = (AnimationDrawable) detailsIcon.getBackground();
        AnimationHelper.startDrawable(detailsIconAnimation).postDelayed(new Runnable() {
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

        ObjectAnimator textview1Animation1 = ObjectAnimator.ofPropertyValuesHolder(
                first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        textview1Animation1.setDuration(1000);
        ObjectAnimator textview1Animation2 = ObjectAnimator.ofPropertyValuesHolder(
                first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        textview1Animation2.setDuration(1000);
        textview1Animation2.setStartDelay(1000);

        ObjectAnimator textview2Animation1 = ObjectAnimator.ofPropertyValuesHolder(
                second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        textview2Animation1.setDuration(1000);
        ObjectAnimator textview2Animation2 = ObjectAnimator.ofPropertyValuesHolder(
                second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        textview2Animation2.setDuration(1000);
        textview2Animation2.setStartDelay(1000);

        ObjectAnimator textview3Animation1 = ObjectAnimator.ofPropertyValuesHolder(
                third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        textview3Animation1.setDuration(1000);
        ObjectAnimator textview3Animation2 = ObjectAnimator.ofPropertyValuesHolder(
                third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        textview3Animation2.setDuration(1000);
        textview3Animation2.setStartDelay(1000);

        ObjectAnimator textview4Animation1 = ObjectAnimator.ofPropertyValuesHolder(
                fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        textview4Animation1.setDuration(1000);
        ObjectAnimator textview4Animation2 = ObjectAnimator.ofPropertyValuesHolder(
                fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));

        // UiHelpers.setupAnimatorTiming receives the fourth slide-out with 1000 and 1000, the
        // duration and delay the other slide-outs get directly; the list it returns is the one the
        // set plays in order below.
        ArrayList<Animator> animatorList = UiHelpers.setupAnimatorTiming(textview4Animation2,
                1000, 1000);
        AnimationHelper.addAnimators(animatorList,
                textview1Animation1, textview1Animation2,
                textview2Animation1, textview2Animation2
        );
        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorList,
                textview3Animation1, textview3Animation2, textview4Animation1, textview4Animation2);
        mAnimationSet.playSequentially(animatorList);
        // Restarting the set when it ends makes the sequence loop until the activity is
        // destroyed.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED))
                    mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    /**
     * Builds a new list and would filter it by the chosen item's id, but the loop runs only when
     * that list is non-empty and it is created empty, so the result is always a new empty list and
     * itemsList is not read.
     */
    private ArrayList<CaptureItemImageList> getCaptureItemImageLists() {
        ArrayList<CaptureItemImageList> captureImageLists = new ArrayList<>();
        if (!captureImageLists.isEmpty()) {
            for (CaptureItemImageList captureImageList : captureImageLists) {
                if (itemsList.get(mPosition).getItemId().equalsIgnoreCase(captureImageList.getItemId())) {
                    CaptureItemImageList image = new CaptureItemImageList();
                    image.setAccuracy(captureImageList.getAccuracy());
                    image.setImageSeq(captureImageList.getImageSeq());
                    image.setLatitude(captureImageList.getLatitude());
                    image.setLongitude(captureImageList.getLongitude());
                    image.setImage(captureImageList.getImage());
                    captureImageLists.add(image);
                } else {
                    captureImageLists.clear();
                }
            }
        }

        return captureImageLists;
    }


    /**
     * Returns the free space of the primary external storage in whole MiB: block size times
     * available blocks, divided by 1024 × 1024 with integer division. For example 4096-byte blocks
     * × 512000 free blocks = 2,097,152,000 bytes gives 2000. Returns 0 when the storage directory
     * or its path is null. The long-returning StatFs methods were added in API 18, the level the
     * annotation names.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        long free = 0;

        if ((Environment.getExternalStorageDirectory() != null)
                && (Environment.getExternalStorageDirectory().getPath() != null)) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            free = bytesAvailable / (1024 * 1024);
        }


        return free;
    }

    /**
     * Refills captureItemImageLists from the server photos whose item id matches itemId, ignoring
     * case, and binds a new adapter; when the server sent none or none match, the list view is
     * hidden. The copies get sequence, accuracy, coordinates and image but no item id. The list is
     * cleared in place rather than replaced.
     */
    private void getImage() {
        captureItemImageLists.clear();
        if (!captureItemImageArrayList.isEmpty()) {
            captureItemImageLists.clear();
            for (CaptureItemImageList captureImageList : captureItemImageArrayList) {
                if (itemId.equalsIgnoreCase(captureImageList.getItemId())) {
                    CaptureItemImageList image = new CaptureItemImageList();
                    image.setImageSeq(captureImageList.getImageSeq());
                    image.setAccuracy(captureImageList.getAccuracy());
                    image.setLatitude(captureImageList.getLatitude());
                    image.setLongitude(captureImageList.getLongitude());
                    image.setImage(captureImageList.getImage());
                    captureItemImageLists.add(image);
                }
            }
            if (!captureItemImageLists.isEmpty()) {
                adapter = new HMIFPItemImagesAdapter(this, captureItemImageLists);
                capturedItemsRV.setAdapter(adapter);
                capturedItemsRV.setVisibility(View.VISIBLE);
            } else {
                capturedItemsRV.setVisibility(View.GONE);
            }
        } else {
            capturedItemsRV.setVisibility(View.GONE);
        }
    }

    /**
     * First mirrors the item's stored installation status into the three installation radios and
     * locks them: "Y" hides the not-installed rows, "N" and "P" show them, and any other value
     * leaves radios and rows as they are. Then it mirrors the stored working status into the
     * working radios, quantity fields and rows.
     */
    private void getWorkingStatus() {
        switch (itemsList.get(mPosition).getInstallationStatus()) {
            case "Y": {
                installedStatusYes.setChecked(true);
                installedStatusYes.setEnabled(false);
                installedStatusNo.setEnabled(false);
                installedStatusPartially.setEnabled(false);
                notInstallationQuantityLL.setVisibility(View.GONE);
                reasonForNotInstallationLL.setVisibility(View.GONE);
            }
            break;
            case "N": {
                installedStatusNo.setChecked(true);
                installedStatusYes.setEnabled(false);
                installedStatusNo.setEnabled(false);
                installedStatusPartially.setEnabled(false);
                notInstallationQuantityLL.setVisibility(View.VISIBLE);
                reasonForNotInstallationLL.setVisibility(View.VISIBLE);
            }
            break;
            case "P": {
                installedStatusPartially.setChecked(true);
                installedStatusYes.setEnabled(false);
                installedStatusNo.setEnabled(false);
                installedStatusPartially.setEnabled(false);
                notInstallationQuantityLL.setVisibility(View.VISIBLE);
                reasonForNotInstallationLL.setVisibility(View.VISIBLE);
            }
        }
        // Checking a working radio fires isWorkingRadioGroup's listener from onCreate, which sets
        // isChecked and, depending on the item, overwrites or clears the quantity and reason
        // fields and the photo list; the setText calls after each setChecked are therefore what
        // the fields finally show.
        if (!itemsList.get(mPosition).getWorkingStatus().isEmpty()) {
            switch (itemsList.get(mPosition).getWorkingStatus()) {
                case "Y": {
                    workingStatusYes.setChecked(true);
                    workingStatusNo.setChecked(false);
                    workingStatusPartially.setChecked(false);
                    workingQuantityET.setText(itemsList.get(mPosition).getWorkingQuantity());
                    workingStatusLL.setVisibility(View.VISIBLE);
                    workingQuantityLL.setVisibility(View.VISIBLE);
                    notWorkingQuantityLL.setVisibility(View.GONE);
                    reasonForNotWorkingLL.setVisibility(View.GONE);
                }
                break;
                case "N": {
                    workingStatusYes.setChecked(false);
                    workingStatusNo.setChecked(true);
                    workingStatusPartially.setChecked(false);
                    workingQuantityET.setText("");
                    notWorkingQuantityET.setText(itemsList.get(mPosition).getNotWorkingQuantity());
                    reasonForNotWorkingET.setText(itemsList.get(mPosition).getReasonForNotWorking());
                    workingStatusLL.setVisibility(View.VISIBLE);
                    workingQuantityLL.setVisibility(View.GONE);
                    notWorkingQuantityLL.setVisibility(View.VISIBLE);
                    reasonForNotWorkingLL.setVisibility(View.VISIBLE);
                }
                break;
                case "P": {
                    workingStatusYes.setChecked(false);
                    workingStatusNo.setChecked(false);
                    workingStatusPartially.setChecked(true);
                    workingQuantityET.setText(itemsList.get(mPosition).getWorkingQuantity());
                    notWorkingQuantityET.setText(itemsList.get(mPosition).getNotWorkingQuantity());
                    reasonForNotWorkingET.setText(itemsList.get(mPosition).getReasonForNotWorking());
                    workingStatusLL.setVisibility(View.VISIBLE);
                    workingQuantityLL.setVisibility(View.VISIBLE);
                    notWorkingQuantityLL.setVisibility(View.VISIBLE);
                    reasonForNotWorkingLL.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // An empty stored working status unchecks all three radios, empties the three fields
            // and hides the photo row and the quantity and reason rows; workingStatusLL keeps
            // whatever visibility it had.
            workingStatusYes.setChecked(false);
            workingStatusNo.setChecked(false);
            workingStatusPartially.setChecked(false);
            workingQuantityET.setText("");
            notWorkingQuantityET.setText("");
            reasonForNotWorkingET.setText("");
            captureItemImageLL.setVisibility(View.GONE);
            workingQuantityLL.setVisibility(View.GONE);
            notWorkingQuantityLL.setVisibility(View.GONE);
            reasonForNotWorkingLL.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the photo name from the JPEG_ prefix, the time as HHmmss and the suffix, then checks
     * storage. With storage mounted and 5 MiB or less free it offers the storage settings screen;
     * with more it creates a temp file in the app's external DCIM folder and asks for camera or
     * gallery. When storage is not mounted it shows the same low-space message with a button that
     * only closes it.
     */
    private void handlePhotoButton() {
        imageFileName = "";
        imageFileName = FileNames.buildFileName("JPEG_",
                new SimpleDateFormat("HHmmss").format(new Date()), "_picture.jpg");
        String state = Environment.getExternalStorageState();
        if (Boolean.valueOf(state.equals(Environment.MEDIA_MOUNTED))) {
            long fb = 5;
            // fb is the limit in MiB: a free space of 5 gives 5 >= 5 and the warning, while 6
            // passes to file creation.
            if ((fb >= getFreeSpace())) {
                new AlertDialog.Builder(IFPDeliveryAandInstallatonStatusConfirmationActivity.this)
                        .setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The settings screen goes through the shared launcher, so its
                                // result also reaches onCameraResult and is read with whatever
                                // capture flags the last choice left set.
                                activityResultLauncher.launch(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS));
                            }
                        }).show();
            } else {
                File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    // createTempFile adds random characters between the prefix and the suffix. The
                    // suffix ".jpg" is appended straight after those characters.
                    file1 = File.createTempFile(imageFileName, ".jpg", dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The choice dialog comes after file1 is set, because the camera choice hands
                // file1 to CameraActivity and onCameraResult later reads the photo from it.
                new AlertDialog.Builder(IFPDeliveryAandInstallatonStatusConfirmationActivity.this)
                        .setCancelable(true)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo",
                                (dialog, which) -> onActionClick1(dialog, which))
                        .setNegativeButton("Choose from gallery", (dialog, which) -> onActionClick2(dialog, which)).show();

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
     * Sends the item-list request built from session values through the view model and shows the
     * progress dialog; the reply reaches onResponseReceived through the observer registered in
     * onCreate, which closes the dialog. Without a network it shows an alert whose only button
     * closes it. Any exception closes the progress dialog and shows a generic error.
     */
    private void hitIFPDetails() {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                GetHMIFPItemsDeliveryConfirmationStatusRequest getHMIFPItemsDeliveryConfirmationStatusRequest = new
                        GetHMIFPItemsDeliveryConfirmationStatusRequest();
                getHMIFPItemsDeliveryConfirmationStatusRequest.setUserName(session.getUserName());
                getHMIFPItemsDeliveryConfirmationStatusRequest.setModule("GET HM IFP ITEMS AND DETAILS");
                getHMIFPItemsDeliveryConfirmationStatusRequest.setSch_Phase(session.getSchPhase());
                getHMIFPItemsDeliveryConfirmationStatusRequest.setVersion(session.getVersion());
                getHMIFPItemsDeliveryConfirmationStatusRequest.setSessionId(session.getSessionId());
                getHMIFPItemsDeliveryConfirmationStatusRequest.setSchoolId(session.getKeyUdisecode());
                ifpViewModel.getIFPResponseDetails(getHMIFPItemsDeliveryConfirmationStatusRequest);
            } else {
                Typeface typeface =
                        Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog showalert = new CustomAlert().showAlertDialog(this,
                        typeface, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
                yes.setVisibility(View.GONE);
                ImageView no = (ImageView) showalert.findViewById(R.id.no);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showalert.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Copies session values and the current form into the shared request and hands it to the view
     * model; the reply goes to the LiveDataListener registered in onCreate. Installation status
     * comes from the item record rather than the locked radios, working status from isChecked, and
     * photos from captureItemImageLists. Text fields are sent as typed, so an empty field sends an
     * empty string.
     */
    private void hitSubmitService() {
        submitHMIFPConfirmationStatusRequest.setModule("SUBMIT HM IFP ITEMS AND DETAILS");
        submitHMIFPConfirmationStatusRequest.setSCHPhase(session.getSchPhase());
        submitHMIFPConfirmationStatusRequest.setSchoolId(session.getKeyUdisecode());
        submitHMIFPConfirmationStatusRequest.setSessionId(session.getSessionId());
        submitHMIFPConfirmationStatusRequest.setUserName(session.getUserName());
        submitHMIFPConfirmationStatusRequest.setVersion(session.getVersion());
        submitHMIFPConfirmationStatusRequest.setItemId(itemId);
        submitHMIFPConfirmationStatusRequest.setSanctionedQuantity(sanctionedQuantityET.getText().toString());
        submitHMIFPConfirmationStatusRequest.setDeliveredQuantity(deliveredQuantityEt.getText().toString());
        submitHMIFPConfirmationStatusRequest.setInstallationStatus(itemsList.get(mPosition).getInstallationStatus());
        submitHMIFPConfirmationStatusRequest.setInstallationQuantity(installationQuantityET.getText().toString());
        submitHMIFPConfirmationStatusRequest.setNotInstalledQuantity(notInstallationQuantityET.getText().toString());
        submitHMIFPConfirmationStatusRequest.setReasonforNotInstallation(reasonForNotInstallationET.getText().toString());
        submitHMIFPConfirmationStatusRequest.setReceivedQuantity(receivedQuantityET.getText().toString());
        submitHMIFPConfirmationStatusRequest.setWorkingStatus(isChecked);
        submitHMIFPConfirmationStatusRequest.setWorkingQuantity(workingQuantityET.getText().toString());
        submitHMIFPConfirmationStatusRequest.setNotWorkingQuantity(notWorkingQuantityET.getText().toString());
        submitHMIFPConfirmationStatusRequest.setReasonForNotWorking(reasonForNotWorkingET.getText().toString());
        submitHMIFPConfirmationStatusRequest.setCaptureItemImage(captureItemImageLists);

        new Gson().toJson(submitHMIFPConfirmationStatusRequest);

        //hitting the api
        ifpViewModel.getHMIFPSubmissionResponse(submitHMIFPConfirmationStatusRequest);
    }

    /**
     * Prepares what startLocationUpdates needs: the fused client, the settings client, a callback
     * that stores each fix and its time and then calls updateLocationUI, and a high-accuracy
     * request at the intervals above wrapped in a settings request. It must run before any
     * add-photo click, which holds because initViews calls it during onCreate.
     */
    private void init() {
        // initialize location updates
        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        this.mSettingsClient = LocationServices.getSettingsClient(this);


        this.mLocationCallback = new LocationCallback() {
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());

                updateLocationUI();
            }
        };

        this.mRequestingLocationUpdates = false;
        this.mLocationRequest = new LocationRequest();
        this.mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        this.mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        this.mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.mLocationRequest);
        this.mLocationSettingsRequest = builder.build();
    }

    /**
     * Binds every view, builds the progress dialog, fills the header lines from the session and
     * starts their animation, then runs init. session must already be assigned, as onCreate does,
     * because the header lines read it. The role and school-name lines are filled only when the
     * session holds those values.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        sanctionedQuantityLL = findViewById(R.id.sanctionedQuantityLL);
        layoutVisible = findViewById(R.id.layoutVisible);

        sanctionedQuantityLL = findViewById(R.id.sanctionedQuantityLL);
        deliveredQuantityLL = findViewById(R.id.deliveredQuantityLL);
        receivedQuantityLL = findViewById(R.id.receivedQuantityLL);
        installationStatusLL = findViewById(R.id.installationStatusLL);
        installationQuantityLL = findViewById(R.id.installationQuantityLL);
        notInstallationQuantityLL = findViewById(R.id.notInstallationQuantityLL);
        reasonForNotInstallationLL = findViewById(R.id.reasonForNotInstallationLL);
        workingStatusLL = findViewById(R.id.workingStatusLL);
        workingQuantityLL = findViewById(R.id.workingQuantityLL);
        notWorkingQuantityLL = findViewById(R.id.notWorkingQuantityLL);
        reasonForNotWorkingLL = findViewById(R.id.reasonForNotWorkingLL);
        captureItemImageLL = findViewById(R.id.captureItemImageLL);

        componentsSpinner = findViewById(R.id.selectItemSpinner);
        sanctionedQuantityET = findViewById(R.id.sanctionedQuantityET);
        deliveredQuantityEt = findViewById(R.id.deliveredQuantityEt);
        receivedQuantityET = findViewById(R.id.receivedQuantityET);
        installationQuantityET = findViewById(R.id.installationQuantityET);
        notInstallationQuantityET = findViewById(R.id.notInstallationQuantityET);
        reasonForNotInstallationET = findViewById(R.id.reasonForNotInstallationET);
        workingQuantityET = findViewById(R.id.workingQuantityET);
        notWorkingQuantityET = findViewById(R.id.notWorkingQuantityET);
        reasonForNotWorkingET = findViewById(R.id.reasonForNotWorkingET);
        addItemImage = findViewById(R.id.addItemImage);
        capturedItemsRV = findViewById(R.id.capturedItemsRV);

        isInstalledRadioGroup = findViewById(R.id.isInstalledRadioGroup);
        installedStatusYes = findViewById(R.id.installedStatusYes);
        installedStatusNo = findViewById(R.id.installedStatusNo);
        installedStatusPartially = findViewById(R.id.installedStatusPartially);

        isWorkingRadioGroup = findViewById(R.id.isWorkingRadioGroup);
        workingStatusYes = findViewById(R.id.workingStatusYes);
        workingStatusNo = findViewById(R.id.workingStatusNo);
        workingStatusPartially = findViewById(R.id.workingStatusPartially);

        installedQuantityTV = findViewById(R.id.installedQuantityTV);
        notInstalledQuantityTV = findViewById(R.id.notInstalledQuantityTV);
        workingQuantityTV = findViewById(R.id.workingQuantityTV);
        notWorkingQuantityTV = findViewById(R.id.notWorkingQuantityTV);

        // This replaces the dialog created in onCreate, so every later show and dismiss acts on
        // this one with its wait message and non-cancelable settings.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        submitBtn = findViewById(R.id.submitBtn);
        AnimationHelper.appendUserId(session, AnimationHelper.newLabel("User ID : "), first_detail);
        if (session.getRole() != null)
            AnimationHelper.appendRole(session, AnimationHelper.newLabel("Role : "), second_detail);
        UiHelpers.appendUdiseCode(session, AnimationHelper.newLabel("School ID : "), third_detail);
        if (session.getSchoolName() != null)
            UiHelpers.appendSchoolName(session, AnimationHelper.newLabel("School Name : "), fourth_detail);
        beginDetailsAnimation();

        init();
    }

    /**
     * Starts CameraActivity with file1 under the extra "file" and the back camera; the coordinates
     * stored by updateLocationUI stay in place for the photo record built in onCameraResult.
     */
    void onActionClick1(DialogInterface dialog, int which) {
        Intent takePictureIntent = new Intent(this, CameraActivity.class);
        takePictureIntent.putExtra("file", file1);
        takePictureIntent.putExtra("CameraFacing", "back");
        captureImage = true;
        galleryImage = false;
        activityResultLauncher.launch(takePictureIntent);

    }

    /**
     * Opens a document picker limited to openable images. The coordinates are set to "0" here,
     * while the record onCameraResult builds for a gallery photo stores empty strings instead.
     */
    void onActionClick2(DialogInterface dialog, int which) {
        Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhoto.addCategory(Intent.CATEGORY_OPENABLE);
        pickPhoto.setType("image/*");
        captureImage = false;
        galleryImage = true;
        latitude = "0";
        longitude = "0";
        accuracy = "0";
        activityResultLauncher.launch(pickPhoto);
    }

    /**
     * Handles the item-list reply. Code "200" replaces itemsList and the server photo list and
     * rebuilds the spinner; "205" shows the server message and then starts LoginActivity; any
     * other code with a message, or with a status, starts DashboardActivity after the alert. A
     * null code shows the message, the status or a summary of both. A Throwable or a null reply
     * shows a fixed error; any other non-null type leaves the progress dialog open.
     */
    void onResponseReceived(Object response) {
        if (response != null) {
            if (response instanceof GetHMIFPItemsConfirmationStatusResponse) {
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                GetHMIFPItemsConfirmationStatusResponse getHMIFPItemsConfirmationStatusResponse =
                        (GetHMIFPItemsConfirmationStatusResponse) response;
                if (getHMIFPItemsConfirmationStatusResponse.getResponse_Code() != null) {
                    if (getHMIFPItemsConfirmationStatusResponse.getResponse_Code().equals("200")) {
                        itemsList.clear();
                        captureItemImageArrayList.clear();
                        itemsList = getHMIFPItemsConfirmationStatusResponse.getIfpItemsList();
                        captureItemImageArrayList = getHMIFPItemsConfirmationStatusResponse.getCaptureItemImageList();
                        if (!itemsList.isEmpty()) {
                            ArrayList<String> arrayList = new ArrayList<>();
                            // The placeholder row with id "-1" comes first, which is why the
                            // spinner listener ignores position 0 and subtracts 1 elsewhere; with
                            // three items, positions 1 to 3 map to indices 0 to 2.
                            arrayList.add("-1");
                            arrayList.add("Select Item");
                            spinnerItems.add(arrayList);
                            for (int i = 0; i < itemsList.size(); i++) {
                                ArrayList<String> spinnerItemList = new ArrayList<>();
                                spinnerItemList.add(itemsList.get(i).getItemId());
                                spinnerItemList.add(itemsList.get(i).getItemName());
                                spinnerItems.add(spinnerItemList);
                            }
                            Spinner1Adapter customSpinner = new Spinner1Adapter(this, spinnerItems);
                            componentsSpinner.setAdapter(customSpinner);
                        } else {
                            // With an empty item list only the placeholder is offered, so no item
                            // can be chosen.
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add("-1");
                            arrayList.add("Select Item");
                            spinnerItems.add(arrayList);
                            Spinner1Adapter customSpinner = new Spinner1Adapter(this, spinnerItems);
                            componentsSpinner.setAdapter(customSpinner);
                        }
                    } else if (getHMIFPItemsConfirmationStatusResponse.getResponse_Code().equalsIgnoreCase("205")) {
                        Typeface typeface =
                                Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog showalert = new CustomAlert().showAlertDialog(this,
                                typeface, getHMIFPItemsConfirmationStatusResponse.getResponse_Message(),
                                session.getAAPC_Flag());
                        ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
                        ImageView no = (ImageView) showalert.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showalert.dismiss();
                                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above
                                // LoginActivity if an instance is already in the task; otherwise a
                                // new instance starts on top.
                                Intent intent = new Intent(IFPDeliveryAandInstallatonStatusConfirmationActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (getHMIFPItemsConfirmationStatusResponse.getResponse_Message() != null) {
                        Typeface typeface =
                                Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog showalert = new CustomAlert().showAlertDialog(this,
                                typeface, getHMIFPItemsConfirmationStatusResponse.getResponse_Message(),
                                session.getAAPC_Flag());
                        ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
                        ImageView no = (ImageView) showalert.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showalert.dismiss();
                                Intent intent = new Intent(IFPDeliveryAandInstallatonStatusConfirmationActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (getHMIFPItemsConfirmationStatusResponse.getStatus() != null) {
                        Typeface typeface =
                                Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog showalert = new CustomAlert().showAlertDialog(this,
                                typeface, getHMIFPItemsConfirmationStatusResponse.getResponse_Message(),
                                session.getAAPC_Flag());
                        ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
                        ImageView no = (ImageView) showalert.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showalert.dismiss();
                                Intent intent = new Intent(IFPDeliveryAandInstallatonStatusConfirmationActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    }
                } else if (getHMIFPItemsConfirmationStatusResponse.getResponse_Message() != null) {
                    Alert(getHMIFPItemsConfirmationStatusResponse.getResponse_Message());
                } else if (getHMIFPItemsConfirmationStatusResponse.getStatus() != null) {
                    Alert(getHMIFPItemsConfirmationStatusResponse.getStatus());
                } else {
                    AlertUser(AnimationHelper.newLabel("Unable to receive proper response from server. Response Code:")
                            .append(getHMIFPItemsConfirmationStatusResponse.getResponse_Code()).append(",Response message:")
                            .append(getHMIFPItemsConfirmationStatusResponse.getResponse_Message()).toString());
                }
            } else if (response instanceof Throwable) {
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Alert(getString(R.string.throwable_error_msg));
            }
        } else {
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertUser(getResources().getString(R.string.service_failure_txt));
        }
    }

    /**
     * Starts the add-photo chain and allows at most three photos per item: with 2 stored,
     * adapterPosition becomes 2 and the chain runs; with 3, the limit alert shows. The progress
     * dialog stays up while location updates run, and updateLocationUI keeps it open until a fix
     * is accurate enough.
     */
    void onAddImageClick(View view) {
        this.imageOption = 50;
        if (captureItemImageLists.isEmpty() || captureItemImageLists.size() < 3) {
            adapterPosition = captureItemImageLists.size();
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait while capturing accuracy...");
            startLocationButtonClick();
        } else {
            Alert("Maximum of 3 photos can be captured");
        }
    }

    /**
     * Handles every result from the shared launcher. A camera result decodes file1, turns it
     * upright from its EXIF orientation, stretches it to 600 × 840, compresses it as JPEG and
     * Base64-encodes it; only with imageOption 50 is it stored with the current coordinates as the
     * next photo. A gallery result reads the picked image, skips the EXIF step and stores it with
     * empty coordinates under the same condition. A missing file1 does nothing; any exception,
     * such as an image that will not decode, shows a retry dialog.
     */
    void onCameraResult(ActivityResult activityResult) {
        try {
            if (captureImage) {
                if (this.imageOption == 50) {
                    if (activityResult.getResultCode() == RESULT_OK) {
                        if (!file1.exists()) {

                        } else {
                            Bitmap decodedFile = BitmapFactory.decodeFile(file1.getAbsolutePath());
                            ExifInterface ei = null;
                            int orientation = -1;
                            ei = new ExifInterface(file1.getAbsolutePath());
                            // ORIENTATION_UNDEFINED is the fallback; it and every orientation
                            // other than the three rotations, mirrored ones included, leave the
                            // bitmap as decoded.
                            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    decodedFile = rotateImage(decodedFile, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    decodedFile = rotateImage(decodedFile, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    decodedFile = rotateImage(decodedFile, 270);
                                    break;
                            }
                            // scaleBitmap always yields 600 × 840, so the width-below-height test
                            // that follows holds for every camera photo.
                            decodedFile = scaleBitmap(decodedFile, 600, 840);
                            Calendar.getInstance();
                            new SimpleDateFormat("dd-MM-yyy");
                            if (decodedFile.getWidth() < decodedFile.getHeight()) {

                                Canvas canvas = new Canvas(decodedFile);
                                canvas.drawBitmap(decodedFile, 0, 0, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.getTypeface();
                                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
                                paint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();
                                Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
                                p.setARGB(255, 255, 0, 0);
                                p.setTextAlign(Paint.Align.CENTER);
                                p.setTextSize(15);
                                p.setTextSize(15);

                                canvas.translate(decodedFile.getHeight() / 100.5F - 2.0F, decodedFile.getHeight());
                                canvas.rotate(-90);

                                decodedFile = new BitmapDrawable(getResources(), decodedFile).getBitmap();
                                //Assigning ImageStringFormat
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                // Quality 100 keeps the most JPEG detail; these bytes are what
                                // encodeImage turns into the Base64 text placed in the request.
                                decodedFile.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                byte[] byteArray = outputStream.toByteArray();
                                imageStringFormat = encodeImage(byteArray);
                                CaptureItemImageList saveData = new CaptureItemImageList();
                                saveData.setAccuracy(accuracy);
                                // The item id comes from itemsList at mPosition, the item
                                // currently chosen in the spinner.
                                saveData.setItemId(itemsList.get(mPosition).getItemId());
                                saveData.setLatitude(latitude);
                                // The sequence is one past the current count, so with two photos
                                // stored the new one gets "3".
                                saveData.setImageSeq(String.valueOf(captureItemImageLists.size() + 1));
                                saveData.setLongitude(longitude);
                                saveData.setImage(imageStringFormat);
                                captureItemImageLists.add(saveData);
                                adapter = new HMIFPItemImagesAdapter(this, captureItemImageLists);
                                capturedItemsRV.setAdapter(adapter);
                                capturedItemsRV.setVisibility(View.VISIBLE);

                            }

                        }
                    } else {
                        Alert("No photo found");
                    }
                } else {
                    // With imageOption other than 50 the photo is processed the same way but kept
                    // only in imageStringFormat, not added to the list.
                    if (activityResult.getResultCode() == RESULT_OK) {
                        if (!file1.exists()) {

                        } else {
                            Bitmap decodedFile = BitmapFactory.decodeFile(file1.getAbsolutePath());
                            ExifInterface ei = null;
                            int orientation = -1;
                            ei = new ExifInterface(file1.getAbsolutePath());
                            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                            switch (orientation) {

                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    decodedFile = rotateImage(decodedFile, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    decodedFile = rotateImage(decodedFile, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    decodedFile = rotateImage(decodedFile, 270);
                                    break;

                            }
                            decodedFile = scaleBitmap(decodedFile, 600, 840);
                            Calendar.getInstance();
                            new SimpleDateFormat("dd-MM-yyy");
                            if (decodedFile.getWidth() < decodedFile.getHeight()) {
                                Canvas canvas = new Canvas(decodedFile);
                                canvas.drawBitmap(decodedFile, 0, 0, null);
                                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                paint.getTypeface();
                                paint.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

                                paint.setARGB(255, 255, 255, 255);
                                Paint.FontMetrics fm = new Paint.FontMetrics();

                                Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
                                p.setARGB(255, 255, 0, 0);
                                p.setTextAlign(Paint.Align.CENTER);
                                p.setTextSize(15);

                                p.setTextSize(15);

                                canvas.translate(decodedFile.getHeight() / 100.5F - 2.0F, decodedFile.getHeight());
                                canvas.rotate(-90);

                                decodedFile = new BitmapDrawable(getResources(), decodedFile).getBitmap();
                                //Assigning ImageStringFormat
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                decodedFile.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                byte[] byteArray = outputStream.toByteArray();
                                imageStringFormat = encodeImage(byteArray);

                            }

                        }
                    } else {
                        Alert("No photo found");
                    }
                }
            } else if (galleryImage) {
                // A cancelled picker can return no Intent, and then nothing happens; with an
                // Intent, only RESULT_OK is processed.
                Intent imageReturnedIntent = activityResult.getData();

                if (imageReturnedIntent != null) {
                    Bitmap decodedFile;
                    if (activityResult.getResultCode() == RESULT_OK) {
                        Uri imageUri = imageReturnedIntent.getData();
                        // The picked image is loaded at full size through the content resolver and
                        // only then scaled to 600 × 840.
                        decodedFile = MediaStore.Images.Media.getBitmap(
                                getContentResolver(), imageUri);

                        decodedFile = scaleBitmap(decodedFile, 600, 840);

                        decodedFile = new BitmapDrawable(getResources(), decodedFile).getBitmap();
                        //Assigning ImageStringFormat
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        decodedFile.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        byte[] byteArray = outputStream.toByteArray();
                        imageStringFormat = encodeImage(byteArray);
                        if (this.imageOption == 50) {
                            CaptureItemImageList saveData = new CaptureItemImageList();
                            saveData.setImage(imageStringFormat);
                            saveData.setItemId(itemsList.get(mPosition).getItemId());
                            saveData.setImageSeq(String.valueOf(captureItemImageLists.size() + 1));
                            // Gallery photos carry no location, so accuracy and coordinates are
                            // stored as empty strings.
                            saveData.setAccuracy("");
                            saveData.setLatitude("");
                            saveData.setLongitude("");
                            captureItemImageLists.add(saveData);
                            adapter = new HMIFPItemImagesAdapter(this, captureItemImageLists);
                            capturedItemsRV.setAdapter(adapter);
                            capturedItemsRV.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            new AlertDialog.Builder(IFPDeliveryAandInstallatonStatusConfirmationActivity.this)
                    .setCancelable(false).setMessage("Please try again...")
                    .setNegativeButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Closes the confirmation, shows the progress dialog and sends the request;
     * confirmSubmitCapture and confirmSubmitOther below run the same three steps for the other
     * branches of onSubmitClick. This method does not close the progress dialog.
     */
    void confirmSubmit(Dialog showalert, View v) {
        showalert.dismiss();
        progressDialog.show();
        progressDialog.setMessage("Please wait...");
        hitSubmitService();
    }

    /**
     * Reached from the room-count branch of onSubmitClick after validates passes and at least one
     * photo exists.
     */
    void confirmSubmitCapture(Dialog showalert, View v) {
        showalert.dismiss();
        progressDialog.show();
        progressDialog.setMessage("Please wait...");
        hitSubmitService();
    }

    /**
     * Reached when the received text of a non-room item is exactly "0", a path that skips
     * validation and the photo check.
     */
    void confirmSubmitOther(Dialog showalert, View v) {
        showalert.dismiss();
        progressDialog.show();
        progressDialog.setMessage("Please wait...");
        hitSubmitService();
    }

    /**
     * Navigating user to app settings
     */
    private void openSettings() {
        // The package name is given literally as "com.ts.mo"; FLAG_ACTIVITY_NEW_TASK lets the
        // settings page start in its own task.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ts.mo", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //rotate image
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Scales width and height by separate factors, so the aspect ratio is not kept: a 4000 × 3000
     * landscape photo gets factors 0.15 and 0.28 and becomes a stretched 600 × 840. No filtering
     * is applied while scaling.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
        //get the original width and height
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        // recreate the new Bitmap
        return Bitmap.createBitmap(bitmapToScale, 0, 0, width, height, matrix, false);
    }

    /**
     * Checks the device location settings against the prepared request before asking for fixes. On
     * success it clears mCurrentLocation, requests updates delivered on this thread's looper, and
     * calls updateLocationUI, which does nothing until the first fix arrives. On failure it closes
     * the progress dialog; RESOLUTION_REQUIRED shows the system dialog whose answer returns
     * through onActivityResult with REQUEST_CHECK_SETTINGS, SETTINGS_CHANGE_UNAVAILABLE shows an
     * alert, and any other status only closes the dialog.
     */
    private void startLocationUpdates() {

        Task<LocationSettingsResponse> task = this.mSettingsClient.checkLocationSettings(this.mLocationSettingsRequest);
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            // The missing-permission lint is suppressed because this method is only reached after
            // onPermissionGranted in startLocationButtonClick.
            @SuppressLint("MissingPermission")
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                mCurrentLocation = null;
                mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                        mLocationCallback, Looper.myLooper());

                updateLocationUI();
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures from the settings client arrive as ApiException, whose status code
                // picks the case below.
                int statusCode = ((ApiException) e).getStatusCode();
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                switch (statusCode) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(IFPDeliveryAandInstallatonStatusConfirmationActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                            Alert(getString(R.string.Something_went_wrong_Please_Try_again));
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        String errorMessage = "Location settings are inadequate, and cannot be " +
                                "fixed here. Fix in Settings.";
                        Alert(errorMessage);
                }
            }

        });


    }

    /**
     * Runs after each fix. It rewrites the progress text with the accuracy, then accepts the fix
     * only if its accuracy is strictly below session.getPermissibleAccuracy(): with a limit of 20,
     * a fix of 25.0 leaves the dialog up and updates running, while 12.0 stops updates, stores the
     * coordinates and opens the photo choice. A null mCurrentLocation does nothing.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Double.toString widens the float accuracy, so a fix of 3.3 reads "3.299999952316284"
            // in the dialog, while String.valueOf on the float below stores "3.3".
            String s = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait..." + "accuracy is " + s + " meters");
            progressDialog.show();

            if (mCurrentLocation.getAccuracy() < session.getPermissibleAccuracy()) {
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (String.valueOf(mCurrentLocation.getLatitude()) != null && String.valueOf(mCurrentLocation.getLongitude()) != null) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Updates stop before handlePhotoButton opens its dialogs, so further fixes do
                    // not reopen the photo choice while the user decides.
                    stopLocationButtonClick();
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    // mCurrentLocation is cleared before updates are requested again, so a later
                    // add-image request waits for a new fix before the photo choice.
                    handlePhotoButton();
                } else {
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(R.string.app_name)
                            .setMessage("Geo Coordinates are not captured")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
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
     * Checks the regular-item form and alerts on the first failing rule. Received must be present
     * and not above the item's delivered quantity, and a working status is required. "Y" needs a
     * working quantity not above received; "N" needs a not-working quantity not above received and
     * a reason; "P" needs both quantities, each not above received, a sum not above received when
     * both are positive, and a reason. Integer.parseInt throws on non-numeric text, and
     * onSubmitClick catches that.
     */
    private boolean validate() {
        boolean isValidated = true;
        if (receivedQuantityET.getText().toString().trim().isEmpty()) {
            Alert("Please enter received quantity");
            return false;
        } else if (Integer.parseInt(receivedQuantityET.getText().toString()) > Integer.parseInt(itemsList.get(mPosition).getDeliveredQuantity())) {
            // Reached when, for example, 12 is typed against a delivered quantity of 10.
            Alert("Please enter received quantity less than or equals to delivered quantity");
            return false;
        } else if (isChecked.equalsIgnoreCase("")) {
            Alert("Please select working status");
            return false;
        } else {
            switch (isChecked) {
                case "Y": {
                    if (workingQuantityET.getText().toString().isEmpty()) {
                        Alert("Please enter working quantity");
                        return false;
                    } else if (Integer.parseInt(workingQuantityET.getText().toString()) > Integer.parseInt(receivedQuantityET.getText().toString())) {
                        Alert("Please enter working quantity less than or equals to received quantity");
                        return false;
                    }
                }
                break;
                case "N": {
                    if (notWorkingQuantityET.getText().toString().isEmpty()) {
                        Alert("Please enter not working quantity");
                        return false;
                    } else if (Integer.parseInt(notWorkingQuantityET.getText().toString()) > Integer.parseInt(receivedQuantityET.getText().toString())) {
                        Alert("Please enter not working quantity less than or equals to received quantity");
                        return false;
                    } else if (reasonForNotWorkingET.getText().toString().trim().isEmpty()) {
                        Alert("Please enter reason for not working quantity");
                        return false;
                    }
                }
                break;
                case "P": {
                    if (workingQuantityET.getText().toString().trim().isEmpty()) {
                        Alert("Please enter working quantity");
                        return false;
                    } else if (!workingQuantityET.getText().toString().trim().isEmpty() && Integer.parseInt(workingQuantityET.getText().toString()) > Integer.parseInt(receivedQuantityET.getText().toString())) {
                        Alert("Please enter working quantity less than or equals to received quantity");
                        return false;
                    } else if (notWorkingQuantityET.getText().toString().trim().isEmpty()) {
                        Alert("Please enter not working quantity");
                        return false;
                    } else if (Integer.parseInt(notWorkingQuantityET.getText().toString().trim()) > Integer.parseInt(receivedQuantityET.getText().toString())) {
                        Alert("Please enter not working quantity less than or equals to received quantity");
                        return false;
                    } else if (Integer.parseInt(workingQuantityET.getText().toString().trim()) > 0 &&
                            Integer.parseInt(notWorkingQuantityET.getText().toString().trim()) > 0 &&
                            Integer.parseInt(workingQuantityET.getText().toString()) + Integer.parseInt(notWorkingQuantityET.getText().toString()) > Integer.parseInt(receivedQuantityET.getText().toString())) {
                        // Reached when received 10 has working 6 and not working 5, since 11 > 10;
                        // with either quantity 0 the sum test is skipped, as each was already
                        // bounded by received.
                        Alert("Sum of the quantity for working quantity and not working quantity can not be greater than received quantity");
                        return false;
                    } else if (reasonForNotWorkingET.getText().toString().trim().isEmpty()) {
                        Alert("Please enter reason for not working quantity");
                        return false;
                    }
                }
                break;
            }
        }
        return isValidated;
    }

    /**
     * Checks the room-count form used for item "5". "Y" bounds working rooms by the
     * installed-quantity field; "N" bounds rooms not working by it and needs a reason. "P" needs
     * both counts, bounds working rooms by the field and, when both counts are positive, bounds
     * their sum by the installation quantity stored on the item rather than the field; it also
     * needs a reason. Received quantity plays no part here.
     */
    private boolean validates() {
        if (isChecked.equalsIgnoreCase("")) {
            Alert("Please select working status");
            return false;
        } else {
            switch (isChecked) {
                case "Y": {
                    if (workingQuantityET.getText().toString().isEmpty()) {
                        Alert("Please enter no. of room working");
                        return false;
                    } else if (Integer.parseInt(workingQuantityET.getText().toString()) > Integer.parseInt(installationQuantityET.getText().toString())) {
                        Alert("Please enter no. of room working less than or equals to no. of room installed");
                        return false;
                    }
                }
                break;
                case "N": {
                    if (notWorkingQuantityET.getText().toString().isEmpty()) {
                        Alert("Please enter no of rooms not working");
                        return false;
                    } else if (Integer.parseInt(notWorkingQuantityET.getText().toString()) > Integer.parseInt(installationQuantityET.getText().toString())) {
                        Alert("Sum of the no of rooms working and no of rooms not working can not be greater than no of rooms installed");
                        return false;
                    } else if (reasonForNotWorkingET.getText().toString().trim().isEmpty()) {
                        Alert("Please enter reason for not working quantity");
                        return false;
                    }
                }
                break;
                case "P": {
                    if (workingQuantityET.getText().toString().trim().isEmpty()) {
                        Alert("Please enter no of rooms working");
                        return false;
                    } else if (!workingQuantityET.getText().toString().trim().isEmpty() && Integer.parseInt(workingQuantityET.getText().toString()) > Integer.parseInt(installationQuantityET.getText().toString())) {
                        Alert("Please enter no. of rooms working less than or equals to no. of room installed");
                        return false;
                    } else if (notWorkingQuantityET.getText().toString().trim().isEmpty()) {
                        Alert("Please enter no. of room not working");
                        return false;
                    } else if (Integer.parseInt(workingQuantityET.getText().toString().trim()) > 0 &&
                            Integer.parseInt(notWorkingQuantityET.getText().toString().trim()) > 0 &&
                            Integer.parseInt(workingQuantityET.getText().toString()) + Integer.parseInt(notWorkingQuantityET.getText().toString()) > Integer.parseInt(itemsList.get(mPosition).getInstallationQuantity())) {
                        // Example: 8 rooms installed on the item, 5 working and 4 not working sum
                        // to 9 and fail.
                        Alert("Sum of the no of rooms working and no of rooms not working can not be greater than no of rooms installed");
                        return false;
                    } else if (reasonForNotWorkingET.getText().toString().trim().isEmpty()) {
                        Alert("Please enter reason for rooms not working");
                        return false;
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * Shows msg in CustomAlert's dialog with the Times font loaded from assets, hides the confirm
     * button and lets the other button close it; AlertUser below runs the same steps.
     */
    public void Alert(String msg) {
        Typeface typeface;
        typeface = Typeface
                .createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog showalert = new CustomAlert().showAlertDialog(this, typeface,
                msg, session.getAAPC_Flag());
        ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
        ImageView no = (ImageView) showalert.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showalert.dismiss();
            }
        });
    }

    /**
     * Used for service failures, unreadable replies and caught exceptions.
     */
    public void AlertUser(String msg) {
        Typeface typeface;
        typeface = Typeface
                .createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog showalert = new CustomAlert().showAlertDialog(this,
                typeface, msg, session.getAAPC_Flag());
        ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
        yes.setVisibility(View.GONE);
        ImageView no = (ImageView) showalert.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showalert.dismiss();
            }
        });
    }

    /**
     * Decodes Base64 text back into a bitmap. Malformed Base64 makes Base64.decode throw, which
     * ends in null here; valid Base64 that is not an image gives null from BitmapFactory.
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
     * Also stores the manager in the connectivity field. A connecting network counts as online, so
     * a request can still fail after this returns true; no active network returns false.
     */
    public boolean isConnectingToInternet() {
        connectivity =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    /**
     * Order matters: session must exist before initViews reads it, and initViews binds the views
     * and progress dialog that hitIFPDetails and the listeners below use. The observers are
     * attached after the request is sent, which still works because LiveData hands its latest
     * value to an observer once the activity becomes active.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifpdelivery_aand_installaton_status_confirmation);

        ifpViewModel =
                ViewModelProviders.of(this).get(HMIFPItemStatusConfirmationViewModel.class);
        session = new UserSession(this);
        alert = new AlertDialog.Builder(this).create();
        progressDialog = new ProgressDialog(this);
        initViews();
        hitIFPDetails();

        // Conditions for Working status
        receivedQuantityET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to received quantity, typed or set by code such as the spinner
                // listener, clears the working choice, the working fields and the photo list.
                // clearCheck also fires the radio listener, but with no button checked none of its
                // branches runs.
                if (isWorkingRadioGroup.getCheckedRadioButtonId() != -1) {
                    isWorkingRadioGroup.clearCheck();
                    isChecked = "";
                }
                if (s.toString().isEmpty()) {
                    workingStatusYes.setChecked(false);
                    workingStatusNo.setChecked(false);
                    workingStatusPartially.setChecked(false);
                    workingStatusLL.setVisibility(View.GONE);
                    captureItemImageLL.setVisibility(View.GONE);
                    workingQuantityET.setText("");
                    notWorkingQuantityET.setText("");
                    reasonForNotWorkingET.setText("");
                    workingQuantityLL.setVisibility(View.GONE);
                    notWorkingQuantityLL.setVisibility(View.GONE);
                    reasonForNotWorkingLL.setVisibility(View.GONE);
                    capturedItemsRV.setVisibility(View.GONE);
                    captureItemImageLists.clear();
                } else {
                    // A positive count shows the working and photo rows; "0", as the spinner sets
                    // for undelivered items, hides them.
                    if (Integer.parseInt(s.toString()) > 0) {
                        workingStatusLL.setVisibility(View.VISIBLE);
                        captureItemImageLL.setVisibility(View.VISIBLE);
                    } else {
                        workingStatusLL.setVisibility(View.GONE);
                        captureItemImageLL.setVisibility(View.GONE);
                    }
                    workingStatusYes.setChecked(false);
                    workingStatusNo.setChecked(false);
                    workingStatusPartially.setChecked(false);
                    workingQuantityET.setText("");
                    notWorkingQuantityET.setText("");
                    reasonForNotWorkingET.setText("");
                    workingQuantityLL.setVisibility(View.GONE);
                    notWorkingQuantityLL.setVisibility(View.GONE);
                    reasonForNotWorkingLL.setVisibility(View.GONE);
                    capturedItemsRV.setVisibility(View.GONE);
                    captureItemImageLists.clear();
                }
            }
        });

        // view model to observe the IFP response
        ifpViewModel.getResponseDetails().observe(this, response -> onResponseReceived(response));

        // Observing the hit for submission api
        ifpViewModel.getSubmissionRespnse().observe(this, new LiveDataListener(this));

        componentsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and hides the form. For a real item it sets
                // mPosition and itemId, then picks one of three layouts: undelivered (delivered
                // "0"), delivered (a positive count), or the room-count form, which also takes
                // item "5" and any delivered value that is neither "0" nor positive.
                if (position != 0) {
                    lastItem = itemsList.size();
                    mPosition = position - 1;
                    itemId = itemsList.get(mPosition).getItemId();
                    // An item already marked "Y" as submitted is shown read-only, with inputs
                    // disabled and submit hidden.
                    if (itemsList.get(mPosition).getIsSubmitted().equalsIgnoreCase("Y")) {
                        receivedQuantityET.setEnabled(false);
                        workingStatusYes.setEnabled(false);
                        workingStatusNo.setEnabled(false);
                        workingStatusPartially.setEnabled(false);
                        workingQuantityET.setEnabled(false);
                        notWorkingQuantityET.setEnabled(false);
                        captureItemImageLL.setEnabled(false);
                        submitBtn.setVisibility(View.GONE);
                    } else {
                        receivedQuantityET.setEnabled(true);
                        workingStatusYes.setEnabled(true);
                        workingStatusNo.setEnabled(true);
                        workingStatusPartially.setEnabled(true);
                        workingQuantityET.setEnabled(true);
                        notWorkingQuantityET.setEnabled(true);
                        captureItemImageLL.setEnabled(true);
                        submitBtn.setVisibility(View.VISIBLE);
                    }
                    // Undelivered items get received fixed at "0", and their installation and
                    // working fields are blanked in itemsList itself, so later reads such as the
                    // installation status in hitSubmitService see empty strings. Setting received
                    // to "0" fires the text watcher, which hides the working and photo rows.
                    if (!itemsList.get(mPosition).getItemId().equalsIgnoreCase("5") && itemsList.get(mPosition).getDeliveredQuantity().equalsIgnoreCase("0")) {
                        sanctionedQuantityLL.setVisibility(View.VISIBLE);
                        layoutVisible.setVisibility(View.VISIBLE);
                        deliveredQuantityLL.setVisibility(View.VISIBLE);
                        receivedQuantityLL.setVisibility(View.VISIBLE);
                        if (captureItemImageLL.getVisibility() == View.VISIBLE) {
                            installationStatusLL.setVisibility(View.GONE);
                            installationQuantityLL.setVisibility(View.GONE);
                            notInstallationQuantityLL.setVisibility(View.GONE);
                            reasonForNotInstallationLL.setVisibility(View.GONE);
                            captureItemImageLL.setVisibility(View.GONE);
                            workingStatusLL.setVisibility(View.GONE);
                            workingQuantityLL.setVisibility(View.GONE);
                            notWorkingQuantityLL.setVisibility(View.GONE);
                            reasonForNotWorkingLL.setVisibility(View.GONE);
                        }
                        sanctionedQuantityET.setText(itemsList.get(mPosition).getSanctionedQuantity());
                        deliveredQuantityEt.setText(itemsList.get(mPosition).getDeliveredQuantity());
                        receivedQuantityET.setText("0");
                        receivedQuantityET.setEnabled(false);
                        itemsList.get(mPosition).setInstallationStatus("");
                        installationQuantityET.setText("");
                        notInstallationQuantityET.setText("");
                        reasonForNotInstallationET.setText("");
                        itemsList.get(mPosition).setWorkingStatus("");
                        itemsList.get(mPosition).setReasonForNotWorking("");
                        itemsList.get(mPosition).setWorkingQuantity("");
                        itemsList.get(mPosition).setNotWorkingQuantity("");
                        itemsList.get(mPosition).setReasonForNotWorking("");
                        workingQuantityET.setText("");
                        notWorkingQuantityET.setText("");
                        reasonForNotWorkingET.setText("");

                        if (workingQuantityLL.getVisibility() == View.VISIBLE && workingQuantityET.getText().toString().isEmpty())
                            workingQuantityLL.setVisibility(View.GONE);
                        if (notWorkingQuantityLL.getVisibility() == View.VISIBLE && notWorkingQuantityET.getText().toString().isEmpty())
                            notWorkingQuantityLL.setVisibility(View.GONE);
                        if (reasonForNotWorkingLL.getVisibility() == View.VISIBLE && reasonForNotWorkingET.getText().toString().isEmpty())
                            reasonForNotWorkingLL.setVisibility(View.GONE);
                        captureItemImageLists.clear();
                    } else if (!itemsList.get(mPosition).getItemId().equalsIgnoreCase("5") && Integer.parseInt(itemsList.get(mPosition).getDeliveredQuantity()) > 0) {
                        // Delivered items show every row with quantity labels and load the values
                        // stored on the item.
                        installedQuantityTV.setText("Installed Quantity");
                        notInstalledQuantityTV.setText("Not Installed Quantity");
                        workingQuantityTV.setText("Working Quantity");
                        notWorkingQuantityTV.setText("Not Working Quantity");
                        sanctionedQuantityLL.setVisibility(View.VISIBLE);
                        layoutVisible.setVisibility(View.VISIBLE);
                        deliveredQuantityLL.setVisibility(View.VISIBLE);
                        receivedQuantityLL.setVisibility(View.VISIBLE);
                        installationStatusLL.setVisibility(View.VISIBLE);
                        installationQuantityLL.setVisibility(View.VISIBLE);
                        notInstallationQuantityLL.setVisibility(View.VISIBLE);
                        reasonForNotInstallationLL.setVisibility(View.VISIBLE);
                        workingStatusLL.setVisibility(View.VISIBLE);
                        captureItemImageLL.setVisibility(View.VISIBLE);
                        sanctionedQuantityET.setText(itemsList.get(mPosition).getSanctionedQuantity());
                        deliveredQuantityEt.setText(itemsList.get(mPosition).getDeliveredQuantity());
                        installationQuantityET.setText(itemsList.get(mPosition).getInstallationQuantity());
                        notInstallationQuantityET.setText(itemsList.get(mPosition).getNotInstalledQuantity());
                        reasonForNotInstallationET.setText(itemsList.get(mPosition).getReasonforNotInstallation());
                        receivedQuantityET.setText(itemsList.get(mPosition).getReceivedQuantity());
                        receivedQuantityET.setEnabled(true);
                        // The received setText above runs the watcher, which clears the working
                        // state and photos; getWorkingStatus then restores the working state, and
                        // getImage runs last because checking a radio inside getWorkingStatus
                        // clears the photo list again.
                        getWorkingStatus();
                        getImage();
                    } else {
                        sanctionedQuantityLL.setVisibility(View.GONE);
                        deliveredQuantityLL.setVisibility(View.GONE);
                        receivedQuantityLL.setVisibility(View.GONE);
                        installedQuantityTV.setText("No. of Rooms Installed");
                        notInstalledQuantityTV.setText("No. of Rooms Not Installed");
                        workingQuantityTV.setText("No. of Rooms Working");
                        notWorkingQuantityTV.setText("No. of Rooms Not Working");
                        layoutVisible.setVisibility(View.VISIBLE);
                        installationStatusLL.setVisibility(View.VISIBLE);
                        installationQuantityLL.setVisibility(View.VISIBLE);
                        notInstallationQuantityLL.setVisibility(View.VISIBLE);
                        reasonForNotInstallationLL.setVisibility(View.VISIBLE);
                        workingStatusLL.setVisibility(View.VISIBLE);
                        captureItemImageLL.setVisibility(View.VISIBLE);
                        installationQuantityET.setText(itemsList.get(mPosition).getInstallationQuantity());
                        notInstallationQuantityET.setText(itemsList.get(mPosition).getNotInstalledQuantity());
                        reasonForNotInstallationET.setText(itemsList.get(mPosition).getReasonforNotInstallation());
                        // The room form never sets received quantity, so the watcher does not
                        // reset isChecked; it is cleared here, and getWorkingStatus sets it again
                        // through the radio listener when the item has a stored status.
                        isChecked = "";
                        getWorkingStatus();
                        getImage();
                    }
                } else {
                    sanctionedQuantityLL.setVisibility(View.GONE);
                    layoutVisible.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sanctionedQuantityLL.setVisibility(View.GONE);
                layoutVisible.setVisibility(View.GONE);
            }
        });
        // Sets isChecked from the checked button and lays out the working rows. For items other
        // than "5", "Y" copies received into working quantity and locks it, "N" copies received
        // into not-working quantity and locks it, and "P" clears and unlocks both; with received
        // 7, "Y" shows working 7. For item "5" each choice clears working quantity and reason and
        // unlocks working quantity. Every choice clears captured photos, so photos must be added
        // after the status is chosen.
        isWorkingRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (workingStatusYes.isChecked()) {
                isChecked = "Y";
                workingQuantityLL.setVisibility(View.VISIBLE);
                notWorkingQuantityLL.setVisibility(View.GONE);
                reasonForNotWorkingLL.setVisibility(View.GONE);
                if (!itemsList.get(mPosition).getItemId().equalsIgnoreCase("5")) {
                    workingQuantityET.setText(receivedQuantityET.getText().toString());
                    workingQuantityET.setEnabled(false);
                    notWorkingQuantityET.setText("");
                    if (!reasonForNotWorkingET.getText().toString().isEmpty())
                        reasonForNotWorkingET.setText("");
                    captureItemImageLists.clear();
                    capturedItemsRV.setVisibility(View.GONE);
                } else {
                    workingQuantityET.setText("");
                    notWorkingQuantityET.setText("");
                    reasonForNotWorkingET.setText("");
                    workingQuantityET.setEnabled(true);
                    captureItemImageLL.setVisibility(View.VISIBLE);
                    captureItemImageLists.clear();
                    capturedItemsRV.setVisibility(View.GONE);

                }
            } else if (workingStatusNo.isChecked()) {
                isChecked = "N";
                workingQuantityLL.setVisibility(View.GONE);
                notWorkingQuantityLL.setVisibility(View.VISIBLE);
                reasonForNotWorkingLL.setVisibility(View.VISIBLE);
                if (!itemsList.get(mPosition).getItemId().equalsIgnoreCase("5")) {
                    workingQuantityTV.setEnabled(false);
                    notWorkingQuantityET.setEnabled(false);
                    if (!reasonForNotWorkingET.getText().toString().isEmpty())
                        reasonForNotWorkingET.setText("");
                    workingQuantityET.setText("");
                    notWorkingQuantityET.setText(receivedQuantityET.getText().toString());
                    captureItemImageLists.clear();
                    capturedItemsRV.setVisibility(View.GONE);
                } else {
                    reasonForNotWorkingET.setText("");
                    workingQuantityET.setText("");
                    workingQuantityET.setEnabled(true);
                    captureItemImageLL.setVisibility(View.VISIBLE);
                    captureItemImageLists.clear();
                    capturedItemsRV.setVisibility(View.GONE);
                }
            } else if (workingStatusPartially.isChecked()) {
                isChecked = "P";
                workingQuantityLL.setVisibility(View.VISIBLE);
                notWorkingQuantityLL.setVisibility(View.VISIBLE);
                reasonForNotWorkingLL.setVisibility(View.VISIBLE);
                if (!itemsList.get(mPosition).getItemId().equalsIgnoreCase("5")) {
                    workingQuantityET.setText("");
                    notWorkingQuantityET.setText("");
                    reasonForNotWorkingET.setText("");
                    workingQuantityET.setEnabled(true);
                    notWorkingQuantityET.setEnabled(true);
                    captureItemImageLists.clear();
                    capturedItemsRV.setVisibility(View.GONE);
                } else {
                    workingQuantityET.setText("");
                    notWorkingQuantityET.setText("");
                    reasonForNotWorkingET.setText("");
                    workingQuantityET.setEnabled(true);
                    captureItemImageLL.setVisibility(View.VISIBLE);
                    captureItemImageLists.clear();
                    capturedItemsRV.setVisibility(View.GONE);
                }
            }
        });
        addItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddImageClick(v);
            }
        });

        // registerForActivityResult must be called before the activity reaches STARTED, which
        // registering in onCreate satisfies; the launcher is only used later from click handlers.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                onCameraResult(result);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick(v);
            }
        });
    }

    /**
     * Receives the answer to the location-settings dialog opened by startResolutionForResult. On
     * RESULT_OK it reopens the progress dialog, closed when the check failed, and checks settings
     * again; a refusal leaves the capture stopped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            progressDialog.show();
            startLocationUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callback ends any updates a capture left running, so updateLocationUI is
        // not called once the activity is gone.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Offline, it only alerts. Item "5" needs validates and at least one photo; a non-room item
     * whose received text is exactly "0" goes straight to confirmation; any other item needs
     * validate and at least one photo. The test is on the text, so "00" is validated like any
     * other count. Exceptions, such as parseInt on non-numeric input during validation, close the
     * progress dialog and show a generic error.
     */
    void onSubmitClick(View v) {
        try {
            if (isConnectingToInternet()) {
                if (itemId.equalsIgnoreCase("5") || receivedQuantityET.getText().toString().equalsIgnoreCase("0")) {
                    if (itemId.equalsIgnoreCase("5")) {
                        if (validates()) {
                            if (captureItemImageLists.isEmpty()) {
                                Alert("Please capture atleast one image");
                            } else {
                                Typeface typeface =
                                        Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog showalert = new CustomAlert().showAlertDialog(this,
                                        typeface, "Do you want to submit?", session.getAAPC_Flag());
                                ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
                                ImageView no = (ImageView) showalert.findViewById(R.id.no);
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmSubmitCapture(showalert, v);
                                    }
                                });
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showalert.dismiss();
                                    }
                                });
                            }
                        }
                    } else {
                        Typeface typeface =
                                Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog showalert = new CustomAlert().showAlertDialog(this,
                                typeface, "Do you want to submit?", session.getAAPC_Flag());
                        ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
                        ImageView no = (ImageView) showalert.findViewById(R.id.no);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmSubmitOther(showalert, v);
                            }
                        });
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showalert.dismiss();
                            }
                        });
                    }
                } else {
                    if (validate()) {
                        if (captureItemImageLists.isEmpty()) {
                            Alert("Please capture atleast one image");
                        } else {
                            Typeface typeface =
                                    Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog showalert = new CustomAlert().showAlertDialog(this,
                                    typeface, "Do you want to submit?", session.getAAPC_Flag());
                            ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
                            ImageView no = (ImageView) showalert.findViewById(R.id.no);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmSubmit(showalert, v);
                                }
                            });
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showalert.dismiss();
                                }
                            });
                        }
                    }
                }
            } else {
                Typeface typeface =
                        Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog showalert = new CustomAlert().showAlertDialog(this,
                        typeface, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                ImageView yes = (ImageView) showalert.findViewById(R.id.yes);
                yes.setVisibility(View.GONE);
                ImageView no = (ImageView) showalert.findViewById(R.id.no);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showalert.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Asks for fine location through Dexter and starts updates once granted. A permanent denial
     * opens the app settings page. Any denial closes the progress dialog.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The settings check and location updates start; the progress dialog from
                        // onAddImageClick stays up until updateLocationUI closes it.
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response.isPermanentlyDenied()) {
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // Continuing without a rationale makes the system permission prompt appear
                        // directly.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Removal completes asynchronously; the empty completion listener takes no action either way.
     */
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
     * Base64.DEFAULT inserts a line break after every 76 output characters, so the encoded text
     * holds newlines; StringToBitMap decodes with the same flag.
     */
    public String encodeImage(byte[] byteArray) {
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }
}
