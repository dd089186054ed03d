/*
 * Shows each coupon as a row with its price, type name and a validity range built from its start
 * and end times, caching the three TextViews in a view holder.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.model.entry.CouponResult;
import com.eltalin.xys.util.DateUtil;
import com.xys.xys.R;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {

	private List<CouponResult.Coupon> coupons;
	private LayoutInflater inflater;

	public CouponListAdapter(Context context, List<CouponResult.Coupon> coupons) {
		this.coupons = coupons;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows.
		return coupons == null ? 0 : coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new CouponViewHolder();
			convertView = inflater.inflate(R.layout.coupon, null);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.coupon_price);
			viewHolder.descView = (TextView) convertView
					.findViewById(R.id.coupon_desc);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.coupon_date);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CouponViewHolder) convertView.getTag();
		}
		CouponResult.Coupon coupon = coupons.get(position);
		// A null entry is not bound.
		if (coupon != null) {
			// The yuan sign is placed before the price value.
			viewHolder.priceView.setText("¥" + coupon.getPrice());
			viewHolder.descView.setText(coupon.getTypeName() + "");
			// Both ends of the range use the yyyy.MM.dd pattern and are joined with a hyphen after
			// the label.
			String startTime = DateUtil.formatDate(coupon.getStartTime(),
					"yyyy.MM.dd");
			String endTime = DateUtil.formatDate(coupon.getEndTime(),
					"yyyy.MM.dd");
			viewHolder.dateView.setText("有效期:" + startTime + "-" + endTime);
		}
		return convertView;
	}

	private static class CouponViewHolder {
		private TextView priceView;
		private TextView descView;
		private TextView dateView;
	}

}
