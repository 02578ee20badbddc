/*
 * Covers two parts of the head master's module chooser. The first is the details popup shown after
 * login, whose submit checks the name and then the mobile number before sending them. The second
 * is logging out with back. Each test uses a fresh backend and checks both the app's UserSession
 * and the data the backend stored.
 */
package com.ts.mo.View;

import static com.ts.mo.View.LoginTest.alertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;
import com.ts.mo.Utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendServer;

/** The Head Master's name/mobile popup on the module chooser, and log out from it. */
@RunWith(RobolectricTestRunner.class)
public class HeadMasterDetailsAndLogoutTest {

    @Test
    public void headMasterSubmitsNameAndMobile() {
        BackendServer server = TestBackend.fresh();
        Activity chooser = TestApp.loginAs(server, "hm01", "Hm@12345");
        // Right after login the popup is the latest dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText name = popup.findViewById(R.id.name_et), mobile = popup.findViewById(R.id.mobileNumber_et);
        popup.findViewById(R.id.submitButton).performClick();
        assertEquals("Please enter name", alertText());
        name.setText("Ramesh Kumar");
        // Five digits fail the length rule. The next number has ten digits but starts with 5, so
        // it fails the leading-digit rule.
        mobile.setText("98765");
        popup.findViewById(R.id.submitButton).performClick();
        assertEquals("Mobile number should have 10 digits", alertText());
        mobile.setText("5876543210");
        popup.findViewById(R.id.submitButton).performClick();
        assertEquals("Mobile number should start with 6,7,8 or 9", alertText());
        mobile.setText("9876501234");
        popup.findViewById(R.id.submitButton).performClick();
        TestBackend.idleUntil(() -> "HM details submitted successfully".equals(alertText()));
        // The popup closes only after the success alert is acknowledged.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(popup.isShowing());
        // The submitted flag is checked in the app's session and on the backend's user record, and
        // the mobile number on the school record.
        assertEquals("Y", new UserSession(chooser).getIsSubmittedHMDetails());
        assertEquals("Y", server.data().getAsJsonObject("users").getAsJsonObject("hm01").get("IsSubmittedHMDetail").getAsString());
        assertEquals("9876501234", server.data().getAsJsonObject("schools").getAsJsonObject("36010100101").get("HMMobileNumber").getAsString());
    }

    @Test
    public void backOnTheChooserLogsOut() {
        BackendServer server = TestBackend.fresh();
        Activity chooser = TestApp.loginAs(server, "hm01", "Hm@12345");
        // Back does not leave the screen directly; it first asks whether to log out.
        chooser.onBackPressed();
        assertEquals("Do you want to logout?", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Logout makes a server request, so the wait is for a started activity to be queued. peek
        // leaves it in place for getNextStartedActivity.
        TestBackend.idleUntil(() -> shadowOf(chooser).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        // The logout removed the server-side session.
        assertFalse(server.data().getAsJsonObject("sessions").has("hm01"));
    }
}
