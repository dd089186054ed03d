/*
 * Forwards a tap on any goods row of an order to the owning OrderListAdapter, taking the order id
 * and action from the list view's tag rather than from the tapped position.
 */
package com.eltalin.xys.adapter;

import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener{
	final OrderListAdapter owner;
	
	OrderItemClickListener(OrderListAdapter orderListAdapter) {
		owner = orderListAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tag belongs to the parent ListView and is shared by all of its rows, e.g. "1024#0",
		// so every row of one order yields order 1024 with the detail action.
		String[] parts = ((String)parent.getTag()).split("#");
		int orderId = Integer.parseInt(parts[0]);
		int action = Integer.parseInt(parts[1]);
		
		owner.dispatchAction(orderId, action);
	}
}
