/*
 * Opens one of three date pickers for an item row when a view is clicked. It calls a static helper
 * of the delivery activity's items adapter with the stored adapter and date-set listener. Kind 0
 * picks the invoice date, 1 the delivery date, and any other value the installation date.
 */
package com.ts.mo.View;

import android.app.DatePickerDialog;
import android.view.View;

public final class ItemsDateClickListener implements View.OnClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final IFPDeliveryActivity.IFPItemsAdapter adapter;
   /**
    * Handed to the picker helper, which delivers the chosen date through it.
    */
   public final DatePickerDialog.OnDateSetListener listener;
   public ItemsDateClickListener(IFPDeliveryActivity.IFPItemsAdapter adapter, DatePickerDialog.OnDateSetListener listener, int kind) {
      super();
      this.kind = kind;
      this.adapter = adapter;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            IFPDeliveryActivity.IFPItemsAdapter.showInvoiceDatePicker(this.adapter, this.listener, view);
            break;
         }
         case 1: {
            IFPDeliveryActivity.IFPItemsAdapter.showDeliveryDatePicker(this.adapter, this.listener, view);
            break;
         }
         default: {
            IFPDeliveryActivity.IFPItemsAdapter.showInstallationDatePicker(this.adapter, this.listener, view);
        }
      }

   }
}
