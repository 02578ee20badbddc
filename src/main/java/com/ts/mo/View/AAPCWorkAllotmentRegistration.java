/*
 * Shows and submits a school's work-allotment record. On start it asks a ViewModel for the saved
 * record, then either locks the form into a read-only view with a downloadable PDF and the stored
 * photo, or leaves it open for entry. Entry needs three inputs that validate checks: a PDF from
 * the document picker, a date no later than today and no earlier than the first of March of the
 * current year, and a committee photo. Tapping the photo view first waits for a location fix
 * within the session's accuracy limit, then offers camera or gallery. The image is scaled to 600
 * by 840, JPEG-encoded and kept as Base64, and one launcher callback tells the requests apart by
 * flags each launch site sets first. Submission sends a JSON body plus the PDF bytes as a
 * multipart part, and one progress dialog is shown and dismissed across all of these flows.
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
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ts.mo.Model.AAPCWorkAllotmentRegRequest;
import com.ts.mo.Model.AAPCWorkAllotmentRegResponse;
import com.ts.mo.Model.AAPCWorkAllotmentRegSubResponse;
import com.tcs.dyamicfromlib.INFRA_Module.ExtensionsKt;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCWorkAllotmentRegistrationViewmodel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/*
  * Purpose of this activity is to Display the Details of Registered or to register AAPC Work Allotment Details
 */

public class AAPCWorkAllotmentRegistration extends AppCompatActivity {
    /**
     * Created in initViews. It supplies the user name, version, session id, phase, school code,
     * role, school name and the permissible accuracy that the request builders and
     * updateLocationUI read.
     */
    private UserSession session;
    /**
     * Opens the PDF document picker; the chosen file's bytes and display name feed the submission.
     */
    private ImageView uploadWorkAllotmentDoc;
    private ImageView captureCommitteeImage;
    /**
     * Bound to R.id.HM_Invoice_fileName. It is made visible with the picked PDF's display name
     * once the bytes have been read.
     */
    private TextView stockRegisterFileName;
    private TextView hmInvoiceFileName;
    /**
     * Shown instead of uploadPdfLL when the server reports the record as submitted with "Y".
     */
    private LinearLayout downloadPdfLL;
    private LinearLayout uploadPdfLL;
    private Button submitButton;
    private ImageView downloadPdfIv;
    private LinearLayout allotmentDateLL;
    private TextView allotmentDateTv;
    private ImageView dateSelectionIv;
    /**
     * pdfInBytes holds the whole picked PDF in memory and becomes the multipart body in
     * hitSubmitService; each new PDF pick replaces it.
     */
    public byte[] pdfInBytes, pdfInBytes1;
    private Uri uri, uri1;
    /**
     * Temp file the camera screen writes into. handlePhotoButton deletes the previous one before
     * creating a new one, and processImage reads it back after a successful capture.
     */
    public java.io.File file1;
    /**
     * One progress dialog shared by the record fetch, the location wait and submission. Result
     * handlers dismiss it only while it is showing, and most also check that the activity is not
     * finishing.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Seeded with today's date in the date-icon click handler and used as the picker's initial
     * selection.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    /**
     * Set as day-month-year without zero padding, so day 5 of month index 2 gives "5-3-<year>". It
     * stays empty until a date is picked, and validate rejects the empty value.
     */
    private String resolutionDate = "";
    /**
     * Built in handlePhotoButton from the HHmmss time and used as the prefix of the camera temp
     * file.
     */
    private String imageFileName;
    /*
     captureImage = true --> capture image from camera
     galleryImage = true --> choose image from gallery
     */
    private boolean captureImage = false, galleryImage = false;
    /**
     * Set to 50 by the camera option and to 0 by the gallery option; the result callback processes
     * a camera capture only when it is 50.
     */
    private int imageOption = 0;
    /**
     * Set to 100 by the PDF picker and to 0 by both photo options, so the callback reads a PDF
     * only after a PDF request.
     */
    private int uploadPDF = 0;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private ConnectivityManager connectivity;
    /**
     * Holds the Base64 JPEG of the committee photo for submission. In read-only mode it holds the
     * string the server returned for the photo, which Picasso loads. While it is empty validate
     * blocks submission.
     */
    private String committeeImageStr = "";
    /**
     * Display name of the picked PDF. It is both the presence check in validate and the file name
     * of the multipart part.
     */
    private String HM_IC_PdfName = "";
    private String StockRegCopy_PdfName = "";
    /**
     * Set only when a submitted record carries a resolution copy; the download tap does nothing
     * while it is null.
     */
    private String workAllotmentCopyDownloadURL;

