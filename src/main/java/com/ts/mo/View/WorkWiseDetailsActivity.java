/*
 * Collects photos for one work, then sends or stores them. A tap on add or on a row image stores
 * the target row in position and asks Dexter for fine location. The fused-location callback feeds
 * updateLocation until a fix is accurate enough; that fix's latitude, longitude and accuracy are
 * stored and choosePhoto opens. The camera or gallery result comes back through onPhotoResult,
 * which writes the row into imageData and rebuilds the list. The submit button runs validate and
 * hitSubmitService, and the server's answer returns through the view model's LiveData to
 * onSubmissionResult.
 */
package com.ts.mo.View;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ts.mo.Model.WorkListSubmissionRequest;
import com.ts.mo.Model.WorkListSubmissionResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.Utils.onItemClickListener;
import com.ts.mo.ViewModel.WorkWiseListViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Photos of one Nadu work (extras "WorkID", "WorkName"), after AAPCWorkWiseDetailsActivity. Each
 * row is seven strings as WorkWiseDetailsAdapter reads them: 0 image type, 1 Base64 JPEG,
 * 2 latitude, 3 longitude, 4 accuracy, 5 description, 6 one-based sequence. A photo is taken only
 * after a fix within the session's permissible accuracy. Online the rows are submitted at once;
 * offline they are saved to Room WorkSubmission with Flag "N", which MyWorker uploads later.
 */
