/*
 * Routes a view click to one of two handlers on the delivery-and-installation confirmation
 * activity, chosen by the kind given at construction: 0 calls onAddImageClick, and any other value
 * calls onSubmitClick.
 */
package com.ts.mo.View;

import android.view.View;

public final class ActivityClickListener2 implements View.OnClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   public final IFPDeliveryAandInstallatonStatusConfirmationActivity activity;
   public ActivityClickListener2(IFPDeliveryAandInstallatonStatusConfirmationActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            this.activity.onAddImageClick(view);
            break;
         }
         // Every kind other than 0, negative values included, ends up here.
         default: {
           this.activity.onSubmitClick(view);
        }
      }

   }
}
