/*
 * Bottom sheet listing coupons for the current order. onAttach reads the order price and bonus id
 * from the host, which must be an OrderConfirmActivity that also implements CouponSelectListener,
 * or the casts throw. onCreateView builds the list and requests page 1. The request callback
 * appends to coupons and posts MSG_UPDATE, whose handler refreshes the adapter and switches
 * between the list and the empty text.
 */
package com.eltalin.xys.controller.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.CouponAdapter;
import com.eltalin.xys.controller.mall.OrderConfirmActivity;
import com.eltalin.xys.handler.WeakHandler;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.CouponResult;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends BaseDialogFragment {

	private static final int MSG_UPDATE = 1;

	private OrderConfirmActivity orderConfirmActivity;
	
	/**
	 * The host activity, viewed as the selection listener; set in onAttach.
	 */
	CouponSelectListener listener;

	private TextView uselessText;
	ListView listView;
	private CouponAdapter adapter;

	/**
	 * Appended to by the request callback and read by position in CouponItemClickListener; handed
	 * to the adapter when it is created.
	 */
	List<CouponResult.Coupon> coupons = new ArrayList<CouponResult.Coupon>();
	private int pageIndex = 1;
	private int pageSize = 10;

	/**
	 * -1 means no coupon is selected; any other value is the list position whose check icon is
	 * set.
	 */
	int selectedPosition = -1;
	/**
	 * The order screen's current bonus id, passed to the adapter; stays -1 until onAttach runs.
	 */
	private int couponType = -1;
	private WeakHandler<CouponDialog> handler = new CouponHandler(this);
	private CouponRequest couponRequest = new CouponRequest(
			new CouponResponseCallback());
	private float orderPrice;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		orderConfirmActivity = (OrderConfirmActivity) activity;
		listener = (CouponSelectListener) activity;
		orderPrice = orderConfirmActivity.getOrderPrice();
		couponType = orderConfirmActivity.getBonusId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE,
				R.style.PostMenuDialogStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_good_coupon, null);
		initViews(view);
		reload();
		return view;
	}

	private void initViews(View view) {
		uselessText = (TextView) view.findViewById(R.id.good_coupon_useless);
		listView = (ListView) view.findViewById(R.id.good_coupon_list);
		adapter = new CouponAdapter(getActivity(), coupons, couponType);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		view.setOnClickListener(new CouponCloseListener(this));
	}

	/**
	 * Implemented by the host activity; receives the chosen coupon's bonus id, type name and
	 * price.
	 */
	public interface CouponSelectListener {

		void onCouponSelected(int bonusId, String type, float price);
	}

	@Override
	public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		window.setGravity(Gravity.BOTTOM);
		// Full screen width and 370 dp tall, anchored to the bottom edge. This is set in onResume,
		// when the dialog window exists.
		window.setLayout(ScreenUtil.getScreenWidth(getActivity()),
				ScreenUtil.dp2px(370.0F));
	}

	/**
	 * Resets to page 1 and empties the list before requesting, so repeated loads do not duplicate
	 * coupons.
	 */
	private void reload() {
		pageIndex = 1;
		coupons.clear();
		requestCoupons();
	}

	private void requestCoupons() {
		// Requests page pageIndex, holding pageSize (10) coupons, for the order price.
		couponRequest.requestCouponList(pageIndex, pageSize, 1, orderPrice, "");
	}

	private class CouponResponseCallback extends ResultCallback {

		@Override
		public void onSuccess(CouponResult couponResult) {
			super.onSuccess(couponResult);
			// A null result, or a status other than 1, leaves the list and the views untouched.
			if (couponResult == null) {
				return;
			}
			if (couponResult.getStatus() != 1) {
				return;
			}
			List<CouponResult.Coupon> data = couponResult.getData();
			if (data != null) {
				coupons.addAll(data);
				handler.sendEmptyMessage(MSG_UPDATE);
			}
		}
	}

	private static class CouponHandler extends
			WeakHandler<CouponDialog> {

		public CouponHandler(CouponDialog target) {
			super(target);
		}

		@Override
		protected void onHandleMessage(CouponDialog target, Message msg) {
			switch (msg.what) {
			case MSG_UPDATE:
				target.adapter.notifyDataSetChanged();
				// An empty result shows the empty-state text in place of the list.
				if (target.coupons.size() == 0) {
					target.uselessText.setVisibility(View.VISIBLE);
					target.listView.setVisibility(View.GONE);
				} else {
					target.listView.setVisibility(View.VISIBLE);
					target.uselessText.setVisibility(View.GONE);
				}
				break;
			}
		}

	}

}
