/*
 * Implements three callback interfaces in one object: a Play Services task continuation, a
 * LiveData observer and an activity-result callback, each treating the stored target as a
 * different type. then() is the only method that reads kind; it either counts down a latch or
 * copies a task's outcome into a completion source. onChanged treats target as the item-list
 * screen and turns a server response, a throwable or null into either a filled list or an alert,
 * dismissing the progress dialog first. onActivityResult forwards the result to a function held in
 * a Compose State. Both fields are set once in the constructor, so a caller must pass a target
 * matching whichever method will be invoked.
 */
package dispatch;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.GetItemListDamagesInSchoolsResponse;
import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Item;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesItemAdapter;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemClickHandler;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;

import app.damages.listeners.ItemListDialogClick;
import app.damages.listeners.ItemListNavClick;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


// One class serving many callback interfaces; kind picks the body each call site wants.
public final class DispatchingCallback implements ActivityResultCallback, Continuation, Observer {

    /**
     * Read only by then(); onChanged, onActivityResult and getFlingVelocity ignore it and depend
     * solely on the type of target.
     */
    public final int kind;

    /**
     * Cast per method: CountDownLatch or TaskCompletionSource in then(), ItemListActivity in
     * onChanged, ViewConfiguration in getFlingVelocity, and a State holding a Function1 in
     * onActivityResult; a mismatched target throws ClassCastException when that method runs.
     */
    public final Object target;

