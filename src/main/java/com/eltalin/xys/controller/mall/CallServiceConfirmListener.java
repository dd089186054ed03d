/*
 * When the customer-service dialog is confirmed, opens the phone dialer with the service number
 * filled in; cancel does nothing.
 */
package com.eltalin.xys.controller.mall;

import android.content.Intent;
import android.net.Uri;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

class CallServiceConfirmListener implements BaseDialogFragment.DialogActionListener {
	        final OrderDetailActivity activity;
	        CallServiceConfirmListener(OrderDetailActivity activity) {
	            this.activity = activity;
	        }
	 @Override
     public void confirm(String... args) {
         // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
         // permission is needed.
         Intent intent = new Intent(Intent.ACTION_DIAL);
         intent.setData(Uri.parse("tel:4000-123-456"));
         activity.startActivity(intent);
     }

	@Override
	public void cancel(String... args) {
		
	}
}
