/*
 * Shows one row per SupplierIFPItemsData item, where a supplier enters delivery and installation
 * figures, and writes each edit straight back into that item. onBindViewHolder first detaches the
 * listeners a recycled holder still carries. It then fills the row from the model while nothing is
 * listening, and attaches fresh text watchers and a radio-group listener that update the model and
 * show or hide the dependent rows. The isSubmitted flag picks the mode: "Y" shows stored values
 * locked, "E" shows them editable, and null or any other value takes the fresh-entry path. Items
 * whose id is "5" record installation as room counts instead of the sanctioned, delivered and
 * installed quantity rows.
 */
package com.ts.mo.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.SupplierIFPItemsData;
import com.ts.mo.R;

import java.util.ArrayList;

/**
 * Keeps no per-row state of its own apart from the view references in each holder. Everything a
 * row shows is read from, and every edit is written to, the item at the holder's current adapter
 * position in the shared list.
 */
public class SupplierIFPDeliveryAdapter extends RecyclerView.Adapter<SupplierIFPDeliveryAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor always overwrites this with the caller's list object rather than a copy, so
     * each setter call below changes items the caller also holds; a null argument leaves
     * getItemCount returning 0.
     */
    private ArrayList<SupplierIFPItemsData> ifpItemsList=new ArrayList<>();
    /**
     * Compared case-insensitively. "Y" and "E" both show the stored values, "Y" with every entry
     * field locked and "E" with them unlocked. Null or any other value sends onBindViewHolder down
     * the fresh-entry branch.
     */
    private String isSubmitted;

    public SupplierIFPDeliveryAdapter(Context context, ArrayList<SupplierIFPItemsData> ifpItemsList,String isSubmitted) {
        this.context = context;
        this.ifpItemsList = ifpItemsList;
        this.isSubmitted = isSubmitted;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the item layout's own layout params apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.supplier_ifp_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Runs for every row that comes on screen, including recycled holders that still show another
     * item's values and still carry that item's listeners, so each view it touches is set again
     * for this item. The position argument is not used. The item is always fetched through
     * holder.getAdapterPosition(), and the listeners added at the end do the same when they fire,
     * so an edit goes to whichever item the row shows at that moment.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Detach what an earlier bind of this holder attached, so filling below does not run it.
        holder.installationStatusRG.setOnCheckedChangeListener(null);
        // All eight watcher fields are assigned together at the end of every bind, so checking one
        // of them is enough. They are all null only on a holder's first bind, when nothing has
        // been attached yet and there is nothing to remove.
        if (holder.deliveredQtyWatcher != null) {
            holder.deliveredQtyEt.removeTextChangedListener(holder.deliveredQtyWatcher);
            holder.notDeliveredQtyEt.removeTextChangedListener(holder.notDeliveredQtyWatcher);
            holder.reasonForNotDeliveringEt.removeTextChangedListener(holder.reasonForNotDeliveringWatcher);
            holder.installedQtyEt.removeTextChangedListener(holder.installedQtyWatcher);
            holder.notInstalledQtyEt.removeTextChangedListener(holder.notInstalledQtyWatcher);
            holder.reasonForNotInstallingEt.removeTextChangedListener(holder.reasonForNotInstallingWatcher);
            holder.noOfRoomsInstalledEt.removeTextChangedListener(holder.noOfRoomsInstalledWatcher);
            holder.noOfRoomsNotInstalledEt.removeTextChangedListener(holder.noOfRoomsNotInstalledWatcher);
        }

        holder.ifpItemName.setText(ifpItemsList.get(holder.getAdapterPosition()).getItemName());
        // The sanctioned text is later compared with the delivered quantity. The submitted path
        // compares them as integers, while the delivered watcher and the fresh-entry path compare
        // them as strings. So sanctioned "10" and delivered "010" count as equal in the submitted
        // path but not in the other two.
        holder.sanctionedQtyTv.setText(ifpItemsList.get(holder.getAdapterPosition()).getSanctionedQuantity());

        //Check Report state
        if(isSubmitted != null && (isSubmitted.equalsIgnoreCase("Y") || isSubmitted.equalsIgnoreCase("E"))){

            //Disable fields if already submitted
            if(isSubmitted.equalsIgnoreCase("Y")) {
                // Read-only mode locks every entry field and radio button. The status branches
                // below never re-enable anything in this mode, because their own enable calls pass
                // false when the flag is "Y".
                holder.deliveredQtyEt.setEnabled(false);
                holder.notDeliveredQtyEt.setEnabled(false);
                holder.reasonForNotDeliveringEt.setEnabled(false);
                holder.installedYes.setEnabled(false);
                holder.installedNo.setEnabled(false);
                holder.installedPartial.setEnabled(false);
                holder.installedQtyEt.setEnabled(false);
                holder.notInstalledQtyEt.setEnabled(false);
                holder.noOfRoomsInstalledEt.setEnabled(false);
                holder.noOfRoomsNotInstalledEt.setEnabled(false);
                holder.reasonForNotInstallingEt.setEnabled(false);
            }else if(isSubmitted.equalsIgnoreCase("E")){
                // Editable mode unlocks everything, which also undoes a locked state left on this
                // recycled holder by an earlier bind. The status branches below then lock one
                // count field again when the stored status is Y or N.
                holder.deliveredQtyEt.setEnabled(true);
                holder.notDeliveredQtyEt.setEnabled(true);
                holder.reasonForNotDeliveringEt.setEnabled(true);
                holder.installedYes.setEnabled(true);
                holder.installedNo.setEnabled(true);
                holder.installedPartial.setEnabled(true);
                holder.installedQtyEt.setEnabled(true);
                holder.notInstalledQtyEt.setEnabled(true);
                holder.noOfRoomsInstalledEt.setEnabled(true);
                holder.noOfRoomsNotInstalledEt.setEnabled(true);
                holder.reasonForNotInstallingEt.setEnabled(true);
            }

            // Item id "5" is matched as text, case-insensitively. For it the quantity rows stay
            // hidden and the installation status group is shown without any delivered quantity
            // gating it.
            if(ifpItemsList.get(holder.getAdapterPosition()).getItemId().equalsIgnoreCase("5")){
                holder.sanctionedQtyLayout.setVisibility(View.GONE);
                holder.deliveredQtyLayout.setVisibility(View.GONE);
                holder.notDeliveredQtyLayout.setVisibility(View.GONE);
                holder.installationStatusLayout.setVisibility(View.VISIBLE);

                // The stored status letter Y, N or P decides which radio button is checked and
                // which room-count rows are shown. The letter is matched case-insensitively.
                if (ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus().equalsIgnoreCase("Y")) {

                    holder.installedYes.setChecked(true);
                    holder.installedNo.setChecked(false);
                    holder.installedPartial.setChecked(false);

                    holder.noOfRoomsInstalledLayout.setVisibility(View.VISIBLE);
                    holder.noOfRoomsInstalledEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getInstalledRoomsCount());
                    // Fully installed: the installed-rooms count is shown but locked, in both "Y"
                    // and "E" mode.
                    holder.noOfRoomsInstalledEt.setEnabled(false);

                } else if (ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus().equalsIgnoreCase("N")) {

                    holder.installedYes.setChecked(false);
                    holder.installedNo.setChecked(true);
                    holder.installedPartial.setChecked(false);

                    // Nothing installed: the not-installed-rooms count is shown locked, together
                    // with the stored reason for not installing.
                    holder.noOfRoomsNotInstalledLayout.setVisibility(View.VISIBLE);
                    holder.noOfRoomsNotInstalledEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getNotInstalledRoomsCount());
                    holder.noOfRoomsNotInstalledEt.setEnabled(false);

                    holder.reasonForNotInstallingLayout.setVisibility(View.VISIBLE);
                    holder.reasonForNotInstallingEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getReasonForNotInstalling());

                } else if (ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus().equalsIgnoreCase("P")) {

                    // Partial installation shows both room counts and the reason. Each is editable
                    // in "E" mode and locked in "Y" mode.
                    holder.installedYes.setChecked(false);
                    holder.installedNo.setChecked(false);
                    holder.installedPartial.setChecked(true);

                    holder.noOfRoomsInstalledLayout.setVisibility(View.VISIBLE);
                    holder.noOfRoomsInstalledEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getInstalledRoomsCount());
                    holder.noOfRoomsInstalledEt.setEnabled(!isSubmitted.equalsIgnoreCase("Y"));

                    holder.noOfRoomsNotInstalledLayout.setVisibility(View.VISIBLE);
                    holder.noOfRoomsNotInstalledEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getNotInstalledRoomsCount());
                    holder.noOfRoomsNotInstalledEt.setEnabled(!isSubmitted.equalsIgnoreCase("Y"));

                    holder.reasonForNotInstallingLayout.setVisibility(View.VISIBLE);
                    holder.reasonForNotInstallingEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getReasonForNotInstalling());
                    holder.reasonForNotInstallingEt.setEnabled(!isSubmitted.equalsIgnoreCase("Y"));
                }

            } else {
                //Other than Item Code(ID) = 5
                holder.sanctionedQtyLayout.setVisibility(View.VISIBLE);
                holder.deliveredQtyLayout.setVisibility(View.VISIBLE);
                holder.notDeliveredQtyLayout.setVisibility(View.VISIBLE);

                // With the watchers detached, these setText calls change only the screen and do
                // not write back into the model.
                holder.deliveredQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getDeliveredQuantity());
                // In this branch a non-empty delivered quantity must hold a whole number, because
                // Integer.parseInt below throws NumberFormatException on non-digit text.
                holder.notDeliveredQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getNotDeliveredQuantity());

                //If Items Delivered Qty is 0,then only show the Reason For Not Delivering Layout
                if (ifpItemsList.get(holder.getAdapterPosition()).getDeliveredQuantity().isEmpty()) {
                    // Empty delivered text shows no reason row, as the delivered watcher does.
                    holder.reasonForNotDeliveringLayout.setVisibility(View.GONE);
                } else if (Integer.parseInt(ifpItemsList.get(holder.getAdapterPosition()).getDeliveredQuantity()) == 0) {
                    // A delivered quantity of 0 shows the reason row with the stored reason. This
                    // branch never shows the installation status group, because it is reached only
                    // when nothing was delivered.
                    holder.reasonForNotDeliveringLayout.setVisibility(View.VISIBLE);
                    holder.reasonForNotDeliveringEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getReasonForNotDelivering());
                } else {

                    // Both texts must parse as whole numbers here. Example: with sanctioned 10, a
                    // delivered 10 hides the reason and clears it; a delivered 6 shows the reason
                    // row with the stored reason.
                    if (Integer.parseInt(ifpItemsList.get(holder.getAdapterPosition()).getDeliveredQuantity()) == Integer.parseInt(ifpItemsList.get(holder.getAdapterPosition()).getSanctionedQuantity())) { //If Delivered Qty == Sanctioned Qty,then hide and clear the reason for not delivering
                        holder.reasonForNotDeliveringLayout.setVisibility(View.GONE);
                        holder.reasonForNotDeliveringEt.setText("");
                        // The model is cleared directly because the reason watcher is detached
                        // during binding. Without this call, the setText above would leave the old
                        // reason stored in the item.
                        ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotDelivering("");
                    } else {
                        holder.reasonForNotDeliveringLayout.setVisibility(View.VISIBLE);
                        holder.reasonForNotDeliveringEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getReasonForNotDelivering());
                    }

                    // Only a non-zero delivered quantity reaches the installation status group and
                    // its quantity rows.
                    holder.installationStatusLayout.setVisibility(View.VISIBLE);
                    if (ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus().equalsIgnoreCase("Y")) {

                        holder.installedYes.setChecked(true);
                        holder.installedNo.setChecked(false);
                        holder.installedPartial.setChecked(false);

                        holder.installedQtyLayout.setVisibility(View.VISIBLE);
                        holder.installedQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getInstalledQuantity());
                        // Y means everything delivered was installed, so the installed quantity is
                        // shown but locked. The group listener fills this value from the delivered
                        // quantity when the user picks Y.
                        holder.installedQtyEt.setEnabled(false);
                    } else if (ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus().equalsIgnoreCase("N")) {

                        holder.installedYes.setChecked(false);
                        holder.installedNo.setChecked(true);
                        holder.installedPartial.setChecked(false);

                        holder.notInstalledQtyLayout.setVisibility(View.VISIBLE);
                        holder.notInstalledQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getNotInstalledQuantity());
                        // N shows the not-installed quantity locked, for the same reason, plus the
                        // stored reason for not installing.
                        holder.notInstalledQtyEt.setEnabled(false);

                        holder.reasonForNotInstallingLayout.setVisibility(View.VISIBLE);
                        holder.reasonForNotInstallingEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getReasonForNotInstalling());
                    } else if (ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus().equalsIgnoreCase("P")) {

                        holder.installedYes.setChecked(false);
                        holder.installedNo.setChecked(false);
                        holder.installedPartial.setChecked(true);

                        // Partial shows both quantities and the reason. They stay editable in "E"
                        // mode because only the "Y" block above disables them.
                        holder.installedQtyLayout.setVisibility(View.VISIBLE);
                        holder.installedQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getInstalledQuantity());

                        holder.notInstalledQtyLayout.setVisibility(View.VISIBLE);
                        holder.notInstalledQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getNotInstalledQuantity());

                        holder.reasonForNotInstallingLayout.setVisibility(View.VISIBLE);
                        holder.reasonForNotInstallingEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getReasonForNotInstalling());

                    }
                }

            }

        }else {
            // Fill entry fields and the status choice from the model, so a reused row shows this
            // item's own values.
            holder.installationStatusRG.clearCheck();
            // The group listener is detached, so these calls change only the buttons. A null
            // status, or any status outside Y, N and P, leaves all three buttons unchecked after
            // the clearCheck above.
            holder.installedYes.setChecked("Y".equalsIgnoreCase(ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus()));
            holder.installedNo.setChecked("N".equalsIgnoreCase(ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus()));
            holder.installedPartial.setChecked("P".equalsIgnoreCase(ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus()));
            // Every field is filled, visible or not, so a row that becomes visible later already
            // holds this item's value. Because the watchers are detached, none of these calls
            // writes back into the model.
            holder.deliveredQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getDeliveredQuantity());
            holder.notDeliveredQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getNotDeliveredQuantity());
            holder.reasonForNotDeliveringEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getReasonForNotDelivering());
            holder.installedQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getInstalledQuantity());
            holder.notInstalledQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getNotInstalledQuantity());
            holder.reasonForNotInstallingEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getReasonForNotInstalling());
            holder.noOfRoomsInstalledEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getInstalledRoomsCount());
            holder.noOfRoomsNotInstalledEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getNotInstalledRoomsCount());
            // A null status becomes "" and any other status is upper-cased, so the checks below
            // can use plain equals. An empty status matches none of Y, N or P and hides every row
            // that depends on the status.
            String status = ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus() == null ? ""
                    : ifpItemsList.get(holder.getAdapterPosition()).getInstallationStatus().toUpperCase();
            //Check whether the Item Code is 5
            if(ifpItemsList.get(holder.getAdapterPosition()).getItemId().equalsIgnoreCase("5")){
                // For item "5" the whole delivery block, reason included, is hidden, and the
                // status group is shown at once.
                holder.sanctionedQtyLayout.setVisibility(View.GONE);
                holder.deliveredQtyLayout.setVisibility(View.GONE);
                holder.notDeliveredQtyLayout.setVisibility(View.GONE);
                holder.reasonForNotDeliveringLayout.setVisibility(View.GONE);
                holder.installationStatusLayout.setVisibility(View.VISIBLE);
                holder.installedQtyLayout.setVisibility(View.GONE);
                holder.notInstalledQtyLayout.setVisibility(View.GONE);
                // A returning row shows the rows its stored status uses, as the group listener did.
                holder.noOfRoomsInstalledLayout.setVisibility(status.equals("Y") || status.equals("P") ? View.VISIBLE : View.GONE);
                // Example: a stored "p" becomes "P" and shows both room-count rows and the reason;
                // a stored "y" shows only the installed-rooms row.
                holder.noOfRoomsNotInstalledLayout.setVisibility(status.equals("N") || status.equals("P") ? View.VISIBLE : View.GONE);
                holder.reasonForNotInstallingLayout.setVisibility(status.equals("N") || status.equals("P") ? View.VISIBLE : View.GONE);
            }else {
                // In fresh entry for other items, the quantity rows are visible. Installation
                // status stays hidden until the delivered watcher sees a quantity above zero.
                // Entry fields and the status choice are filled from the model above.
                holder.sanctionedQtyLayout.setVisibility(View.VISIBLE);
                holder.deliveredQtyLayout.setVisibility(View.VISIBLE);
                holder.notDeliveredQtyLayout.setVisibility(View.VISIBLE);
                holder.reasonForNotDeliveringLayout.setVisibility(View.GONE);
                holder.installationStatusLayout.setVisibility(View.GONE);
                holder.installedQtyLayout.setVisibility(View.GONE);
                holder.notInstalledQtyLayout.setVisibility(View.GONE);
                holder.noOfRoomsInstalledLayout.setVisibility(View.GONE);
                holder.noOfRoomsNotInstalledLayout.setVisibility(View.GONE);
                holder.reasonForNotInstallingLayout.setVisibility(View.GONE);
                // A returning row shows the rows its delivered quantity and status use, as the
                // delivered watcher and the group listener did.
                String delivered = ifpItemsList.get(holder.getAdapterPosition()).getDeliveredQuantity();
                // A null or empty delivered quantity keeps the reason row and the status group
                // hidden, as they were set just above.
                if (delivered != null && !delivered.isEmpty()) {
                    // The text must be a whole number here. Example with sanctioned "10": a
                    // delivered "10" hides the reason and shows the status group; "4" shows both;
                    // "0" or a negative number shows the reason and hides the status group.
                    boolean some = Integer.parseInt(delivered) > 0;
                    holder.reasonForNotDeliveringLayout.setVisibility(!some || !delivered.equalsIgnoreCase(ifpItemsList.get(holder.getAdapterPosition()).getSanctionedQuantity()) ? View.VISIBLE : View.GONE);
                    holder.installationStatusLayout.setVisibility(some ? View.VISIBLE : View.GONE);
                }
                holder.installedQtyLayout.setVisibility(status.equals("Y") || status.equals("P") ? View.VISIBLE : View.GONE);
                // Y locks the installed quantity and N locks the not-installed quantity. These are
                // the same fields the group listener fills from the delivered quantity and
                // disables, so a returning row keeps the same locking.
                holder.installedQtyEt.setEnabled(!status.equals("Y"));
                holder.notInstalledQtyLayout.setVisibility(status.equals("N") || status.equals("P") ? View.VISIBLE : View.GONE);
                holder.notInstalledQtyEt.setEnabled(!status.equals("N"));
                holder.reasonForNotInstallingLayout.setVisibility(status.equals("N") || status.equals("P") ? View.VISIBLE : View.GONE);
            }
        }

        //Delivered Quantity Edit Text
        holder.deliveredQtyEt.addTextChangedListener(holder.deliveredQtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Attached only after the row is filled, so it reacts to the user's typing and to
            // later setText calls, not to the bind itself. Storing it in the holder field lets the
            // next bind of this holder remove it. It is the only watcher that also changes which
            // rows are visible.
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text is stored as typed before any checks. The parse below then needs
                // whole-number text, or Integer.parseInt throws NumberFormatException.
                if(editable.toString() != null && editable.toString().length()>0){

                    ifpItemsList.get(holder.getAdapterPosition()).setDeliveredQuantity(editable.toString());

                    //Delivered Qty greater than zero
                    if(Integer.parseInt(editable.toString()) > 0){
                        //If Items Delivered Qty == Items Sanctioned Qty, then the Reason For Not Delivering Layout is not Visible
                        if(editable.toString().equalsIgnoreCase(ifpItemsList.get(holder.getAdapterPosition()).getSanctionedQuantity())){
                            // Example with sanctioned "10": typing "10" lands here, and the reason
                            // row is hidden and emptied; typing "7" takes the else branch and
                            // shows the row.
                            holder.reasonForNotDeliveringLayout.setVisibility(View.GONE);
                            holder.reasonForNotDeliveringEt.setText("");
                            ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotDelivering("");
                        }else{
                            holder.reasonForNotDeliveringLayout.setVisibility(View.VISIBLE);
                        }

                    }else{
                        // Zero or a negative number also shows the reason row.
                        holder.reasonForNotDeliveringLayout.setVisibility(View.VISIBLE);
                    }


                    // The same value decides the status group. Above zero shows it; otherwise the
                    // installation answer no longer applies, and every installation field is
                    // emptied both on screen and in the model.
                    if(Integer.parseInt(editable.toString()) > 0){
                        holder.installationStatusLayout.setVisibility(View.VISIBLE);
                    }else {

                        holder.reasonForNotDeliveringLayout.setVisibility(View.VISIBLE);
                        holder.installationStatusLayout.setVisibility(View.GONE);
                        // clearCheck fires the group listener, but no button is checked, so none
                        // of its branches runs. That is why the next line clears the stored status
                        // itself.
                        holder.installationStatusRG.clearCheck();
                        ifpItemsList.get(holder.getAdapterPosition()).setInstallationStatus("");

                        holder.installedQtyLayout.setVisibility(View.GONE);
                        holder.installedQtyEt.setText("");
                        // Fields that a Y or N choice locked are unlocked again, so a later choice
                        // starts from editable fields.
                        holder.installedQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledQuantity("");

                        holder.notInstalledQtyLayout.setVisibility(View.GONE);
                        holder.notInstalledQtyEt.setText("");
                        holder.notInstalledQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledQuantity("");

                        holder.noOfRoomsInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsInstalledEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledRoomsCount("");

                        holder.noOfRoomsNotInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsNotInstalledEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledRoomsCount("");

                        holder.reasonForNotInstallingLayout.setVisibility(View.GONE);
                        holder.reasonForNotInstallingEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotInstalling("");
                    }

                }else {
                    // Empty text means no delivery has been entered. The stored value becomes "",
                    // and every dependent row, the delivery reason included, is hidden and
                    // emptied. This differs from the zero case, which keeps the reason row
                    // visible.
                    ifpItemsList.get(holder.getAdapterPosition()).setDeliveredQuantity(editable.toString());
                    holder.reasonForNotDeliveringLayout.setVisibility(View.GONE);
                    holder.reasonForNotDeliveringEt.setText("");
                    ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotDelivering("");

                    holder.installationStatusLayout.setVisibility(View.GONE);
                    // As above, this clearCheck reaches the group listener with nothing checked,
                    // so the status is cleared by the following setter.
                    holder.installationStatusRG.clearCheck();
                    ifpItemsList.get(holder.getAdapterPosition()).setInstallationStatus("");

                    holder.installedQtyLayout.setVisibility(View.GONE);
                    holder.installedQtyEt.setText("");
                    holder.installedQtyEt.setEnabled(true);
                    ifpItemsList.get(holder.getAdapterPosition()).setInstalledQuantity("");

                    holder.notInstalledQtyLayout.setVisibility(View.GONE);
                    holder.notInstalledQtyEt.setText("");
                    holder.notInstalledQtyEt.setEnabled(true);
                    ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledQuantity("");

                    holder.noOfRoomsInstalledLayout.setVisibility(View.GONE);
                    holder.noOfRoomsInstalledEt.setText("");
                    ifpItemsList.get(holder.getAdapterPosition()).setInstalledRoomsCount("");

                    holder.noOfRoomsNotInstalledLayout.setVisibility(View.GONE);
                    holder.noOfRoomsNotInstalledEt.setText("");
                    ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledRoomsCount("");

                    holder.reasonForNotInstallingLayout.setVisibility(View.GONE);
                    holder.reasonForNotInstallingEt.setText("");
                    ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotInstalling("");
                }
            }
        });

        //Not delivered Quantity Edit Text
        holder.notDeliveredQtyEt.addTextChangedListener(holder.notDeliveredQtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString() != null && editable.toString().length()>0){

                    // Only copies the text into the model. It changes no visibility and is never
                    // compared with the sanctioned or delivered quantity.
                    ifpItemsList.get(holder.getAdapterPosition()).setNotDeliveredQuantity(editable.toString());

                }else {
                    ifpItemsList.get(holder.getAdapterPosition()).setNotDeliveredQuantity("");
                }
            }
        });

        //Reason for Not Delivery Edit Text
        holder.reasonForNotDeliveringEt.addTextChangedListener(holder.reasonForNotDeliveringWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString() != null && editable.toString().length()>0){

                    // Copies the reason into the model. The delivered watcher empties this field
                    // through setText, which also runs this watcher.
                    ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotDelivering(editable.toString());

                }else {
                    ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotDelivering("");
                }
            }
        });

        //Installation Status Radio Buttons
        holder.installationStatusRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Attached after the radio buttons are set, so binding never fires it. It checks which
            // button is checked rather than using the id argument, and after a clearCheck, when
            // none is checked, it changes nothing. Each branch first stores the status letter,
            // then shows only the rows that status uses and empties the others, both on screen and
            // in the model.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (holder.installedYes.isChecked()) {

                    ifpItemsList.get(holder.getAdapterPosition()).setInstallationStatus("Y");

                    // Item "5" records Y as a room count. The quantity rows and the reason are
                    // emptied and hidden, the installed-rooms row is shown with whatever it
                    // already holds, and the not-installed-rooms row is emptied and unlocked.
                    if(ifpItemsList.get(holder.getAdapterPosition()).getItemId().equalsIgnoreCase("5")){
                        holder.installedQtyLayout.setVisibility(View.GONE);
                        holder.installedQtyEt.setText("");
                        holder.installedQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledQuantity("");

                        holder.notInstalledQtyLayout.setVisibility(View.GONE);
                        holder.notInstalledQtyEt.setText("");
                        holder.notInstalledQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledQuantity("");

                        holder.reasonForNotInstallingLayout.setVisibility(View.GONE);
                        holder.reasonForNotInstallingEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotInstalling("");

                        holder.noOfRoomsInstalledLayout.setVisibility(View.VISIBLE);

                        holder.noOfRoomsNotInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsNotInstalledEt.setText("");
                        holder.noOfRoomsNotInstalledEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledRoomsCount("");

                    }else {

                        holder.installedQtyLayout.setVisibility(View.VISIBLE);
                        // Y copies the delivered quantity into the installed quantity and locks
                        // it. This setText runs the installed-quantity watcher, which is how the
                        // model receives the value. Example: delivered 8 gives installed 8.
                        holder.installedQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getDeliveredQuantity());
                        holder.installedQtyEt.setEnabled(false);

                        holder.notInstalledQtyLayout.setVisibility(View.GONE);
                        holder.notInstalledQtyEt.setText("");
                        holder.notInstalledQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledQuantity("");

                        holder.reasonForNotInstallingLayout.setVisibility(View.GONE);
                        holder.reasonForNotInstallingEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotInstalling("");

                        holder.noOfRoomsInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsInstalledEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledRoomsCount("");

                        holder.noOfRoomsNotInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsNotInstalledEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledRoomsCount("");

                    }

                } else if (holder.installedNo.isChecked()) {

                    ifpItemsList.get(holder.getAdapterPosition()).setInstallationStatus("N");

                    // For item "5", N shows the reason and the not-installed-rooms row, and
                    // empties and unlocks the installed-rooms count.
                    if(ifpItemsList.get(holder.getAdapterPosition()).getItemId().equalsIgnoreCase("5")){
                        holder.installedQtyLayout.setVisibility(View.GONE);
                        holder.installedQtyEt.setText("");
                        holder.installedQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledQuantity("");

                        holder.notInstalledQtyLayout.setVisibility(View.GONE);
                        holder.notInstalledQtyEt.setText("");
                        holder.notInstalledQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledQuantity("");

                        holder.reasonForNotInstallingLayout.setVisibility(View.VISIBLE);

                        holder.noOfRoomsNotInstalledLayout.setVisibility(View.VISIBLE);

                        holder.noOfRoomsInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsInstalledEt.setText("");
                        holder.noOfRoomsInstalledEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledRoomsCount("");

                    }else {
                        holder.installedQtyLayout.setVisibility(View.GONE);
                        holder.installedQtyEt.setText("");
                        holder.installedQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledQuantity("");

                        holder.notInstalledQtyLayout.setVisibility(View.VISIBLE);
                        // N copies the delivered quantity into the not-installed quantity and
                        // locks it, and the not-installed watcher stores it. Example: delivered 8
                        // gives not installed 8 and installed empty.
                        holder.notInstalledQtyEt.setText(ifpItemsList.get(holder.getAdapterPosition()).getDeliveredQuantity());
                        holder.notInstalledQtyEt.setEnabled(false);

                        holder.reasonForNotInstallingLayout.setVisibility(View.VISIBLE);

                        holder.noOfRoomsInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsInstalledEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledRoomsCount("");

                        holder.noOfRoomsNotInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsNotInstalledEt.setText("");
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledRoomsCount("");
                    }
                } else if (holder.installedPartial.isChecked()) {

                    ifpItemsList.get(holder.getAdapterPosition()).setInstallationStatus("P");

                    if(ifpItemsList.get(holder.getAdapterPosition()).getItemId().equalsIgnoreCase("5")){
                        holder.installedQtyLayout.setVisibility(View.GONE);
                        holder.installedQtyEt.setText("");
                        holder.installedQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledQuantity("");

                        holder.notInstalledQtyLayout.setVisibility(View.GONE);
                        holder.notInstalledQtyEt.setText("");
                        holder.notInstalledQtyEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledQuantity("");

                        // For item "5", Partial shows the reason and both room rows without
                        // emptying them, so counts entered under an earlier choice are kept.
                        holder.reasonForNotInstallingLayout.setVisibility(View.VISIBLE);

                        holder.noOfRoomsNotInstalledLayout.setVisibility(View.VISIBLE);

                        holder.noOfRoomsInstalledLayout.setVisibility(View.VISIBLE);

                    }else {

                        // For other items, Partial empties both quantities and the reason and
                        // leaves them editable. The emptied text reaches the model only through
                        // the field watchers, since this branch calls no setter for these three
                        // values.
                        holder.installedQtyLayout.setVisibility(View.VISIBLE);
                        holder.installedQtyEt.setText("");
                        holder.installedQtyEt.setEnabled(true);

                        holder.notInstalledQtyLayout.setVisibility(View.VISIBLE);
                        holder.notInstalledQtyEt.setText("");
                        holder.notInstalledQtyEt.setEnabled(true);

                        holder.reasonForNotInstallingLayout.setVisibility(View.VISIBLE);
                        holder.reasonForNotInstallingEt.setText("");

                        holder.noOfRoomsInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsInstalledEt.setText("");
                        holder.noOfRoomsInstalledEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setInstalledRoomsCount("");

                        holder.noOfRoomsNotInstalledLayout.setVisibility(View.GONE);
                        holder.noOfRoomsNotInstalledEt.setText("");
                        holder.noOfRoomsNotInstalledEt.setEnabled(true);
                        ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledRoomsCount("");
                    }
                }
            }
        });


        //Installed Quantity Edit Text
        holder.installedQtyEt.addTextChangedListener(holder.installedQtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString() != null && editable.toString().length()!=0){

                    // Stores the installed quantity as typed text, without parsing it. This
                    // includes values that the group listener copies in from the delivered
                    // quantity.
                    ifpItemsList.get(holder.getAdapterPosition()).setInstalledQuantity(editable.toString());

                }else {
                    ifpItemsList.get(holder.getAdapterPosition()).setInstalledQuantity("");
                }
            }
        });

        //Not Installed Quantity Edit Text
        holder.notInstalledQtyEt.addTextChangedListener(holder.notInstalledQtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString() != null && editable.toString().length()!=0){

                    // Stores the not-installed quantity as typed text, including values that the
                    // group listener copies in from the delivered quantity.
                    ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledQuantity(editable.toString());

                }else {
                    ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledQuantity("");
                }
            }
        });

        //Reason for Not Installing Edit Text
        holder.reasonForNotInstallingEt.addTextChangedListener(holder.reasonForNotInstallingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString() != null && editable.toString().length()!=0){

                    // Stores the reason for not installing. Empty text, including the clears made
                    // by the delivered watcher and the group listener, stores "".
                    ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotInstalling(editable.toString());

                }else {
                    ifpItemsList.get(holder.getAdapterPosition()).setReasonForNotInstalling("");
                }
            }
        });

        //Rooms Installed Quantity Edit Text
        holder.noOfRoomsInstalledEt.addTextChangedListener(holder.noOfRoomsInstalledWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Room counts are stored as typed text. Nothing here checks them against each
                // other or against any total.
                if(editable.toString() != null && editable.toString().length()!=0){
                    ifpItemsList.get(holder.getAdapterPosition()).setInstalledRoomsCount(editable.toString());
                }else {
                    ifpItemsList.get(holder.getAdapterPosition()).setInstalledRoomsCount("");
                }
            }
        });

        //Rooms Not Installed Quantity Edit Text
        holder.noOfRoomsNotInstalledEt.addTextChangedListener(holder.noOfRoomsNotInstalledWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same as the installed-rooms watcher. Clearing this field from the group listener
                // stores "" through here.
                if(editable.toString() != null && editable.toString().length()!=0){

                    ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledRoomsCount(editable.toString());

                }else {
                    ifpItemsList.get(holder.getAdapterPosition()).setNotInstalledRoomsCount("");
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both give 0 rows, so onBindViewHolder never runs for
        // either.
        if (ifpItemsList != null && !ifpItemsList.isEmpty()) {
            return ifpItemsList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the views of one row, plus the eight text watchers the last bind attached, which
     * onBindViewHolder needs so it can remove them before reusing the holder. The group listener
     * needs no field, because setting a null listener replaces it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView ifpItemName,sanctionedQtyTv;
        private EditText deliveredQtyEt, notDeliveredQtyEt, reasonForNotDeliveringEt,
                installedQtyEt, notInstalledQtyEt,reasonForNotInstallingEt,noOfRoomsInstalledEt,noOfRoomsNotInstalledEt;
        private LinearLayout sanctionedQtyLayout,deliveredQtyLayout,notDeliveredQtyLayout,reasonForNotDeliveringLayout,installationStatusLayout,
                installedQtyLayout,notInstalledQtyLayout,reasonForNotInstallingLayout,noOfRoomsInstalledLayout,noOfRoomsNotInstalledLayout;
        private RadioGroup installationStatusRG;
        private RadioButton installedYes, installedNo, installedPartial;
        /**
         * Null until the first bind of this holder. After that, each field holds the watcher
         * attached to the matching EditText by the latest bind.
         */
        private TextWatcher deliveredQtyWatcher, notDeliveredQtyWatcher, reasonForNotDeliveringWatcher, installedQtyWatcher,
                notInstalledQtyWatcher, reasonForNotInstallingWatcher, noOfRoomsInstalledWatcher, noOfRoomsNotInstalledWatcher;

        /**
         * Looks up each view once per holder. Every id must exist in supplier_ifp_item, because
         * binding calls methods on each of these views.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            sanctionedQtyLayout = itemView.findViewById(R.id.sanctionedQtyLayout);
            deliveredQtyLayout = itemView.findViewById(R.id.deliveredQtyLayout);
            notDeliveredQtyLayout = itemView.findViewById(R.id.notDeliveredQtyLayout);
            reasonForNotDeliveringLayout = itemView.findViewById(R.id.reasonNotDeliveryLayout);
            installationStatusLayout = itemView.findViewById(R.id.installationStatusLayout);
            installedQtyLayout = itemView.findViewById(R.id.installedQtyLayout);
            notInstalledQtyLayout = itemView.findViewById(R.id.notInstalledQtyLayout);
            reasonForNotInstallingLayout = itemView.findViewById(R.id.reasonForNotInstallingLayout);
            noOfRoomsInstalledLayout = itemView.findViewById(R.id.noOfRoomsInstalledLayout);
            noOfRoomsNotInstalledLayout = itemView.findViewById(R.id.noOfRoomsNotInstalledLayout);

            ifpItemName = itemView.findViewById(R.id.ifpItemName);
            sanctionedQtyTv = itemView.findViewById(R.id.sanctionedQtyTv);

            deliveredQtyEt = itemView.findViewById(R.id.deliveredQtyEt);
            notDeliveredQtyEt = itemView.findViewById(R.id.notDeliveredQtyEt);
            reasonForNotDeliveringEt = itemView.findViewById(R.id.reasonForNotDeliveringEt);
            installedQtyEt = itemView.findViewById(R.id.installedQtyEt);
            notInstalledQtyEt = itemView.findViewById(R.id.notInstalledQtyEt);
            reasonForNotInstallingEt = itemView.findViewById(R.id.reasonForNotInstallingEt);

            noOfRoomsInstalledEt = itemView.findViewById(R.id.noOfRoomsInstalledEt);
            noOfRoomsNotInstalledEt = itemView.findViewById(R.id.noOfRoomsNotInstalledEt);

            installationStatusRG = itemView.findViewById(R.id.installationStatusRG);
            installedYes = itemView.findViewById(R.id.installedYes);
            installedNo = itemView.findViewById(R.id.installedNo);
            installedPartial = itemView.findViewById(R.id.installedPartial);

        }
    }
}
