/*
 * Loads a school's IFP delivery items for a supplier, lets the user check and complete the
 * quantities and installation details for each item, optionally attach an invoice PDF and a
 * delivery challan PDF, and submits the result through SupplierIFPDeliveryViewModel. onCreate
 * builds the views, sends the details request and then observes three LiveData streams: the
 * details reply, the PDF upload reply and the details submission reply. When at least one PDF has
 * been picked, the submit button uploads the PDFs first, and only a "200" reply to that upload
 * starts the details submission; with no PDF picked, the details go out directly. The item list,
 * the upload flags, the file names and the file bytes are fields shared by the picker callback,
 * validation and both submit methods.
 */
package com.ts.mo.View;

import app.text.UiHelpers;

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
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import com.google.gson.Gson;
import com.ts.mo.Model.SupplierDistrictsResponse;
import com.ts.mo.Model.SupplierIFPDetailsRequest;
import com.ts.mo.Model.SupplierIFPDetailsResponse;
import com.ts.mo.Model.SupplierIFPItemsData;
import com.ts.mo.Model.SupplierIFPSubmissionRequest;
import com.ts.mo.Model.SupplierIFPSubmissionResponse;
import com.ts.mo.Model.SupplierIfpPdfSubmissionResponse;
import com.tcs.dyamicfromlib.INFRA_Module.ExtensionsKt;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.SupplierIFPDeliveryViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SupplierIFPDeliveryActivity extends AppCompatActivity {

    /**
     * schoolId and schoolName come from intent extras in initViews, and schoolId is the key sent
     * with every request. uploadFileSelected holds "InvoiceCopy" or "DeliveryChallan", set just
     * before the picker launches, because one result callback serves both pickers and uses this
     * value to decide which fields to fill.
     */
    private String districtId = "", mandalId = "", schoolId = "", uploadFileSelected = "";
    /**
     * Both hold names. The details reply first sets them to the submitted URLs. A later pick
     * replaces them with the chosen file's display name, which hitPdfsSubmitService then sends as
     * the multipart filename.
     */
    private String invoiceCopy = "", deliveryChallanCopy = "";
    /**
     * "Y" or "N" flags. A flag changes to "Y" only after its file has been read and named without
     * error. The flags choose between the submit paths and are also sent as InvoiceCopyFlag and
     * DeliveryChallanFlag in the JSON part.
     */
    private String invoiceCopyUploaded = "N", deliveryChallanUploaded = "N";
    /**
     * One non-cancelable dialog is reused for the details fetch and both submissions. The message
     * is reset before each show, and every observer branch dismisses it before reacting.
     */
    private ProgressDialog progressDialog;
    private UserSession session;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private String schoolName = "";
    private SupplierIFPDeliveryViewModel viewModel;
    private RecyclerView ifpItemsRv;
    /**
     * Replaced as a whole when the details reply arrives, so validation and submission always work
     * on the list from the latest reply.
     */
    private ArrayList<SupplierIFPItemsData> supplierIFPItemsData = new ArrayList<>();
    private TextView uploadInvoiceCopy, uploadDeliveryChallan;
    /**
     * Whole PDF contents read into memory by the picker callback and turned into request bodies by
     * hitPdfsSubmitService. Each array stays null until its file has been picked.
     */
    public byte[] invoiceCopyBytes;
    public byte[] deliveryChallanBytes;
    /**
     * Registered in onCreate and shared by both upload labels; the result is routed by
     * uploadFileSelected.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private Uri uri;
    private Button submitBtn;
    /**
     * Kept so that onDestroy can hand the self-restarting header animation to
     * UiHelpers.stopLooping.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * Sets up the screen. initViews runs first because the session and progress dialog it creates
     * are needed by fetchIfpDeliveryDetails, and the view model must exist before that call. The
     * details observer is attached after the request starts; LiveData passes its latest value to
     * an observer when it becomes active, so a reply that arrives early is still handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_ifpdelivery);

        initViews();

        // Scoped to this activity, so the same view model instance is returned while the activity
        // lives, across configuration changes.
        viewModel = new ViewModelProvider(SupplierIFPDeliveryActivity.this).get(SupplierIFPDeliveryViewModel.class);

        //hit IFP details service
        fetchIfpDeliveryDetails();

        // The details reply comes as an Object: a SupplierIFPDetailsResponse, a Throwable, or
        // null. The response branch decides whether the form can be edited and fills the list; the
        // other two show the generic error message.
        viewModel.getIFPItemsResponse().observe(SupplierIFPDeliveryActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object getParamsDetailsResponseObject) {
                if (getParamsDetailsResponseObject != null) {
                    if (getParamsDetailsResponseObject instanceof SupplierIFPDetailsResponse) {
                        // isFinishing is checked so a closing window's dialog is not dismissed.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        SupplierIFPDetailsResponse supplierIFPDetailsResponse = (SupplierIFPDetailsResponse) getParamsDetailsResponseObject;
                        // Only a non-null "200" code, compared without case, counts as success;
                        // any other code goes to the branches below.
                        if (supplierIFPDetailsResponse.getResponseCode() != null && supplierIFPDetailsResponse.getResponseCode().equalsIgnoreCase("200")) {

                            String isSubmitted = supplierIFPDetailsResponse.getIsSubmitted();
                            // The server's list, or an empty list when none is sent, replaces the
                            // field. This same list object goes to
                            // the adapter below, to validation, and to the submission request, so
                            // all three work on one list.
                            supplierIFPItemsData = supplierIFPDetailsResponse.getIfpItemsDetails() != null
                                    ? supplierIFPDetailsResponse.getIfpItemsDetails() : new ArrayList<SupplierIFPItemsData>();
                            invoiceCopy = supplierIFPDetailsResponse.getSubmittedInvoiceCopyUrl();
                            deliveryChallanCopy = supplierIFPDetailsResponse.getSubmittedDeliveryChallanUrl();

                            // "N" or "E" leaves the form open: the submit button is shown and both
                            // upload labels accept taps. Any other value hides the button and
                            // disables the labels. The adapter receives the same value for its
                            // rows.
                            if (isSubmitted.equalsIgnoreCase("N") ||
                                    isSubmitted.equalsIgnoreCase("E")) {
                                submitBtn.setVisibility(View.VISIBLE);
                                uploadInvoiceCopy.setEnabled(true);
                                uploadDeliveryChallan.setEnabled(true);
                            } else {
                                submitBtn.setVisibility(View.GONE);
                                uploadInvoiceCopy.setEnabled(false);
                                uploadDeliveryChallan.setEnabled(false);
                            }
                            // Rows are shown only for a non-empty list. An empty list gets a
                            // one-button alert, and the screen stays without rows.
                            if (supplierIFPItemsData != null && supplierIFPItemsData.size() > 0) {
                                SupplierIFPDeliveryAdapter adapter = new
                                        SupplierIFPDeliveryAdapter
                                        (SupplierIFPDeliveryActivity.this, supplierIFPItemsData, isSubmitted);
                                ifpItemsRv.setLayoutManager(new LinearLayoutManager(SupplierIFPDeliveryActivity.this,
                                        RecyclerView.VERTICAL, false));
                                ifpItemsRv.setAdapter(adapter);
                            } else {
                                // The dialog's yes icon is hidden, so the only way out is the no
                                // icon, which just dismisses it.
                                Typeface typeFace = Typeface.createFromAsset(getAssets(),
                                        "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(SupplierIFPDeliveryActivity.this, typeFace,
                                        "IFP details not found",
                                        getResources().getString(R.string.app_name));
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
                        } else {
                            // "205" shows the server message with only the no icon. Tapping it
                            // opens LoginActivity. The dialog title here is
                            // session.getAAPC_Flag(), not the app name.
                            if (supplierIFPDetailsResponse.getResponseCode() != null &&
                                    supplierIFPDetailsResponse.getResponseCode().equalsIgnoreCase("205")) {
                                Typeface typeFace = Typeface.createFromAsset(getAssets(),
                                        "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(SupplierIFPDeliveryActivity.this, typeFace,
                                        supplierIFPDetailsResponse.getResponseMesssage(),
                                        session.getAAPC_Flag());
                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                        Intent logoutintent = new Intent(SupplierIFPDeliveryActivity.this, LoginActivity.class);

                                        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above
                                        // LoginActivity when one is already in the task. This
                                        // activity is not finished directly.
                                        logoutintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(logoutintent);
                                    }
                                });
                            } else if (supplierIFPDetailsResponse.getStatus() != null) {
                                AlertUser(supplierIFPDetailsResponse.getStatus());
                            } else if (supplierIFPDetailsResponse.getResponseMesssage() != null) {
                                AlertUser(supplierIFPDetailsResponse.getResponseMesssage());
                            } else {
                                AlertUser(getResources().getString(R.string.service_failure_txt));
                            }
                        }
                    } else if (getParamsDetailsResponseObject instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        String msg = getString(R.string.throwable_error_msg);
                        AlertUser(msg);
                    }
                } else {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    String msg = getString(R.string.throwable_error_msg);
                    AlertUser(msg);
                }
            }
        });

        // Opens the system document picker limited to PDFs. uploadFileSelected is set before
        // launch so the shared callback fills the invoice fields.
        uploadInvoiceCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                uploadFileSelected = "InvoiceCopy";
                activityResultLauncher.launch(intent);
            }
        });

        // Same picker for the delivery challan; only the routing value differs.
        uploadDeliveryChallan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                uploadFileSelected = "DeliveryChallan";
                activityResultLauncher.launch(intent);
            }
        });

        // registerForActivityResult has to be called before the activity reaches STARTED, so it
        // runs here in onCreate. The field is set before any click can arrive, because clicks are
        // only delivered after onCreate returns.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    // @SuppressLint("Range") silences lint about getColumnIndex possibly returning
                    // -1 before it is passed to getString. On any result other than RESULT_OK,
                    // such as a cancelled picker, nothing changes and the earlier selection stays.
                    @SuppressLint("Range")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent resultData = result.getData();
                            String filePath = "";

                            if (resultData != null) {
                                uri = resultData.getData();

                                InputStream iStream = null;
                                try {
                                    // Reads the content through the ContentResolver, so document
                                    // provider URIs work without a filesystem path.
                                    iStream = getContentResolver().openInputStream(uri);
                                    int fileSize = 0;
                                    File file = null;

                                    if (uploadFileSelected.equalsIgnoreCase("InvoiceCopy")) {
                                        // ExtensionsKt.readAll drains the stream into a byte
                                        // array. fileSize is whole kilobytes by integer division:
                                        // 150000 bytes / 1024 gives 146.
                                        invoiceCopyBytes = ExtensionsKt.readAll(iStream);
                                        filePath = uri.toString();
                                        file = new File(filePath);
                                        fileSize = invoiceCopyBytes.length / 1024;
                                        String inputPDFPath = file.getAbsolutePath();
                                    } else if (uploadFileSelected.equalsIgnoreCase("DeliveryChallan")) {
                                        deliveryChallanBytes = ExtensionsKt.readAll(iStream);
                                        filePath = uri.toString();
                                        file = new File(filePath);
                                        fileSize = deliveryChallanBytes.length / 1024;
                                        String inputPDFPath = file.getAbsolutePath();
                                    }

                                    if (filePath.startsWith("content://")) {
                                        Cursor cursor = null;
                                        try {
                                            cursor = getContentResolver().query(uri, null, null, null, null);
                                            if (cursor != null && cursor.moveToFirst()) {
                                                if (uploadFileSelected.equalsIgnoreCase("InvoiceCopy")) {
                                                    invoiceCopy = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                                } else if (uploadFileSelected.equalsIgnoreCase("DeliveryChallan")) {
                                                    deliveryChallanCopy = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                                }
                                            } else if (uploadFileSelected.equalsIgnoreCase("InvoiceCopy")) {
                                                invoiceCopy = uri.getLastPathSegment();
                                            } else if (uploadFileSelected.equalsIgnoreCase("DeliveryChallan")) {
                                                deliveryChallanCopy = uri.getLastPathSegment();
                                            }
                                        } finally {
                                            if (cursor != null) {
                                                cursor.close();
                                            }
                                        }
                                    } else if (filePath.startsWith("file://")) {
                                        if (uploadFileSelected.equalsIgnoreCase("InvoiceCopy")) {
                                            invoiceCopy = file.getName();
                                        } else if (uploadFileSelected.equalsIgnoreCase("DeliveryChallan")) {
                                            deliveryChallanCopy = file.getName();
                                        }
                                    }

                                    // The label shows the chosen name, and the flag changes to "Y"
                                    // only here. A failure earlier in the try block skips this
                                    // step, so the flag and label keep their old values.
                                    if (uploadFileSelected.equalsIgnoreCase("InvoiceCopy")) {
                                        uploadInvoiceCopy.setText(invoiceCopy);
                                        invoiceCopyUploaded = "Y";
                                    } else if (uploadFileSelected.equalsIgnoreCase("DeliveryChallan")) {
                                        uploadDeliveryChallan.setText(deliveryChallanCopy);
                                        deliveryChallanUploaded = "Y";
                                    }

                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    showPickRetryAlert();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showPickRetryAlert();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showPickRetryAlert();
                                } finally {
                                    // The input stream is closed in finally whether the read
                                    // succeeded or not; a failed close is only logged.
                                    if (iStream != null) {
                                        try {
                                            iStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

        // The PDF upload reply. Success does not end the flow: it dismisses the progress dialog
        // and calls hitDetailsSubmitService, which shows the dialog again for the second request.
        viewModel.getPdfsSubmissionResponse().observe(SupplierIFPDeliveryActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object getParamsDetailsResponseObject) {
                if (getParamsDetailsResponseObject != null) {
                    if (getParamsDetailsResponseObject instanceof SupplierIfpPdfSubmissionResponse) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        SupplierIfpPdfSubmissionResponse supplierIfpPdfSubmissionResponse = (SupplierIfpPdfSubmissionResponse) getParamsDetailsResponseObject;
                        // A "200" code chains to the details submission, which the submit button
                        // skipped when a PDF was attached.
                        if (supplierIfpPdfSubmissionResponse.getResponseCode() != null && supplierIfpPdfSubmissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                            hitDetailsSubmitService();
                        } else if (supplierIfpPdfSubmissionResponse.getResponseCode() != null &&
                                (supplierIfpPdfSubmissionResponse.getResponseCode().equalsIgnoreCase("205"))) {

                            Typeface typeFace = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(SupplierIFPDeliveryActivity.this, typeFace,
                                    supplierIfpPdfSubmissionResponse.getResponseMessage(),
                                    getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                    Intent logoutintent = new Intent(SupplierIFPDeliveryActivity.this, LoginActivity.class);

                                    logoutintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(logoutintent);
                                }
                            });
                        } else if (supplierIfpPdfSubmissionResponse.getResponseMessage() != null) {
                            AlertUser(supplierIfpPdfSubmissionResponse.getResponseMessage());
                        } else if (supplierIfpPdfSubmissionResponse.getStatus() != null) {
                            AlertUser(supplierIfpPdfSubmissionResponse.getStatus());
                        } else {
                            AlertUser(getResources().getString(R.string.service_failure_txt));
                        }
                    } else if (getParamsDetailsResponseObject instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    } else {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.service_failure_txt));
                    }
                } else {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }
            }
        });

        // The details submission reply, the last step of both submit paths.
        viewModel.getDetailsSubmissionResponse().observe(SupplierIFPDeliveryActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object getParamsDetailsResponseObject) {
                if (getParamsDetailsResponseObject != null) {
                    if (getParamsDetailsResponseObject instanceof SupplierIFPSubmissionResponse) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        SupplierIFPSubmissionResponse supplierIfpPdfSubmissionResponse = (SupplierIFPSubmissionResponse) getParamsDetailsResponseObject;
                        // Success shows the server message with only the yes icon. Tapping it
                        // finishes the activity, which returns to the previous screen.
                        if (supplierIfpPdfSubmissionResponse.getResponseCode() != null && supplierIfpPdfSubmissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                            Typeface typeFace = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(SupplierIFPDeliveryActivity.this, typeFace,
                                    supplierIfpPdfSubmissionResponse.getResponseMessage(),
                                    getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        } else if (supplierIfpPdfSubmissionResponse.getResponseCode() != null &&
                                (supplierIfpPdfSubmissionResponse.getResponseCode().equalsIgnoreCase("205"))) {

                            Typeface typeFace = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(SupplierIFPDeliveryActivity.this, typeFace,
                                    supplierIfpPdfSubmissionResponse.getResponseMessage(),
                                    getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                    Intent logoutintent = new Intent(SupplierIFPDeliveryActivity.this, LoginActivity.class);

                                    logoutintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(logoutintent);
                                }
                            });
                        } else if (supplierIfpPdfSubmissionResponse.getResponseMessage() != null) {
                            AlertUser(supplierIfpPdfSubmissionResponse.getResponseMessage());
                        } else if (supplierIfpPdfSubmissionResponse.getStatus() != null) {
                            AlertUser(supplierIfpPdfSubmissionResponse.getStatus());
                        } else {
                            AlertUser(getResources().getString(R.string.service_failure_txt));
                        }
                    } else if (getParamsDetailsResponseObject instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    } else {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.service_failure_txt));
                    }
                } else {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }
            }
        });

        // Validation runs first and stops at the first failing item. With both flags "N", only the
        // details are submitted. Otherwise the PDFs go first, and the PDF observer submits the
        // details after a "200".
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    if (invoiceCopyUploaded.equalsIgnoreCase("N") &&
                            deliveryChallanUploaded.equalsIgnoreCase("N")) {
                        hitDetailsSubmitService();
                    } else {
                        hitPdfsSubmitService();
                    }
                }
            }
        });
    }

    /**
     * Creates the session, finds the header views, reads the intent extras and prepares the
     * progress dialog. The header texts are set before beginDetailsAnimation runs so the animation
     * moves views that already have their text.
     */
    private void initViews() {
        session = new UserSession(SupplierIFPDeliveryActivity.this);
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        // getStringExtra returns null for a missing extra, so the header can show "School ID :
        // null".
        if (getIntent() != null) {
            districtId = getIntent().getStringExtra("DistrictId");
            mandalId = getIntent().getStringExtra("MandalId");
            schoolId = getIntent().getStringExtra("SchoolId");
            schoolName = getIntent().getStringExtra("SchoolName");
        }

        // The progress dialog cannot be cancelled by back or outside taps; only the observers and
        // hitPdfsSubmitService dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        first_detail.setText("User ID : " + session.getUserName());
        // The role line is filled only when the session has a role; otherwise the view keeps its
        // layout text.
        if (!(session.getRole() == null)) {
            second_detail.setText("Role : " + session.getRole());
        }
        third_detail.setText("School ID : " + schoolId);
        fourth_detail.setText("School Name : " + schoolName);

        beginDetailsAnimation();

        // These views are found here so that onCreate can attach listeners to them right after
        // initViews returns.
        ifpItemsRv = (RecyclerView) findViewById(R.id.ifpItemsRv);
        uploadInvoiceCopy = (TextView) findViewById(R.id.uploadInvoiceCopy);
        uploadDeliveryChallan = (TextView) findViewById(R.id.uploadDeliveryChallan);
        submitBtn = (Button) findViewById(R.id.submitBtn);
    }

    /**
     * Runs the header animation. The icon's background must be an AnimationDrawable, or the cast
     * throws. Handlers on the main looper reveal the second, third and fourth lines at 3200, 6400
     * and 9600 ms. Each line slides up from +100 to 0 over 1000 ms, waits 1000 ms, then slides
     * from 0 to -100 over 1000 ms. Played in sequence, each line takes 3000 ms, and one cycle of
     * all four lines takes 12000 ms.
     */
    private void beginDetailsAnimation() {

        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        // Crossfades of 800 ms between the drawable's frames.
        animationDrawable.setEnterFadeDuration(800);
        animationDrawable.setExitFadeDuration(800);
        animationDrawable.start();

        // The second line's slide starts at 3000 ms into the cycle, and the line becomes visible
        // at 3200 ms; the later lines follow the same pattern 3000 ms apart.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400);

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);

        ObjectAnimator first_detail_animation_diminishing = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0F));
        first_detail_animation_diminishing.setDuration(1000);

        ObjectAnimator first_detail_animation = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0F));
        first_detail_animation.setDuration(1000);
        // The start delay holds the line at rest for 1000 ms before it slides out;
        // playSequentially counts this delay within each step.
        first_detail_animation.setStartDelay(1000);

        ObjectAnimator second_detail_animation_diminishing = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0F));
        second_detail_animation_diminishing.setDuration(1000);

        ObjectAnimator second_detail_animation = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0F));
        second_detail_animation.setDuration(1000);
        second_detail_animation.setStartDelay(1000);

        ObjectAnimator third_detail_animation_diminishing = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0F));
        third_detail_animation_diminishing.setDuration(1000);

        ObjectAnimator third_detail_animation = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0F));
        third_detail_animation.setDuration(1000);
        third_detail_animation.setStartDelay(1000);

        ObjectAnimator fourth_detail_animation_diminish = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0F));
        fourth_detail_animation_diminish.setDuration(1000);

        ObjectAnimator fourth_detail_animation = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0F));
        fourth_detail_animation.setDuration(1000);
        fourth_detail_animation.setStartDelay(1000);

        ArrayList<Animator> animators = new ArrayList<Animator>();
        animators.add(first_detail_animation_diminishing);
        animators.add(first_detail_animation);
        animators.add(second_detail_animation_diminishing);
        animators.add(second_detail_animation);
        animators.add(third_detail_animation_diminishing);
        animators.add(third_detail_animation);
        animators.add(fourth_detail_animation_diminish);
        animators.add(fourth_detail_animation);

        AnimatorSet mAnimationSet = new AnimatorSet();
        // The list order sets the timeline: each line slides in and then slides out before the
        // next line starts.
        mAnimationSet.playSequentially(animators);
        // Restarting from onAnimationEnd makes the set loop for as long as it runs, which is why
        // it is kept in detailsAnimatorSet for onDestroy.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Shows a message in the CustomAlert dialog with the app name as title. The yes icon is
     * hidden, and the no icon only dismisses the dialog. The font is loaded from assets on each
     * call.
     */
    public void AlertUser(String mMessage) {

        Typeface typeFace = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        final Dialog dialog = customAlert.showAlertDialog(SupplierIFPDeliveryActivity.this, typeFace, mMessage,
                getResources().getString(R.string.app_name));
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
     * Returns true when there is an active network that is connected or connecting, and false when
     * there is no active network. Both submit methods check this before sending anything.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager)
                getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Builds the request from session values plus schoolId and shows the progress dialog. The
     * reply arrives through the getIFPItemsResponse observer. Unlike the submit methods, this
     * method does not check connectivity first.
     */
    private void fetchIfpDeliveryDetails() {
        SupplierIFPDetailsRequest supplierIFPDetailsRequest =
                new SupplierIFPDetailsRequest();
        supplierIFPDetailsRequest.setUserName(session.getUserName());
        supplierIFPDetailsRequest.setVersion(session.getVersion());
        supplierIFPDetailsRequest.setSessionId(session.getSessionId());
        supplierIFPDetailsRequest.setSchPhase(session.getSchPhase());
        supplierIFPDetailsRequest.setModule("GET SUPPLIER IFP ITEMS AND DETAILS");
        supplierIFPDetailsRequest.setSchoolId(schoolId);

        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        viewModel.getSupplierIFPDetails(supplierIFPDetailsRequest);
    }

    /**
     * Sends the same list object that validation checked, together with the session values and
     * schoolId. The reply is handled by the getDetailsSubmissionResponse observer; without a
     * network connection, only an alert is shown.
     */
    private void hitDetailsSubmitService() {
        if (isConnectingToInternet()) {
            progressDialog.setMessage("Submitting details, please wait..");
            progressDialog.show();
            SupplierIFPSubmissionRequest supplierIFPSubmissionRequest =
                    new SupplierIFPSubmissionRequest();
            supplierIFPSubmissionRequest.setUserName(session.getUserName());
            supplierIFPSubmissionRequest.setSessionId(session.getSessionId());
            supplierIFPSubmissionRequest.setVersion(session.getVersion());
            supplierIFPSubmissionRequest.setSchoolId(schoolId);
            supplierIFPSubmissionRequest.setModule("SUBMIT SUPPLIER IFP ITEMS AND DETAILS");
            supplierIFPSubmissionRequest.setSchPhase(session.getSchPhase());
            supplierIFPSubmissionRequest.setIfpSubmissionList(supplierIFPItemsData);

            new Gson().toJson(supplierIFPSubmissionRequest);

            viewModel.submitIfpDetails(supplierIFPSubmissionRequest);
        } else {
            AlertUser(getResources().getString(R.string.please_connect_to_internet));
        }
    }

    /**
     * Sends a multipart request: one application/json part with the user, version, module,
     * schoolId and both flags, plus a file part for each flag set to "Y". The part names are
     * "InvoiceCopy" and "DeliveryChallan", and the filenames are the picked display names. A part
     * that was not picked is passed as null.
     */
    private void hitPdfsSubmitService() {
        if (isConnectingToInternet()) {
            progressDialog.setMessage("Submitting pdfs, please wait..");
            progressDialog.show();

            try {
                JSONObject jsonData = new JSONObject();
                jsonData.put("User_Name", session.getUserName());
                jsonData.put("Version", session.getVersion());
                jsonData.put("Module", "SUBMIT IFP PDFS");
                jsonData.put("SchoolId", schoolId);
                jsonData.put("InvoiceCopyFlag", invoiceCopyUploaded);
                jsonData.put("DeliveryChallanFlag", deliveryChallanUploaded);

                String jsonString = jsonData.toString();

                // Both files picked: both parts are built from the byte arrays read in the picker
                // callback.
                if (invoiceCopyUploaded.equalsIgnoreCase("Y") &&
                        deliveryChallanUploaded.equalsIgnoreCase("Y")) {
                    RequestBody fileRequestInvoiceCopy = RequestBody.create(MediaType.parse("multipart/form.data"), invoiceCopyBytes);
                    MultipartBody.Part invoiceCopy = MultipartBody.Part.createFormData("InvoiceCopy", this.invoiceCopy, fileRequestInvoiceCopy);

                    RequestBody fileRequestChallanCopy = RequestBody.create(MediaType.parse("multipart/form.data"), deliveryChallanBytes);
                    MultipartBody.Part deliveryChallanCopy = MultipartBody.Part.createFormData("DeliveryChallan", this.deliveryChallanCopy, fileRequestChallanCopy);

                    RequestBody jsonString_body = RequestBody.create(MediaType.parse("application/json"), jsonString);

                    viewModel.submitIfpPdfs(invoiceCopy, deliveryChallanCopy, jsonString_body);
                } else if (invoiceCopyUploaded.equalsIgnoreCase("Y") &&
                        deliveryChallanUploaded.equalsIgnoreCase("N")) {
                    RequestBody fileRequestInvoiceCopy = RequestBody.create(MediaType.parse("multipart/form.data"), invoiceCopyBytes);
                    MultipartBody.Part invoiceCopy = MultipartBody.Part.createFormData("InvoiceCopy", this.invoiceCopy, fileRequestInvoiceCopy);

                    RequestBody jsonString_body = RequestBody.create(MediaType.parse("application/json"), jsonString);

                    viewModel.submitIfpPdfs(invoiceCopy, null, jsonString_body);
                } else if (invoiceCopyUploaded.equalsIgnoreCase("N") &&
                        deliveryChallanUploaded.equalsIgnoreCase("Y")) {
                    RequestBody fileRequestChallanCopy = RequestBody.create(MediaType.parse("multipart/form.data"), deliveryChallanBytes);
                    MultipartBody.Part deliveryChallanCopy = MultipartBody.Part.createFormData("DeliveryChallan", this.deliveryChallanCopy, fileRequestChallanCopy);

                    RequestBody jsonString_body = RequestBody.create(MediaType.parse("application/json"), jsonString);

                    viewModel.submitIfpPdfs(null, deliveryChallanCopy, jsonString_body);
                }
            } catch (Exception e) {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        } else {
            AlertUser(getResources().getString(R.string.please_connect_to_internet));
        }
    }

    /**
     * A standard non-cancelable AlertDialog with a single OK button, shown when reading a picked
     * file fails.
     */
    private void showPickRetryAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SupplierIFPDeliveryActivity.this);
        builder.setCancelable(false);
        builder.setMessage("Please try again...");
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private boolean validate() {
        return validateIFPItems();
    }

    /**
     * Walks the items in order and stops at the first failing rule with an alert naming that item.
     * It returns true when every item passes, which includes an empty list. Items whose id is "5"
     * are checked only by the block at the end; all other items get the quantity and installation
     * rules.
     */
    private boolean validateIFPItems() {

        for (int i = 0; i < supplierIFPItemsData.size(); i++) {

            // Delivered and not-delivered quantities must both be entered; an empty string fails.
            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (supplierIFPItemsData.get(i).getDeliveredQuantity().equalsIgnoreCase("")) {
                    AlertUser("Please enter delivered quantity for " +
                            supplierIFPItemsData.get(i).getItemName());
                    return false;
                }
            }

            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (supplierIFPItemsData.get(i).getNotDeliveredQuantity().equalsIgnoreCase("")) {
                    AlertUser("Please enter not delivered quantity for " +
                            supplierIFPItemsData.get(i).getItemName());
                    return false;
                }
            }

            // The two quantities must add up to the sanctioned quantity. Example: sanctioned 10,
            // delivered 7, not delivered 3 passes, while 7 and 2 fails.
            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                int deliveredQty = Integer.parseInt(supplierIFPItemsData.get(i).getDeliveredQuantity());
                int notDeliveredQty = Integer.parseInt(supplierIFPItemsData.get(i).getNotDeliveredQuantity());
                int sanctionedQty = Integer.parseInt(supplierIFPItemsData.get(i).getSanctionedQuantity());

                if (deliveredQty + notDeliveredQty != sanctionedQty) {
                    AlertUser("Sum of delivered and not delivered quantities should be equal to Sanctioned quantity for " +
                            supplierIFPItemsData.get(i).getItemName());
                    return false;
                }
            }

            // A reason for not delivering is required when delivered is 0 or when the delivered
            // text differs from the sanctioned text. The comparison is textual, so "07" against
            // "7" counts as different.
            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (!supplierIFPItemsData.get(i).getDeliveredQuantity().equalsIgnoreCase("")) {

                    if (Integer.parseInt(supplierIFPItemsData.get(i).getDeliveredQuantity()) == 0 ||
                            !supplierIFPItemsData.get(i).getDeliveredQuantity().equalsIgnoreCase(supplierIFPItemsData.get(i).getSanctionedQuantity())) {

                        if (supplierIFPItemsData.get(i).getReasonForNotDelivering().equalsIgnoreCase("")) {
                            AlertUser("Please enter reason for not delivering for " +
                                    supplierIFPItemsData.get(i).getItemName());
                            return false;
                        }
                    }
                }
            }

            // Any non-zero delivered quantity requires an installation status.
            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (Integer.parseInt(supplierIFPItemsData.get(i).getDeliveredQuantity()) != 0) {
                    if (supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("")) {
                        AlertUser("Please select value for Installation status for " +
                                supplierIFPItemsData.get(i).getItemName());
                        return false;
                    }
                }
            }

            // Status "P" requires both the installed and the not-installed quantities.
            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("P")) {
                    if (supplierIFPItemsData.get(i).getInstalledQuantity().equalsIgnoreCase("")) {
                        AlertUser("Please enter value for Installed quantity for " +
                                supplierIFPItemsData.get(i).getItemName());
                        return false;
                    }
                }
            }

            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("P")) {
                    if (supplierIFPItemsData.get(i).getNotInstalledQuantity().equalsIgnoreCase("")) {
                        AlertUser("Please enter value for not installed quantity for " +
                                supplierIFPItemsData.get(i).getItemName());
                        return false;
                    }
                }
            }

            // For "P", installed plus not installed must equal delivered. Example: delivered 7
            // with 5 installed and 2 not installed passes, while 5 and 1 fails.
            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("P")) {
                    int installedQty = Integer.parseInt(supplierIFPItemsData.get(i).getInstalledQuantity());
                    int notInstalledQty = Integer.parseInt(supplierIFPItemsData.get(i).getNotInstalledQuantity());
                    int deliveredQty = Integer.parseInt(supplierIFPItemsData.get(i).getDeliveredQuantity());

                    if (installedQty + notInstalledQty != deliveredQty) {
                        AlertUser("Sum of installed and not installed quantities should not be greater than Delivered Quantity for " +
                                supplierIFPItemsData.get(i).getItemName());
                        return false;
                    }
                }
            }

            // Status "N" or "P" requires a reason for not installing.
            if (!supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("N") ||
                        supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("P")) {
                    if (supplierIFPItemsData.get(i).getReasonForNotInstalling().equalsIgnoreCase("")) {
                        AlertUser("Please enter reason for not installing for " +
                                supplierIFPItemsData.get(i).getItemName());
                        return false;
                    }
                }
            }

            // Items with id "5" use room counts instead of quantities. The else-if chain reports
            // only the first missing value: status, then, for "P", the installed and not-installed
            // room counts, then, for "N" or "P", the reason. The room counts are not compared with
            // each other.
            if (supplierIFPItemsData.get(i).getItemId().equalsIgnoreCase("5")) {
                if (supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("")) {
                    AlertUser("Please select value for Installation status for " +
                            supplierIFPItemsData.get(i).getItemName());
                    return false;
                } else if (supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("P") &&
                        supplierIFPItemsData.get(i).getInstalledRoomsCount().equalsIgnoreCase("")) {
                    AlertUser("Please enter value for installed rooms count for " +
                            supplierIFPItemsData.get(i).getItemName());
                    return false;
                } else if (supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("P") &&
                        supplierIFPItemsData.get(i).getNotInstalledRoomsCount().equalsIgnoreCase("")) {
                    AlertUser("Please enter value for not installed rooms count for " +
                            supplierIFPItemsData.get(i).getItemName());
                    return false;
                } else if ((supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("N") ||
                        supplierIFPItemsData.get(i).getInstallationStatus().equalsIgnoreCase("P")) &&
                        supplierIFPItemsData.get(i).getReasonForNotInstalling().equalsIgnoreCase("")) {
                    AlertUser("Please enter reason for not installing for " +
                            supplierIFPItemsData.get(i).getItemName());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Passes the looping animator set to UiHelpers.stopLooping before the activity is torn down;
     * the set would otherwise keep restarting from its end listener.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
