/*
 * Receives a date from a DatePickerDialog and hands it to one of the items adapter's static
 * setters, together with the adapter and the row holder it was built for. Kind 0 sets the invoice
 * date, 1 the delivery date, and any other value the installation date.
 */
package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class ItemsDateSetListener implements DatePickerDialog.OnDateSetListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final IFPDeliveryActivity.IFPItemsAdapter adapter;
   /**
    * This row was captured at construction, and the picked date is applied through this holder.
    */
   public final IFPDeliveryActivity.IFPItemsAdapter.ItemsViewHolder holder;
   public ItemsDateSetListener(IFPDeliveryActivity.IFPItemsAdapter adapter, IFPDeliveryActivity.IFPItemsAdapter.ItemsViewHolder holder, int kind) {
      super();
      this.kind = kind;
      this.adapter = adapter;
      this.holder = holder;
   }

   /**
    * DatePicker reports month zero-based, and the value is forwarded unchanged together with the
    * holder.
    */
   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      switch (this.kind) {
         case 0: {
            IFPDeliveryActivity.IFPItemsAdapter.onInvoiceDateSet(this.adapter, this.holder, picker, year, month, dayOfMonth);
            break;
         }
         case 1: {
            IFPDeliveryActivity.IFPItemsAdapter.onDeliveryDateSet(this.adapter, this.holder, picker, year, month, dayOfMonth);
            break;
         }
         default: {
            IFPDeliveryActivity.IFPItemsAdapter.onInstallationDateSet(this.adapter, this.holder, picker, year, month, dayOfMonth);
        }
      }

   }
}
