/*
 * Receives androidx lifecycle results for the damages screen, with mode choosing the branch. Mode
 * 0 handles the item-list response and fills the item spinner; any other mode handles photo-upload
 * responses. Uploads form a two-step chain counted in the activity's questionFlag, which the click
 * listener sets to 1. The first 200 stores the first URL and three extras and sends the second
 * photo. The second 200 stores four more entries, copies them into question values, drops
 * duplicate question ids and submits the form. Failure branches close the progress dialog before
 * showing an alert or dialog.
 */
package app.damages.listeners;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.ValidateField;
import com.ts.mo.Model.LMS_APP_Installation_Status.ImagePdfUploadResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Item;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDynamicQuestion;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.SubmitDynamicQuestionForDamagesInSchoolsRequest;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

import app.viewmodel.PdfUploadCallback;
import app.viewmodel.SubmitDamageCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class DamagesSchoolObserver implements Observer {
    /**
     * 0 selects item-list handling; any other value selects upload handling.
     */
    public final int mode;
    /**
     * Screen whose fields this observer reads and updates, and through which all dialogs and
     * alerts are shown.
     */
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    /**
     * Result is a response object, a Throwable or null, and the instanceof checks pick the branch.
     * In mode 0, a non-null result of any other type does nothing.
     */
    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object result) {
        switch (this.mode) {
            case 0: {
                if(result != null) {
                    if(result instanceof GetItemListDamagesInSchoolsResponse) {
                        if(((GetItemListDamagesInSchoolsResponse)result).getResponseCode() != null) {
                            // Only code 200 fills the spinner. Codes 201 and 205 show a dialog
                            // whose No button navigates. Other codes show the message or status.
                            if(Intrinsics.areEqual(((GetItemListDamagesInSchoolsResponse)result).getResponseCode(), "200")) {
                                activity.itemListResponse = (GetItemListDamagesInSchoolsResponse)result;
                                GetItemListDamagesInSchoolsResponse listSource = null;
                                // Dismisses only when the dialog is showing and the activity is
                                // not finishing, so a closing screen gets no dialog calls.
                                if(activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                    activity.progressDialog.dismiss();
                                }
                                GetItemListDamagesInSchoolsResponse currentResponse = activity.itemListResponse;
                                // throwUninitializedPropertyAccessException raises Kotlin's
                                // uninitialized-property error naming the property. The field was
                                // just set from a non-null result, so neither this check nor the
                                // next one fires on this path.
                                if(currentResponse == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("getItemListResponse");
                                    currentResponse = null;
                                }
                                // Rows are [id, name] pairs headed by a placeholder with id -1
                                // labelled Select. Example: items (3, Roof) and (7, Wall) give
                                // [-1, Select], [3, Roof], [7, Wall].
                                if(!currentResponse.getItemList().isEmpty()) {
                                    // A fresh list replaces earlier rows, so a repeated 200
                                    // response does not append duplicates.
                                    activity.answerLists = new ArrayList<>();
                                    ArrayList<String> selectRow = new ArrayList<>();
                                    selectRow.add("-1");
                                    selectRow.add("Select");
                                    activity.answerLists.add(selectRow);
                                    GetItemListDamagesInSchoolsResponse storedResponse = activity.itemListResponse;
                                    if(storedResponse == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("getItemListResponse");
                                    }
                                    else {
                                        listSource = storedResponse;
                                    }
                                    for(Item item: listSource.getItemList()) {
                                        ArrayList<String> itemRow = new ArrayList<>();
                                        itemRow.add(item.getItemId());
                                        itemRow.add(item.getItemName());
                                        activity.answerLists.add(itemRow);
                                    }
                                    // When itemSpinner is null the rows stay in answerLists but
                                    // are not shown.
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.answerLists);
                                    if(activity.itemSpinner != null) {
                                        activity.itemSpinner.setAdapter(adapter);
                                    }
                                }
                                else {
                                    // With an empty item list, only the placeholder is added. It
                                    // goes into a fresh answerLists list, so no old rows remain.
                                    activity.answerLists = new ArrayList<>();
                                    ArrayList<String> selectRow = new ArrayList<>();
                                    selectRow.add("-1");
                                    selectRow.add("Select");
                                    activity.answerLists.add(selectRow);
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.answerLists);
                                    if(activity.itemSpinner != null) {
                                        activity.itemSpinner.setAdapter(adapter);
                                    }
                                }
                            }
                            else if(Objects.equals(((GetItemListDamagesInSchoolsResponse)result).getResponseCode(), "201")) {
                                if(!activity.isFinishing()) {
                                    if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                }
                                // Font is loaded from assets on each response; the other dialog
                                // branches repeat this.
                                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                String responseMessage = ((GetItemListDamagesInSchoolsResponse)result).getResponseMessage();
                                Intrinsics.checkNotNull(activity.userSession);
                                // checkNotNull throws NullPointerException if userSession is null;
                                // getAAPC_Flag() supplies the dialog's fourth argument.
                                Dialog alertDialog = customAlert.showAlertDialog(activity, typeface, responseMessage, activity.userSession.getAAPC_Flag());
                                View yesView = alertDialog.findViewById(R.id.yes);
                                View noView = alertDialog.findViewById(R.id.no);
                                // Hiding Yes leaves No as the only button, and its listener is set
                                // next.
                                yesView.setVisibility(View.GONE);
                                noView.setOnClickListener(new DialogNavListener(alertDialog, activity, 0));
                            }
                            else if(Objects.equals(((GetItemListDamagesInSchoolsResponse)result).getResponseCode(), "205")) {
                                if(!activity.isFinishing()) {
                                    if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                }
                                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                String responseCode = ((GetItemListDamagesInSchoolsResponse)result).getResponseCode();
                                Intrinsics.checkNotNull(activity.userSession);
                                Dialog alertDialog = customAlert.showAlertDialog(activity, typeface, responseCode, activity.userSession.getAAPC_Flag());
                                View yesView = alertDialog.findViewById(R.id.yes);
                                View noView = alertDialog.findViewById(R.id.no);
                                yesView.setVisibility(View.GONE);
                                noView.setOnClickListener(new DismissAndNavigateListener(alertDialog, activity, 0));
                            }
                            else {
                                if(!activity.isFinishing()) {
                                    if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                }
                                if(((GetItemListDamagesInSchoolsResponse)result).getResponseMessage() != null) {
                                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                    CustomAlert customAlert = new CustomAlert();
                                    String responseMessage = ((GetItemListDamagesInSchoolsResponse)result).getResponseMessage();
                                    Intrinsics.checkNotNull(activity.userSession);
                                    Dialog alertDialog = customAlert.showAlertDialog(activity, typeface, responseMessage, activity.userSession.getAAPC_Flag());
                                    View yesView = alertDialog.findViewById(R.id.yes);
                                    View noView = alertDialog.findViewById(R.id.no);
                                    yesView.setVisibility(View.GONE);
                                    // Message dialogs use DialogNavListener mode 1, while status
                                    // dialogs below use DismissAndNavigateListener mode 1.
                                    noView.setOnClickListener(new DialogNavListener(alertDialog, activity, 1));
                                }
                                else if(((GetItemListDamagesInSchoolsResponse)result).getStatus() != null) {
                                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                    CustomAlert customAlert = new CustomAlert();
                                    String status = ((GetItemListDamagesInSchoolsResponse)result).getStatus();
                                    Intrinsics.checkNotNull(activity.userSession);
                                    Dialog alertDialog = customAlert.showAlertDialog(activity, typeface, status, activity.userSession.getAAPC_Flag());
                                    View yesView = alertDialog.findViewById(R.id.yes);
                                    View noView = alertDialog.findViewById(R.id.no);
                                    yesView.setVisibility(View.GONE);
                                    noView.setOnClickListener(new DismissAndNavigateListener(alertDialog, activity, 1));
                                }
                            }
                        }
                        else {
                            // With no response code, a plain Alert shows the message or the
                            // status. With neither, the text is built from the fields; all null
                            // gives "...Response Code:null,Response message:null".
                            if(!activity.isFinishing()) {
                                if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                            if(((GetItemListDamagesInSchoolsResponse)result).getResponseMessage() != null) {
                                activity.Alert(((GetItemListDamagesInSchoolsResponse)result).getResponseMessage());
                            }
                            else if(((GetItemListDamagesInSchoolsResponse)result).getStatus() != null) {
                                activity.Alert(((GetItemListDamagesInSchoolsResponse)result).getStatus());
                            }
                            else {
                                activity.Alert("Unable to receive proper response from server. Response Code:" + ((GetItemListDamagesInSchoolsResponse)result).getResponseCode() + ",Response message:" + ((GetItemListDamagesInSchoolsResponse)result).getResponseMessage());
                            }
                        }
                    }
                    else if(result instanceof Throwable) {
                        // A Throwable from the request shows the generic error string.
                        if(!activity.isFinishing()) {
                            if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        String message = activity.getString(R.string.throwable_error_msg);
                        activity.Alert(message);
                    }
                }
                else {
                    // Unlike the other branches, this null-result path requires progressDialog to
                    // be non-null while the activity is not finishing, because checkNotNull throws
                    // otherwise.
                    if(!activity.isFinishing()) {
                        Intrinsics.checkNotNull(activity.progressDialog);
                        Dialog dialog = activity.progressDialog;
                        Intrinsics.checkNotNull(dialog);
                        if(dialog.isShowing()) {
                            Dialog shownDialog = activity.progressDialog;
                            Intrinsics.checkNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                    }
                    // A null result is reported as a service failure.
                    String failureMessage = activity.getResources().getString(R.string.service_failure_txt);
                    activity.Alert(failureMessage);
                }
                return;
            }
            default: {
                // Upload results: 200 advances the chain, 205 shows a navigating dialog, and
                // anything else shows an alert.
                if(result != null) {
                    if(result instanceof ImagePdfUploadResponse) {
                        // A non-200 code closes the dialog first. On 200 it stays showing, since
                        // the next upload or the final submit normally follows.
                        if(!Objects.equals(((ImagePdfUploadResponse)result).getResponseCode(), "200") && !activity.isFinishing()) {
                            if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        // Each 200 response adds one to questionFlag, which the click handler set
                        // to 1. The first upload brings it to 2 and runs the lower block; the
                        // second brings it to 3 and runs this one. Only one increment happens per
                        // call, so at most one of the two blocks runs.
                        if(((ImagePdfUploadResponse)result).getResponseCode() != null && Objects.equals(((ImagePdfUploadResponse)result).getResponseCode(), "200")) {
                            // If questionFlag was 0 because the click handler saw no question 18,
                            // the first 200 brings it to 1 and neither block below runs.
                            activity.questionFlag += 1;
                            if(activity.questionFlag > 2) {
                                // add(index, ...) inserts rather than replaces, and index 4 needs
                                // at least four entries already. Example: [u1, e1, e2, e3] becomes
                                // [u1, e1, e2, e3, u2, e4, e5, e6]. With fewer than four entries,
                                // add(4, ...) throws IndexOutOfBoundsException.
                                activity.uploadedImageUrls.add(4, ((ImagePdfUploadResponse)result).getImage_Pdf());
                                String extra4 = activity.extraImage4Base64;
                                // Null extras become "" so every position exists and the matching
                                // questions get an empty value instead of null.
                                if(extra4 == null) {
                                    extra4 = "";
                                }
                                activity.uploadedImageUrls.add(5, extra4);
                                String extra5 = activity.extraImage5Base64;
                                if(extra5 == null) {
                                    extra5 = "";
                                }
                                activity.uploadedImageUrls.add(6, extra5);
                                String extra6 = activity.extraImage6Base64;
                                if(extra6 == null) {
                                    extra6 = "";
                                }
                                activity.uploadedImageUrls.add(7, extra6);
                                // ViewModelProvider with the activity as owner returns the same
                                // DynamicFormViewModelInfra instance on each pass; the factory
                                // arguments only matter when it is first created.
                                long color = ColorKt.Color(4287332352L);
                                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("", color, null);
                                DynamicFormViewModelInfra formViewModel = new ViewModelProvider(activity, factory).get(DynamicFormViewModelInfra.class);
                                // Gives the second photo's URL to the form under question 18's id.
                                ValidateField.Companion.sendUploadedFileUrl(activity.photo18QuestionId, ((ImagePdfUploadResponse)result).getImage_Pdf(), formViewModel, activity);
                                // Question ids 14..21 map to positions 0..7 of the uploaded image list
                                for(SubmitDynamicQuestion question: activity.submitDynamicQuestionList) {
                                    // Each case matches the hash of a two-character id and
                                    // confirms it with equals. Only ids exactly 14 to 21 take a
                                    // URL, and other ids keep their value.
                                    switch(question.getQuestionId().hashCode()) {
                                        case 1571: {
                                            if(!question.getQuestionId().equals("14")) {
                                                break;
                                            }
                                            question.setValue(activity.uploadedImageUrls.get(0));
                                            break;
                                        }
                                        case 1572: {
                                            if(!question.getQuestionId().equals("15")) {
                                                break;
                                            }
                                            question.setValue(activity.uploadedImageUrls.get(1));
                                            break;
                                        }
                                        case 1573: {
                                            if(!question.getQuestionId().equals("16")) {
                                                break;
                                            }
                                            question.setValue(activity.uploadedImageUrls.get(2));
                                            break;
                                        }
                                        case 1574: {
                                            if(!question.getQuestionId().equals("17")) {
                                                break;
                                            }
                                            question.setValue(activity.uploadedImageUrls.get(3));
                                            break;
                                        }
                                        case 1575: {
                                            if(!question.getQuestionId().equals("18")) {
                                                break;
                                            }
                                            question.setValue(activity.uploadedImageUrls.get(4));
                                            break;
                                        }
                                        case 1576: {
                                            if(!question.getQuestionId().equals("19")) {
                                                break;
                                            }
                                            question.setValue(activity.uploadedImageUrls.get(5));
                                            break;
                                        }
                                        case 1599: {
                                            if(!question.getQuestionId().equals("21")) {
                                                break;
                                            }
                                            question.setValue(activity.uploadedImageUrls.get(7));
                                            break;
                                        }
                                        case 1598: {
                                            if(!question.getQuestionId().equals("20")) {
                                                break;
                                            }
                                            question.setValue(activity.uploadedImageUrls.get(6));
                                        }
                                    }
                                }
                                HashSet seenIds = new HashSet();
                                ArrayList<SubmitDynamicQuestion> uniqueQuestions = new ArrayList<>();
                                // Keep only the first question for each question id
                                for(SubmitDynamicQuestion candidate: activity.submitDynamicQuestionList) {
                                    // add returns false for an id already seen. Ids 14, 15, 14
                                    // keep only the first 14 and the 15, in their original order.
                                    if(seenIds.add(candidate.getQuestionId())) {
                                        uniqueQuestions.add(candidate);
                                    }
                                }
                                // Each session read repeats the null check, and a missing
                                // userSession throws NullPointerException before the request is
                                // built.
                                Intrinsics.checkNotNull(activity.userSession);
                                String schPhase = activity.userSession.getSchPhase();
                                Intrinsics.checkNotNull(activity.userSession);
                                String udiseCode = activity.userSession.getKeyUdisecode();
                                String itemId = activity.itemId;
                                // Missing itemId throws Kotlin's uninitialized-property error, so
                                // no request goes out without an item.
                                if(itemId == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("itemId");
                                    itemId = null;
                                }
                                Intrinsics.checkNotNull(activity.userSession);
                                String sessionId = activity.userSession.getSessionId();
                                Intrinsics.checkNotNull(activity.userSession);
                                String userName = activity.userSession.getUserName();
                                Intrinsics.checkNotNull(activity.userSession);
                                String version = activity.userSession.getVersion();
                                // Request carries a fixed description, school and session fields,
                                // the chosen itemId and the deduplicated question list.
                                SubmitDynamicQuestionForDamagesInSchoolsRequest request = new SubmitDynamicQuestionForDamagesInSchoolsRequest("Submit Dynamic Question for Damages in Schools Request", schPhase, udiseCode, itemId, sessionId, uniqueQuestions, userName, version);
                                // Prints each submitted id and value to standard output.
                                for(SubmitDynamicQuestion submitted: uniqueQuestions) {
                                    String line = "QuestionId: " + submitted.getQuestionId() + ", Value: " + submitted.getValue();
                                    System.out.println(line);
                                }
                                // Submission happens only when viewModel is set, and
                                // SubmitDamageCallback receives the outcome.
                                if(activity.viewModel != null) {
                                    activity.viewModel.apiService.submitDynamicQuestionForDamagesInSchoolsDetails(request, new SubmitDamageCallback(activity.viewModel));
                                }
                            }
                            // Runs after the >2 block, but questionFlag rose once above, so a
                            // value of 3 never enters here.
                            if(activity.questionFlag == 2) {
                                // The list is not cleared first. Into an empty list this gives
                                // [url1, extra1, extra2, extra3], while entries already present
                                // shift right.
                                activity.uploadedImageUrls.add(0, ((ImagePdfUploadResponse)result).getImage_Pdf());
                                String extra1 = activity.extraImage1Base64;
                                if(extra1 == null) {
                                    extra1 = "";
                                }
                                activity.uploadedImageUrls.add(1, extra1);
                                String extra2 = activity.extraImage2Base64;
                                if(extra2 == null) {
                                    extra2 = "";
                                }
                                activity.uploadedImageUrls.add(2, extra2);
                                String extra3 = activity.extraImage3Base64;
                                if(extra3 == null) {
                                    extra3 = "";
                                }
                                activity.uploadedImageUrls.add(3, extra3);
                                // The second image is uploaded only when online. Offline, an alert
                                // is shown and questionFlag stays at 2, so nothing on this path
                                // leads to the final submission.
                                if(activity.isConnectingToInternet()) {
                                    if(activity.progressDialog != null) {
                                        activity.progressDialog.setMessage("Submitting Damage School Image Due To Heavy Rain, please wait..");
                                    }
                                    if(activity.progressDialog != null) {
                                        activity.progressDialog.show();
                                    }
                                    // JSONObject.put with a null value removes the key, so a null
                                    // userSession leaves User_Name, Version and SchoolId out of
                                    // the body.
                                    JSONObject payload = new JSONObject();
                                    try {
                                        payload.put("User_Name", activity.userSession == null ? null : activity.userSession.getUserName());
                                        payload.put("Version", activity.userSession == null ? null : activity.userSession.getVersion());
                                        payload.put("SchoolId", activity.userSession == null ? null : activity.userSession.getKeyUdisecode());
                                        payload.put("Module", "SUBMIT SCHOOL DAMAGES IMAGE UPLOAD");
                                        payload.put("QuestionId", activity.photo18QuestionId);
                                        String itemId = activity.itemId;
                                        if(itemId == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("itemId");
                                            itemId = null;
                                        }
                                        payload.put("ItemId", itemId);
                                        // photo2Base64 is the second captured photo, uploaded
                                        // under question 18's id.
                                        payload.put("Upload_Image", activity.photo2Base64);
                                        String json = payload.toString();
                                        // The JSON string is sent as an application/json body.
                                        MediaType mediaType = MediaType.Companion.get("application/json");
                                        RequestBody requestBody = RequestBody.Companion.create(json, mediaType);
                                        if(activity.viewModel != null) {
                                            // If this upload's result reaches the observer with
                                            // code 200, questionFlag goes to 3 and the submit
                                            // block runs.
                                            activity.viewModel.apiService.uploadPhotoOfDamagesSchoolDueToHeavyRainReport(requestBody, new PdfUploadCallback(activity.viewModel));
                                        }
                                    }
                                    catch(Exception e) {
                                        // A failure while building or sending only closes the
                                        // dialog, with no alert shown and questionFlag left at 2.
                                        if(activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                            activity.progressDialog.dismiss();
                                        }
                                    }
                                }
                                else {
                                    String offlineMessage = activity.getResources().getString(R.string.please_connect_to_internet);
                                    activity.Alert(offlineMessage);
                                }
                                // The first URL is passed to the form under photoQuestionId
                                // whether or not the second upload was sent.
                                long color = ColorKt.Color(4287332352L);
                                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("", color, null);
                                DynamicFormViewModelInfra formViewModel = new ViewModelProvider(activity, factory).get(DynamicFormViewModelInfra.class);
                                // photoQuestionId holds question 14's id, which the click handler
                                // recorded.
                                ValidateField.Companion.sendUploadedFileUrl(activity.photoQuestionId, ((ImagePdfUploadResponse)result).getImage_Pdf(), formViewModel, activity);
                            }
                        }
                        else if(Objects.equals(((ImagePdfUploadResponse)result).getResponseCode(), "205")) {
                            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            String responseMessage = ((ImagePdfUploadResponse)result).getResponseMessage();
                            String appName = activity.getResources().getString(R.string.app_name);
                            Dialog alertDialog = customAlert.showAlertDialog(activity, typeface, responseMessage, appName);
                            View yesView = alertDialog.findViewById(R.id.yes);
                            View noView = alertDialog.findViewById(R.id.no);
                            yesView.setVisibility(View.GONE);
                            noView.setOnClickListener(new DialogNavListener(alertDialog, activity, 2));
                        }
                        else if(((ImagePdfUploadResponse)result).getResponseMessage() != null) {
                            activity.Alert(((ImagePdfUploadResponse)result).getResponseMessage());
                        }
                        else if(((ImagePdfUploadResponse)result).getStatus() != null) {
                            activity.Alert(((ImagePdfUploadResponse)result).getStatus());
                        }
                        else {
                            String failureMessage = activity.getResources().getString(R.string.service_failure_txt);
                            activity.Alert(failureMessage);
                        }
                    }
                    else if(result instanceof Throwable) {
                        // A Throwable shows the generic error string after the dialog closes.
                        if(!activity.isFinishing()) {
                            if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                if(activity.progressDialog != null) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                        }
                        String errorMessage = activity.getResources().getString(R.string.throwable_error_msg);
                        activity.Alert(errorMessage);
                    }
                    else {
                        // Any other result type counts as a service failure.
                        if(!activity.isFinishing()) {
                            if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                if(activity.progressDialog != null) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                        }
                        String failureMessage = activity.getResources().getString(R.string.service_failure_txt);
                        activity.Alert(failureMessage);
                    }
                }
                else {
                    // A null result also counts as a service failure.
                    if(!activity.isFinishing()) {
                        if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            if(activity.progressDialog != null) {
                                activity.progressDialog.dismiss();
                            }
                        }
                    }
                    String failureMessage = activity.getResources().getString(R.string.service_failure_txt);
                    activity.Alert(failureMessage);
                }
            }
        }
    }

    /**
     * mode is fixed at construction and selects the branch for every onChanged call.
     */
    public DamagesSchoolObserver(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
