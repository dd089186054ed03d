/*
 * Feeds mall categories to a list or grid, one cell per category showing an image and a name. On
 * first inflation, the cell's child views are cached in a holder stored as its tag. When a cell is
 * recycled, the holder is read back. The caller's list is kept by reference, so later changes
 * appear after notifyDataSetChanged.
 */
package com.eltalin.xys.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.MainMallCategoryResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 商城分类Adapter
 */
public class MallCategoryAdapter extends BaseAdapter {

	private List<MainMallCategoryResult.MainMallCategory> categories;
	private LayoutInflater inflater;
	private RequestManager glideManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public MallCategoryAdapter(Context context, List<MainMallCategoryResult.MainMallCategory> categories){
		super();
		glideManager=Glide.with(context);
		this.inflater = LayoutInflater.from(context);
		this.categories = categories;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero cells. getItem and getView index the list directly, so they
		// expect a non-null list.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_main_mall_classifi_item, null);
			holder = new CategoryViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.main_mall_classifi_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.main_mall_classifi_item_title);
			convertView.setTag(holder);
		}else{
			holder = (CategoryViewHolder) convertView.getTag();
		}
		MainMallCategoryResult.MainMallCategory category = categories.get(position);
		// The category image is requested with Priority.HIGH. No other adapter here passes a
		// priority.
		imageLoader.loadImage(glideManager,holder.image, category.getCatImg(), Priority.HIGH);
		holder.title.setText(category.getCatName());
		return convertView;
		
	}
	
	/**
	 * Caches the two child views so recycled cells skip findViewById.
	 */
	static class CategoryViewHolder{
		private ImageView image;
		private TextView title;
	}

}
