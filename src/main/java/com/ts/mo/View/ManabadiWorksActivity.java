/*
 * Shows the saved work or material entries for one module, read from the user session, and checks
 * their total against the bill amount before moving on to photo capture. onCreate loads the list
 * keyed by the "Module" extra and fills the session details panel. It sums each row's amount with
 * setAmount and wires the buttons, and the inner adapter binds the same shared list. Deleting a
 * row in the adapter writes the shorter list back to the session and recomputes the total. The
 * Next button later compares that total with the bill. The form extras received in the intent are
 * passed on unchanged to whichever screen is opened next.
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
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;

import security.DeveloperOptionsChecker;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ManabadiWorksActivity extends AppCompatActivity {

    public LinearLayout amountLayout;
    public ImageView fab;
    public Button nextBtn;
    public RecyclerView works_rv;
    public TextView selectedMaterial;
    public ArrayList<ArrayList<String>> worksList;
    /**
     * Each row is a list of strings read by position. Index 1 is shown as the work, 3 as an
     * optional sub-work, 5 as the material name, 6 is tested against "o", 7 is the GST rate, 8 the
     * quantity, 9 the rate and 10 the amount that is summed. onCreate replaces the list with the
     * session's copy, and the adapter both reads it and removes from it.
     */
    private ArrayList<ArrayList<String>> beanArrayList = new ArrayList<>();
    public TextView billamount;
    /**
     * The spinner's choices; a row's GST value is matched against these strings, and the index of
     * the match becomes the spinner selection.
     */
    private ArrayList<String> gstValues;
    public ImageView backImg;
    /**
     * Running total of index 10 over all rows; rebuilt from zero by every setAmount call and read
     * by the Next button's checks.
     */
    public Double sum = 0.0;
    public Double tempsum = sum;
    private UserSession session;
    public TextView totalAmount;
    /**
     * A single dialog is created in onCreate and reconfigured on every onResume, so repeated
     * resumes reuse it instead of stacking new dialogs.
     */
    public AlertDialog alert;
    public ProgressDialog progressDialog;
    /**
     * Taken from the "billAmount" extra; it must be a parseable number by the time Next is tapped,
     * because it is parsed there with Double.parseDouble.
     */
    public String billAmount;
    private TextView first_detail;
    private TextView second_detail;
    private TextView third_detail;
    private TextView fourth_detail;
    private ImageView detailsIcon;
    /**
     * Kept so that onDestroy can reach the looping set that beginDetailsAnimation builds.
     */
    private AnimatorSet detailsAnimationSet;

    /**
     * Reveals and slides the four session details in turn, then loops until the activity is
     * destroyed: the end listener restarts the same set.
     */
    private void beginDetailsAnimation() {
        // The icon's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable detailsIconDrawable = (AnimationDrawable) detailsIcon.getBackground();
        Handler handler = AnimationHelper.startAndGetHandler(detailsIconDrawable);
        // These three delayed reveals are posted only once, at 3200, 6400 and 9600 ms. After that
        // the looping set restarts only the slides, so all four details stay visible on later
        // passes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);
        // A Handler created with no arguments uses the calling thread's looper; here that is the
        // main thread, because this method runs from onCreate.
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400);
        Handler handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);
        // Translation is in pixels: each detail enters from 100 px below its resting place over
        // one second, and its slide-out animator lifts it to 100 px above.
        ObjectAnimator slideInFirst = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideInFirst.setDuration(1000);

        ObjectAnimator slideOutFirst = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOutFirst.setDuration(1000);
        // In a sequential set the start delay counts toward the sequence, so it holds the detail
        // at rest for one second between its entry and its exit.
        slideOutFirst.setStartDelay(1000);

        ObjectAnimator slideInSecond = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideInSecond.setDuration(1000);

        ObjectAnimator slideOutSecond = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOutSecond.setDuration(1000);
        slideOutSecond.setStartDelay(1000);

        ObjectAnimator slideInThird = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideInThird.setDuration(1000);

        ObjectAnimator slideOutThird = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        slideOutThird.setDuration(1000);
        slideOutThird.setStartDelay(1000);

        ObjectAnimator slideInFourth = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        slideInFourth.setDuration(1000);

        // Unlike the other three slide-outs, this animator gets no duration or delay here. It is
        // handed to UiHelpers.setupAnimatorTiming along with two values of 1000.
        ObjectAnimator slideOutFourth = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));

        ArrayList<Animator> animatorList = UiHelpers.setupAnimatorTiming(slideOutFourth, 1000, 1000);

        AnimationHelper.addAnimators(animatorList, slideInFirst, slideOutFirst, slideInSecond, slideOutSecond);

        AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorList, slideInThird, slideOutThird, slideInFourth, slideOutFourth);
        detailsAnimationSet = mAnimationSet;
        // playSequentially runs the animators one after another in list order, so the order in
        // which the helpers fill animatorList is the order the details move.
        mAnimationSet.playSequentially(animatorList);
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Starting again from the end callback is what makes the sequence repeat. onDestroy
                // removes this listener and cancels the set.
                mAnimationSet.start();
            }
        });

        mAnimationSet.start();
    }

    /**
     * Resets the total before summing, so calling this again after a delete does not count old
     * rows twice. If a row's amount is not numeric, the loop stops at that row and keeps the
     * partial total. For example, amounts "100", "abc" and "50" give 100.0.
     */
    private void setAmount() {
        sum = 0.0;
        try {
            for (int i = 0; i < beanArrayList.size(); i++) {
                sum += Double.parseDouble(beanArrayList.get(i).get(10));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        totalAmount.setText(String.valueOf(sum));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manabadi_works);
        // The dialog must exist before onResume runs, because onResume configures and shows it
        // without checking for null.
        alert = new AlertDialog.Builder(ManabadiWorksActivity.this).create();
        session = new UserSession(ManabadiWorksActivity.this);
        worksList = new ArrayList<>();
        amountLayout = findViewById(R.id.totalAmountLayout);
        works_rv = findViewById(R.id.works_list);
        fab = findViewById(R.id.fab);
        nextBtn = findViewById(R.id.nextBtn);
        totalAmount = findViewById(R.id.amount);
        billamount = findViewById(R.id.billAmountTv);
        billAmount = getIntent().getStringExtra("billAmount");
        billamount.setText(billAmount);
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        // The user ID and school ID lines are always filled; the role and school name lines are
        // filled only when the session holds a non-null value for them.
        AnimationHelper.showUserId(session, AnimationHelper.newBuilder("User ID : "), first_detail);
        if (session.getRole() != null) {
            AnimationHelper.showRole(session, AnimationHelper.newBuilder("Role : "), second_detail);
        }
        UiHelpers.showSchoolId(session, AnimationHelper.newBuilder("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.showSchoolName(session, AnimationHelper.newBuilder("School Name : "), fourth_detail);
        }
        beginDetailsAnimation();
        // The "Module" extra is required from here on: it selects which saved list to load and is
        // compared with equalsIgnoreCase on the next line, so a null value would throw.
        beanArrayList = session.getMaterialsList(getIntent().getStringExtra("Module"));
        // For the labour module the total panel is hidden, matching the Next button, which skips
        // the amount comparison for labour.
        if (getIntent().getStringExtra("Module").equalsIgnoreCase("labour")) {
            amountLayout.setVisibility(View.GONE);
        } else {
            amountLayout.setVisibility(View.VISIBLE);
        }

        // Runs after the list is loaded so the displayed total matches the rows the adapter is
        // about to show.
        setAmount();


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Goes to the list screen with every form extra copied over, so the form details
                // carry through to that screen. FLAG_ACTIVITY_CLEAR_TOP closes the activities
                // above that screen if it is already in the task.
                Intent fab = new Intent(ManabadiWorksActivity.this, ManabadiWorks2ListActivity.class);
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "Module", fab, "Module");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "ModuleID", fab, "ModuleID");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "SchoolId", fab, "SchoolId");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "shopName", fab, "shopName");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "villageName", fab, "villageName");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "billNo", fab, "billNo");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "gstNo", fab, "gstNo");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "billDate", fab, "billDate");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "billAmount", fab, "billAmount");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "cashOrCheck", fab, "cashOrCheck");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "checkNo", fab, "checkNo");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "checkDate", fab, "checkDate");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "URNNo", fab, "URNNo");
                UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "onlineDate", fab, "onlineDate");
                fab.putExtra("designation", getIntent().getStringExtra("designation"));
                fab.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(fab);


            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                double Difference = sum;
                Double billAmountDouble = Double.parseDouble(billAmount);
                // The session's Max_Difference_Bill must be a numeric string, since it is parsed
                // here and again in the condition below.
                Double MaxDifferenceBill = Double.parseDouble(session.getMax_Difference_Bill());
                int check = sum.compareTo(Double.parseDouble(billAmount));

                // The absolute gap between the rows' total and the bill. For example, bill 1000
                // and total 995 give 5.0, and so does a total of 1005.
                Double amountCalculated = Math.abs(Difference - billAmountDouble);

                if (beanArrayList != null && beanArrayList.size() != 0) {
                    // The labour module proceeds with any non-empty list. Other modules need a
                    // non-zero total within Max_Difference_Bill of the bill. For example, with a
                    // limit of 10 and a bill of 1000, a total of 995 proceeds, while a total of
                    // 980 (a gap of 20) falls through to the alerts.
                    if (getIntent().getStringExtra("Module").equalsIgnoreCase("labour") || (sum != 0.0 && amountCalculated <= Double.parseDouble(session.getMax_Difference_Bill()))) {
                        // Stores the confirmed rows in the session before starting photo capture.
                        session.setSavedMaterialList(beanArrayList);

                        Intent intent = new Intent(ManabadiWorksActivity.this, PhotocaptureActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "Module", intent, "Module");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "ModuleID", intent, "ModuleID");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "SchoolId", intent, "SchoolId");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "shopName", intent, "shopName");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "villageName", intent, "villageName");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "billNo", intent, "billNo");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "gstNo", intent, "gstNo");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "billDate", intent, "billDate");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "billAmount", intent, "billAmount");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "cashOrCheck", intent, "cashOrCheck");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "checkNo", intent, "checkNo");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "checkDate", intent, "checkDate");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "URNNo", intent, "URNNo");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "onlineDate", intent, "onlineDate");
                        UiHelpers.copyStringExtra(ManabadiWorksActivity.this, "designation", intent, "designation");
                        startActivity(intent);

                    } else {
                        // In this branch the total equals the bill only when both are 0.0, because
                        // any equal non-zero pair has a gap of 0 and passes the check above when
                        // the limit is not negative. So this message covers an empty total against
                        // a zero bill.
                        if (sum.equals(Double.valueOf(billAmount))) {
                            AlertUser("No Materials Selected");
                        } else {
                            AlertUser("Difference between Bill Amount and Total Amount can be upto " + session.getMax_Difference_Bill() + " but Bill Amount is " + billAmount + " and Total is " + sum);
                        }

                    }
                } else {
                    AlertUser("Please select works to submit");
                }


            }
        });


        // gst rates
        gstValues = new ArrayList<>();
        gstValues.add("0");
        gstValues.add("5");
        gstValues.add("12");
        gstValues.add("18");
        gstValues.add("28");
        // setup adapter
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(ManabadiWorksActivity.this);
        works_rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ManabadiWorksActivity.this, RecyclerView.VERTICAL, false);
        works_rv.setLayoutManager(layoutManager);
        works_rv.setAdapter(adapter);
    }

    /**
     * Loads the font from assets on each call and shows a custom dialog with only the "no" control
     * left visible, which dismisses it. The dialog's layout must contain views with ids yes and
     * no, or the lookups return null.
     */
    public void AlertUser(String message) {
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(ManabadiWorksActivity.this, typeface, message, session.getAAPC_Flag());
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        yes.setVisibility(View.GONE);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Replaces the default back handling: super is not called, and the list screen is started with
     * the same extras and FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(this,
                ManabadiWorks2ListActivity.class);
        i.putExtra("Module", getIntent().getStringExtra("Module"));
        i.putExtra("ModuleID", getIntent().getStringExtra("ModuleID"));
        i.putExtra("SchoolId", getIntent().getStringExtra("SchoolId"));
        i.putExtra("shopName", getIntent().getStringExtra("shopName"));
        i.putExtra("villageName", getIntent().getStringExtra("villageName"));
        i.putExtra("billNo", getIntent().getStringExtra("billNo"));
        i.putExtra("gstNo", getIntent().getStringExtra("gstNo"));
        i.putExtra("billDate", getIntent().getStringExtra("billDate"));
        i.putExtra("billAmount", getIntent().getStringExtra("billAmount"));
        i.putExtra("cashOrCheck", getIntent().getStringExtra("cashOrCheck"));
        i.putExtra("checkNo", getIntent().getStringExtra("checkNo"));
        i.putExtra("checkDate", getIntent().getStringExtra("checkDate"));
        i.putExtra("URNNo", getIntent().getStringExtra("URNNo"));
        i.putExtra("onlineDate", getIntent().getStringExtra("onlineDate"));
        i.putExtra("designation", getIntent().getStringExtra("designation"));
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }

    @Override
    public void onResume() {
        super.onResume();
        // When the checker returns false, a dialog that cannot be cancelled is shown, and its OK
        // button calls finishAffinity. When the checker returns true, any copy of that dialog
        // still showing is dismissed.
        boolean isDevMode = DeveloperOptionsChecker.developerOptionsState(this);

        if (!isDevMode) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else if (alert.isShowing()) {
            alert.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }

    /**
     * An inner class, so it reads the activity's beanArrayList, gstValues, session and intent
     * directly and always sees the current state of the list.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        private Context context;

        public RecyclerViewAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View listItem = inflater.inflate(R.layout.work_listitem, parent, false);
            return new ViewHolder(listItem);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty, giving zero rows instead of throwing.
            return (beanArrayList != null && beanArrayList.size() > 0) ? beanArrayList.size() : 0;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A new spinner adapter is built on each bind, over the same shared gstValues list.
            ArrayAdapter<String> gstAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, gstValues);
            gstAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.gst.setAdapter(gstAdapter);
            // Rows on this screen are only viewed or deleted, so the add control is hidden and the
            // delete control is shown.
            holder.addData.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is the one captured when this row was bound. The
                    // notifyDataSetChanged call below makes every row bind again, so later deletes
                    // capture the updated positions.
                    beanArrayList.remove(position);
                    // The shorter list is written back to the session and the total is recomputed,
                    // so the session copy, the total and the list on screen stay in step.
                    session.removeMaterialsList(getIntent().getStringExtra("Module"), beanArrayList);
                    setAmount();
                    notifyDataSetChanged();
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, beanArrayList.size());

                }
            });
            // Only the "material" module shows the material section; other modules show the work
            // and an optional sub-work.
            if (!getIntent().getStringExtra("Module").equalsIgnoreCase("material")) {
                holder.workEt.setText(beanArrayList.get(position).get(1));
                // The sub-work label and value appear only when index 3 is a non-empty string.
                if (!beanArrayList.get(position).get(3).equals("")) {
                    holder.subWorkEt.setText(beanArrayList.get(position).get(3));
                    holder.subWorkEt.setVisibility(View.VISIBLE);
                    holder.subWorkTv.setVisibility(View.VISIBLE);

                } else {
                    holder.subWorkEt.setVisibility(View.GONE);
                    holder.subWorkTv.setVisibility(View.GONE);
                }
                holder.materialLayout.setVisibility(View.GONE);
            } else {
                holder.materialLayout.setVisibility(View.VISIBLE);
                holder.workEt.setText(beanArrayList.get(position).get(1));
                if (!beanArrayList.get(position).get(3).equals("")) {
                    holder.subWorkEt.setText(beanArrayList.get(position).get(3));
                    holder.subWorkEt.setVisibility(View.VISIBLE);
                    holder.subWorkTv.setVisibility(View.VISIBLE);
                } else {
                    holder.subWorkEt.setVisibility(View.GONE);
                    holder.subWorkTv.setVisibility(View.GONE);
                }
                holder.materialName.setText(beanArrayList.get(position).get(5));
                holder.quantity.setText(String.valueOf(beanArrayList.get(position).get(8)));
                holder.rate.setText(String.valueOf(beanArrayList.get(position).get(9)));
                holder.quantity.setEnabled(false);
                holder.rate.setEnabled(false);
                holder.gst.setEnabled(false);
                // The row's GST value is compared with each option, ignoring case. For example,
                // "18" selects index 3. A null value, or one matching no option, leaves the
                // spinner's selection unchanged.
                String gstVal = beanArrayList.get(position).get(7);
                if (gstVal != null) {
                    for (int i = 0; i < gstValues.size(); i++) {
                        if (gstVal.equalsIgnoreCase(gstValues.get(i))) {
                            holder.gst.setSelection(i);
                            break;
                        }
                    }
                }
                holder.amount.setText(String.valueOf(beanArrayList.get(position).get(10)));
                // This overrides the text set a few lines above: a quantity of zero or less shows
                // as blank, so "0" displays as "". Indexes 8 and 9 must be numeric strings, or
                // binding throws NumberFormatException.
                if (Double.parseDouble(beanArrayList.get(position).get(8)) > 0) {
                    holder.quantity.setText(String.valueOf(beanArrayList.get(position).get(8)));
                } else {
                    holder.quantity.setText("");
                }
                if (Double.parseDouble(beanArrayList.get(position).get(9)) > 0) {
                    holder.rate.setText(String.valueOf(beanArrayList.get(position).get(9)));
                } else {
                    holder.rate.setText("");
                }
                // When index 6 is "o" (any case), the quantity, rate and GST sections are hidden.
                // The amount field is disabled in both branches, so it is always read-only here.
                final boolean isSOOR = beanArrayList.get(position).get(6).equalsIgnoreCase("o");
                if (isSOOR) {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.rateLayout.setVisibility(View.GONE);
                    holder.gstLayout.setVisibility(View.GONE);
                    holder.amount.setEnabled(false);
                } else {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    holder.rateLayout.setVisibility(View.VISIBLE);
                    holder.gstLayout.setVisibility(View.VISIBLE);
                    holder.amount.setEnabled(false);
                }
                // When the rate field loses focus, the whole list is redrawn from the shared data.
                holder.rate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        }

        /**
         * Looks up each child view once per inflated item, so rebinding a recycled row reuses
         * these references instead of searching the view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView workEt;
            public TextView subWorkEt;
            public LinearLayout quantityLayout;
            public LinearLayout rateLayout;
            public LinearLayout gstLayout;
            public TextView subWorkTv;
            public ImageView delete;
            public Spinner gst;
            public EditText rate;
            public TextView materialName;
            public EditText quantity;
            public EditText amount;
            public Button addData;
            public LinearLayout materialLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                workEt = itemView.findViewById(R.id.workName);
                subWorkEt = itemView.findViewById(R.id.subWorkName);
                subWorkTv = itemView.findViewById(R.id.subWorkNameTv);
                delete = itemView.findViewById(R.id.delete);
                materialName = itemView.findViewById(R.id.selectedMaterial);
                quantity = itemView.findViewById(R.id.quantityAmountEt);
                rate = itemView.findViewById(R.id.rateEt);
                gst = itemView.findViewById(R.id.gstSpinner);
                addData = itemView.findViewById(R.id.addData);
                amount = itemView.findViewById(R.id.amountEt);
                quantityLayout = itemView.findViewById(R.id.quantityLayout);
                rateLayout = itemView.findViewById(R.id.rateLayout);
                gstLayout = itemView.findViewById(R.id.gstLayout);
                materialLayout = itemView.findViewById(R.id.materialLayout);
            }
        }
    }
}
