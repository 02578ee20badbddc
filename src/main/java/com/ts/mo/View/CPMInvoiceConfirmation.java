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
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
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
import android.graphics.drawable.Drawable;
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
import android.provider.OpenableColumns;
import android.provider.Settings;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tcs.dyamicfromlib.INFRA_Module.ExtensionsKt;
import com.ts.mo.R;
import com.ts.mo.Model.CPMInvoiceConfirRequest;
import com.ts.mo.Model.CPMInvoiceConfirResponse;
import com.ts.mo.Model.CPMInvoiceDetailsRequest;
import com.ts.mo.Model.CPMInvoiceDetailsResponse;
import com.ts.mo.Model.CaptureDetails;
import com.ts.mo.Model.InvoiceDataSubissionResponse;
import com.ts.mo.Model.InvoiceDataSubmissionRequest;
import com.ts.mo.Model.InvoiceDetails;
import com.ts.mo.Model.InvoicePdfUploadResponse;
import com.ts.mo.Model.MaterialDetailsList;
import com.ts.mo.Model.WorkListDetails;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.InvoiceItemClickListener;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.CPMInvoiceViewModel;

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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import security.DeveloperOptionsChecker;

/**
 * Implements InvoiceItemClickListener only through onItemClick, which clears one row's entry in
 * val so that valid() asks about that row's short quantity again on the next submit.
 */
public class CPMInvoiceConfirmation extends AppCompatActivity implements InvoiceItemClickListener {

    /**
     * Location updates are requested every 10000 ms, and the fastest interval derived below is
     * half of that, 5000 ms, so fixes arrive no closer than five seconds apart.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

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

    /**
     * Obtained in initViews. onCreate observes its three upload and submission results once, while
     * the two fetch methods each observe the LiveData returned by their own request call.
     */
    private CPMInvoiceViewModel viewModel;

    /**
     * Created in initViews before anything else uses it. It supplies the user name, version, phase
     * and session id stamped on every request, the flag passed to CustomAlert, and the accuracy
     * limit that updateLocationUI checks fixes against.
     */
    private UserSession session;
    private TextView invoiceDate_tv;
    private Spinner workListSpinner, invoiceSpinner;
    private String workSpinnerValue, invoiceSpinnerValue;
    /**
     * Replaced wholesale by the list in the first details response; each entry becomes one
     * [workId, workType] row of the work spinner.
     */
    private ArrayList<WorkListDetails> workListDetailsList = new ArrayList<>();
    /**
     * Holds every invoice of every work from the first response; the work spinner filters it by
     * work id when it builds the invoice spinner rows.
     */
    private ArrayList<InvoiceDetails> invoiceDetailsList = new ArrayList<>();
    /**
     * Rows of [invoiceId, invoiceNo] behind the invoice spinner. Row 0 is always the ["-1",
     * "Select"] placeholder, so a selected position i maps straight to get(i).
     */
    private ArrayList<ArrayList<String>> invoiceDetailsSpinnerList = new ArrayList<>();
    /**
     * Non-cancelable wait dialog shown around network calls; each result branch of the observers
     * dismisses it before showing any message.
     */
    private ProgressDialog progressDialog;
    /**
     * Material rows of the loaded invoice. getValue() of each row is read as the received quantity
     * by valid() and by every request that builds CaptureDetails, so its size also fixes the
     * length of val.
     */
    private List<MaterialDetailsList> materialDetailsLists = new ArrayList<>();
    private LinearLayout cameraLayout, invoiceRecyclerView_ll, workSpinnerLayout, invoiceSpinnerLayout, invoiceDate_ll;
    private RecyclerView invoiceRecyclerView;
    private ConnectivityManager connectivity;
    /**
     * Id of the selected work, or "" when the placeholder or nothing is selected; it is sent with
     * every upload and submission request.
     */
    private String workSpinnerId = "";
    /**
     * Id of the selected invoice, taken from column 0 of invoiceDetailsSpinnerList; it is sent
     * with the details request, both uploads and the data submission.
     */
    private String invoiceSpinnerId = "";
    /**
     * "Y" or "N", chosen by the submit click from submitFlag and the attached files. It is sent in
     * the submission request and, when submitFlag is "N", decides whether hitSubmitService uploads
     * both PDFs or only the first.
     */
    private String Flag = "";

    //capture Image
    private ImageView saveInvoiceImage, upload_Delivery_Challan_doc, upload_HMInvoice_copy, dow_DeliveryChallan_Pdf, dow_HM_InvoiceCopy_Pdf, dow_PO_Copy_Pdf, dow_Supl_Invoice_Copy_Pdf;
    /**
     * Not assigned anywhere in this class; the capture control used below is saveInvoiceImage.
     */
    private ImageView captureInvoice;
    /**
     * Base64 JPEG of the captured photo. It is "NA" when the server already holds an image for the
     * invoice and "" when nothing is captured yet, and validate() only checks that it is not
     * empty.
     */
    private String imageStr = "";
    /**
     * Accuracy in metres of the fix that released the camera, kept as text together with latitude
     * and longitude.
     */
    private String accuracy;
    private InvoiceAdapter adapter;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail, hmInvoiceFileName, stockRegisterFileName;
    /**
     * Temporary JPEG that CameraActivity receives through the "file" extra. It is deleted and
     * recreated before each capture, and the camera result branch decodes it.
     */
    public File file1;
    /**
     * Name prefix for the temporary JPEG, rebuilt from the current time on every capture.
     */
    private String imageFileName;
    public List<Uri> files;
    private EditText cpm_BookNum, cpm_BookNum_Topage, cpm_BookNum_frompage;
    private RadioGroup cpmRadioGroup;
    private RadioButton yesRadio, noRadio;
    /**
     * "Yes" or "No" from the material-condition radio buttons; validate() rejects an empty value,
     * and clearCheck leaves the last value in place because neither button is then checked.
     */
    private String isMaterialGood = "";

    // Storing Pdf image in Form of byteArray for upload
    public byte[] pdfInBytes;
    /**
     * Content or file URI of the PDF picked through upload_HMInvoice_copy, whose bytes go into
     * pdfInBytes.
     */
    private Uri uri;
    /**
     * Wait dialog shown by the capture click until a fix is accepted, permission is denied, or the
     * location settings prompt is declined.
     */
    private ProgressDialog Asyncdialog = null;

    // Storing Pdf image in Form of byteArray for upload
    public byte[] pdfInBytes1;
    /**
     * URI of the PDF picked through upload_Delivery_Challan_doc, whose bytes go into pdfInBytes1.
     */
    private Uri uri1;

    // Pdf FileName
    private String HM_IC_PdfName = "";
    /**
     * Display name of the PDF held in pdfInBytes1. A non-empty value sets pdfSubmitFlag and takes
     * part in choosing Flag, and hitInvoiceDetailsService resets it to "" for each newly loaded
     * invoice.
     */
    private String StockRegCopy_PdfName = "";
    /**
     * Submit control; hitInvoiceDetailsService hides it when submitFlag is "Y" and shows it
     * otherwise.
     */
    private Button submitBtn;

    private LinearLayout uploaod_HMInvoice, upload_StockRegCopy, dow_Delivery_Challan_ll, dow_HM_Invoice_Copy_ll, dow_PO_Copy_ll, cpm_InvoiceBook_ll, cpm_Materials_RG_ll, dow_Supl_Invoice_Copy_ll;
    /**
     * submitFlag is set only by hitInvoiceDetailsService from the server ("Y" locks the form, "E"
     * allows editing with optional files, anything else requires the first PDF).
     * dow_Supl_Invoice_Url is set only when the response carries a supplier copy.
     */
    private String submitFlag, dow_Supl_Invoice_Url;
    /**
     * Download URLs from the invoice details response. dow_Delivery_Challan_Url also feeds the
     * Flag choice in the submit click.
     */
    private String dow_Delivery_Challan_Url = "", dow_HM_Invoice_Copy_Url = "", dow_PO_Copy_Url = "";
    /**
     * URL of an image the server already holds for the invoice; Picasso loads it into the capture
     * view.
     */
    private String sampleImage = "";
    /**
     * Counter for Alert(): each confirmation adds one, and reaching the number of material rows
     * resets it and opens the final submit prompt.
     */
    public int a = 0;
    /**
     * One entry per material row, cleared to false on each invoice load. An entry turns true once
     * the user confirms submitting a received quantity below the invoice quantity for that row.
     */
    public boolean val[];
    /**
     * Index of the row valid() last examined; the short-quantity dialog's buttons write to val at
     * this index.
     */
    public int position = -1;
    /**
     * True when a second PDF is attached, which makes the first upload's observer chain the second
     * upload instead of submitting the data directly.
     */
    public boolean pdfSubmitFlag = false;
    /**
     * Routes the shared activity result: 50 is the camera, 100 the PDF for pdfInBytes, 150 the PDF
     * for pdfInBytes1; any other value makes the callback do nothing.
     */
    private int imageOption=0;

    //Location
    private String latitude, longitude;
    /**
     * Request code for the location-settings resolution dialog, matched in onActivityResult
     * because that dialog is not started through the launcher.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    private Boolean mRequestingLocationUpdates;
    private String mLastUpdateTime;

    /**
     * Created once in onCreate so onResume can show or dismiss the same dialog instance on every
     * resume.
     */
    public AlertDialog alert;
    /**
     * Kept so onDestroy can hand the looping details animation to UiHelpers.stopLooping.
     */
    private AnimatorSet detailsAnimatorSet;


    /**
     * Shows a one-button dialog whose button returns to DashboardActivity with CLEAR_TOP; it is
     * used when the first details call fails with a message.
     */
    private void NoDataAlert(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, message, session.getAAPC_Flag());
        ImageView yes_btn, no_btn;

