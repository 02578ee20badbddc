/*
 * Tests the supplier's screens against a fresh backend with "supplier01" logged in before each
 * test: choosing district, mandal and school, IFP delivery with per-item quantities and two PDFs,
 * and LMS app installation status on the current and the older second page. Screens are opened
 * from the dashboard or built directly with Robolectric and the extras a picker passes. PDFs are
 * fed back through the document chooser by attachPdf, photos through PhotosTest.fixThenChoose, and
 * outcomes are checked in the backend JSON under "Supplier". settle() runs the main looper for 200
 * ms where spinners and dialogs need layout.
 */
package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static com.ts.mo.View.LoginTest.alertText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSAPPInstallationStatusDynamicQuestionsResponse;
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitDynamicQuestion;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubs.BackendServer;

/** Supplier: pick a school, IFP delivery and installation with its PDFs, LMS app installation status. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    private BackendServer server;
    /**
     * The logged-in screen serves both as the starting point for tiles and as the context of
     * intents built directly.
     */
    private Activity dashboard;

    @Before
    public void login() {
        server = TestBackend.fresh();
        dashboard = TestApp.loginAs(server, "supplier01", "Sup@12345");
    }

    @Test
    public void picksDistrictMandalSchool() {
        dashboard.findViewById(R.id.supplierIfpDelivery).performClick();
        Activity pick = TestApp.open(dashboard);
        // Each pick loads the next spinner's list, so the three must be chosen in this order.
        pickSpinner(pick, R.id.districtSpinner);
        pickSpinner(pick, R.id.mandalSpinner);
        pickSpinner(pick, R.id.schoolSpinner);
        pick.findViewById(R.id.proceedBtn).performClick();
        // Peeking leaves the started intent in place while its target and extras are checked.
        Intent next = shadowOf(pick).peekNextStartedActivity();
        assertEquals(SupplierIFPDeliveryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("36010100101", next.getStringExtra("SchoolId"));
        assertEquals("ZPHS Kondapur", next.getStringExtra("SchoolName"));
    }

    @Test
    public void submitsIfpDeliveryWithPdfs() throws Exception {
        Activity ifp = openIfp();
        // First item: 2 delivered, 0 not delivered; fillItem also marks it installed.
        fillItem(ifp, 0, "2", "0");
        // The second item is only marked installed, with its quantities left as loaded.
        item(ifp, 1).findViewById(R.id.installedYes).performClick();
        attachPdf(ifp, R.id.uploadInvoiceCopy, "invoice.pdf");
        attachPdf(ifp, R.id.uploadDeliveryChallan, "challan.pdf");
        ifp.findViewById(R.id.submitBtn).performClick();
        TestBackend.idleUntil(() -> alertText().equals("IFP details submitted successfully"));
        alert().findViewById(R.id.yes).performClick();
        JsonObject stored = server.data().getAsJsonObject("Supplier").getAsJsonObject("IFP").getAsJsonObject("36010100101");
        assertEquals("2", stored.getAsJsonArray("Items").get(0).getAsJsonObject().get("DeliveredQuantity").getAsString());
        // Each download contains the file name written into that PDF's body, so each document is
        // stored under its own field.
        assertEquals(true, new String(TestBackend.download(stored.get("InvoiceCopy").getAsString())).contains("invoice.pdf"));
        assertEquals(true, new String(TestBackend.download(stored.get("DeliveryChallan").getAsString())).contains("challan.pdf"));
        // Confirming the success alert closes the delivery screen.
        assertEquals(true, ifp.isFinishing());
    }

    @Test
    public void deliveredAndNotDeliveredMustMakeTheSanctionedQuantity() {
        Activity ifp = openIfp();
        // One delivered plus zero not delivered falls short of the sanctioned quantity, so submit
        // refuses with the sum rule.
        fillItem(ifp, 0, "1", "0");
        ifp.findViewById(R.id.submitBtn).performClick();
        assertEquals("Sum of delivered and not delivered quantities should be equal to Sanctioned quantity for Interactive Flat Panel", alertText());
    }

    @Test
    public void ifpFetchRefusalsAreShownAndAnEndedSessionGoesToLogin() {
        // With the supplier's assignment removed, the picker shows a refusal and hides its proceed
        // button.
        server.data().getAsJsonObject("Supplier").getAsJsonObject("Suppliers").remove("supplier01");
        dashboard.findViewById(R.id.supplierIfpDelivery).performClick();
        Activity pick = TestApp.open(dashboard);
        TestBackend.idleUntil(() -> alertText().equals("No schools are assigned to you"));
        assertEquals(View.GONE, pick.findViewById(R.id.proceedBtn).getVisibility());
        // A school outside the supplier's list is refused when the delivery screen loads its
        // items.
        startIfp("36010100999");
        TestBackend.idleUntil(() -> alertText().equals("This school is not assigned to you"));
        // The session is removed only now, so the earlier refusals come from assignments rather
        // than from an ended session.
        server.data().getAsJsonObject("sessions").remove("supplier01");
        Activity ifp = startIfp("36010100101");
        TestBackend.idleUntil(() -> alertText().equals("Session expired. Please login again"));
        alert().findViewById(R.id.no).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(ifp).getNextStartedActivity().getComponent().getClassName());
    }

    private Activity openIfp() {
        Activity ifp = startIfp("36010100101");
        // The delivery screen is usable once both item rows are laid out.
        TestBackend.idleUntil(() -> ((RecyclerView) ifp.findViewById(R.id.ifpItemsRv)).getChildCount() == 2);
        return ifp;
    }

    private Activity startIfp(String school) {
        Intent intent = new Intent(dashboard, SupplierIFPDeliveryActivity.class).putExtra("DistrictId", "532")
                .putExtra("MandalId", "5321").putExtra("SchoolId", school).putExtra("SchoolName", "ZPHS Kondapur");
        return Robolectric.buildActivity(SupplierIFPDeliveryActivity.class, intent).setup().get();
    }

    private static View item(Activity ifp, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out; callers wait for the
        // rows first.
        return ((RecyclerView) ifp.findViewById(R.id.ifpItemsRv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void fillItem(Activity ifp, int position, String delivered, String notDelivered) {
        ((EditText) item(ifp, position).findViewById(R.id.deliveredQtyEt)).setText(delivered);
        ((EditText) item(ifp, position).findViewById(R.id.notDeliveredQtyEt)).setText(notDelivered);
        // Any delivered count other than 2 also gets a reason, so a row that falls short always
        // carries one.
        if (!delivered.equals("2")) ((EditText) item(ifp, position).findViewById(R.id.reasonForNotDeliveringEt)).setText("Short supply");
        item(ifp, position).findViewById(R.id.installedYes).performClick();
    }

    /** Picks the PDF through the document chooser the screen opens (a file the test makes). */
    private static void attachPdf(Activity screen, int button, String name) throws Exception {
        // The PDF is written to the app's cache directory with its name inside the body, so
        // downloads can later be matched to it.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(pdf.toPath(), ("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes());
        screen.findViewById(button).performClick();
        // The chooser must ask for the application/pdf type; its intent is then answered with
        // RESULT_OK and the file's Uri.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", chooser.getType());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
    }

    private static void pickSpinner(Activity screen, int id) {
        Spinner spinner = screen.findViewById(id);
        // A spinner can be picked only once its list has loaded and it is visible.
        TestBackend.idleUntil(() -> spinner.getAdapter() != null && spinner.isShown());
        TestApp.pick(spinner, 1);
        // Settling after the pick lets the dependent list start loading before the next spinner is
        // awaited.
        settle();
    }

    @Test
    public void resubmitsLmsInstallationWithTeacherAndReport() throws Exception {
        // The page loads with one trained teacher required and a stored photo already covering the
        // installed count.
        Activity lms = openLmsSecondPage();
        lms.findViewById(R.id.addTeacherDetailsTv).performClick();
        fillTeacher("9876543210");
        // Saving the sheet adds the teacher to the page before the report is attached.
        ShadowDialog.getLatestDialog().findViewById(R.id.saveButton).performClick();
        attachPdf(lms, R.id.uploadInstallationStatusReport, "lms_report.pdf");
        lms.findViewById(R.id.submitBtn).performClick();
        TestBackend.idleUntil(() -> alertText().equals("LMS APP installation status submitted successfully"));
        JsonObject stored = server.data().getAsJsonObject("Supplier").getAsJsonObject("LMS").getAsJsonObject("36010100202");
        // The school's status becomes "Y" once submitted.
        assertEquals("Y", stored.get("IsSubmitted").getAsString());
        assertEquals("9876543210", stored.getAsJsonArray("TrainedTeacherDetails").get(0).getAsJsonObject().get("ContactNo").getAsString());
        // Opened again, the page names the stored report, whose address answers with its bytes.
        TextView report = openLmsSecondPage().findViewById(R.id.uploadInstallationStatusReport);
        assertEquals("lms_report.pdf", report.getText().toString());
        String url = stored.getAsJsonArray("Reports").get(0).getAsJsonObject().get("PdfUrl").getAsString();
        assertEquals(true, new String(TestBackend.download(url)).contains("lms_report.pdf"));
    }

    @Test
    public void lmsTeacherAndPhotoRules() {
        Activity lms = openLmsSecondPage();
        lms.findViewById(R.id.submitBtn).performClick();
        // Submitting with no teacher added is refused first.
        assertEquals("Please add Trained Teacher details", alertText());
        lms.findViewById(R.id.captureImageIv).performClick();
        // With one stored photo and a limit of one, capture is refused.
        assertEquals("Maximum of 1 photos can be captured", alertText());
        lms.findViewById(R.id.addTeacherDetailsTv).performClick();
        // A five-digit number fails the length rule before the first-digit rule.
        Dialog sheet = fillTeacher("98765");
        sheet.findViewById(R.id.saveButton).performClick();
        assertEquals("Contact number should have 10 digits", alertText());
        ((EditText) sheet.findViewById(R.id.contactNumberEt)).setText("5123456789");
        // Ten digits starting with 5 pass the length rule but fail the first-digit rule.
        sheet.findViewById(R.id.saveButton).performClick();
        assertEquals("Teacher Contact number should start with 6, 7, 8 or 9", alertText());
        ((EditText) sheet.findViewById(R.id.contactNumberEt)).setText("9876543210");
        sheet.findViewById(R.id.saveButton).performClick();
        lms.findViewById(R.id.addTeacherDetailsTv).performClick();
        // After one teacher is saved the trained count of 1 is reached, so adding another is
        // refused.
        assertEquals("You can not add more than the trained teacher count i.e 1", alertText());
    }

    @Test
    public void lmsPhotoWithItsLocationIsSubmittedUpToTheInstalledCount() throws Exception {
        JsonObject answers = server.data().getAsJsonObject("Supplier").getAsJsonObject("LMS").getAsJsonObject("36010100202").getAsJsonObject("Answers");
        answers.addProperty("3", "2"); // two IFPs installed, one photo already stored
        // The trained-teacher answer stays as loaded; only the installed and photo-related answers
        // change.
        answers.addProperty("5", "2");
        Activity lms = openLmsSecondPage();
        lms.findViewById(R.id.addTeacherDetailsTv).performClick();
        fillTeacher("9876543210").findViewById(R.id.saveButton).performClick();
        lms.findViewById(R.id.submitBtn).performClick();
        // Two IFPs installed but one photo stored, so submit asks for both photos.
        assertEquals("Please capture all the LMS APP installed IFP images i.e. 2", alertText());
        // A second photo with its location fix brings the count to two, after which capture is
        // refused.
        PhotosTest.fixThenChoose(lms, R.id.captureImageIv, true);
        lms.findViewById(R.id.captureImageIv).performClick();
        assertEquals("Maximum of 2 photos can be captured", alertText());
        lms.findViewById(R.id.submitBtn).performClick();
        TestBackend.idleUntil(() -> alertText().equals("LMS APP installation status submitted successfully"));
        JsonArray photos = server.data().getAsJsonObject("Supplier").getAsJsonObject("LMS").getAsJsonObject("36010100202").getAsJsonArray("UploadPhotos");
        assertEquals(2, photos.size());
        // The new photo is stored second, with sequence 2 and the latitude from the fix.
        assertEquals("2", photos.get(1).getAsJsonObject().get("ImageSeq").getAsString());
        assertEquals("17.4622", photos.get(1).getAsJsonObject().get("Latitude").getAsString());
    }

    @Test
    public void oldLmsSecondPageSubmitsTeachersReportAndPhoto() throws Exception {
        Activity page = openOldLmsSecondPage();
        page.findViewById(R.id.addTeacherDetailsTv).performClick();
        fillTeacher("9876543210").findViewById(R.id.saveButton).performClick();
        attachPdf(page, R.id.uploadInstallationStatusReport, "old_report.pdf");
        page.findViewById(R.id.submitBtn).performClick();
        // With teacher and report in place, the missing second photo is what blocks submit.
        assertEquals("Please capture all the LMS APP installed IFP images i.e. 2", alertText());
        PhotosTest.fixThenChoose(page, R.id.captureImageIv, true);
        page.findViewById(R.id.captureImageIv).performClick();
        assertEquals("Maximum of 2 photos can be captured", alertText());
        page.findViewById(R.id.submitBtn).performClick();
        TestBackend.idleUntil(() -> alertText().equals("LMS APP installation status submitted successfully"));
        JsonObject stored = server.data().getAsJsonObject("Supplier").getAsJsonObject("LMS").getAsJsonObject("36010100202");
        // The teacher's employee id typed in the sheet is what the backend stores.
        assertEquals("T1001", stored.getAsJsonArray("TrainedTeacherDetails").get(0).getAsJsonObject().get("TeacherEmpId").getAsString());
        assertEquals("17.4622", stored.getAsJsonArray("UploadPhotos").get(1).getAsJsonObject().get("Latitude").getAsString());
    }

    @Test
    public void photoRetakenAfterTheReportIsPickedKeepsTheReportAndItsItem() throws Exception {
        Activity page = openOldLmsSecondPage();
        page.findViewById(R.id.addTeacherDetailsTv).performClick();
        fillTeacher("9876543210").findViewById(R.id.saveButton).performClick();
        // The photo is taken before the report is picked, so the retake below happens after the
        // report exists.
        PhotosTest.fixThenChoose(page, R.id.captureImageIv, true);
        attachPdf(page, R.id.uploadInstallationStatusReport, "retake_report.pdf");
        // Tapping the new photo's row retakes it, here from the gallery.
        RecyclerView photos = page.findViewById(R.id.capturedImagesRV);
        TestBackend.idleUntil(() -> photos.getChildCount() == 2);
        // Row 1 is the new photo; false makes fixThenChoose pick from the gallery instead of the
        // camera.
        PhotosTest.fixThenChoose(page, photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemImageIv), false);
        page.findViewById(R.id.submitBtn).performClick();
        TestBackend.idleUntil(() -> alertText().equals("LMS APP installation status submitted successfully"));
        JsonObject stored = server.data().getAsJsonObject("Supplier").getAsJsonObject("LMS").getAsJsonObject("36010100202");
        String url = stored.getAsJsonArray("Reports").get(0).getAsJsonObject().get("PdfUrl").getAsString();
        // The text after "FileName=", whose 9 characters are skipped, must be the picked report's
        // name.
        assertEquals("retake_report.pdf", url.substring(url.indexOf("FileName=") + 9));
        assertEquals(true, new String(TestBackend.download(url)).contains("retake_report.pdf"));
        JsonObject retaken = stored.getAsJsonArray("UploadPhotos").get(1).getAsJsonObject();
        // The retaken photo keeps the item id 1 of the photo it replaced.
        assertEquals("1", retaken.get("ItemId").getAsString());
        assertEquals("", retaken.get("Latitude").getAsString()); // the gallery retake replaced the camera photo
    }

    /** The old second LMS page, opened as its first page would for the school sent back for correction (one photo stored, two IFPs). */
    private Activity openOldLmsSecondPage() {
        // The stored photo is given with its item and sequence numbers; Gson reads the
        // single-quoted JSON leniently.
        String photo = "{'ItemId':'1','ImageSeq':'1','Image':'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=='}";
        // IsSubmitted "E" marks the school as sent back, the state in which this page opens.
        LMSAPPInstallationStatusDynamicQuestionsResponse response = new Gson().fromJson("{'IsSubmitted':'E','UploadPhotos':[" + photo
                + "],'DesignationList':[{'DesignationId':'1','DesignationName':'School Assistant'}]}", LMSAPPInstallationStatusDynamicQuestionsResponse.class);
        // The TypeToken subclass keeps the generic list type, so Gson builds SubmitDynamicQuestion
        // objects and not maps.
        ArrayList<SubmitDynamicQuestion> answers = new Gson().fromJson("[{'QuestionId':'1','Value':'1'},{'QuestionId':'3','Value':'2'},"
                + "{'QuestionId':'4','Value':'Yes'},{'QuestionId':'10','Value':'Yes'},{'QuestionId':'11','Value':'1'}]",
                new TypeToken<ArrayList<SubmitDynamicQuestion>>() { }.getType());
        Intent intent = new Intent(dashboard, SupplierLMSAppSecondActivity.class).putExtra("LMSResponse", response).putExtra("SubmittedData", answers)
                .putExtra("SchoolId", "36010100202").putExtra("SchoolName", "MPPS Gachibowli").putExtra("DistrictId", "532").putExtra("MandalId", "5322");
        // setup() takes the page through its lifecycle with these extras in place of the first
        // page.
        return Robolectric.buildActivity(SupplierLMSAppSecondActivity.class, intent).setup().get();
    }

    @Test
    public void lmsWithNoTrainedTeachersIsSubmittedWithoutTeacherDetails() {
        JsonObject school = server.data().getAsJsonObject("Supplier").getAsJsonObject("LMS").getAsJsonObject("36010100202");
        // No teachers trained (count 0): the page hides the teacher section and must not ask for teachers.
        school.getAsJsonObject("Answers").addProperty("10", "No");
        school.getAsJsonObject("Answers").addProperty("11", "0");
        Activity lms = openLmsSecondPage();
        // With no trained teachers the add-teacher link is hidden.
        assertEquals(View.GONE, lms.findViewById(R.id.addTeacherDetailsTv).getVisibility());
        lms.findViewById(R.id.submitBtn).performClick();
        // Submit goes straight to the success message without asking for teachers.
        assertEquals("LMS APP installation status submitted successfully", PhotosTest.nextMessage());
        assertEquals("Y", school.get("IsSubmitted").getAsString());
    }

    @Test
    public void lmsNotInstalledIsSubmittedFromTheFormPage() {
        JsonObject school = server.data().getAsJsonObject("Supplier").getAsJsonObject("LMS").getAsJsonObject("36010100202");
        // With the app not installed and no installed count, the answers are submitted from the
        // form page itself.
        school.getAsJsonObject("Answers").addProperty("4", "No");
        school.getAsJsonObject("Answers").addProperty("5", "0");
        school.getAsJsonObject("Answers").addProperty("6", "1");
        pressNext();
        TestBackend.idleUntil(() -> alertText().equals("LMS APP installation status submitted successfully"));
        // Both checks are joined into one string: the status is "Y" and the stored answer to
        // question 4 is "No".
        assertEquals("Y No", school.get("IsSubmitted").getAsString() + " " + school.getAsJsonObject("Answers").get("4").getAsString());
    }

    /** The LMS screen as the school picker opens it, for a school the server sent back for correction; its form answered, Next pressed. */
    private Activity openLmsSecondPage() {
        // Pressing Next must reveal the second section; otherwise the caller would be handed the
        // form page.
        Activity lms = pressNext();
        assertEquals(View.VISIBLE, lms.findViewById(R.id.second_ll).getVisibility());
        return lms;
    }

    private Activity pressNext() {
        Intent intent = new Intent(dashboard, LMSAppInstalationStatusActivity.class).putExtra("DistrictId", "532")
                .putExtra("MandalId", "5322").putExtra("SchoolId", "36010100202").putExtra("SchoolName", "MPPS Gachibowli");
        Activity lms = Robolectric.buildActivity(LMSAppInstalationStatusActivity.class, intent).setup().get();
        // Next reads the form's view model, which the composition creates once the questions arrive.
        TestBackend.idleUntil(() -> ((androidx.activity.ComponentActivity) lms).getViewModelStore().keys().stream()
                .anyMatch(key -> String.valueOf(key).endsWith("DynamicFormViewModelInfra")));
        // Settling before and after Next lets the form render and then the second section load.
        settle();
        lms.findViewById(R.id.nextBtn).performClick();
        settle();
        return lms;
    }

    private static Dialog fillTeacher(String mobile) {
        // The latest dialog is the teacher sheet opened by the preceding click on the add-teacher
        // link.
        Dialog sheet = ShadowDialog.getLatestDialog();
        settle(); // the sheet is laid out before its spinner is used, as on screen
        ((EditText) sheet.findViewById(R.id.teacherEmpIdEt)).setText("T1001");
        ((EditText) sheet.findViewById(R.id.teacherNameEt)).setText("Lakshmi");
        ((Spinner) sheet.findViewById(R.id.designationSpinner)).setSelection(1);
        // A pause after the spinner selection lets its selection handling run before the contact
        // number is typed.
        settle();
        ((EditText) sheet.findViewById(R.id.contactNumberEt)).setText(mobile);
        // The sheet is returned unsaved, so callers decide when to press save and can check the
        // contact-number rules.
        return sheet;
    }

    private static void settle() {
        // Advances the main looper's clock by 200 ms and runs the tasks that fall due, standing in
        // for the pauses between a user's taps.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    private static Dialog alert() {
        // The most recent dialog is the alert the last action showed, used for its yes and no
        // buttons.
        return ShadowDialog.getLatestDialog();
    }
}
