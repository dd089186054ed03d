/*
 * Feeds a list of top-level categories to an adapter view, one row per category, each row holding
 * a title and a nested four-column MultiGridView of that category's children. Each bind builds a
 * fresh SubCategoryAdapter from the category's children. Each bind also hangs a
 * CategoryClickListener on the title, so a tap opens MallListActivity for that category. The
 * context is kept package-visible because the click listeners read it to start the activity.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodsClassifyResult;
import com.eltalin.xys.view.MultiGridView;
import com.xys.xys.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GoodsClassifyResult.Root> categories;

    /**
     * Package-visible on purpose: CategoryClickListener reads it through the adapter to start the
     * activity.
     */
    Context context;

    public CategoryAdapter(Context context, List<GoodsClassifyResult.Root> list) {
        this.context = context;
        categories = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, while getItem and getRoot still need a non-null list and an
        // index below getCount.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoot(position);
    }

    public GoodsClassifyResult.Root getRoot(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CategoryViewHolder();
            convertView = inflater.inflate(R.layout.commodity_griditem, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.commodityTitle);
            viewHolder.gridView = (MultiGridView) convertView.findViewById(R.id.commodityGridView);
            // The column count is fixed once, at inflation, so recycled rows keep it without
            // setting it again.
            viewHolder.gridView.setNumColumns(4);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }
        final GoodsClassifyResult.Root item = categories.get(position);
        viewHolder.titleView.setText(item.getCatName());
        viewHolder.titleView.setOnClickListener(new CategoryClickListener(this, item));
        // A transparent selector hides the grid's press highlight.
        viewHolder.gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        viewHolder.gridView.setAdapter(new SubCategoryAdapter(context, item.getChildren()));
        return convertView;
    }

    private static class CategoryViewHolder {
        private TextView titleView;
        private MultiGridView gridView;
    }

}
