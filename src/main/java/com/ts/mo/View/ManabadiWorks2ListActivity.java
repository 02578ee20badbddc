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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import security.DeveloperOptionsChecker;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.mo.R;
import com.ts.mo.Model.CategorySubWorks;
import com.ts.mo.Model.FESchoolAmountDetails;
import com.ts.mo.Model.FESchoolDetails;
import com.ts.mo.Model.MaterialBean;
import com.ts.mo.Model.WorksSubCategories;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.MySpinner;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.InProgressViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManabadiWorks2ListActivity extends AppCompatActivity {

    /**
     * subWorksLayout and materialsLayout are shown and hidden by the selection handlers, and their
     * visibility decides which Add checks apply: a hidden layout makes its check pass.
     */
    private LinearLayout worksLayout, subWorksLayout, materialsLayout;
    private Spinner worksSp;
    private MySpinner subWorksSp, materialsSp;
    /**
     * Both start as the exact placeholder texts the spinners show, and the Add checks compare
     * against these strings to tell that nothing was chosen. subWork becomes "" when a work has no
     * sub works, which is not the placeholder, so the sub-work check passes.
     */
    private String work = "Select Work", subWork = "Select SubWork";
    /**
     * Filled from the chosen list entries and written into columns 0 and 2 of each stored row; the
     * duplicate scans call equals on them, so they are set before any Add can pass.
     */
    private String workId, subWorkId;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private Button addBtn, nextBtn;

    /**
     * Created in onCreate before initialisingViews, which reads the user name, role, school values
     * and flag from it.
     */
    private UserSession session;
    /**
     * Read from the Module and ModuleID extras. module keys UserSession.materialList and fills
     * column 11; moduleId selects the work list, and when it equals "02" the materials layout is
     * never shown and the work spinner may be locked.
     */
    private String module, moduleId;

    /**
     * Backs the material spinner. Index 0 is the "Select Material" placeholder and the rest come
     * from getMaterialDetails, so a spinner position is also the index that callBottomSheetDialog
     * reads and edits.
     */
    private List<MaterialBean> beanArrayList = new ArrayList<>();
    /**
     * Works shown by worksSp, with a "Select Work" placeholder at index 0, so the selected
     * position indexes this list directly.
     */
    private List<WorksSubCategories> list = new ArrayList<>();
    /**
     * Sub works of the current work, with a "Select SubWork" placeholder at index 0; cleared each
     * time a new sub-work list arrives, so positions from subWorksSp stay aligned with it.
     */
    private List<CategorySubWorks> subList = new ArrayList<>();
    /**
     * GST percentages offered by the sheet's spinner. onCreate fills the list after
     * initialisingViews returns; that order holds because the list is read only when a material
     * sheet opens, which needs a user selection.
     */
    private ArrayList<String> gstValues;

    private InProgressViewModel inProgressViewModel;
    /**
     * Latest values delivered by the school-details and school-amount observers; this screen only
     * stores them.
     */
    private FESchoolDetails fESchoolDetails;
    private FESchoolAmountDetails fESchoolAmountDetails;
    private RecyclerView works_rv;
    /**
     * Created once in onCreate and reused by onResume, so repeated resumes reconfigure and show or
     * dismiss the same dialog instead of stacking new ones.
     */
    public AlertDialog alert;

    private ImageView detailsIcon;
    private ImageView backBtn;
    /**
     * Kept so onDestroy can hand the set to UiHelpers.stopLooping; the set's end listener starts
     * it again each time it finishes.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * Cycles the four detail lines. Each line slides up 100 px into place, holds, then slides out
     * 100 px upward, and the whole set restarts from its end listener. The second, third and
     * fourth lines are made visible at 3200, 6400 and 9600 ms, one 3200 ms step apart.
     */
    private void beginDetailsAnimation() {
        // The object returned by startIconAnimation schedules the second line's reveal. The third
        // and fourth reveals use new Handlers bound to the calling thread's looper, which is the
        // main thread here because onCreate reaches this method.
        AnimationHelper.startIconAnimation((AnimationDrawable) detailsIcon.getBackground())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        second_detail.setVisibility(View.VISIBLE);
                    }
                }, 3200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);
        // Each slide-up runs 1000 ms, from 100 px below to rest. Each slide-out waits 1000 ms and
        // then runs 1000 ms to 100 px above, so one line's rise, hold and exit take 3000 ms.
        ObjectAnimator slideUp1 = ObjectAnimator.ofPropertyValuesHolder(
                first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideUp1.setDuration(1000);
        ObjectAnimator slideOut1 = ObjectAnimator.ofPropertyValuesHolder(
                first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOut1.setDuration(1000);
        slideOut1.setStartDelay(1000);
        ObjectAnimator slideUp2 = ObjectAnimator.ofPropertyValuesHolder(
                second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideUp2.setDuration(1000);
        ObjectAnimator slideOut2 = ObjectAnimator.ofPropertyValuesHolder(
                second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOut2.setDuration(1000);
        slideOut2.setStartDelay(1000);
        ObjectAnimator slideUp3 = ObjectAnimator.ofPropertyValuesHolder(
                third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideUp3.setDuration(1000);
        ObjectAnimator slideOut3 = ObjectAnimator.ofPropertyValuesHolder(
                third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOut3.setDuration(1000);
        slideOut3.setStartDelay(1000);
        ObjectAnimator slideUp4 = ObjectAnimator.ofPropertyValuesHolder(
                fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideUp4.setDuration(1000);
        ObjectAnimator slideOut4 = ObjectAnimator.ofPropertyValuesHolder(
                fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        // applies duration and start delay to the last animator and returns the list to play
        ArrayList<Animator> animators = UiHelpers.setupAnimatorTiming(slideOut4, 1000, 1000);
        AnimationHelper.addAnimators(animators, slideUp1, slideOut1, slideUp2, slideOut2);
        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animators, slideUp3, slideOut3, slideUp4, slideOut4);
        // Played one after another, so a line moves only after the previous animator in the list
        // has finished.
        mAnimationSet.playSequentially(animators);
        // Restarting from onAnimationEnd makes the set repeat until something stops it; onDestroy
        // does this through the stored detailsAnimatorSet.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Material spinner adapter with one row per MaterialBean, showing only getMaterial(). getItem
     * and getItemId carry no data, so the selection listener uses the position to index
     * beanArrayList.
     */
    public class SpinnerAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflter;
        public List<MaterialBean> catList;

        public SpinnerAdapter(Context applicationContext, List<MaterialBean> medicine) {
            this.context = applicationContext;
            catList = medicine;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            return catList.size();
        }

        @Override

        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call instead of reusing the passed view. The id
            // TextView is looked up but keeps its inflated content; only the name is set.
            view = inflter.inflate(R.layout.list_spinner, null);
            TextView id = (TextView) view.findViewById(R.id.id);
            TextView names = (TextView) view.findViewById(R.id.textView);

            names.setText(catList.get(i).getMaterial());

            return view;
        }
    }

    /**
     * Opens a bottom sheet to enter quantity, rate and GST for the material at position, or only
     * an amount when its type is "o". Watchers write each entry straight into that bean and
     * recompute amount = rate × quantity × (100 + GST) / 100, rounded to two decimals. The Add
     * button validates the visible fields, replaces the stored row for this work, sub work and
     * material, and opens ManabadiWorksActivity. Dismissing the sheet in any way resets the
     * material spinner to its placeholder.
     */
    private void callBottomSheetDialog(final int position) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ManabadiWorks2ListActivity.this);

        bottomSheetDialog.setContentView(R.layout.work_listitem);
        final TextView workNameTv = (TextView) bottomSheetDialog.findViewById(R.id.workNameTv);
        final TextView workName = (TextView) bottomSheetDialog.findViewById(R.id.workName);
        final TextView subWorkNameTv = (TextView) bottomSheetDialog.findViewById(R.id.subWorkNameTv);
        final TextView subWorkName = (TextView) bottomSheetDialog.findViewById(R.id.subWorkName);
        final TextView selectedMaterial = (TextView) bottomSheetDialog.findViewById(R.id.selectedMaterial);
        final EditText quantityEt = (EditText) bottomSheetDialog.findViewById(R.id.quantityAmountEt);
        final EditText rateEt = (EditText) bottomSheetDialog.findViewById(R.id.rateEt);
        final EditText amountEt = (EditText) bottomSheetDialog.findViewById(R.id.amountEt);
        final Spinner gstSpinner = (Spinner) bottomSheetDialog.findViewById(R.id.gstSpinner);
        final Button addData = (Button) bottomSheetDialog.findViewById(R.id.addData);
        final LinearLayout quntityLYT = (LinearLayout) bottomSheetDialog.findViewById(R.id.quantityLayout);
        final LinearLayout rateLYT = (LinearLayout) bottomSheetDialog.findViewById(R.id.rateLayout);
        final LinearLayout gstLYT = (LinearLayout) bottomSheetDialog.findViewById(R.id.gstLayout);

        // The bean's quantity, rate and amount are zeroed first. A second visit to the same
        // material then starts from 0, matching the empty fields of the newly inflated sheet,
        // instead of reusing the last entry.
        beanArrayList.get(position).setQuantity(0);
        beanArrayList.get(position).setRate(0);
        beanArrayList.get(position).setAmount(0);

        // The sheet layout also has work and sub-work labels; they are hidden here because those
        // choices are shown on the screen behind the sheet.
        workNameTv.setVisibility(View.GONE);
        workName.setVisibility(View.GONE);
        subWorkNameTv.setVisibility(View.GONE);
        subWorkName.setVisibility(View.GONE);

        // Type "o" (case ignored) takes an amount typed directly: quantity, rate and GST are
        // hidden and only the amount field is editable. Every other type shows all three and locks
        // the amount field, which the watchers fill with the computed total.
        if (beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
            quntityLYT.setVisibility(View.GONE);
            rateLYT.setVisibility(View.GONE);
            gstLYT.setVisibility(View.GONE);
            amountEt.setEnabled(true);
        } else {
            quntityLYT.setVisibility(View.VISIBLE);
            rateLYT.setVisibility(View.VISIBLE);
            gstLYT.setVisibility(View.VISIBLE);
            amountEt.setEnabled(false);
        }

        selectedMaterial.setText(beanArrayList.get(position).getMaterial());

        // The chosen GST string is stored in the bean and parsed with Double.valueOf by every
        // recompute below, so the formula depends on the bean holding a parsable GST value.
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, gstValues);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gstSpinner.setAdapter(aa);

        gstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // Changing GST recomputes the total from the stored rate and quantity. For
                // example, rate 50, quantity 3 and GST 18 give 150 × 118 / 100 = 177.0.
                String gstval =  parent.getItemAtPosition(position1).toString();
                beanArrayList.get(position).setGstValue(gstval);

                double rate = beanArrayList.get(position).getRate();
                double quantity = beanArrayList.get(position).getquantity();
                double amount = rate * quantity;
                double gstAmount = (Double.valueOf(beanArrayList.get(position).getGstValue()) + 100) * amount / 100;
                // Rounds to two decimals by scaling to hundredths. For example, rate 9.99,
                // quantity 1 and GST 12 give 11.1888; × 100 = 1118.88, rounded to 1119, / 100 =
                // 11.19.
                gstAmount = (Math.round(gstAmount * 100.0)) / 100.0;
                beanArrayList.get(position).setAmount(gstAmount);
                // Only types other than "o" show the total in amountEt. For "o" the amount field
                // holds what the user typed, and writing here would overwrite it.
                if (!beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
                    amountEt.setText(String.valueOf(beanArrayList.get(position).getAmount()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        quantityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // onTextChanged has already stored the parsed quantity, so this recompute gives
                // the same total. After an unparsable entry, it recomputes from the last quantity
                // the bean kept.
                double rate = beanArrayList.get(position).getRate();
                double quantity = beanArrayList.get(position).getquantity();
                double amount = rate * quantity;
                double gstAmount = (Double.valueOf(beanArrayList.get(position).getGstValue()) + 100) * amount / 100;
                gstAmount = (Math.round(gstAmount * 100.0)) / 100.0;
                beanArrayList.get(position).setAmount(gstAmount);
                if (!beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
                    amountEt.setText(String.valueOf(beanArrayList.get(position).getAmount()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty entry is parsed and stored before the recompute. An entry such as
                // "." throws NumberFormatException, which is logged and leaves the previous
                // quantity and amount in the bean.
                if (s.toString().length() > 0) {
                    try {
                        double quantity = Double.valueOf(s.toString());
                        beanArrayList.get(position).setQuantity(quantity);

                        double rate = beanArrayList.get(position).getRate();
                        quantity = beanArrayList.get(position).getquantity();
                        double amount = rate * quantity;
                        double gstAmount = (Double.valueOf(beanArrayList.get(position).getGstValue()) + 100) * amount / 100;
                        gstAmount = (Math.round(gstAmount * 100.0)) / 100.0;
                        beanArrayList.get(position).setAmount(gstAmount);

                        if (!beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
                            // Setting amountEt fires the amount watcher, which acts only for type
                            // "o". This branch runs only for other types, so the write does not
                            // feed back into the bean.
                            amountEt.setText(String.valueOf(beanArrayList.get(position).getAmount()));
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (s.toString().length() == 0) {
                    // Clearing the field counts as quantity 0. The total drops to 0.0, and for
                    // non-"o" types amountEt shows 0.0, which the Add button's amount check
                    // rejects.
                    beanArrayList.get(position).setQuantity(0);
                    double rate = beanArrayList.get(position).getRate();
                    double quantity = beanArrayList.get(position).getquantity();
                    double amount = rate * quantity;
                    double gstAmount = (Double.valueOf(beanArrayList.get(position).getGstValue()) + 100) * amount / 100;
                    gstAmount = (Math.round(gstAmount * 100.0)) / 100.0;
                    if (!beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
                        amountEt.setText(String.valueOf(gstAmount));
                    }
                    beanArrayList.get(position).setAmount(gstAmount);
                }
            }
        });

        rateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same recompute as the quantity watcher; the bean is the only source of both
                // factors, so either field's watcher yields the same total for the same stored
                // values.
                double rate = beanArrayList.get(position).getRate();
                double quantity = beanArrayList.get(position).getquantity();
                double amount = rate * quantity;
                double gstAmount = (Double.valueOf(beanArrayList.get(position).getGstValue()) + 100) * amount / 100;
                gstAmount = (Math.round(gstAmount * 100.0)) / 100.0;
                beanArrayList.get(position).setAmount(gstAmount);
                if (!beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
                    amountEt.setText(String.valueOf(beanArrayList.get(position).getAmount()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the quantity watcher. A parsable rate is stored and the total
                // recomputed; an unparsable one is logged and the last rate kept; an empty field
                // means rate 0 and a total of 0.0.
                if (s.toString().length() > 0) {
                    try {
                        double rate = Double.valueOf(s.toString());
                        beanArrayList.get(position).setRate(rate);
                        rate = beanArrayList.get(position).getRate();
                        double quantity = beanArrayList.get(position).getquantity();
                        double amount = rate * quantity;
                        double gstAmount = (Double.valueOf(beanArrayList.get(position).getGstValue()) + 100) * amount / 100;
                        gstAmount = (Math.round(gstAmount * 100.0)) / 100.0;
                        beanArrayList.get(position).setAmount(gstAmount);

                        if (!beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
                            amountEt.setText(String.valueOf(beanArrayList.get(position).getAmount()));
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (s.toString().length() == 0) {
                    beanArrayList.get(position).setRate(0);
                    double rate = beanArrayList.get(position).getRate();
                    double quantity = beanArrayList.get(position).getquantity();
                    double amount = rate * quantity;
                    double gstAmount = (Double.valueOf(beanArrayList.get(position).getGstValue()) + 100) * amount / 100;
                    gstAmount = (Math.round(gstAmount * 100.0)) / 100.0;
                    if (!beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
                        amountEt.setText(String.valueOf(gstAmount));
                    }
                    beanArrayList.get(position).setAmount(gstAmount);
                }
            }
        });

        // Final aliases for the amount watcher and the Add button; they refer to the same EditText
        // objects as the fields above.
        final EditText quantity = quantityEt;
        final EditText rate = rateEt;
        final EditText amount = amountEt;
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only type "o" takes its amount from this field. For other types the watchers
                // above wrote both the text and the bean's amount.
                if (beanArrayList.get(position).getMaterialType().equalsIgnoreCase("o")) {
                    if (s.toString().length() > 0) {
                        try {
                            if (amount.getText().toString().length() > 0) {
                                // The typed value is first stored rounded to two decimals. Then,
                                // when the field holds a positive number, it is replaced by the
                                // value as typed: 12.345 ends stored as 12.345, while 0 stays
                                // stored as the rounded 0.0.
                                double roundedAmount = (Math.round(Double.valueOf(s.toString()).doubleValue() * 100.0)) / 100.0;
                                beanArrayList.get(position).setAmount(roundedAmount);
                            }
                            if (amount.getText() != null && amount.getText().toString().length() > 0 && Double.valueOf(amount.getText().toString()) > 0) {
                                beanArrayList.get(position).setAmount(Double.valueOf(s.toString()));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else if (s.toString().length() == 0) {
                        // An empty field stores amount 0; the Add check reads the empty text and
                        // asks for an amount.
                        beanArrayList.get(position).setAmount(0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checks run in a fixed order and stop at the first failure, showing one AlertUser
        // message: work chosen, sub work chosen when its layout is visible, the material step,
        // quantity and rate when their layouts are visible, and finally a non-empty, non-zero
        // amount. Quantity and rate fail on "", "." or a value of 0. A hidden layout makes its
        // check pass, so a type "o" material needs only the amount.
        addData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Select Work
                if (work.equalsIgnoreCase("Select Work")) {
                    AlertUser("Please select work");
                } else {
                    // Select SubWork
                    if (!(subWorksLayout.getVisibility() == View.VISIBLE) || !subWork.equalsIgnoreCase("Select SubWork")) {
                        // Select Material
                        if (!(materialsLayout.getVisibility() == View.VISIBLE) || !subWork.equalsIgnoreCase("Select Material")) {
                            // Quantity
                            if (!(quntityLYT.getVisibility() == View.VISIBLE) || !(quantity.getText().toString().equals("") ||
                                    quantity.getText().toString().equals(".") || Double.parseDouble(quantity.getText().toString()) == 0.0))
                            {
                                // Rate
                                if (!(rateLYT.getVisibility() == View.VISIBLE) || !(rate.getText().toString().equals("") ||
                                        rate.getText().toString().equals(".") || Double.parseDouble(rate.getText().toString()) == 0.0))
                                {
                                    // Amount
                                    if (!amount.getText().toString().equals("") && !amount.getText().toString().equals(".") && Double.parseDouble(amount.getText().toString()) != 0.0) {
                                        // Dismissing before navigating also fires the dismiss
                                        // listener, which resets the material spinner to its
                                        // placeholder.
                                        bottomSheetDialog.dismiss();

                                        // drop an earlier entry for the same user, module, work, sub work and material
                                        if (UserSession.materialList.get(module) != null && UserSession.materialList.get(module).size() != 0) {
                                            // Columns compared: 12 user name, 11 module, 0 work
                                            // id, 2 sub work id and 4 material id, following the
                                            // row layout built below.
                                            for (int i = 0; i < UserSession.materialList.get(module).size(); i++) {
                                                if (session.getUserName().equals(UserSession.materialList.get(module).get(i).get(12))) {
                                                    if (module.equals(UserSession.materialList.get(module).get(i).get(11))) {
                                                        if (workId.equals(UserSession.materialList.get(module).get(i).get(0))) {
                                                            if (subWorkId.equals(UserSession.materialList.get(module).get(i).get(2))) {
                                                                if (beanArrayList.get(position).getMaterialId().equals(UserSession.materialList.get(module).get(i).get(4))) {
                                                                    UserSession.materialList.get(module).remove(i);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }


                                        // Row layout, 13 columns: work id, work, sub work id, sub
                                        // work, material id, material, material type, GST,
                                        // quantity, rate, amount, module, user name. The duplicate
                                        // scans and the work lock in initialisingViews read rows
                                        // by these indices.
                                        ArrayList<String> row = new ArrayList<>();
                                        row.add(workId);
                                        row.add(work);
                                        row.add(subWorkId);
                                        row.add(subWork);
                                        row.add(beanArrayList.get(position).getMaterialId() );
                                        row.add(beanArrayList.get(position).getMaterial());
                                        row.add(beanArrayList.get(position).getMaterialType());
                                        row.add(beanArrayList.get(position).getGstValue() );
                                        // Numbers are stored as String.valueOf of doubles, so
                                        // quantity 3 is stored as "3.0".
                                        row.add(String.valueOf(beanArrayList.get(position).getquantity() ));
                                        row.add(String.valueOf(beanArrayList.get(position).getRate() ));
                                        row.add(String.valueOf(beanArrayList.get(position).getAmount() ));
                                        row.add(module);
                                        row.add(session.getUserName());
                                        // The session receives the row under the module key; the
                                        // scan above reads the same per-module list through
                                        // UserSession.materialList.
                                        session.setMaterialsList(module, row);

                                        // Copies the module, school, bill and payment extras from
                                        // this screen's intent so the next screen keeps that
                                        // context. With CLEAR_TOP, if a ManabadiWorksActivity is
                                        // already in the task, the activities above it are closed
                                        // instead of stacking another copy.
                                        Intent intent = new Intent(ManabadiWorks2ListActivity.this, ManabadiWorksActivity.class);
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "Module", intent, "Module");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "ModuleID", intent, "ModuleID");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "SchoolId", intent, "SchoolId");

                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "shopName", intent, "shopName");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "villageName", intent, "villageName");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "billNo", intent, "billNo");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "gstNo", intent, "gstNo");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "billDate", intent, "billDate");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "billAmount", intent, "billAmount");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "cashOrCheck", intent, "cashOrCheck");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "checkNo", intent, "checkNo");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "checkDate", intent, "checkDate");

                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "URNNo", intent, "URNNo");
                                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "onlineDate", intent, "onlineDate");

                                        intent.putExtra("designation", getIntent().getStringExtra("designation"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                    } else {
                                        AlertUser("Please enter amount");
                                    }


                                } else {
                                    AlertUser("Please enter rate");
                                }

                            } else  {
                                AlertUser("Please enter quantity");
                            }

                        } else {
                            AlertUser("Please select material");
                        }

                    } else {
                        AlertUser("Please select sub work");
                    }

                }

            }
        });
        // The dismiss listener is registered after show(). It still handles every later dismissal,
        // whether from the Add button or from cancelling the sheet.
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Returning to position 0 lets the same material be picked again, and the spinner
                // stops showing a material that may not have been added.
                materialsSp.setSelection(0);
            }
        });
    }

    /**
     * Binds the views, fills and animates the detail lines, and shows either the material spinner
     * or the Add button depending on module. It also subscribes to the view-model LiveData that
     * fills the spinners. It needs session and inProgressViewModel set first, which onCreate does.
     * The selection handlers chain work, then sub works, then materials, and each placeholder
     * selection hides the steps after it.
     */
    private void initialisingViews() {

        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        worksLayout = (LinearLayout) findViewById(R.id.workslayout);
        subWorksLayout = (LinearLayout) findViewById(R.id.subWorkslayout);
        materialsLayout = (LinearLayout) findViewById(R.id.materialslayout);
        worksSp = (Spinner) findViewById(R.id.works);
        subWorksSp = (MySpinner) findViewById(R.id.subworks);
        materialsSp = (MySpinner) findViewById(R.id.materials);

        works_rv = (RecyclerView) findViewById(R.id.works_list);
        addBtn = (Button) findViewById(R.id.addBtn);
        nextBtn = (Button) findViewById(R.id.nextBtn);
        works_rv = (RecyclerView) findViewById(R.id.works_list);

        // Both extras are dereferenced later without a null check (equalsIgnoreCase, equals, map
        // key), so the launching intent must supply them.
        module = getIntent().getStringExtra("Module");
        moduleId = getIntent().getStringExtra("ModuleID");

        worksSp.setSelection(0);
        materialsSp.setSelection(0);

        // The user id and school id lines are filled unconditionally; the role and school name
        // lines are filled only when those session values are non-null.
        AnimationHelper.appendUserId(session, AnimationHelper.newLabelBuilder("User ID : "), first_detail);
        if (session.getRole() != null) {
            AnimationHelper.appendRole(session, AnimationHelper.newLabelBuilder("Role : "), second_detail);
        }
        UiHelpers.appendUdiseCode(session, AnimationHelper.newLabelBuilder("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.appendSchoolName(session, AnimationHelper.newLabelBuilder("School Name : "), fourth_detail);
        }
        beginDetailsAnimation();

        // The "material" module (case ignored) adds materials one at a time through the sheet, so
        // it has no Add button. Other modules hide the materials and add a work or sub-work row
        // straight from addBtn.
        if (module.equalsIgnoreCase("material")) {
            materialsSp.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);
        } else {
            materialsLayout.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);
        }

        // Runs the same work and sub-work checks as the sheet. The stored row leaves columns 4 to
        // 10 empty because no material is involved, and the scan matches earlier rows on user,
        // module, work id and sub work id only.
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Select Work
                if (work.equalsIgnoreCase("Select Work")) {
                    AlertUser("Please select work");
                } else {
                    // Select SubWork
                    if (!(subWorksLayout.getVisibility() == View.VISIBLE) || !subWork.equalsIgnoreCase("Select SubWork")) {

                        // drop an earlier entry for the same user, module, work and sub work
                        if (UserSession.materialList.get(module) != null && UserSession.materialList.get(module).size() != 0) {
                            for (int i = 0; i < UserSession.materialList.get(module).size(); i++) {
                                if (session.getUserName().equals(UserSession.materialList.get(module).get(i).get(12))) {
                                    if (module.equals(UserSession.materialList.get(module).get(i).get(11))) {
                                        if (workId.equals(UserSession.materialList.get(module).get(i).get(0))) {
                                            if (subWorkId.equals(UserSession.materialList.get(module).get(i).get(2))) {
                                                UserSession.materialList.get(module).remove(i);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Columns 4 to 10 are empty strings so the row keeps the 13-column layout
                        // the scans index into.
                        ArrayList<String> row = new ArrayList<>();
                        row.add(workId);
                        row.add(work);
                        row.add(subWorkId);
                        row.add(subWork);
                        row.add("");
                        row.add("");
                        row.add("");
                        row.add("");
                        row.add("");
                        row.add("");
                        row.add("");
                        row.add(module);
                        row.add(session.getUserName());
                        session.setMaterialsList(module, row);

                        Intent intent = new Intent(ManabadiWorks2ListActivity.this, ManabadiWorksActivity.class);
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "Module", intent, "Module");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "ModuleID", intent, "ModuleID");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "SchoolId", intent, "SchoolId");

                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "shopName", intent, "shopName");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "villageName", intent, "villageName");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "billNo", intent, "billNo");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "gstNo", intent, "gstNo");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "billDate", intent, "billDate");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "billAmount", intent, "billAmount");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "cashOrCheck", intent, "cashOrCheck");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "checkNo", intent, "checkNo");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "checkDate", intent, "checkDate");

                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "URNNo", intent, "URNNo");
                        AnimationHelper.copyExtra(ManabadiWorks2ListActivity.this, "onlineDate", intent, "onlineDate");

                        intent.putExtra("designation", getIntent().getStringExtra("designation"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    } else {
                        AlertUser("Please select sub work");
                    }

                }

            }
        });

        // Each delivery adds a "Select Material" placeholder with id "0" and no material type,
        // followed by the delivered beans. Position 0 never opens the sheet, so that bean's type
        // is never read.
        inProgressViewModel.getMaterialDetails(this, getIntent().getStringExtra("SchoolId")).observe(this, new Observer<List<MaterialBean>>() {
            @Override
            public void onChanged(List<MaterialBean> materialBeans) {
                MaterialBean materialBean = new MaterialBean();
                materialBean.setMaterialId("0");
                materialBean.setMaterial("Select Material");
                beanArrayList.add(materialBean);
                beanArrayList.addAll(materialBeans);

                SpinnerAdapter customAdapter = new SpinnerAdapter(ManabadiWorks2ListActivity.this, beanArrayList);
                materialsSp.setAdapter(customAdapter);
            }
        });

        // Builds [id, name] pairs for Spinner1Adapter, starting with a "Select Work" placeholder
        // whose id is empty.
        inProgressViewModel.getWorkSubCategoriesM(this, session.getUserName(), moduleId).observe(this, new Observer<List<WorksSubCategories>>() {
            @Override
            public void onChanged(List<WorksSubCategories> works) {
                WorksSubCategories bean = new WorksSubCategories();
                bean.setSubCatID("");
                bean.setSubCatName("Select Work");
                list.add(bean);
                list.addAll(works);

                ArrayList<ArrayList<String>> item = new ArrayList<ArrayList<String>>();
                for (int i = 0; i < list.size(); i++) {
                    item.add(new ArrayList<String>(Arrays.asList(list.get(i).getSubCatID(),
                            list.get(i).getSubCatName())));
                }
                Spinner1Adapter adapter = new Spinner1Adapter(ManabadiWorks2ListActivity.this, item);
                worksSp.setAdapter(adapter);

                // For moduleId "02" with rows already stored under this module, the spinner is set
                // to the work whose id equals column 0 of the first stored row and then disabled.
                // Further rows for that module then use the same work.
                if (moduleId.equals("02") && UserSession.materialList.get(module) != null && UserSession.materialList.get(module).size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (UserSession.materialList.get(module).get(0).get(0).equals(list.get(i).getSubCatID())) {
                            worksSp.setSelection(i);
                            worksSp.setEnabled(false);
                        }
                    }
                }
            }
        });

        // Only stored in fields. fESchoolAmountDetails is set to an empty object below so it is
        // non-null before the first delivery.
        inProgressViewModel.getSchoolDetails(this, session.getUserName()).observe(this, new Observer<FESchoolDetails>() {
            @Override
            public void onChanged(FESchoolDetails fESchoolDetails1) {
                fESchoolDetails = fESchoolDetails1;
            }
        });

        fESchoolAmountDetails = new FESchoolAmountDetails();
        inProgressViewModel.getSchoolAmtDetails(this, session.getUserName(), session.getKeyUdisecode()).observe(this, new Observer<FESchoolAmountDetails>() {
            @Override
            public void onChanged(FESchoolAmountDetails amountDetails) {
                fESchoolAmountDetails = amountDetails;
            }
        });

        worksSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Position 0 is the "Select Work" placeholder. It hides both the sub work and the
                // material layouts, and clears the work, so the Add checks ask for one again.
                if (position > 0) {
                    // A real work sets work and workId, then requests its sub works; the observer
                    // decides whether a sub-work step exists for this work.
                    work = list.get(position).getSubCatName();
                    workId = list.get(position).getSubCatID();
                    inProgressViewModel.getCategorySubWorksM(ManabadiWorks2ListActivity.this, session.getUserName(), list.get(position).getSubCatID()).observe(ManabadiWorks2ListActivity.this, new Observer<List<CategorySubWorks>>() {
                        @Override
                        public void onChanged(List<CategorySubWorks> categorySubWorks) {
                            subList.clear();
                            int count = 0;
                            List<CategorySubWorks> work1 = new ArrayList<>();
                            // Counts entries with a non-empty sub-work id. A work with no entries,
                            // or with only empty ids, skips the sub-work step.
                            for (int i = 0; i < categorySubWorks.size(); i++) {
                                if (!categorySubWorks.get(i).getSubWorkID().equals("")) {
                                    count = count + 1;
                                }
                            }
                            if (count > 0) {
                                subList.clear();
                                CategorySubWorks bean = new CategorySubWorks();
                                bean.setSubWorkID("");
                                bean.setSubWorkName("Select SubWork");
                                subList.add(bean);
                                subList.addAll(categorySubWorks);

                                ArrayList<ArrayList<String>> item = new ArrayList<ArrayList<String>>();
                                for (int i = 0; i < subList.size(); i++) {
                                    item.add(new ArrayList<String>(Arrays.asList(subList.get(i).getSubWorkID(),
                                            subList.get(i).getSubWorkName())));
                                }
                                Spinner1Adapter adapter = new Spinner1Adapter(ManabadiWorks2ListActivity.this, item);
                                subWorksSp.setAdapter(adapter);
                                // The new list opens at its placeholder, so no sub work of the
                                // earlier work stays chosen.
                                subWork = "Select SubWork";

                                subWorksLayout.setVisibility(View.VISIBLE);
                                materialsLayout.setVisibility(View.GONE);
                            } else {
                                // With no sub works, subWork and subWorkId become empty strings.
                                // The sub-work check passes because the layout is hidden, columns
                                // 2 and 3 of the row hold "", and materials show at once unless
                                // moduleId is "02".
                                subWork = "";
                                subWorkId = "";
                                subWorksLayout.setVisibility(View.GONE);
                                if (!moduleId.equals("02")) {
                                    materialsLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });

                } else {
                    work = "Select Work";
                    subWorksLayout.setVisibility(View.GONE);
                    materialsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        subWorksSp.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder: it hides the materials and clears the sub work,
                // so an earlier choice does not pass the Add check. A real sub work resets the
                // material spinner to its placeholder, so no earlier material stays selected
                // under the new sub work.
                if (position > 0) {
                    subWork = subList.get(position).getSubWorkName();
                    subWorkId = subList.get(position).getSubWorkID();
                    if (!moduleId.equals("02")) {
                        materialsLayout.setVisibility(View.VISIBLE);
                    }
                    materialsSp.setSelection(0);
                } else {
                    subWork = "Select SubWork";
                    materialsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        materialsSp.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A real material opens the sheet with its position, which is also its index in
                // beanArrayList.
                if (position > 0) {
                    callBottomSheetDialog(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Shows a CustomAlert in times.ttf from assets with the session's AAPC flag. The yes image is
     * hidden and no only dismisses, so the dialog only informs; each caller returns after showing
     * it.
     */
    public void AlertUser(final String message) {
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        final Dialog dialog = new CustomAlert().showAlertDialog(this, font, message, session.getAAPC_Flag());
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manabadi_works2_list);

        alert = new AlertDialog.Builder(this).create();
        session = new UserSession(this);

        // session and the view model must exist before initialisingViews, which reads session and
        // subscribes to the view model. alert is created earlier still, so onResume always has a
        // dialog to configure.
        inProgressViewModel = new ViewModelProvider(this).get(InProgressViewModel.class);
        initialisingViews();

        gstValues = new ArrayList<>();
        gstValues.add("0");
        gstValues.add("5");
        gstValues.add("12");
        gstValues.add("18");
        gstValues.add("28");

    }

    @Override
    public void onResume() {
        super.onResume();
        // When the check returns false, a non-cancelable alert with the app name and the
        // disable_developer_options text appears, and OK calls finishAffinity, closing this
        // activity and those below it in the task that share its affinity. When the check returns
        // true on a later resume, an alert still showing is dismissed.
        if (!DeveloperOptionsChecker.developerOptionsState(this)) {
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
        } else {
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the self-restarting details set before the activity is torn down; otherwise its
        // end listener would keep starting it.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
