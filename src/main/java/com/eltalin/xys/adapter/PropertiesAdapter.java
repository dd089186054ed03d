/*
 * Shows a product's properties as name and value text pairs, one row each, reusing rows through a
 * PropertiesViewHolder.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodDetailResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 商品详情-属性列表
 */
public class PropertiesAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GoodDetailResult.GoodData.Properties> properties;

    public PropertiesAdapter(Context context, List<GoodDetailResult.GoodData.Properties> list) {
        inflater = LayoutInflater.from(context);
        properties = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, while getItem and getProperties still need a non-null list.
        return properties == null ? 0 : properties.size();
    }

    @Override
    public Object getItem(int position) {
        return getProperties(position);
    }

    /**
     * The single accessor used by both getItem and getView, so both read the same entry for a
     * position.
     */
    public GoodDetailResult.GoodData.Properties getProperties(int position) {
        return properties.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropertiesViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PropertiesViewHolder();
            convertView = inflater.inflate(R.layout.list_mall_good_properties_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.mall_good_properties_name);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.mall_good_properties_content);
            // Storing the holder as the tag is what lets the else branch below recover the views
            // of a recycled row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PropertiesViewHolder) convertView.getTag();
        }
        GoodDetailResult.GoodData.Properties item = getProperties(position);
        // For a null entry neither text is set, so the row keeps the texts it was last bound with.
        if (item != null) {
            viewHolder.nameView.setText(item.getName());
            viewHolder.contentView.setText(item.getValue());
        }
        return convertView;
    }

    private static class PropertiesViewHolder {
        TextView nameView;
        TextView contentView;
    }
}
