/*
 * Lists invoice material lines in a RecyclerView and lets the user enter a received quantity for
 * each. onBindViewHolder fills the row from a MaterialDetailsList and attaches a TextWatcher to
 * the quantity field. As the user types, the watcher recomputes the amount as quantity times the
 * row's rate and writes the quantity, value and amount back into the same model object, so the
 * caller's list holds the edits. When submitFlag is Y the quantity field is disabled.
 */
package com.ts.mo.View;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.MaterialDetailsList;
import com.ts.mo.R;
import com.ts.mo.Utils.InvoiceItemClickListener;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyViewHolder> {

    private Context context;
    private List<MaterialDetailsList> materialDetailsLists;
    public String submitFlag;
    public InvoiceItemClickListener itemClickListener;

    public InvoiceAdapter(Context context, List<MaterialDetailsList> materialDetailsLists, String submitFlag, InvoiceItemClickListener itemClickListener) {
        this.context = context;
        this.materialDetailsLists = materialDetailsLists;
        this.submitFlag = submitFlag;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public InvoiceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View listItems = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invoicedetails_list, viewGroup, false);
        return new InvoiceAdapter.MyViewHolder(listItems);
    }

    @Override
    public int getItemCount() {
        if (materialDetailsLists != null && materialDetailsLists.size() > 0) {
            return materialDetailsLists.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Unlike getItemCount, this does not check for null; it is only reached after getItemCount
        // has reported rows.
        if (materialDetailsLists.size() > 0) {
            holder.taskName.setText(materialDetailsLists.get(position).getTaskName());
            holder.purchaseOQ_tv.setText(materialDetailsLists.get(position).getPurchaseOrderQuantity());
            holder.rate_tv.setText(materialDetailsLists.get(position).getRate());
            holder.invoiceQnt_tv.setText(materialDetailsLists.get(position).getInvoiceQuantity());
            // Removing the holder's previous watcher first means the setText below does not
            // trigger an amount recalculation, and watchers do not pile up on a recycled field.
            if (holder.qntWatcher != null) {
                holder.receivedQnt_et.removeTextChangedListener(holder.qntWatcher);
            }
            holder.receivedQnt_et.setText(materialDetailsLists.get(position).getReceivedQuantity());
            holder.receivedQnt_et.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The value is reset to whatever the field now shows, so it matches the received
            // quantity each time the row is bound.
            materialDetailsLists.get(position).setValue(holder.receivedQnt_et.getText().toString());


            // The amount is shown from the model as stored, not recomputed from quantity and rate
            // at bind time.
            holder.amount_tv.setText(materialDetailsLists.get(position).getAmount());

            // Only Y disables the field; any other flag leaves its enabled state unchanged. A null
            // flag throws NullPointerException here.
            if (submitFlag.equalsIgnoreCase("Y")) {
                holder.receivedQnt_et.setEnabled(false);
            }

            holder.qntWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A blank or whitespace-only field shows 0 and clears the stored quantity and
                    // value, but leaves the stored amount as it was.
                    if (s.toString().trim().equalsIgnoreCase("")) {

                        holder.amount_tv.setText("0");
                        // The position is read at each keystroke, so the write goes to the row the
                        // holder shows now and not to the position it was first bound at.
                        materialDetailsLists.get(holder.getAdapterPosition()).setValue("");

                        materialDetailsLists.get(holder.getAdapterPosition()).setReceivedQuantity("");

                    } else {
                        double recvQnt = Double.parseDouble(s.toString().trim());
                        double recvRate = Double.parseDouble(holder.rate_tv.getText().toString().trim());

                        // For example, 12 received at a rate of 2.5 gives 30.0. The view shows
                        // 30.00, while the model stores the unrounded text 30.0.
                        double amount = recvQnt * recvRate;

                        // %.2f uses the default locale, so the decimal separator can be a comma on
                        // some devices.
                        holder.amount_tv.setText(String.format("%.2f", amount));

                        materialDetailsLists.get(holder.getAdapterPosition()).setAmount("" + amount);
                        materialDetailsLists.get(holder.getAdapterPosition()).setValue(s.toString().trim());
                        materialDetailsLists.get(holder.getAdapterPosition()).setReceivedQuantity(s.toString().trim());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.receivedQnt_et.addTextChangedListener(holder.qntWatcher);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView purchaseOQ_tv, rate_tv, invoiceQnt_tv, amount_tv, taskName;
        private EditText receivedQnt_et;
        /**
         * Holds the watcher last attached by onBindViewHolder, so the next bind can remove it.
         */
        private TextWatcher qntWatcher;

        public MyViewHolder(View view) {
            super(view);

            purchaseOQ_tv = (TextView) view.findViewById(R.id.poq_tv);
            rate_tv = (TextView) view.findViewById(R.id.rate_tv);
            invoiceQnt_tv = (TextView) view.findViewById(R.id.invoiceqnt_tv);
            amount_tv = (TextView) view.findViewById(R.id.ammount_tv);
            receivedQnt_et = (EditText) view.findViewById(R.id.recQnt_et);
            taskName = (TextView) view.findViewById(R.id.taskName);
        }
    }
}
