/*
 * Binds a list of user entries to rows of a fans or following list. Each row shows an avatar,
 * name, signature and age, with a background chosen by gender. When showFollowButton is set, each
 * row also shows a follow-state label. getView stores the row position in the tags of the head and
 * attention views. The adapter is their click listener, so onClick reads that position back and
 * calls the VisitorListener given to setVisitorListener. Clicks made while no listener is set do
 * nothing.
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
import com.eltalin.xys.model.entry.MyFansResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 粉丝列表,关注列表
 */
public class VisitorAdapter extends BaseAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	/**
	 * The caller's list is held by reference. getCount treats null as empty, but getWeiboInfo and
	 * onClick index it directly.
	 */
	private List<MyFansResult.WeiboInfo> weiboInfos;
	private VisitorListener listener;
	private boolean showFollowButton;
	private RequestManager glideManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();
    private int[] maleAvatars = new int[]{R.drawable.nan_one, R.drawable.nan_two, R.drawable.nan_three};
    private int[] femaleAvatars = new int[]{R.drawable.nv_one, R.drawable.nv_two, R.drawable.nv_three};

    @Override
    public Object getItem(int position) {
        return getWeiboInfo(position);
    }

    /**
     * Every callback gets the row position, so the receiver looks the entry up with getWeiboInfo.
     */
    public static interface VisitorListener{
		void onHeadClick(int position);
		void onUnfollowClick(int position);
		void onFollowClick(int position);
	}
	
	/**
	 * showFollowButton is fixed for the adapter's lifetime. The Glide RequestManager is bound to
	 * the given context.
	 */
	public VisitorAdapter(Context context, List<MyFansResult.WeiboInfo> weiboInfos, boolean showFollowButton){
		super();
        glideManager=Glide.with(context);
		this.weiboInfos = weiboInfos;
		inflater = LayoutInflater.from(context);
		this.showFollowButton = showFollowButton;
	}
	@Override
	public int getCount() {
		return weiboInfos == null ? 0 : weiboInfos.size();
	}
	
	public MyFansResult.WeiboInfo getWeiboInfo(int position){
		return weiboInfos.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// On first use the row is inflated and its child views are cached in a holder stored as
		// the row's tag. Recycled rows get the holder back from the tag.
		VisitorViewHolder holder = null;
		if(convertView == null){
			holder = new VisitorViewHolder();
			convertView = inflater.inflate(R.layout.list_visitor_child_item, null);
			holder.head = convertView.findViewById(R.id.list_visitor_head);
			holder.descript = (TextView) convertView.findViewById(R.id.list_visitor_descript);
			holder.headImage = (ImageView) convertView.findViewById(R.id.list_visitor_head_image);
			holder.username = (TextView) convertView.findViewById(R.id.list_visitor_username);
			holder.attention = (TextView) convertView.findViewById(R.id.list_visitor_attention);
			holder.age = (TextView) convertView.findViewById(R.id.list_visitor_age);
			// One listener serves both views in every row; onClick tells them apart by view id.
			holder.attention.setOnClickListener(this);
			holder.head.setOnClickListener(this);
			convertView.setTag(holder);
		}else{
			holder = (VisitorViewHolder) convertView.getTag();
		}
		
		MyFansResult.WeiboInfo weiboInfo = getWeiboInfo(position);
		// Both tags are reset on every bind, because a recycled row's views still carry the
		// position they had before.
		holder.attention.setTag(position);
		holder.head.setTag(position);
		if(weiboInfo != null){
            // The default head is set before loading, so a recycled row does not show the previous
            // user's avatar while the new one arrives.
            holder.headImage.setImageResource(R.drawable.default_head);
			imageLoader.loadImage(glideManager,holder.headImage, weiboInfo.getAvatar());
			holder.username.setText(weiboInfo.getUserName());
			int isFans = weiboInfo.getIsFans();
			if(showFollowButton){
				// isFans 0 shows the follow label "关注" with its icon. isFans 1 shows "相互关注"
				// (mutual follow) with its icon.
				if(isFans == 0){
					//如果此用户没有关注对方
					holder.attention.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.original_poster_follow, 0, 0);
					holder.attention.setText("关注");
				}else if(isFans == 1){
					//如果此用户已经关注了对方
					holder.attention.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.original_poster_focus_on_each_other, 0, 0);
					holder.attention.setText("相互关注");
				}
			}else{
				holder.attention.setVisibility(View.GONE);
			}
		
		//签名
		if(weiboInfo.getSuggest() != null && !weiboInfo.getSuggest().isEmpty()){
			holder.descript.setText(weiboInfo.getSuggest());
		}else{
			holder.descript.setText("暂无个性签名");
		}
		//年龄
		holder.age.setText(String.valueOf(weiboInfo.getAge()));
		//星座
		weiboInfo.getStars();
		
		//性别
		if(weiboInfo.getGender() == 1){
			//性别为男
			holder.age.setBackgroundResource(R.drawable.community_reply_list_man24_24);
		}else{
			holder.age.setBackgroundResource(R.drawable.community_reply_list_woman24_24);
		}
		}
		
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.list_visitor_head:
				// The tag was set as an Integer in getView, so this cast unboxes the row position.
				int position = (Integer) v.getTag();
				if(listener != null){
					listener.onHeadClick(position);
				}
				break;

			case R.id.list_visitor_attention:
				int pos = (Integer) v.getTag();
				//相互关注
				int isFans = weiboInfos.get(pos).getIsFans();
				if(listener != null){
					if(isFans == 1){
						listener.onUnfollowClick(pos);
					}else{
						listener.onFollowClick(pos);
					}
				}
				break;
		}
	}
	
	private static class VisitorViewHolder{
		private View head;
		private TextView username;
		private ImageView headImage;
		private TextView descript;
		private TextView age;
		private TextView attention;
	}

	/**
	 * Can be called at any time, because onClick reads the field on each click.
	 */
	public void setVisitorListener(VisitorListener listener){
		this.listener = listener;
	}
	
}
