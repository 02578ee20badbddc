/*
 * Robolectric test of the LMS installation form of ViewGroupActivity against a fresh backend. The
 * supplier logs in through the real login screen so that a session exists, and the activity is
 * built directly with school extras. The test waits for the dynamic form's view model to be
 * registered before fetching it. It then drives validation, an item choice, a PDF and an image
 * upload, submission through ValidateField and the Next button. It checks uploads and saved
 * answers in the backend's data and the extras of the OTP screen's intent.
 */
package com.ts.mo.View.view_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.ValidateField;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubs.BackendServer;

/** The LMS installation form of ViewGroupActivity, from its intent to its submission and the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class ViewGroupTest {

    @Test
    public void formUploadsItsPdfSubmitsItsAnswersAndOpensTheOtpScreen() throws Exception {
        BackendServer server = TestBackend.fresh();
        // The supplier's login leaves the session the form reads; the screen after it is not needed.
        android.app.Activity login = TestApp.openLogin(server);
        TestApp.submit(login, "supplier01", "Sup@12345", TestApp.captcha(server));
        // A queued next activity shows that the login reply has been handled and the session
        // stored.
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewGroupActivity.class)
                .putExtra("SchoolId", "36010100101").putExtra("SchoolName", "ZPHS Test");
        ViewGroupActivity activity = Robolectric.buildActivity(ViewGroupActivity.class, intent).setup().get();
        // This is the key ViewModelProvider uses by default for a class, and it appears only once
        // the form has made its view model.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + DynamicFormViewModelInfra.class.getCanonicalName();
        TestBackend.idleUntil(() -> activity.getViewModelStore().keys().contains(key));
        // With the key present, the provider returns the form's existing instance rather than
        // creating a new one.
        DynamicFormViewModelInfra form = new ViewModelProvider(activity).get(DynamicFormViewModelInfra.class);
        assertEquals(2, form.getQuestions().size());

        // The empty form names its first required question.
        ValidateField.Companion.validateFieldAndReturnJson(activity, form);
        assertEquals("Please fill LMS App Installed",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_message)).getText().toString());

        Spinner items = activity.findViewById(R.id.item_spinner);
        items.setSelection(1);
        // Idling the main looper lets the spinner's listener run before the form is filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.updateFormValue(new QuestionValueinfra("1", "Yes", "1", "Radio", ""));
        File pdf = File.createTempFile("certificate", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 test".getBytes());
        // The PDF goes to question 2. Once it is uploaded, the form's value for that question is a
        // reference that TestBackend.download turns back into the same bytes.
        activity.onPdfSelected(Uri.fromFile(pdf), "2");
        TestBackend.idleUntil(() -> form.getFormValues().get("2") != null);
        assertEquals("%PDF-1.4 test", new String(TestBackend.download(form.getFormValues().get("2").getValue())));
        // A picked image goes up with its bytes, as a picked PDF does.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Both uploads land in lmsUploads, so its second entry is the image, stored with a .jpg
        // URL and a non-zero size.
        activity.onImageSelected(android.util.Base64.encodeToString(jpeg.toByteArray(), android.util.Base64.DEFAULT), "2");
        TestBackend.idleUntil(() -> server.data().getAsJsonArray("lmsUploads").size() == 2);
        JsonObject image = server.data().getAsJsonArray("lmsUploads").get(1).getAsJsonObject();
        assertTrue(image.get("Url").getAsString().endsWith(".jpg") && image.get("Size").getAsInt() > 0);

        // Now that both questions hold values, the same call submits instead of alerting, and the
        // backend records the installation under the logged-in supplier.
        ValidateField.Companion.validateFieldAndReturnJson(activity, form);
        TestBackend.idleUntil(() -> server.data().has("lmsInstallations"));
        JsonObject saved = server.data().getAsJsonArray("lmsInstallations").get(0).getAsJsonObject();
        assertEquals("supplier01", saved.get("UserId").getAsString());
        JsonArray answers = saved.getAsJsonArray("SubmitDynamicQuestionList");
        assertEquals("1", answers.get(0).getAsJsonObject().get("Value").getAsString());
        // Answers are stored in question order: the first holds the radio id "1", and the second
        // holds the reference the form has for question 2.
        assertEquals(form.getFormValues().get("2").getValue(), answers.get(1).getAsJsonObject().get("Value").getAsString());

        // Next starts OtpCodeActivity with the ItemId the test expects after spinner row 1 was
        // chosen.
        activity.findViewById(R.id.nextBtn).performClick();
        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ts.mo.View.OtpCodeActivity", otp.getComponent().getClassName());
        assertEquals("2", otp.getStringExtra("ItemId"));
    }
}
