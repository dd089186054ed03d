/*
 * Lists show entries, each with a cover image, title, subtitle and play button. getView stores the
 * entry's src link in the play button's tag. The adapter is the button's click listener, so
 * onClick reads the link back and passes it to the BoboPlayListener, if one is set. The listener
 * can be set through setOnBoboPlayListener or through the public field.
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
import com.eltalin.xys.model.entry.BoboShowResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 泡泡秀Adapter
 */
public class BoboShowAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	public BoboPlayListener listener;
	/**
	 * The list is held by reference, and null counts as zero rows. getItem and getView index it
	 * directly.
	 */
	private List<BoboShowResult.BoboShow> bobos;
	private RequestManager glideManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public static interface BoboPlayListener{
		public void onBoboPlay(String link);
	}
	
	public BoboShowAdapter(Context context, List<BoboShowResult.BoboShow> bobos){
		super();
		glideManager=Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.bobos = bobos;
	}

	@Override
	public int getCount() {
		return bobos == null ? 0 : bobos.size();
	}

	@Override
	public Object getItem(int position) {
		return bobos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Child views are cached in a holder stored as the row's tag when the row is first
		// inflated. Recycled rows read the holder back.
		BoboViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_mall_boboshow_item, null);
			holder = new BoboViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.mall_boboshow_item_img);
			holder.title = (TextView) convertView.findViewById(R.id.mall_boboshow_item_title);
			holder.content = (TextView) convertView.findViewById(R.id.mall_boboshow_item_content);
			holder.playButton = (TextView) convertView.findViewById(R.id.mall_boboshow_item_play);
			// The listener is attached once, when the row is inflated; a recycled row keeps it.
			holder.playButton.setOnClickListener(this);
			convertView.setTag(holder);
		}else{
			holder = (BoboViewHolder) convertView.getTag();
		}
		
		BoboShowResult.BoboShow boboShow = bobos.get(position);
		imageLoader.loadImage(glideManager,true, holder.image, boboShow.getCover());
		holder.title.setText(boboShow.getTitle());
		holder.content.setText(boboShow.getSubtitle());
		// The link is re-tagged on every bind, so a recycled row plays the entry it now shows.
		holder.playButton.setTag(boboShow.getSrc());
		return convertView;
	}
	
	static class BoboViewHolder{
		private ImageView image;
		private TextView title;
		private TextView content;
		private TextView playButton;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mall_boboshow_item_play:
				// The cast matches the String tag set in getView. If an entry's src is null, the
				// listener receives null.
				String link = (String) v.getTag();
				if(listener != null){
					listener.onBoboPlay(link);
				}
				break;
		}
	}
	
	public void setOnBoboPlayListener(BoboPlayListener listener){
		this.listener = listener;
	}
}
