/*
 * Binds PostList posts to rows showing a status badge, the author's avatar, name and gender icon,
 * the message, last-post time, two counters and up to three attachment thumbnails. Rows are
 * recycled through a PostViewHolder kept in the row's tag. Binding stores a HeadTag with the
 * thread, forum and author ids on the avatar. Tapping the avatar reaches onClick, which reads that
 * tag and passes the ids to the OnHeadClickListener given to setListener.
 */
package com.eltalin.xys.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.CirclePostListResult.PostList;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

public class CirclePostListAdapter extends BaseAdapter implements OnClickListener{
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The list given to the constructor is used directly. getCount treats null as empty.
     */
    private List<PostList> posts;
    private LayoutInflater inflater;
    private RequestManager requestManager;
	/**
	 * May be null. Avatar taps are then ignored.
	 */
	private OnHeadClickListener listener;
    
    public CirclePostListAdapter(Context context,List<PostList> list){
        requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.posts = list;
    }

    @Override
    public int getCount() {
        return posts == null ? 0 :posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("UseValueOf")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostViewHolder holder = null;
        
        if(convertView == null){
            holder = new PostViewHolder();
            // Child views are looked up once per inflated row, including the three thumbnails,
            // which are kept in order so they can be indexed 0 to 2.
            convertView = inflater.inflate(R.layout.cardlist_griditem, null);
            
            holder.statusIcon = (TextView) convertView.findViewById(R.id.cardlist_icon_status);
            holder.headIcon = (ImageView) convertView.findViewById(R.id.cardlist_head_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.cardlist_name);
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.cartlist_gender);
            holder.voiceIcon = (ImageView) convertView.findViewById(R.id.post_list_isvoicer);
            holder.messageView = (TextView) convertView.findViewById(R.id.cardlist_msg);
            holder.imageViews = new ArrayList<ImageView>();
            holder.imageViews.add((ImageView) convertView.findViewById(R.id.cardlist_deliver_image1));
            holder.imageViews.add((ImageView) convertView.findViewById(R.id.cardlist_deliver_image2));
            holder.imageViews.add((ImageView) convertView.findViewById(R.id.cardlist_deliver_image3));
            holder.timeView = (TextView) convertView.findViewById(R.id.cardlist_time);
            holder.commentView = (TextView) convertView.findViewById(R.id.cardlist_comment_num);
            holder.praiseView = (TextView) convertView.findViewById(R.id.cardlist_praise_num);
            holder.imageLayout = convertView.findViewById(R.id.cardlist_deliver_image_layout);
            
            convertView.setTag(holder);
            // The click listener is attached only when the row is created, because recycled rows
            // keep it.
            holder.headIcon.setOnClickListener(this);
        }else{
            holder = (PostViewHolder) convertView.getTag();
        }
        
        PostList post = posts.get(position);
        String threadIcon = post.getThreadIcon();
        // The badge is shown only when threadIcon is exactly "顶" or "精", each with its own
        // background. Any other value hides it.
        if(!threadIcon.equals("顶") && !threadIcon.equals("精")){
            holder.statusIcon.setVisibility(View.GONE);
        }else{
            holder.statusIcon.setVisibility(View.VISIBLE);
            if(threadIcon.equals("顶")){
                holder.statusIcon.setBackgroundResource(R.drawable.community_post_list_top);
            }else{
                holder.statusIcon.setBackgroundResource(R.drawable.community_post_list_elite);
            }
        }
        
        // Shows the default head before the asynchronous load, so a recycled row does not keep the
        // previous post's avatar.
        holder.headIcon.setImageResource(R.drawable.default_head);
        imageLoader.loadImage(requestManager,holder.headIcon,post.getAvatar());
        
        // A fresh HeadTag is set on every bind because a recycled row may now show another post.
        // onClick relies on it.
        holder.headIcon.setTag(new HeadTag(post.getTid(), post.getFid(), post.getAuthorid()));
        
