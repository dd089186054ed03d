/*
 * Fills rows that show each revenue junior's avatar, username and the profit they brought in.
 * getView inflates item_revenue_junior only for a fresh row, caches its views in a
 * RevenueJuniorViewHolder kept as the row's tag, and rebinds the junior at that position on every
 * call. Avatars load through the shared ImageLoader with one Glide RequestManager tied to the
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.RevenueJuniorResult;
import com.xys.xys.R;

import java.util.List;

public class SecondLevelJuniorAdapter extends BaseAdapter {

	private RequestManager requestManager;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Held by reference: changes the caller makes appear after notifyDataSetChanged.
	 */
	private List<RevenueJuniorResult.RevenueJunior> juniors;

	public SecondLevelJuniorAdapter(Context context, List<RevenueJuniorResult.RevenueJunior> juniors) {
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.juniors = juniors;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return juniors == null ? 0 : juniors.size();
	}

	@Override
	public Object getItem(int position) {
		return juniors.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RevenueJuniorViewHolder holder;
		// Only a fresh row is inflated and searched for its views; a recycled one reuses the
		// holder from its tag.
		if (view == null) {
			holder = new RevenueJuniorViewHolder();
			view = inflater.inflate(R.layout.item_revenue_junior, null);
			holder.icon = (ImageView) view.findViewById(R.id.item_revenue_junior_icon);
			holder.name = (TextView) view.findViewById(R.id.item_revenue_junior_name);
			holder.profit = (TextView) view.findViewById(R.id.item_revenue_junior_profit);
			holder.person = (TextView) view.findViewById(R.id.item_revenue_junior_person);
			view.setTag(holder);
		} else {
			holder = (RevenueJuniorViewHolder) view.getTag();
		}
		
		RevenueJuniorResult.RevenueJunior junior = juniors.get(position);
		// Clearing the image first keeps a recycled row from showing the previous junior's avatar
		// until the new one loads.
		holder.icon.setImageResource(0);
		imageLoader.loadImage(requestManager, holder.icon, junior.getAvatar());
		holder.name.setText(junior.getUsername());
		// The label, amount and unit are concatenated. An amount of 12 shows as "为我带来的收益：12U币".
		holder.profit.setText("为我带来的收益：" + junior.getProfitU() + "U币");
		
		return view;	
	}

	/**
	 * Static, so a holder keeps no reference to the adapter that made it.
	 */
	static class RevenueJuniorViewHolder {
		private ImageView icon;
		private TextView name;
		private TextView profit;
		private TextView person;
	}

}
