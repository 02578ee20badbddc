/*
 * One object fills three callback roles, and each role casts the stored target to the type it
 * expects. As a LiveData Observer, kind chooses between two activities' response handlers. As a
 * task success listener, the target is treated as a Kotlin one-argument function. As an item click
 * listener, the call goes to MBookMeasurementActivity.
 */
package com.ts.mo.View;

import com.ts.mo.Utils.ItemClickListener;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DelegatingListener implements Observer, OnSuccessListener, ItemClickListener {
   // Selects which callback this instance dispatches to.
   public final int kind;
   /**
    * Must match the type that the invoked role casts to, or the call throws ClassCastException.
    */
   public final Object target;
   public DelegatingListener(int kind, Object target) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            ((IFPDeliveryAandInstallatonStatusConfirmationActivity)this.target).onResponseReceived(value);
            break;
         }
         default: {
            LMSAppInstallationConfirmationStatusActivity.onCreateResponse(((LMSAppInstallationConfirmationStatusActivity)this.target), value);
        }
      }
   }

   /**
    * Ignores kind and passes the result straight to the function's invoke.
    */
   @Override
   public final void onSuccess(Object result) {
      ((Function1)this.target).invoke(result);
   }

   @Override
   public final void onItemClick(String resultText, int position) {
      ((MBookMeasurementActivity)this.target).onItemClick(resultText, position);
   }
}
