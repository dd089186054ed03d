/*
 * Shows mall home feed entries, each with a picture, text, a browse count and a popularity count.
 * On first inflation, a row's child views are cached in a holder stored as its tag, and recycled
 * rows reuse it. Every bind reads the entry at that position from the caller's list, which is held
 * by reference.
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
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.MainMallFireFallResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 商城首页中的FireFall的适配器
 */
public class MallFireFallAdapter extends BaseAdapter {

	private List<MainMallFireFallResult.MainMallFireFall> fireFalls;
	private LayoutInflater inflater;
	private RequestManager glideManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public MallFireFallAdapter(Context context, List<MainMallFireFallResult.MainMallFireFall> fireFalls){
		super();
		glideManager=Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.fireFalls = fireFalls;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows. getItem and getView index the list directly.
		return fireFalls == null ? 0 : fireFalls.size();
	}

	@Override
	public Object getItem(int position) {
		return fireFalls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FireFallViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_main_mall_firefall_item, null);
			holder = new FireFallViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.mall_fireall_item_image);
			holder.text = (TextView) convertView.findViewById(R.id.mall_fireall_item_text);
			holder.browseNum = (TextView) convertView.findViewById(R.id.mall_fireall_item_browse_num);
			holder.likeNum = (TextView) convertView.findViewById(R.id.mall_fireall_item_like_num);
			convertView.setTag(holder);
		}else{
			holder = (FireFallViewHolder) convertView.getTag();
		}
		
		// Every field is rebound on each call, so a recycled row shows no leftover text from its
		// previous entry.
		MainMallFireFallResult.MainMallFireFall fireFall = fireFalls.get(position);
		imageLoader.loadImage(glideManager,holder.image, fireFall.getPic());
		holder.text.setText(fireFall.getContent());
		// The browse label uses getReviewsNumber; a value of 12 shows "浏览人数  12", with the two
		// spaces part of the label.
		holder.browseNum.setText("浏览人数  "+fireFall.getReviewsNumber());
		// The popularity label uses getSalesNumber; a value of 5 shows "人气  5".
		holder.likeNum.setText("人气  "+fireFall.getSalesNumber());
		return convertView;
	}
	
	static class FireFallViewHolder{
		private ImageView image;
		private TextView text;
		private TextView browseNum;
		private TextView likeNum;
	}

}