    /**
     * Kind 24 counts the latch down; any other kind passes the task's outcome to the completion
     * source.
     */
    @Override
    public Object then(Task outcome) {
        switch (this.kind) {
            case 24:
                // The task's outcome is ignored here; any finished task, successful or not,
                // releases one waiting count.
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                countDownLatch.countDown();
                return null;
            default:
                TaskCompletionSource completer = (TaskCompletionSource) this.target;
                // A successful outcome copies its result across, so the source's own task
                // completes with the same value.
                if (outcome.isSuccessful()) {
                    completer.setResult(outcome.getResult());
                    return null;
                }
                // A task that is not successful yet has no exception, such as a canceled one,
                // leaves the completion source untouched.
                if (outcome.getException() == null) {
                    return null;
                }
                completer.setException(outcome.getException());
                return null;
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Every branch below dismisses the progress dialog before showing anything, so the spinner
        // never stays over an alert or the filled list.
        ItemListActivity itemListActivity = (ItemListActivity) this.target;
        int defaultValue = ItemListActivity.DEFAULT_VALUE;
        // Three cases: a non-null response object, a Throwable from the request, or null; a
        // non-null value of any other type does nothing.
        if (obj != null) {
            if (obj instanceof GetItemListDamagesInSchoolsResponse) {
                GetItemListDamagesInSchoolsResponse response = (GetItemListDamagesInSchoolsResponse) obj;
                // A null response code skips every code comparison and goes to the fallback alerts
                // at the end of this branch.
                if (response.getResponseCode() != null) {
                    if (Intrinsics.areEqual(response.getResponseCode(), "200")) {
                        itemListActivity.itemListResponse = response;
                        // Dismissing is skipped while the activity is finishing, because
                        // dismissing a dialog on a finishing window can fail.
                        if (itemListActivity.progressDialog != null && itemListActivity.progressDialog.isShowing() && !itemListActivity.isFinishing()) {
                            itemListActivity.progressDialog.dismiss();
                        }
                        // An empty item list leaves whatever adapter the recycler view already
                        // had, so no empty-state view is set here.
                        if (!itemListActivity.itemListResponse.getItemList().isEmpty()) {
                            List<Item> itemList = itemListActivity.itemListResponse.getItemList();
                            DamagesItemAdapter damagesItemAdapter = new DamagesItemAdapter(itemList);
                            RecyclerView recyclerView = itemListActivity.itemListRecyclerView;
                            // The adapter is created even when the recycler view is missing; the
                            // click listener is then set on that same adapter object.
                            if (recyclerView != null) {
                                recyclerView.setAdapter(damagesItemAdapter);
                            }
                            damagesItemAdapter.listener = new ItemClickHandler(itemListActivity);
                        }
                    } else if (StringsKt.equals(response.getResponseCode(), "201", false)) {
                        if (!itemListActivity.isFinishing()) {
                            if (itemListActivity.progressDialog != null && itemListActivity.progressDialog.isShowing()) {
                                itemListActivity.progressDialog.dismiss();
                            }
                        }
                        // The font is loaded from assets each time an alert is built.
                        Typeface typeface = Typeface.createFromAsset(itemListActivity.getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        String responseMessage = response.getResponseMessage();
                        UserSession userSession = itemListActivity.userSession;
                        // Throws NullPointerException if the activity holds no user session,
                        // before any dialog is shown.
                        Intrinsics.checkNotNull(userSession);
                        Dialog alertDialog = customAlert.showAlertDialog(itemListActivity, typeface, responseMessage, userSession.getAAPC_Flag());
                        // Both views are looked up in the alert's layout; the yes button must
                        // exist, or setVisibility on null throws.
                        ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                        // The yes button is hidden and takes no space.
                        yesButton.setVisibility(View.GONE);
                        noButton.setOnClickListener(new ItemListDialogClick(alertDialog, itemListActivity, 0));
                    } else if (StringsKt.equals(response.getResponseCode(), "205", false)) {
                        if (!itemListActivity.isFinishing()) {
                            if (itemListActivity.progressDialog != null && itemListActivity.progressDialog.isShowing()) {
                                itemListActivity.progressDialog.dismiss();
                            }
                        }
                        Typeface typeface = Typeface.createFromAsset(itemListActivity.getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        String responseCode = response.getResponseCode();
                        UserSession userSession = itemListActivity.userSession;
                        Intrinsics.checkNotNull(userSession);
                        Dialog alertDialog = customAlert.showAlertDialog(itemListActivity, typeface, responseCode, userSession.getAAPC_Flag());
                        ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                        yesButton.setVisibility(View.GONE);
                        noButton.setOnClickListener(new ItemListNavClick(alertDialog, itemListActivity, 0));
                    } else {
                        // Any other code: the message is preferred over the status; a message
                        // closes through ItemListDialogClick mode 1, a status through
                        // ItemListNavClick mode 1, and when both are null only the progress dialog
                        // is dismissed.
                        if (!itemListActivity.isFinishing()) {
                            if (itemListActivity.progressDialog != null && itemListActivity.progressDialog.isShowing()) {
                                itemListActivity.progressDialog.dismiss();
                            }
                        }
                        if (response.getResponseMessage() != null) {
                            Typeface typeface = Typeface.createFromAsset(itemListActivity.getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            String responseMessage = response.getResponseMessage();
                            UserSession userSession = itemListActivity.userSession;
                            Intrinsics.checkNotNull(userSession);
                            Dialog alertDialog = customAlert.showAlertDialog(itemListActivity, typeface, responseMessage, userSession.getAAPC_Flag());
                            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                            ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(new ItemListDialogClick(alertDialog, itemListActivity, 1));
                        } else if (response.getStatus() != null) {
                            Typeface typeface = Typeface.createFromAsset(itemListActivity.getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            String status = response.getStatus();
                            UserSession userSession = itemListActivity.userSession;
                            Intrinsics.checkNotNull(userSession);
                            Dialog alertDialog = customAlert.showAlertDialog(itemListActivity, typeface, status, userSession.getAAPC_Flag());
                            ImageView yesButton = (ImageView) alertDialog.findViewById(R.id.yes);
                            ImageView noButton = (ImageView) alertDialog.findViewById(R.id.no);
                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(new ItemListNavClick(alertDialog, itemListActivity, 1));
                        }
                    }
                } else {
                    // Without a response code the activity's own Alert is used, trying message,
                    // then status, then a composed text; with all three null it reads "Unable to
                    // receive proper response from server. Response Code:null,Response
                    // message:null".
                    if (!itemListActivity.isFinishing()) {
                        if (itemListActivity.progressDialog != null && itemListActivity.progressDialog.isShowing()) {
                            itemListActivity.progressDialog.dismiss();
                        }
                    }
                    if (response.getResponseMessage() != null) {
                        itemListActivity.Alert(response.getResponseMessage());
                    } else if (response.getStatus() != null) {
                        itemListActivity.Alert(response.getStatus());
                    } else {
                        itemListActivity.Alert("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage());
                    }
                }
            } else if (obj instanceof Throwable) {
                // Any throwable maps to one fixed string resource; its own message is not shown.
                if (!itemListActivity.isFinishing()) {
                    if (itemListActivity.progressDialog != null && itemListActivity.progressDialog.isShowing()) {
                        itemListActivity.progressDialog.dismiss();
                    }
                }
                itemListActivity.Alert(itemListActivity.getString(R.string.throwable_error_msg));
            }
        } else {
            if (!itemListActivity.isFinishing()) {
                // Unlike the other branches, a null progress dialog here throws
                // NullPointerException instead of being skipped, so the activity must have created
                // it before observing.
                Intrinsics.checkNotNull(itemListActivity.progressDialog);
                Dialog dialog = itemListActivity.progressDialog;
                Intrinsics.checkNotNull(dialog);
                if (dialog.isShowing()) {
                    Intrinsics.checkNotNull(itemListActivity.progressDialog);
                    itemListActivity.progressDialog.dismiss();
                }
            }
            // A null value is reported as a service failure using the resource text.
            itemListActivity.Alert(itemListActivity.getResources().getString(R.string.service_failure_txt));
        }
    }

    /**
     * Neither argument is checked; a wrong target type only fails later, when a method casts it.
     */
    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object getFlingVelocity() {
        // Boxes the device's scaled minimum fling velocity, in pixels per second, from the
        // ViewConfiguration target.
        return Integer.valueOf(((ViewConfiguration) this.target).getScaledMinimumFlingVelocity());
    }

    /**
     * The State is read at each result, so the function current at that moment is called, not the
     * one present at construction.
     */
    @Override
    public void onActivityResult(Object obj) {
        ((Function1) ((State) this.target).getValue()).invoke(obj);
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets a caller write throw rethrow(e).
        throw (T) thrown;
    }
}