        yes_btn = dialog.findViewById(R.id.yes);
        yes_btn.setVisibility(View.GONE);
        no_btn = dialog.findViewById(R.id.no);
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(CPMInvoiceConfirmation.this, DashboardActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });
    }

    /**
     * Cycles the four user-detail lines. The AnimatorSet plays each line's 1000 ms slide-in, then
     * its slide-out after a further 1000 ms delay, so one line takes 3000 ms and a full pass 12000
     * ms. The handlers reveal lines two to four at 3200, 6400 and 9600 ms, and the end listener
     * restarts the set, so it loops until stopped.
     */
    private void beginDetailsAnimation() {
        // The details icon's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) detailsIcon.getBackground();
        frameAnimation.start();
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

        // Each slide-in moves its view from 100 px below its laid-out position to that position;
        // each slide-out then moves it from there to 100 px above.
        ObjectAnimator animation_slideIn = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animation_slideIn.setDuration(1000);
        ObjectAnimator animation_slideOut = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animation_slideOut.setDuration(1000);
        animation_slideOut.setStartDelay(1000);
        ObjectAnimator animation_slideIn1 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animation_slideIn1.setDuration(1000);
        ObjectAnimator animation_slideOut1 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animation_slideOut1.setDuration(1000);
        animation_slideOut1.setStartDelay(1000);
        ObjectAnimator animation_slideIn2 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animation_slideIn2.setDuration(1000);
        ObjectAnimator animation_slideOut2 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animation_slideOut2.setDuration(1000);
        animation_slideOut2.setStartDelay(1000);
        ObjectAnimator animation_slideIn3 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animation_slideIn3.setDuration(1000);

        ObjectAnimator animation_slideOut3 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animation_slideOut3.setDuration(1000);
        animation_slideOut3.setStartDelay(1000);
        final ArrayList<Animator> reverseAnimationList = new ArrayList<>();
        reverseAnimationList.add(animation_slideIn);
        reverseAnimationList.add(animation_slideOut);
        reverseAnimationList.add(animation_slideIn1);
        reverseAnimationList.add(animation_slideOut1);
        reverseAnimationList.add(animation_slideIn2);
        reverseAnimationList.add(animation_slideOut2);
        reverseAnimationList.add(animation_slideIn3);
        reverseAnimationList.add(animation_slideOut3);
        // playSequentially runs the eight animators one after another, and a start delay applies
        // after the previous animator ends, which is what holds each line in place for 1000 ms.
        final AnimatorSet mAnimationSet = new AnimatorSet();
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.playSequentially(reverseAnimationList);
        // Restarting from onAnimationEnd makes the set repeat without end; the field above keeps
        // it reachable so it can be stopped in onDestroy.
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
     * Queues a PDF download with the system DownloadManager into the public Downloads folder under
     * the given fixed name, over Wi-Fi or mobile data, and returns without waiting; the download
     * runs outside the activity.
     */
    private void downloadPdfDoc(String fileName, String url1) {
        Uri Download_Uri = Uri.parse(url1);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //Restrict the types of networks over which this download may proceed.
        request.setTitle(fileName);
        //Set the title of this download, to be displayed in notifications (if enabled).
        request.setDescription("downloading file");
        //Set a description of this download, to be displayed in notifications (if enabled)
        request.allowScanningByMediaScanner();
        //If the file to be downloaded is to be scanned by MediaScanner, this method should be called before enqueue().

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // This second call replaces the visibility set just above, so the notification stays
        // visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The fixed file names mean that downloading the same kind of document again writes beside
        // the earlier file in the same folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        request.setMimeType("application/pdf");
        downloadManager.enqueue(request);
    }

    //Get phone memory in mb
    public static long getFreeSpace() {
        // Returns free external storage in whole megabytes, or 0 when no storage path is
        // available. For example, a 4096-byte block size with 2560 available blocks gives 10485760
        // bytes, which divided by 1048576 is 10.
        long phoneMemory = 0;
        long free_size = 0;
        if (Environment.getExternalStorageDirectory() != null
                && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            free_size = bytesAvailable / (1024 * 1024);
            phoneMemory = free_size;
        }
        return phoneMemory;
    }


    //Launch camera
    private void handlePhotoButton() {
        // Prepares a temporary JPEG and opens CameraActivity for it, or shows a storage message
        // when external storage is not mounted or has 5 MB or less free.
        imageFileName = "";
        //TimeStamp
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        // HHmmss keeps only the time of day, which is enough because createTempFile adds its own
        // random part to the name.
        imageFileName = "JPEG_" + timeStamp + "_" + "picture.jpg";
        //Check external memory
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isSDPresent) {
            // Integer megabytes are compared, so 5 MB or less refuses the capture and 6 MB or more
            // proceeds.
            if (5 >= getFreeSpace()) {
                new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The settings screen is opened through the shared launcher without
                        // changing imageOption, so its result is routed by whichever option was
                        // last set.
                        activityResultLauncher.launch(new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS));
                    }
                }).show();
            } else {
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);

                try {
                    // Any earlier capture file is removed first so each capture writes to a fresh
                    // temporary file in the app's own DCIM directory.
                    if (file1 != null) file1.delete();
                    file1 = File.createTempFile(imageFileName, ".jpg", storageDir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // createTempFile already creates the file on success; this extra creation only
                // matters if that step left the file missing.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Intent camera_intent = new Intent(CPMInvoiceConfirmation.this, CameraActivity.class);
                // The File is passed as a Serializable extra, so CameraActivity writes to this
                // path and the result branch for option 50 reads the same file1.
                camera_intent.putExtra("file", file1);
                // Must be set before launch because the shared callback decides by imageOption
                // alone what the result means.
                imageOption=50;
                activityResultLauncher.launch(camera_intent);
            }
        } else {

            // Reached when external storage is not mounted; this dialog's button only closes it.
            new AlertDialog.Builder(this).setCancelable(false).setMessage("Not enough space,delete some items and try again..").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }


    /**
     * Rotates about the origin with a Matrix and lets createBitmap shift the result back into
     * view; for 90 and 270 degrees width and height swap, so 600x800 becomes 800x600.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Scales each axis on its own and so does not keep the aspect ratio: 1200x1680 halves both
     * ways to 600x840, while 3000x4000 is scaled by 0.2 and 0.21 and comes out stretched to
     * 600x840.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix m = new Matrix();
        m.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
    }

    /**
     * Base64.DEFAULT inserts line breaks every 76 characters, so the resulting string contains
     * newlines.
     */
    public String encodeImage(byte[] imageByteArray) {
        return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
    }

    /**
     * Decodes the captured file, turns it upright from its EXIF orientation and scales it to
     * 600x840; it runs on an io thread from the camera result branch, and any exception reaches
     * the observer's onError.
     */
    private Bitmap processImage(File file1) throws IOException {
        try {
            Bitmap myBitmap = null;
            myBitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());

            //image rotation
            ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
            // Orientations other than the three rotations, including undefined or mirrored ones,
            // leave the bitmap as decoded.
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


            // Scaling after rotation means the final size is always 600x840, whatever the camera's
            // size or orientation.
            myBitmap = scaleBitmap(myBitmap, 600, 840);

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyy");

            if (myBitmap.getWidth() < myBitmap.getHeight()) {
                Canvas comboImage = new Canvas(myBitmap);
                comboImage.drawBitmap(myBitmap, 0f, 0f, null);
                Paint textPaintBlackRect = new Paint(Paint.FILTER_BITMAP_FLAG);
                textPaintBlackRect.getTypeface();
                textPaintBlackRect.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
                textPaintBlackRect.setARGB(0xff, 255, 255, 255);
                Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

                Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                textPaint.setARGB(0xff, 255, 0, 0);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize((float) 15);

                textPaint.setTextSize((float) 15);
                comboImage.translate(myBitmap.getHeight() / 100.5f - 2, myBitmap.getHeight());

                comboImage.rotate(-90);
            }
            return myBitmap;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Builds the location objects that startLocationUpdates reuses: a callback that records each
     * newest fix and passes it to updateLocationUI, a high-accuracy request at the intervals
     * above, and a settings request built from that request. It must run before the first capture
     * click.
     */
    private void init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        // build the LocationCallback, LocationRequest and LocationSettingsRequest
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
        // PRIORITY_HIGH_ACCURACY favours satellite fixes, which is what lets fixes meet the
        // accuracy limit checked in updateLocationUI.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ArrayList<LocationRequest> locationRequestList = new ArrayList<>();

        if (mLocationRequest != null) {
            locationRequestList.add(mLocationRequest);
        }
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).build();

    }

    /**
     * Opens this app's system details page, where a permanently denied permission can be granted;
     * NEW_TASK starts that screen in its own task.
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
     * Detaches mLocationCallback so no more fixes reach updateLocationUI; the completion listener
     * does nothing.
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
     * Accepts the newest fix only when its accuracy radius in metres is at most the session's
     * limit, then stops updates, stores the coordinates and opens the camera. With a limit of 20,
     * a fix of 12 passes and one of 35 is ignored while updates keep arriving about every 10 s.
     */
    private void updateLocationUI() {

        if (mCurrentLocation != null) {

            float min_accuracy = mCurrentLocation.getAccuracy();

            // A null fix, or one coarser than the limit, leaves the dialog up and updates running.
            if (mCurrentLocation.getAccuracy() <= session.getPermissibleAccuracy()) {

                // Asyncdialog was shown by the capture click and cannot be cancelled. Unless
                // permission is denied or the settings prompt declined, it stays up until a fix
                // meets the accuracy limit.
                Asyncdialog.dismiss();
                if (String.valueOf(mCurrentLocation.getLatitude()) != null && String.valueOf(mCurrentLocation.getLongitude()) != null
                        && String.valueOf(session.getPermissibleAccuracy()) != null) {
                    stopLocationButtonClick();
                    // Coordinates are stored as decimal text before the camera opens, so they
                    // describe the place where the capture was started.
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    // The camera opens only from an accepted fix, so every photo follows a
                    // location check.
                    handlePhotoButton();

                } else {
                    new AlertDialog.Builder(CPMInvoiceConfirmation.this).setCancelable(false).setTitle(R.string.app_name).setMessage("Geo Coordinates are not captured").setNegativeButton("OK", new DialogInterface.OnClickListener() {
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
     * Wires the screen in order: views, session and ViewModel first, because the fetch, the
     * observers and the listeners below all use them, then the first network call, then observers,
     * click handlers and the activity-result launcher.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpminvoice_confirmation);

        // Created now so onResume, which always runs after onCreate, finds a dialog to show or
        // dismiss.
        alert = new AlertDialog.Builder(this).create();
        initViews();
        fetchCPMInvoiceDetails();

        // The capture click does not open the camera itself: it shows the wait dialog and starts
        // the permission and location chain, which opens the camera only once a good fix arrives.
        saveInvoiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Asyncdialog.show();
                startLocationButtonClick();
            }
        });


        // Result of the second PDF upload, which is always the last step before the data
        // submission: 200 submits the data, 205 sends the user to login, and any other code shows
        // the server's message.
        viewModel.uploadStockRegisterPdfResult().observe(this, new Observer<InvoicePdfUploadResponse>() {
            @Override
            public void onChanged(InvoicePdfUploadResponse pdfUploadResponse) {
                if (pdfUploadResponse != null) {

                    // Response codes are compared as text, case-insensitively, and a null code
                    // falls through to the generic message branch.
                    if (pdfUploadResponse.getResponseCode() != null && pdfUploadResponse.getResponseCode().equalsIgnoreCase("200")) {

                        ArrayList<CaptureDetails> captureDetails = new ArrayList<>();

                        // Copies each material row into a CaptureDetails, sending getValue() as
                        // the received quantity; an empty material list sends an empty capture
                        // list.
                        for (int i = 0; i < materialDetailsLists.size(); i++) {

                            CaptureDetails materialDetailsData = new CaptureDetails();

                            materialDetailsData.setPurchaseOrderQuantity(materialDetailsLists.get(i).getPurchaseOrderQuantity());
                            materialDetailsData.setRate(materialDetailsLists.get(i).getRate());
                            materialDetailsData.setInvoiceQuantity(materialDetailsLists.get(i).getInvoiceQuantity());
                            materialDetailsData.setAmount(materialDetailsLists.get(i).getAmount());
                            materialDetailsData.setReceivedQuantity(materialDetailsLists.get(i).getValue());
                            materialDetailsData.setTaskCode(materialDetailsLists.get(i).getTaskCode());

                            captureDetails.add(materialDetailsData);
                        }

                        // Data submission Request
                        InvoiceDataSubmissionRequest invoiceDataSubmissionRequest = new InvoiceDataSubmissionRequest();
                        invoiceDataSubmissionRequest.setUserName(session.getUserName());
                        invoiceDataSubmissionRequest.setVersion(session.getVersion());
                        invoiceDataSubmissionRequest.setModule("CPM Data Submission");
                        invoiceDataSubmissionRequest.setSch_Phase(session.getSchPhase());
                        invoiceDataSubmissionRequest.setWorkId(workSpinnerId);
                        invoiceDataSubmissionRequest.setInvoiceId(invoiceSpinnerId);
                        invoiceDataSubmissionRequest.setCaptureDetailsList(captureDetails);
                        invoiceDataSubmissionRequest.setInvoiceImage(imageStr);
                        invoiceDataSubmissionRequest.setInvoiceBookNumber(cpm_BookNum.getText().toString().trim());
                        invoiceDataSubmissionRequest.setInvoiceBookNumberToPage(cpm_BookNum_Topage.getText().toString().trim());
                        invoiceDataSubmissionRequest.setInvoiceBookNumberFromPage(cpm_BookNum_frompage.getText().toString().trim());
                        invoiceDataSubmissionRequest.setGoodMaterials(isMaterialGood);
                        invoiceDataSubmissionRequest.setFlag(Flag);
                        invoiceDataSubmissionRequest.setSessionId(session.getSessionId());
                        viewModel.hitInvoiceDataSubmission(invoiceDataSubmissionRequest);

                    } else if (pdfUploadResponse.getResponseCode() != null && pdfUploadResponse.getResponseCode().equalsIgnoreCase("205")) {

                        // The dialog's only visible button leaves for LoginActivity with
                        // CLEAR_TOP, dropping this form.
                        progressDialog.dismiss();
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog1 = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, pdfUploadResponse.getResponseMessage(), session.getAAPC_Flag());
                        ImageView yes_btn, no_btn;

                        yes_btn = dialog1.findViewById(R.id.yes);
                        no_btn = dialog1.findViewById(R.id.no);
                        yes_btn.setVisibility(View.GONE);
                        no_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                                Intent i = new Intent(CPMInvoiceConfirmation.this, LoginActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        });
                    } else {
                        // The message is shown when present; otherwise the code is reported along
                        // with the null message.
                        progressDialog.dismiss();
                        if (pdfUploadResponse.getResponseMessage() != null) {
                            AlertUser(pdfUploadResponse.getResponseMessage());
                        } else {
                            AlertUser("Unable to receive proper response from server. Response Code:" + pdfUploadResponse.getResponseCode() + ",Response message:" + pdfUploadResponse.getResponseMessage());
                        }
                    }
                }
            }
        });

        // Result of the first PDF upload. On 200 it either submits the data straight away or, when
        // a second PDF is attached, uploads that one first; the data submission then follows from
        // the observer above.
        viewModel.uploadInvoicePdfResult().observe(this, new Observer<InvoicePdfUploadResponse>() {
            @Override
            public void onChanged(InvoicePdfUploadResponse invoicePdfUploadResponse) {
                if (invoicePdfUploadResponse != null) {

                    if (invoicePdfUploadResponse.getResponseCode() != null && invoicePdfUploadResponse.getResponseCode().equalsIgnoreCase("200")) {

                        // pdfSubmitFlag was set by the submit click from StockRegCopy_PdfName, so
                        // false means there is no second file to send.
                        if (!pdfSubmitFlag) {

                            ArrayList<CaptureDetails> captureDetails = new ArrayList<>();

                            for (int i = 0; i < materialDetailsLists.size(); i++) {

                                CaptureDetails materialDetailsData = new CaptureDetails();

                                materialDetailsData.setPurchaseOrderQuantity(materialDetailsLists.get(i).getPurchaseOrderQuantity());
                                materialDetailsData.setRate(materialDetailsLists.get(i).getRate());
                                materialDetailsData.setInvoiceQuantity(materialDetailsLists.get(i).getInvoiceQuantity());
                                materialDetailsData.setAmount(materialDetailsLists.get(i).getAmount());
                                materialDetailsData.setReceivedQuantity(materialDetailsLists.get(i).getValue());
                                materialDetailsData.setTaskCode(materialDetailsLists.get(i).getTaskCode());
                                captureDetails.add(materialDetailsData);
                            }

                            // Data submission Request
                            InvoiceDataSubmissionRequest invoiceDataSubmissionRequest = new InvoiceDataSubmissionRequest();
                            invoiceDataSubmissionRequest.setUserName(session.getUserName());
                            invoiceDataSubmissionRequest.setVersion(session.getVersion());
                            invoiceDataSubmissionRequest.setModule("CPM Data Submission");
                            invoiceDataSubmissionRequest.setSch_Phase(session.getSchPhase());
                            invoiceDataSubmissionRequest.setWorkId(workSpinnerId);
                            invoiceDataSubmissionRequest.setInvoiceId(invoiceSpinnerId);
                            invoiceDataSubmissionRequest.setCaptureDetailsList(captureDetails);
                            invoiceDataSubmissionRequest.setInvoiceImage(imageStr);
                            invoiceDataSubmissionRequest.setInvoiceBookNumber(cpm_BookNum.getText().toString().trim());
                            invoiceDataSubmissionRequest.setInvoiceBookNumberToPage(cpm_BookNum_Topage.getText().toString().trim());
                            invoiceDataSubmissionRequest.setInvoiceBookNumberFromPage(cpm_BookNum_frompage.getText().toString().trim());
                            invoiceDataSubmissionRequest.setGoodMaterials(isMaterialGood);
                            invoiceDataSubmissionRequest.setFlag(Flag);
                            invoiceDataSubmissionRequest.setSessionId(session.getSessionId());
                            viewModel.hitInvoiceDataSubmission(invoiceDataSubmissionRequest);
                        } else {

                            // Sends pdfInBytes1 as a multipart part named "stream" with the picked
                            // file's display name and the tag "StockRegisterCopy"; its result
                            // arrives in the first observer above.
                            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form.data"), pdfInBytes1);
                            MultipartBody.Part pdfPart = MultipartBody.Part.createFormData("stream", StockRegCopy_PdfName, mFile);
                            viewModel.uploadStockRegisterPdf(session.getUserName(), session.getVersion(), "CPM DATA SUBMISSION", session.getSchPhase(),
                                    workSpinnerId, invoiceSpinnerId, "StockRegisterCopy", pdfPart);
                        }

                    } else if (invoicePdfUploadResponse.getResponseCode() != null && invoicePdfUploadResponse.getResponseCode().equalsIgnoreCase("205")) {

                        progressDialog.dismiss();
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog1 = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, invoicePdfUploadResponse.getResponseMessage(), session.getAAPC_Flag());
                        ImageView yes_btn, no_btn;

                        yes_btn = dialog1.findViewById(R.id.yes);
                        no_btn = dialog1.findViewById(R.id.no);
                        yes_btn.setVisibility(View.GONE);
                        no_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                                Intent i = new Intent(CPMInvoiceConfirmation.this, LoginActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        });
                    } else {
                        progressDialog.dismiss();
                        if (invoicePdfUploadResponse.getResponseMessage() != null) {
                            AlertUser(invoicePdfUploadResponse.getResponseMessage());
                        } else {
                            AlertUser("Unable to receive proper response from server. Response Code:" + invoicePdfUploadResponse.getResponseCode() + ",Response message:" + invoicePdfUploadResponse.getResponseMessage());
                        }
                    }

                }
            }
        });

        // Final submission result: 200 and 201 both show the message with a button that returns to
        // DashboardActivity, 205 returns to login, and any other code shows the message.
        viewModel.hitInvoiceDataSubmissionResult().observe(this, new Observer<InvoiceDataSubissionResponse>() {
            @Override
            public void onChanged(InvoiceDataSubissionResponse dataSubissionResponse) {

                if (dataSubissionResponse != null) {

                    // Each branch dismisses the wait dialog that the upload or submit path left
                    // showing.
                    if (dataSubissionResponse.getResponseCode() != null && dataSubissionResponse.getResponseCode().equalsIgnoreCase("200")) {

                        progressDialog.dismiss();
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog1 = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, dataSubissionResponse.getResponseMessage(), session.getAAPC_Flag());
                        ImageView yes_btn, no_btn;

                        yes_btn = dialog1.findViewById(R.id.yes);
                        no_btn = dialog1.findViewById(R.id.no);
                        no_btn.setVisibility(View.GONE);
                        yes_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                                Intent i = new Intent(CPMInvoiceConfirmation.this, DashboardActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);


                            }
                        });
                    } else if (dataSubissionResponse.getResponseCode() != null && dataSubissionResponse.getResponseCode().equalsIgnoreCase("201")) {

                        // 201 is treated exactly like 200: the same dialog and the same return to
                        // the dashboard.
                        progressDialog.dismiss();
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog1 = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, dataSubissionResponse.getResponseMessage(), session.getAAPC_Flag());
                        ImageView yes_btn, no_btn;

                        yes_btn = dialog1.findViewById(R.id.yes);
                        no_btn = dialog1.findViewById(R.id.no);
                        no_btn.setVisibility(View.GONE);
                        yes_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();

                                Intent i = new Intent(CPMInvoiceConfirmation.this, DashboardActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);


                            }
                        });
                    } else if (dataSubissionResponse.getResponseCode() != null && dataSubissionResponse.getResponseCode().equalsIgnoreCase("205")) {

                        // The 205 handling matches the other observers: the message, then
                        // LoginActivity with CLEAR_TOP.
                        progressDialog.dismiss();
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog1 = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, dataSubissionResponse.getResponseMessage(), session.getAAPC_Flag());
                        ImageView yes_btn, no_btn;

                        yes_btn = dialog1.findViewById(R.id.yes);
                        no_btn = dialog1.findViewById(R.id.no);
                        yes_btn.setVisibility(View.GONE);
                        no_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                                Intent i = new Intent(CPMInvoiceConfirmation.this, LoginActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        });
                    } else {
                        progressDialog.dismiss();
                        if (dataSubissionResponse.getResponseMessage() != null) {
                            AlertUser(dataSubissionResponse.getResponseMessage());
                        } else {
                            AlertUser("Unable to receive proper response from server. Response Code:" + dataSubissionResponse.getResponseCode() + ",Response message:" + dataSubissionResponse.getResponseMessage());
                        }
                    }
                }

            }
        });


        // Submit runs only when connected, then the row checks, then the form checks, and only
        // then chooses Flag and asks for final confirmation; nothing is sent before the user
        // confirms.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both validators show their own alert and return false, so returning here leaves
                // the form as it is for correction.
                if (isConnectingToInternet()) {
                    if (!valid()) {
                        return;
                    }
                    if (!validate()) {
                        return;
                    }

                    // A second PDF attached means the first upload's observer must chain the
                    // second upload rather than submit directly.
                    if (StockRegCopy_PdfName != null && StockRegCopy_PdfName.length() != 0) {
                        pdfSubmitFlag = true;
                    } else {
                        pdfSubmitFlag = false;
                    }
                    // Flag choice, traced: submitFlag "N" with no second PDF gives "N"; "N" with
                    // one gives "Y"; "Y" or "E" with no download URL and no second PDF gives "N";
                    // "Y" or "E" with a delivery challan URL gives "Y". When no branch matches,
                    // Flag keeps its last value, which starts as "".
                    if (submitFlag.equalsIgnoreCase("N") && (StockRegCopy_PdfName.equalsIgnoreCase("") || StockRegCopy_PdfName == null)) {
                        Flag = "N";
                    } else if ((submitFlag.equalsIgnoreCase("Y") || submitFlag.equalsIgnoreCase("E")) && (dow_Delivery_Challan_Url.equalsIgnoreCase("") && StockRegCopy_PdfName.equalsIgnoreCase(""))) {
                        Flag = "N";
                    } else if ((submitFlag.equalsIgnoreCase("Y") || submitFlag.equalsIgnoreCase("E")) && !(dow_Delivery_Challan_Url.equalsIgnoreCase("") && StockRegCopy_PdfName.equalsIgnoreCase("") && StockRegCopy_PdfName == null)) {
                        Flag = "Y";

                    } else if (submitFlag.equalsIgnoreCase("N") && !StockRegCopy_PdfName.equalsIgnoreCase("") && StockRegCopy_PdfName != null) {
                        Flag = "Y";
                    }
                    // The request is only sent when yes is tapped in this dialog, through
                    // hitSubmitService.
                    submitAlert("Received Quantity once submitted cannot be edited. Do you want to submit?");

                } else {
                    // Offline: the dialog's only button closes it, and no validation or request
                    // runs.
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    final Dialog dialog = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                    ImageView btnOk = dialog.findViewById(R.id.yes);
                    btnOk.setVisibility(View.GONE);
                    ImageView btnCancel = dialog.findViewById(R.id.no);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }

        });

        //Upload PDF BUTTON
        upload_Delivery_Challan_doc.setOnClickListener(new View.OnClickListener() {
            // Opens the system document picker limited to PDFs; option 150 makes the callback
            // store the file in pdfInBytes1 and StockRegCopy_PdfName.
            @Override
            public void onClick(View v) {
                Intent pdfIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
                pdfIntent.setType("application/pdf");
                // Set before launch because the shared callback reads imageOption only when the
                // result returns.
                imageOption=150;
                activityResultLauncher.launch(pdfIntent);
            }
        });

        upload_HMInvoice_copy.setOnClickListener(new View.OnClickListener() {
            // Same picker with option 100, so this file lands in pdfInBytes and HM_IC_PdfName, the
            // one validate() requires unless submitFlag is "E".
            @Override
            public void onClick(View v) {
                Intent pdfIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                pdfIntent.addCategory(Intent.CATEGORY_OPENABLE);
                pdfIntent.setType("application/pdf");
                imageOption=100;
                activityResultLauncher.launch(pdfIntent);
            }
        });

        dow_DeliveryChallan_Pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row is shown only when the details response carried a delivery challan URL,
                // which is what this handler downloads.
                downloadPdfDoc("CPMInvoiceConfirmation.pdf", dow_Delivery_Challan_Url);
            }
        });

        dow_HM_InvoiceCopy_Pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPdfDoc("CPM_HM_Invoice_Copy.pdf", dow_HM_Invoice_Copy_Url);
            }
        });

        dow_PO_Copy_Pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing URL makes the tap do nothing, since the PO row is always
                // shown once an invoice loads.
                if (dow_PO_Copy_Url != null && !dow_PO_Copy_Url.equalsIgnoreCase(""))
                    downloadPdfDoc("CPMInvoice_PO_Copy.pdf", dow_PO_Copy_Url);
            }
        });

        dow_Supl_Invoice_Copy_Pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same empty-URL guard for the supplier invoice copy, whose URL is set only when
                // the response carries one.
                if (dow_Supl_Invoice_Url != null && !dow_Supl_Invoice_Url.equalsIgnoreCase(""))
                    downloadPdfDoc("Supplier_Invoice_Copy.pdf", dow_Supl_Invoice_Url);
            }
        });

        // Clearing before the listener is attached means this clear does not reach
        // updateMaterialCondition.
        cpmRadioGroup.clearCheck();
        // The lambda passes this activity to the static helper, which forwards the change to
        // updateMaterialCondition.
        cpmRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onMaterialRadioChecked(this, radioGroup, checkedId));

        // Registered inside onCreate because a launcher must be registered before the activity is
        // started. The single callback serves the camera, both PDF pickers and the storage
        // settings screen, so imageOption decides how each result is handled.
        activityResultLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
           @SuppressLint("Range")
            public void onActivityResult(ActivityResult result) {
                try {
                    // Option 50 needs both RESULT_OK and an existing file; a cancelled camera
                    // leaves imageStr and the preview as they were.
                    if (imageOption == 50) {
                        // Decoding, rotating and scaling a full photo is slow, so processImage
                        // runs through an Observable that emits one bitmap or an error.
                        if (result.getResultCode() == RESULT_OK && file1.exists()) {
                            ObservableOnSubscribe<Bitmap> source = new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(ObservableEmitter<Bitmap> downstream) throws Throwable {
                                    try {
                                        Bitmap bitmap = processImage(file1);
                                        downstream.onNext(bitmap);
                                        downstream.onComplete();
                                    } catch (Exception ex) {
                                        downstream.onError(ex);
                                    }
                                }
                            };

                            // The observer is kept in a field so onDestroy can dispose it and stop
                            // a late result from touching views that are gone.
                            Observable<Bitmap> observable = Observable.create(source);
                            imageObserver = new DisposableObserver<Bitmap>() {
                                @Override
                                public void onNext(Bitmap bitmap) {
                                    // Shows the processed bitmap, then compresses it at JPEG
                                    // quality 100 and stores the Base64 text in imageStr, which
                                    // validate() and the submission request read.
                                    saveInvoiceImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                                    Bitmap bitmap1 = ((BitmapDrawable) drawable).getBitmap();
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    byte[] imagebyte = stream.toByteArray();
                                    imageStr = encodeImage(imagebyte);
                                }

                                @Override
                                public void onError(Throwable e) {

                                    // A failure in processImage keeps the previous imageStr, so
                                    // validate() still demands a photo if none was captured
                                    // before.
                                    AlertUser("Something went wrong. Please try again");

                                }

                                @Override
                                public void onComplete() {

                                }
                            };


                            // process the image in the background and deliver it on the main thread
                            observable.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(imageObserver);
                        }
                    } else {
                       // Option 100 reads the whole picked document into pdfInBytes, then names it
                       // from the provider's display-name column for content URIs, or from the
                       // last path segment for file URIs.
                       if (imageOption == 100) {
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    uri = data.getData();
                                    // try-with-resources closes the stream even when reading
                                    // fails; a failure shows a retry message and keeps the earlier
                                    // bytes.
                                    try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                                        pdfInBytes = ExtensionsKt.readAll(iStream);
                                        String uriString = uri.toString();
                                        File myFile = new File(uriString);
                                        String path = myFile.getAbsolutePath();
                                        String displayName = null;
                                        int pdf = pdfInBytes.length / 1024;
                                        // For a scheme other than content or file, the bytes are
                                        // kept but HM_IC_PdfName keeps its earlier value.
                                        if (uriString.startsWith("content://")) {
                                            Cursor cursor = null;
                                            try {
                                                cursor = getContentResolver().query(uri, null, null, null, null);
                                                if (cursor != null && cursor.moveToFirst()) {
                                                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                                    HM_IC_PdfName = displayName;
                                                }
                                            } finally {
                                                // The cursor is closed in finally so a failing read
                                                // of the name column does not leave it open.
                                                if (cursor != null) {
                                                    cursor.close();
                                                }
                                            }
                                        } else if (uriString.startsWith("file://")) {
                                            displayName = myFile.getName();

                                            HM_IC_PdfName = displayName;
                                        }
                                        // The label shows the stored name, so an empty name leaves
                                        // it blank and validate() still asks for this file.
                                        hmInvoiceFileName.setText(HM_IC_PdfName);

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        AlertUser("Something went wrong. Please try again");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        AlertUser("Something went wrong. Please try again");
                                    }

                                }
                            }
                        } else if(imageOption==150) {
                            // Option 150 mirrors option 100 but fills pdfInBytes1, uri1 and
                            // StockRegCopy_PdfName, which later decide pdfSubmitFlag and Flag.
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    uri1 = data.getData();
                                    try (InputStream iStream = getContentResolver().openInputStream(uri1)) {
                                        pdfInBytes1 = ExtensionsKt.readAll(iStream);
                                        String uriString = uri1.toString();
                                        File myFile = new File(uriString);
                                        String path = myFile.getAbsolutePath();
                                        String displayName = null;
                                        int pdf = pdfInBytes1.length / 1024;
                                        if (uriString.startsWith("content://")) {
                                            Cursor cursor = null;
                                            try {
                                                cursor = getContentResolver().query(uri1, null, null, null, null);
                                                if (cursor != null && cursor.moveToFirst()) {
                                                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                                    StockRegCopy_PdfName = displayName;
                                                }
                                            } finally {
                                                if (cursor != null) {
                                                    cursor.close();
                                                }
                                            }
                                        } else if (uriString.startsWith("file://")) {
                                            displayName = myFile.getName();

                                            StockRegCopy_PdfName = displayName;
                                        }
                                        // The same name that is shown here becomes the multipart
                                        // file name when this PDF is uploaded.
                                        stockRegisterFileName.setText(StockRegCopy_PdfName);

                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        AlertUser("Something went wrong. Please try again");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        AlertUser("Something went wrong. Please try again");
                                    }

                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any other exception in the callback, such as a null URI from the picker,
                    // ends in a one-button retry dialog.
                    ex.printStackTrace();
                    new AlertDialog.Builder(CPMInvoiceConfirmation.this).setCancelable(false).setMessage("Please try again...").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }

        });

    }

    /**
     * Final confirmation: yes calls hitSubmitService and then closes the dialog, no only closes
     * it. Both valid() and Alert() can open it.
     */
    public void submitAlert(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, message, session.getAAPC_Flag());
        ImageView yes_btn, no_btn;

        yes_btn = dialog.findViewById(R.id.yes);
        no_btn = dialog.findViewById(R.id.no);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hitSubmitService();
                dialog.dismiss();
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Binds the views and the two dialogs, fills the user details from the session and starts
     * their animation, then builds the location objects through init(). Note that
     * upload_HMInvoice_copy is bound to R.id.upload_doc and upload_Delivery_Challan_doc to
     * R.id.uploadHMInvoice_doc.
     */
    private void initViews() {
        // Session and ViewModel come first because the detail texts, every request and every
        // observer depend on them.
        session = new UserSession(this);
        viewModel = new ViewModelProvider(this).get(CPMInvoiceViewModel.class);

        workListSpinner = findViewById(R.id.workListSpinner);
        invoiceSpinner = findViewById(R.id.invoiceSpinner);
        invoiceRecyclerView = findViewById(R.id.invRecyclerView);
        saveInvoiceImage = findViewById(R.id.saveInvoice_Image);
        invoiceDate_tv = findViewById(R.id.invoiceDate_tv);
        upload_HMInvoice_copy = findViewById(R.id.upload_doc);
        hmInvoiceFileName = findViewById(R.id.fileName);
        upload_Delivery_Challan_doc = findViewById(R.id.uploadHMInvoice_doc);
        stockRegisterFileName = findViewById(R.id.HM_Invoice_fileName);

        workSpinnerLayout = findViewById(R.id.workListSpinner_ll);
        invoiceSpinnerLayout = findViewById(R.id.invoiceSpinner_ll);
        invoiceDate_ll = findViewById(R.id.invoiceDate_ll);
        invoiceRecyclerView_ll = findViewById(R.id.invoiceRecycler_ll);
        cameraLayout = findViewById(R.id.camera_ll);
        uploaod_HMInvoice = findViewById(R.id.uploadPdf_ll);
        upload_StockRegCopy = findViewById(R.id.uploadHMInvoice_ll);

        dow_Delivery_Challan_ll = findViewById(R.id.download_DC_Pdf_ll);
        dow_HM_Invoice_Copy_ll = findViewById(R.id.download_HM_IC_ll);
        dow_PO_Copy_ll = findViewById(R.id.download_PO_copy_ll);
        dow_Supl_Invoice_Copy_ll = findViewById(R.id.download_sup_IC_ll);

        cpm_InvoiceBook_ll = findViewById(R.id.cpmBookNum_ll);
        cpm_Materials_RG_ll = findViewById(R.id.cpm_Materials_RG_ll);
        dow_DeliveryChallan_Pdf = findViewById(R.id.download_DC_pdf);
        dow_HM_InvoiceCopy_Pdf = findViewById(R.id.download_HM_IC_pdf);
        dow_PO_Copy_Pdf = findViewById(R.id.download_po_copy_pdf);
        dow_Supl_Invoice_Copy_Pdf = findViewById(R.id.download_sup_IC_pdf);
        cpm_BookNum = findViewById(R.id.cpmBookNum);
        cpm_BookNum_Topage = findViewById(R.id.pageTo_CPM);
        cpm_BookNum_frompage = findViewById(R.id.pageFrom_CPM);
        cpmRadioGroup = findViewById(R.id.cpmRadioGroup);
        yesRadio = findViewById(R.id.YesRadio_CPM);
        noRadio = findViewById(R.id.NoRadio_CPM);
        submitBtn = findViewById(R.id.submitBtn_invoice);

        // The network dialog cannot be cancelled by back or by touches, so the user waits until an
        // observer dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");

        // The capture wait dialog is non-cancelable too; only the location flow or a denial
        // dismisses it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please Wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);

        first_detail.setText("User ID : " + session.getUserName());

        // Role and school name lines are filled only when the session has them; otherwise they
        // keep their layout text.
        if (session.getRole() != null) {
            second_detail.setText("Role : " + session.getRole());
        }
        third_detail.setText("School ID : " + session.getKeyUdisecode());


        if (session.getSchoolName() != null) {
            fourth_detail.setText("School Name : " + session.getSchoolName());
        }
        // The animation starts once all four detail views are bound and filled.
        beginDetailsAnimation();
        // init() runs last and before any click can arrive, so the capture handler finds the
        // location client and requests ready.
        init();
    }

    /**
     * Needs ACCESS_FINE_LOCATION. When granted, updates start. Any denial closes the wait dialog,
     * and when permanently denied the app's settings screen opens so the user can grant it there.
     */
    public void startLocationButtonClick() {
        // Dexter checks the one permission and shows the system prompt when it is missing; exactly
        // one of the three callbacks follows.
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
                        // Continuing without a custom explanation lets the system prompt appear
                        // again straight away.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Requests location updates from the FusedLocationApi. Note: we don't call this unless location
     * runtime permission has been granted.
     */
    private void startLocationUpdates() {
        mCurrentLocation = null;
        // Begin by checking if the device has the necessary location settings.
        Task<LocationSettingsResponse> task = mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest);
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                mFusedLocationClient
                        .requestLocationUpdates(mLocationRequest, mLocationCallback,
                                Looper.myLooper());

                // mCurrentLocation was cleared above, so a fix kept from an earlier capture cannot
                // pass. With no fix yet it does nothing.
                updateLocationUI();
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The cast assumes the settings task fails with an ApiException, which holds the
                // status code.
                int statusCode = ((ApiException) e).getStatusCode();

                // Only RESOLUTION_REQUIRED opens the settings dialog, and its result returns
                // through onActivityResult; other codes request no updates.
                switch (statusCode) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog so the user can change the location settings.
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(CPMInvoiceConfirmation.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                        }
                        break;
                }
                // mCurrentLocation was cleared when updates started, so this call returns at once
                // without a fix.
                updateLocationUI();
            }
        });
    }

    /**
     * Records that updates are off and removes the callback; updateLocationUI calls it once a fix
     * is accepted.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Handles only the location-settings resolution: RESULT_OK restarts the settings check and
     * updates, and any other result closes the capture wait dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                startLocationUpdates();
            } else if (Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.dismiss();
            }
        }
    }

    /**
     * Loads works and invoices when online, behind the wait dialog; on 200 it builds the work
     * spinner and wires both spinner listeners, 205 leads to login, and other codes show a
     * message.
     */
    private void fetchCPMInvoiceDetails() {

        if (isConnectingToInternet()) {

            progressDialog.show();
            CPMInvoiceConfirRequest invoiceConfirRequest = new CPMInvoiceConfirRequest();
            invoiceConfirRequest.setUserName(session.getUserName());
            invoiceConfirRequest.setVersion(session.getVersion());
            invoiceConfirRequest.setModule("CPM Invoice Conformation");
            invoiceConfirRequest.setSch_Phase(session.getSchPhase());
            invoiceConfirRequest.setSessionId(session.getSessionId());
            new Gson();
            // The observer is attached to the LiveData returned by this call, so each call to this
            // method adds its own observer tied to this activity's lifecycle.
            viewModel.getCPMInvoiceDetails(invoiceConfirRequest).observe(this, new Observer<CPMInvoiceConfirResponse>() {
                @Override
                public void onChanged(CPMInvoiceConfirResponse invoiceDetailsResponse) {

                    if (invoiceDetailsResponse != null) {

                        if (invoiceDetailsResponse.getResponse_Code() != null && invoiceDetailsResponse.getResponse_Code().equalsIgnoreCase("200")) {

                            progressDialog.dismiss();
                            workListDetailsList = invoiceDetailsResponse.getWorkListDetailsList();
                            invoiceDetailsList = invoiceDetailsResponse.getInvoiceDetailsList();

                            final ArrayList<ArrayList<String>> workDetailsSpinnerList = new ArrayList<>();
                            ArrayList<String> workDetailsList = new ArrayList<>();
                            // Row 0 of both spinners is the ["-1", "Select"] placeholder, which is
                            // why the listeners below treat position 0 as no selection.
                            workDetailsList.add("-1");
                            workDetailsList.add("Select");
                            workDetailsSpinnerList.add(workDetailsList);

                            // Each work becomes a [workId, workType] row; Spinner1Adapter receives
                            // these lists of two strings.
                            for (int i = 0; i < workListDetailsList.size(); i++) {

                                ArrayList<String> workDetailsList1 = new ArrayList<>();
                                workDetailsList1.add(workListDetailsList.get(i).getWorkId());
                                workDetailsList1.add(workListDetailsList.get(i).getWorkType());

                                workDetailsSpinnerList.add(workDetailsList1);
                            }

                            if (workDetailsSpinnerList.size() > 0) {
                                Spinner1Adapter workListAdapter = new Spinner1Adapter(CPMInvoiceConfirmation.this, workDetailsSpinnerList);
                                // After an adapter is set, the spinner reports its initial
                                // selection, position 0, so the reset branch below runs when the
                                // list first appears.
                                workListSpinner.setAdapter(workListAdapter);
                            }

                            workListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // A real work hides every invoice-level section and clears
                                    // their inputs before rebuilding the invoice list, so no value
                                    // from the previous invoice stays on screen.
                                    if (i != 0) {
                                        ArrayList<String> workDetails = workDetailsSpinnerList.get(i);
                                        workSpinnerId = workDetails.get(0);
                                        invoiceSpinnerLayout.setVisibility(View.VISIBLE);
                                        invoiceRecyclerView_ll.setVisibility(View.GONE);
                                        cameraLayout.setVisibility(View.GONE);
                                        uploaod_HMInvoice.setVisibility(View.GONE);
                                        dow_Delivery_Challan_ll.setVisibility(View.GONE);
                                        submitBtn.setVisibility(View.GONE);
                                        invoiceDate_ll.setVisibility(View.GONE);
                                        upload_StockRegCopy.setVisibility(View.GONE);
                                        dow_HM_Invoice_Copy_ll.setVisibility(View.GONE);
                                        dow_PO_Copy_ll.setVisibility(View.GONE);
                                        dow_Supl_Invoice_Copy_ll.setVisibility(View.GONE);
                                        cpm_InvoiceBook_ll.setVisibility(View.GONE);
                                        cpm_Materials_RG_ll.setVisibility(View.GONE);
                                        saveInvoiceImage.setImageResource(R.drawable.camera_icon1);
                                        cpmRadioGroup.clearCheck();
                                        hmInvoiceFileName.setText("");
                                        stockRegisterFileName.setText("");
                                        cpm_BookNum.setText("");
                                        cpm_BookNum_frompage.setText("");
                                        cpm_BookNum_Topage.setText("");

                                        // The new list reuses the work placeholder row as row 0,
                                        // then adds only the invoices whose work id matches,
                                        // ignoring case. For work W1 with invoices I1 on W1 and I2
                                        // on W2, the rows are the placeholder and I1.
                                        invoiceDetailsSpinnerList = new ArrayList<>();
                                        invoiceDetailsSpinnerList.add(workDetailsList);

                                        for (int j = 0; j < invoiceDetailsList.size(); j++) {
                                            if (workSpinnerId.equalsIgnoreCase(invoiceDetailsList.get(j).getWorkId())) {
                                                ArrayList<String> invoiceDetails = new ArrayList<>();
                                                invoiceDetails.add(invoiceDetailsList.get(j).getInvoiceId());
                                                invoiceDetails.add(invoiceDetailsList.get(j).getInvoiceNo());
                                                invoiceDetailsSpinnerList.add(invoiceDetails);
                                            }
                                        }
                                        if (invoiceDetailsSpinnerList != null && invoiceDetailsSpinnerList.size() > 0) {
                                            Spinner1Adapter invoiceList = new Spinner1Adapter(CPMInvoiceConfirmation.this, invoiceDetailsSpinnerList);
                                            invoiceSpinner.setAdapter(invoiceList);
                                        }
                                    } else {
                                        // The placeholder clears the work id and hides the invoice
                                        // spinner together with every section below it.
                                        workSpinnerId = "";
                                        invoiceSpinnerLayout.setVisibility(View.GONE);
                                        invoiceRecyclerView_ll.setVisibility(View.GONE);
                                        cameraLayout.setVisibility(View.GONE);
                                        uploaod_HMInvoice.setVisibility(View.GONE);
                                        upload_StockRegCopy.setVisibility(View.GONE);
                                        dow_Delivery_Challan_ll.setVisibility(View.GONE);

                                        dow_HM_Invoice_Copy_ll.setVisibility(View.GONE);
                                        dow_PO_Copy_ll.setVisibility(View.GONE);
                                        dow_Supl_Invoice_Copy_ll.setVisibility(View.GONE);
                                        submitBtn.setVisibility(View.GONE);
                                        invoiceDate_ll.setVisibility(View.GONE);

                                        cpm_InvoiceBook_ll.setVisibility(View.GONE);
                                        cpm_Materials_RG_ll.setVisibility(View.GONE);

                                        saveInvoiceImage.setImageResource(R.drawable.camera_icon1);
                                        cpmRadioGroup.clearCheck();
                                        hmInvoiceFileName.setText("");
                                        stockRegisterFileName.setText("");
                                        cpm_BookNum.setText("");
                                        cpm_BookNum_frompage.setText("");
                                        cpm_BookNum_Topage.setText("");

                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    // onNothingSelected clears only the id and leaves the visible
                                    // sections as they are.
                                    workSpinnerId = "";
                                }
                            });

                            invoiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // A real invoice loads its material details, which then decide
                                    // which sections are shown; position 0 hides and clears them
                                    // instead.
                                    if (i != 0) {
                                        invoiceSpinnerId = invoiceDetailsSpinnerList.get(i).get(0);
                                        hitInvoiceDetailsService();
                                    } else {
                                        invoiceRecyclerView_ll.setVisibility(View.GONE);
                                        cameraLayout.setVisibility(View.GONE);
                                        uploaod_HMInvoice.setVisibility(View.GONE);
                                        dow_Delivery_Challan_ll.setVisibility(View.GONE);
                                        submitBtn.setVisibility(View.GONE);
                                        invoiceDate_ll.setVisibility(View.GONE);
                                        upload_StockRegCopy.setVisibility(View.GONE);
                                        dow_HM_Invoice_Copy_ll.setVisibility(View.GONE);
                                        dow_PO_Copy_ll.setVisibility(View.GONE);
                                        dow_Supl_Invoice_Copy_ll.setVisibility(View.GONE);
                                        cpm_InvoiceBook_ll.setVisibility(View.GONE);
                                        cpm_Materials_RG_ll.setVisibility(View.GONE);
                                        saveInvoiceImage.setImageResource(R.drawable.camera_icon1);
                                        cpmRadioGroup.clearCheck();
                                        hmInvoiceFileName.setText("");
                                        stockRegisterFileName.setText("");

                                        cpm_BookNum.setText("");
                                        cpm_BookNum_frompage.setText("");
                                        cpm_BookNum_Topage.setText("");

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    invoiceSpinnerId = "";
                                }
                            });

                        } else if (invoiceDetailsResponse.getResponse_Code() != null && invoiceDetailsResponse.getResponse_Code().equalsIgnoreCase("205")) {

                            // 205 shows the server's message, and the only button leads to
                            // LoginActivity.
                            progressDialog.dismiss();
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog1 = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, invoiceDetailsResponse.getResponse_Message(), session.getAAPC_Flag());
                            ImageView yes_btn, no_btn;

                            yes_btn = dialog1.findViewById(R.id.yes);
                            no_btn = dialog1.findViewById(R.id.no);
                            yes_btn.setVisibility(View.GONE);
                            no_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.dismiss();
                                    Intent i = new Intent(CPMInvoiceConfirmation.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            if (invoiceDetailsResponse.getResponse_Message() != null) {
                                // With a message, the dialog's button leaves for the dashboard;
                                // without one, a generic alert stays on this screen.
                                NoDataAlert(invoiceDetailsResponse.getResponse_Message());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + invoiceDetailsResponse.getResponse_Code() + ",Response message:" + invoiceDetailsResponse.getResponse_Message());
                            }

                        }
                    } else {
                        // A null response also ends the wait, then reports that no data came back.
                        progressDialog.dismiss();
                        AlertUser("No data Found( Response is null) ");

                    }

                }
            });

        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
            ImageView btnOk = dialog.findViewById(R.id.yes);
            btnOk.setVisibility(View.GONE);
            ImageView btnCancel = dialog.findViewById(R.id.no);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Loads the material details of the selected invoice and sets up the form from them: sections,
     * preloaded image, download links, book numbers, material condition, edit lock by submitFlag,
     * and the material list with a fresh val array.
     */
    private void hitInvoiceDetailsService() {

        if (isConnectingToInternet()) {

            progressDialog.show();
            CPMInvoiceDetailsRequest invoiceDetailsRequest = new CPMInvoiceDetailsRequest();
            invoiceDetailsRequest.setUserName(session.getUserName());
            invoiceDetailsRequest.setVersion(session.getVersion());
            invoiceDetailsRequest.setModule("Invoice Material Details");
            invoiceDetailsRequest.setSch_Phase(session.getSchPhase());
            invoiceDetailsRequest.setWorkId(workSpinnerId);
            invoiceDetailsRequest.setInvoiceId(invoiceSpinnerId);
            invoiceDetailsRequest.setSessionId(session.getSessionId());
            viewModel.getCPMInvoicematerialDetails(invoiceDetailsRequest).observe(this, new Observer<CPMInvoiceDetailsResponse>() {
                @Override
                public void onChanged(CPMInvoiceDetailsResponse invoiceDetailsResponse) {

                    if (invoiceDetailsResponse != null) {
                        // The wait dialog is dismissed before the code is checked, so each branch
                        // below runs with it closed.
                        progressDialog.dismiss();

                        if (invoiceDetailsResponse.getResponseCode() != null && invoiceDetailsResponse.getResponseCode().equalsIgnoreCase("200")) {

                            // submitFlag is read before any branch below because the edit lock,
                            // Flag, validate() and hitSubmitService all depend on it.
                            submitFlag = invoiceDetailsResponse.getSubmitFlag().toString().trim();
                            sampleImage = invoiceDetailsResponse.getImageUpload();
                            invoiceDate_ll.setVisibility(View.VISIBLE);
                            invoiceRecyclerView_ll.setVisibility(View.VISIBLE);
                            cameraLayout.setVisibility(View.VISIBLE);

                            upload_StockRegCopy.setVisibility(View.VISIBLE);
                            dow_PO_Copy_ll.setVisibility(View.VISIBLE);
                            dow_Supl_Invoice_Copy_ll.setVisibility(View.VISIBLE);
                            cpm_InvoiceBook_ll.setVisibility(View.VISIBLE);
                            cpm_Materials_RG_ll.setVisibility(View.VISIBLE);
                            invoiceDate_tv.setText(invoiceDetailsResponse.getInvoiceDate());
                            cpmRadioGroup.clearCheck();
                            hmInvoiceFileName.setText("");
                            stockRegisterFileName.setText("");
                            // Files picked for another invoice are not this one's.
                            HM_IC_PdfName = "";
                            StockRegCopy_PdfName = "";
                            cpm_BookNum.setText(invoiceDetailsResponse.getInvoiceBookNumber());
                            cpm_BookNum_frompage.setText(invoiceDetailsResponse.getInvoiceBookNumberFromPage());
                            cpm_BookNum_Topage.setText(invoiceDetailsResponse.getInvoiceBookNumberToPage());

                            // With an image already on the server, capture is disabled and
                            // imageStr becomes "NA" so validate() accepts the form without a new
                            // photo, while Picasso shows the stored image with a placeholder.
                            if (!invoiceDetailsResponse.getImageUpload().equalsIgnoreCase("")) {
                                saveInvoiceImage.setEnabled(false);
                                imageStr = "NA";
                                RequestCreator imgLoader = Picasso.get().load(sampleImage);
                                imgLoader.placeholder(R.drawable.ic_outline_image_24);
                                imgLoader.into(saveInvoiceImage, null);
                            } else {
                                // Without a server image, imageStr is cleared so validate() asks
                                // for a new capture on this invoice.
                                imageStr = "";
                                saveInvoiceImage.setImageResource(R.drawable.camera_icon1);
                                saveInvoiceImage.setEnabled(true);
                            }

                            // Each download row is shown only when its URL is non-empty.
                            if (invoiceDetailsResponse.getDocummentUpload().equalsIgnoreCase("")) {
                                dow_Delivery_Challan_ll.setVisibility(View.GONE);
                            } else {
                                dow_Delivery_Challan_Url = invoiceDetailsResponse.getDocummentUpload().toString().trim();
                                dow_Delivery_Challan_ll.setVisibility(View.VISIBLE);
                            }

                            if (invoiceDetailsResponse.getHm_Invopice_Copy().equalsIgnoreCase("")) {
                                dow_HM_Invoice_Copy_ll.setVisibility(View.GONE);
                            } else {
                                dow_HM_Invoice_Copy_Url = invoiceDetailsResponse.getHm_Invopice_Copy().toString().trim();
                                dow_HM_Invoice_Copy_ll.setVisibility(View.VISIBLE);
                            }

                            // The PO and supplier URLs are stored whenever present; their click
                            // handlers skip empty values.
                            if (invoiceDetailsResponse.getPo_Copy() != null) {
                                dow_PO_Copy_Url = invoiceDetailsResponse.getPo_Copy().toString().trim();
                            }
                            if (invoiceDetailsResponse.getSupplier_Invoice_Copy() != null) {
                                dow_Supl_Invoice_Url = invoiceDetailsResponse.getSupplier_Invoice_Copy().toString().trim();
                            }

                            // "Yes" and "NO" match case-insensitively; any other non-empty value
                            // unchecks both. Checking a button fires the radio listener, so
                            // isMaterialGood follows the server value.
                            if (invoiceDetailsResponse.getGoodMaterials() != null && !invoiceDetailsResponse.getGoodMaterials().equalsIgnoreCase("")) {
                                String MaterialCon = invoiceDetailsResponse.getGoodMaterials();
                                if (MaterialCon.equalsIgnoreCase("Yes")) {
                                    yesRadio.setChecked(true);
                                    noRadio.setChecked(false);
                                } else if (MaterialCon.equalsIgnoreCase("NO")) {
                                    yesRadio.setChecked(false);
                                    noRadio.setChecked(true);
                                } else {
                                    yesRadio.setChecked(false);
                                    noRadio.setChecked(false);
                                }
                            }
                            // "Y" means already submitted: uploads are hidden, inputs and radios
                            // disabled and Submit hidden, leaving a read-only view.
                            if (submitFlag.equalsIgnoreCase("Y")) {
                                uploaod_HMInvoice.setVisibility(View.GONE);
                                upload_StockRegCopy.setVisibility(View.GONE);
                                cpm_InvoiceBook_ll.setVisibility(View.VISIBLE);
                                cpm_Materials_RG_ll.setVisibility(View.VISIBLE);
                                saveInvoiceImage.setEnabled(false);
                                upload_Delivery_Challan_doc.setEnabled(false);
                                upload_HMInvoice_copy.setEnabled(false);

                                cpm_BookNum.setEnabled(false);
                                cpm_BookNum_frompage.setEnabled(false);
                                cpm_BookNum_Topage.setEnabled(false);
                                yesRadio.setEnabled(false);
                                noRadio.setEnabled(false);
                                submitBtn.setVisibility(View.GONE);
                            } else if (submitFlag.equalsIgnoreCase("E")) {
                                saveInvoiceImage.setEnabled(true);
                                upload_Delivery_Challan_doc.setEnabled(true);
                                upload_HMInvoice_copy.setEnabled(true);
                                cpm_BookNum.setEnabled(true);
                                cpm_BookNum_frompage.setEnabled(true);
                                cpm_BookNum_Topage.setEnabled(true);
                                yesRadio.setEnabled(true);
                                noRadio.setEnabled(true);

                                uploaod_HMInvoice.setVisibility(View.VISIBLE);
                                upload_StockRegCopy.setVisibility(View.VISIBLE);
                                cpm_InvoiceBook_ll.setVisibility(View.VISIBLE);
                                cpm_Materials_RG_ll.setVisibility(View.VISIBLE);
                                submitBtn.setVisibility(View.VISIBLE);
                            } else {
                                saveInvoiceImage.setEnabled(true);
                                upload_Delivery_Challan_doc.setEnabled(true);
                                upload_HMInvoice_copy.setEnabled(true);
                                cpm_BookNum.setEnabled(true);
                                cpm_BookNum_frompage.setEnabled(true);
                                cpm_BookNum_Topage.setEnabled(true);
                                yesRadio.setEnabled(true);
                                noRadio.setEnabled(true);

                                uploaod_HMInvoice.setVisibility(View.VISIBLE);
                                upload_StockRegCopy.setVisibility(View.VISIBLE);
                                cpm_InvoiceBook_ll.setVisibility(View.VISIBLE);
                                cpm_Materials_RG_ll.setVisibility(View.VISIBLE);
                                submitBtn.setVisibility(View.VISIBLE);
                            }

                            // val is rebuilt at the material count with every entry false, so
                            // confirmations for short quantities from an earlier invoice never
                            // carry over.
                            if (invoiceDetailsResponse.getMaterialsLists() != null) {
                                materialDetailsLists = new ArrayList<>();
                                materialDetailsLists = invoiceDetailsResponse.getMaterialsLists();

                                val = new boolean[materialDetailsLists.size()];
                                for (int i = 0; i < materialDetailsLists.size(); i++) {
                                    val[i] = false;
                                }
                                setAdapter(materialDetailsLists);
                            }
                        } else if (invoiceDetailsResponse.getResponseCode() != null && invoiceDetailsResponse.getResponseCode().equalsIgnoreCase("205")) {

                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog1 = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, invoiceDetailsResponse.getResponseMessage(), session.getAAPC_Flag());
                            ImageView yes_btn, no_btn;

                            yes_btn = dialog1.findViewById(R.id.yes);
                            no_btn = dialog1.findViewById(R.id.no);
                            yes_btn.setVisibility(View.GONE);
                            no_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.dismiss();
                                    Intent i = new Intent(CPMInvoiceConfirmation.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        } else {
                            // Other codes hide the material list and show the message, keeping the
                            // rest of the form as it was.
                            invoiceRecyclerView_ll.setVisibility(View.GONE);
                            if (invoiceDetailsResponse.getResponseMessage() != null) {
                                AlertUser(invoiceDetailsResponse.getResponseMessage());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + invoiceDetailsResponse.getResponseCode() + ",Response message:" + invoiceDetailsResponse.getResponseMessage());
                            }

                        }
                    } else {
                        AlertUser("No Data Found( Response is null) ");

                    }

                }
            });

        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
            ImageView btnOk = dialog.findViewById(R.id.yes);
            btnOk.setVisibility(View.GONE);
            ImageView btnCancel = dialog.findViewById(R.id.no);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * True when an active network is connected or still connecting; with no active network it
     * returns false.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    /**
     * One-button message dialog: yes is hidden and no only closes it, so the screen stays as it
     * is.
     */
    public void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, message, session.getAAPC_Flag());
        ImageView btnOk = dialog.findViewById(R.id.yes);
        btnOk.setVisibility(View.GONE);
        ImageView btnCancel = dialog.findViewById(R.id.no);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Decodes Base64 text to a Bitmap. Malformed Base64 throws inside the try and gives null, and
     * BitmapFactory also returns null for bytes that are not an image.
     */
    public Bitmap StringToBitMap(String image) {
        try {
            byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Chooses the upload path. For "E": both PDFs upload the first, then the second, then submit;
     * only the first uploads it then submits; only the second uploads it then submits; neither
     * submits directly. For "N", Flag "Y" takes the two-upload path and "N" uploads the first and
     * then submits; for "Y" nothing is sent.
     */
    private void hitSubmitService() {
        if (submitFlag.equalsIgnoreCase("E")) {
            if (!HM_IC_PdfName.equalsIgnoreCase("") && !StockRegCopy_PdfName.equalsIgnoreCase("")) {
                hitSubmitDataService();
            } else if (!HM_IC_PdfName.equalsIgnoreCase("")) {
                uploadHMInvoicecopy();
            } else if (!StockRegCopy_PdfName.equalsIgnoreCase("")) {
                uploadStockRegCopy();

            } else {
                hitDataSubService();
            }
        } else if (submitFlag.equalsIgnoreCase("Y")) {

        } else if (submitFlag.equalsIgnoreCase("N")) {
            // Flag "Y" here means a second PDF exists, which also set pdfSubmitFlag, so the first
            // upload's observer chains the second.
            if (Flag != null && Flag.equalsIgnoreCase("Y")) {
                hitSubmitDataService();
            } else if (Flag != null && Flag.equalsIgnoreCase("N")) {
                uploadHMInvoicecopy();
            }
        }
    }

    /**
     * Uploads pdfInBytes1 under its display name with the tag "StockRegisterCopy"; the
     * stock-register observer in onCreate then sends the data submission on 200.
     */
    private void uploadStockRegCopy() {
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form.data"), pdfInBytes1);
        MultipartBody.Part pdfPart = MultipartBody.Part.createFormData("stream", StockRegCopy_PdfName, mFile);
        viewModel.uploadStockRegisterPdf(session.getUserName(), session.getVersion(), "CPM DATA SUBMISSION", session.getSchPhase(),
                workSpinnerId, invoiceSpinnerId, "StockRegisterCopy", pdfPart);

    }

    /**
     * Uploads pdfInBytes under its display name with the tag "HMInvoiceCopy" behind the wait
     * dialog; pdfSubmitFlag then tells the invoice observer whether to chain the second upload or
     * submit.
     */
    private void uploadHMInvoicecopy() {
        progressDialog.show();
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form.data"), pdfInBytes);
        MultipartBody.Part pdfPart = MultipartBody.Part.createFormData("stream", HM_IC_PdfName, mFile);
        viewModel.uploadInvoicePdf(session.getUserName(), session.getVersion(), "CPM DATA SUBMISSION", session.getSchPhase(),
                workSpinnerId, invoiceSpinnerId, "HMInvoiceCopy", pdfPart);

    }

    /**
     * Same upload of the first PDF; it is the entry point of the two-file path, and the chaining
     * happens in the invoice upload observer through pdfSubmitFlag.
     */
    private void hitSubmitDataService() {
        progressDialog.show();
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form.data"), pdfInBytes);
        MultipartBody.Part pdfPart = MultipartBody.Part.createFormData("stream", HM_IC_PdfName, mFile);
        viewModel.uploadInvoicePdf(session.getUserName(), session.getVersion(), "CPM DATA SUBMISSION", session.getSchPhase(),
                workSpinnerId, invoiceSpinnerId, "HMInvoiceCopy", pdfPart);

    }

    /**
     * Sends the data submission with no PDF upload first, used when submitFlag is "E" and no file
     * was attached; its result arrives in the submission observer.
     */
    private void hitDataSubService() {

        ArrayList<CaptureDetails> captureDetails = new ArrayList<>();

        for (int i = 0; i < materialDetailsLists.size(); i++) {

            CaptureDetails materialDetailsData = new CaptureDetails();

            materialDetailsData.setPurchaseOrderQuantity(materialDetailsLists.get(i).getPurchaseOrderQuantity());

            materialDetailsData.setRate(materialDetailsLists.get(i).getRate());

            materialDetailsData.setInvoiceQuantity(materialDetailsLists.get(i).getInvoiceQuantity());

            materialDetailsData.setAmount(materialDetailsLists.get(i).getAmount());

            materialDetailsData.setReceivedQuantity(materialDetailsLists.get(i).getValue());

            materialDetailsData.setTaskCode(materialDetailsLists.get(i).getTaskCode());

            captureDetails.add(materialDetailsData);
        }

        // Data submission Request
        InvoiceDataSubmissionRequest invoiceDataSubmissionRequest = new InvoiceDataSubmissionRequest();
        invoiceDataSubmissionRequest.setUserName(session.getUserName());
        invoiceDataSubmissionRequest.setVersion(session.getVersion());
        invoiceDataSubmissionRequest.setModule("CPM Data Submission");
        invoiceDataSubmissionRequest.setSch_Phase(session.getSchPhase());
        invoiceDataSubmissionRequest.setWorkId(workSpinnerId);
        invoiceDataSubmissionRequest.setInvoiceId(invoiceSpinnerId);
        invoiceDataSubmissionRequest.setCaptureDetailsList(captureDetails);
        invoiceDataSubmissionRequest.setInvoiceImage(imageStr);
        invoiceDataSubmissionRequest.setInvoiceBookNumber(cpm_BookNum.getText().toString().trim());
        invoiceDataSubmissionRequest.setInvoiceBookNumberToPage(cpm_BookNum_Topage.getText().toString().trim());
        invoiceDataSubmissionRequest.setInvoiceBookNumberFromPage(cpm_BookNum_frompage.getText().toString().trim());
        invoiceDataSubmissionRequest.setGoodMaterials(isMaterialGood);
        invoiceDataSubmissionRequest.setFlag(Flag);
        invoiceDataSubmissionRequest.setSessionId(session.getSessionId());
        viewModel.hitInvoiceDataSubmission(invoiceDataSubmissionRequest);

    }

    /**
     * Checks the form in a fixed order and stops at the first failure with one alert: photo, first
     * PDF unless submitFlag is "E", book number, from page, to page, then material condition.
     */
    private boolean validate() {

        // "NA" counts as present, so an invoice whose image is already on the server passes this
        // check.
        if (imageStr.length() == 0) {
            AlertUser("Please capture Asset Register image");
            return false;
        } else if (!submitFlag.equalsIgnoreCase("E") && (HM_IC_PdfName == null || HM_IC_PdfName.length() == 0)) {
            // Reached when submitFlag is not "E" and no first PDF name is stored, for example
            // after a reload cleared HM_IC_PdfName.
            AlertUser("Please Upload HM Invoice File");
            return false;
        } else if (cpm_BookNum.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser(" Please enter Stock book number");
            return false;
        } else if (cpm_BookNum_frompage.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter From page number");
            return false;
        } else if (cpm_BookNum_Topage.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter To page number");
            return false;
        } else if (isMaterialGood.equalsIgnoreCase("")) {
            AlertUser("Please select the materials condition");
            return false;
        }
        return true;
    }

   /**
    * Builds a new adapter for the loaded rows with the current submitFlag, so it must run after
    * submitFlag is set; each invoice load replaces the adapter.
    */
   private void setAdapter(List<MaterialDetailsList> materialDetailsLists) {
       adapter=new InvoiceAdapter(CPMInvoiceConfirmation.this,materialDetailsLists,submitFlag,new ActivityResultRouter(CPMInvoiceConfirmation.this));
       invoiceRecyclerView.setHasFixedSize(true);
       invoiceRecyclerView.setLayoutManager(new LinearLayoutManager(CPMInvoiceConfirmation.this, RecyclerView.VERTICAL, false));
       invoiceRecyclerView.setAdapter(adapter);
       
    }

    /**
     * Static bridge used by the radio listener lambda; it forwards the change to the given
     * activity.
     */
    public static void onMaterialRadioChecked(CPMInvoiceConfirmation cpmInvoiceConfirmation, RadioGroup radiogroup, int i) {
        cpmInvoiceConfirmation.updateMaterialCondition(radiogroup, i);
    }

    /**
     * Reads the buttons rather than checkedId, so a cleared group, with neither checked, leaves
     * isMaterialGood unchanged.
     */
    private void updateMaterialCondition(RadioGroup radioGroup, int checkedId) {
        if (yesRadio.isChecked()) {
            isMaterialGood = "Yes";
        } else if (noRadio.isChecked()) {
            isMaterialGood = "No";
        }
    }


    /**
     * Two-button dialog: each yes adds one to a, and when a reaches the number of material rows it
     * resets a and opens the submit confirmation; no resets the count.
     */
    public void Alert(String message) {

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, message, session.getAAPC_Flag());
        ImageView yes_btn, no_btn;

        yes_btn = dialog.findViewById(R.id.yes);
        no_btn = dialog.findViewById(R.id.no);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a += 1;
                if (a == materialDetailsLists.size()) {
                    a = 0;
                    submitAlert("Received Quantity once submitted cannot be edited. Do you want to submit?");
                }
                dialog.dismiss();
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a = 0;
                dialog.dismiss();

            }
        });

    }



    /**
     * Checks every material row in order and stops at the first problem. An empty received
     * quantity or one above the invoice quantity blocks submission; one below it asks once for
     * confirmation.
     */
    private boolean valid() {
        for (int i = 0; i < materialDetailsLists.size(); i++) {
            position = i;
            // Quantities are compared as doubles, and parseDouble throws NumberFormatException for
            // text that is not a number.
            if (materialDetailsLists.get(i).getValue().equalsIgnoreCase("")) {
                AlertUser("Please enter Received Quantity in "+materialDetailsLists.get(i).getTaskName());
                return false;
            } else if (!materialDetailsLists.get(i).getValue().equalsIgnoreCase("") && Double.parseDouble(materialDetailsLists.get(i).getValue()) > Double.parseDouble(materialDetailsLists.get(i).getInvoiceQuantity())) {
                // Example: invoice quantity 10 with 12 received is refused here; 10 passes the
                // row, and 7 goes to the confirmation below.
                AlertUser("Received Quantity should not be greater than Invoice Quantity in "+materialDetailsLists.get(i).getTaskName());
                return false;
            } else if (!materialDetailsLists.get(i).getValue().equalsIgnoreCase("") && Double.parseDouble(materialDetailsLists.get(i).getValue()) < Double.parseDouble(materialDetailsLists.get(i).getInvoiceQuantity())) {
                // Only an unconfirmed short row opens the dialog; once confirmed, val keeps it
                // from asking again on later presses.
                if (!val[i]) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    final Dialog dialog = new CustomAlert().showAlertDialog(CPMInvoiceConfirmation.this, font, "Received Quantity is less than HM Invoice Quantity from " + materialDetailsLists.get(i).getTaskName() + ", Do you want to Submit?", session.getAAPC_Flag());
                    ImageView btnOk = dialog.findViewById(R.id.yes);
                    ImageView btnCancel = dialog.findViewById(R.id.no);
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Yes records the confirmation so the next Submit press passes this
                            // row; no keeps it unconfirmed.
                            val[position] = true;
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            val[position] = false;
                        }
                    });
                    // The dialog is still open when this returns, and val[position] is false on
                    // this path, so this press stops here and the user presses Submit again after
                    // answering.
                    return val[position];
                }
            }
        }
        return true;
    }

    /**
     * Clears one row's short-quantity confirmation; binding is used as an index into val and must
     * be within the material count.
     */
    @Override
    public void onItemClick(String msg, int binding) {
        val[binding] = false;
    }


    /**
     * Releases what outlives the activity: the image observer, so a late bitmap does not reach
     * destroyed views, the looping animation, and the location callback, which would otherwise
     * keep receiving fixes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageObserver != null) imageObserver.dispose();
        UiHelpers.stopLooping(detailsAnimatorSet);
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }
    /**
     * Checks developer options on every resume; when developerOptionsState returns false, a
     * non-cancelable alert with the disable_developer_options text offers only OK, which calls
     * finishAffinity. Otherwise any alert still showing is dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.developerOptionsState(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            finishAffinity();
                        }
                    }
            );
            alert.show();
        } else if (alert.isShowing())
            alert.dismiss();
    }
    /**
     * Assigned in onCreate and used by the capture, the PDF pickers and the storage settings
     * dialog, always after setting imageOption.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Observer of the current photo-processing run; replaced on each capture and disposed in
     * onDestroy.
     */
    private DisposableObserver<Bitmap> imageObserver;
}
