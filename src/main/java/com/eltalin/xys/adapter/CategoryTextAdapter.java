/*
 * Fills a grid of plain category labels from a list of strings. Each cell is inflated once, its
 * TextView is cached in a CategoryTextHolder tag, and its text is reset from the list on every
 * bind. getItem returns null and getItemId returns 0 for every position.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xys.xys.R;

import java.util.List;

public class CategoryTextAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<String> items;
	
	public CategoryTextAdapter(Context context, List<String> items) {
		
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no cell is requested and items.get is never reached.
		return items == null ? 0 : items.size();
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
        CategoryTextHolder holder;
		
		if (convertView == null) {
		
            holder = new CategoryTextHolder();
			convertView = inflater.inflate(R.layout.good_category_gridview_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.category_filter_item_text);
            convertView.setTag(holder);
		
		} else {
            holder = (CategoryTextHolder) convertView.getTag();
		}

        holder.textView.setText(items.get(position));

		return convertView;
	}

    class CategoryTextHolder{
        private TextView textView;
    }

}
