/*
 * Lists voice users, each with an avatar, name, age, clip length and up to five flag icons, and
 * reports taps through the listener inherited from ActionListAdapter. On each bind the play area
 * and the content view are tagged with the row position. onClick turns a tap into onPlayClick or
 * onContentClick with that index, and onExtraAction is not called here. The blink animation and
 * play icon also get position-based string tags.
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
import com.eltalin.xys.view.RoundedCornerImage;
import com.xys.xys.R;

import java.util.List;

public class FamousVoicerAdapter extends ActionListAdapter implements View.OnClickListener {

	private List<VoicerListData> voicers;
	private LayoutInflater inflater;
	private RequestManager requestManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public FamousVoicerAdapter(Context context, List<VoicerListData> voicers) {
		super();
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.voicers = voicers;
	}

	@Override
	public int getCount() {
		return voicers == null ? 0 : voicers.size();
	}

	public VoicerListData getVoicer(int position) {
		// A position at or past the list size gives null instead of an exception, and getView then
		// skips binding.
		return voicers.size() <= position ? null : voicers.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getVoicer(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		FamousVoicerHolder holder;
		if (convertView == null) {
			holder = new FamousVoicerHolder();
			view = inflater.inflate(R.layout.item_voicer_famous, null);

			holder.avatar = (RoundedCornerImage) view
					.findViewById(R.id.famous_voicer_image);
			holder.name = (TextView) view.findViewById(R.id.famous_voicer_name);
			holder.hat = view.findViewById(R.id.famous_voicer_hat);
			holder.newBadge = view.findViewById(R.id.famous_voicer_new);
			holder.star = view.findViewById(R.id.famous_voicer_star);
			holder.level = view.findViewById(R.id.famous_voicer_lv);
			holder.crystal = view.findViewById(R.id.famous_voicer_crystal);
			holder.timeCost = (TextView) view
					.findViewById(R.id.famous_voicer_time_cost);
			holder.age = (TextView) view.findViewById(R.id.famouse_voicer_age);
			holder.playIcon = (ImageView) view
					.findViewById(R.id.famous_voice_play_icon);
			holder.blinkAnim = (ImageView) view
					.findViewById(R.id.famouse_voicer_blink_anim);
			holder.playArea = view.findViewById(R.id.famouse_voice_play_area);
			holder.content = view.findViewById(R.id.famous_voicer_content);

			holder.playArea.setOnClickListener(this);
			holder.content.setOnClickListener(this);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (FamousVoicerHolder) view.getTag();
		}

		VoicerListData voicer = getVoicer(position);
		if (voicer != null) {
			// Tags are rewritten on every bind because recycled views keep the tags of the row
			// they showed last. For example, row 3 gets blinkAnim_3 and blinkIcon_3.
			holder.blinkAnim.setTag("blinkAnim_" + position);
			holder.playIcon.setTag("blinkIcon_" + position);
			holder.playArea.setTag(position);
			holder.content.setTag(position);

			// The default head goes in first so the previous row's avatar is not shown while the
			// new one loads.
			holder.avatar.setImageResource(R.drawable.default_voice_head);
			imageLoader.loadImage(requestManager, holder.avatar,
					voicer.getAvatar());

			holder.name.setText(voicer.getUsername());
			// An age of -1 is shown as 0.
			if (voicer.getAge() == -1) {
				holder.age.setText("0");
			} else {
				holder.age.setText(String.valueOf(voicer.getAge()));
			}
			// Gender 1 picks the male-styled background for the age label, and every other value
			// gets the other background.
			if(voicer.getGender() == 1){
				holder.age.setBackgroundResource(R.drawable.making_a_list_gender_man2_1);
			}else{
				holder.age.setBackgroundResource(R.drawable.making_a_list_gender2_1);
			}
			// Clip length is printed with two apostrophes as a seconds mark, so 15 becomes 15''.
			holder.timeCost.setText(new StringBuilder().append(
					voicer.getVoiceSeconds()).append("''").toString());

			setViewVisibility(voicer.getGoodseiyuu(), holder.hat);
			setViewVisibility(voicer.getNewUser(), holder.newBadge);
			setViewVisibility(voicer.getVoiceLv(), holder.star);
			setViewVisibility(voicer.getUserLv(), holder.level);
			setViewVisibility(voicer.getHaoLv(), holder.crystal);
		}
		return view;
	}

	/**
	 * Only a flag of exactly 1 shows the view. Zero, negatives and every other value hide it with
	 * GONE, so it takes no space in the row.
	 */
	private void setViewVisibility(int flag, View view) {
		if (flag == 1) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.famouse_voice_play_area:
			if (listener != null) {
				// The listener is checked before the tag is unboxed, so a tap with no listener set
				// does nothing.
				int index = (Integer) v.getTag();
				listener.onPlayClick(index);
			}
			break;
		case R.id.famous_voicer_content:
			if (listener != null) {
				int index = (Integer) v.getTag();
				listener.onContentClick(index);
			}
			break;
		default:
			break;
		}
	}

	private static class FamousVoicerHolder {
		private RoundedCornerImage avatar;
		private TextView name;
		private View hat;
		private View newBadge;
		private View star;
		private View level;
		private View crystal;
		private TextView timeCost;
		private TextView age;
		private ImageView playIcon;
		private ImageView blinkAnim;
		private View playArea;
		private View content;
	}
}
