/*
 * Handles clicks on the damages screen, with mode choosing the action. Mode 0 prepares the first
 * photo upload, and any other value starts location capture behind a progress dialog. It writes
 * straight into the activity's fields. photoQuestionId, photo18QuestionId and questionFlag, set
 * here, are read later by DamagesSchoolObserver as uploads complete.
 */
package app.damages.listeners;

import android.util.Log;
import android.view.View;

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Questions;
import com.ts.mo.R;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesInSchoolDueToHeavyRainfallInSeptemberActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DamagesSchoolClickListener implements View.OnClickListener {
    public final int mode;
    public final DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Goes ahead only when exactly two images are captured; any other count shows the
                // connection alert instead.
                if (activity.captureImageList1.size() == 2) {
                    // Both add(0, ...) calls insert at the front. If question 14 comes before 18,
                    // captureImageIds becomes [id18, photo1]. questionFlag = 1 is the starting
                    // point that the observer increments per successful upload.
                    for (Questions questions : activity.dynamicQuestionResponse.getQuestionsList()) {
                        if (Objects.equals(questions.getQuestionId(), "14")) {
                            String questionId = questions.getQuestionId();
                            activity.photoQuestionId = questionId;
                            // Throws NullPointerException if photo1Base64 is null, so no upload
                            // starts without the first photo.
                            Intrinsics.checkNotNull(activity.photo1Base64);
                            activity.captureImageIds.add(0, activity.photo1Base64);
                        }
                        if (Objects.equals(questions.getQuestionId(), "18")) {
                            String questionId = questions.getQuestionId();
                            activity.photo18QuestionId = questionId;
                            Intrinsics.checkNotNull(questionId);
                            activity.captureImageIds.add(0, questionId);
                            activity.questionFlag = 1;
                        }
                    }
                    String image = activity.captureImageList1.get(1).getImage();
                    // Throws if no question 14 has ever set photoQuestionId.
                    Intrinsics.checkNotNull(activity.photoQuestionId);
                    activity.submitDamageImage();
                }
                else {
                    String message = activity.getResources().getString(R.string.please_connect_to_internet);
                    activity.Alert(message);
                }
                return;
            }
            default: {
                // Clears isInitialLoad, then shows a non-cancelable dialog before
                // startLocationButtonClick. Each dialog call is null-guarded on its own, so
                // capture still starts without a dialog.
                activity.isInitialLoad = false;
                Log.d("ContentValues", "initialLoad: " + activity.captureImageList1.size());
                Log.d("ContentValues", "initialLoad: " + activity.capturedLocations.size());
                activity.capturedLocations.size();
                if (activity.progressDialog != null) {
                    activity.progressDialog.show();
                }
                if (activity.progressDialog != null) {
                    activity.progressDialog.setCancelable(false);
                }
                if (activity.progressDialog != null) {
                    activity.progressDialog.setMessage("Please wait while capturing accuracy...");
                }
                activity.startLocationButtonClick();
            }
        }
    }

    public DamagesSchoolClickListener(DamagesInSchoolDueToHeavyRainfallInSeptemberActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