    /**
     * Strings written only when updateLocationUI accepts a fix. They go into the submission JSON
     * and are null before any fix is accepted.
     */
    private String latitude, longitude, accuracy;
    /**
     * Location requests ask for an update every 10 s but accept one as often as every 5 s.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    /**
     * Request code for the location settings resolution dialog; onActivityResult matches it to
     * request updates again.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    // location last updated time
    private String mLastUpdateTime;
    /**
     * Latest fix from mLocationCallback. The success path of startLocationUpdates clears it, so
     * only a new fix can pass the accuracy check.
     */
    private Location mCurrentLocation;
    private Boolean mRequestingLocationUpdates;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    private FusedLocationProviderClient mFusedLocationClient;
    private AAPCWorkAllotmentRegistrationViewmodel registrationViewModel;
    /**
     * Receives the processed camera bitmap on the main thread.
     */
    private DisposableObserver<Bitmap> imageObserver;
    /**
     * Registered in onCreate and shared by the camera, the gallery, the PDF picker and the storage
     * settings screen; the callback dispatches by the request flags.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Kept so that onDestroy can pass the looping set to UiHelpers.stopLooping.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * Starts the icon's frame animation and a looping slide sequence over the four detail lines.
     * Each line slides from 100 px below into place in 1 s, waits 1 s, then slides 100 px up in 1
     * s, so one pass takes 4 × 3 s = 12 s. onAnimationEnd restarts the set, which repeats the
     * pass.
     */
    private void beginDetailsAnimation() {
        AnimationDrawable mainAnimationView = (AnimationDrawable) detailsIcon.getBackground();
        mainAnimationView.start();
        // The later lines are revealed at 3.2 s, 6.4 s and 9.6 s. Their slide-ins begin at 3 s, 6
        // s and 9 s of the first pass, so each line becomes visible partway through its first
        // slide.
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
        ObjectAnimator anim3_1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0f));
        anim3_1.setDuration(1000);
        ObjectAnimator anim3_2 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        anim3_2.setDuration(1000);
        anim3_2.setStartDelay(1000);
        ObjectAnimator anim3_3 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0f));
        anim3_3.setDuration(1000);
        ObjectAnimator anim3_4 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        anim3_4.setDuration(1000);
        anim3_4.setStartDelay(1000);
        ObjectAnimator anim3_5 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0f));
        anim3_5.setDuration(1000);
        ObjectAnimator anim3_6 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        anim3_6.setDuration(1000);
        anim3_6.setStartDelay(1000);
        ObjectAnimator anim3_7 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0f));
        anim3_7.setDuration(1000);
        ObjectAnimator anim3_8 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        anim3_8.setDuration(1000);
        anim3_8.setStartDelay(1000);
        // The order of this list is the play order: each view's slide-out follows its slide-in,
        // and the views run first to fourth.
        List<Animator> myAnimators = new ArrayList<>();
        myAnimators.add(anim3_1);
        myAnimators.add(anim3_2);
        myAnimators.add(anim3_3);
        myAnimators.add(anim3_4);
        myAnimators.add(anim3_5);
        myAnimators.add(anim3_6);
        myAnimators.add(anim3_7);
        myAnimators.add(anim3_8);
        final AnimatorSet mAnimationSet = new AnimatorSet();
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.playSequentially(myAnimators);
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from the end listener repeats the pass until the set is stopped.
                // mAnimationSet is final so that the anonymous listener can capture it.
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    /*Download the work allotment resolution PDF*/
    private void downloadPdfDoc(String fileName, String url) {
        // Enqueues the download with the system DownloadManager, which runs it in the background
        // and posts notifications; this method returns at once.
        Uri uri = Uri.parse(url);
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);  // Tell on which network you want to download file.
        request.setTitle(fileName); // Title for notification.
        request.setDescription("downloading file");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Of the two visibility calls the later one is in effect, so the notification stays while
        // the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);  // Storage directory path
        request.setMimeType("application/pdf");
        dm.enqueue(request);  // This will start downloading
    }

    /**
     * Asks the ViewModel for the saved record. The answer arrives through the getRegisteredDetails
     * observer set up in initViews, which dismisses the progress dialog shown here. When offline
     * it only shows a dismissible alert, and the form stays as laid out.
     */
    private void fetchRegisteredData() {
        try {
            if (isConnectingToInternet()) {
                Asyncdialog.show();
                AAPCWorkAllotmentRegRequest requestObj = new AAPCWorkAllotmentRegRequest();
                requestObj.setUserName(session.getUserName());
                // The Module string selects the server operation; the submit call sends a
                // different one.
                requestObj.setModule("GET WORK ALLOTMENT RESOLUTION DETAILS");
                requestObj.setSchPhase(session.getSchPhase());
                requestObj.setVersion(session.getVersion());
                requestObj.setSessionId(session.getSessionId());

                registrationViewModel.fetchAAPCWorkAllotmentRegisteredData(requestObj);
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(AAPCWorkAllotmentRegistration.this, tf,
                        "No internet connection...Please turn on the internet",
                        getResources().getString(R.string.app_name));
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
        } catch (Exception e) {
            // Any exception while building or sending the request closes the dialog, unless the
            // activity is finishing, and shows a generic retry alert.
            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }
            }
            AlertUser(getResources().getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Free space on primary external storage in whole MiB: the block size times the available
     * blocks, divided by 1048576 with integer truncation. For example, 4096-byte blocks with
     * 2,560,000 free give 10,485,760,000 bytes, which is 10000. Returns 0 when the directory or
     * its path is null.
     */
    public static long getFreeSpace() {
        long megAvailable = 0;
        if ((Environment.getExternalStorageDirectory()) != null
                && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                    .getPath());
            megAvailable = (stat.getBlockSizeLong() * stat
                    .getAvailableBlocksLong()) / 1048576;
        }

        return megAvailable;
    }

    //validating the available space in local
    private void handlePhotoButton() {
        // Runs only after a location fix is accepted. The name is just a prefix: createTempFile
        // adds a generated number and the ".jpg" suffix, so a capture at 14:30:05 gets
        // JPEG_143005_picture.jpg followed by digits and another .jpg.
        imageFileName = "";
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        String timeStamp = sdf.format(new Date());
        imageFileName = "JPEG_" + timeStamp + "_" + "picture" + ".jpg";

        Boolean isSDPresent = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

        if (isSDPresent) {
            double sdAvailSize = getFreeSpace();
            double required = (double) 5;

            // With 5 required, 5 MiB free or less fails because the comparison is inclusive. OK
            // then opens storage settings through the shared launcher, and the method returns
            // without offering a chooser.
            if (required >= sdAvailSize) {

                AlertDialog progressDialog = new AlertDialog.Builder(AAPCWorkAllotmentRegistration.this).setCancelable(false)
                        .setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                activityResultLauncher.launch(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS));

                            }
                        }).show();
                return;
            } else {
                File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

                try {
                    // Removes the last capture target before making a new one, so repeated taps do
                    // not pile up files from this screen in the app's DCIM folder.
                    if (file1 != null) file1.delete();
                    file1 = File.createTempFile(imageFileName, ".jpg", dir);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                AlertDialog progressDialog = new AlertDialog.Builder(AAPCWorkAllotmentRegistration.this).setCancelable(true)
                        .setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The camera screen gets the target file and a back-facing
                                // request. The flags are set before launch so the callback takes
                                // the camera branch.
                                Intent intent = new Intent(AAPCWorkAllotmentRegistration.this, CameraActivity.class);
                                intent.putExtra("file", file1);
                                intent.putExtra("CameraFacing", "back");
                                captureImage = true;
                                galleryImage = false;
                                imageOption = 50;
                                uploadPDF = 0;
                                activityResultLauncher.launch(intent);

                            }
                        }).setNegativeButton("Choose from gallery", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The gallery pick uses ACTION_GET_CONTENT limited to images; the
                                // callback reads the returned content URI.
                                Intent photoPickerIntent = new Intent(
                                        Intent.ACTION_GET_CONTENT);
                                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                photoPickerIntent.setType("image/*");
                                captureImage = false;
                                galleryImage = true;
                                uploadPDF = 0;
                                imageOption = 0;

                                activityResultLauncher.launch(photoPickerIntent);
                            }
                        }).show();
            }
        } else {

            // When external storage is not mounted, the same "Not enough space" message appears,
            // and OK only closes it.
            AlertDialog progressDialog = new AlertDialog.Builder(AAPCWorkAllotmentRegistration.this).setCancelable(false)
                    .setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    }).show();

        }


    }

    /**
     * Checks in a fixed order and stops at the first gap, so the user sees one message at a time:
     * with no PDF and no date, only the PDF message appears. Location fields are not checked here,
     * because they are set on the way to taking the photo.
     */
    private boolean validate() {

        if (HM_IC_PdfName == null || HM_IC_PdfName.length() == 0) {
            AlertUser("Please Upload Work Allotment Resolution Copy");
            return false;
        }
        if (resolutionDate.length() == 0) {
            AlertUser("Please select date for Resolution");
            return false;
        }
        if (committeeImageStr.length() == 0) {
            AlertUser("Please capture Committee Photo");
            return false;
        }


        return true;
    }

    /**
     * Shows the message in a CustomAlert dialog titled with the app name. Only the "no" button is
     * visible, and it closes the dialog. The font asset is loaded on each call.
     */
    public void AlertUser(String result) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(AAPCWorkAllotmentRegistration.this, tf,
                result, getResources().getString(R.string.app_name));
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
     * Decodes a Base64 string back to a bitmap and returns null when the Base64 is malformed;
     * BitmapFactory also yields null when the bytes are not an image. It is used to show the
     * gallery photo from the exact string that will be submitted.
     */
    public Bitmap StringToBitMap(String encodedString) {
        //Here You can get Back Your Image which u convert into Base64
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
     * True when an active network exists and is connected or connecting. This tests for a local
     * network, not for reachability of the server.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ViewModel is created before initViews because initViews calls fetchRegisteredData, which
     * uses it. The launcher is registered in onCreate because registerForActivityResult must run
     * before the activity starts; the click listeners set before it only use it after a tap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapcwork_allotment_registration);
        registrationViewModel = new ViewModelProvider(this).get(AAPCWorkAllotmentRegistrationViewmodel.class);

        initViews();

        captureCommitteeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until updateLocationUI accepts a fix, permission is denied or
                // the location settings check fails.
                Asyncdialog.show();
                startLocationButtonClick();


            }
        });
        downloadPdfIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the record loads, or when it has no copy, the URL is null and the tap is
                // ignored.
                if (workAllotmentCopyDownloadURL != null) {
                    downloadPdfDoc("WorkAllotmentResolutionCopy.pdf", workAllotmentCopyDownloadURL);
                }
            }
        });
        dateSelectionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only with both automatic date and time and automatic time zone
                // enabled, so the maximum date of today comes from an automatically set clock.
                if (isTimeAutomatic(AAPCWorkAllotmentRegistration.this)) {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    // Launch Date Picker Dialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(AAPCWorkAllotmentRegistration.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // The month is shown 1-based: picking day 5 with monthOfYear 2
                                    // writes "5-3-<year>" to both the label and resolutionDate.
                                    allotmentDateTv.setText(dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year);
                                    resolutionDate = dayOfMonth + "-"
                                            + (monthOfYear + 1) + "-" + year;
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    // Calendar months count from 0, so month 2 with day 1 is the first of March of
                    // the current year, the earliest selectable date. c is reused only after its
                    // fields were read, so the picker's initial date is unaffected.
                    c.set(mYear, 2, 1);
                    datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

                    allotmentDateTv.setTextColor(getColor(R.color.black));
                    datePickerDialog.show();
                } else {
                    AlertUser("Please check and enable Auto Time and Date Settings!!");
                }
            }

        });
        uploadWorkAllotmentDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_OPEN_DOCUMENT returns a content URI. The photo flags are cleared so the
                // callback runs only the PDF branch; imageOption keeps its old value, which
                // matters only when captureImage is true.
                Intent pdfUpload = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                pdfUpload.addCategory(Intent.CATEGORY_OPENABLE);
                pdfUpload.setType("application/pdf");
                uploadPDF = 100;
                captureImage = false;
                galleryImage = false;
                activityResultLauncher.launch(pdfUpload);
            }

        });
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @SuppressLint("Range")
            @Override
            public void onActivityResult(ActivityResult result) {
                try {
                    // The photo branches and the PDF branch are separate checks; the flags set at
                    // each launch decide which of them applies.
                    if (captureImage) {
                        if (imageOption == 50) {

                            // -1 is Activity.RESULT_OK; a cancelled camera leaves the previous
                            // photo and committeeImageStr in place.
                            if (result.getResultCode() == -1) {
                                if (file1.exists()) {

                                    // Decoding, rotating and scaling the full-size capture run on
                                    // an IO thread, and the result is delivered on the main thread
                                    // so views can be updated.
                                    Observable<Bitmap> bitmapObservable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                        @Override
                                        public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {

                                            try {
                                                Bitmap bitmap = processImage(file1);

                                                emitter.onNext(bitmap);
                                                emitter.onComplete();
                                            } catch (Exception e) {
                                                emitter.onError(e);
                                            }
                                        }
                                    });
                                    imageObserver = new DisposableObserver<Bitmap>() {
                                        @Override
                                        public void onNext(Bitmap bitmap) {
                                            captureCommitteeImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                                            // The bitmap is re-encoded as JPEG at quality 100 and
                                            // then Base64-encoded, so what is submitted is the
                                            // processed 600 by 840 image, not the captured file.
                                            BitmapDrawable drawable = new BitmapDrawable(
                                                    getResources(), bitmap);
                                            Bitmap bitmap1 = drawable.getBitmap();
                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                            bitmap1.compress(Bitmap.CompressFormat.JPEG,
                                                    100, stream);
                                            byte[] image = stream.toByteArray();
                                            committeeImageStr = encodeImage(image);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Errors from processImage, including an IOException
                                            // while reading EXIF, end here as a generic alert, and
                                            // committeeImageStr keeps its previous value.
                                            AlertUser("Something went wrong. Please try again");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    };

                                    bitmapObservable.subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(imageObserver);

                                }
                            }
                        }
                    } else if (galleryImage) {
                        // For the gallery, the image is read and scaled on the main thread.
                        // getBitmap can throw, which lands in the outer catch and its "Please try
                        // again" dialog.
                        Intent data = result.getData();
                        if (data != null) {
                            if (result.getResultCode() == -1) {
                                Uri selectedImage = data.getData();
                                Bitmap galleryImg = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                                // Scaled to the same 600 by 840 as camera photos; no EXIF rotation
                                // is applied on this path.
                                Bitmap scaleBitmap = scaleBitmap(galleryImg,
                                        600, 840);

                                BitmapDrawable drawable = new BitmapDrawable(
                                        getResources(), scaleBitmap);
                                Bitmap bitmap = drawable.getBitmap();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG,
                                        100, stream);
                                byte[] image = stream.toByteArray();
                                committeeImageStr = encodeImage(image);
                                // The preview is decoded from committeeImageStr, so it shows
                                // exactly the bytes that will be submitted.
                                captureCommitteeImage.setImageBitmap(StringToBitMap(committeeImageStr));

                            }
                        }
                    }
                    if (uploadPDF == 100) {
                        if (result.getResultCode() == -1) {
                            Intent data1 = result.getData();
                            if (data1 != null) {
                                uri = data1.getData();

                                // try-with-resources closes the stream after the whole file is
                                // read into memory. The size in KB uses integer division, so
                                // 250,000 bytes gives 244.
                                try (InputStream iStream = getContentResolver().openInputStream(uri)) {

                                    pdfInBytes = ExtensionsKt.readAll(iStream);
                                    String pathString = uri.toString();
                                    File myFile = new File(pathString);

                                    // convert the bytes to KiloBytes (1 KB = 1024 Bytes)
                                    int fileSizeInKB = pdfInBytes.length / 1024;
                                    myFile.getAbsolutePath();

                                    // Content URIs take the provider's DISPLAY_NAME, and file URIs
                                    // take the last path segment. For any other scheme
                                    // HM_IC_PdfName keeps its earlier value.
                                    if (pathString.startsWith("content://")) {
                                        Cursor cursor = null;
                                        try {
                                            cursor = getContentResolver().query(uri, null, null, null, null);
                                            if (cursor != null && cursor.moveToFirst()) {
                                                // Only the first row is read; when the query returns
                                                // no row the name stays as before.
                                                HM_IC_PdfName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                            }
                                        } finally {
                                            cursor.close();
                                        }
                                    } else if (pathString.startsWith("file://")) {
                                        HM_IC_PdfName = myFile.getName();
                                    }

                                    stockRegisterFileName.setVisibility(View.VISIBLE);
                                    stockRegisterFileName.setText(HM_IC_PdfName);

                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other error in the callback ends in a non-cancelable "Please try again"
                    // dialog, and fields already set are not rolled back.
                    AlertDialog progressDialog = new AlertDialog.Builder(AAPCWorkAllotmentRegistration.this).setCancelable(false)
                            .setMessage("Please try again...").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });

        // Submission runs only when validate passes, by which point all three inputs are held in
        // fields.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    hitSubmitService();
                }
            }
        });
        // Observer for the submit result. It receives an AAPCWorkAllotmentRegSubResponse, a
        // Throwable or null, and each path closes the progress dialog before its alert.
        registrationViewModel.getSubmissionAAPCWorkAllotmentResponse().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {

                    if (o instanceof AAPCWorkAllotmentRegSubResponse) {

                        AAPCWorkAllotmentRegSubResponse response = (AAPCWorkAllotmentRegSubResponse) o;
                        // Code "200" shows only the yes button, which opens DashboardActivity with
                        // CLEAR_TOP, so activities above an existing dashboard in the task are
                        // closed.
                        if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            Typeface tf = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert()
                                    .showAlertDialog(AAPCWorkAllotmentRegistration.this, tf, response.getResponseMessage(),
                                            getResources().getString(
                                                    R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);

                            yes.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                    Intent intentDashBoardScreen = new Intent(AAPCWorkAllotmentRegistration.this, DashboardActivity.class);
                                    intentDashBoardScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    AAPCWorkAllotmentRegistration.this.startActivity(intentDashBoardScreen);
                                }
                            });

                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("201")) {
                            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            Typeface tf = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert()
                                    .showAlertDialog(AAPCWorkAllotmentRegistration.this, tf, response.getResponseMessage(),
                                            getResources().getString(
                                                    R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);

                            no.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                }
                            });
                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            Typeface tf = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert()
                                    .showAlertDialog(AAPCWorkAllotmentRegistration.this, tf, response.getResponseMessage(),
                                            getResources().getString(
                                                    R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);

                            no.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                    Intent intentLoginScreen = new Intent(AAPCWorkAllotmentRegistration.this, LoginActivity.class);
                                    intentLoginScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    AAPCWorkAllotmentRegistration.this.startActivity(intentLoginScreen);
                                }
                            });
                        } else {
                            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }


                            // Any other code shows the status, or else a text built from the code
                            // and message, such as "Unable to receive proper response from server.
                            // Response Code:500,Response message:null".
                            if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else {
                                AlertUser(
                                        "Unable to receive proper response from server. Response Code:"
                                                + response.getResponseCode()
                                                + ",Response message:"
                                                + response.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }

                        AlertUser(getString(R.string.throwable_error_msg));
                    }


                } else {

                    if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                            Asyncdialog.dismiss();
                        }
                    }

                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }
            }
        });

    }

    /**
     * Location updates are removed here because only updateLocationUI stops them, after an
     * accepted fix; leaving the screen while waiting would otherwise keep the callback registered.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Builds a JSON part and a PDF part and hands both to the ViewModel; the result arrives
     * through getSubmissionAAPCWorkAllotmentResponse. The dialog message changed here stays for
     * later shows of the same dialog.
     */
    private void hitSubmitService() {
        if (isConnectingToInternet()) {
            Asyncdialog.setMessage("Submitting the details, please wait..");
            Asyncdialog.show();
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("User_Name", session.getUserName());
                jobj.put("Version", session.getVersion());
                jobj.put("Module", "SUBMIT AAPC WORK ALLOTMENT DETAILS");
                jobj.put("Session_Id", session.getSessionId());
                jobj.put("SCH_Phase", session.getSchPhase());
                jobj.put("UDISE_Code", session.getKeyUdisecode());
                // Latitude, longitude and accuracy are the strings updateLocationUI saved when the
                // photo flow started.
                jobj.put("Latitude",  latitude);
                jobj.put("Longitude", longitude);
                jobj.put("Accuracy",  accuracy);
                // The date is read from the label, which onDateSet fills with the same text as
                // resolutionDate.
                jobj.put("ResolutionDate", allotmentDateTv.getText().toString());
                jobj.put("Image", committeeImageStr);
                String jsonStr = jobj.toString();

                // The PDF travels as a form part named "Stream" with HM_IC_PdfName as its file
                // name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form.data"), pdfInBytes);
                MultipartBody.Part fileWithFileName = MultipartBody.Part.createFormData("Stream", HM_IC_PdfName, requestBody);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
                registrationViewModel.submitAAPCWorkAllotment(fileWithFileName, body);
            } catch (Exception ex) {

                {
                    // On a JSON or body error the dialog closes without any message to the user.
                    if (Asyncdialog != null && Asyncdialog.isShowing() && !AAPCWorkAllotmentRegistration.this.isFinishing()) {
                        Asyncdialog.dismiss();
                    }
                }

            }

        } else {
            // When offline only an alert appears; no dialog is shown and nothing is sent.
            AlertUser(getResources().getString(R.string.please_connect_to_internet));
        }
    }

    /**
     * Binds the views and builds the shared progress dialog, then starts the steps that need them:
     * the detail animation, location setup, the record fetch and the observer for that fetch.
     */
    private void initViews() {
        session = new UserSession(AAPCWorkAllotmentRegistration.this);
        uploadWorkAllotmentDoc = findViewById(R.id.upload_doc);
        captureCommitteeImage = findViewById(R.id.captureCommitteeImage);
        stockRegisterFileName = findViewById(R.id.HM_Invoice_fileName);
        downloadPdfLL = findViewById(R.id.downloadPdfLL);
        uploadPdfLL = findViewById(R.id.uploadPdf_ll);
        submitButton = findViewById(R.id.submitBtn);
        downloadPdfIv = findViewById(R.id.downloadPdf);
        allotmentDateLL = findViewById(R.id.dateLL);
        allotmentDateTv = findViewById(R.id.allotmentResolutionDateTv);
        dateSelectionIv = findViewById(R.id.dateSelectionIv);
        // Non-cancelable, so the form cannot be touched while waiting; each flow that shows it has
        // to dismiss it.
        Asyncdialog = new ProgressDialog(AAPCWorkAllotmentRegistration.this);
        Asyncdialog.setMessage("Please Wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);

        first_detail.setText("User ID : " + session.getUserName());
        // Role and school name are written only when present; otherwise the layout's text stays.
        if (session.getRole() != null) {

            second_detail.setText("Role : " + session.getRole());
        }
        third_detail.setText("School ID : " + session.getKeyUdisecode());
        if (session.getSchoolName() != null) {
            fourth_detail.setText("School Name : " + session.getSchoolName());
        }

        beginDetailsAnimation();
        // init must run before any tap on the photo view, since that path uses
        // mFusedLocationClient and mLocationSettingsRequest; onDestroy also relies on it.
        init();
        fetchRegisteredData();
        // LiveData delivers its latest value once this observer becomes active, so registering
        // after fetchRegisteredData still receives the result.
        registrationViewModel.getRegisteredDetails().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {

                    if (o instanceof AAPCWorkAllotmentRegResponse) {

                        AAPCWorkAllotmentRegResponse response = (AAPCWorkAllotmentRegResponse) o;
                        if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            // With code "200", "Y" locks the form into read-only mode and any
                            // other non-empty value opens it for entry; a null or empty flag
                            // leaves the views as laid out.
                            if (response.getIsSubmitted() != null && !response.getIsSubmitted().equalsIgnoreCase("")) {
                                if (response.getIsSubmitted().equalsIgnoreCase("Y")) {
                                    downloadPdfLL.setVisibility(View.VISIBLE);
                                    uploadPdfLL.setVisibility(View.GONE);
                                    // Disabling the photo view and date icon blocks new location
                                    // requests and date picks; the submit button is hidden as
                                    // well.
                                    captureCommitteeImage.setEnabled(false);

                                    allotmentDateTv.setText(response.getResolutionDate());
                                    allotmentDateTv.setEnabled(false);
                                    dateSelectionIv.setEnabled(false);
                                    submitButton.setVisibility(View.GONE);
                                    if (response.getCommitteePhoto() != null && !response.getCommitteePhoto().equalsIgnoreCase("")) {
                                        committeeImageStr = response.getCommitteePhoto();
                                        // Picasso loads the stored photo into the view with a
                                        // placeholder; with a null callback, load failures are not
                                        // reported.
                                        RequestCreator committeePhoto = Picasso.get().load(committeeImageStr);
                                        committeePhoto.placeholder(R.drawable.baseline_downloading);
                                        committeePhoto.into(captureCommitteeImage, null);

                                    }
                                    // Only a non-empty URL makes the download tap do anything.
                                    if (response.getWorkAllotmentResolutionCopy() != null && !response.getWorkAllotmentResolutionCopy().equalsIgnoreCase("")) {
                                        workAllotmentCopyDownloadURL = response.getWorkAllotmentResolutionCopy();
                                    }

                                } else {
                                    downloadPdfLL.setVisibility(View.GONE);
                                    uploadPdfLL.setVisibility(View.VISIBLE);

                                    allotmentDateTv.setEnabled(true);
                                    captureCommitteeImage.setEnabled(true);
                                    dateSelectionIv.setEnabled(true);
                                    submitButton.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("201")) {
                            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            Typeface tf = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert()
                                    .showAlertDialog(AAPCWorkAllotmentRegistration.this, tf, response.getResponseMessage(),
                                            getResources().getString(
                                                    R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);

                            no.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                }
                            });
                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            Typeface tf = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert()
                                    .showAlertDialog(AAPCWorkAllotmentRegistration.this, tf, response.getResponseMessage(),
                                            getResources().getString(
                                                    R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);

                            no.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                    Intent intentLoginScreen = new Intent(AAPCWorkAllotmentRegistration.this, LoginActivity.class);
                                    intentLoginScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    AAPCWorkAllotmentRegistration.this.startActivity(intentLoginScreen);
                                }
                            });
                        } else {
                            if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                    Asyncdialog.dismiss();
                                }
                            }


                            // Unlike the submit observer, this fallback prefers the response
                            // message and then the status.
                            if (response.getResponseMessage() != null) {
                                AlertUser(response.getResponseMessage());
                            } else if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else {
                                AlertUser(
                                        "Unable to receive proper response from server. Response Code:"
                                                + response.getResponseCode()
                                                + ",Response message:"
                                                + response.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!AAPCWorkAllotmentRegistration.this.isFinishing()) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }

                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }


                }
            }
        });

    }

    /*
    method to open device settings screen
     */
    private void openSettings() {
        // Opens this app's system details page, where a permanently denied location permission can
        // be granted; NEW_TASK starts it in its own task.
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
     * Decodes the captured file, applies the EXIF rotation, scales to 600 by 840 and returns the
     * result. It runs on an IO thread and throws to its caller so that the observable can report
     * onError.
     */
    private Bitmap processImage(java.io.File object) throws IOException {
        Bitmap resizedScaleBitmap = null;
        try {
            Bitmap myBitmap = BitmapFactory.decodeFile(object.getAbsolutePath());
            ExifInterface exif = new ExifInterface(
                    object.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            Bitmap ro_bmp = null;
            // EXIF orientation values 6, 3 and 8 mean the image must turn 90, 180 and 270 degrees
            // clockwise to stand upright. Any other value, including the 0 default for a missing
            // tag, keeps the bitmap as decoded.
            switch (orientation) {

                case 6:
                    ro_bmp = rotateImage(myBitmap, 90);
                    break;
                case 3:
                    ro_bmp = rotateImage(myBitmap, 180);
                    break;
                case 8:
                    ro_bmp = rotateImage(myBitmap, 270);
                    break;
                default:
                    ro_bmp = myBitmap;
            }
            // Scaling comes after rotation, so a 4000 by 3000 shot tagged 6 first becomes 3000 by
            // 4000 and then 600 by 840.
            resizedScaleBitmap = scaleBitmap(ro_bmp, 600,
                    840);

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd-MM-yyy");
            if (resizedScaleBitmap.getWidth() < resizedScaleBitmap
                    .getHeight()) {

                Bitmap bmp2 = resizedScaleBitmap;

                // The canvas wraps the scaled bitmap itself, so anything drawn through it changes
                // the returned pixels.
                Canvas tempCanvas = new Canvas(bmp2);
                tempCanvas.drawBitmap(bmp2, 0, 0, null);

                Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                Typeface tp = textPaint.getTypeface();
                int tstyle = Typeface.NORMAL;
                Typeface tf = Typeface.create("Arial", tstyle);
                textPaint.setTypeface(tf);
                textPaint.setARGB(0xFF, 0xFF, 0xFF, 0xFF);
                Paint.FontMetrics textPaintFM = new Paint.FontMetrics();

                Paint textPaint1 = new Paint(Paint.FILTER_BITMAP_FLAG);
                textPaint1.setARGB(0xFF, 0xFF, 0, 0);
                textPaint1.setTextAlign(Paint.Align.CENTER);

                textPaint1.setTextSize(15);
                textPaint1.setTextSize(15);

                tempCanvas.translate((resizedScaleBitmap
                        .getHeight() / 100.5f) - 2, resizedScaleBitmap
                        .getHeight());
                tempCanvas.rotate(-90);
            }

        } catch(
                Exception e)

        {
            throw e;
        }

        return resizedScaleBitmap;
    }

    /**
     * Rotates through a Matrix into a new filtered bitmap. For 90 or 270 degrees, width and height
     * swap, so 4000 by 3000 becomes 3000 by 4000.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
    }

    /**
     * Scales width and height independently, so the aspect ratio is not kept: 1200 by 1600 gets
     * factors 0.5 and 0.525 and comes out 600 by 840. No filtering is applied.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth,
                                     int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / width,
                (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }

    /**
     * Prepares the location clients, the callback that feeds updateLocationUI and a high-accuracy
     * request. It only builds objects; updates begin in startLocationUpdates.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // getLastLocation is the newest fix in the batch, and each delivered batch runs
                // the accuracy check again.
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

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        if (mLocationRequest != null) {
            builder.addLocationRequest(mLocationRequest);
        }
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Checks that device settings can satisfy the request before asking for updates.
     * MissingPermission is suppressed because, in the shown code, this runs after
     * startLocationButtonClick gets the fine location grant, or again when the settings dialog
     * returns to onActivityResult.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {

        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        mCurrentLocation = null;
                        // Updates are delivered on the calling thread's looper, the main thread
                        // here, so updateLocationUI can change views.
                        mFusedLocationClient
                                .requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

                        // mCurrentLocation is cleared just above, so this immediate call cannot
                        // accept a fix kept from an earlier tap.
                        updateLocationUI();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (!AAPCWorkAllotmentRegistration.this.isFinishing() && Asyncdialog != null && Asyncdialog.isShowing()) {
                            Asyncdialog.dismiss();
                        }
                        // RESOLUTION_REQUIRED opens the system dialog for changing location
                        // settings, and its answer comes to onActivityResult; other status codes
                        // only close the progress dialog.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(AAPCWorkAllotmentRegistration.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                }
                                break;
                        }
                        // Unlike the success path, mCurrentLocation is not cleared first here, so
                        // a fix kept from an earlier tap is checked by this call.
                        updateLocationUI();
                    }
                });
    }

    /**
     * A fix is used only when its accuracy radius in metres is within
     * session.getPermissibleAccuracy(). With a limit of 20, a 35 m fix is ignored and updates keep
     * coming, while a 12 m fix is accepted. Updates are then stopped, so one tap on the photo view
     * opens the chooser once. The progress dialog shown on that tap stays up until a fix is
     * accepted, location permission is denied or the location settings check fails.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            float accuracy = mCurrentLocation.getAccuracy();

            if (mCurrentLocation.getAccuracy() <= session.getPermissibleAccuracy()) {
                Asyncdialog.dismiss();
                if (String.valueOf(mCurrentLocation.getLatitude()) != null && String.valueOf(mCurrentLocation.getLongitude()) != null && String.valueOf(session.getPermissibleAccuracy()) != null) {
                    stopLocationButtonClick();
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());

                    // Accuracy is saved as the string form of the radius in metres, such as
                    // "12.0".
                    this.accuracy = String.valueOf(mCurrentLocation.getAccuracy());

                    // Opens the camera or gallery chooser only after the coordinates are stored,
                    // so the location sent with a photo is the fix taken just before it.
                    handlePhotoButton();

                } else {
                    AlertDialog progressDialog = new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.app_name)
                            .setMessage("Geo Coordinates are not captured")
                            .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                stopLocationButtonClick();

            }
        }
    }

    /**
     * Fine location is needed for high-accuracy fixes. Any denial closes the progress dialog, and
     * a permanent denial also opens this app's settings page.
     */
    public void startLocationButtonClick() {
        // Dexter checks whether fine location is granted and asks for it when needed; the outcome
        // comes back through this listener.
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
                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                            Asyncdialog.dismiss();
                        }
                        if (response.isPermanentlyDenied()) {

                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets the system prompt appear without a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Marks updates as stopped and removes the callback; updateLocationUI calls it once a fix is
     * accepted.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * startResolutionForResult reports through this callback, not through activityResultLauncher.
     * On RESULT_OK updates are requested again; a refused dialog needs nothing further, since
     * onFailure already closed the progress dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    /**
     * Removal is asynchronous, and the empty completion listener ignores its outcome.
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
     * Base64.DEFAULT wraps output into lines. Each 3 bytes become 4 characters, so a 30,000-byte
     * JPEG gives 40,000 characters plus line breaks. StringToBitMap decodes with the same flag.
     */
    public String encodeImage(byte[] imageBytes) {
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * True only when the context is non-null and both automatic time and automatic time zone read
     * 1. A missing setting reads as 0, which gives false.
     */
    public static boolean isTimeAutomatic(Context c) {
        return c != null && Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1 && Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1;
    }
}
