/*
 * Shows the hot themes of the mall home page as image-only cells. The image view is cached in a
 * holder stored as the cell's tag on first inflation and read back when the cell is recycled. Each
 * bind loads the picture of the theme at that position.
 */
package com.eltalin.xys.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.MainMallHotThemeResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 商城首页中的热门主题的Adapter
 */
public class MallHotThemeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<MainMallHotThemeResult.MainMallHotTheme> themes;
	private RequestManager glideManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public MallHotThemeAdapter(Context context, List<MainMallHotThemeResult.MainMallHotTheme> themes){
		super();
		glideManager=Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.themes = themes;
	}

	@Override
	public int getCount() {
		// A null list gives zero cells. getItem and getView index the list directly.
		return themes == null ? 0 : themes.size();
	}

	@Override
	public Object getItem(int position) {
		return themes.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotThemeViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_main_mall_hot_classifi_item, null);
			holder = new HotThemeViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.list_main_mall_hot_classifi_item_image);
			convertView.setTag(holder);
		}else{
			holder = (HotThemeViewHolder) convertView.getTag();
		}
		
		MainMallHotThemeResult.MainMallHotTheme theme = themes.get(position);
		// The picture is reloaded on every bind, so a recycled cell shows the theme now at its
		// position.
		imageLoader.loadImage(glideManager,holder.image, theme.getPic());
		return convertView;
	}
	
	/**
	 * Holds only the image view, so recycled cells skip the id lookup.
	 */
	private static class HotThemeViewHolder{
		private ImageView image;
	}

}
