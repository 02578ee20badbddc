/*
 * Connects two callback interfaces to one captured target object, and the integer kind chooses how
 * onChanged treats that target. onCommitContent acts as an input-method commit listener: it treats
 * the target as a View, hands the committed content to it through the receive-content pipeline,
 * and ignores kind. onChanged acts as a lifecycle Observer: it treats the target as
 * GetMiveVexExpenditureDetailsActivity when kind is 18 and as ViewGroupActivity for any other
 * kind, then fills spinners or shows alert dialogs from the emitted server result. Callers must
 * pair kind with a target of the matching type, because every method casts target without
 * checking.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.ClipData;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.mivevex.ui.AlertButtonListener;
import app.mivevex.ui.DialogButtonListener;
import app.dialogs.OkButtonListener;

import com.tcs.dyamicfromlib.INFRA_Module.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.ValidateField;
import com.ts.mo.Model.LMS_APP_Installation_Status.ImagePdfUploadResponse;
import com.ts.mo.Model.getCivilWorkExpenditure.AAPCComponents;
import com.ts.mo.Model.getCivilWorkExpenditure.GetMiveVexExpenditureDetailsResponse;
import com.ts.mo.Model.getCivilWorkExpenditure.MOMBAgencies;
import com.ts.mo.Model.getCivilWorkExpenditure.ReasonList;
import com.ts.mo.Model.getCivilWorkExpenditure.StageOfWorking;
import com.ts.mo.Model.getCivilWorkExpenditure.WorkExecutedBy;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;
import com.ts.mo.View.view_group.ViewGroupActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Shared callback that runs one of several behaviours, selected by {@code kind}, on the captured target.
 */
