/*
 * Runs the login screen. It checks and requests runtime permissions, shows a captcha, validates
 * the form, and logs in either online through LoginViewModelNew or offline against credentials
 * saved earlier. The captcha is an image fetched from the server when a network is available, or a
 * code made on the device otherwise. Login results and captcha images come back through two
 * observers registered in onCreate. They dismiss the shared progress dialog and make a fresh
 * captcha after failures; on success they copy the response into UserSession and local storage,
 * then open a dashboard chosen by role. onResume blocks the screen while developer options are on.
 */
package com.ts.mo.View;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.ViewModelProvider;

import security.DeveloperOptionsChecker;

import com.google.android.material.textfield.TextInputEditText;
import com.ts.mo.R;
import com.ts.mo.Model.CaptchaRequest;
import com.ts.mo.Model.CaptchaResponse;
import com.ts.mo.Model.LoginResponse;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.LoginViewModelNew;

import java.io.IOException;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LoginActivity extends AppCompatActivity {
    
    /**
     * Request code passed with both permission requests, so any permission result for this
     * activity carries 0.
     */
    private static final int MEDIA_RECORDER_REQUEST = 0;
    private TextView forgotPasswordTv;
    private CheckBox rememberPassword;
    private TextView versionValue;
    /**
     * Created in onCreate before initViews, which reads the device id and version from it for the
     * captcha request and the version label.
     */
    private UserSession session;
    /**
     * Backed by the "LoginCredentials" file, which holds the remembered UserName and Password that
     * initViews prefills and the login button rewrites.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private ProgressDialog progressDialog;
    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes; it sends the
     * captcha and login calls and exposes their results to the observers set up in onCreate.
     */
    private LoginViewModelNew loginViewModel;
    
    // Input Text
    private TextInputEditText userNameTextInputEditText, userPasswordTextInputEditText;
    
    // Button
    private AppCompatButton loginButton;
    
    // Developer options warning dialog
    public AlertDialog alert;
    
    // permissions
    private final String[] permissionsTill12 = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Used from Android 13 (TIRAMISU) upward: it drops WRITE_EXTERNAL_STORAGE and adds
     * POST_NOTIFICATIONS, which only exists as a runtime permission from that release on.
     */
    private final String[] permissionsAbove12 = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
    };
    
    private ImageView onlineCaptchaValue;
    private TextView offlineCaptchaValue;
    private EditText captchaET;
    private ImageView refreshBtn;
    /**
     * Holds the last locally generated code, used only when validating while offline; it stays
     * empty until generateOfflineCaptcha first runs.
     */
    private String offlineCaptcha = "";
    
    /**
     * Picks the permission set for the running SDK level and returns false at the first permission
     * not granted, so true means every entry in that set is granted.
     */
    private boolean arePermissionGranted() {
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permissionStr : permissionsAbove12) {
                if (PermissionChecker.checkSelfPermission(this, permissionStr) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            
        } else {
            for (String permissionStr : permissionsTill12) {
                if (PermissionChecker.checkSelfPermission(this, permissionStr) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
        
    }
    
    /**
     * Clears whatever the user typed and issues a new captcha of the kind the current connectivity
     * allows, switching which of the two captcha views is visible. The result observers call it
     * after each failed login, so every retry needs a new captcha.
     */
    private void connectionCheck() {
        captchaET.setText("");
        if (isConnectingToInternet()) {
            generateOnlineCaptcha();
            onlineCaptchaValue.setVisibility(View.VISIBLE);
            offlineCaptchaValue.setVisibility(View.GONE);
        } else {
            generateOfflineCaptcha();
            onlineCaptchaValue.setVisibility(View.GONE);
            offlineCaptchaValue.setVisibility(View.VISIBLE);
        }
        
    }
    
    /**
     * Builds a 6-character code from 36 uppercase letters and digits. nextFloat returns a value in
     * [0, 1), so multiplying by 36 and truncating gives an index from 0 to 35; for example 0.5
     * gives index 18, the letter S.
     */
    private void generateOfflineCaptcha() {
        String alpha_numeric = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder builder = new StringBuilder();
        Random r = new Random();
        while (builder.length() < 6) {
            builder.append(alpha_numeric.charAt(
                    (int) (r.nextFloat() * alpha_numeric.length())));
        }
        // Kept in the field as well as displayed, because validateLogin compares the typed text
        // against this stored value.
        offlineCaptcha = (builder.toString());
        offlineCaptchaValue.setText(offlineCaptcha);
    }
    
    /**
     * Sends the request and shows the blocking progress dialog; the captchaResult observer in
     * onCreate dismisses it and draws the returned image. progressDialog and loginViewModel must
     * already exist, which is why onCreate creates the view model before calling initViews.
     */
    private void generateOnlineCaptcha() {
        CaptchaRequest request = new CaptchaRequest();
        request.setDeviceId(session.getDeviceId());
        request.setVersion(session.getVersion());
        request.setModule("GET CAPTCHA");
        // Shown before the request is sent so the screen is blocked until a captcha result or
        // error reaches the observer.
        progressDialog.show();
        loginViewModel.getCaptchaDetails(request);
    }
    
    /**
     * Binds the views, prefills remembered credentials and shows the first captcha. The progress
     * dialog is built before the captcha step because generateOnlineCaptcha shows it.
     */
    private void initViews() {
        rememberPassword = findViewById(R.id.rememberPassword);
        versionValue = findViewById(R.id.versionValue);
        versionValue.setText(new StringBuilder().append("Version:").append(session.getVersion()).toString());
        userNameTextInputEditText = findViewById(R.id.userNameTextInputEditText);
        userPasswordTextInputEditText = findViewById(R.id.userPasswordTextInputEditText);
        loginButton = findViewById(R.id.btn_submit);
        forgotPasswordTv = findViewById(R.id.forgot_pwd_tv);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        String mobile = sharedPreferences.getString("UserName", "");
        userNameTextInputEditText.setText(mobile);
        String pwd = sharedPreferences.getString("Password", "");
        userPasswordTextInputEditText.setText(pwd);
        // Only the username decides the checkbox state: any saved username ticks "remember", even
        // if the saved password is empty.
        if (mobile.length() > 0) {
            rememberPassword.setChecked(true);
        }
        
        onlineCaptchaValue = (ImageView) findViewById(R.id.captcha_iv);
        offlineCaptchaValue = (TextView) findViewById(R.id.captcha_tv);
        captchaET = (EditText) findViewById(R.id.captcha_et);
        refreshBtn = (ImageView) findViewById(R.id.refresh_iv);
        // Same connectivity split as connectionCheck, but without clearing the captcha field,
        // which is still empty on first display.
        if (isConnectingToInternet()) {
            onlineCaptchaValue.setVisibility(View.VISIBLE);
            offlineCaptchaValue.setVisibility(View.GONE);
            generateOnlineCaptcha();
        } else {
            onlineCaptchaValue.setVisibility(View.GONE);
            offlineCaptchaValue.setVisibility(View.VISIBLE);
            generateOfflineCaptcha();
        }
    }
    
    /**
     * Asks for the whole set for the running SDK level in one request; the system prompts only for
     * those not yet granted.
     */
    private void requestPermissions() {
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, permissionsAbove12,
                    MEDIA_RECORDER_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, permissionsTill12,
                    MEDIA_RECORDER_REQUEST);
        }
    }
    
    /**
     * Checks fields in a fixed order and stops at the first failure, showing a message and
     * focusing that field: username, password, captcha present, captcha exactly 6 characters after
     * trimming. When online it returns true without comparing the captcha, and the trimmed text is
     * sent with the login request instead.
     */
    private boolean validateLogin() {
        if (userNameTextInputEditText.getText().toString() == null || userNameTextInputEditText.getText().toString().trim().length() == 0) {
            AlertUser("Please enter username");
            userNameTextInputEditText.requestFocus();
            return false;
        }
        if (userPasswordTextInputEditText.getText().toString().trim() == null || userPasswordTextInputEditText.getText().toString().trim().length() == 0) {
            AlertUser("Please enter password");
            userPasswordTextInputEditText.requestFocus();
            return false;
        }
        
        if (captchaET.getText().toString().trim().length() == 0) {
            AlertUser("Please enter Captcha");
            captchaET.requestFocus();
            return false;
        }
        
        // Length is checked for both captcha kinds, so a 5- or 7-character entry is refused before
        // any network call.
        if (captchaET.getText().toString().trim().length() != 6) {
            AlertUser("Captcha must contain 6 characters");
            captchaET.requestFocus();
            return false;
        }
        
        // The offline captcha can only be verified locally
        if (!isConnectingToInternet()) {
            // Comparison ignores case, so typing "abc123" for a shown "ABC123" passes.
            if (!captchaET.getText().toString().trim().equalsIgnoreCase(offlineCaptcha)) {
                AlertUser("Invalid Captcha");
                captchaET.requestFocus();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
            
        }
    }
    
    /**
     * Shows a message in the app's custom dialog with only the dismiss button; the positive button
     * is hidden because nothing follows the alert. The font is loaded from assets on each call.
     */
    public void AlertUser(String msg) {
        final Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert crasheAlert = new CustomAlert();
        final Dialog dialog = crasheAlert.showAlertDialog(LoginActivity.this, boldTypeface, msg, getResources().getString(R.string.app_name));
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
     * Returns the SHA-512 digest of the text's bytes in the platform default charset as 128
     * uppercase hex digits. Each byte is masked to 0–255 and 0x100 added so the hex form always
     * has three digits, then the leading 1 is dropped: byte 0x05 becomes 261, "105", "05"; byte -1
     * becomes 511, "1ff", "ff". The login request, the session and the offline store all use this
     * same hash.
     */
    public static String SHA512(final String data) {
        StringBuilder hexString = null;
        try {
            
            MessageDigest digest = MessageDigest
                    .getInstance("SHA-512");
            byte[] hash = digest.digest(data.getBytes());
            hexString = new StringBuilder();
            for (byte aHash : hash) {
                String hex = Integer.toString((aHash & 0xff) + 0x100, 16)
                        .substring(1);
                hexString.append(hex);
            }
        
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Uppercasing runs after the loop, so "ff" becomes "FF" in the final string.
        return hexString.toString().toUpperCase();
    }
    
    /**
     * Decodes a Base64 image sent by the server. It returns null when decoding throws, and
     * BitmapFactory itself returns null for bytes that are not an image; setImageBitmap then shows
     * no captcha image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Counts a network that is still connecting as available; this answer decides online versus
     * offline captcha, captcha validation and online versus offline login.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }
    
    /**
     * After the default back handling, finishAffinity also closes the activities below this one in
     * the task, so back from login leaves the app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getOnBackPressedDispatcher().onBackPressed();
        finishAffinity();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The dialog is created empty here; onResume fills in its title, message and button only
        // when developer options are on.
        alert = new AlertDialog.Builder(this).create();
        session = new UserSession(getApplicationContext());
        sharedPreferences = getSharedPreferences("LoginCredentials", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Permissions are requested without waiting for an answer; the screen keeps setting up
        // while the system prompt is shown.
        if (!arePermissionGranted()) {
            requestPermissions();
        }
        loginViewModel = new ViewModelProvider(this).get(LoginViewModelNew.class);
        initViews();
        // Receives either a LoginResponse or a Throwable from the view model. A "200" code stores
        // the session and opens a dashboard; "204" sends the user to reset their password; any
        // other code, a missing code or an error shows a message. Every path that is not "200"
        // calls connectionCheck, so the old captcha cannot be reused.
        loginViewModel.getLoginResult().observe(this, result -> {
            if (result instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) result;
                if (loginResponse.getResponseCode() != null) {
                    if (loginResponse.getResponseCode().equalsIgnoreCase("200")) {
                    
                        // Dismissing the dialog is skipped while the activity is finishing, as the
                        // window it belongs to may already be going away.
                        if (!LoginActivity.this.isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        session.setUdiseCode(loginResponse.getUdiseCode());
                        session.setUserName(userNameTextInputEditText.getText().toString());
                        // The session keeps the SHA-512 hash of the password, not the typed text.
                        session.setKeyPassword(SHA512(userPasswordTextInputEditText.getText().toString()));
                        session.setRole(loginResponse.getRole());
                        session.setSchoolName(loginResponse.getSchoolName());
                        session.setKeyWatchmenFlag(loginResponse.getWatchmenFlag());
                        session.setKeyIsIFPEnabled(loginResponse.getIsIFPEnabled());
                        session.setSessionId(loginResponse.getSessionId());
                        session.setKeyIsNonPhaseFlag(loginResponse.getIsNonPhaseFlag());
                        session.setMandalName(loginResponse.getMandalName());
                        session.setVillageName(loginResponse.getVillageName());
                        session.setDistrictName(loginResponse.getDistrictName());
                        session.setIsSubmittedHMDetails(loginResponse.getIsSubmittedHMDetail());
                        session.setIfpInstallationstatusVisibilityFlag(loginResponse.getiFPSupplierInstallationStatusVisibilityFlag());
                        session.setLmsInstallationstatusVisibilityFlag(loginResponse.getlMSSupplierInstallationStatusVisibilityFlag());
                        // Each registration row is flattened into five strings in a fixed order:
                        // holder name, account number, bank name, IFSC code, mobile number. A null
                        // or empty list clears the flag instead of saving rows.
                        if (loginResponse.getSMCRegistrationDetails() != null && loginResponse.getSMCRegistrationDetails().size() > 0) {
                            session.setIsSMCSubmit(true);
                            ArrayList<ArrayList<String>> smcRegListAL = new ArrayList<>();
                            for (int k = 0; k < loginResponse.getSMCRegistrationDetails().size(); k++) {
                                ArrayList<String> data = new ArrayList<>();
                                data.add(loginResponse.getSMCRegistrationDetails().get(k).getAccountHolderName());
                                data.add(loginResponse.getSMCRegistrationDetails().get(k).getAccountNumber());
                                data.add(loginResponse.getSMCRegistrationDetails().get(k).getBankName());
                                data.add(loginResponse.getSMCRegistrationDetails().get(k).getIFSCCode());
                                data.add(loginResponse.getSMCRegistrationDetails().get(k).getMobileNumber());
                                smcRegListAL.add(data);
                            }
                            session.saveArrayList(smcRegListAL);
                        } else {
                            session.setIsSMCSubmit(false);
                        }
                        // Same five-column layout as the SMC rows, saved through a separate
                        // session method with its own submitted flag.
                        if (loginResponse.getAapcAccRegistrationDetailsList() != null && loginResponse.getAapcAccRegistrationDetailsList().size() > 0) {
                            session.setIsAAPCAccRegSubmit(true);
                            ArrayList<ArrayList<String>> aapcAccRegListAL = new ArrayList<>();
                            for (int k = 0; k < loginResponse.getAapcAccRegistrationDetailsList().size(); k++) {
                                ArrayList<String> data = new ArrayList<>();
                                data.add(loginResponse.getAapcAccRegistrationDetailsList().get(k).getAccountHolderName());
                                data.add(loginResponse.getAapcAccRegistrationDetailsList().get(k).getAccountNumber());
                                data.add(loginResponse.getAapcAccRegistrationDetailsList().get(k).getBankName());
                                data.add(loginResponse.getAapcAccRegistrationDetailsList().get(k).getIfscCode());
                                data.add(loginResponse.getAapcAccRegistrationDetailsList().get(k).getMobileNumber());
                                aapcAccRegListAL.add(data);
                            }
                            session.saveAAPCAccRegDetails(aapcAccRegListAL);
                        } else {
                            session.setIsAAPCAccRegSubmit(false);
                        }
                        // Rows hold four strings: image status, work type code, type, work type
                        // name. Unlike the registration lists, nothing is saved or cleared when
                        // the list is null or empty.
                        if (loginResponse.getNaduPhotosWorksList() != null && loginResponse.getNaduPhotosWorksList().size() > 0) {
                            ArrayList<ArrayList<String>> workList = new ArrayList<>();
                            for (int k = 0; k < loginResponse.getNaduPhotosWorksList().size(); k++) {
                                ArrayList<String> data = new ArrayList<>();
                                data.add(loginResponse.getNaduPhotosWorksList().get(k).getImageStatus());
                                data.add(loginResponse.getNaduPhotosWorksList().get(k).getWorkTypeCode());
                                data.add(loginResponse.getNaduPhotosWorksList().get(k).getType());
                                data.add(loginResponse.getNaduPhotosWorksList().get(k).getWorkTypeName());
                                workList.add(data);
                            }
                            loginViewModel.saveWorkList(this, session.getUserName(), session.getKeyUdisecode(), workList);
                        }
                        
                        // Each row is padded to twelve entries: three values from the response
                        // followed by nine empty strings.
                        if (loginResponse.getAapcPhotosWorksList() != null && loginResponse.getAapcPhotosWorksList().size() > 0) {
                            ArrayList<ArrayList<String>> aapcworkList = new ArrayList<>();
                            for (int k = 0; k < loginResponse.getAapcPhotosWorksList().size(); k++) {
                                ArrayList<String> data = new ArrayList<>();
                                data.add(loginResponse.getAapcPhotosWorksList().get(k).getImageStatus());
                                data.add(loginResponse.getAapcPhotosWorksList().get(k).getWorkTypeCode());
                                data.add(loginResponse.getAapcPhotosWorksList().get(k).getWorkTypeName());
                                data.add("");
                                data.add("");
                                data.add("");
                                data.add("");
                                data.add("");
                                data.add("");
                                data.add("");
                                data.add("");
                                data.add("");
                                aapcworkList.add(data);
                            }
                            loginViewModel.saveAAPCWorksList(this, session.getUserName(), aapcworkList);
                        }
                        // Both material lists are handed to the view model without a null or size
                        // check, keyed by the session username and UDISE code.
                        List<LoginResponse.MaterialBillsCategories> materialBillsCategoriesList = loginResponse.getMaterialBillCategories();
                        loginViewModel.insertMaterialBillCategories(this, materialBillsCategoriesList, session.getUserName(), session.getKeyUdisecode());
                        List<LoginResponse.Materials> materialsList = loginResponse.getMaterials();
                        loginViewModel.insertMaterials(this, materialsList, session.getUserName(), session.getKeyUdisecode());
                        // Fixed layout read back by offline login: 0 username, 1 password hash, 2
                        // version, 3 school phase, 4 empty, 5 UDISE code, 6 role. The offline
                        // observer depends on indexes 5 and 6.
                        ArrayList<String> offlineLoginData = new ArrayList<>();
                        offlineLoginData.add(userNameTextInputEditText.getText().toString());
                        offlineLoginData.add(SHA512(userPasswordTextInputEditText.getText().toString()));
                        offlineLoginData.add(session.getVersion());
                        offlineLoginData.add(session.getSchPhase());
                        offlineLoginData.add("");
                        offlineLoginData.add(loginResponse.getUdiseCode());
                        offlineLoginData.add(loginResponse.getRole());
                        loginViewModel.saveLoginOffline(this, offlineLoginData);
                        // Role decides the next screen: "Head Master" opens MainDashboardActivity,
                        // "SUPPLIER" or "AE / AEE" opens DashboardActivity, both compared ignoring
                        // case. Any other role opens nothing and the user stays here.
                        if (loginResponse.getRole().equalsIgnoreCase("Head Master")) {
                            Intent intent = new Intent(LoginActivity.this, MainDashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else if (loginResponse.getRole().equalsIgnoreCase("SUPPLIER") || loginResponse.getRole().equalsIgnoreCase("AE / AEE")) {
                            Intent intent =
                                    new Intent(LoginActivity.this,
                                            DashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        
                    } else if (loginResponse.getResponseCode().equalsIgnoreCase("204")) {
                        // The captcha is renewed before the dialog, so returning from the reset
                        // screen shows a fresh one.
                        connectionCheck();
                        if (!LoginActivity.this.isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        
                        final Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert crasheAlert = new CustomAlert();
                        final Dialog dialog = crasheAlert.showAlertDialog(LoginActivity.this, boldTypeface, loginResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(new View.OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                                // The typed username goes along as "UserId", so the reset screen
                                // receives the account that was entered.
                                dialog.dismiss();
                                Intent intent =
                                        new Intent(LoginActivity.this,
                                                ResetPasswordActvity.class);
                                intent.putExtra("UserId", userNameTextInputEditText.getText().toString());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                        
                    } else {
                        connectionCheck();
                        if (!LoginActivity.this.isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // Status is preferred over responseMessage when both are present, here and
                        // in the branch with no response code.
                        if (loginResponse.getStatus() != null) {
                            AlertUser(loginResponse.getStatus());
                        } else {
                            AlertUser(loginResponse.getResponseMessage());
                        }
                        
                    }
                } else {
                    connectionCheck();
                    if (!LoginActivity.this.isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (loginResponse.getStatus() != null) {
                        AlertUser(loginResponse.getStatus());
                    } else {
                        AlertUser(loginResponse.getResponseMessage());
                    }
                }
            } else if (result instanceof Throwable) {
                connectionCheck();
                if (!LoginActivity.this.isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // SocketException is tested before IOException because it is a subclass of
                // IOException; in the other order the timeout message would never be shown.
                if (result instanceof SocketException) {
                    AlertUser(getResources().getString(R.string.connection_time_out));
                } else if (result instanceof IOException) {
                    AlertUser(getResources().getString(R.string.please_connect_to_internet));
                } else {
                    AlertUser(getString(R.string.throwable_error_msg));
                }
                
            }
        });
        // Runs validation first. Online, it saves or clears the remembered credentials, then sends
        // the username, hashed password, trimmed captcha, version, school phase and device id.
        // Offline, it looks up the stored row by username and password hash.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateLogin()) {
                    if (isConnectingToInternet()) {
                        progressDialog.show();
                        String userName = userNameTextInputEditText.getText().toString();
                        String userPassword = userPasswordTextInputEditText.getText().toString();
                        // Remembered values are trimmed, while the login call below uses the
                        // untrimmed username and password text.
                        if (rememberPassword.isChecked()) {
                            editor.putString("UserName", userNameTextInputEditText.getText().toString().trim());
                            editor.putString("Password", userPasswordTextInputEditText.getText().toString().trim());
                        } else {
                            editor.putString("UserName", "");
                            editor.putString("Password", "");
                        }
                        // apply writes asynchronously, so the login request does not wait for the
                        // preferences file.
                        editor.apply();
                        loginViewModel.login(userName, SHA512(userPassword), "Login",
                                session.getVersion(), session.getSchPhase(), captchaET.getText().toString().trim(), session.getDeviceId());
                    } else {
                        ArrayList<String> offlinelogin = new ArrayList<>();
                        offlinelogin.add(userNameTextInputEditText.getText().toString());
                        offlinelogin.add(SHA512(userPasswordTextInputEditText.getText().toString()));
                        // Each offline attempt observes a new result from the view model. A
                        // non-empty row supplies the session's UDISE code, username and role from
                        // indexes 5, 0 and 6 of the layout saved after an online login.
                        loginViewModel.offlineLogin(LoginActivity.this, offlinelogin.get(0), offlinelogin.get(1)).observe(LoginActivity.this, data -> {
                            if (data != null && data.size() > 0) {
                                session.setUdiseCode(data.get(5));
                                session.setUserName(data.get(0));
                                session.setRole(data.get(6));
                                if (session.getRole().equalsIgnoreCase("Head Master")) {
                                    Intent intent = new Intent(LoginActivity.this, MainDashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else if (session.getRole().equalsIgnoreCase("SUPPLIER") || session.getRole().equalsIgnoreCase("AE / AEE")) {
                                    Intent intent =
                                            new Intent(LoginActivity.this,
                                                    DashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            } else {
                                AlertUser("As you are logging in for first time, please connect to internet");
                            }
                            
                        });
                    }
                }
            }
        });
        
        // Observers are attached after initViews has already asked for a captcha; a
        // lifecycle-bound observer gets the latest value once the activity starts, so a captcha
        // that arrives earlier is still drawn.
        loginViewModel.captchaResult.observe(this, result -> {
            if (result instanceof CaptchaResponse) {
                
                
                if (!LoginActivity.this.isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                CaptchaResponse captchaResponse = (CaptchaResponse) result;
                if (captchaResponse.getResponseCode() != null) {
                    if (captchaResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (captchaResponse.getCaptchaValue() != null) {
                            // A "200" reply with a value is decoded and drawn; a "200" without a
                            // value shows the generic server message.
                            onlineCaptchaValue.setImageBitmap(StringToBitMap(captchaResponse.getCaptchaValue()));
                        } else {
                            AlertUser("Unable to get proper response from server. Please try again after sometime");
                        }
                    } else {
                        if (captchaResponse.getResponseMessage() != null) {
                            AlertUser(captchaResponse.getResponseMessage());
                        } else {
                            AlertUser("Unable to get proper response from server. Please try again after sometime");
                        }
                    }
                } else {
                    if (captchaResponse.getResponseMessage() != null) {
                        AlertUser(captchaResponse.getResponseMessage());
                    } else {
                        AlertUser("Unable to get proper response from server. Please try again after sometime");
                    }
                }
                
            } else if (result instanceof Throwable) {
                // On error only the dialog and message are handled; the captcha is not regenerated
                // here, and the refresh button is how the user asks again.
                if (!LoginActivity.this.isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (result instanceof SocketException) {
                    AlertUser(getResources().getString(R.string.connection_time_out));
                } else if (result instanceof IOException) {
                    AlertUser(getResources().getString(R.string.please_connect_to_internet));
                } else {
                    AlertUser(getString(R.string.throwable_error_msg));
                }
                
            }
        });
        
        // Refresh always checks connectivity again, so it can switch between online and offline
        // captcha.
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectionCheck();
            }
        });
        forgotPasswordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without flags, so this screen stays underneath and back returns here.
                Intent i = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(i);
                
            }
        });
    }
    
    /**
     * Checked on every resume, so turning developer options on and coming back blocks the screen
     * again. The dialog cannot be cancelled and its OK button closes the app's task.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else {
            // Covers returning after developer options were turned off: the dialog left from an
            // earlier resume is removed.
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }
    
}