        holder.nameView.setText(post.getAuthor());
        // A gender of 1 selects one icon. Every other value, including 0, selects the other.
        if(post.getGender() == 1){
            holder.genderIcon.setImageResource(R.drawable.men_underwear);
        }else{
            holder.genderIcon.setImageResource(R.drawable.community_bra);
        }
        
        // A null or empty message hides the text view entirely rather than leaving a blank line.
        if(post.getMessage() == null || post.getMessage().isEmpty()){
            holder.messageView.setVisibility(View.GONE);
        }else{
            holder.messageView.setVisibility(View.VISIBLE);
            holder.messageView.setText(post.getMessage());
        }
        
        holder.timeView.setText(post.getLastpost());
        
        holder.commentView.setText(String.valueOf(post.getCountComment()));
        // The praise counter is filled from getCountAuthor.
        holder.praiseView.setText(String.valueOf(post.getCountAuthor()));
        
        // With no attachments the whole thumbnail strip is hidden.
        List<String> images = post.getAttachmentL();
        if(images == null || images.isEmpty()){
            holder.imageLayout.setVisibility(View.GONE);
        }else{
            holder.imageLayout.setVisibility(View.VISIBLE);
            // Slots from images.size() up to index 2 are made INVISIBLE, which keeps their space
            // in the layout. For example, 2 images hide slot 2, and 3 or more hide none.
            for(int i = images.size();i < 3;i++){
                holder.imageViews.get(i).setVisibility(View.INVISIBLE);
            }
            // Up to two images load into the leading slots. With three or more, only the first
            // three load. Each slot gets the placeholder first so a recycled slot does not show an
            // old image.
            if(images.size() <= 2){
                for(int i=0; i < images.size();i++){
                    holder.imageViews.get(i).setVisibility(View.VISIBLE);
                    holder.imageViews.get(i).setImageResource(R.drawable.default_bg_220_220);
                    imageLoader.loadImage(requestManager,holder.imageViews.get(i), images.get(i));
                }
            }else{
                for(int i=0; i < 3;i++){
                    holder.imageViews.get(i).setVisibility(View.VISIBLE);
                    holder.imageViews.get(i).setImageResource(R.drawable.default_bg_220_220);
                    imageLoader.loadImage(requestManager,holder.imageViews.get(i), images.get(i));
                }
            }
        }
        
        return convertView;
    }
    
    
    private static class PostViewHolder{
        private TextView statusIcon;
        private ImageView headIcon;
        private TextView nameView;
        private ImageView genderIcon;
        private ImageView voiceIcon;
        
        private TextView messageView;
        private List<ImageView> imageViews;
        private View imageLayout;
        private TextView timeView;
        private TextView praiseView;
        private TextView commentView;
        

        private View spacerView;
        private View dividerView;
    }
    
    /**
     * Carries the ids a head tap needs from getView to onClick through the avatar's tag.
     */
    static class HeadTag{
    	private int tid;
    	private int fid;
    	private int authorId;
    	

    	public int getAuthorId() {
			return authorId;
		}

		public void setAuthorId(int authorId) {
			this.authorId = authorId;
		}

		public HeadTag(int tid,int fid,int authorId) {
    		this.tid = tid;
    		this.fid = fid;
    		this.authorId = authorId;
		}

		public int getTid() {
			return tid;
		}

		public void setTid(int tid) {
			this.tid = tid;
		}

		public int getFid() {
			return fid;
		}

		public void setFid(int fid) {
			this.fid = fid;
		}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cardlist_head_icon:
			// The tag is always a HeadTag here because getView sets one on every avatar it binds.
			HeadTag tag = (HeadTag) v.getTag();
			int uid = tag.getAuthorId();
			int tid = tag.getTid();
			int fid = tag.getFid();
			if (listener != null) {
				listener.onHeadClick(uid, tid, fid);
			}
			break;
		}
	}

	public OnHeadClickListener getListener() {
		return listener;
	}

	public void setListener(OnHeadClickListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Receives the tapped post's author id, thread id and forum id, in that order.
	 */
	public static interface OnHeadClickListener{
		void onHeadClick(int uid,int tid,int fid);
	}
}
