/*
 * Collects one bill or voucher entry from a form and submits it as a multipart upload. Bill types
 * and units arrive as intent extras, and their spinners record an id from each picked row. Two
 * date fields share one picker listener, and three upload fields share one document picker; a
 * "which field" string set before each dialog or picker opens tells the shared handler where the
 * result belongs. Submit runs validate(), then hitSubmitService() builds a JSON part plus three
 * file parts for the view model. The LiveData observer registered in onCreate then closes the
 * progress dialog and acts on the response code.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;
import app.text.UiHelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import androidx.appcompat.app.AppCompatActivity;

import com.tcs.dyamicfromlib.INFRA_Module.ExtensionsKt;
import com.ts.mo.R;
import com.ts.mo.Model.AAPCBillsVoucherSubmissionResponse;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCBillsVouchersViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class AAPCBillsVoucherDetailsActivity extends AppCompatActivity {

    /**
     * Its background is cast to AnimationDrawable in beginDetailsAnimation, so the layout must
     * give this view an animation-list background or the cast fails.
     */
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private Spinner billTypeSpinner, unitsSpinner;
    /**
     * Each row is a list whose element 0 is the id sent to the server. Row 0 is treated as the
     * "nothing chosen" entry by the spinner listeners. These empty lists are replaced by the
     * intent extras in initViews.
     */
    private ArrayList<ArrayList<String>> billTypesList = new ArrayList<>();
    private ArrayList<ArrayList<String>> unitsList = new ArrayList<>();
    private EditText itemNameEt, quantityEt, vendorNameEt, vendorAddressEt, billVoucherNumEt,
            billVoucherAmountEt, paymentNumberEt;
    /**
     * An empty string means "not chosen yet", and validate() depends on that: billTypeId, unitId,
     * paymentMode and the three display-name fields must all be non-empty before submission.
     */
    private String componentId = "", billTypeId = "", unitId = "", paymentMode = "",
            datefieldSelected = "", uploadFieldSelected = "", paymentCopy = "", paymentResolutionCopy = "",
            paymentReceipt = "", balanceAmountValue = "";
    /**
     * One Calendar is shared by both date fields. onDateSet overwrites it with each pick, so it
     * also supplies the initial date the next time either picker opens.
     */
    private Calendar cal;
    /**
     * Fixes the text written into the two date fields, which is also the text sent to the server
     * as BillVoucherDate and PaymentDate.
     */
    private SimpleDateFormat dateFormatter;
    private TextView billVoucherDateTv, paymentDateTv, uploadPaymentCopy, uploadPaymentResolutionCopy, uploadPaymentReceipt;
    private Button cashBtn, chequeBtn, onlineBtn, submitBtn;
    /**
     * Shown by hitSubmitService and dismissed either by the LiveData observer or by that method's
     * catch block.
     */
    private ProgressDialog progressDialog;
    private AAPCBillsVouchersViewModel aapcBillsVouchersViewModel;
    private Uri uri;
    /**
     * Raw contents of the picked documents, filled by the picker callback and sent as the three
     * multipart file parts.
     */
    public byte[] paymentCopyBytes, paymentResolutionCopyBytes, paymentReceiptBytes;
    private UserSession session;
    /**
     * Shared by all three upload fields. uploadFieldSelected decides which field receives the
     * result.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Kept so onDestroy can reach the looping set built in beginDetailsAnimation.
     */
    private AnimatorSet detailsAnimatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aapcbills_voucher_details);

        // The activity is the ViewModelProviders scope, so the view model and its LiveData are
        // kept across configuration changes for this activity.
        aapcBillsVouchersViewModel = ViewModelProviders.of(this).get(AAPCBillsVouchersViewModel.class);

        // Must be created before initViews, which reads user, role and school details from it for
        // the header.
        session = new UserSession(AAPCBillsVoucherDetailsActivity.this);

        initViews();

        billTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder row, so choosing it clears the id. For example,
                // picking position 2 stores billTypesList.get(2).get(0).
                if (position != 0) {
                    billTypeId = billTypesList.get(position).get(0);
                } else {
                    billTypeId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                billTypeId = "";
            }
        });

        // Follows the same rules as the bill type spinner: position 0 clears unitId, and any other
        // position stores element 0 of that row.
        unitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    unitId = unitsList.get(position).get(0);
                } else {
                    unitId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                unitId = "";
            }
        });

        //setting click listener for payment mode selection
        cashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //for reference which mode is selected when submitting in hitSubmitService
                paymentMode = "CASH";
                // The chosen button gets the solid selected color, and the other two go back to
                // their own background drawables. A later tap on another button reverses this, so
                // exactly one mode looks selected.
                cashBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                chequeBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg1));
                onlineBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
            }
        });

        chequeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //for reference which mode is selected when submitting in hitSubmitService
                paymentMode = "CHEQUE";
                chequeBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                cashBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                onlineBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg2));
            }
        });

        onlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //for reference which mode is selected when submitting in hitSubmitService
                paymentMode = "ONLINE";
                onlineBtn.setBackgroundColor(getResources().getColor(R.color.btn_bg));
                cashBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg));
                chequeBtn.setBackground(getResources().getDrawable(R.drawable.btn_bg1));
            }
        });

        //initilizing Date Listeners
        DatePickerDialog.OnDateSetListener datePickerDataSet = new
                DatePickerListener();

        //on click listener for the Bill/Voucher Date field
        billVoucherDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the shared DatePickerListener to write the picked date into the bill date
                // field.
                datefieldSelected = "Bill";
                Calendar calendar;
                DatePickerDialog dialog;
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -(calendar.get(Calendar.DATE) - 1));
                int month = calendar.get(Calendar.MONTH);
                if (month == 0) {
                    calendar.add(Calendar.MONTH, 3);
                } else if (month == 1) {
                    calendar.add(Calendar.MONTH, 2);
                } else if (month == 2) {
                    calendar.add(Calendar.MONTH, 1);
                } else if (month == 3) {
                    calendar.add(Calendar.MONTH, 0);
                } else if (month == 4) {
                    calendar.add(Calendar.MONTH, -1);
                } else if (month == 5) {
                    calendar.add(Calendar.MONTH, -2);
                } else if (month == 6) {
                    calendar.add(Calendar.MONTH, -3);
                } else if (month == 7) {
                    calendar.add(Calendar.MONTH, -4);
                } else if (month == 8) {
                    calendar.add(Calendar.MONTH, -5);
                } else if (month == 9) {
                    calendar.add(Calendar.MONTH, -6);
                } else if (month == 10) {
                    calendar.add(Calendar.MONTH, -7);
                } else if (month == 11) {
                    calendar.add(Calendar.MONTH, -8);
                } else {
                    calendar.add(Calendar.MONTH, -9);
                }

                calendar.add(Calendar.YEAR, -1);

                // The dialog opens at the date held in the shared field cal. That is today at
                // first, or the last date picked in either field.
                dialog = new DatePickerDialog(AAPCBillsVoucherDetailsActivity.this, datePickerDataSet, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle("Date");
                // Caps the picker at the current moment, so future dates cannot be chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        //on click listener for the Payment Date field
        paymentDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the shared listener's result into the payment date field. Because cal is
                // shared, this picker opens on the bill date if that was picked last.
                datefieldSelected = "Payment";
                Calendar calendar;
                DatePickerDialog dialog;
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -(calendar.get(Calendar.DATE) - 1));
                int month = calendar.get(Calendar.MONTH);
                if (month == 0) {
                    calendar.add(Calendar.MONTH, 3);
                } else if (month == 1) {
                    calendar.add(Calendar.MONTH, 2);
                } else if (month == 2) {
                    calendar.add(Calendar.MONTH, 1);
                } else if (month == 3) {
                    calendar.add(Calendar.MONTH, 0);
                } else if (month == 4) {
                    calendar.add(Calendar.MONTH, -1);
                } else if (month == 5) {
                    calendar.add(Calendar.MONTH, -2);
                } else if (month == 6) {
                    calendar.add(Calendar.MONTH, -3);
                } else if (month == 7) {
                    calendar.add(Calendar.MONTH, -4);
                } else if (month == 8) {
                    calendar.add(Calendar.MONTH, -5);
                } else if (month == 9) {
                    calendar.add(Calendar.MONTH, -6);
                } else if (month == 10) {
                    calendar.add(Calendar.MONTH, -7);
                } else if (month == 11) {
                    calendar.add(Calendar.MONTH, -8);
                } else {
                    calendar.add(Calendar.MONTH, -9);
                }

                calendar.add(Calendar.YEAR, -1);

                dialog = new DatePickerDialog(AAPCBillsVoucherDetailsActivity.this, datePickerDataSet, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle("Date");
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });

        uploadPaymentCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system document picker is limited to openable PDF files. The result comes
                // back through activityResultLauncher.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                // Must be set before launch: the result callback reads it to decide which bytes,
                // name and label to fill.
                uploadFieldSelected = "PaymentCopy";
                activityResultLauncher.launch(intent);
            }
        });

        uploadPaymentResolutionCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                uploadFieldSelected = "PaymentResolutionCopy";
                activityResultLauncher.launch(intent);
            }
        });

        uploadPaymentReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                uploadFieldSelected = "PaymentReceipt";
                activityResultLauncher.launch(intent);
            }
        });

        // Registered inside onCreate because a launcher has to be registered before the activity
        // is started. The click listeners above read the field only when tapped, so assigning it
        // after they are set is fine.
        activityResultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @SuppressLint("Range")
            @Override
            public void onActivityResult(ActivityResult result) {
                try {
                    // A cancelled picker, or a result with no data, leaves all previous uploads
                    // unchanged.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }

                        // The picked document's URI is kept in a field. Only its string form and
                        // its display name are used afterward.
                        uri = data.getData();

                        try {
                            byte[] picked;
                            // try-with-resources closes the stream even when reading fails. A read
                            // failure falls through to the IOException handler below.
                            try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                                picked = ExtensionsKt.readAll(iStream);
                            }
                            String filePath = "";

                            File file = null;
                            if (uploadFieldSelected.equalsIgnoreCase("PaymentCopy")) {
                                paymentCopyBytes = picked;
                                filePath = uri.toString();
                                file = new File(filePath);
                                final int size = paymentCopyBytes.length / 1024;// in KB
                                final String filePathh = file.getAbsolutePath();

                            } else if (uploadFieldSelected.equalsIgnoreCase("PaymentResolutionCopy")) {
                                paymentResolutionCopyBytes = picked;
                                filePath = uri.toString();
                                file = new File(filePath);
                                final int size = paymentResolutionCopyBytes.length / 1024;// in KB
                                final String filePathh = file.getAbsolutePath();

                            } else if (uploadFieldSelected.equalsIgnoreCase("PaymentReceipt")) {
                                paymentReceiptBytes = picked;
                                filePath = uri.toString();
                                file = new File(filePath);
                                final int size = paymentReceiptBytes.length / 1024;// in KB
                                final String filePathh = file.getAbsolutePath();

                            }
                            if (filePath.startsWith("content://")) {
                                Cursor cursor = null;
                                try {
                                    // The query takes only the first row. The finally block closes
                                    // the cursor whether or not a row was found.
                                    cursor = getContentResolver().query(uri, null, null, null, null);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        if (uploadFieldSelected.equalsIgnoreCase("PaymentCopy")) {
                                            paymentCopy = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                        } else if (uploadFieldSelected.equalsIgnoreCase("PaymentResolutionCopy")) {
                                            paymentResolutionCopy = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                        } else if (uploadFieldSelected.equalsIgnoreCase("PaymentReceipt")) {
                                            paymentReceipt = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                        }
                                    }
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            } else if (filePath.startsWith("file://")) {
                                if (uploadFieldSelected.equalsIgnoreCase("PaymentCopy")) {
                                    paymentCopy = file.getName();
                                } else if (uploadFieldSelected.equalsIgnoreCase("PaymentResolutionCopy")) {
                                    paymentResolutionCopy = file.getName();
                                } else if (uploadFieldSelected.equalsIgnoreCase("PaymentReceipt")) {
                                    paymentReceipt = file.getName();
                                }
                            }
                            // The display name becomes the label of the tapped field. This is also
                            // the value validate() checks and the file name sent in the multipart
                            // part.
                            if (uploadFieldSelected.equalsIgnoreCase("PaymentCopy")) {
                                uploadPaymentCopy.setText(paymentCopy);
                            } else if (uploadFieldSelected.equalsIgnoreCase("PaymentResolutionCopy")) {
                                uploadPaymentResolutionCopy.setText(paymentResolutionCopy);
                            } else if (uploadFieldSelected.equalsIgnoreCase("PaymentReceipt")) {
                                uploadPaymentReceipt.setText(paymentReceipt);
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // Open and read failures show the app's custom alert and leave the
                            // previously stored bytes and name for that field in place.
                            AlertUser("Please try again...");
                        } catch (IOException e) {
                            e.printStackTrace();
                            AlertUser("Please try again...");
                        }
                    }
                } catch (Exception e) {
                    // Any other failure in the callback shows a plain AlertDialog instead of the
                    // custom alert, with a single OK button that only dismisses it.
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(AAPCBillsVoucherDetailsActivity.this);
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
            }
        });

        //submit button click
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully valid form reaches hitSubmitService. On failure, validate() has
                // already shown the reason.
                if (validate()) {
                    hitSubmitService();
                }
            }
        });

        // Receives the result of submitAAPCBillsVoucherDetials. The value may be a response
        // object, a Throwable, or null, and each branch dismisses the progress dialog before
        // alerting.
        aapcBillsVouchersViewModel.getAAPCBillsVouchersSubmissionDetails().observe(AAPCBillsVoucherDetailsActivity.this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof AAPCBillsVoucherSubmissionResponse) {
                        // Skips the dismiss while the activity is finishing. The same guard
                        // appears in the Throwable and null branches.
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        AAPCBillsVoucherSubmissionResponse response = (AAPCBillsVoucherSubmissionResponse) o;

                        // Code "200" is success: the alert shows only its yes icon, and tapping it
                        // goes to the dashboard.
                        if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(AAPCBillsVoucherDetailsActivity.this, font, response.getResponseMessage(), getResources().getString(R.string.app_name));

                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);

                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent dashBoard = new Intent(AAPCBillsVoucherDetailsActivity.this, DashboardActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
                                    // existing DashboardActivity, so back does not return to this
                                    // form.
                                    dashBoard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(dashBoard);
                                }
                            });
                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("201")) {
                            // Code "201" only shows the server's message and keeps the form open,
                            // with its entries intact, for another try.
                            AlertUser(response.getResponseMessage());
                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                            // Code "205" shows only the no icon, and tapping it opens
                            // LoginActivity with CLEAR_TOP instead of the dashboard.
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            Dialog dialog = alert.showAlertDialog(AAPCBillsVoucherDetailsActivity.this, font, response.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View arg0) {
                                    dialog.dismiss();
                                    Intent dashBoard = new Intent(AAPCBillsVoucherDetailsActivity.this, LoginActivity.class);
                                    dashBoard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(dashBoard);
                                }
                            });
                        } else {
                            // Any other code, including a null code, falls back in order to the
                            // message, then the status, then a generic text that includes both raw
                            // values.
                            if (response.getResponseMessage() != null) {
                                AlertUser(response.getResponseMessage());
                            } else if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // A Throwable posted to the LiveData gets the fixed throwable_error_msg
                        // text instead of its own message.
                        AlertUser(getString(R.string.throwable_error_msg));
                    }
                } else {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // A null value is treated as a service failure.
                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }
            }
        });
    }

    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        // The role and school name lines are set only when the session has them; otherwise those
        // views keep their layout text.
        first_detail.setText("User ID : " + session.getUserName());
        if (session.getRole() != null) {
            second_detail.setText("Role : " + session.getRole());
        }
        third_detail.setText("School ID : " + session.getKeyUdisecode());
        if (session.getSchoolName() != null) {
            fourth_detail.setText("School Name : " + session.getSchoolName());
        }

        billTypeSpinner = (Spinner) findViewById(R.id.billTypeSpinner);
        unitsSpinner = (Spinner) findViewById(R.id.unitsSpinner);
        itemNameEt = (EditText) findViewById(R.id.itemNameEt);
        quantityEt = (EditText) findViewById(R.id.quantityEt);
        vendorNameEt = (EditText) findViewById(R.id.vendorNameEt);
        vendorAddressEt = (EditText) findViewById(R.id.vendorAddressEt);
        billVoucherNumEt = (EditText) findViewById(R.id.billVoucherNumEt);
        billVoucherAmountEt = (EditText) findViewById(R.id.billVoucherAmountEt);
        paymentNumberEt = (EditText) findViewById(R.id.paymentNumberEt);
        billVoucherDateTv = (TextView) findViewById(R.id.billVoucherDateTv);
        paymentDateTv = (TextView) findViewById(R.id.paymentDateTv);
        uploadPaymentCopy = (TextView) findViewById(R.id.uploadPaymentCopy);
        uploadPaymentResolutionCopy = (TextView) findViewById(R.id.uploadPaymentResolutionCopy);
        uploadPaymentReceipt = (TextView) findViewById(R.id.uploadPaymentReceipt);
        cashBtn = (Button) findViewById(R.id.cashBtn);
        chequeBtn = (Button) findViewById(R.id.chequeBtn);
        onlineBtn = (Button) findViewById(R.id.onlineBtn);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        // Starts at the current date and time, which is what both date pickers open on until a
        // date is picked.
        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // The dialog cannot be cancelled by back or an outside touch, so it stays up until the
        // observer or the catch in hitSubmitService closes it.
        progressDialog = new ProgressDialog(AAPCBillsVoucherDetailsActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // ComponentId is sent as-is in the request. Both lists feed Spinner1Adapter, and the
        // spinner listeners use the same lists to turn a position into an id.
        if (getIntent() != null) {
            componentId = getIntent().getStringExtra("ComponentId");
            billTypesList = (ArrayList<ArrayList<String>>) getIntent().getSerializableExtra("BillTypesList");
            unitsList = (ArrayList<ArrayList<String>>) getIntent().getSerializableExtra("UnitsList");
            Spinner1Adapter billTypesSpinnerAdapter = new Spinner1Adapter(AAPCBillsVoucherDetailsActivity.this, billTypesList);
            billTypeSpinner.setAdapter(billTypesSpinnerAdapter);
            Spinner1Adapter unitsSpinnerAdapter = new Spinner1Adapter(AAPCBillsVoucherDetailsActivity.this, unitsList);
            unitsSpinner.setAdapter(unitsSpinnerAdapter);
        }

        // Runs last so every header view it animates has already been found and filled.
        beginDetailsAnimation();
    }

    /**
     * Shared by both date pickers: it stores the pick in cal and writes it into whichever field
     * datefieldSelected names.
     */
    private class DatePickerListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Show selected date
            cal.set(year, month, day);
            // The month argument is zero-based like Calendar.MONTH, so month 2 with day 5 is shown
            // as 05-03 followed by the four-digit year. If datefieldSelected matches neither name,
            // cal is still updated but no field changes.
            if (datefieldSelected.equalsIgnoreCase("Bill")) {
                billVoucherDateTv.setText(dateFormatter.format(cal.getTime()));
            } else if (datefieldSelected.equalsIgnoreCase("Payment")) {
                paymentDateTv.setText(dateFormatter.format(cal.getTime()));
            }
        }
    }

    // Type 0 of the top-level DatePickerListener.
    static void onVoucherDateSet(AAPCBillsVoucherDetailsActivity activity, DatePicker view, int year, int month, int day) {
        // Builds a fresh inner listener bound to the given activity and forwards to it, so the
        // result still follows that activity's datefieldSelected and updates its shared cal.
        activity.new DatePickerListener().onDateSet(view, year, month, day);
    }

    /**
     * The checks run in screen order and stop at the first failure, which shows its own message
     * and returns false. Only when every check passes does it return true.
     */
    private boolean validate() {
        boolean isvalidate = false;

        if (billTypeId.equalsIgnoreCase("")) {
            AlertUser("Please select Bill Type");
        } else if (AnimationHelper.trimmedLength(itemNameEt) == 0) {
            AlertUser("Please enter Item name");
        } else if (AnimationHelper.trimmedLength(quantityEt) == 0) {
            AlertUser("Please enter value for Quantity");
        } else if (unitId.equalsIgnoreCase("")) {
            AlertUser("Please select Units");
        } else if (AnimationHelper.trimmedLength(vendorNameEt) == 0) {
            AlertUser("Please enter Vendor Name");
        } else if (AnimationHelper.trimmedLength(vendorAddressEt) == 0) {
            AlertUser("Please enter Vendor Address");
        } else if (AnimationHelper.trimmedLength(billVoucherNumEt) == 0) {
            AlertUser("Please enter Bill/Voucher number");
        } else if (billVoucherDateTv.getText().toString().trim().length() == 0) {
            AlertUser("Please select Bill/Voucher Date");
        } else if (AnimationHelper.trimmedLength(billVoucherAmountEt) == 0) {
            AlertUser("Please enter Bill/Voucher Amount");
        } else if (paymentMode.equalsIgnoreCase("")) {
            AlertUser("Please select Payment mode");
        } else if (AnimationHelper.trimmedLength(paymentNumberEt) == 0) {
            AlertUser("Please enter Cheque/Transaction No/Cash Voucher No");
        } else if (paymentDateTv.getText().toString().trim().length() == 0) {
            AlertUser("Please select Cheque/Transaction No/Cash Voucher Date");
        } else if (paymentCopy.equalsIgnoreCase("")) {
            // The three upload checks look at the stored display names, not the byte arrays, so a
            // picked file counts only once its name has been resolved.
            AlertUser("Please upload Bill /Voucher Copy");
        } else if (paymentResolutionCopy.equalsIgnoreCase("")) {
            AlertUser("Please uplaod Payment Resolution Copy");
        } else if (paymentReceipt.equalsIgnoreCase("")) {
            AlertUser("Please upload Cheque/Cash Reciept/Online Reciept");
        } else {
            // Reached only after every check above has passed, which makes this the single path
            // that enables submission.
            isvalidate = true;
        }

        return isvalidate;
    }

    /**
     * Uses the shared custom alert with the yes icon hidden, so the only action is the no icon,
     * which just dismisses it. The response handlers reuse this for non-navigating messages.
     */
    public void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(AAPCBillsVoucherDetailsActivity.this, font, message, getResources().getString(R.string.app_name));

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
     * Reports true when an active network exists and is connected or connecting. It does not test
     * whether the server is reachable.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private void hitSubmitService() {
        // Without a network, nothing is sent and the progress dialog is never shown. The user only
        // gets the connect-to-internet alert.
        if (isConnectingToInternet()) {
            progressDialog.setMessage("Submitting the details, please wait..");
            // The dialog stays visible until the observer receives a result or the catch below
            // runs.
            progressDialog.show();
            JSONObject request = new JSONObject();
            try {
                // The JSON keys and values follow the form fields. Text fields are trimmed here
                // the same way validate() checks them, and the spinner and payment values send the
                // stored ids and mode string rather than display text.
                request.put("User_Name", session.getUserName());
                request.put("Version", session.getVersion());
                request.put("SCH_Phase", session.getSchPhase());
                request.put("Module", "SUBMIT AAPC VOUCHER BILL DETAILS");
                request.put("UDISE_Code", session.getKeyUdisecode());
                request.put("ComponentId", componentId);
                request.put("Session_Id", session.getSessionId());
                request.put("BillType", billTypeId);
                request.put("ItemName", itemNameEt.getText().toString().trim());
                request.put("Quantity", quantityEt.getText().toString().trim());
                request.put("Unit", unitId);
                request.put("VendorName", vendorNameEt.getText().toString().trim());
                request.put("BillAmount", billVoucherAmountEt.getText().toString().trim());
                request.put("VendorAddress", vendorAddressEt.getText().toString().trim());
                request.put("BillVoucherNumber", billVoucherNumEt.getText().toString().trim());
                request.put("BillVoucherDate", billVoucherDateTv.getText().toString().trim());
                request.put("PaymentMode", paymentMode);
                request.put("PaymentNumber", paymentNumberEt.getText().toString().trim());
                request.put("PaymentDate", paymentDateTv.getText().toString().trim());

                String requestBody = request.toString();

                // Each document becomes a form-data part named PaymentCopy, ResolutionCopy or
                // PaymentReceipt, with the resolved display name as its file name.
                RequestBody reqFile1 = RequestBody.create(MediaType.parse("multipart/form.data"), paymentCopyBytes);
                MultipartBody.Part requestImage1 = MultipartBody.Part.createFormData("PaymentCopy", paymentCopy, reqFile1);

                RequestBody reqFile2 = RequestBody.create(MediaType.parse("multipart/form.data"), paymentResolutionCopyBytes);
                MultipartBody.Part requestImage2 = MultipartBody.Part.createFormData("ResolutionCopy", paymentResolutionCopy, reqFile2);

                RequestBody reqFile3 = RequestBody.create(MediaType.parse("multipart/form.data"), paymentReceiptBytes);
                MultipartBody.Part requestImage3 = MultipartBody.Part.createFormData("PaymentReceipt", paymentReceipt, reqFile3);

                // The remaining fields travel as a single JSON body, separate from the three file
                // parts.
                RequestBody requestJson = RequestBody.create(MediaType.parse("application/json"), requestBody);

                // The reply arrives asynchronously through the LiveData observed in onCreate, not
                // as a return value.
                aapcBillsVouchersViewModel.submitAAPCBillsVoucherDetials(requestImage1, requestImage2, requestImage3, requestJson);
            } catch (Exception jse) {
                // A failure while building the request only closes the progress dialog; no alert
                // is shown to the user.
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        } else {
            // The form keeps its entries, so the user can connect and tap submit again.
            AlertUser(getResources().getString(R.string.please_connect_to_internet));
        }
    }

    private void beginDetailsAnimation() {

        // starts the icon animation and hands back a handler for the delayed reveals
        Handler handler1 = AnimationHelper.startAnimation((AnimationDrawable) detailsIcon.getBackground());
        // The remaining header lines appear one after another, 3200 ms apart: second at 3200 ms,
        // third at 6400 ms, fourth at 9600 ms after the screen opens.
        handler1.postDelayed(new Runnable() {
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200L);

        // Each later reveal uses its own Handler, but every delay is still counted from the same
        // moment this method runs.
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400L);


        Handler handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600L);


        // Each UP animator slides its line from 100 pixels below its place to its resting position
        // over 1000 ms.
        ObjectAnimator scaleFirstDetUP = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        scaleFirstDetUP.setDuration(1000);

        // Each DOWN animator waits 1000 ms, then slides the line from its place to 100 pixels
        // above over 1000 ms. A line therefore moves in, holds for a second, and moves out.
        ObjectAnimator scaleFirstDetDOWN = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        scaleFirstDetDOWN.setDuration(1000);
        scaleFirstDetDOWN.setStartDelay(1000);


        ObjectAnimator scaleSecondDetUP = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        scaleSecondDetUP.setDuration(1000);

        ObjectAnimator scaleSecondDetDOWN = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        scaleSecondDetDOWN.setDuration(1000);
        scaleSecondDetDOWN.setStartDelay(1000);


        ObjectAnimator scaleThirdDetUP = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        scaleThirdDetUP.setDuration(1000);

        ObjectAnimator scaleThirdDetDOWN = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        scaleThirdDetDOWN.setDuration(1000);
        scaleThirdDetDOWN.setStartDelay(1000);

        ObjectAnimator scaleFourthDetUP = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        scaleFourthDetUP.setDuration(1000);

        // No duration or delay is set on this animator here; its timing values are passed to
        // UiHelpers.setupAnimatorTiming on the next call.
        ObjectAnimator scaleFourthDetDOWN = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));

        // Building the list of animators played in sequence.
        ArrayList<Animator> ver = UiHelpers.setupAnimatorTiming(scaleFourthDetDOWN, 1000l, 1000l);

        // Adds the first and second detail animators to the list that setupAnimatorTiming
        // returned.
        AnimationHelper.addAnimators(ver, scaleFirstDetUP, scaleFirstDetDOWN, scaleSecondDetUP, scaleSecondDetDOWN);

        // The third and fourth detail animators are passed in with the list when the set is
        // created.
        AnimatorSet animSetXY = UiHelpers.createAnimatorSet(ver, scaleThirdDetUP, scaleThirdDetDOWN, scaleFourthDetUP, scaleFourthDetDOWN);

        // The list is played in list order, each animator starting when the one before it ends.
        animSetXY.playSequentially(ver);
        // Restarting from onAnimationEnd makes the whole sequence loop for as long as the activity
        // lives, until onDestroy cancels it.
        animSetXY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Calling start again from the end callback reuses the same set, so the sequence
                // runs again from its first animator.
                animSetXY.start();
            }
        });
        // Without this reference, onDestroy could not reach the set to end the loop.
        detailsAnimatorSet = animSetXY;
        animSetXY.start();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the animators stop while their views are still attached.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
