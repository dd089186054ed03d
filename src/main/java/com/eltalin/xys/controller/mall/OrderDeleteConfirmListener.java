/*
 * When the delete-order dialog is confirmed, deletes the detail screen's order through its order
 * manager, but only when LoginChecker reports a logged-in user; cancel does nothing.
 */
package com.eltalin.xys.controller.mall;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.manager.user.LoginChecker;

class OrderDeleteConfirmListener implements BaseDialogFragment.DialogActionListener {
  final OrderDetailActivity activity;
  OrderDeleteConfirmListener(OrderDetailActivity activity) {
      this.activity = activity;
  }
	 @Override
	    public void confirm(String... args) {
	        if (LoginChecker.getInstance().checkLogin(activity)) {
	            activity.orderManager
	                    .deleteOrder(activity.orderId);
	        }
	    }

	@Override
	public void cancel(String... args) {
		
	}
}
