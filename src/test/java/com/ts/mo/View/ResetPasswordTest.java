/*
 * Follows a first login whose answer asks for a password reset: the alert leads to the reset
 * screen, whose profile fields arrive prefilled from the backend. The test then breaks the
 * password rules one at a time, reading each refusal through LoginTest.alertText, submits valid
 * values and finally logs in with the new password against the same backend.
 */
package com.ts.mo.View;

import static com.ts.mo.View.LoginTest.alertText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendServer;

/** Reset password on login code 204: the prefilled profile, the rules, then login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void firstLoginResetsTheProfileAndPassword() {
        BackendServer server = TestBackend.fresh();
        LoginActivity login = TestApp.openLogin(server);
        // The captcha is taken from the same server so the login request is accepted as far as its
        // first-login answer.
        TestApp.submit(login, "hm02", "Temp@1234", TestApp.captcha(server));
        TestBackend.idleUntil(() -> "You are logging in for the first time. Please reset your password".equals(alertText()));
        // The alert's no button is what starts the reset screen here.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        Activity reset = TestApp.open(login);
        assertEquals(ResetPasswordActvity.class, reset.getClass());
        Spinner question = reset.findViewById(R.id.secretQuesSpinner);
        // The question spinner gets its adapter once the profile has loaded, so the prefilled
        // fields are checked only after that.
        TestBackend.idleUntil(() -> question.getAdapter() != null);
        assertEquals("Suresh", ((EditText) reset.findViewById(R.id.firstNameTextInputEt)).getText().toString());
        assertEquals(1, ((Spinner) reset.findViewById(R.id.designationSpinner)).getSelectedItemPosition());
        question.setSelection(2);
        // Idling 200 ms lets the spinner's selection handling run before the answer is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((EditText) reset.findViewById(R.id.secretAnsTextInputEt)).setText("Blue");
        EditText password = reset.findViewById(R.id.newPswrdTextInputEt), confirm = reset.findViewById(R.id.confirmPswrdTextInputEt);
        password.setText("new@1234");
        reset.findViewById(R.id.submitBtn).performClick();
        // A password without an upper-case letter is refused before the confirmation is compared.
        assertEquals("Password should have atleast one upper case character", alertText());
        password.setText("New@12345");
        confirm.setText("New@12346");
        reset.findViewById(R.id.submitBtn).performClick();
        // The new password now passes its rules, so the mismatched confirmation is what is
        // reported.
        assertEquals("Confirm password should be same as New Password", alertText());
        confirm.setText("New@12345");
        reset.findViewById(R.id.submitBtn).performClick();
        TestBackend.idleUntil(() -> "Password reset successfully. Please login with the new password".equals(alertText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Confirming the success alert starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new password reaching the main dashboard shows that the backend
        // stored it.
        assertEquals(MainDashboardActivity.class, TestApp.loginAs(server, "hm02", "New@12345").getClass());
    }
}
