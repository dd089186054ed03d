/*
 * Shows goods categories in a list, each row with a remote category image, a name and a children
 * text line. Rows are inflated once and their views cached in a CategoryItemHolder tag. Every bind
 * loads the image through the shared ImageLoader with a Glide request manager built from the
 * constructor's context.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.eltalin.xys.model.entry.ClassifiFilterOtherResult;
import com.xys.xys.R;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private Context context;
    private List<ClassifiFilterOtherResult.ClassifiFilterOther> items;
	private com.bumptech.glide.RequestManager requestManager;
    private LayoutInflater inflater;

    public CategoryListAdapter(Context context,
			List<ClassifiFilterOtherResult.ClassifiFilterOther> items) {

		this.context = context;
		this.items = items;
		// Glide.with ties image requests to the lifecycle of the given context, so loads for these
		// rows follow that screen.
		requestManager = com.bumptech.glide.Glide.with(context);
		inflater = LayoutInflater.from(this.context);

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view never asks getView for a row.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        CategoryItemHolder holder;
		
		if (convertView == null) {

            holder = new CategoryItemHolder();
			convertView = inflater.inflate(R.layout.good_category_list_item,
					null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.good_category_image);
            holder.themeView = (TextView) convertView
                    .findViewById(R.id.good_theme);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.good_content);
            convertView.setTag(holder);

		} else {
            holder = (CategoryItemHolder) convertView.getTag();
		}

		ClassifiFilterOtherResult.ClassifiFilterOther category = items
				.get(position);
        imageLoader.loadImage(requestManager, holder.imageView, category.getCatImg());

        // Both text fields are set on every bind, overwriting values left from the row's previous
        // position.
        holder.themeView.setText(category.getCatName());
        holder.contentView.setText(category.getChildren());


		return convertView;
	}
	
	class CategoryItemHolder{
		
		private ImageView imageView;
		private TextView themeView;
		private TextView contentView;
	}
}