public class WorkWiseDetailsActivity extends AppCompatActivity implements onItemClickListener {
    private UserSession session;
    private WorkWiseListViewModel workWiseListViewModel;
    private RecyclerView imagesRV;
    private ProgressDialog progressDialog;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * The last accepted fix, as strings; each new photo copies the fix taken just before it, and
     * these stay null until the first fix.
     */
    private String workId, latitude, longitude, accuracy;
    /**
     * A temp file made fresh for each photo choice; only the camera path reads it back.
     */
    private File file1;
    /**
     * Set when the user picks an action, and read by onPhotoResult to choose between decoding
     * file1 and reading the gallery URI.
     */
    private boolean captureImage;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * -1 appends the next photo as a new row; any other value is the row it replaces.
     */
    private int position = -1;
    /**
     * Seven-string rows in sequence order; this activity never writes index 5, so rows start with
     * an empty description, which validate rejects until it is filled.
     */
    private final ArrayList<ArrayList<String>> imageData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_wise_details);
        session = new UserSession(this);
        workId = getIntent().getStringExtra("WorkID");
        workWiseListViewModel = new ViewModelProvider(this).get(WorkWiseListViewModel.class);
        imagesRV = findViewById(R.id.capturedImagesRV);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // High-accuracy updates every 10 s, no faster than every 5 s, until updateLocation accepts
        // a fix or onDestroy removes them.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the newest location of each batch is judged.
                updateLocation(locationResult.getLastLocation());
            }
        };

        // -1 means the result is appended as a new row.
        findViewById(R.id.addCaptureIv).setOnClickListener(v -> onItemClick(-1));
        findViewById(R.id.submitWorkPhotos).setOnClickListener(v -> {
            // Nothing is sent unless every row has a description.
            if (validate()) {
                hitSubmitService();
            }
        });
        workWiseListViewModel.getSubmissionResult().observe(this, this::onSubmissionResult);
        // One launcher for the camera screen and the gallery; captureImage tells them apart.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPhotoResult);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates still running if the screen closes before an acceptable fix, so
        // the callback does not fire after destroy.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onDestroy();
    }

    /**
     * Tapping a row's image (or add, with -1) starts a location fix; the photo follows the fix.
     */
    @Override
    public void onItemClick(int position) {
        // Saved before the fix because the photo result arrives later, several callbacks away.
        this.position = position;
        progressDialog.setMessage("Please wait while capturing accuracy...");
        progressDialog.show();
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Updates are delivered on the looper of the thread running this callback.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // On denial only the spinner closes; no fix is taken and no photo is asked
                        // for.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Lets the system permission prompt go ahead without showing a rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void updateLocation(Location location) {
        // A batch without a location is ignored, and updates keep running.
        if (location == null) {
            return;
        }
        // The message refreshes on every update, accepted or not.
        progressDialog.setMessage("Please wait...accuracy is " + location.getAccuracy() + " meters");
        // Fixes are taken only when strictly more accurate than the session's limit.
        if (location.getAccuracy() < session.getPermissibleAccuracy()) {
            // Removing the updates first means one fix leads to one choosePhoto call; e.g. with a
            // limit of 20, fixes of 25 m and 20 m only refresh the message and a 15 m fix is
            // accepted.
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            progressDialog.dismiss();
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            accuracy = String.valueOf(location.getAccuracy());
            choosePhoto();
        }
    }

    private void choosePhoto() {
        try {
            // The prefix already ends in .jpg, so createTempFile adds random digits and a second
            // .jpg, inside the app's external DCIM folder.
            file1 = File.createTempFile("JPEG_" + new SimpleDateFormat("HHmmss").format(new Date()) + "_Nadu.jpg", ".jpg",
                    getExternalFilesDir(Environment.DIRECTORY_DCIM));
        } catch (Exception e) {
            // Without a file neither action is offered; position and the fix stay as they are
            // until the next tap.
            Alert(getString(R.string.Something_went_wrong_Please_Try_again));
            return;
        }
        // Cancelling this dialog launches nothing, so onPhotoResult does not run and position
        // keeps its value until the next tap sets it.
        new AlertDialog.Builder(this).setCancelable(true).setTitle("Select an action")
                .setPositiveButton("Capture a photo", (dialog, which) -> {
                    captureImage = true;
                    // CameraActivity writes the photo into the file passed as "file".
                    activityResultLauncher.launch(new Intent(this, CameraActivity.class).putExtra("file", file1));
                })
                .setNegativeButton("Choose from gallery", (dialog, which) -> {
                    captureImage = false;
                    // The picker returns a content URI in the intent data, which onPhotoResult
                    // reads.
                    activityResultLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT)
                            .addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"));
                }).show();
    }

    /**
     * Camera photos are turned upright by their EXIF tag; both kinds are scaled to 600 by 840 and
     * stored as Base64 JPEG with the fix taken before the choice.
     */
    private void onPhotoResult(ActivityResult result) {
        try {
            // A cancelled camera or picker changes no row; position is still reset below.
            if (result.getResultCode() == RESULT_OK) {
                Bitmap bm;
                if (captureImage) {
                    bm = BitmapFactory.decodeFile(file1.getAbsolutePath());
                    int orientation = new ExifInterface(file1.getAbsolutePath())
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    // Only the three rotate tags are handled; normal, undefined and mirrored
                    // orientations keep the decoded bitmap as it is.
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        bm = AAPCWorkWiseDetailsActivity.rotateImage(bm, 90);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        bm = AAPCWorkWiseDetailsActivity.rotateImage(bm, 180);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        bm = AAPCWorkWiseDetailsActivity.rotateImage(bm, 270);
                    }
                } else {
                    // Gallery images get no EXIF rotation; a missing intent or URI throws and ends
                    // in the retry alert.
                    bm = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getData().getData());
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG quality 100 keeps the scaled image at full quality; the stream's bytes are
                // what gets encoded below.
                AAPCWorkWiseDetailsActivity.scaleBitmap(bm, 600, 840).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                ArrayList<String> row;
                if (position == -1) {
                    // The sequence is the new list size: with two rows, the new row gets "3". Its
                    // description starts empty.
                    row = new ArrayList<>(Arrays.asList("", "", "", "", "", "", String.valueOf(imageData.size() + 1)));
                    imageData.add(row);
                } else {
                    // A replaced row keeps its description and sequence.
                    row = imageData.get(position);
                }
                row.set(0, "Nadu Photos");
                // Base64.DEFAULT wraps lines, so the stored string has a line break every 76
                // characters.
                row.set(1, Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                row.set(2, latitude);
                row.set(3, longitude);
                row.set(4, accuracy);
                // A new adapter each time, as in AAPCWorkWiseDetailsActivity.
                imagesRV.setLayoutManager(new LinearLayoutManager(this));
                imagesRV.setAdapter(new WorkWiseDetailsAdapter(this, imageData, this));
            }
        } catch (Exception e) {
            // An exception before the row is written leaves imageData unchanged.
            e.printStackTrace();
            Alert("Please try again...");
        }
        // Reset on every path, so the next photo is appended unless a row tap sets position again.
        position = -1;
    }

    private boolean validate() {
        if (imageData.isEmpty()) {
            Alert("Please capture photo");
            return false;
        }
        for (int i = 0; i < imageData.size(); i++) {
            if (imageData.get(i).get(5).isEmpty()) {
                // Reports the first row with no description, counted from one: the second row
                // gives "for 2 image".
                Alert("Please enter description for " + (i + 1) + " image");
                return false;
            }
        }
        return true;
    }

    private void hitSubmitService() {
        // Connectivity is read once, when the dialog opens; pressing yes later follows that answer
        // even if the network has changed.
        final boolean online = isConnectedToInternet();
        Dialog dialog = showAlert(online ? "Do you want to submit?" : "No Internet connection. Do you want to save the data?");
        // No only closes the dialog; imageData stays for another try.
        dialog.findViewById(R.id.no).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.yes).setOnClickListener(v -> {
            dialog.dismiss();
            if (online) {
                submitOnline();
            } else {
                saveOffline();
            }
        });
    }

    private void submitOnline() {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        WorkListSubmissionRequest request = new WorkListSubmissionRequest();
        request.setUserName(session.getUserName());
        request.setVersion(session.getVersion());
        request.setSCHPhase(session.getSchPhase());
        request.setUDISECode(session.getKeyUdisecode());
        request.setSessionId(session.getSessionId());
        request.setModule("Nadu_Photos_Work_List_Data_Submission");
        ArrayList<WorkListSubmissionRequest.Work> works = new ArrayList<>();
        // Row indexes map to the request fields; the work ID comes from the intent, not from the
        // row.
        for (ArrayList<String> row : imageData) {
            WorkListSubmissionRequest.Work work = new WorkListSubmissionRequest.Work();
            work.setImageType(row.get(0));
            work.setWorkID(workId);
            work.setImageSeq(row.get(6));
            work.setImage(row.get(1));
            work.setLatitude(row.get(2));
            work.setLongitude(row.get(3));
            work.setAccuracy(row.get(4));
            work.setDescription(row.get(5));
            works.add(work);
        }
        request.setWorkList(works);
        // Nothing is returned here; the answer is posted to getSubmissionResult and handled in
        // onSubmissionResult.
        workWiseListViewModel.workSubmission(request);
    }

    /**
     * Rows go in the order RemoteDataRepository.saveWorkListSubmissionRemote reads: 0 type,
     * 1 work ID, 2 sequence, 3 image, 4 latitude, 5 longitude, 6 accuracy, 7 description, 8 flag.
     * Flag "N" marks them for MyWorker; the work's list status becomes "S".
     */
    private void saveOffline() {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        for (ArrayList<String> row : imageData) {
            rows.add(new ArrayList<>(Arrays.asList(row.get(0), workId, row.get(6), row.get(1), row.get(2),
                    row.get(3), row.get(4), row.get(5), "N")));
        }
        // The view model's parameter names differ; the repository takes user name, UDISE code,
        // work ID, rows and list status in this order.
        workWiseListViewModel.saveWorkListSubmissionData(this, session.getUserName(), session.getKeyUdisecode(), workId, rows, "S");
        // Only a TRUE value already held by getSubmissionWorkList right after the call shows the
        // saved dialog; otherwise nothing is shown.
        if (Boolean.TRUE.equals(workWiseListViewModel.getSubmissionWorkList().getValue())) {
            alertThen("Data saved successfully", WorkWiseListActivity.class);
        }
    }

    /**
     * The result stream carries a WorkListSubmissionResponse or a Throwable.
     */
    private void onSubmissionResult(Object response) {
        // Closes the submit spinner for responses and errors alike.
        progressDialog.dismiss();
        if (response instanceof WorkListSubmissionResponse) {
            WorkListSubmissionResponse submissionResponse = (WorkListSubmissionResponse) response;
            String code = submissionResponse.getResponseCode();
            if ("200".equals(code)) {
                // Marks the work "Y" locally before the dialog; no then returns to
                // WorkWiseListActivity.
                workWiseListViewModel.updateSubmittedStatus(this, session.getUserName(), workId, "Y");
                alertThen(submissionResponse.getResponseMessage(), WorkWiseListActivity.class);
            } else if ("205".equalsIgnoreCase(code)) {
                // Code "205" sends the user to LoginActivity once the dialog is closed.
                alertThen(submissionResponse.getResponseMessage(), LoginActivity.class);
            } else if (code == null && submissionResponse.getStatus() != null) {
                // Status is used only when the code is null; a null code with a null status shows
                // the response message instead.
                Alert(submissionResponse.getStatus());
            } else {
                Alert(submissionResponse.getResponseMessage());
            }
        } else if (response instanceof Throwable) {
            Alert(getString(R.string.throwable_error_msg));
        }
    }

    public boolean isConnectedToInternet() {
        // A network that is still connecting counts as online.
        NetworkInfo netInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private Dialog showAlert(String message) {
        // The title is the app name; the caller wires yes and no.
        return new CustomAlert().showAlertDialog(this, Typeface.createFromAsset(getAssets(), "fonts/times.ttf"),
                message, getResources().getString(R.string.app_name));
    }

    public void Alert(String message) {
        // With no target, no just closes the dialog.
        alertThen(message, null);
    }

    /**
     * One-button dialog: "yes" is hidden and "no" closes it, then opens target (if any) with
     * CLEAR_TOP.
     */
    private void alertThen(String message, Class<?> target) {
        Dialog dialog = showAlert(message);
        dialog.findViewById(R.id.yes).setVisibility(View.GONE);
        dialog.findViewById(R.id.no).setOnClickListener(v -> {
            dialog.dismiss();
            if (target != null) {
                startActivity(new Intent(this, target).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }
}
