/*
 * Shows one task's estimate figures, passed in as Intent extras, and lets the user enter a
 * measured quantity from which a measured amount and a quantity and amount capped at what remains
 * of the estimate are derived. onCreate calls initViews, which loads the user header and the task
 * list from UserSession, fills the estimate fields, restores any measurement already saved for
 * this task code and starts the looping header animation. A text watcher then recomputes the
 * derived fields on every edit. Save first runs validate, then writes the four values into the
 * matching task rows, stores the whole list back in the session and, once the user confirms,
 * returns to MBookMeasurementActivity. onResume guards on the developer-options check, and
 * onDestroy stops the animation loop.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;
import app.text.UiHelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;

import security.DeveloperOptionsChecker;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MBookDetailsActivity extends AppCompatActivity {

    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private UserSession session;
    private TextView taskCodeTV, estimatedRate, estimatedUnits,
            estimatedQuantity, estimatedAmount, remaininingQunatityValue;
    private TextView limitedQuantity, limitedAmount;
    private EditText measuredQuantity, measuredAmount;

    /**
     * Last parsed measured quantity, rewritten by both the text watcher and the save handler.
     */
    private Double quantity = 0.0, amount = 0.0;

    private Double estimatedRateValue = 0.0, measuredAmountValue = 0.0, remainingAmountValue = 0.0;

    private Button save;

    /**
     * Rows of strings from the session: index 0 holds the task code and indices 5 to 8 hold
     * measured quantity, measured amount, limited quantity and limited amount.
     */
    private ArrayList<ArrayList<String>> taskDetails = new ArrayList<>();
    private String taskCode = "", taskName = "", subWorkName = "", subWorkCode = "",
            totalDateQuantity = "", totalDateAmount = "", deductPreviousQuantity = "",deductPreviousAmount="",
            remaining_Qty = "";

    /**
     * Created once in onCreate and reused by every onResume, so the developer-options prompt is
     * reconfigured rather than stacked.
     */
    public AlertDialog alert;

    /**
     * Running total (measured plus to-date quantity) and what is left of the estimated quantity
     * after it, set by the text watcher.
     */
    private Double totalValueQtyValue=0.0, remaingQtyValue=0.0;
    private AnimatorSet detailsAnimatorSet;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mbook_progress_details);

        alert = new AlertDialog.Builder(this).create();

        session = new UserSession(this);

        initViews();

        // Attached only after initViews, so restoring saved values there does not fire this
        // watcher and the stored figures are shown unchanged.
        measuredQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!measuredQuantity.getText().toString().equals("") && !measuredQuantity.getText().toString().equals(".")) {

                    // Text such as "-" passes the check above but makes parseDouble throw
                    // NumberFormatException.
                    quantity= Double.parseDouble(s.toString());

                    estimatedRateValue=Double.parseDouble(estimatedRate.getText().toString());

                    measuredAmountValue = estimatedRateValue*quantity;

                    measuredAmount.setText(String.format("%.2f", measuredAmountValue));

                    // Requires the TotalValueToDateQty and EstimatedQuantity extras to be numeric
                    // strings, because parseDouble(null) throws NullPointerException.
                    totalValueQtyValue = Double.parseDouble(measuredQuantity.getText().toString()) + Double.parseDouble(getIntent().getStringExtra("TotalValueToDateQty"));
                    remaingQtyValue = Double.parseDouble(getIntent().getStringExtra("EstimatedQuantity")) - totalValueQtyValue;

                    // Example: rate 50, estimate 100, to-date 80, entry 10 gives total 90 and
                    // remaining 10, so the limits are "10" and 500.00.
                    if (remaingQtyValue > 0 || remaingQtyValue == 0) {

                        limitedQuantity.setText(measuredQuantity.getText().toString());
                        limitedAmount.setText(String.format("%.2f", measuredAmountValue));
                    } else {

                        // limit the quantity to what is still remaining of the estimate
                        remaingQtyValue += Double.parseDouble(measuredQuantity.getText().toString());
                        // Example: rate 50, estimate 100, to-date 80, entry 30 gives remaining
                        // -10, then -10 + 30 = 20, so the limits become 20.00 and 1000.00.
                        measuredAmountValue = estimatedRateValue * remaingQtyValue;


                        if (remaingQtyValue > 0 || remaingQtyValue == 0) {

                            limitedQuantity.setText(String.format("%.2f", remaingQtyValue));
                            limitedAmount.setText(String.format("%.2f", measuredAmountValue));
                        } else {

                            // Reached when the to-date quantity alone already exceeds the
                            // estimate. For example, to-date 120 with an entry of 5 leaves -25 + 5
                            // = -20.
                            limitedQuantity.setText("0");
                            limitedAmount.setText("0.0");

                        }

                    }

                }
                else {
                    // Clearing the field, or a lone decimal point not yet followed by digits,
                    // resets the measured amount and both limits to zero.
                    measuredAmountValue=0.0;
                    measuredAmount.setText(String.valueOf(measuredAmountValue));

                    limitedQuantity.setText("0");
                    limitedAmount.setText("0.0");
                }

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (validate()) {

                    // Every row whose code matches ignoring case is updated, since the loop does
                    // not break after the first match.
                    for (int i = 0; i < taskDetails.size(); i++) {
                        if (taskDetails.get(i).get(0).equalsIgnoreCase(taskCode)) {
                            taskDetails.get(i).set(5, measuredQuantity.getText().toString().trim());

                            quantity= Double.parseDouble(measuredQuantity.getText().toString().trim());

                            estimatedRateValue= Double.parseDouble(estimatedRate.getText().toString());
                            // The amount is recomputed from rate times quantity instead of being
                            // read back from the measuredAmount field.
                            measuredAmountValue = estimatedRateValue*quantity;

                            taskDetails.get(i).set(6,String.format("%.2f",measuredAmountValue));
                            // The limits are saved exactly as they are displayed, so their
                            // formatting matches what the text watcher produced.
                            taskDetails.get(i).set(7, limitedQuantity.getText().toString().trim());

                            taskDetails.get(i).set(8, limitedAmount.getText().toString().trim());

                        }
                    }

                    // The full list is written back, so rows for other tasks are kept in the
                    // session as they were loaded.
                    session.saveTaskDetails(taskDetails);

                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    final Dialog dialog = new CustomAlert().showAlertDialog(MBookDetailsActivity.this, tf, "Data saved !", session.getAAPC_Flag());

                    ImageView yes=(ImageView)dialog.findViewById(R.id.yes);

                    ImageView no=(ImageView)dialog.findViewById(R.id.no);

                    // Hiding "no" leaves a single confirm action. AlertUser does the opposite and
                    // hides "yes".
                    no.setVisibility(View.GONE);

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                            Intent intent = new Intent(MBookDetailsActivity.this, MBookMeasurementActivity.class);
                            intent.putExtra("Update","N");
                            // With CLEAR_TOP, an instance of the measurement screen already in the
                            // back stack is brought forward and the activities above it are
                            // cleared.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    });

                }

            }
        });

    }

    /**
     * Must run after the session is created in onCreate, since the header and the task list both
     * come from it.
     */
    private void initViews() {

        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        // A single builder is reused for all four header lines, and setLength(0) empties it
        // between lines.
        StringBuilder sbr = new StringBuilder();
        sbr.append("User ID : ");
        sbr.append(session.getUserName());
        first_detail.setText(sbr);
        // Role and school name are only written when non-null. User ID and school ID are always
        // written, and a null value appends the text "null".
        if(session.getRole()!=null){
            sbr.setLength(0);
            sbr.append("Role : ");
            sbr.append(session.getRole());
            second_detail.setText(sbr);
        }
        sbr.setLength(0);
        sbr.append("School ID : ");
        sbr.append(session.getKeyUdisecode());
        third_detail.setText(sbr);
        if(session.getSchoolName()!=null){
            sbr.setLength(0);
            sbr.append("School Name : ");
            sbr.append(session.getSchoolName());
            fourth_detail.setText(sbr);
        }

        // Replaces the field's initial empty list with the session's list, which may be null and
        // is checked before the restore loop.
        taskDetails = session.getTaskDetails();

        taskCodeTV = (TextView) findViewById(R.id.taskCodeTxt);
        estimatedRate = (TextView) findViewById(R.id.estimatedRateValue);
        estimatedUnits = (TextView) findViewById(R.id.estimatedUnitsValue);
        estimatedQuantity = (TextView) findViewById(R.id.estimatedQuantityValue);
        estimatedAmount = (TextView) findViewById(R.id.estimatedAmountValue);
        remaininingQunatityValue = (TextView) findViewById(R.id.remainingQuantityValue);

        taskCode = getIntent().getStringExtra("TaskCode");
        taskCodeTV.setText(taskCode);

        estimatedRate.setText(getIntent().getStringExtra("EstimatedRate"));
        estimatedUnits.setText(getIntent().getStringExtra("EstimatedUnits"));
        estimatedQuantity.setText(getIntent().getStringExtra("EstimatedQuantity"));
        estimatedAmount.setText(getIntent().getStringExtra("EstimatedAmount"));
        // A missing or empty RemainingQunatity extra is shown as "0".
        if(getIntent().getStringExtra("RemainingQunatity")==null || getIntent().getStringExtra("RemainingQunatity").equals(""))
            remaininingQunatityValue.setText("0");
        else
            remaininingQunatityValue.setText(getIntent().getStringExtra("RemainingQunatity"));

        limitedQuantity = (TextView) findViewById(R.id.limitedQuantityValue);
        limitedAmount = (TextView) findViewById(R.id.limitedAmountValue);

        measuredQuantity = (EditText) findViewById(R.id.measuredQuantityValue);
        measuredAmount = (EditText) findViewById(R.id.measuredAmountValue);
        // The amount is derived only by the text watcher, so the field is locked against direct
        // input.
        measuredAmount.setEnabled(false);
        measuredAmount.setFocusable(false);

        if (taskDetails != null) {
            /**
            * check if measurement values are already available
            * if available it will enter it in the respective fields
            */
            for(int i=0;i<taskDetails.size();i++)
            {
                // Only the first matching row that already has a measured quantity at index 5 is
                // restored, and all four saved values are copied into the fields.
                if(taskDetails.get(i).get(0).equalsIgnoreCase(taskCode)
                            && !taskDetails.get(i).get(5).equalsIgnoreCase("")) {
                    measuredQuantity.setText(taskDetails.get(i).get(5));
                    measuredAmount.setText(taskDetails.get(i).get(6));
                    limitedQuantity.setText(taskDetails.get(i).get(7));
                    limitedAmount.setText(taskDetails.get(i).get(8));
                    break;
                }
            }
        }

        save = (Button) findViewById(R.id.saveData);

        getIntent().getStringExtra("TotalValueToDateQty");

        beginDetailsAnimation();

    }

    private void beginDetailsAnimation() {

       final AnimatorSet mAnimationSet;
        final ArrayList<Animator> mAnimators;

        // The icon's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        AnimationHelper.startDrawableAnimation(animationDrawable);

        // The delays multiply out to 3200, 6400 and 9600 ms, at which the second, third and fourth
        // lines are made visible in turn.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                second_detail.setVisibility(View.VISIBLE);

            }
        },800*4);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                third_detail.setVisibility(View.VISIBLE);

            }
        },1600*4);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                fourth_detail.setVisibility(View.VISIBLE);

            }
        },2400*4);

        // Each line slides up 100 pixels into place over 1000 ms. The matching disappear animator
        // waits 1000 ms and then slides it a further 100 pixels up, so one line's pair spans 3000
        // ms.
        ObjectAnimator appear1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        appear1.setDuration(1000);

        ObjectAnimator disappear1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        disappear1.setDuration(1000);
        disappear1.setStartDelay(1000);


        ObjectAnimator appear2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        appear2.setDuration(1000);

        ObjectAnimator disappear2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        disappear2.setDuration(1000);
        disappear2.setStartDelay(1000);


        ObjectAnimator appear3 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        appear3.setDuration(1000);

        ObjectAnimator disappear3 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        disappear3.setDuration(1000);
        disappear3.setStartDelay(1000);


        ObjectAnimator appear4 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        appear4.setDuration(1000);

        ObjectAnimator disappear4 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        mAnimators = UiHelpers.setupAnimatorTiming(disappear4, 1000, 1000);

        AnimationHelper.addAnimators(mAnimators,
                appear1, disappear1, appear2, disappear2);
        mAnimationSet = UiHelpers.createAnimatorSet(mAnimators,
                appear3, disappear3, appear4, disappear4);

        // Runs the assembled animator list one after another in list order.
        mAnimationSet.playSequentially(mAnimators);
        // Restarting on end loops the sequence until onDestroy cancels it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });

        // Kept in a field so onDestroy can stop the loop that the end listener restarts.
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();

    }

    private boolean validate() {

        // Stays false unless both rejection checks are passed, and each rejection shows its own
        // alert.
        boolean valid = false;

        // Only an empty field (or a lone decimal point) or a value equal to zero is rejected, with
        // an alert saying which.
        if (AnimationHelper.getTextLength(measuredQuantity) == 0 || measuredQuantity.getText().toString().trim().equals("."))
            AlertUser("Please enter value for measured quantity");
        else if (Double.parseDouble(measuredQuantity.getText().toString().trim()) == 0) {
            AlertUser("Value for the measured quantity should not be zero");
        } else
            valid = true;

        return valid;

    }

    /**
     * Shows a message with only the "no" icon visible, and tapping that icon just dismisses the
     * dialog.
     */
    public void AlertUser(String message) {

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(MBookDetailsActivity.this, tf, message, session.getAAPC_Flag());

        ImageView yes=(ImageView)dialog.findViewById(R.id.yes);

        ImageView no=(ImageView)dialog.findViewById(R.id.no);

        yes.setVisibility(View.GONE);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // When the check returns false, a non-cancelable prompt is shown whose only button
        // finishes this task's activities through finishAffinity.
        if(!DeveloperOptionsChecker.developerOptionsState(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        }
        else
        {
            // Passing the check on a later resume removes a prompt left showing from an earlier
            // one.
            if(alert.isShowing())
                alert.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy so the restarting animator set does not keep running after
        // the activity is gone.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
