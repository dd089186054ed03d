/*
 * Binds a list of circle posts to recycled rows and turns two kinds of taps into callbacks.
 * getView inflates a row once, caches its views in a holder stored as the row's tag, and then on
 * each bind fills them from the post at that position. It also decides which optional sections
 * show: a voice bar when the post has a voice attachment, and either a first image or a vote count
 * depending on the poll flag. Praise and play taps come back to onClick, which finds the post
 * through the integer position kept in the tapped view's tag. onClick then hands the work to the
 * OnPostActionListener given to setActionListener.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.model.entry.CirclePostListResult.PostList;
import com.xys.xys.R;

import java.util.List;

public class CirclePostAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Shared image loader; each load passes it this adapter's Glide request manager.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private RequestManager glideManager;
    private LayoutInflater inflater;
    /**
     * The adapter keeps the caller's list itself, so getCount and getPost follow changes to it,
     * and every position used must be below its size.
     */
    private List<PostList> posts;
    private OnPostActionListener actionListener;

    public CirclePostAdapter(Context context, List<PostList> posts) {
        super();
        // Glide requests made through this manager are tied to the given context.
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        this.posts = posts;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    public PostList getPost(int position) {
        return posts.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CirclePostViewHolder holder;
        // Only a fresh row is inflated and searched with findViewById; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new CirclePostViewHolder();

            convertView = inflater.inflate(R.layout.item_event_bulletin, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.item_event_bulletin_icon);
            holder.title = (TextView) convertView.findViewById(R.id.item_event_bulletin_title);
            holder.date = (TextView) convertView.findViewById(R.id.item_event_bulletin_date);
            holder.content = (TextView) convertView.findViewById(R.id.item_event_bulletin_content);
            holder.voteLayout = (LinearLayout) convertView.findViewById(R.id.item_event_bulletin_vote_layout);
            holder.voteAmount = (TextView) convertView.findViewById(R.id.item_event_bulletin_vote_amount);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.item_event_bulletin_layout);
            holder.player = (ImageView) convertView.findViewById(R.id.item_event_bulletin_player);
            holder.playerDuration = (TextView) convertView.findViewById(R.id.item_event_bulletin_player_duration);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.item_event_bulletin_progress);
            holder.showImage = (ImageView) convertView.findViewById(R.id.item_event_bulletin_show_image);
            holder.replyNum = (TextView) convertView.findViewById(R.id.item_event_bulletin_reply_num);
            holder.praiseNum = (TextView) convertView.findViewById(R.id.item_event_bulletin_praise_num);
            // The praise listener is attached once per inflated row; the position it needs is
            // refreshed in the tag on every bind.
            holder.praiseNum.setOnClickListener(this);


            convertView.setTag(holder);
        } else {
            holder = (CirclePostViewHolder) convertView.getTag();
        }

        PostList post = getPost(position);

        if (post != null) {

            int fid = post.getFid();

            // fid values 95 and 96 each pick a cover drawable; other values set no cover image
            // here.
            if (fid == 95) {
                holder.cover.setImageResource(R.drawable.community_small_announcement);
            } else if (fid == 96) {
                holder.cover.setImageResource(R.drawable.community_small_activities);
            }

            holder.title.setText(post.getSubject());
            holder.date.setText(post.getDateline());
            holder.content.setText(post.getMessage());

            // The voice bar shows only when getAttachmentV is non-empty.
            if (TextUtils.isEmpty(post.getAttachmentV())) {
                holder.layout.setVisibility(View.GONE);
            } else {
                holder.layout.setVisibility(View.VISIBLE);
                // The player keeps the row position as an Integer for onClick, while progress and
                // duration get string keys built from it: row 3 gets "progress-3" and
                // "duration-3".
                holder.player.setTag(position);
                holder.progress.setTag("progress-" + position);
                holder.playerDuration.setTag("duration-" + position);
                holder.player.setOnClickListener(this);
                holder.playerDuration.setText(String.valueOf(post.getSoundLength()));
            }

            // Poll flag 0 shows the first attachment image and hides the vote count; flag 1 shows
            // the vote count and hides the image.
            if (post.getIsPoll() == 0) {
                holder.voteLayout.setVisibility(View.GONE);
                List<String> attachmentlist = post.getAttachmentL();

                if (attachmentlist != null && !attachmentlist.isEmpty()) {
                    holder.showImage.setVisibility(View.VISIBLE);
                    // Clearing the drawable first keeps a recycled row from showing the previous
                    // post's picture while the new one loads.
                    holder.showImage.setImageResource(0);
                    imageLoader.loadImage(glideManager, holder.showImage, attachmentlist.get(0));
                } else {
                    holder.showImage.setVisibility(View.GONE);
                }
            } else if (post.getIsPoll() == 1) {
                holder.voteLayout.setVisibility(View.VISIBLE);
                // The vote text embeds the participant count from getPollNum.
                holder.voteAmount.setText("已有" + post.getPollNum() + "人参与投票");
                holder.showImage.setVisibility(View.GONE);
            }

            holder.replyNum.setText(String.valueOf(post.getCountComment()));
            holder.praiseNum.setText(String.valueOf(post.getCountAuthor()));
            // Row position for the praise click, overwritten on each bind so a recycled row points
            // at the post it now shows.
            holder.praiseNum.setTag(position);

            // The thumb icon is pink when isrecommends is 1 and plain otherwise, and is set on
            // every bind so recycled rows drop the old state.
            if (post.getIsrecommends() == 1) {
                holder.praiseNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_thumb_up_pink, 0, 0, 0);
            } else {
                holder.praiseNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_thumb_up, 0, 0, 0);
            }
        }

        return convertView;
    }

    /**
     * Views of one row, found once when the row is inflated.
     */
    private static class CirclePostViewHolder {
        private ImageView cover;
        private TextView title;
        private TextView date;
        private RelativeLayout layout;
        private ImageView player;
        private TextView playerDuration;
        private ProgressBar progress;
        private TextView content;
        private LinearLayout voteLayout;
        private TextView voteAmount;
        private ImageView showImage;
        private TextView replyNum;
        private TextView praiseNum;
    }

    public void setActionListener(OnPostActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks to the screen hosting the list: onPraise gets the post tid and the tapped count
     * view and returns whether the praise took effect, and onPlayClick gets the row position.
     */
    public interface OnPostActionListener {
        boolean onPraise(int id, TextView view);

        void onPlayClick(int index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_event_bulletin_praise_num:
                // The cast relies on the Integer position set in getView.
                int index = (int) v.getTag();
                PostList post = getPost(index);

                // An already praised post stops here with a toast saying so, and no callback is
                // made.
                if (post.getIsrecommends() == 1) {
                    ToastUtil.show("您已经点过赞了");
                    return;
                }

                TextView view = (TextView) v;
                // The post is updated locally only when the listener reports success, so a count
                // of 4 becomes 5 and a second tap shows the toast; this method does not change the
                // TextView, and the new values appear on the next bind.
                if (actionListener != null && actionListener.onPraise(post.getTid(), view)) {
                    post.setCountAuthor(post.getCountAuthor() + 1);
                    post.setIsrecommends(1);
                }
                break;
            case R.id.item_event_bulletin_player:
                // The player carries this tag and listener only on rows bound with a voice
                // attachment.
                index = (int) v.getTag();

                if (actionListener != null) {
                    actionListener.onPlayClick(index);
                }
                break;
            default:
                break;
        }
    }
}
