/*
 * Reacts to a choice in the stage spinner by storing the chosen stage id and then reshaping the
 * expenditure form around it. The chosen stage's own submission flag controls the submit button,
 * and stage "1" switches the form to the reason inputs. Any other stage looks up the first
 * AAPCComponents entry with that stage id, then either shows its saved photo or resets the photo
 * and reason state. All reads and writes go through the activity's public fields.
 */
package app.mivevex.ui;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ts.mo.Model.getCivilWorkExpenditure.AAPCComponents;
import com.ts.mo.Model.getCivilWorkExpenditure.StageOfWorking;
import com.ts.mo.R;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StageSelectListener implements AdapterView.OnItemSelectedListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    /**
     * Element 0 of row i in the stage row list is the stage id, and "-1" marks the prompt row.
     * Nothing runs until both the stage list and the row list are loaded.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        if (activity.stageOfWorkingList != null && activity.mStageWorkList != null) {
            // Stored before the "-1" check, so choosing the prompt row sets selectedStageId to
            // "-1" but leaves the submit button, layouts and photo as they are.
            activity.selectedStageId = activity.getStageWorkList().get(i).get(0);
            if (!Intrinsics.areEqual(activity.selectedStageId, "-1")) {
                List<StageOfWorking> stages = activity.stageOfWorkingList;
                if (stages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStageOfWorkingList");
                    throw null;
                }
                // Example: spinner row 3 picks list index 2. If the list holds fewer than i
                // entries, no index matches and the submit button keeps its current state.
                int size = stages.size();
                for (int index = 0; index < size; index++) {
                    List<StageOfWorking> stageList = activity.stageOfWorkingList;
                    if (stageList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStageOfWorkingList");
                        throw null;
                    }
                    // Only the chosen stage's flag decides whether the submit button shows:
                    // spinner row i is stage i - 1, after the prompt row.
                    if (index != i - 1) {
                        continue;
                    }
                    // Only "Y" hides the button; any other flag, including null, shows it.
                    if (Intrinsics.areEqual(stageList.get(index).getIsSubmitted(), "Y")) {
                        View submitButton = activity.submitButton;
                        if (submitButton != null) {
                            submitButton.setVisibility(View.GONE);
                        }
                    } else {
                        View submitButton = activity.submitButton;
                        if (submitButton != null) {
                            submitButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Stage "1" shows the reason inputs instead of the main layout.
                if (Intrinsics.areEqual(activity.selectedStageId, "1")) {
                    // Reason mode clears the typed reason, the chosen reason type and the captured
                    // image, but leaves reasonLayout and selectedWorkExecutedById unchanged.
                    View reasonTypeLayout = activity.reasonTypeLayout;
                    if (reasonTypeLayout != null) {
                        reasonTypeLayout.setVisibility(View.VISIBLE);
                    }
                    View mainLayout = activity.mainLayout;
                    if (mainLayout != null) {
                        mainLayout.setVisibility(View.GONE);
                    }
                    TextView reasonInput = activity.reasonForNotStartedInput;
                    if (reasonInput != null) {
                        reasonInput.setText("");
                    }
                    activity.selectedReasonTypeId = "-1";
                    activity.capturedImageData = "";
                    // Loading a null path makes Picasso skip any fetch and show only the
                    // placeholder, so the image view falls back to the add-image drawable.
                    RequestCreator newRequest = Picasso.get().load((String) null);
                    newRequest.placeholder(R.drawable.add_image);
                    newRequest.error(R.drawable.add_image);
                    newRequest.into(activity.addCaptureImage, null);
                } else {
                    // Walks the components in list order until the first one whose stage id equals
                    // the chosen one; that entry is handled and the method returns.
                    List<AAPCComponents> componentsList = activity.aapcComponentsList;
                    if (componentsList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAAPCComponentsList");
                        throw null;
                    }
                    // Each component passed over before a match runs the reset at the end of the
                    // loop body. Example: a match at the third entry runs that reset twice first.
                    // With no match it runs once per component, and an empty list changes nothing.
                    for (AAPCComponents component : componentsList) {
                        if (Intrinsics.areEqual(component.getStageId(), activity.selectedStageId)) {
                            String uploadedPhoto = component.getUploadedPhoto();
                            // A saved photo is only displayed. capturedImageData and the layout
                            // visibility are left unchanged.
                            if (uploadedPhoto != null && uploadedPhoto.length() > 0) {
                                ImageView imageView = activity.addCaptureImage;
                                Intrinsics.checkNotNull(imageView);
                                // Throws NullPointerException if the image view is unbound; the
                                // decoded bitmap, or null for bytes that are not an image,
                                // replaces the current image.
                                byte[] decode = Base64.decode(String.valueOf(component.getUploadedPhoto()), Base64.DEFAULT);
                                imageView.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                            } else {
                                // No saved photo: clear capturedImageData, show the image view and
                                // main layout, hide both reason sections, and reset the reason.
                                activity.capturedImageData = "";
                                RequestCreator newRequest = Picasso.get().load((String) null);
                                newRequest.placeholder(R.drawable.add_image);
                                newRequest.error(R.drawable.add_image);
                                newRequest.into(activity.addCaptureImage, null);
                                ImageView imageView = activity.addCaptureImage;
                                if (imageView != null) {
                                    imageView.setVisibility(View.VISIBLE);
                                }
                                View reasonTypeLayout = activity.reasonTypeLayout;
                                if (reasonTypeLayout != null) {
                                    reasonTypeLayout.setVisibility(View.GONE);
                                }
                                View reasonLayout = activity.reasonLayout;
                                if (reasonLayout != null) {
                                    reasonLayout.setVisibility(View.GONE);
                                }
                                View mainLayout = activity.mainLayout;
                                if (mainLayout != null) {
                                    mainLayout.setVisibility(View.VISIBLE);
                                }
                                TextView reasonInput = activity.reasonForNotStartedInput;
                                if (reasonInput != null) {
                                    reasonInput.setText("");
                                }
                                activity.selectedReasonTypeId = "-1";
                            }
                            // Returning here ends the loop, so later components with the same
                            // stage id are never examined.
                            return;
                        }
                        // Unlike the no-photo branch above, this reset also sets
                        // selectedWorkExecutedById to "-1". Otherwise it clears the same image,
                        // reason and layout state.
                        activity.selectedWorkExecutedById = "-1";
                        activity.capturedImageData = "";
                        RequestCreator newRequest = Picasso.get().load((String) null);
                        newRequest.placeholder(R.drawable.add_image);
                        newRequest.error(R.drawable.add_image);
                        newRequest.into(activity.addCaptureImage, null);
                        ImageView imageView = activity.addCaptureImage;
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        View reasonTypeLayout = activity.reasonTypeLayout;
                        if (reasonTypeLayout != null) {
                            reasonTypeLayout.setVisibility(View.GONE);
                        }
                        View reasonLayout = activity.reasonLayout;
                        if (reasonLayout != null) {
                            reasonLayout.setVisibility(View.GONE);
                        }
                        View mainLayout = activity.mainLayout;
                        if (mainLayout != null) {
                            mainLayout.setVisibility(View.VISIBLE);
                        }
                        TextView reasonInput = activity.reasonForNotStartedInput;
                        if (reasonInput != null) {
                            reasonInput.setText("");
                        }
                        activity.selectedReasonTypeId = "-1";
                    }
                }
            }
        }
    }

    /**
     * Clearing the selection changes nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }

    /**
     * Stores the activity that both the guard checks and all updates use.
     */
    public StageSelectListener(GetMiveVexExpenditureDetailsActivity activity) {
        this.activity = activity;
    }
}
