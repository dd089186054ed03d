/*
 * Lists a user's fans, each row showing avatar, name, signature, age with a gender background and,
 * optionally, a follow-state button. getView caches row views in a FanViewHolder and tags the
 * avatar area and the follow button with the row position. onClick reads that tag back and
 * forwards head taps and follow taps to the FanActionListener given to setListener, choosing
 * follow or cancel from the fan's isFans value.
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
import com.eltalin.xys.model.entry.MyFansResult;
import com.xys.xys.R;

import java.util.List;

public class FanAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Callbacks receive the list position, which the host can pass to getFanAt to find the fan.
     */
    public interface FanActionListener {
        void onFollow(int position);

        void onCancelFollow(int position);

        void onHeadClick(int position);
    }

	
	private com.bumptech.glide.RequestManager requestManager;
	private List<MyFansResult.WeiboInfo> fans;
    private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * When false, the follow button is hidden on every row.
     */
    private boolean showFollowButton;
	private FanActionListener listener;

	@Override
	public Object getItem(int position) {
		return getFanAt(position);
	}

	public FanAdapter(Context context, List<MyFansResult.WeiboInfo> fans, boolean showFollowButton) {
		this.fans = fans;
		requestManager = com.bumptech.glide.Glide.with(context);
        inflater = LayoutInflater.from(context);
        this.showFollowButton = showFollowButton;
	}

	@Override
	public int getCount() {
		return fans == null ? 0 : fans.size();
	}

	public MyFansResult.WeiboInfo getFanAt(int position) {
		return fans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FanViewHolder holder = null;

		if (convertView == null) {
			holder = new FanViewHolder();
			convertView = inflater.inflate(R.layout.list_visitor_child_item, null);

            holder.headView = convertView.findViewById(R.id.list_visitor_head);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.list_visitor_descript);
            holder.headImage = (ImageView) convertView.findViewById(R.id.list_visitor_head_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.list_visitor_username);
			holder.attentionView = (TextView) convertView.findViewById(R.id.list_visitor_attention);
			holder.ageView = (TextView) convertView.findViewById(R.id.list_visitor_age);

            // The adapter itself is the click listener for both views, registered once per
            // inflated row; the position tag set on each bind tells it which fan was tapped.
            holder.attentionView.setOnClickListener(this);
            holder.headView.setOnClickListener(this);

			convertView.setTag(holder);
		} else {
			holder = (FanViewHolder) convertView.getTag();
		}

		MyFansResult.WeiboInfo info = getFanAt(position);
        // Tags are reset on every bind because a recycled row keeps its views and listener but now
        // shows a different position.
        holder.headView.setTag(position);
        holder.attentionView.setTag(position);

		if (info != null) {
            // The default head is set before the load so that a recycled row does not keep the
            // previous fan's picture.
            holder.headImage.setImageResource(R.drawable.default_head);
            imageLoader.loadImage(requestManager, holder.headImage, info.getAvatar());

			holder.nameView.setText(info.getUserName());
			int isFans = info.getIsFans();
            if (showFollowButton) {	//只显示关注按钮时
                // Value 0 shows the label 已关注 (followed) with its icon and value 1 the label 相互关注
                // (mutual); other values change nothing here.
                if(isFans == 0){
                    holder.attentionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.original_poster_has_been_focused_on, 0, 0);
                    holder.attentionView.setText("已关注");
                }else if (isFans == 1) {
                	holder.attentionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.original_poster_focus_on_each_other, 0, 0);
                	holder.attentionView.setText("相互关注");
                }
            }else {
                holder.attentionView.setVisibility(View.GONE);
            }

		// A null or empty signature falls back to the fixed text 暂无个性签名, meaning no signature yet.
		if(info.getSuggest() != null && !info.getSuggest().isEmpty()){
			holder.descriptionView.setText(info.getSuggest());
		}else{
			holder.descriptionView.setText("暂无个性签名");
		}
		
		holder.ageView.setText(String.valueOf(info.getAge()));
		info.getStars();
		// Gender 1 selects community_reply_list_man24_24 behind the age; any other value selects
		// community_reply_list_woman24_24.
		if (info.getGender() == 1) {
			holder.ageView.setBackgroundResource(R.drawable.community_reply_list_man24_24);
		}else{
			holder.ageView.setBackgroundResource(R.drawable.community_reply_list_woman24_24);
		}
        }
		
		return convertView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.list_visitor_head:
				int headPosition = (Integer) view.getTag();
				if (listener != null) {
					listener.onHeadClick(headPosition);
				}
			break;
		case R.id.list_visitor_attention:
				int position = (Integer) view.getTag();
                // The follow state is read from the list at click time, so it reflects any update
                // made to that fan since the row was bound.
                int isFans = fans.get(position).getIsFans();
                if (listener != null) {
                    // Both labels (0 followed, 1 mutual) mean already following, so a tap
                    // requests cancel. Any other value requests follow.
                    if (isFans == 0 || isFans == 1) {
						listener.onCancelFollow(position);
					}else{
						listener.onFollow(position);
					}
                }
			break;
		default:
			break;
		}
	}

    public void setListener(FanActionListener listener) {
        this.listener = listener;
    }

	private static class FanViewHolder {
		private View headView;
		private ImageView headImage;
		private TextView nameView;
		private TextView descriptionView;
		private TextView attentionView;
		private TextView ageView;
	}
}
