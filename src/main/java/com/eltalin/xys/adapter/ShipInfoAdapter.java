/*
 * Lists shipment tracking steps, each row showing a step's text and time next to a timeline line
 * and a circle marker. Position 0 is drawn with the highlight colors and filled circle, and every
 * other position with the gray ones. No ordering is applied here, so the caller's list order
 * decides which entry gets the highlight. Colors are fetched on each bind from the Resources
 * cached at construction.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.model.entry.ShipInformationResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 物流信息列表
 */
public class ShipInfoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ShipInformationResult.ShipInformation> shipInformations;
    /**
     * Cached from the constructing context for the per-bind color lookups.
     */
    private Resources resources;

    public ShipInfoAdapter(Context context, List<ShipInformationResult.ShipInformation> list) {
        inflater = LayoutInflater.from(context);
        shipInformations = list;
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        // A null list shows no steps, while getItem still needs a non-null list.
        return shipInformations == null ? 0 : shipInformations.size();
    }

    @Override
    public Object getItem(int position) {
        return shipInformations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShipInfoViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ShipInfoViewHolder();
            // Rows are inflated without a parent, and the four timeline views are found once and
            // cached in the holder.
            convertView = inflater.inflate(R.layout.list_good_ship_details_item, null);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.logistics_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.logistics_time);
            viewHolder.lineView = convertView.findViewById(R.id.head_viewline);
            viewHolder.circleView = (ImageView) convertView.findViewById(R.id.logistic_circle_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShipInfoViewHolder) convertView.getTag();
        }
        // Styling below depends only on position, so whatever entry sits at index 0 gets the
        // latest-step look.
        ShipInformationResult.ShipInformation shipInformation = shipInformations.get(position);
        // The step text comes from getContext on the model entry, not from an Android Context.
        viewHolder.contentView.setText(shipInformation.getContext());
        viewHolder.timeView.setText(shipInformation.getTime());
        // The first entry is styled as the latest step: line color_global_8, filled circle and
        // color_global_9 text. All later entries get the color_global_4 line, the gray circle and
        // color_global_4 text. Both branches set the line, the circle and both text colors, so a
        // recycled row keeps neither style.
        if (position == 0) {
            viewHolder.lineView.setBackgroundResource(R.color.color_global_8);
            viewHolder.circleView.setImageResource(R.drawable.logistics_circle_shape);
            viewHolder.contentView.setTextColor(resources.getColor(R.color.color_global_9));
            viewHolder.timeView.setTextColor(resources.getColor(R.color.color_global_9));
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
            viewHolder.lineView.setBackgroundResource(R.color.color_global_4);
            viewHolder.circleView.setImageResource(R.drawable.logistic_circle_gray_shape);
            viewHolder.contentView.setTextColor(resources.getColor(R.color.color_global_4));
            viewHolder.timeView.setTextColor(resources.getColor(R.color.color_global_4));
        }
        return convertView;
    }

    /**
     * Non-static inner holder that only groups the four views found once per inflated row.
     */
    class ShipInfoViewHolder {
        private TextView contentView;
        private TextView timeView;
        private ImageView circleView;
        private View lineView;
    }
}
