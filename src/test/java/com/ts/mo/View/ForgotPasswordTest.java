/*
 * Walks the forgot-password flow on a fresh backend. The user verifies the username to get the
 * secret question, enters the answer and a new password, confirms, and then logs in with the new
 * password. Each invalid submit is checked through the alert text before the next field is
 * corrected, so the screen's validations are met in the order it applies them.
 */
package com.ts.mo.View;

import static com.ts.mo.View.LoginTest.alertText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendServer;

/** Forgot password: secret question, answer and new password by the rules, then login with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void secretAnswerSetsANewPassword() {
        BackendServer server = TestBackend.fresh();
        LoginActivity login = TestApp.openLogin(server);
        login.findViewById(R.id.forgot_pwd_tv).performClick();
        Activity forgot = TestApp.open(login);
        // An empty username is rejected before any request goes out.
        forgot.findViewById(R.id.verify_user_btn).performClick();
        assertEquals("Please enter username", alertText());
        ((EditText) forgot.findViewById(R.id.usernameEt)).setText("hm01");
        forgot.findViewById(R.id.verify_user_btn).performClick();
        TextView question = forgot.findViewById(R.id.secret_que_tv);
        // The question comes from the server, so the wait is for the text to become non-empty.
        TestBackend.idleUntil(() -> question.getText().length() > 0);
        assertEquals("What is your birth place?", question.getText().toString());
        ((EditText) forgot.findViewById(R.id.secret_ans_et)).setText("Hyderabad");
        EditText password = forgot.findViewById(R.id.newPasswordTextInputEditText), confirm = forgot.findViewById(R.id.confirmPasswordTextInputEditText);
        // This four-character password fails the eight-character minimum before the confirm field
        // is compared.
        password.setText("Hy@1");
        forgot.findViewById(R.id.submitBtn).performClick();
        assertEquals(forgot.getString(R.string.Minimum_length_is_8), alertText());
        password.setText("Hyd@12345");
        // The confirmation differs only in its last digit, which triggers the mismatch alert.
        confirm.setText("Hyd@12346");
        forgot.findViewById(R.id.submitBtn).performClick();
        assertEquals(forgot.getString(R.string.Password_is_not_matching_with_new_password), alertText());
        confirm.setText("Hyd@12345");
        forgot.findViewById(R.id.submitBtn).performClick();
        assertEquals("Do you want to submit?", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        TestBackend.idleUntil(() -> "Password changed successfully. Please login with the new password".equals(alertText()));
        // Pressing yes on the success alert returns to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new password shows that the server stored it.
        assertEquals(MainDashboardActivity.class, TestApp.loginAs(server, "hm01", "Hyd@12345").getClass());
    }
}
