/*
 * Runs a two-step password reset. A username is sent for its secret question, and a 200 reply
 * hides the username entry and reveals the question, the answer field and the password fields.
 * Submitting checks the answer and the password rules, asks for confirmation, then sends SHA-512
 * hex hashes of the new password and the answer. Two LiveData observers turn each reply into a
 * screen change, a dialog or an alert. The single progressDialog is shown before each request and
 * dismissed by the observers or the catch blocks. onResume blocks the screen whenever the
 * developer-options check returns false.
 */
package com.ts.mo.View;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import security.DeveloperOptionsChecker;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ts.mo.Model.ForgetPwdSubmissionRequest;
import com.ts.mo.Model.ForgetPwdSubmissionResponse;
import com.ts.mo.Model.SecretQuestionRequest;
import com.ts.mo.Model.SecretQuestionResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.ForgetPasswordViewModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.gson.Gson;

public class ForgotPasswordActivity extends AppCompatActivity{
    /**
     * Reassigned from the system service on every isConnectingToInternet call, so it holds no
     * state between checks.
     */
    private ConnectivityManager connectivity;
    /**
     * Created once in onCreate and reused by every onResume, so repeated resumes reconfigure and
     * show the same dialog instead of creating new ones.
     */
    public AlertDialog alert;
    private UserSession session;
    private ForgetPasswordViewModel forgetPasswordViewModel;
    /**
     * Filled from the trimmed password fields by the submit click just before validate runs;
     * validate and passwordValidate read these fields rather than the views, so they must be set
     * first.
     */
    private String newPassword, confirmPassword;
    private TextView secretQuestionTv, secretQueTv, userNameTv, unameTV;
    private EditText secretAnswerEt;
    private TextInputEditText newPasswordTextInputEt, confirmPwdTextInputEt;
    private TextInputLayout newPwdTextInputLyt, confirmPwdTextInputLyt;
    private Button submitBtn, verifyUserBtn;
    /**
     * Still the source of the username for the submission request after it is hidden in step two.
     */
    private EditText userNameEt;
    private LinearLayout userNameLL;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // The ViewModel is scoped to this activity and outlives recreation, while the observers
        // below are registered again in each onCreate.
        forgetPasswordViewModel = ViewModelProviders.of(this).get(ForgetPasswordViewModel.class);
        session = new UserSession(getApplicationContext());
        // Built before onResume first runs, because onResume reads and shows this instance.
        alert = new AlertDialog.Builder(this).create();
        // Must run before the listeners and observers below, which all use the view fields and
        // progressDialog it assigns.
        initViews();

        verifyUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means a username of only spaces is treated as empty and no
                // request is made.
                if(userNameEt.getText().toString().trim().equalsIgnoreCase("")){
                    AlertUser("Please enter username");
                    userNameEt.requestFocus();
                } else {
                    fetchSecretQuestion();
                }
            }
        });

        // Receives either a SecretQuestionResponse or a Throwable; null is skipped. Because
        // LiveData hands its latest value to an observer that becomes active, a reply already
        // received is handled again after the activity is recreated.
        forgetPasswordViewModel.getSecretQuesResponse().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof com.ts.mo.Model.SecretQuestionResponse) {
                        SecretQuestionResponse res = (com.ts.mo.Model.SecretQuestionResponse) o;
                        // The code is compared as a string, so a null code skips both the 200 and
                        // 205 branches and lands in the generic error branch.
                        if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {

                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Swaps the username-entry controls for the step-two controls, the
                            // reverse of the start state set in initViews.
                            userNameEt.setVisibility(View.GONE);
                            verifyUserBtn.setVisibility(View.GONE);
                            secretQuestionTv.setVisibility(View.VISIBLE);
                            secretQueTv.setVisibility(View.VISIBLE);
                            secretAnswerEt.setVisibility(View.VISIBLE);
                            newPasswordTextInputEt.setVisibility(View.VISIBLE);
                            confirmPwdTextInputEt.setVisibility(View.VISIBLE);
                            newPwdTextInputLyt.setVisibility(View.VISIBLE);
                            confirmPwdTextInputLyt.setVisibility(View.VISIBLE);
                            submitBtn.setVisibility(View.VISIBLE);
                            unameTV.setVisibility(View.VISIBLE);
                            userNameTv.setVisibility(View.VISIBLE);
                            userNameLL.setVisibility(View.VISIBLE);
                            // Shows the trimmed username as a read-only label so the user sees
                            // which account the question belongs to.
                            userNameTv.setText(userNameEt.getText().toString().trim());
                            secretQuestionTv.setText(res.getSecretQuestion());

                        } else if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {

                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // On 205 the dialog keeps only the "no" icon, and tapping it returns
                            // to LoginActivity instead of letting the user retry here.
                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(ForgotPasswordActivity.this, type, res.getResponseMessage(), ForgotPasswordActivity.this.getResources().getString(R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                    Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                                    // With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in
                                    // the task, the activities above it, this one included, are
                                    // finished rather than stacked.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                            });

                        } else {

                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Message fallback order: responseMessage, then status, then a text
                            // built from the code. In that last case responseMessage is known to
                            // be null, so the text reads "null" for it.
                            if (res.getResponseMessage() != null) {
                                AlertUser(res.getResponseMessage());
                            } else {
                                if (res.getStatus() != null) {
                                    AlertUser(res.getStatus());
                                } else {
                                    AlertUser("Unable to receive proper response from server. Response Code:" + res.getResponseCode() + ",Response message:" + res.getResponseMessage());
                                }
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }
                }
            }
        });

        // Same shape as the question observer, but for the final submission reply.
        forgetPasswordViewModel.getForgotPwdSubResponse().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if(o != null) {
                    if (o instanceof com.ts.mo.Model.ForgetPwdSubmissionResponse) {
                        ForgetPwdSubmissionResponse res = (com.ts.mo.Model.ForgetPwdSubmissionResponse) o;
                        // On 200 only the "yes" icon is left. Tapping it is the only way out of
                        // the success dialog, and it returns to login.
                        if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(ForgotPasswordActivity.this, type, res.getResponseMessage(),getResources().getString(R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                    Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                            });

                        } else if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(ForgotPasswordActivity.this, type, res.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                    Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                }
                            });

                        } else {

                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (res.getResponseMessage() != null) {
                                AlertUser(res.getResponseMessage());
                            } else {
                                if (res.getStatus() != null) {
                                    AlertUser(res.getStatus());
                                } else {
                                    AlertUser("Unable to receive proper response from server. Response Code:" + res.getResponseCode() + ",Response message:" + res.getResponseMessage());
                                }
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in fields before validate, which reads newPassword and confirmPassword
                // rather than the views.
                newPassword= newPasswordTextInputEt.getText().toString().trim();
                confirmPassword = confirmPwdTextInputEt.getText().toString().trim();
                if (validate()) {
                    Typeface type = Typeface.createFromAsset(getAssets(),  "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    // Nothing is sent until "yes" is tapped. "no" only closes the dialog and
                    // leaves the entered values in place.
                    final Dialog dialog = customAlert.showAlertDialog(ForgotPasswordActivity.this, type, "Do you want to submit?",ForgotPasswordActivity.this.getResources().getString(R.string.app_name));
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            hitSubmitService();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * When offline it only shows a dismiss-only notice and sends nothing. Otherwise it shows
     * progress and hands the request to the ViewModel, whose reply arrives through the
     * getSecretQuesResponse observer. Any exception thrown here dismisses progress and shows a
     * generic alert.
     */
    private void fetchSecretQuestion() {

        try {
            if (!isConnectingToInternet()) {
                Typeface type = Typeface.createFromAsset(getAssets(),  "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(ForgotPasswordActivity.this, type, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            } else {
                // Shown before the request, because every observer branch and the catch block
                // dismiss it. It is non-cancelable, so the screen stays blocked until one of them
                // runs.
                progressDialog.show();
                SecretQuestionRequest requestModel = new SecretQuestionRequest();
                requestModel.setUserName(userNameEt.getText().toString().trim());
                // Version and schPhase come from the UserSession and travel with both requests
                // this screen sends.
                requestModel.setVersion(session.getVersion());
                requestModel.setSchPhase(session.getSchPhase());
                requestModel.setModule("FETCH SECRET QUESTION");

                Gson apiClient = new Gson();
                apiClient.toJson(requestModel);
                forgetPasswordViewModel.getSecretQue(requestModel);
            }
        } catch(Exception ex){
            if(!isFinishing() && progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Mirrors fetchSecretQuestion for the final step: same offline notice, progress handling and
     * catch block. It sends username, session values, and hashed password and answer, and the
     * reply goes to the getForgotPwdSubResponse observer.
     */
    private void hitSubmitService() {

        try {
            if (!isConnectingToInternet()) {
                Typeface type = Typeface.createFromAsset(getAssets(),  "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(ForgotPasswordActivity.this, type, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            } else {
                progressDialog.show();
                ForgetPwdSubmissionRequest requestModel = new ForgetPwdSubmissionRequest();
                requestModel.setUserName(userNameEt.getText().toString().trim());
                requestModel.setVersion(session.getVersion());
                requestModel.setSchPhase(session.getSchPhase());
                requestModel.setModule("FORGOT PASSWORD SUBMISSION");
                // Read again from the view and trimmed, so it equals the newPassword value that
                // passed validation.
                String newPwd = SHA512(newPasswordTextInputEt.getText().toString().trim());
                requestModel.setNewPassword(newPwd);
                // The answer is trimmed before hashing, so outer spaces are ignored, but letter
                // case changes the hash.
                String secAns = SHA512(secretAnswerEt.getText().toString().trim());
                requestModel.setSecretAnswer(secAns);

                Gson apiClient = new Gson();
                apiClient.toJson(requestModel);
                forgetPasswordViewModel.submitForgotPwd(requestModel);
            }
        } catch(Exception ex){
            if(!isFinishing() && progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Binds all views and sets step one: only the username field and verify button are visible
     * until a 200 reply reveals the rest.
     */
    private void initViews() {
        secretQuestionTv = findViewById(R.id.secret_que_tv);
        secretAnswerEt = findViewById(R.id.secret_ans_et);
        submitBtn = findViewById(R.id.submitBtn);
        userNameEt = findViewById(R.id.usernameEt);
        verifyUserBtn = findViewById(R.id.verify_user_btn);
        secretQueTv = findViewById(R.id.secret_que);
        newPasswordTextInputEt = findViewById(R.id.newPasswordTextInputEditText);
        confirmPwdTextInputEt = findViewById(R.id.confirmPasswordTextInputEditText);
        newPwdTextInputLyt = findViewById(R.id.newPasswordTextInputLayout);
        confirmPwdTextInputLyt = findViewById(R.id.confirmPasswordTextInputLayout);
        userNameLL = findViewById(R.id.unameLL);
        userNameTv = findViewById(R.id.usernameTv);
        unameTV = findViewById(R.id.unameTv);

        userNameEt.setVisibility(View.VISIBLE);
        verifyUserBtn.setVisibility(View.VISIBLE);
        secretQuestionTv.setVisibility(View.GONE);
        secretQueTv.setVisibility(View.GONE);
        secretAnswerEt.setVisibility(View.GONE);
        newPasswordTextInputEt.setVisibility(View.GONE);
        confirmPwdTextInputEt.setVisibility(View.GONE);
        newPwdTextInputLyt.setVisibility(View.GONE);
        confirmPwdTextInputLyt.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        unameTV.setVisibility(View.GONE);
        userNameTv.setVisibility(View.GONE);
        userNameLL.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        // Neither back nor an outside touch can close it. Only code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
    }

    /**
     * Requires newPassword to be set. It alerts and returns false on the first failed rule and
     * returns true only when all five pass.
     */
    private boolean passwordValidate() {
        boolean retVal = false;
        if (newPassword.length() <= 0) {
            AlertUser("Please enter new password");
            newPasswordTextInputEt.requestFocus();
        } else {
            boolean lengthValid = false, upperValid = false, lowerValid = false, specialSymbolValid = false, numberValid = false;
            // Each check looks for at least one matching character anywhere. For "Abcdef1!" the
            // length is 8 and upper, lower, digit and the symbol "!" are all found, so every flag
            // is true.
            lengthValid = newPassword.length() >= 8;
            upperValid = newPassword.matches("(.*[A-Z].*)");
            lowerValid = newPassword.matches("(.*[a-z].*)");
            numberValid = newPassword.matches("(.*[0-9].*)");
            // Only these symbols count as special: @ # $ % ^ & + = ! * ( ). A password whose only
            // symbol is "-" fails this check.
            specialSymbolValid = newPassword.matches("^(?=.*[@#$%^&+=!*()]).*$");
            if (lengthValid && upperValid && lowerValid && specialSymbolValid && numberValid) {
                retVal = true;
            } else {

                // Only the first failing rule is reported, in the order length, upper, lower,
                // number, special. For "password1!" length and lowercase pass but there is no
                // capital, so the uppercase message is shown.
                if (!lengthValid) {
                    retVal = false;
                    AlertUser(getString(R.string.Minimum_length_is_8));
                } else if (!upperValid) {
                    retVal = false;
                    AlertUser(getString(R.string.Password_should_have_minimum_one_upper_case_letter));
                } else if (!lowerValid) {
                    retVal = false;
                    AlertUser(getString(R.string.Password_should_have_minimum_one_lower_case_letter));
                } else if (!numberValid) {
                    retVal = false;
                    AlertUser(getString(R.string.Password_should_have_minimum_one_number));
                } else if (!specialSymbolValid) {
                    retVal = false;
                    AlertUser(getString(R.string.Password_should_have_minimum_one_special_symbol));
                }
            }
        }
        return retVal;
    }

    /**
     * Checks run in order: answer present, password rules, confirmation present, then confirmation
     * equal. Each check alerts only when every check before it has passed.
     */
    private boolean validate() {
        boolean retVal = false;
        if (secretAnswerEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please answer the secret question");
            secretAnswerEt.requestFocus();
        } else {
            if (passwordValidate()) {
                if (confirmPassword.length() <= 0) {
                    AlertUser(getString(R.string.Please_enter_confirm_password));
                    confirmPwdTextInputEt.requestFocus();
                } else {
                    // equals is case-sensitive, so "Abcdef1!" and "abcdef1!" do not match.
                    if (!confirmPassword.equals(newPassword)) {
                        retVal = false;
                        AlertUser(getString(R.string.Password_is_not_matching_with_new_password));
                    } else {
                        retVal = true;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Builds a new one-button dialog on every call. The "yes" icon is hidden and "no" only
     * dismisses it.
     */
    public void AlertUser(String message) {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(ForgotPasswordActivity.this, type, message, getResources().getString(R.string.app_name));
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Hashes the string's bytes in the platform default charset with SHA-512 and returns the
     * 64-byte digest as uppercase hex.
     */
    public String SHA512(String pwd) {
        StringBuilder sb = null;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-512").digest(pwd.getBytes());
            sb = new StringBuilder();
            for (byte b : hash) {
                // Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded pair.
                // Byte 0x0A gives 266, then "10a", then "0a". Byte -1 gives 255 + 256 = 511, then
                // "1ff", then "ff".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // 64 bytes at two digits each give a 128-character uppercase string.
        return sb.toString().toUpperCase();
    }

    /**
     * Returns true for a network that is connected or still connecting, and false when there is no
     * active network.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
            if (info.isConnectedOrConnecting())
                return true;
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the block is shown again each time the user returns while the
        // check is still false.
        if (!DeveloperOptionsChecker.developerOptionsState(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity.
                    finishAffinity();
                }
            });
            alert.show();
        } else {
            // When the check passes again after a return from settings, a block left showing is
            // removed.
            if (alert.isShowing())
                alert.dismiss();
        }

    }
}
