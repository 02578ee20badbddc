/*
 * Shows a school's in-progress work as a two-level list: categories first, then the stages of one
 * chosen category, with an animated banner of session details above it. InProgressViewModel
 * supplies categories into catList, work types into distinctCatList and stages into subCatList.
 * The first row of the work-type result decides whether the bottom sheet asks the user to pick a
 * type or stages load at once. subCatflag records which level the shared ListView shows, and both
 * item clicks and back presses branch on it. Empty results show a close-only alert that returns to
 * DashboardActivity.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.InProgressViewModel;

import security.DeveloperOptionsChecker;

import java.util.ArrayList;

public class NeduListActivity extends AppCompatActivity {
    public int getSubcatcount;
    /**
     * Single dialog built in onCreate and configured again on every onResume, so repeated resumes
     * reuse one window instead of stacking new ones.
     */
    public AlertDialog alert;
    /**
     * Controls the bottom sheet that offers the two work-type cards. It is hideable, so the cards
     * and the touch label can set it fully hidden.
     */
    public BottomSheetBehavior behavior;
    /**
     * Work type sent to getSubCategoryList and forwarded to CaptureDetailsScreen as the "type"
     * extra. Only ever set to "New" or "Repairs", and stays null until a category path or a card
     * sets it.
     */
    public String type;
    private ListView listView;
    /**
     * Replaced with a new instance, not refilled, whenever the list switches level. The third
     * constructor argument is "work" for categories and "stage" for stages.
     */
    private NeduListAdapter adapter;
    private UserSession session;
    /**
     * Most recent close-only alert. Its close listeners read this field when tapped, so they
     * dismiss whichever alert was stored here last.
     */
    private Dialog dialog;
    /**
     * Category rows: column 0 is the id and column 1 the name, copied into catid and catName on a
     * tap. Every getCategoryList emission is appended, never cleared.
     */
    private ArrayList<ArrayList<String>> catList = new ArrayList<>();
    /**
     * Stage rows for the chosen category and type. The click handler reads columns 0 to 7, so each
     * row must hold at least eight entries or the tap throws IndexOutOfBoundsException.
     */
    private ArrayList<ArrayList<String>> subCatList = new ArrayList<>();
    /**
     * Work-type rows for the tapped category. Only row 0 is inspected for its values, and the row
     * count decides whether the bottom sheet opens.
     */
    private ArrayList<ArrayList<String>> distinctCatList = new ArrayList<>();
    private ArrayList<ArrayList<String>> InProgressData = new ArrayList<>();
    private CardView groundedCard, inProgressCard;
    private TextView header, header1, newWorks, repairs, touch;
    private CoordinatorLayout coordinatorLayout;
    /**
     * True while the ListView shows stages rather than categories. It is set before the stage
     * request returns and cleared only by onBackPressed.
     */
    private boolean subCatflag = false;
    /**
     * Id and name of the last tapped category. The bottom-sheet cards reuse catid, so they depend
     * on a category tap having happened first.
     */
    private String catName, catid;
    private ArrayList<String> catListTosend;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private InProgressViewModel inProgressViewModel;
    /**
     * Kept so onDestroy can hand the set to UiHelpers.stopLooping. Without that, the end listener
     * in beginDetailsAnimation restarts it again and again.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * Reveals the second, third and fourth detail lines at 3200, 6400 and 9600 ms and starts a set
     * of vertical slide animators that restarts itself whenever it ends. Each line gets an up move
     * from 100 px below to its laid-out place over 1000 ms, and a down move to 100 px above.
     */
    private void beginDetailsAnimation() {
        // The cast requires details_icon's background to be an AnimationDrawable; any other
        // background throws ClassCastException here.
        AnimationDrawable drawable =
                (AnimationDrawable) detailsIcon.getBackground();
        AnimationHelper.createIconHandler(drawable).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);
        // A Handler built with no argument binds to the calling thread's looper. Because this runs
        // from onCreate, these reveals run on the UI thread.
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

        ObjectAnimator top_up_1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        top_up_1.setDuration(1000L);

        ObjectAnimator top_down_1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        top_down_1.setDuration(1000L);
        // The start delay holds the line at rest for 1000 ms before it slides out. Played back to
        // back, one line's up move, pause and down move span about 3000 ms.
        top_down_1.setStartDelay(1000L);

        ObjectAnimator top_up_2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        top_up_2.setDuration(1000L);

        ObjectAnimator top_down_2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        top_down_2.setDuration(1000L);
        top_down_2.setStartDelay(1000L);

        ObjectAnimator top_up_3 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        top_up_3.setDuration(1000L);

        ObjectAnimator top_down_3 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        top_down_3.setDuration(1000L);
        top_down_3.setStartDelay(1000L);

        ObjectAnimator top_up_4 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        top_up_4.setDuration(1000L);

        // No duration or start delay is set on this last animator here. It is passed with two 1000
        // ms values to setupAnimatorTiming, whose returned list seeds the sequence.
        ObjectAnimator top_down_4 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));

        final ArrayList<Animator> translateUpAnimators =
                UiHelpers.setupAnimatorTiming(top_down_4, 1000L,
                        1000L);
        AnimationHelper.addAnimators(translateUpAnimators, top_up_1, top_down_1, top_up_2, top_down_2);
        final AnimatorSet mAnimationSet =
                UiHelpers.createAnimatorSet(translateUpAnimators, top_up_3, top_down_3,
                        top_up_4, top_down_4);
        // playSequentially chains the animators in list order, so the order of
        // translateUpAnimators alone decides which line moves when.
        mAnimationSet.playSequentially(translateUpAnimators);
        // Restarting from onAnimationEnd makes the sequence loop for as long as nothing stops it.
        // The listener captures the set itself, so each end starts the same set again.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        // Stored before the first start, so onDestroy has the set even if the activity is
        // destroyed mid-sequence.
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Binds views, fills and animates the detail lines, requests the category list and prepares
     * the bottom sheet. It reads session and inProgressViewModel, so onCreate must assign both
     * before calling it. It also assigns listView and the cards, which onCreate wires up
     * afterwards.
     */
    private void initialisingViews() {
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        // User ID and School ID are always appended. Role and school name are appended only when
        // the session returns a non-null value; otherwise those lines are left unchanged.
        AnimationHelper.appendUserId(session, AnimationHelper.createLabel("User ID : "), first_detail);
        if (session.getRole() != null)
            AnimationHelper.appendRole(session, AnimationHelper.createLabel("Role : "), second_detail);
        UiHelpers.appendUdiseCode(session, AnimationHelper.createLabel("School ID : "), third_detail);
        if (session.getSchoolName() != null)
            UiHelpers.appendSchoolName(session, AnimationHelper.createLabel("School Name : "), fourth_detail);
        // Started after all four lines are filled, so the sliding lines already carry the session
        // values when they first move.
        beginDetailsAnimation();

        listView = findViewById(R.id.listView);
        session.getKeyDataFlagInprogress();
        // The observer is bound to this activity's lifecycle, so LiveData delivers results only
        // while the activity is at least started. It removes the observer when the activity is
        // destroyed.
        inProgressViewModel.getCategoryList(NeduListActivity.this,
                session.getKeyUdisecode(), session.getInProgressModule()).observe(
                NeduListActivity.this,
                new Observer<ArrayList<ArrayList<String>>>() {
                    @Override
                    public void onChanged(ArrayList<ArrayList<String>> list) {
                        // Appends rather than replaces, so a second emission adds its rows after
                        // those of the first.
                        catList.addAll(list);
                        // With rows, the list shows categories. With none, the outcome depends on
                        // the module name, and a module other than the two handled below shows
                        // nothing, leaving an empty list.
                        if (catList.size() > 0) {
                            // The adapter gets the application context, while each alert gets the
                            // activity, because a dialog needs an activity window to attach to.
                            adapter = new NeduListAdapter(getApplicationContext(), catList, "work");
                            listView.setAdapter(adapter);
                        } else if (session.getInProgressModule().equalsIgnoreCase("Schools InProgress")) {
                            // A "Y" flag with a stored message shows that message. A "Y" flag with
                            // a null message shows no alert at all. Any other flag, or a null one,
                            // falls to the generic "No Data found" alert.
                            if ((session.getKeyDataFlagInprogress() != null) && session.getKeyDataFlagInprogress().equalsIgnoreCase("Y")) {
                                if (session.getKeyAlertMessageInprogress() != null) {
                                    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                            session.getKeyAlertMessageInprogress(), session.getAAPC_Flag());
                                    ImageView img_yes = dialog.findViewById(R.id.yes);
                                    // Hiding the yes image leaves close as the only choice.
                                    // Closing starts DashboardActivity with
                                    // FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities above
                                    // an existing dashboard in the task.
                                    img_yes.setVisibility(View.GONE);
                                    ImageView img_no = dialog.findViewById(R.id.no);
                                    img_no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    });

                                }
                            } else {
                                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                        "No Data found", session.getAAPC_Flag());
                                ImageView img_yes = dialog.findViewById(R.id.yes);
                                img_yes.setVisibility(View.GONE);
                                ImageView img_no = dialog.findViewById(R.id.no);
                                img_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else if (session.getInProgressModule().equalsIgnoreCase("MGNREGS InProgress")) {
                            // Same rules as the schools branch, but reading the MGNREGS flag and
                            // message from the session.
                            if ((session.getKeyDataFlagMgnregs() != null) && session.getKeyDataFlagMgnregs().equalsIgnoreCase("Y")) {
                                if (session.getKeyAlertMessageMgnregs() != null) {
                                    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                            session.getKeyAlertMessageMgnregs(), session.getAAPC_Flag());
                                    ImageView img_yes = dialog.findViewById(R.id.yes);
                                    img_yes.setVisibility(View.GONE);
                                    ImageView img_no = dialog.findViewById(R.id.no);
                                    img_no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    });

                                }
                            } else {
                                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                        "No Data found", session.getAAPC_Flag());
                                ImageView img_yes = dialog.findViewById(R.id.yes);
                                img_yes.setVisibility(View.GONE);
                                ImageView img_no = dialog.findViewById(R.id.no);
                                img_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                });

        groundedCard = findViewById(R.id.groundedCv);
        inProgressCard = findViewById(R.id.inProgressCv);
        header = findViewById(R.id.header);
        header1 = findViewById(R.id.header1);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        View bottomSheet = findViewById(R.id.bottom_sheet);
        touch = findViewById(R.id.Tv);
        // BottomSheetBehavior.from needs the sheet to be a direct child of a CoordinatorLayout and
        // throws otherwise. setHideable lets the cards and the touch label move it to
        // STATE_HIDDEN.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(true);
        newWorks = findViewById(R.id.newBt);
        repairs = findViewById(R.id.repairsBt);
    }

    /**
     * At stage level, back returns to the category list without leaving the screen. At category
     * level, the activity finishes and the dashboard is launched.
     */
    @Override
    public void onBackPressed() {
        if (subCatflag) {
            subCatflag = false;
            header.setText("Work Category List");
            header1.setText("Please Select the Category");
            // catList is not fetched again here; the rows loaded by initialisingViews are shown
            // once more with fresh headers.
            adapter = new NeduListAdapter(getApplicationContext(), catList, "work");
            listView.setAdapter(adapter);

        } else {
            // super.onBackPressed finishes this activity first. The dashboard intent is still
            // started from it, and CLEAR_TOP finishes any activities above an existing dashboard.
            super.onBackPressed();
            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Sets up state in a fixed order. The view model, session and alert come before
     * initialisingViews, which reads the first two. The click listeners come after it, because
     * they attach to views it looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_progress_schools);
        // ViewModelProvider returns the same InProgressViewModel for this activity across
        // configuration changes, so its data survives rotation.
        inProgressViewModel = new ViewModelProvider(this).get(InProgressViewModel.class);
        session = new UserSession(this);
        alert = new AlertDialog.Builder(this).create();

        initialisingViews();
        // One handler serves both list levels. subCatflag decides whether the tapped position
        // indexes subCatList (stages) or catList (categories).
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (subCatflag) {

                    // Stage level: the stage list is requested again with the current catid and
                    // type, adding one more observer on each tap. The code after this call reads
                    // subCatList as it stands at tap time, filled by an earlier load.
                    inProgressViewModel.getSubCategoryList(NeduListActivity.this,
                            session.getKeyUdisecode(), catid, type, session.getInProgressModule()).observe(
                            NeduListActivity.this,
                            new Observer<ArrayList<ArrayList<String>>>() {
                                @Override
                                public void onChanged(ArrayList<ArrayList<String>> list) {
                                    // Only a non-empty result replaces subCatList. A null or empty
                                    // one keeps the existing rows, and if there are none, the No
                                    // Data Found alert appears.
                                    if (list != null && list.size() != 0) {
                                        subCatList.clear();
                                        subCatList.addAll(list);
                                    }
                                    if (subCatList.size() > 0) {
                                        header.setText("List of Stages");
                                        header1.setText("Please Select the Stage");
                                        adapter = new NeduListAdapter(getApplicationContext(), subCatList, "stage");
                                        listView.setAdapter(adapter);
                                    } else {
                                        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                        dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                                "No Data Found", session.getAAPC_Flag());
                                        ImageView img_yes = dialog.findViewById(R.id.yes);
                                        img_yes.setVisibility(View.GONE);
                                        ImageView img_no = dialog.findViewById(R.id.no);
                                        img_no.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        });

                                    }
                                }
                            });
                    // Collects the ids of every stage after the tapped one and saves them in the
                    // session. With five stages and a tap at position 1, the ids from rows 2, 3
                    // and 4 are saved; a tap on the last row saves an empty list. This runs
                    // whatever the tapped stage's status is.
                    catListTosend = new ArrayList<>();
                    for (int i = position + 1; i < subCatList.size(); i++)
                        catListTosend.add(subCatList.get(i).get(0));
                    session.saveCatListToSend(catListTosend);

                    // Column 2 holds the status text. An exact, case-insensitive "No Photo
                    // Captured" opens capture directly. Text containing "reject" in any case asks
                    // first. Every other status does nothing further.
                    String str = subCatList.get(position).get(2).toLowerCase();
                    if (subCatList.get(position).get(2).equalsIgnoreCase("No Photo Captured")) {
                        // Extras carry the session's school name and id, columns 3 to 7 of the
                        // tapped row, the id and name from the last category tap, and the current
                        // type. CLEAR_TOP matters only if CaptureDetailsScreen is already in the
                        // task.
                        Intent intent = new Intent(getApplicationContext(), CaptureDetailsScreen.class);
                        intent.putExtra("SchoolName", session.getSchoolName());
                        intent.putExtra("SchoolId", session.getKeyUdisecode());
                        intent.putExtra("Stage", subCatList.get(position).get(3));
                        intent.putExtra("District", subCatList.get(position).get(4));
                        intent.putExtra("Mandal", subCatList.get(position).get(5));
                        intent.putExtra("Village", subCatList.get(position).get(6));
                        intent.putExtra("CategoryId", catid);
                        intent.putExtra("CategoryName", catName);
                        intent.putExtra("SubCategoryId", subCatList.get(position).get(0));
                        intent.putExtra("SubCategoryName", subCatList.get(position).get(1));
                        intent.putExtra("type", type);
                        intent.putExtra("StageFlag", subCatList.get(position).get(7));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    } else if (str.contains("reject")) {
                        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                        // This local dialog shadows the field, so the listeners below act on this
                        // dialog only. The status text is joined to the question with no separator
                        // between them.
                        final Dialog dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                subCatList.get(position).get(2) + "Do you want to capture again?", session.getAAPC_Flag());
                        ImageView img_yes = dialog.findViewById(R.id.yes);
                        ImageView img_no = dialog.findViewById(R.id.no);
                        img_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Builds the same extras as the direct branch, but reads
                                // subCatList when yes is tapped. The row at the captured position
                                // then comes from whatever list is held at that moment.
                                Intent intent = new Intent(getApplicationContext(), CaptureDetailsScreen.class);
                                intent.putExtra("SchoolName", session.getSchoolName());
                                intent.putExtra("SchoolId", session.getKeyUdisecode());
                                intent.putExtra("Stage", subCatList.get(position).get(3));
                                intent.putExtra("District", subCatList.get(position).get(4));
                                intent.putExtra("Mandal", subCatList.get(position).get(5));
                                intent.putExtra("Village", subCatList.get(position).get(6));
                                intent.putExtra("CategoryId", catid);
                                intent.putExtra("CategoryName", catName);
                                intent.putExtra("SubCategoryId", subCatList.get(position).get(0));
                                intent.putExtra("SubCategoryName", subCatList.get(position).get(1));
                                intent.putExtra("type", type);
                                intent.putExtra("StageFlag", subCatList.get(position).get(7));
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });

                        // No only closes the dialog, leaving the stage list and the saved id list
                        // in place.
                        img_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {

                    // Category level: remember the tapped category's id and name, then ask which
                    // work types it has.
                    catid = catList.get(position).get(0);
                    catName = catList.get(position).get(1);

                    inProgressViewModel.getDistinctCatList(NeduListActivity.this,
                            session.getKeyUdisecode(), catid).observe(
                            NeduListActivity.this,
                            new Observer<ArrayList<ArrayList<String>>>() {
                                @Override
                                public void onChanged(ArrayList<ArrayList<String>> list) {
                                    // A null or empty result leaves distinctCatList from the
                                    // previous category in place, so the decision below then uses
                                    // that older row.
                                    if (list != null && list.size() != 0) {
                                        distinctCatList.clear();
                                        distinctCatList.addAll(list);
                                    }
                                    try {
                                        if (distinctCatList != null && !distinctCatList.isEmpty()) {
                                            // Row 0, column 1 is a type code. "A" with several
                                            // rows lets the user pick in the bottom sheet; with
                                            // one row, its column 0 "New" or "Repairs" picks the
                                            // type. "N" selects New and "R" selects Repairs. Any
                                            // other code, or a single "A" row with another name,
                                            // changes nothing.
                                            if (distinctCatList.get(0).get(1).equalsIgnoreCase("A")) {

                                                // Several work types: let the user pick one in the bottom sheet
                                                if (distinctCatList.size() > 1) {
                                                    // Expanding the sheet sets neither subCatflag nor
                                                    // type; the card the user taps sets both.
                                                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                                } else if (distinctCatList.get(0).get(0).equalsIgnoreCase("New")) {
                                                    // The flag is set before the stages arrive, so back
                                                    // returns to the category list even when the result
                                                    // turns out empty.
                                                    subCatflag = true;
                                                    type = "New";
                                                    inProgressViewModel.getSubCategoryList(NeduListActivity.this, session.getKeyUdisecode(),
                                                            catid, type, session.getInProgressModule()).observe(
                                                            NeduListActivity.this,
                                                            new Observer<ArrayList<ArrayList<String>>>() {
                                                                @Override
                                                                public void onChanged(ArrayList<ArrayList<String>> list) {
                                                                    // Unlike the observer on stage taps, this one
                                                                    // replaces subCatList with whatever arrives, even an
                                                                    // empty list, and that empty list leads to the No
                                                                    // Data Found alert.
                                                                    subCatList.clear();
                                                                    subCatList.addAll(list);
                                                                    if (subCatList.size() > 0) {
                                                                        header.setText("List of Stages");
                                                                        header1.setText("Please Select the Stage");
                                                                        adapter = new NeduListAdapter(getApplicationContext(), subCatList, "stage");
                                                                        listView.setAdapter(adapter);
                                                                    } else {
                                                                        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                                                        dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                                                                "No Data Found", session.getAAPC_Flag());
                                                                        ImageView img_yes = dialog.findViewById(R.id.yes);
                                                                        img_yes.setVisibility(View.GONE);
                                                                        ImageView img_no = dialog.findViewById(R.id.no);
                                                                        img_no.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                dialog.dismiss();
                                                                                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                startActivity(intent);
                                                                            }
                                                                        });

                                                                    }
                                                                }
                                                            });

                                                } else if (distinctCatList.get(0).get(0).equalsIgnoreCase("Repairs")) {

                                                    subCatflag = true;
                                                    type = "Repairs";
                                                    inProgressViewModel.getSubCategoryList(NeduListActivity.this,
                                                            session.getKeyUdisecode(), catid, type, session.getInProgressModule()).observe(
                                                            NeduListActivity.this,
                                                            new Observer<ArrayList<ArrayList<String>>>() {
                                                                @Override
                                                                public void onChanged(ArrayList<ArrayList<String>> list) {
                                                                    subCatList.clear();
                                                                    subCatList.addAll(list);
                                                                    if (subCatList.size() > 0) {
                                                                        header.setText("List of Stages");
                                                                        header1.setText("Please Select the Stage");
                                                                        adapter = new NeduListAdapter(getApplicationContext(), subCatList, "stage");
                                                                        listView.setAdapter(adapter);
                                                                    } else {
                                                                        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                                                        dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                                                                "No Data Found", session.getAAPC_Flag());
                                                                        ImageView img_yes = dialog.findViewById(R.id.yes);
                                                                        img_yes.setVisibility(View.GONE);
                                                                        ImageView img_no = dialog.findViewById(R.id.no);
                                                                        img_no.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                dialog.dismiss();
                                                                                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                                startActivity(intent);
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            });

                                                }
                                            } else if (distinctCatList.get(0).get(1).equalsIgnoreCase("N")) {

                                                // Code "N" loads New stages without looking at
                                                // column 0 of the row.
                                                subCatflag = true;
                                                type = "New";
                                                inProgressViewModel.getSubCategoryList(NeduListActivity.this, session.getKeyUdisecode(),
                                                        catid, type, session.getInProgressModule()).observe(
                                                        NeduListActivity.this,
                                                        new Observer<ArrayList<ArrayList<String>>>() {
                                                            @Override
                                                            public void onChanged(ArrayList<ArrayList<String>> list) {
                                                                subCatList.clear();
                                                                subCatList.addAll(list);
                                                                if (subCatList.size() > 0) {
                                                                    header.setText("List of Stages");
                                                                    header1.setText("Please Select the Stage");
                                                                    adapter = new NeduListAdapter(getApplicationContext(), subCatList, "stage");
                                                                    listView.setAdapter(adapter);
                                                                } else {
                                                                    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                                                    dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                                                            "No Data Found", session.getAAPC_Flag());
                                                                    ImageView img_yes = dialog.findViewById(R.id.yes);
                                                                    img_yes.setVisibility(View.GONE);
                                                                    ImageView img_no = dialog.findViewById(R.id.no);
                                                                    img_no.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                            startActivity(intent);
                                                                        }
                                                                    });

                                                                }
                                                            }
                                                        });

                                            } else if (distinctCatList.get(0).get(1).equalsIgnoreCase("R")) {

                                                // Code "R" loads Repairs stages in the same way.
                                                subCatflag = true;
                                                type = "Repairs";
                                                inProgressViewModel.getSubCategoryList(NeduListActivity.this,
                                                        session.getKeyUdisecode(), catid, type, session.getInProgressModule()).observe(
                                                        NeduListActivity.this,
                                                        new Observer<ArrayList<ArrayList<String>>>() {
                                                            @Override
                                                            public void onChanged(ArrayList<ArrayList<String>> list) {
                                                                subCatList.clear();
                                                                subCatList.addAll(list);
                                                                if (subCatList.size() > 0) {
                                                                    header.setText("List of Stages");
                                                                    header1.setText("Please Select the Stage");
                                                                    adapter = new NeduListAdapter(getApplicationContext(), subCatList, "stage");
                                                                    listView.setAdapter(adapter);
                                                                } else {
                                                                    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                                                    dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                                                            "No Data Found", session.getAAPC_Flag());
                                                                    ImageView img_yes = dialog.findViewById(R.id.yes);
                                                                    img_yes.setVisibility(View.GONE);
                                                                    ImageView img_no = dialog.findViewById(R.id.no);
                                                                    img_no.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                            startActivity(intent);
                                                                        }
                                                                    });

                                                                }
                                                            }
                                                        });

                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any exception in the decision, such as a row with fewer
                                        // than two columns, is rethrown unchecked instead of being
                                        // handled here.
                                        throw new RuntimeException(e);
                                    }
                                }
                            });
                }
            }
        });


        // The grounded card chooses New for the category stored in catid by the last category tap
        // and loads its stages.
        groundedCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the request, so the next list tap is treated as a stage tap even if
                // no stages arrive.
                subCatflag = true;
                type = "New";
                inProgressViewModel.getSubCategoryList(NeduListActivity.this,
                        session.getKeyUdisecode(), catid, type, session.getInProgressModule()).observe(
                        NeduListActivity.this,
                        new Observer<ArrayList<ArrayList<String>>>() {
                            @Override
                            public void onChanged(ArrayList<ArrayList<String>> list) {
                                subCatList.clear();
                                subCatList.addAll(list);
                                if (subCatList.size() > 0) {
                                    header.setText("List of Stages");
                                    header1.setText("Please Select the Stage");
                                    adapter = new NeduListAdapter(getApplicationContext(), subCatList, "stage");
                                    listView.setAdapter(adapter);
                                } else {
                                    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                            "No Data Found", session.getAAPC_Flag());
                                    ImageView img_yes = dialog.findViewById(R.id.yes);
                                    img_yes.setVisibility(View.GONE);
                                    ImageView img_no = dialog.findViewById(R.id.no);
                                    img_no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    });
                                }
                                // The sheet hides only once the stage result arrives, after either
                                // the list or the alert has been set up.
                                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            }
                        });
            }
        });


        // The in-progress card does the same with type Repairs.
        inProgressCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                subCatflag = true;
                type = "Repairs";
                inProgressViewModel.getSubCategoryList(NeduListActivity.this,
                        session.getKeyUdisecode(), catid, type, session.getInProgressModule()).observe(
                        NeduListActivity.this,
                        new Observer<ArrayList<ArrayList<String>>>() {
                            @Override
                            public void onChanged(ArrayList<ArrayList<String>> list) {
                                subCatList.clear();
                                subCatList.addAll(list);
                                if (subCatList.size() > 0) {
                                    header.setText("List of Stages");
                                    header1.setText("Please Select the Stage");
                                    adapter = new NeduListAdapter(getApplicationContext(), subCatList, "stage");
                                    listView.setAdapter(adapter);
                                } else {
                                    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    dialog = new CustomAlert().showAlertDialog(NeduListActivity.this, face,
                                            "No Data Found", session.getAAPC_Flag());
                                    ImageView img_yes = dialog.findViewById(R.id.yes);
                                    img_yes.setVisibility(View.GONE);
                                    ImageView img_no = dialog.findViewById(R.id.no);
                                    img_no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    });

                                }
                                // Hidden after the result, as with the grounded card, so the sheet
                                // stays open while the request is pending.
                                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            }
                        });
            }
        });

        // Tapping this label hides the sheet without choosing a type, so subCatflag and type keep
        // their previous values.
        touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
    }


    /**
     * Passes the stored set to UiHelpers.stopLooping before the activity is torn down; otherwise
     * the end listener keeps restarting it.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }

    /**
     * Checks developer options on every resume, so turning them on while away is caught when the
     * user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            // Not cancelable, so back presses and outside taps cannot close it. Only OK remains,
            // and it calls finishAffinity, finishing this activity and those below it with the
            // same affinity.
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    finishAffinity();
                }
            });
            // Shown on every resume while developer options stay on, reusing the one dialog built
            // in onCreate.
            alert.show();
        } else {
            // Once developer options are off, this dismisses an alert still showing from an earlier
            // resume.
            if (alert.isShowing())
                alert.dismiss();

        }
    }

}
