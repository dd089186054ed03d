/*
 * Lists coupons for selection. The coupon whose bonus id equals the bonusId passed at construction
 * gets a selected icon, and every other row gets an unchecked icon. Each row's text is the coupon
 * price followed directly by its type name.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.model.entry.CouponResult;
import com.xys.xys.R;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CouponResult.Coupon> coupons;

    /**
     * Id of the coupon to show as selected; it is private and set only in the constructor, so a
     * different selection needs a new adapter.
     */
    private int bonusId;

    public CouponAdapter(Context context, List<CouponResult.Coupon> coupons, int bonusId) {
        inflater = LayoutInflater.from(context);
        this.coupons = coupons;
        this.bonusId = bonusId;
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    public CouponResult.Coupon getCoupon(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CouponViewHolder();
            convertView = inflater.inflate(R.layout.list_coupon_item, null);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.good_coupon_content);
            viewHolder.selectedView = (ImageView) convertView.findViewById(R.id.good_coupon_selected);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CouponViewHolder) convertView.getTag();
        }
        CouponResult.Coupon item = getCoupon(position);
        if (item != null) {
            // Price and type name are joined with no separator, e.g. price 10 and type name T give
            // 10T.
            StringBuffer content = new StringBuffer();
            content.append(item.getPrice());
            content.append(item.getTypeName());
            viewHolder.contentView.setText(content.toString());
            //处理选中状态
            if (item.getBonusId() == bonusId) {
                viewHolder.selectedView.setImageResource(R.drawable.address_selected);
            } else {
                viewHolder.selectedView.setImageResource(R.drawable.address_uncheck);
            }
        }
        // Tags each icon by position, e.g. select3 for position 3, so the icon of a given row can
        // be told apart from the others.
        viewHolder.selectedView.setTag("select" + position);
        return convertView;
    }

    private static class CouponViewHolder {
        TextView contentView;
        ImageView selectedView;
    }
}
