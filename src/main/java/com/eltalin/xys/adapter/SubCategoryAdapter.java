/*
 * Fills a category's nested grid with the names of its child categories. Tapping a name starts
 * MallListActivity for that child through SubCategoryClickListener.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodsClassifyResult;
import com.xys.xys.R;

import java.util.List;

public class SubCategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * context and subCategories are package-visible because SubCategoryClickListener reads both
     * through the adapter at click time.
     */
    Context context;
    List<GoodsClassifyResult.Root.Children> subCategories;

    public SubCategoryAdapter(Context context, List<GoodsClassifyResult.Root.Children> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        subCategories = list;
    }

    @Override
    public int getCount() {
        // A null child list counts as empty.
        return subCategories == null ? 0 : subCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return subCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubCategoryViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SubCategoryViewHolder();
            // Inflated without a parent; the name view is cached in the holder so recycled cells
            // skip the lookup.
            convertView = inflater.inflate(R.layout.commodity_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.commodityName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SubCategoryViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(subCategories.get(position).getCatName());
        // The listener stores only the position, not the entry, and looks the child up again when
        // tapped. A new listener is set on each bind, so recycled names point at their current
        // position.
        viewHolder.nameView.setOnClickListener(new SubCategoryClickListener(this, position));
        return convertView;
    }

    private static class SubCategoryViewHolder {
        private TextView nameView;

    }
}
