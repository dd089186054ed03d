/*
 * Lists shows with a cover image, play count, sales count, description and a buy link, and routes
 * taps to a BoboShowListener. The play area and the play button both carry the show's source
 * string as their tag, so a tap on either yields onPlayClick with that source. The buy link
 * carries the goods id and yields onBuyClick. getView rewrites these tags on every bind because
 * recycled rows keep the adapter as their single click handler.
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
import com.eltalin.xys.model.entry.BoboShowResult.BoboShow;
import com.xys.xys.R;

import java.util.List;

import org.litepal.util.LogUtil;

public class BoboShowAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	private List<BoboShow> shows;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Public as well as settable through setListener. onClick reads it at tap time, so a listener
	 * set after binding still receives taps.
	 */
	public BoboShowListener listener;
	private RequestManager requestManager;

	public BoboShowAdapter(Context context, List<BoboShow> shows) {
		super();
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.shows = shows;
	}

	@Override
	public int getCount() {
		// Logs the current size on every call, and a null list counts as zero.
		LogUtil.d("mBoboShows.size == " + (shows == null ? 0 : shows.size()));
		return shows == null ? 0 : shows.size();
	}

	@Override
	public Object getItem(int position) {
		return shows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		BoboShowHolder holder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.list_boboshow_item, null);
			holder = new BoboShowHolder();

			holder.playArea = view.findViewById(R.id.list_boboshow_item_play_area);
			holder.playButton = view.findViewById(R.id.list_boboshow_item_play_bt);
			holder.image = (ImageView) view.findViewById(R.id.list_boboshow_item_image);
			holder.playNum = (TextView) view.findViewById(R.id.list_boboshow_item_playnum);
			holder.saleNum = (TextView) view.findViewById(R.id.list_boboshow_item_salenum);
			holder.toBuy = (TextView) view.findViewById(R.id.list_boboshow_item_tobuy);
			holder.descript = (TextView) view.findViewById(R.id.list_boboshow_item_descript);

			holder.playButton.setOnClickListener(this);
			holder.toBuy.setOnClickListener(this);
			holder.playArea.setOnClickListener(this);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BoboShowHolder) view.getTag();
		}

		BoboShow boboShow = shows.get(position);
		imageLoader.loadImage(requestManager, holder.image, boboShow.getCover());

		holder.playArea.setTag(boboShow.getSrc());
		holder.playButton.setTag(boboShow.getSrc());
		// onClick casts this tag to Integer, so the goods id must be stored here as an Integer.
		holder.toBuy.setTag(boboShow.getGoodsId());

		// The play count gets a full-width space after its label and a ten-thousand unit suffix,
		// so a count of 3 reads as the label, a space, then 3万.
		holder.playNum.setText(new StringBuilder().append("点播\u3000")
				.append(boboShow.getReviewsNumber()).append("万").toString());
		holder.saleNum.setText(new StringBuilder().append("销量\u3000")
				.append(boboShow.getSalesNumber()).toString());
		holder.descript.setText(boboShow.getDesc());
		return view;
	}

	static class BoboShowHolder {
		private View playArea;
		private View playButton;
		private ImageView image;
		private TextView playNum;
		private TextView saleNum;
		private TextView toBuy;
		private TextView descript;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The play area and the play button fall through to the same handling, and each passes the
		// source string from its tag.
		case R.id.list_boboshow_item_play_area:
		case R.id.list_boboshow_item_play_bt:
			String resource = (String) v.getTag();
			if (listener != null)
				listener.onPlayClick(resource);
			break;
		case R.id.list_boboshow_item_tobuy:
			int goodId = (Integer) v.getTag();
			if (listener != null)
				listener.onBuyClick(goodId);
			break;
		default:
			break;
		}
	}

	public void setListener(BoboShowListener listener) {
		this.listener = listener;
	}

	public static interface BoboShowListener {
		void onPlayClick(String resource);

		void onBuyClick(int goodsId);
	}
}
