/*
 * Reacts to a choice in the component spinner by reading the chosen row's id and then either
 * hiding and resetting the form for the "-1" row or filling it from the matching AAPCComponents
 * entry. Budget texts and the saved photo come from that entry. Its agency, stage, executor and
 * reason ids become spinner positions by searching the activity's lookup lists, adding one for the
 * prompt row. The entry's submission flag then decides whether the inputs stay editable. All state
 * lives in the activity's public fields, which this listener reads and writes directly.
 */
package app.mivevex.ui;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ts.mo.Model.getCivilWorkExpenditure.AAPCComponents;
import com.ts.mo.Model.getCivilWorkExpenditure.MOMBAgencies;
import com.ts.mo.Model.getCivilWorkExpenditure.ReasonList;
import com.ts.mo.Model.getCivilWorkExpenditure.StageOfWorking;
import com.ts.mo.Model.getCivilWorkExpenditure.WorkExecutedBy;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own: every read and write goes through the activity passed to the
 * constructor.
 */
public final class ComponentSelectListener implements AdapterView.OnItemSelectedListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    /**
     * Each row of the component row list is a list of strings whose element 0 is the component id,
     * and "-1" marks the prompt row. Nothing happens until both the component entries and the row
     * list are loaded, so a selection made before then is ignored. Position i indexes the row list
     * directly, so that list must line up one to one with the spinner's items. Example: picking
     * spinner row 2 reads getComponentList().get(2).get(0).
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Kotlin's parameter check: a null parent throws at once, before any field is touched.
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        if (activity.aapcComponentsList != null && activity.mComponentList != null) {
            if (!Intrinsics.areEqual(activity.getComponentList().get(i).get(0), "-1")) {
                // Set before the search below, which matches entries against it. The prompt branch
                // does not clear it, so it keeps the last real choice.
                activity.selectedComponentId = activity.getComponentList().get(i).get(0);
                // These sections are shown before any entry is searched for, so they appear even
                // when no entry carries the selected id.
                View mainLayout = activity.mainLayout;
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
                View allocatedBudgetLayout = activity.allocatedBudgetLayout;
                if (allocatedBudgetLayout != null) {
                    allocatedBudgetLayout.setVisibility(View.VISIBLE);
                }
                View sanctionedBudgetLayout = activity.sanctionedBudgetLayout;
                if (sanctionedBudgetLayout != null) {
                    sanctionedBudgetLayout.setVisibility(View.VISIBLE);
                }
                View workStageCategoryLayout = activity.workStageCategoryLayout;
                if (workStageCategoryLayout != null) {
                    workStageCategoryLayout.setVisibility(View.VISIBLE);
                }
                // Repeats the null check from the guard above; if the list is null, Kotlin's
                // uninitialized-property error is raised with the property name given here.
                List<AAPCComponents> componentsList = activity.aapcComponentsList;
                if (componentsList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAAPCComponentsList");
                    throw null;
                }
                // The loop has no break, so every entry with the selected id is applied in turn,
                // and the last one decides the texts, photo, spinners and lock state. If no entry
                // matches, the sections are shown but the budget texts and photo keep whatever the
                // previous selection left.
                for (AAPCComponents component : componentsList) {
                    if (Intrinsics.areEqual(component.getComponentId(), activity.selectedComponentId)) {
                        // Kept on the activity as well as shown, and left unchanged when the
                        // prompt row is chosen later.
                        activity.budgetAllocatedAmount = component.getBudgetAllocated();
                        activity.sanctionedAmount = component.getSanctionAmount();
                        TextView budgetAllocatedText = activity.budgetAllocatedText;
                        if (budgetAllocatedText != null) {
                            budgetAllocatedText.setText(activity.budgetAllocatedAmount);
                        }
                        TextView adminSanctionedAmountText = activity.adminSanctionedAmountText;
                        if (adminSanctionedAmountText != null) {
                            adminSanctionedAmountText.setText(activity.sanctionedAmount);
                        }
                        // Only a non-empty photo string is decoded; an empty or missing one leaves
                        // whatever image the view already shows.
                        String uploadedPhoto = component.getUploadedPhoto();
                        if (uploadedPhoto != null && uploadedPhoto.length() > 0) {
                            ImageView imageView = activity.addCaptureImage;
                            // Throws NullPointerException if the image view is not bound, unlike
                            // the other views here, which are skipped when null.
                            Intrinsics.checkNotNull(imageView);
                            // Malformed Base64 throws IllegalArgumentException. Bytes that are not an image make
                            // decodeByteArray return null, which clears the view.
                            byte[] decode = Base64.decode(String.valueOf(component.getUploadedPhoto()), Base64.DEFAULT);
                            imageView.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        }
                        // Saved values are restored only when the flag is present and not "N".
                        // Example: "Y" or "E" restores them, while "N", "" or null goes to the
                        // reset branch below.
                        String isSubmitted = component.getIsSubmitted();
                        if (!(isSubmitted == null || isSubmitted.length() == 0)
                                && !Intrinsics.areEqual(component.getIsSubmitted(), "N")) {
                            // An empty saved reason leaves the reason input as it was rather than
                            // clearing it.
                            String reason = component.getReason();
                            if (reason != null && reason.length() > 0) {
                                TextView reasonInput = activity.reasonForNotStartedInput;
                                if (reasonInput != null) {
                                    reasonInput.setText(component.getReason());
                                }
                            }
                            // Each saved lookup id is restored only when present; an empty id
                            // leaves that spinner untouched.
                            String agencyId = component.getWorkExecutingAgencyId();
                            if (agencyId != null && agencyId.length() > 0) {
                                List<MOMBAgencies> agencies = activity.mombAgenciesList;
                                if (agencies == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMOMBAgenciesList");
                                    throw null;
                                }
                                // The size is read once and the list is fetched again on each
                                // pass. The search stops at the first agency with a matching id;
                                // if none matches, the agency spinner is not moved.
                                int size = agencies.size();
                                for (int index = 0; index < size; index++) {
                                    List<MOMBAgencies> agencyList = activity.mombAgenciesList;
                                    if (agencyList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mMOMBAgenciesList");
                                        throw null;
                                    }
                                    // Null-safe equality is used, so a null agency id in the list
                                    // never matches the non-empty saved id.
                                    if (Intrinsics.areEqual(agencyList.get(index).getAgencyId(), component.getWorkExecutingAgencyId())) {
                                        // Spinner position 0 is the prompt entry.
                                        Spinner agencySpinner = activity.agencySpinner;
                                        if (agencySpinner != null) {
                                            // Example: a match at list index 2 selects spinner
                                            // position 3. When the position changes, Android later
                                            // calls that spinner's own item-selected listener as
                                            // well.
                                            agencySpinner.setSelection(index + 1);
                                        }
                                        break;
                                    }
                                }
                            }
                            String stageId = component.getStageId();
                            if (stageId != null && stageId.length() > 0) {
                                List<StageOfWorking> stages = activity.stageOfWorkingList;
                                if (stages == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mStageOfWorkingList");
                                    throw null;
                                }
                                int size = stages.size();
                                // As with agencies, the stage list is fetched again on each pass,
                                // and the search stops at the first id match.
                                for (int index = 0; index < size; index++) {
                                    List<StageOfWorking> stageList = activity.stageOfWorkingList;
                                    if (stageList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mStageOfWorkingList");
                                        throw null;
                                    }
                                    if (Intrinsics.areEqual(stageList.get(index).getStageId(), component.getStageId())) {
                                        Spinner stageWorkSpinner = activity.stageWorkSpinner;
                                        if (stageWorkSpinner != null) {
                                            // Same prompt offset as the agency spinner: stage list
                                            // index k becomes spinner position k + 1.
                                            stageWorkSpinner.setSelection(index + 1);
                                        }
                                        break;
                                    }
                                }
                                // Any saved stage other than "1" hides the reason-type section;
                                // for stage "1" this code leaves that section's visibility as it
                                // was.
                                if (!Intrinsics.areEqual(component.getStageId(), "1")) {
                                    View reasonTypeLayout = activity.reasonTypeLayout;
                                    if (reasonTypeLayout != null) {
                                        reasonTypeLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                            String executedById = component.getWorkExecutedById();
                            if (executedById != null && executedById.length() > 0) {
                                List<WorkExecutedBy> executors = activity.workExecutedByList;
                                if (executors == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mWorkExecutedByList");
                                    throw null;
                                }
                                int size = executors.size();
                                // Same first-match search over the executor list, with the size
                                // read once before the loop.
                                for (int index = 0; index < size; index++) {
                                    List<WorkExecutedBy> executorList = activity.workExecutedByList;
                                    if (executorList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mWorkExecutedByList");
                                        throw null;
                                    }
                                    if (Intrinsics.areEqual(executorList.get(index).getWorkExecutedById(), component.getWorkExecutedById())) {
                                        Spinner workExecutedBySpinner = activity.workExecutedBySpinner;
                                        if (workExecutedBySpinner != null) {
                                            // Executor list index k maps to spinner position k +
                                            // 1; no match leaves the spinner where it was.
                                            workExecutedBySpinner.setSelection(index + 1);
                                        }
                                        break;
                                    }
                                }
                            }
                            String reasonId = component.getReasonId();
                            // A saved reason id selects the matching reason type. Without one,
                            // both reason sections are hidden, including for stage "1", whose
                            // reason-type section the stage step above left alone.
                            if (!(reasonId == null || reasonId.length() == 0)) {
                                List<ReasonList> reasons = activity.reasonList;
                                if (reasons == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mReasonList");
                                    throw null;
                                }
                                int size = reasons.size();
                                for (int index = 0; index < size; index++) {
                                    List<ReasonList> reasonEntries = activity.reasonList;
                                    if (reasonEntries == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mReasonList");
                                        throw null;
                                    }
                                    // Reason list index k selects spinner position k + 1; an id
                                    // with no match leaves the reason-type spinner as it was.
                                    if (Intrinsics.areEqual(reasonEntries.get(index).getReasonId(), component.getReasonId())) {
                                        Spinner reasonTypeSpinner = activity.reasonTypeSpinner;
                                        if (reasonTypeSpinner != null) {
                                            reasonTypeSpinner.setSelection(index + 1);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                View reasonLayout = activity.reasonLayout;
                                if (reasonLayout != null) {
                                    reasonLayout.setVisibility(View.GONE);
                                }
                                View reasonTypeLayout = activity.reasonTypeLayout;
                                if (reasonTypeLayout != null) {
                                    reasonTypeLayout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Reset path for an entry whose flag is "N", empty or null: the reason
                            // text and three spinners go back to position 0, while the agency
                            // spinner keeps its current position.
                            TextView reasonInput = activity.reasonForNotStartedInput;
                            if (reasonInput != null) {
                                reasonInput.setText("");
                            }
                            Spinner stageWorkSpinner = activity.stageWorkSpinner;
                            if (stageWorkSpinner != null) {
                                stageWorkSpinner.setSelection(0);
                            }
                            Spinner workExecutedBySpinner = activity.workExecutedBySpinner;
                            if (workExecutedBySpinner != null) {
                                workExecutedBySpinner.setSelection(0);
                            }
                            Spinner reasonTypeSpinner = activity.reasonTypeSpinner;
                            if (reasonTypeSpinner != null) {
                                reasonTypeSpinner.setSelection(0);
                            }
                        }
                        // Only "E" and "N" entries stay editable.
                        if (!Intrinsics.areEqual(component.getIsSubmitted(), "E")
                                && !Intrinsics.areEqual(component.getIsSubmitted(), "N")) {
                            // Any flag other than "E" or "N", including null or empty, hides
                            // submit and disables every input. Example: "Y" or null locks the
                            // form, "E" or "N" unlocks it.
                            View submitButton = activity.submitButton;
                            if (submitButton != null) {
                                submitButton.setVisibility(View.GONE);
                            }
                            View totalExpenditureAmountInput = activity.totalExpenditureAmountInput;
                            if (totalExpenditureAmountInput != null) {
                                totalExpenditureAmountInput.setEnabled(false);
                            }
                            View serviceChargesPaidAmountInput = activity.serviceChargesPaidAmountInput;
                            if (serviceChargesPaidAmountInput != null) {
                                serviceChargesPaidAmountInput.setEnabled(false);
                            }
                            View serviceChargesPaidAgenciesAmountInput = activity.serviceChargesPaidAgenciesAmountInput;
                            if (serviceChargesPaidAgenciesAmountInput != null) {
                                serviceChargesPaidAgenciesAmountInput.setEnabled(false);
                            }
                            View reasonForNotStartedInput = activity.reasonForNotStartedInput;
                            if (reasonForNotStartedInput != null) {
                                reasonForNotStartedInput.setEnabled(false);
                            }
                            TextView balanceAmountText = activity.balanceAmountText;
                            if (balanceAmountText != null) {
                                balanceAmountText.setEnabled(false);
                            }
                            Spinner agencySpinner = activity.agencySpinner;
                            if (agencySpinner != null) {
                                agencySpinner.setEnabled(false);
                            }
                            // The component spinner itself is disabled too, so no other component
                            // can be picked from it until it is enabled again.
                            Spinner componentSpinner = activity.componentSpinner;
                            if (componentSpinner != null) {
                                componentSpinner.setEnabled(false);
                            }
                            Spinner stageWorkSpinner = activity.stageWorkSpinner;
                            if (stageWorkSpinner != null) {
                                stageWorkSpinner.setEnabled(false);
                            }
                            Spinner workExecutedBySpinner = activity.workExecutedBySpinner;
                            if (workExecutedBySpinner != null) {
                                workExecutedBySpinner.setEnabled(false);
                            }
                            Spinner reasonTypeSpinner = activity.reasonTypeSpinner;
                            if (reasonTypeSpinner != null) {
                                reasonTypeSpinner.setEnabled(false);
                            }
                        } else {
                            // Editable path: submit is shown and each input the locked path
                            // disables is enabled again, including the component spinner.
                            View submitButton = activity.submitButton;
                            if (submitButton != null) {
                                submitButton.setVisibility(View.VISIBLE);
                            }
                            View totalExpenditureAmountInput = activity.totalExpenditureAmountInput;
                            if (totalExpenditureAmountInput != null) {
                                totalExpenditureAmountInput.setEnabled(true);
                            }
                            View serviceChargesPaidAmountInput = activity.serviceChargesPaidAmountInput;
                            if (serviceChargesPaidAmountInput != null) {
                                serviceChargesPaidAmountInput.setEnabled(true);
                            }
                            View serviceChargesPaidAgenciesAmountInput = activity.serviceChargesPaidAgenciesAmountInput;
                            if (serviceChargesPaidAgenciesAmountInput != null) {
                                serviceChargesPaidAgenciesAmountInput.setEnabled(true);
                            }
                            View reasonForNotStartedInput = activity.reasonForNotStartedInput;
                            if (reasonForNotStartedInput != null) {
                                reasonForNotStartedInput.setEnabled(true);
                            }
                            TextView balanceAmountText = activity.balanceAmountText;
                            if (balanceAmountText != null) {
                                balanceAmountText.setEnabled(true);
                            }
                            Spinner agencySpinner = activity.agencySpinner;
                            if (agencySpinner != null) {
                                agencySpinner.setEnabled(true);
                            }
                            Spinner componentSpinner = activity.componentSpinner;
                            if (componentSpinner != null) {
                                componentSpinner.setEnabled(true);
                            }
                            Spinner stageWorkSpinner = activity.stageWorkSpinner;
                            if (stageWorkSpinner != null) {
                                stageWorkSpinner.setEnabled(true);
                            }
                            Spinner workExecutedBySpinner = activity.workExecutedBySpinner;
                            if (workExecutedBySpinner != null) {
                                workExecutedBySpinner.setEnabled(true);
                            }
                            Spinner reasonTypeSpinner = activity.reasonTypeSpinner;
                            if (reasonTypeSpinner != null) {
                                reasonTypeSpinner.setEnabled(true);
                            }
                        }
                    }
                }
            } else {
                // Prompt row: the form and budget sections are hidden and their texts cleared, and
                // three spinners return to position 0. selectedComponentId, selectedAgencyId, the
                // stored amounts, the agency spinner and the photo keep their previous values.
                View mainLayout = activity.mainLayout;
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.GONE);
                }
                View allocatedBudgetLayout = activity.allocatedBudgetLayout;
                if (allocatedBudgetLayout != null) {
                    allocatedBudgetLayout.setVisibility(View.GONE);
                }
                View sanctionedBudgetLayout = activity.sanctionedBudgetLayout;
                if (sanctionedBudgetLayout != null) {
                    sanctionedBudgetLayout.setVisibility(View.GONE);
                }
                View workStageCategoryLayout = activity.workStageCategoryLayout;
                if (workStageCategoryLayout != null) {
                    workStageCategoryLayout.setVisibility(View.GONE);
                }
                TextView budgetAllocatedText = activity.budgetAllocatedText;
                if (budgetAllocatedText != null) {
                    budgetAllocatedText.setText("");
                }
                TextView adminSanctionedAmountText = activity.adminSanctionedAmountText;
                if (adminSanctionedAmountText != null) {
                    adminSanctionedAmountText.setText("");
                }
                // These two ids are cleared directly; the spinner resets below may also fire those
                // spinners' own listeners later.
                activity.selectedStageId = "-1";
                activity.selectedWorkExecutedById = "-1";
                Spinner stageWorkSpinner = activity.stageWorkSpinner;
                if (stageWorkSpinner != null) {
                    stageWorkSpinner.setSelection(0);
                }
                Spinner workExecutedBySpinner = activity.workExecutedBySpinner;
                if (workExecutedBySpinner != null) {
                    workExecutedBySpinner.setSelection(0);
                }
                Spinner reasonTypeSpinner = activity.reasonTypeSpinner;
                if (reasonTypeSpinner != null) {
                    reasonTypeSpinner.setSelection(0);
                }
                TextView reasonInput = activity.reasonForNotStartedInput;
                if (reasonInput != null) {
                    reasonInput.setText("");
                }
            }
        }
    }

    /**
     * Clearing the selection changes nothing; the form keeps its current state.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }

    /**
     * Views may be unbound when selections arrive, except the image view, which must be bound
     * whenever a chosen entry has a photo.
     */
    public ComponentSelectListener(GetMiveVexExpenditureDetailsActivity activity) {
        this.activity = activity;
    }
}
