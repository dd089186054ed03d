/*
 * Binds circle posts into list rows that show author info, badges that depend on gender, an
 * optional voice player, either a poll summary or a first image, and reply and like counts.
 * getView reuses rows through a ViewHolder and stores per-row data in view tags: the author id on
 * the avatar area and the row position on the player and like views. The adapter is the one click
 * listener for these views, and onClick routes by view id, reads the tag back and passes the event
 * to the OnItemActionListener. For likes, the boolean the listener returns decides whether the
 * adapter records the like on the post.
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
import com.eltalin.xys.model.entry.CirclePostListResult;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.view.RoundedCornerImage;
import com.xys.xys.R;

import java.util.List;

public class PostListAdapter extends BaseAdapter implements View.OnClickListener {

    private List<CirclePostListResult.PostList> posts;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Null until setListener is called; every click path checks it before passing anything on.
     */
    private OnItemActionListener listener;


    public PostListAdapter(Context context, List<CirclePostListResult.PostList> posts) {
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.posts = posts;
    }


    @Override
    public int getCount() {
        // The list must not be null.
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return getPost(position);
    }

    /**
     * Has no bounds check, so the position must be a valid index into posts, as it is for rows
     * drawn by the list.
     */
    public CirclePostListResult.PostList getPost(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_cardlist, null);

            holder.status = (TextView) convertView.findViewById(R.id.item_cardlist_status);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.card_image_layout);
            holder.avatar = (RoundedCornerImage) convertView.findViewById(R.id.item_cardlist_head_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_cardlist_name);
            holder.age = (TextView) convertView.findViewById(R.id.item_cardlist_age);
            holder.badge1 = (ImageView) convertView.findViewById(R.id.item_cardlist_icon_1);
            holder.badge2 = (ImageView) convertView.findViewById(R.id.item_cardlist_icon_2);
            holder.badge3 = (ImageView) convertView.findViewById(R.id.item_cardlist_icon_3);
            holder.badge4 = (ImageView) convertView.findViewById(R.id.item_cardlist_icon_4);
            holder.badge5 = (ImageView) convertView.findViewById(R.id.item_cardlist_icon_5);
            holder.officialBadge = (ImageView) convertView.findViewById(R.id.item_cardlist_icon_offical);
            holder.startTime = (TextView) convertView.findViewById(R.id.item_cardlist_starttime);
            holder.playerLayout = (RelativeLayout) convertView.findViewById(R.id.item_cardlist_player_layout);
            holder.player = (ImageView) convertView.findViewById(R.id.item_cardlist_player);
            holder.duration = (TextView) convertView.findViewById(R.id.item_cardlist_player_duration);

            holder.progress = (ProgressBar) convertView.findViewById(R.id.item_cardlist_progress);
            holder.content = (TextView) convertView.findViewById(R.id.item_cardlist_content);
            holder.voteLayout = (LinearLayout) convertView.findViewById(R.id.item_cardlist_vote_layout);
            holder.voteAmount = (TextView) convertView.findViewById(R.id.item_cardlist_vote_amount);
            holder.showImage = (ImageView) convertView.findViewById(R.id.item_cardlist_show_image);
            holder.replyNum = (TextView) convertView.findViewById(R.id.item_cardlist_reply_num);
            holder.praiseNum = (TextView) convertView.findViewById(R.id.item_cardlist_praise_num);
            holder.waterMark = (ImageView) convertView.findViewById(R.id.item_cardlist_waterimg);

            // The holder is attached once, when the row is inflated; later binds fetch it back
            // instead of looking the views up again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CirclePostListResult.PostList post = getPost(position);
        if (post != null) {
            // threadIcon must not be null, because equals is called on it. The two tested values
            // choose the top or elite background, and any other value hides the label.
            String threadIcon = post.getThreadIcon();
            if (threadIcon.equals("顶") || threadIcon.equals("精")) {
                holder.status.setVisibility(View.VISIBLE);
                if (threadIcon.equals("顶")) {
                    holder.status.setBackgroundResource(R.drawable.community_post_list_top);
                } else {
                    holder.status.setBackgroundResource(R.drawable.community_post_list_elite);
                }
            } else {
                holder.status.setVisibility(View.GONE);
            }

            // The author id is carried on the tag and unboxed in onClick for onImageAreaClick.
            holder.imageLayout.setTag(post.getAuthorid());
            holder.imageLayout.setOnClickListener(this);

            // The default head replaces a recycled row's previous avatar before the new one is
            // requested.
            holder.avatar.setImageResource(R.drawable.default_head);
            imageLoader.loadImage(requestManager, holder.avatar, post.getAvatar());

            holder.name.setText(post.getAuthor());
            holder.age.setText(String.valueOf(post.getAge()));

            // The badge list must not be null, since its fields decide which of the five badge
            // slots are shown.
            CirclePostListResult.PostList.BadgeList badge = post.getBadgeList();

            // The official badge depends only on its own flag, whatever the gender.
            if (badge.getOfficial() == 0) {
                holder.officialBadge.setVisibility(ImageView.GONE);
            } else {
                holder.officialBadge.setVisibility(ImageView.VISIBLE);
            }
            if (post.getGender() == 2) { // 女
                holder.age.setBackgroundResource(R.drawable.community_reply_list_woman24_24);
                // In each slot, a field of 0 hides the badge and any other value shows the
                // drawable named beside it.
                if (badge.getIs_goodseiyuu() == 0) {
                    holder.badge1.setVisibility(ImageView.GONE);
                } else {
                    holder.badge1.setVisibility(ImageView.VISIBLE);
                    holder.badge1.setImageResource(R.drawable.my_profile_famous);
                }
                if (badge.getGrade() == 0) {
                    holder.badge2.setVisibility(ImageView.GONE);
                } else {
                    holder.badge2.setVisibility(ImageView.VISIBLE);
                    holder.badge2.setImageResource(R.drawable.my_profile_level);
                }
                if (badge.getVoiceLv() == 0) {
                    holder.badge3.setVisibility(ImageView.GONE);
                } else {
                    holder.badge3.setVisibility(ImageView.VISIBLE);
                    holder.badge3.setImageResource(R.drawable.my_profile_stars);
                }
                if (badge.getHaoLv() == 0) {
                    holder.badge4.setVisibility(ImageView.GONE);
                } else {
                    holder.badge4.setVisibility(ImageView.VISIBLE);
                    holder.badge4.setImageResource(R.drawable.my_profile_diamond);
                }
                if (badge.getNewuser() == 0) {
                    holder.badge5.setVisibility(ImageView.GONE);
                } else {
                    holder.badge5.setVisibility(ImageView.VISIBLE);
                    holder.badge5.setImageResource(R.drawable.my_profile_new_type);
                }
            } else if (post.getGender() == 1) { // 男
                holder.age.setBackgroundResource(R.drawable.community_reply_list_man24_24);
                // These same five slots read different badge fields and show different drawables
                // than in the gender 2 branch.
                if (badge.getTotaltime() == 0) {
                    holder.badge1.setVisibility(ImageView.GONE);
                } else {
                    holder.badge1.setVisibility(ImageView.VISIBLE);
                    holder.badge1.setImageResource(R.drawable.my_profile_buddha);
                }
                if (badge.getMoney() == 0) {
                    holder.badge2.setVisibility(ImageView.GONE);
                } else {
                    holder.badge2.setVisibility(ImageView.VISIBLE);
                    holder.badge2.setImageResource(R.drawable.my_profile_local_tyrants);
                }
                if (badge.getCallsayutotal1() == 0) {
                    holder.badge3.setVisibility(ImageView.GONE);
                } else {
                    holder.badge3.setVisibility(ImageView.VISIBLE);
                    holder.badge3.setImageResource(R.drawable.my_profile_best);
                }
                if (badge.getCallsayutotal2() == 0) {
                    holder.badge4.setVisibility(ImageView.GONE);
                } else {
                    holder.badge4.setVisibility(ImageView.VISIBLE);
                    holder.badge4.setImageResource(R.drawable.my_profile_thousand);
                }
                if (badge.getCallsayutotal3() == 0) {
                    holder.badge5.setVisibility(ImageView.GONE);
                } else {
                    holder.badge5.setVisibility(ImageView.VISIBLE);
                    holder.badge5.setImageResource(R.drawable.my_profile_ten_thousand);
                }
            }

            holder.startTime.setText(post.getDateline());

            // A voice attachment that is neither null nor empty shows the player; otherwise the
            // player is hidden.
            if (!TextUtils.isEmpty(post.getAttachmentV())) {
                holder.playerLayout.setVisibility(RelativeLayout.VISIBLE);

                // The player gets the row position as an Integer for onClick. The progress and
                // duration views get string tags built from that position, so row 4 gets
                // "progress-4" and "duration-4".
                holder.player.setTag(position);
                holder.progress.setTag("progress-" + position);
                holder.duration.setTag("duration-" + position);
                holder.player.setOnClickListener(this);

                // Shows the sound length followed by "s", so 15 appears as "15s".
                holder.duration.setText(new StringBuilder().append(post.getSoundLength()).append("s").toString());
            } else {
                holder.playerLayout.setVisibility(RelativeLayout.GONE);
            }

            holder.content.setText(post.getMessage());
            // isPoll 0 shows the first attachment as a preview, isPoll 1 shows the vote count and
            // hides the preview, and the vote layout is visible only for 1.
            if (post.getIsPoll() == 0) {
                holder.voteLayout.setVisibility(LinearLayout.GONE);

                List<String> attachmentL = post.getAttachmentL();
                if ((attachmentL != null) && (!attachmentL.isEmpty())) {
                    holder.showImage.setVisibility(ImageView.VISIBLE);
                    // Setting resource 0 clears the previous row's image before the first
                    // attachment is loaded.
                    holder.showImage.setImageResource(0);
                    imageLoader.loadImage(requestManager, true, holder.showImage, attachmentL.get(0));
                } else {
                    holder.showImage.setVisibility(ImageView.GONE);
                }
            } else if (post.getIsPoll() == 1) {
                holder.voteLayout.setVisibility(LinearLayout.VISIBLE);
                holder.voteAmount.setText("已有" + post.getPollNum() + "人参与投票");
                holder.showImage.setVisibility(ImageView.GONE);
            }

            holder.praiseNum.setOnClickListener(this);
            holder.replyNum.setText(String.valueOf(post.getCountComment()));
            holder.praiseNum.setText(String.valueOf(post.getCountAuthor()));
            // The position tag lets onClick find the post when the count is tapped.
            holder.praiseNum.setTag(position);
            // isrecommends 1 marks a post as already liked and selects the pink thumb.
            if (post.getIsrecommends() == 1) {
                holder.praiseNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_thumb_up_pink, 0, 0, 0);
            } else {
                holder.praiseNum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_thumb_up, 0, 0, 0);
            }
            // handle values 1 and 2 choose different watermark drawables, and any other value
            // clears it.
            if (post.getHandle() == 1) {
                holder.waterMark.setImageResource(R.drawable.community_to_deal_with_end);
            } else if (post.getHandle() == 2) {
                holder.waterMark.setImageResource(R.drawable.community_elite_posts);
            } else {
                holder.waterMark.setImageResource(0); // 空
            }
        }
        return convertView;
    }


    @Override
    public void onClick(View v) {
        // Each case relies on the tag type that getView set: an Integer for the avatar area, the
        // like count and the player.
        switch (v.getId()) {
            case R.id.card_image_layout:
                int uid = (int) v.getTag();
                if (listener != null) {
                    listener.onImageAreaClick(uid);
                }
                break;

            case R.id.item_cardlist_praise_num:
                int postPos = (int) v.getTag();
                CirclePostListResult.PostList post = getPost(postPos);
                // A post that is already liked gets only a toast and no callback.
                if (post.getIsrecommends() == 1) {
                    ToastUtil.show("您已经点过赞了");
                } else {
                    TextView view = (TextView) v;
                    if (listener != null) {
                        // Only a true answer from the listener changes the post, adding one to its
                        // count and setting the liked flag. The shown text is not changed here;
                        // the new count appears the next time the row is bound. When no listener
                        // is set, nothing happens.
                        if (listener.onPraiseClick(post.getTid(), view)) {
                            post.setCountAuthor(post.getCountAuthor() + 1);
                            post.setIsrecommends(1);
                        }
                    }
                }
                break;

            case R.id.item_cardlist_player:
                // Passes on only the row position read from the tag.
                int playerPos = (int) v.getTag();
                if (listener != null) {
                    listener.onPlayClick(playerPos);
                }
                break;
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    /**
     * onPraiseClick returns whether the like should be counted; true makes onClick add one to the
     * post's count and mark the post as liked.
     */
    public interface OnItemActionListener {
        public void onImageAreaClick(int uid);

        public void onPlayClick(int position);

        public boolean onPraiseClick(int tid, TextView sourceView);
    }


    /**
     * One holder per inflated row caches that row's views, so binding skips findViewById.
     */
    static class ViewHolder {
        private TextView status;
        private LinearLayout imageLayout;
        private RoundedCornerImage avatar;
        private TextView name;
        private TextView age;
        private ImageView badge1;
        private ImageView badge2;
        private ImageView badge3;
        private ImageView badge4;
        private ImageView badge5;
        private ImageView officialBadge;
        private TextView startTime;
        private RelativeLayout playerLayout;
        private ImageView player;
        private TextView duration;
        private ProgressBar progress;
        private TextView content;
        private LinearLayout voteLayout;
        private TextView voteAmount;
        private ImageView showImage;
        private TextView replyNum;
        private TextView praiseNum;
        private ImageView waterMark;
    }
}
