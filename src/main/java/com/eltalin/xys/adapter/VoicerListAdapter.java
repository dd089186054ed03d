/*
 * Binds a list of voice performers. Each row shows avatar, name, an age badge coloured by gender,
 * a per-minute tariff, a sample length, a signature, online text and several flag labels. Clicks
 * on the play area and the callout button both reach onClick, which reads the row position from
 * the tag set in getView and passes it to the listener inherited from ActionListAdapter. Views are
 * reused through a holder, so each bind resets the fields, the tags and the label visibility. The
 * list is read by reference, and a null list gives zero rows.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.VoicerListData;
import com.xys.xys.R;

import java.util.List;

/**
 * 声优列表适配器
 */
public class VoicerListAdapter extends ActionListAdapter implements View.OnClickListener {

	private RequestManager requestManager;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private List<VoicerListData> voices;

	/**
	 * The request manager is tied to this context once and reused for every avatar load.
	 */
	public VoicerListAdapter(Context context, List<VoicerListData> list) {
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.voices = list;
	}

	@Override
	public int getCount() {
		return voices == null ? 0 : voices.size();
	}

	@Override
	public Object getItem(int position) {
		return voices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		VoicerViewHolder holder;
		if (contentView == null) {
			holder = new VoicerViewHolder();
			contentView = inflater.inflate(R.layout.seiyu_list_temporary_item, null);
			
			holder.voiceLength = (TextView) contentView.findViewById(R.id.voice_long);
			holder.blinkAnim = (ImageView) contentView.findViewById(R.id.blink_temp_anim);
			holder.voicePlayLayout = contentView.findViewById(R.id.voice_play_layout);
			holder.blinkIcon = (ImageView) contentView.findViewById(R.id.voice_play_icon);
			
			holder.avatar = (ImageView) contentView.findViewById(R.id.seiyu_temp_avatar);
			holder.name = (TextView) contentView.findViewById(R.id.seiyu_temp_name);
			holder.age = (TextView) contentView.findViewById(R.id.seiyu_temp_age);
			holder.famousLabel = contentView.findViewById(R.id.famous_seiyu_temp_label);
			holder.newUserLabel = contentView.findViewById(R.id.seiyu_temp_new_user);
			holder.connectLevel = contentView.findViewById(R.id.seiyu_temp_height_connect);
			holder.heightLevel = contentView.findViewById(R.id.seiyu_temp_height_level);
			holder.evaluateLevel = contentView.findViewById(R.id.seiyu_temp_height_evaluate);
			holder.onlineTime = (TextView) contentView.findViewById(R.id.seiyu_temp_online_time);
			holder.signature = (TextView) contentView.findViewById(R.id.seiyu_temp_personal_signature);
			holder.calloutButton = contentView.findViewById(R.id.seiyu_temp_callout);
			holder.tariff = (TextView) contentView.findViewById(R.id.seiyu_temp_trariff);
			
			// Listeners are attached once per inflated row; the adapter handles both clicks itself
			// and tells them apart by view id.
			holder.calloutButton.setOnClickListener(this);
			holder.voicePlayLayout.setOnClickListener(this);
			
			contentView.setTag(holder);
		} else {
			holder = (VoicerViewHolder) contentView.getTag();
		}
		// These string tags join a prefix and the position, e.g. blinkAnim_4 for row 4, so each
		// row's animation and icon views carry a tag distinct from other rows. They are rewritten
		// on each bind because recycling moves views between positions.
		holder.blinkAnim.setTag("blinkAnim_"+position);
		holder.blinkIcon.setTag("blinkIcon_"+position);
		// These Integer tags are what onClick unboxes to report the position.
		holder.voicePlayLayout.setTag(Integer.valueOf(position));
		holder.calloutButton.setTag(Integer.valueOf(position));
		// If position is beyond the list, the tags are still set, but the row keeps whatever
		// content it showed before.
		if (voices.size() > position) {
			VoicerListData data = voices.get(position);
			holder.tariff.setText(data.getVoiceTariff() + "U币/分");
			// A null or empty signature falls back to fixed placeholder text.
			if (data.getSuggest() != null && !data.getSuggest().isEmpty()) {
				holder.signature.setText(data.getSuggest());
			} else {
				holder.signature.setText("暂无个性签名");
			}
			imageLoader.loadImage(requestManager, holder.avatar, data.getAvatar());
			holder.name.setText(data.getUsername());
			// An age of -1 displays as 0; any other value is printed as it is.
			if (data.getAge() == -1) {
				holder.age.setText("0");
			} else {
				holder.age.setText(String.valueOf(data.getAge()));
			}
			
			if (data.getGender() == 1) {
				holder.age.setBackgroundResource(R.drawable.making_a_list_gender_man2_1);
			} else {
				holder.age.setBackgroundResource(R.drawable.making_a_list_gender2_1);
			}
			// The seconds are followed by two apostrophes, e.g. 15 becomes 15''.
			holder.voiceLength.setText(data.getVoiceSeconds()+"''");
			// Each flag label is visible only when its value is exactly 1.
			setViewVisibility(data.getGoodseiyuu(), holder.famousLabel);
			setViewVisibility(data.getNewUser(), holder.newUserLabel);
			setViewVisibility(data.getVoiceLv(), holder.connectLevel);
			setViewVisibility(data.getUserLv(), holder.heightLevel);
			setViewVisibility(data.getHaoLv(), holder.evaluateLevel);
			holder.onlineTime.setText(data.getIsOnline());
		}
		return contentView;
	}

	/**
	 * Any value other than 1 uses GONE rather than INVISIBLE, so the label takes no space in the
	 * row.
	 */
	private void setViewVisibility(int flag, View view) {
		if (flag == 1) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Both branches do nothing when no listener is set, and a click on any other view is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.voice_play_layout:
			if (listener != null) {
				listener.onPlayClick((Integer)v.getTag());
			}
			break;
		case R.id.seiyu_temp_callout:
			if (listener != null) {
				listener.onExtraAction((Integer)v.getTag());
			}
			break;
		}
	}

	/**
	 * Holds a row's child views, found once at inflation, so rebinding avoids repeated
	 * findViewById calls.
	 */
	static class VoicerViewHolder {
		private TextView voiceLength; // 语音长度
		private ImageView blinkAnim;
		private View voicePlayLayout;
		private ImageView blinkIcon;
		private ImageView avatar;// 头像
		private TextView name;
		private TextView age;
		private View famousLabel;
		private View newUserLabel;
		private View connectLevel;
		private View heightLevel;
		private View evaluateLevel;
		private TextView onlineTime;
		private TextView signature;

		private View calloutButton;
		private TextView tariff;
	}

}