public final class DispatchCallback
implements
        Observer,
        InputConnectionCompat.OnCommitContentListener {
    /**
     * Selects the onChanged branch: 18 selects the expenditure-details handling and any other
     * value selects the upload-result handling. It has no effect on onCommitContent or
     * getMaxFlingVelocity.
     */
    public final int kind;
    /**
     * The object every method acts on. Its runtime type must fit the method called, because each
     * method casts it directly and a mismatch throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes content an input method commits, such as an image from a keyboard, and offers it to
     * the target View. Returns true only when the View consumed all of it. Returns false when the
     * read permission could not be obtained or when any part was left over. Kind is not consulted
     * here.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        // The cast runs first, so a target that is not a View fails before any permission is
        // requested.
        View view = (View) this.target;
        boolean handled = false;
        // The permission step runs only on API 25 and later, and only when the input method set
        // the grant-read flag. Otherwise the content URI is passed on as is and the caller's
        // bundle goes through unchanged, possibly null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                // Grants temporary read access to the content URI so the receiving View can open
                // it.
                contentInfo.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                // handled is still false here, so a failed permission request reports the content
                // as not accepted and nothing is delivered to the View.
                return handled;
            }
            // The unwrapped platform InputContentInfo is kept in the extras so that whoever
            // receives the payload can reach it.
            Parcelable inputContentInfo = (Parcelable) contentInfo.unwrap();
            // Incoming extras are copied rather than modified, so the caller's Bundle never gains
            // the extra key. A null bundle is replaced by an empty one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // Stored under a fixed key so receivers of the payload can look it up. Only the
            // permission path adds this entry.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // Builds a single ClipData item holding the content URI. The description carries the MIME
        // types and label the input method supplied.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The builder uses the platform-backed form on API 31 and later, the legacy one before.
        // Source 2 is SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        // The link URI, which may be null, travels with the payload as metadata rather than as a
        // clip item.
        builder.setLinkUri(contentInfo.getLinkUri());
        // On the permission path these are the copied extras; otherwise they are exactly what the
        // caller passed.
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part the View and its listeners did not consume.
        // Null means everything was taken, and that is the only case that yields true; a partly
        // consumed payload gives false.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    /**
     * Receives each value emitted by the observed source and reacts according to kind. The value
     * may be null, a response object, a Throwable or something else, and each case is handled
     * separately below.
     */
    @Override
    public final void onChanged(Object o) {
        // Only kind 18 is matched explicitly. Every other value falls to the default branch and is
        // treated as a ViewGroupActivity.
        switch (kind) {
            case 18: {
                // For kind 18 the target must be this activity. Its fields are written directly,
                // so this branch both stores the server response and rebuilds the activity's
                // dropdown data.
                GetMiveVexExpenditureDetailsActivity activity = (GetMiveVexExpenditureDetailsActivity) target;
                // A null emission is handled at the end of this branch with a generic server-error
                // dialog that uses DialogButtonListener mode 3.
                if (o != null) {
                    // Type checks pick the path: first the response object, then a Throwable. Any
                    // other non-null value matches neither check, so nothing happens at all, and
                    // the progress dialog is not dismissed either.
                    if (o instanceof GetMiveVexExpenditureDetailsResponse) {
                        GetMiveVexExpenditureDetailsResponse response = (GetMiveVexExpenditureDetailsResponse) o;
                        // A null response code skips all code checks and goes to the Alert path
                        // further down. That path prefers the message, then the status, then a
                        // dialog quoting the raw code and message.
                        if (response.getResponse_Code() != null) {
                            // Success is an exact match on "200". The other codes below are
                            // compared with StringsKt.equals.
                            if (Objects.equals(response.getResponse_Code(), "200")) {
                                // Stored before any list is read. Every later list lookup in this
                                // branch goes through this field, so the spinners and the stored
                                // lists come from the same response.
                                activity.expenditureDetailsResponse = response;
                                // Each of the five dropdowns follows one pattern. When the server
                                // list is non-null and non-empty, it is saved on the activity and
                                // turned into rows; otherwise only the placeholder row is built.
                                // Either way, the spinner receives a fresh adapter.
                                List<MOMBAgencies> receivedAgencies = response.getMOMBAgenciesList();
                                if (receivedAgencies != null && !receivedAgencies.isEmpty()) {
                                    // Fetched again through the stored response. The non-null
                                    // check above means requireNonNull passes as long as the
                                    // getter returns the same list.
                                    List<MOMBAgencies> agencies = activity.expenditureDetailsResponse.getMOMBAgenciesList();
                                    Objects.requireNonNull(agencies);
                                    activity.mombAgenciesList = agencies;
                                    // The row list is replaced rather than appended to, so a
                                    // second emission does not stack rows on top of those from the
                                    // previous response.
                                    activity.mAgenciesList = new ArrayList<>();
                                    // Row 0 is a placeholder pair: id "-1" plus a prompt label.
                                    // Real entries start at position 1, and each row is a
                                    // two-element list with the id first and the display name
                                    // second.
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Agency");
                                    activity.getAgenciesList().add(header);
                                    // Worked example: with two agencies A1/North and A2/South, the
                                    // list ends as [-1, Select Agency], [A1, North], [A2, South].
                                    // Spinner position i therefore maps to mombAgenciesList index
                                    // i - 1.
                                    int size = activity.mombAgenciesList.size();
                                    int index = 0;
                                    while (index < size) {
                                        ArrayList<String> row = new ArrayList<>();
                                        String agencyId = activity.mombAgenciesList.get(index).getAgencyId();
                                        // Null ids and names become empty strings, so every row
                                        // has exactly two entries for the adapter.
                                        if (agencyId == null) {
                                            agencyId = "";
                                        }
                                        row.add(agencyId);
                                        String agencyName = activity.mombAgenciesList.get(index).getAgencyName();
                                        if (agencyName == null) {
                                            agencyName = "";
                                        }
                                        row.add(agencyName);
                                        activity.getAgenciesList().add(row);
                                        index++;
                                    }
                                    // The adapter is built from the whole row list, placeholder
                                    // included.
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getAgenciesList());
                                    Spinner spinner = activity.agencySpinner;
                                    // When the spinner field is null, only the adapter step is
                                    // skipped; the row list is still rebuilt and kept on the
                                    // activity.
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                } else {
                                    // When the agency list is empty or null, mombAgenciesList
                                    // keeps its previous value and only the placeholder row is
                                    // offered.
                                    activity.mAgenciesList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Agency");
                                    activity.getAgenciesList().add(header);
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getAgenciesList());
                                    Spinner spinner = activity.agencySpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                }
                                // Components follow the same pattern, with the placeholder label
                                // "Select Component" and rows of component id and name stored from
                                // aapcComponentsList.
                                List<AAPCComponents> receivedComponents = activity.expenditureDetailsResponse.getAAPCComponentsList();
                                if (receivedComponents != null && !receivedComponents.isEmpty()) {
                                    List<AAPCComponents> components = activity.expenditureDetailsResponse.getAAPCComponentsList();
                                    Objects.requireNonNull(components);
                                    activity.aapcComponentsList = components;
                                    activity.mComponentList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Component");
                                    activity.getComponentList().add(header);
                                    int size = activity.aapcComponentsList.size();
                                    int index = 0;
                                    while (index < size) {
                                        ArrayList<String> row = new ArrayList<>();
                                        String componentId = activity.aapcComponentsList.get(index).getComponentId();
                                        if (componentId == null) {
                                            componentId = "";
                                        }
                                        row.add(componentId);
                                        String componentName = activity.aapcComponentsList.get(index).getComponentName();
                                        if (componentName == null) {
                                            componentName = "";
                                        }
                                        row.add(componentName);
                                        activity.getComponentList().add(row);
                                        index++;
                                    }
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getComponentList());
                                    Spinner spinner = activity.componentSpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                } else {
                                    // As with agencies, aapcComponentsList is left untouched when
                                    // the server sends no components.
                                    activity.mComponentList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Component");
                                    activity.getComponentList().add(header);
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getComponentList());
                                    Spinner spinner = activity.componentSpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                }
                                // Stages of work follow the same pattern, with rows of stage id
                                // and name backed by stageOfWorkingList and placeholder "Select
                                // Stage Work".
                                List<StageOfWorking> receivedStages = activity.expenditureDetailsResponse.getStageOfWorkingList();
                                if (receivedStages != null && !receivedStages.isEmpty()) {
                                    List<StageOfWorking> stages = activity.expenditureDetailsResponse.getStageOfWorkingList();
                                    Objects.requireNonNull(stages);
                                    activity.stageOfWorkingList = stages;
                                    activity.mStageWorkList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Stage Work");
                                    activity.getStageWorkList().add(header);
                                    int size = activity.stageOfWorkingList.size();
                                    int index = 0;
                                    while (index < size) {
                                        ArrayList<String> row = new ArrayList<>();
                                        String stageId = activity.stageOfWorkingList.get(index).getStageId();
                                        if (stageId == null) {
                                            stageId = "";
                                        }
                                        row.add(stageId);
                                        String stageName = activity.stageOfWorkingList.get(index).getStageName();
                                        if (stageName == null) {
                                            stageName = "";
                                        }
                                        row.add(stageName);
                                        activity.getStageWorkList().add(row);
                                        index++;
                                    }
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getStageWorkList());
                                    Spinner spinner = activity.stageWorkSpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                } else {
                                    activity.mStageWorkList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Stage Work");
                                    activity.getStageWorkList().add(header);
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getStageWorkList());
                                    Spinner spinner = activity.stageWorkSpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                }
                                // Work-executed-by options follow the same pattern, with rows of
                                // id and name backed by workExecutedByList and placeholder "Select
                                // Work Executed".
                                List<WorkExecutedBy> receivedExecutors = activity.expenditureDetailsResponse.getWorkExecutedByList();
                                if (receivedExecutors != null && !receivedExecutors.isEmpty()) {
                                    List<WorkExecutedBy> executors = activity.expenditureDetailsResponse.getWorkExecutedByList();
                                    Objects.requireNonNull(executors);
                                    activity.workExecutedByList = executors;
                                    activity.mWorkExecutedList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Work Executed");
                                    activity.getWorkExecutedList().add(header);
                                    int size = activity.workExecutedByList.size();
                                    int index = 0;
                                    while (index < size) {
                                        ArrayList<String> row = new ArrayList<>();
                                        String workExecutedById = activity.workExecutedByList.get(index).getWorkExecutedById();
                                        if (workExecutedById == null) {
                                            workExecutedById = "";
                                        }
                                        row.add(workExecutedById);
                                        String workExecutedByName = activity.workExecutedByList.get(index).getWorkExecutedByName();
                                        if (workExecutedByName == null) {
                                            workExecutedByName = "";
                                        }
                                        row.add(workExecutedByName);
                                        activity.getWorkExecutedList().add(row);
                                        index++;
                                    }
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getWorkExecutedList());
                                    Spinner spinner = activity.workExecutedBySpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                } else {
                                    activity.mWorkExecutedList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Work Executed");
                                    activity.getWorkExecutedList().add(header);
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getWorkExecutedList());
                                    Spinner spinner = activity.workExecutedBySpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                }
                                // The reason list is checked directly through the stored response
                                // instead of a local variable. It follows the same pattern
                                // otherwise, storing reasonList under the placeholder "Select
                                // Reason Type".
                                if (activity.expenditureDetailsResponse.getReasonList() != null
                                        && !activity.expenditureDetailsResponse.getReasonList().isEmpty()) {
                                    List<ReasonList> reasons = activity.expenditureDetailsResponse.getReasonList();
                                    Objects.requireNonNull(reasons);
                                    activity.reasonList = reasons;
                                    activity.mReasonTypeList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Reason Type");
                                    activity.getReasonTypeList().add(header);
                                    int size = activity.reasonList.size();
                                    int index = 0;
                                    while (index < size) {
                                        ArrayList<String> row = new ArrayList<>();
                                        String reasonId = activity.reasonList.get(index).getReasonId();
                                        if (reasonId == null) {
                                            reasonId = "";
                                        }
                                        row.add(reasonId);
                                        String reasonName = activity.reasonList.get(index).getReasonName();
                                        if (reasonName == null) {
                                            reasonName = "";
                                        }
                                        row.add(reasonName);
                                        activity.getReasonTypeList().add(row);
                                        index++;
                                    }
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getReasonTypeList());
                                    Spinner spinner = activity.reasonTypeSpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                } else {
                                    activity.mReasonTypeList = new ArrayList<>();
                                    ArrayList<String> header = new ArrayList<>();
                                    header.add("-1");
                                    header.add("Select Reason Type");
                                    activity.getReasonTypeList().add(header);
                                    Spinner1Adapter adapter = new Spinner1Adapter(activity, activity.getReasonTypeList());
                                    Spinner spinner = activity.reasonTypeSpinner;
                                    if (spinner != null) {
                                        spinner.setAdapter(adapter);
                                    }
                                }
                                // The progress dialog is dismissed only after all five spinners
                                // are filled, so it stays on screen if any step above throws. It
                                // is not dismissed while the activity is finishing.
                                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                    activity.progressDialog.dismiss();
                                }
                            } else if (StringsKt.equals(response.getResponse_Code(), "201", false)) {
                                // For code 201, the progress dialog is closed first, then the
                                // server message is shown.
                                if (!activity.isFinishing()) {
                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                }
                                // The typeface is loaded from the app assets on every call. The
                                // fourth argument here is the session's AAPC flag, whereas the
                                // upload branch passes the app name in that position.
                                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                String message = response.getResponse_Message();
                                Dialog dialog = alert.showAlertDialog(activity, typeface, message, activity.userSession.getAAPC_Flag());
                                // The dialog layout must contain both R.id.yes and R.id.no, or the
                                // casts and setVisibility calls fail.
                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                // For 201 the dialog offers only the no button, which
                                // DialogButtonListener handles with mode 0.
                                no.setVisibility(View.VISIBLE);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new DialogButtonListener(dialog, activity, 0));
                            } else if (StringsKt.equals(response.getResponse_Code(), "205", false)) {
                                // Code 205 is the mirror case: the yes button is shown, the no
                                // button is hidden, and AlertButtonListener with mode 0 handles
                                // the tap.
                                if (!activity.isFinishing()) {
                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                }
                                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                String message = response.getResponse_Message();
                                Dialog dialog = alert.showAlertDialog(activity, typeface, message, activity.userSession.getAAPC_Flag());
                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ((ImageView) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                                yes.setVisibility(View.VISIBLE);
                                yes.setOnClickListener(new AlertButtonListener(dialog, activity, 0));
                            } else {
                                // Any other non-null code. The listener depends on what the
                                // response carries: a message uses DialogButtonListener mode 1,
                                // and a status without a message uses AlertButtonListener mode 1.
                                if (!activity.isFinishing()) {
                                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                        activity.progressDialog.dismiss();
                                    }
                                }
                                // If both the message and the status are null, no dialog appears;
                                // the only effect is that the progress dialog is closed.
                                if (response.getResponse_Message() != null) {
                                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                    CustomAlert alert = new CustomAlert();
                                    String message = response.getResponse_Message();
                                    Dialog dialog = alert.showAlertDialog(activity, typeface, message, activity.userSession.getAAPC_Flag());
                                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                    // Only the yes button is hidden here. The no button keeps
                                    // whatever visibility the dialog layout gives it.
                                    yes.setVisibility(View.GONE);
                                    no.setOnClickListener(new DialogButtonListener(dialog, activity, 1));
                                } else if (response.getStatus() != null) {
                                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                    CustomAlert alert = new CustomAlert();
                                    String message = response.getStatus();
                                    Dialog dialog = alert.showAlertDialog(activity, typeface, message, activity.userSession.getAAPC_Flag());
                                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                    yes.setVisibility(View.GONE);
                                    no.setOnClickListener(new AlertButtonListener(dialog, activity, 1));
                                }
                            }
                        } else {
                            // With a null response code, the progress dialog is closed and the
                            // activity's own Alert shows the message or status when one is
                            // present.
                            if (!activity.isFinishing()) {
                                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                            if (response.getResponse_Message() != null) {
                                activity.Alert(response.getResponse_Message());
                            } else if (response.getStatus() != null) {
                                activity.Alert(response.getStatus());
                            } else {
                                // With no code, message or status, the fallback text is built from
                                // the code and message, and StringBuilder writes each null as the
                                // word null. So it reads "...Response Code:null,Response
                                // message:null". The button uses DialogButtonListener mode 2.
                                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                String message = new StringBuilder("Unable to receive proper response from server. Response Code:")
                                        .append(response.getResponse_Code()).append(",Response message:")
                                        .append(response.getResponse_Message()).toString();
                                Dialog dialog = alert.showAlertDialog(activity, typeface, message, activity.userSession.getAAPC_Flag());
                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                // DialogButtonListener receives modes 0, 1, 2 and 3 from the
                                // different paths in this branch, so each path can be told apart
                                // by its mode.
                                no.setOnClickListener(new DialogButtonListener(dialog, activity, 2));
                            }
                        }
                    } else if (o instanceof Throwable) {
                        // A Throwable emitted by the source is shown as a generic server-error
                        // dialog with AlertButtonListener mode 2. The exception itself is neither
                        // logged nor displayed.
                        if (!activity.isFinishing()) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        Dialog dialog = alert.showAlertDialog(activity, typeface,
                                "Unable to receive proper response from server", activity.userSession.getAAPC_Flag());
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(new AlertButtonListener(dialog, activity, 2));
                    }
                } else {
                    // A null emission gets a similar generic dialog: the text ends with a period,
                    // and the button uses DialogButtonListener mode 3.
                    if (!activity.isFinishing()) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            activity.progressDialog.dismiss();
                        }
                    }
                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(activity, typeface,
                            "Unable to receive proper response from server.", activity.userSession.getAAPC_Flag());
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(new DialogButtonListener(dialog, activity, 3));
                }
                // A return is used here because this case has no break; without it, control would
                // fall into the default branch and cast the target to ViewGroupActivity.
                return;
            }
            default: {
                // Every kind other than 18 lands here. The target must be a ViewGroupActivity that
                // expects ImagePdfUploadResponse results.
                ViewGroupActivity viewGroupActivity = (ViewGroupActivity) target;
                if (o != null) {
                    if (o instanceof ImagePdfUploadResponse) {
                        // Unlike the kind 18 branch, the progress dialog is closed before the
                        // response code is inspected, so it is closed on every path taken for an
                        // upload response.
                        if (!viewGroupActivity.isFinishing()) {
                            if (viewGroupActivity.progressDialog != null && viewGroupActivity.progressDialog.isShowing()) {
                                if (viewGroupActivity.progressDialog != null) {
                                    viewGroupActivity.progressDialog.dismiss();
                                }
                            }
                        }
                        ImagePdfUploadResponse response = (ImagePdfUploadResponse) o;
                        // Success requires a non-null code equal to "200". A null code fails both
                        // code checks and falls through to the message and status alerts.
                        if (response.getResponseCode() != null && StringsKt.equals(response.getResponseCode(), "200", false)) {
                            // The factory receives an empty string, a packed Compose color and
                            // null. ViewModelProvider scoped to this activity returns the existing
                            // DynamicFormViewModelInfra for that activity if one was already
                            // created, so the same instance is reused across results.
                            MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null);
                            DynamicFormViewModelInfra dynamicFormViewModelInfra = new ViewModelProvider(viewGroupActivity, factory)
                                    .get(DynamicFormViewModelInfra.class);
                            // questionId must already be set when a successful result arrives;
                            // otherwise requireNonNull throws NullPointerException before anything
                            // is sent.
                            String questionId = viewGroupActivity.questionId;
                            Objects.requireNonNull(questionId);
                            ValidateField.Companion.sendUploadedFileUrl(questionId, response.getImage_Pdf(), dynamicFormViewModelInfra, viewGroupActivity);
                        } else if (StringsKt.equals(response.getResponseCode(), "205", false)) {
                            // Code 205 shows the message in a dialog whose fourth argument is the
                            // app name. Only the no button stays active, through OkButtonListener
                            // mode 2.
                            Typeface typeface = Typeface.createFromAsset(viewGroupActivity.getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(viewGroupActivity, typeface,
                                    response.getResponseMessage(), viewGroupActivity.getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new OkButtonListener(dialog, 2, viewGroupActivity));
                        } else if (response.getResponseMessage() != null) {
                            // Reached for any code other than 200 or 205, including null. Alert
                            // shows the message, or else the status, or else the generic
                            // service-failure string.
                            viewGroupActivity.Alert(response.getResponseMessage());
                        } else if (response.getStatus() != null) {
                            viewGroupActivity.Alert(response.getStatus());
                        } else {
                            viewGroupActivity.Alert(viewGroupActivity.getResources().getString(R.string.service_failure_txt));
                        }
                    } else if (o instanceof Throwable) {
                        // A Throwable gets its own error string, throwable_error_msg, separate
                        // from the service-failure text used for other unusable results.
                        if (!viewGroupActivity.isFinishing()) {
                            if (viewGroupActivity.progressDialog != null && viewGroupActivity.progressDialog.isShowing()) {
                                if (viewGroupActivity.progressDialog != null) {
                                    viewGroupActivity.progressDialog.dismiss();
                                }
                            }
                        }
                        viewGroupActivity.Alert(viewGroupActivity.getResources().getString(R.string.throwable_error_msg));
                    } else {
                        // A non-null value that is neither an upload response nor a Throwable is
                        // reported as a service failure after the progress dialog is closed.
                        if (!viewGroupActivity.isFinishing()) {
                            if (viewGroupActivity.progressDialog != null && viewGroupActivity.progressDialog.isShowing()) {
                                if (viewGroupActivity.progressDialog != null) {
                                    viewGroupActivity.progressDialog.dismiss();
                                }
                            }
                        }
                        viewGroupActivity.Alert(viewGroupActivity.getResources().getString(R.string.service_failure_txt));
                    }
                } else {
                    // A null emission is also reported as a service failure once the progress
                    // dialog is closed.
                    if (!viewGroupActivity.isFinishing()) {
                        if (viewGroupActivity.progressDialog != null && viewGroupActivity.progressDialog.isShowing()) {
                            if (viewGroupActivity.progressDialog != null) {
                                viewGroupActivity.progressDialog.dismiss();
                            }
                        }
                    }
                    viewGroupActivity.Alert(viewGroupActivity.getResources().getString(R.string.service_failure_txt));
                }
                // Returns as the kind 18 branch does, so control leaves the switch here.
                return;
            }
        }
    }

    /**
     * Stores kind and target without validation. A mismatched pair fails only later, when a method
     * casts target.
     */
    public DispatchCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target to ViewConfiguration and returns its scaled maximum fling velocity in pixels
     * per second, boxed as an Integer behind an Object return type. Kind is ignored, and any other
     * target type throws ClassCastException.
     */
    public final Object getMaxFlingVelocity() {
        return Integer.valueOf(((ViewConfiguration) target).getScaledMaximumFlingVelocity());
    }
}
