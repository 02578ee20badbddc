/*
 * Routes a view click to one of three handlers chosen by the integer action code, casting the
 * stored target to the type that handler needs, so a mismatched target fails with
 * ClassCastException. Code 1 forwards to ClickTarget.handleClick. Code 2 checks the selections on
 * the expenditure activity in a fixed order and stops at the first alert. If those pass, it shows
 * a blocking progress dialog and, when online, builds a null-free submission request and passes it
 * to the view model's API service with a MemberDuplicateCheck callback; when offline it shows a
 * no-internet alert. Every other code obtains a form view model and runs field validation on the
 * group activity.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.ValidateField;
import com.ts.mo.Model.getCivilWorkExpenditure.SubmitGetMiveVexExpenditureDetailsRequest;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;
import com.ts.mo.View.view_group.ViewGroupActivity;

import app.damages.listeners.DialogDismissListener;
import app.screens.ClickTarget;
import app.viewmodels.MemberDuplicateCheck;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.CivilWorksViewModel;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick: 1 and 2 have their own cases, and any other value, including
     * 0 or negatives, runs the default form-validation branch.
     */
    public final int action;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1:
                ((ClickTarget) target).handleClick();
                break;
            case 2:
                GetMiveVexExpenditureDetailsActivity activity = (GetMiveVexExpenditureDetailsActivity) target;
                int miveVexDefault = GetMiveVexExpenditureDetailsActivity.DEFAULT_CODE;
                // A null target passes the cast above, so this check is what rejects it, throwing
                // before any field of the activity is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The first failing check shows its alert and ends the click, in this order: a
                // null component, then agency "-1", then stage "-1". The component is tested for
                // null, while agency and stage use "-1" as the unselected marker.
                if (activity.selectedComponentId == null) {
                    activity.Alert("Please select component name");
                    break;
                } else if (Intrinsics.areEqual(activity.selectedAgencyId, "-1")) {
                    activity.Alert("Please select work executing agency");
                    break;
                } else if (Intrinsics.areEqual(activity.selectedStageId, "-1")) {
                    activity.Alert("Please select stage of work");
                    break;
                } else {
                    // Only stage "1" demands a reason type. For example, stage "1" with reason
                    // "-1" or null alerts here, while stage "2" skips this block entirely.
                    if (!Intrinsics.areEqual(activity.selectedStageId, "-1") && Intrinsics.areEqual(activity.selectedStageId, "1")) {
                        String selectedReasonType = activity.selectedReasonTypeId;
                        if (selectedReasonType == null) {
                            activity.Alert("Please select reason type");
                            break;
                        } else if (Intrinsics.areEqual(selectedReasonType, "-1")) {
                            activity.Alert("Please select reason type");
                            return;
                        }
                    }
                    // Reason type "5" also needs free text. The test is on raw length, so text
                    // made only of spaces counts as entered.
                    if (!Intrinsics.areEqual(activity.selectedStageId, "-1") && Intrinsics.areEqual(activity.selectedReasonTypeId, "5")) {
                        EditText reasonInput = activity.reasonForNotStartedInput;
                        String enteredReason = String.valueOf(reasonInput != null ? reasonInput.getText() : null);
                        boolean isEmpty = true;
                        if (enteredReason.length() != 0) {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            activity.Alert("Please enter reason");
                            break;
                        }
                    }
                    // Stages other than "1" need a work-executed selection and then a captured
                    // image. For example, stage "2" with executed "-1" stops at the first alert;
                    // with an executed value but capturedImageData equal to "", it stops at the
                    // second.
                    if (!Intrinsics.areEqual(activity.selectedStageId, "-1") && !Intrinsics.areEqual(activity.selectedStageId, "1") && Intrinsics.areEqual(activity.selectedWorkExecutedById, "-1")) {
                        activity.Alert("Please select work executed");
                        break;
                    } else if (!Intrinsics.areEqual(activity.selectedStageId, "-1") && !Intrinsics.areEqual(activity.selectedStageId, "1") && Intrinsics.areEqual(activity.capturedImageData, "")) {
                        activity.Alert("Please capture component stage image");
                        break;
                    } else {
                        // The dialog is made non-cancelable so touches and the back key cannot
                        // close it while the request is in flight. Each call is null-guarded
                        // separately, so a missing dialog skips all four without error.
                        ProgressDialog progressDialog = activity.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.setMessage("Please wait...");
                        }
                        if (progressDialog != null) {
                            progressDialog.setCanceledOnTouchOutside(false);
                        }
                        if (progressDialog != null) {
                            progressDialog.setCancelable(false);
                        }
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        try {
                            // Only the online path builds and sends the request, and it returns
                            // from inside, so the code after this block runs only when
                            // isConnectingToInternet is false.
                            if (activity.isConnectingToInternet()) {
                                // "-1" marks an unselected spinner; send empty values instead
                                if (Intrinsics.areEqual(activity.selectedWorkExecutedById, "-1")) {
                                    activity.selectedWorkExecutedById = "";
                                }
                                if (Intrinsics.areEqual(activity.selectedAgencyId, "-1")) {
                                    activity.selectedAgencyId = "";
                                }
                                if (Intrinsics.areEqual(activity.selectedStageId, "-1")) {
                                    activity.selectedStageId = "";
                                }
                                if (Intrinsics.areEqual(activity.selectedReasonTypeId, "-1")) {
                                    activity.selectedReasonTypeId = "";
                                }
                                if (Intrinsics.areEqual(activity.selectedComponentId, "-1")) {
                                    activity.selectedComponentId = "";
                                }
                                // From here every value passed to the request is null-replaced:
                                // ids and text with "", and latitude, longitude and accuracy with
                                // "0.0", so the constructor never receives null.
                                String workId = activity.workId;
                                if (workId == null) {
                                    workId = "";
                                }
                                String component = activity.selectedComponentId;
                                if (component == null) {
                                    component = "";
                                }
                                EditText reasonInput = activity.reasonForNotStartedInput;
                                Object reasonValue;
                                // The assignment inside the condition reads the input's text once;
                                // a missing input and null text both give an empty reason.
                                if (reasonInput == null || (reasonValue = reasonInput.getText()) == null) {
                                    reasonValue = "";
                                }
                                String reasonText = reasonValue.toString();
                                String reason = activity.selectedReasonTypeId;
                                if (reason == null) {
                                    reason = "";
                                }
                                UserSession userSession = activity.userSession;
                                // The session may be null. Each getter is guarded, so a null
                                // session yields "" for phase, code, session id, user name and
                                // version.
                                String schPhase = userSession != null ? userSession.getSchPhase() : null;
                                if (schPhase == null) {
                                    schPhase = "";
                                }
                                String udiseCode = userSession != null ? userSession.getKeyUdisecode() : null;
                                if (udiseCode == null) {
                                    udiseCode = "";
                                }
                                String sessionId = userSession != null ? userSession.getSessionId() : null;
                                if (sessionId == null) {
                                    sessionId = "";
                                }
                                String stage = activity.selectedStageId;
                                if (stage == null) {
                                    stage = "";
                                }
                                String stageImage = activity.capturedImageData;
                                if (stageImage == null) {
                                    stageImage = "";
                                }
                                String latitude = activity.latitudeText;
                                if (latitude == null) {
                                    latitude = "0.0";
                                }
                                String longitude = activity.longitudeText;
                                if (longitude == null) {
                                    longitude = "0.0";
                                }
                                String accuracy = activity.accuracyText;
                                if (accuracy == null) {
                                    accuracy = "0.0";
                                }
                                String userName = userSession != null ? userSession.getUserName() : null;
                                if (userName == null) {
                                    userName = "";
                                }
                                String version = userSession != null ? userSession.getVersion() : null;
                                if (version == null) {
                                    version = "";
                                }
                                String executed = activity.selectedWorkExecutedById;
                                if (executed == null) {
                                    executed = "";
                                }
                                String agency = activity.selectedAgencyId;
                                // Arguments are positional and must follow the constructor's
                                // order; the third is the fixed operation name sent with every
                                // submission.
                                SubmitGetMiveVexExpenditureDetailsRequest submitGetMiveVexExpenditureDetailsRequest = new SubmitGetMiveVexExpenditureDetailsRequest(workId, component, "SubmitGetMiveVexExpenditureDetails", reasonText, reason, schPhase, udiseCode, sessionId, stage, stageImage, latitude, longitude, accuracy, userName, version, executed, agency != null ? agency : "");
                                new Gson();
                                CivilWorksViewModel civilWorksViewModel = activity.miveVexViewModel;
                                if (civilWorksViewModel != null) {
                                    // The response is handled by a MemberDuplicateCheck built on
                                    // the same view model. When the view model is null, nothing is
                                    // sent and the method still returns.
                                    civilWorksViewModel.apiService.submitMiveVexExpenditureResponseDetails(submitGetMiveVexExpenditureDetailsRequest, new MemberDuplicateCheck(civilWorksViewModel));
                                    return;
                                }
                                return;
                            }
                            // On the offline path the progress dialog is closed before the alert
                            // opens, so the two are not on screen together.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Loading the font from assets can throw, and so can the session check
                            // below. Both failures land in the catch block, which shows the
                            // generic error alert instead.
                            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            UserSession userSession = activity.userSession;
                            Intrinsics.checkNotNull(userSession);
                            // The shared alert keeps only its "no" image active: "yes" is hidden,
                            // and "no" is wired to DialogDismissListener with code 1.
                            Dialog dialog = customAlert.showAlertDialog(activity, typeface, "No internet connection...Please turn on the internet", userSession.getAAPC_Flag());
                            ((ImageView) dialog.findViewById(R.id.yes)).setVisibility(View.GONE);
                            ((ImageView) dialog.findViewById(R.id.no)).setOnClickListener(new DialogDismissListener(dialog, 1));
                        } catch (Exception e) {
                            // The dialog is dismissed only while the activity is not finishing;
                            // the error alert is shown in either case.
                            if (!activity.isFinishing()) {
                                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                            activity.Alert(activity.getString(R.string.Something_went_wrong_Please_Try_again));
                        }
                    }
                }
                break;
            default:
                // Default branch, reached for any action other than 1 and 2; the target must be a
                // ViewGroupActivity.
                ViewGroupActivity viewGroupActivity = (ViewGroupActivity) target;
                int defaultValue = ViewGroupActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewGroupActivity, "this$0");
                // The Compose Color call turns the literal into the packed long that the factory
                // takes as its second argument, alongside an empty string and null.
                long factoryId = ColorKt.Color(4281794739L);
                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("", factoryId, null);
                // ViewModelProvider scopes the view model to the activity, so repeated clicks
                // reuse the same instance and the factory is consulted only when none exists yet.
                DynamicFormViewModelInfra viewModel = new ViewModelProvider(viewGroupActivity, factory).get(DynamicFormViewModelInfra.class);
                // The activity and the view model obtained above are handed to the validator; any
                // result is not kept here.
                ValidateField.Companion.validateFieldAndReturnJson(viewGroupActivity, viewModel);
                break;
        }
    }
}
