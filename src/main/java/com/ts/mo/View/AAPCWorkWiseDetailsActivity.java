/*
 * Lets a user build up to five photo rows for the work whose WorkID arrives in the launching
 * intent, then either submit them or, with no network, save them through the view model. Adding a
 * row or tapping an existing one shows a wait dialog, asks for fine location, checks location
 * settings and listens for fused location fixes until one is more accurate than the session's
 * permissible limit. That fix opens a camera-or-gallery chooser. Its result lands in one shared
 * launcher callback, which scales the picture, Base64-encodes it and appends or replaces a row.
 * The counter i, the target position and the two source flags carry state between these
 * asynchronous steps.
 */
package com.ts.mo.View;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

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
import com.ts.mo.Model.AAPCWorkSubmissionResponse;
import com.ts.mo.Model.AAPCWorksSubmissionRequest;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.Utils.onItemClickListener;
import com.ts.mo.ViewModel.AAPCWorksListViewModel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AAPCWorkWiseDetailsActivity extends AppCompatActivity implements onItemClickListener{
    /**
     * Supplies the user name, school code, permissible accuracy and request header fields. It is
     * created in onCreate before initViews reads it.
     */
    private UserSession session;
    /**
     * Loads stored rows, submits, saves offline and marks the work submitted. Its LiveData results
     * come back through observers registered in onCreate and hitSubmitService.
     */
    private AAPCWorksListViewModel aapcWorksListViewModel;
    private ImageView detailsIcon, addAAPCImage;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private RecyclerView aapcImagesRV;
    private Button submitSC;
    /**
     * Request code passed to startResolutionForResult. onActivityResult matches it to restart
     * location updates after the user accepts the settings change.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Number of rows appended so far, which is also the index of the next appended row. Loading
     * stored rows sets it to 5, so the add button then refuses and rows can only be replaced by
     * tapping them.
     */
    private int i=0;
    /**
     * progressDialog covers the wait for a location fix. Asyncdialog covers the network submission
     * and is dismissed by the submission result observer.
     */
    private ProgressDialog progressDialog,Asyncdialog;
    /**
     * latitude, longitude and accuracy hold the last accepted fix as strings and are copied into
     * rows. imageStringFormat holds the most recent Base64 image.
     */
    private String mLastUpdateTime,latitude,longitude,accuracy,imageStringFormat,imageFileName;
    /**
     * galleryImage and captureImage tell the shared launcher callback which source its next result
     * comes from. Each chooser button sets one of them true and the other false before launching.
     */
    private Boolean mRequestingLocationUpdates,galleryImage = false,captureImage = false;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    /**
     * Updates are requested every 10000 ms and accepted as often as every 5000 ms, half that
     * interval.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    public AlertDialog alertDialog;
    /**
     * Camera output file, handed to CameraActivity and read back in the launcher callback. Each
     * new chooser deletes the previous file before making another.
     */
    public File file1;
    public Uri outputFileUri;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * -1 means the next image is appended as a new row. Any other value is the index of the row
     * being replaced; onItemClick sets it and the launcher callback resets it to -1 once a result
     * is handled.
     */
    private int position = -1;
    /**
     * One inner list of seven strings per photo: label, Base64 JPEG, latitude, longitude,
     * accuracy, description and one-based sequence number. Submission, offline save and validation
     * read these indexes, so the order must stay fixed.
     */
    private ArrayList<ArrayList<String>> imageAAPCData = new ArrayList();

    /**
     * Builds the screen, loads stored rows, and registers the click listeners, the two LiveData
     * observers and the activity result launcher. The launcher has to be registered during
     * creation, because registerForActivityResult may not be called once the activity has started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapcwork_wise_details);
        session = new UserSession(this);
        aapcWorksListViewModel = new ViewModelProvider(this).get(AAPCWorksListViewModel.class);
        // initViews must run before the listeners below, because it binds the buttons and the
        // RecyclerView and builds the dialogs they use. It also calls init, which prepares the
        // location objects.
        initViews();
        // Asks the view model for rows already stored for this work; the observer below receives
        // them.
        aapcWorksListViewModel.getAAPCWorkSubmission(AAPCWorkWiseDetailsActivity.this,session.getUserName(),getIntent().getStringExtra("WorkID"));
        aapcWorksListViewModel.getAAPCSubmissionData().observe(this, new Observer<ArrayList<ArrayList<String>>>() {
            @Override
            public void onChanged(ArrayList<ArrayList<String>> imageList) {
                // A null or empty list leaves the current rows untouched, so a fresh work starts
                // with no rows and i at 0.
                if(imageList != null && imageList.size() >0){
                    // Stored rows count as a full set. With i at 5 the add button only shows the
                    // maximum alert, and changes go through row taps.
                    i =5;
                    imageAAPCData.clear();
                    imageAAPCData.addAll(imageList);
                    // The adapter is rebuilt on each change rather than notified. The activity is
                    // passed as its click listener so that row taps reach onItemClick.
                    AAPCWorkWiseDetailsAdapter aapcWorkWiseDetailsAdapter = new AAPCWorkWiseDetailsAdapter(AAPCWorkWiseDetailsActivity.this,imageAAPCData,AAPCWorkWiseDetailsActivity.this);
                    aapcImagesRV.setLayoutManager(new LinearLayoutManager(AAPCWorkWiseDetailsActivity.this, LinearLayoutManager.VERTICAL,false));
                    aapcImagesRV.setAdapter(aapcWorkWiseDetailsAdapter);
                }
            }
        });

        addAAPCImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row appended yet, a fresh list is started so that appended rows begin at
                // index 0, matching i.
                if(i==0){
                    imageAAPCData = new ArrayList<>();
                }
                if(i<5){
                    // The add button appends, even after a tapped row's chooser was cancelled.
                    position = -1;
                    // The progress dialog stays up through the permission check and the settings
                    // check. It is dismissed in updateLocationUI once a fix is good enough, or
                    // when permission is denied or the settings check fails.
                    progressDialog.show();
                    progressDialog.setMessage("Please wait .. ");
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait while capturing accuracy...");
                    progressDialog.show();
                    // Starts the chain: permission, settings check, location fix, then
                    // handlePhotoButton opens the chooser.
                    startLocationButtonClick();
                }
                else{
                    // Five is the cap. i reaches it after five appends, or as soon as stored rows
                    // load.
                    Alert("Maximum of 5 photos can be captured");
                }

            }
        });

        submitSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate shows its own alert when it fails, so nothing more happens here.
                if(validate()){
                    hitSubmitService();
                }
            }
        });

        // Receives either an AAPCWorkSubmissionResponse or a Throwable from the submission started
        // in hitSubmitService. A null value, or any other type, is ignored.
        aapcWorksListViewModel.getAAPCSubmissionResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                if(response!=null) {
                    if (response instanceof AAPCWorkSubmissionResponse) {
                        AAPCWorkSubmissionResponse aapcWorkSubmissionResponse = (AAPCWorkSubmissionResponse) response;
                        // The submit wait dialog closes as soon as a typed response arrives,
                        // whatever its code.
                        Asyncdialog.dismiss();
                        if (aapcWorkSubmissionResponse.getResponseCode() != null) {

                            // Code "200" means accepted. The work is marked submitted with "Y"
                            // through the view model, and the OK button returns to the list
                            // screen.
                            if (aapcWorkSubmissionResponse.getResponseCode().equals("200")) {

                                aapcWorksListViewModel.updateSubmittedStatus(AAPCWorkWiseDetailsActivity.this, session.getUserName(), getIntent().getStringExtra("WorkID"), "Y");

                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                Dialog dialog = alert.showAlertDialog(AAPCWorkWiseDetailsActivity.this, font, aapcWorkSubmissionResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                                ImageView yesbutton = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                noButton.setVisibility(View.GONE);

                                yesbutton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent i = new Intent(AAPCWorkWiseDetailsActivity.this, AAPCWorksListActivity.class);
                                        // CLEAR_TOP closes the activities above an existing list
                                        // screen instead of stacking another one on top.
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });
                            }
                            else if (aapcWorkSubmissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                Dialog dialog = alert.showAlertDialog(AAPCWorkWiseDetailsActivity.this, font, aapcWorkSubmissionResponse.getResponseMessage(), getResources().getString(R.string.app_name));

                                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);

                                noButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent i = new Intent(AAPCWorkWiseDetailsActivity.this, LoginActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);

                                    }
                                });


                            } else {
                                // Any other code shows the server message as a plain alert.
                                Alert(aapcWorkSubmissionResponse.getResponseMessage());
                            }
                        } else {
                            // Without a response code, the status text is shown if present, and
                            // the message is the fallback.
                            if (aapcWorkSubmissionResponse.getStatus() != null) {
                                Alert(aapcWorkSubmissionResponse.getStatus());
                            } else {
                                Alert(aapcWorkSubmissionResponse.getResponseMessage());
                            }

                        }
                    } else if (response instanceof Throwable) {
                        Asyncdialog.dismiss();
                        Alert(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });

        // One launcher serves the camera, the gallery and the storage settings screen. The handler
        // therefore relies on captureImage and galleryImage, set just before each launch, to tell
        // which result this is.
        activityResultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResultLauncher) {
                {
                    try{
                        if(captureImage) {
                            // A cancelled camera falls through to the "No photo found" alert. A
                            // successful one still needs the file to exist.
                            if (activityResultLauncher.getResultCode()==RESULT_OK) {
                                if (file1.exists()) {
                                    // The camera result is read from file1, created by
                                    // handlePhotoButton, rather than from the result intent.
                                    Bitmap bm = BitmapFactory.decodeFile(file1.getAbsolutePath());
                                    ExifInterface ei = new ExifInterface(file1.getAbsolutePath());
                                    // Rotation is corrected from the EXIF tag. UNDEFINED, and any
                                    // value other than the three right-angle rotations, leaves the
                                    // bitmap as decoded; for example, ORIENTATION_ROTATE_90 turns
                                    // it by 90 degrees.
                                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                                    switch (orientation) {
                                        case ExifInterface.ORIENTATION_ROTATE_90:
                                            bm = rotateImage(bm, 90);
                                            break;

                                        case ExifInterface.ORIENTATION_ROTATE_180:
                                            bm = rotateImage(bm, 180);
                                            break;

                                        case ExifInterface.ORIENTATION_ROTATE_270:
                                            bm = rotateImage(bm, 270);
                                            break;
                                    }
                                    // Every image is forced to 600 by 840 pixels whatever its
                                    // shape, because scaleBitmap scales each axis separately.
                                    bm = scaleBitmap(bm, 600, 840);
                                    Calendar c = Calendar.getInstance();
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy");

                                    // After scaling, the width is about 600 and the height about
                                    // 840, so this portrait test passes for the scaled picture.
                                    if (bm.getWidth() < bm.getHeight()) {

                                        Canvas cs = new Canvas(bm);

                                        cs.drawBitmap(bm, 0f, 0f, null);

                                        Paint textPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
                                        textPaint.getTypeface();
                                        textPaint.setTypeface(Typeface
                                                .create("Arial", Typeface.NORMAL));
                                        textPaint.setARGB(0xff, 0xFF, 0xFF, 0xFF);


                                        @SuppressLint("RestrictedApi") Paint.FontMetrics fm = new Paint.FontMetrics();
                                        Paint p1 = new Paint(Paint.FILTER_BITMAP_FLAG);


                                        p1.setARGB(0xff, 0xFF, 0x00, 0x00);
                                        p1.setTextAlign(Paint.Align.CENTER);
                                        p1.setTextSize(15);
                                        p1.setTextSize(15);

                                        cs.translate(bm.getHeight() / 100.5F - 2f, bm.getHeight());
                                        cs.rotate(-90F);

                                        Bitmap a1 = new BitmapDrawable(getResources(), bm).getBitmap();

                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        // JPEG at quality 100 keeps the most detail. The bytes
                                        // become one Base64 string, which is stored in the row.
                                        a1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                        byte[] byte_arr = stream.toByteArray();
                                         imageStringFormat = encodeImage(byte_arr);


                                        // Appending adds a seven-item row carrying the current
                                        // fix, then fills label, image and sequence at index i,
                                        // which equals the new row's position while i counts
                                        // appended rows. With two rows already appended, i is 2,
                                        // the new row gets sequence "3", and i becomes 3.
                                        if(position == -1){
                                            ArrayList imageList =new ArrayList<>();
                                            imageList.add("");
                                            imageList.add("");
                                            imageList.add(latitude);
                                            imageList.add(longitude);
                                            imageList.add(accuracy);
                                            imageList.add("");
                                            imageList.add("");
                                            imageAAPCData.add(imageList);
                                            if(i==0){
                                                imageAAPCData.get(i).set(0, "AAPC Photos");
                                                imageAAPCData.get(i).set(6,"1");
                                            }
                                            else if (i==1){
                                                imageAAPCData.get(i).set(0, "AAPC Photos");
                                                imageAAPCData.get(i).set(6,"2");
                                            }
                                            else if (i==2){
                                                imageAAPCData.get(i).set(0, "AAPC Photos");
                                                imageAAPCData.get(i).set(6,"3");
                                            }
                                            else if (i==3){
                                                imageAAPCData.get(i).set(0, "AAPC Photos");
                                                imageAAPCData.get(i).set(6,"4");
                                            }
                                            else if (i==4){
                                                imageAAPCData.get(i).set(0, "AAPC Photos");
                                                imageAAPCData.get(i).set(6,"5");
                                            }
                                            imageAAPCData.get(i).set(1, imageStringFormat);

                                            i++;
                                        }
                                        else{
                                            // Replacing keeps the tapped row's description at
                                            // index 5. It writes the new image, the fix just taken
                                            // and a sequence of position + 1, so the row at index
                                            // 0 gets "1".
                                            imageAAPCData.get(position).set(0, "AAPC Photos");
                                            imageAAPCData.get(position).set(1, imageStringFormat);
                                            imageAAPCData.get(position).set(2, latitude);
                                            imageAAPCData.get(position).set(3, longitude);
                                            imageAAPCData.get(position).set(4, accuracy);
                                            imageAAPCData.get(position).set(6,String.valueOf(position+1));
                                        }

                                        // The list is shown again through a new adapter so that
                                        // the added or changed row appears.
                                        AAPCWorkWiseDetailsAdapter aapcWorkWiseDetailsAdapter = new AAPCWorkWiseDetailsAdapter(AAPCWorkWiseDetailsActivity.this,imageAAPCData,AAPCWorkWiseDetailsActivity.this);
                                        aapcImagesRV.setLayoutManager(new LinearLayoutManager(AAPCWorkWiseDetailsActivity.this, LinearLayoutManager.VERTICAL,false));
                                        aapcImagesRV.setAdapter(aapcWorkWiseDetailsAdapter);
                                    }
                                }
                            } else {
                                Alert("No photo found");
                            }
                        }

                        // Gallery picks return the content Uri in the result intent. A null intent
                        // or a non-OK result is ignored without an alert.
                        if(galleryImage){
                            Intent data = activityResultLauncher.getData();
                            if (data!= null) {
                                if (activityResultLauncher.getResultCode() == RESULT_OK) {
                                    Uri filePath2 = data.getData();
                                    // Gallery images skip the EXIF rotation used for camera shots
                                    // and go straight to the 600 by 840 scaling.
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath2);
                                    Bitmap bm = scaleBitmap(bitmap, 600, 840);
                                    Bitmap a1 = new BitmapDrawable(getResources(), bm).getBitmap();
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    a1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    byte[] byte_arr = stream.toByteArray();
                                    imageStringFormat = encodeImage(byte_arr);

                                    // A new gallery row gets blank latitude, longitude and
                                    // accuracy. Only label, image and sequence are set, using i
                                    // the same way as for camera rows.
                                    if(position == -1){
                                        ArrayList imageList =new ArrayList<>();
                                        imageList.add("");
                                        imageList.add("");
                                        imageList.add("");
                                        imageList.add("");
                                        imageList.add("");
                                        imageList.add("");
                                        imageList.add("");
                                        imageAAPCData.add(imageList);
                                        if(i==0){
                                            imageAAPCData.get(i).set(0, "AAPC Photos");
                                            imageAAPCData.get(i).set(6,"1");
                                        }
                                        else if (i==1){
                                            imageAAPCData.get(i).set(0, "AAPC Photos");
                                            imageAAPCData.get(i).set(6,"2");
                                        }
                                        else if (i==2){
                                            imageAAPCData.get(i).set(0, "AAPC Photos");
                                            imageAAPCData.get(i).set(6,"3");
                                        }
                                        else if (i==3){
                                            imageAAPCData.get(i).set(0, "AAPC Photos");
                                            imageAAPCData.get(i).set(6,"4");
                                        }
                                        else if (i==4){
                                            imageAAPCData.get(i).set(0, "AAPC Photos");
                                            imageAAPCData.get(i).set(6,"5");
                                        }
                                        imageAAPCData.get(i).set(1, imageStringFormat);
                                        i++;
                                    }
                                    else{
                                        // Replacing a row from the gallery writes the current fix,
                                        // the new image and the sequence position + 1.
                                        imageAAPCData.get(position).set(0, "AAPC Photos");
                                        imageAAPCData.get(position).set(1, imageStringFormat);
                                        imageAAPCData.get(position).set(2, latitude);
                                        imageAAPCData.get(position).set(3, longitude);
                                        imageAAPCData.get(position).set(4, accuracy);
                                        imageAAPCData.get(position).set(6,String.valueOf(position+1));
                                    }

                                    AAPCWorkWiseDetailsAdapter aapcWorkWiseDetailsAdapter = new AAPCWorkWiseDetailsAdapter(AAPCWorkWiseDetailsActivity.this,imageAAPCData,AAPCWorkWiseDetailsActivity.this);
                                    aapcImagesRV.setLayoutManager(new LinearLayoutManager(AAPCWorkWiseDetailsActivity.this, LinearLayoutManager.VERTICAL,false));
                                    aapcImagesRV.setAdapter(aapcWorkWiseDetailsAdapter);
                                }
                            }


                        }
                        // Resetting here makes a row tap apply to a single result. The next result
                        // appends unless another row is tapped.
                        position = -1;
                    }

                    catch (Exception e) {
                        // A failure while decoding, reading EXIF or encoding ends here with a
                        // "Please try again..." dialog. Those steps run before a row is added, so
                        // a failure there adds nothing.
                        e.printStackTrace();

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AAPCWorkWiseDetailsActivity.this);
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("Please try again...");
                        alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();

                    }

                }
            }
        });
    }

    /**
     * Returns the free space on primary external storage in whole megabytes, or 0 when the
     * directory or its path is null. For example, 1,000,000 available blocks of 4096 bytes give
     * 4,096,000,000 / 1,048,576 = 3906 after integer division.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getFreeSpace() {
        long totalMemorySD = 0;

        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat_sd = new StatFs(Environment.getExternalStorageDirectory().getPath());
            totalMemorySD = stat_sd.getAvailableBlocksLong() * stat_sd.getBlockSizeLong() / (1024 * 1024);
        }
        return totalMemorySD;
    }

    /**
     * Flag 0 is Base64.DEFAULT: the output is padded with '=' and wrapped with a line break every
     * 76 characters. This string is what rows store and the request sends.
     */
    public String encodeImage(byte[] p) {
        String imgString = Base64.encodeToString(p, 0);
        return imgString;

    }

    /**
     * Runs after an accepted location fix. It prepares a fresh camera file in the app's external
     * DCIM directory, then offers camera or gallery. It needs mounted external storage and more
     * than 5 MB free; otherwise it only shows a space alert.
     */
    private void handlePhotoButton() {

        imageFileName="";
        // The HHmmss time, such as 143005, goes into the prefix. createTempFile adds its own
        // random digits before the ".jpg" suffix, so two captures in the same second still get
        // distinct files.
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        String currentDateandTime = sdf.format(new Date());
        imageFileName = "JPEG_" + currentDateandTime + "_Manabadi.jpg";

        boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isSDPresent) {
            long freespace = getFreeSpace();
            if (5 < freespace) {
                File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
                try {
                    // Only the latest capture file is kept; the previous one is deleted before a
                    // new one is made.
                    if (file1 != null) file1.delete();
                    file1 = File.createTempFile(imageFileName,".jpg",dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If createTempFile failed, file1 is still the earlier, now deleted, file, and
                // createNewFile recreates it at that path.
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                outputFileUri = FileProvider.getUriForFile(this,
                        "com.ts.mo.provider", file1);


                // Cancelling this dialog launches nothing. No result then reaches the callback,
                // and position keeps its value until the next add or tap.
                new AlertDialog.Builder(this).setCancelable(true).setTitle("Select an action").setPositiveButton("Capture a photo", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        captureImage = true;
                        galleryImage = false;
                        // The File travels as a Serializable extra. The callback later decodes
                        // file1, so the picture has to end up at that path.
                        Intent intent = new Intent(AAPCWorkWiseDetailsActivity.this, CameraActivity.class);
                        intent.putExtra("file", file1);
                        activityResultLauncher.launch(intent);

                    }
                }).setNegativeButton("Choose from gallery", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // GET_CONTENT with CATEGORY_OPENABLE limits the picker to images that can
                        // be opened as a stream, which getBitmap needs.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        captureImage = false;
                        galleryImage = true;

                          activityResultLauncher.launch(intent);
                    }
                }).show();
            }


            else {

                // With 5 MB or less free, OK opens the storage settings screen through the same
                // launcher.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Not enough space,delete some items and try again..");
                alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
                        activityResultLauncher.launch(intent);
                    }
                });
                alertDialog.show();


            }
        } else {

            // Unmounted external storage is reported with the same space message, and OK only
            // closes the dialog.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Not enough space,delete some items and try again..");
            alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        }

    }

    /**
     * Scales each axis on its own to reach the exact target size, so the aspect ratio is not kept.
     * For a 3000 by 4000 photo, scaleX is 600 / 3000 = 0.2 and scaleY is 840 / 4000 = 0.21, giving
     * 600 by 840 with a slight vertical stretch. Bilinear filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleX = newWidth / (float) width;
        float scaleY = newHeight / (float) height;


        Matrix matrix = new Matrix();

        matrix.postScale(scaleX, scaleY);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * Returns a new bitmap turned by angle degrees. createBitmap recomputes the bounds, so a 90 or
     * 270 turn swaps width and height. Filtering is on to smooth the rotated pixels.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();

        matrix.postRotate(angle);

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    /**
     * Asks for confirmation before acting. Offline, the user may save the rows through the view
     * model with status "S". Online, a request is built from each row and sent, and its answer
     * arrives in the submission result observer set up in onCreate.
     */
    private void hitSubmitService(){
        try {

            if (!isConnectedToInternet()) {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(this, font, "No Internet connection. Do you want to save the data?", getResources().getString(R.string.app_name));
                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);


                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // Each row's seven fields are copied into a new list, so the saved rows
                        // are separate list objects from those in imageAAPCData.
                        ArrayList<ArrayList<String>> imageAAPCDataSaveInDB = new ArrayList<>();


                        for (int i=0;i<imageAAPCData.size();i++){
                            ArrayList<String > dummyList = new ArrayList<>();
                            dummyList.add(imageAAPCData.get(i).get(0));
                            dummyList.add(imageAAPCData.get(i).get(1));
                            dummyList.add(imageAAPCData.get(i).get(2));
                            dummyList.add(imageAAPCData.get(i).get(3));
                            dummyList.add(imageAAPCData.get(i).get(4));
                            dummyList.add(imageAAPCData.get(i).get(5));
                            dummyList.add(imageAAPCData.get(i).get(6));

                            imageAAPCDataSaveInDB.add(dummyList);
                        }

                        // Saves the rows with status "S", the WorkName extra and the school code.
                        // A true value from the Boolean LiveData observed next shows the saved
                        // message; false shows nothing.
                        aapcWorksListViewModel.saveAAPCWorkListSubmissionData(AAPCWorkWiseDetailsActivity.this,session.getUserName(),getIntent().getStringExtra("WorkID"),imageAAPCDataSaveInDB,"S",getIntent().getStringExtra("WorkName"),session.getKeyUdisecode());
                        aapcWorksListViewModel.getAAPCSubWorkList().observe(AAPCWorkWiseDetailsActivity.this, new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean aBoolean) {
                                if(aBoolean){
                                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    CustomAlert alert = new CustomAlert();
                                    Dialog dialog = alert.showAlertDialog(AAPCWorkWiseDetailsActivity.this, font, "Data saved successfully", getResources().getString(R.string.app_name));
                                    ImageView yesbutton = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                    noButton.setVisibility(View.GONE);

                                    yesbutton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent i = new Intent(AAPCWorkWiseDetailsActivity.this, AAPCWorksListActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(i);
                                        }
                                    });
                                }
                            }
                        });

                    }
                });

                // Declining returns to the list screen without saving anything.
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        Intent intent = new Intent(AAPCWorkWiseDetailsActivity.this,AAPCWorksListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);


                    }
                });

            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(this, font, "Do you want to submit?", getResources().getString(R.string.app_name));
                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);


                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Asyncdialog stays up until the submission result observer dismisses it.
                        Asyncdialog.show();

                        // Header fields come from the session, and a fixed module string names the
                        // kind of submission.
                        AAPCWorksSubmissionRequest aapcWorksSubmissionRequest = new AAPCWorksSubmissionRequest();
                        aapcWorksSubmissionRequest.setUserName(session.getUserName());
                        aapcWorksSubmissionRequest.setVersion(session.getVersion());
                        aapcWorksSubmissionRequest.setsCHPhase(session.getSchPhase());
                        aapcWorksSubmissionRequest.setSchoolId(session.getKeyUdisecode());
                        aapcWorksSubmissionRequest.setSessionId(session.getSessionId());
                        aapcWorksSubmissionRequest.setModule("AAPC EXISTING PHOTOS SUBMISSION");

                        ArrayList<AAPCWorksSubmissionRequest.AAPCPhotosWorksList> aapcWorksLists = new ArrayList<>();

                        // One list entry is built per row, reading sequence from index 6, image
                        // from 1, latitude from 2, longitude from 3, accuracy from 4 and
                        // description from 5. Each entry also gets the WorkID from the intent.
                        for (int i = 0; i < imageAAPCData.size(); i++) {
                            AAPCWorksSubmissionRequest.AAPCPhotosWorksList aapcPhotosWorksList = new AAPCWorksSubmissionRequest.AAPCPhotosWorksList();
                            aapcPhotosWorksList.setWorkID(getIntent().getStringExtra("WorkID"));
                            aapcPhotosWorksList.setImageSeq(imageAAPCData.get(i).get(6));
                            aapcPhotosWorksList.setImage(imageAAPCData.get(i).get(1));
                            aapcPhotosWorksList.setLatitude(imageAAPCData.get(i).get(2));
                            aapcPhotosWorksList.setLongitude(imageAAPCData.get(i).get(3));
                            aapcPhotosWorksList.setAccuracy(imageAAPCData.get(i).get(4));
                            aapcPhotosWorksList.setDescription(imageAAPCData.get(i).get(5));
                            aapcWorksLists.add(aapcPhotosWorksList);
                        }
                        aapcWorksSubmissionRequest.setWorkList(aapcWorksLists);
                        new com.google.gson.Gson().toJson(aapcWorksSubmissionRequest);
                        aapcWorksListViewModel.aapcWorkSubmission(aapcWorksSubmissionRequest);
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
        catch (Exception e) {
            // Closes the submit wait dialog if it is still showing and the activity is not
            // finishing, then shows the generic error alert.
            if(!isFinishing()){
                if(Asyncdialog != null && Asyncdialog.isShowing()){
                    Asyncdialog.dismiss();
                }
            }
            //This is used when any exception occurs while calling service
            Alert(getString(R.string.Something_went_wrong_Please_Try_again));
        }

    }

    /**
     * Submission needs at least five rows and a description on each. The first failing check shows
     * its own alert, and the method returns false.
     */
    private boolean validate(){
        boolean valid = false;
        if(imageAAPCData.size()<5){
            Alert("Please capture 5 existing images before you submit");
        }
        else if(!validateDescriptions()){

        }
        else{
            valid = true;
        }
        return valid;
    }

    /**
     * Stops at the first row whose description at index 5 is empty and names that row one-based.
     * An empty description in the row at index 2 gives "Please enter description for 3 image".
     */
    private boolean validateDescriptions(){
        boolean valid= false;
        for(int i =0;i<imageAAPCData.size();i++){
            if(imageAAPCData.get(i).get(5).equalsIgnoreCase("")){
                Alert("Please enter description for "+(i+1)+" image");
                return valid;
            }
        }
        valid = true;
        return valid;
    }

    /**
     * Prepares the location client, settings client, callback and request once.
     * startLocationButtonClick and startLocationUpdates rely on these being set, so init must run
     * first; initViews calls it from onCreate.
     */
    private void init(){
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        // Each fix replaces mCurrentLocation and goes to updateLocationUI, which decides whether
        // it is accurate enough.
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
        // High accuracy gives the fix its best chance of getting under the session's permissible
        // accuracy.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The settings request built from this location request lets checkLocationSettings tell
        // whether the device can currently deliver such updates.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Stops fixes from reaching mLocationCallback; the completion result is not used.
     */
    public void stopLocationUpdates() {
        // Removing location updates

        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }

                });
    }

    /**
     * Shows each fix's accuracy in the wait dialog. A fix whose accuracy is not below the session
     * limit keeps the dialog up and waits for the next callback. A better one stops updates,
     * records latitude, longitude and accuracy as strings, and opens the photo chooser. With a
     * limit of 20, a fix of 35.0 keeps waiting and 12.5 is accepted.
     */
    private void updateLocationUI() {
        // mCurrentLocation is null right after startLocationUpdates clears it, so that direct call
        // does nothing until a real fix arrives.
        if (mCurrentLocation != null) {
            if(!isFinishing()) {
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
            // Dismissing and re-showing the dialog refreshes its message with the latest accuracy.
            String mAccuracyText = Double.toString(mCurrentLocation.getAccuracy());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...accuracy is " + mAccuracyText + " meters");
            progressDialog.show();
            if (mCurrentLocation.getAccuracy() < session.getPermissibleAccuracy()) {

                if(!isFinishing()) {
                    if(progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }

                double activityLatitude = mCurrentLocation.getLatitude();
                double activityLongitude = mCurrentLocation.getLongitude();

                if (String.valueOf(activityLatitude) != null && String.valueOf(activityLongitude) != null) {

                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    //location capturing is successful

                    stopLocationButtonClick();

                    // These strings are what the launcher callback copies into the row.
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                    handlePhotoButton();

                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(AAPCWorkWiseDetailsActivity.this);
                    alertDialog.setCancelable(false);
                    alertDialog.setTitle(R.string.app_name);
                    alertDialog.setMessage("Geo Coordinates are not captured");
                    alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }

                stopLocationButtonClick();
            }
        }

    }

    /**
     * Location updates start only once ACCESS_FINE_LOCATION is granted. Any denial closes the
     * progress dialog, and a permanent denial also opens the app's settings page.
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
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        if (response.isPermanentlyDenied()) {
                            // open device settings when the permission is
                            // denied permanently
                            openSettings();
                        }
                    }

                    // The request continues without showing the user a rationale first.
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Checks that device settings allow high-accuracy updates before requesting them. On failure,
     * the system's dialog for changing the settings may be offered.
     */
    private void startLocationUpdates() {
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Clearing the old fix makes updateLocationUI wait for a new one, so each
                        // photo gets a fresh location.
                        mCurrentLocation = null;
                        // Fixes are delivered on this thread's looper. The success listener runs
                        // on the main thread, so the callback may update the dialog.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());

                        updateLocationUI();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The failure is cast to ApiException to read its status code.
                        int statusCode = ((ApiException) e).getStatusCode();
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        switch (statusCode) {
                            // Shows the system dialog for changing location settings. Its answer
                            // arrives in onActivityResult with REQUEST_CHECK_SETTINGS.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(AAPCWorkWiseDetailsActivity.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {

                                }
                                break;
                            // Settings that cannot be changed from here only get an alert, and no
                            // updates start.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";

                                Alert(errorMessage);
                        }


                    }
                });



    }
    /**
     * Marks updates as stopped and removes the callback. It is called once a fix is accepted.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
    }

    /**
     * Only the location settings resolution arrives here, because the photo pickers use the
     * registered launcher. RESULT_OK restarts the settings check and updates; any other result
     * leaves location off until the user taps again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            startLocationUpdates();
        }
    }

    /**
     * Removes the location callback so that no fix reaches a destroyed activity. The null checks
     * cover a destroy before init ran.
     */
    @Override
    protected void onDestroy() {
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Opens this app's details page in system settings, where a permanently denied permission can
     * be granted. NEW_TASK lets the settings page start in its own task.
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
     * Binds the views, fills the header lines from the session, builds the two progress dialogs,
     * and finally calls init. The role and school name lines keep their layout text when the
     * session has none.
     */
    private void initViews() {
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);

        first_detail.setText("User ID : " + session.getUserName());
        if(session.getRole()!=null){
            second_detail.setText("Role : " + session.getRole());
        }
        third_detail.setText("School ID : " + session.getKeyUdisecode());
        if(session.getSchoolName()!=null){
            fourth_detail.setText("School Name : " + session.getSchoolName());
        }

        aapcImagesRV = findViewById(R.id.aapcImageRV);
        addAAPCImage = findViewById(R.id.add_aapc_image);
        submitSC = findViewById(R.id.submitSC);

        // Both progress dialogs ignore the back button and outside taps, so only code closes them.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        alertDialog = new AlertDialog.Builder(this).create();
        init();
    }

    /**
     * Receives a row index from the adapter. It records the index so the next picture replaces
     * that row, then runs the same location-then-chooser flow as the add button. Tapping the row
     * at index 1 gives the replacement sequence "2".
     */
    @Override
    public void onItemClick(int position) {
        progressDialog.show();
        progressDialog.setMessage("Please wait .. ");
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait while capturing accuracy...");
        progressDialog.show();
        this.position = position;
        startLocationButtonClick();
    }

    /**
     * True when the active network is connected or still connecting. No active network gives
     * false.
     */
    public  boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Shows a one-button message: the yes image is hidden, and the no image acts as OK and
     * dismisses the dialog.
     */
    public void Alert(String message){

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, font,message,getResources().getString(R.string.app_name));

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

}
