/*
 * Binds a list of FthreadInfo replies to list rows. Each row shows the reply's avatar, name, age,
 * floor number, date, text and praise count, plus up to three nested FthreadInfotwo replies.
 * buildCommentText turns each nested reply into one styled SpannableString. Rows are recycled
 * through a CommentHolder stored in the row's tag, so each bind resets every view it touches. The
 * adapter handles clicks on the praise counter and the author header itself and forwards them to a
 * CommentListener. A successful praise updates the backing FthreadInfo in place.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.CircleDetailListResult.FthreadInfo;
import com.eltalin.xys.model.entry.CircleDetailListResult.FthreadInfo.FthreadInfotwo;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.util.ToastUtil;
import com.eltalin.xys.view.DrawableSpan;
import com.eltalin.xys.view.RoundedCornerImage;
import com.xys.xys.R;

import java.util.List;

public class CircleDetailCommentAdapter extends BaseAdapter implements OnClickListener {
    /**
     * Shared loader; each load goes through the Glide RequestManager bound to the constructor's
     * context.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The list given to the constructor is kept by reference. getCount treats null as empty, so no
     * position is ever requested in that case.
     */
    private List<FthreadInfo> comments;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    /**
     * May be null. onClick then drops both kinds of click without effect.
     */
    private CommentListener listener;
    private Context context;
    
    /**
     * Read once in loadResources. Despite the names, messageColor and messageTextSize style the
     * dateline at the end of each nested reply. authorColor, secondaryColor and nameTextSize style
     * the names, separator and reply text.
     */
    private int messageColor;
    private int authorColor;
    private int secondaryColor;
    private int messageTextSize;
    private int nameTextSize;
    /**
     * Width in pixels of the blank gap drawn before the dateline in a nested reply.
     */
    private int spacerWidth;
    
    @Override
    public Object getItem(int position) {
        return getComment(position);
    }
    
    /**
     * Glide is bound to the same context that supplies the inflater and the colors and sizes
     * loaded below.
     */
    public CircleDetailCommentAdapter(Context context, List<FthreadInfo> list) {
        requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.comments = list;
        this.context = context;
        loadResources(context);
    }

    private void loadResources(Context context){
        messageColor = context.getResources().getColor(R.color.color_global_4);
        authorColor = context.getResources().getColor(R.color.color_global_9);
        secondaryColor = context.getResources().getColor(R.color.color_global_2);
        messageTextSize = context.getResources().getDimensionPixelSize(R.dimen.dimen_global_20);
        nameTextSize = context.getResources().getDimensionPixelSize(R.dimen.dimen_global_24);
        // 12dp is converted to pixels once here rather than on every bind.
        spacerWidth = ScreenUtil.dp2px(12.0F);
    }
    
    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    public FthreadInfo getComment(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentHolder holder = null;
        if (null == convertView) {
            holder = new CommentHolder();
            convertView = inflater.inflate(R.layout.item_card_details_comments, null);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.card_detail_image_layout);
            holder.avatar = (RoundedCornerImage) convertView.findViewById(R.id.commentator_head_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.commentator_head_nickname);
            holder.ageView = (TextView) convertView.findViewById(R.id.commentator_head_age);
            holder.ownerView = (TextView) convertView.findViewById(R.id.commentator_lorder);
            holder.floorView = (TextView) convertView.findViewById(R.id.commentator_floor);
            holder.dateView = (TextView) convertView.findViewById(R.id.commentator_date);
            holder.messageView = (TextView) convertView.findViewById(R.id.commentator_msg);
            holder.praiseView = (TextView) convertView.findViewById(R.id.comments_praise_count);
            holder.subCommentsLayout = (LinearLayout) convertView.findViewById(R.id.item_detail_comments);
            holder.subComment1 = (TextView) convertView.findViewById(R.id.item_commentator_content_details_1);
            holder.subComment2 = (TextView) convertView.findViewById(R.id.item_commentator_content_details_2);
            holder.subComment3 = (TextView) convertView.findViewById(R.id.item_commentator_content_details_3);
            holder.showMoreView = (TextView) convertView.findViewById(R.id.commentator_show_more);

            // The listener is attached only when the row is created, because recycled rows keep
            // it.
            holder.praiseView.setOnClickListener(this);

            convertView.setTag(holder);
        }else{
            holder = (CommentHolder) convertView.getTag();
        }
        // Rewritten on every bind because a recycled row may now stand for a different position.
        // onClick reads it to find the comment that was tapped.
        holder.praiseView.setTag(position);

        FthreadInfo info = getComment(position);
        if (info != null) {
            holder.imageLayout.setOnClickListener(this);
            // onClick reads this tag back as an Integer and passes it to onLayoutClick.
            holder.imageLayout.setTag(info.getAuthorid());
            // Resets to the default head before the asynchronous load, so a recycled row does not
            // briefly show the previous author's avatar.
            holder.avatar.setImageResource(R.drawable.default_head);
            imageLoader.loadImage(requestManager, holder.avatar, info.getAvatar());
            holder.nameView.setText(info.getAuthor());
            holder.ageView.setText(String.valueOf(info.getAge()));
            if (info.getIsmy() == 1) {
                holder.ownerView.setVisibility(View.VISIBLE);
            } else {
                holder.ownerView.setVisibility(View.GONE);
            }
            // For example, lcnumber 5 is shown as "5楼".
            holder.floorView.setText(new StringBuilder(String.valueOf(info.getLcnumber())).append("楼").toString());
            holder.dateView.setText(info.getDateline());
            holder.messageView.setText(info.getMessage());
            holder.praiseView.setText(String.valueOf(info.getPfavCount()));
            // An isPfav of 0 gives the plain thumb icon. Any other value gives the pink one,
            // matching onClick, which treats values above 0 as already praised.
            if (info.getIsPfav() == 0) {
                holder.praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_thumb_up, 0, 0, 0);
            }else{
                holder.praiseView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_thumb_up_pink, 0, 0, 0);
            }


            // Only genders 1 and 2 set a background. Other values leave whatever background the
            // view already had.
            if (info.getGender() == 1) {
                holder.ageView.setBackgroundResource(R.drawable.community_reply_list_man24_24);
            } else if (info.getGender() == 2) {
                holder.ageView.setBackgroundResource(R.drawable.community_reply_list_woman24_24);
            }

            List<FthreadInfotwo> subComments = info.getFthreadInfotwo();

            int length = subComments.size();
            if (length != 0) {
                holder.subCommentsLayout.setVisibility(View.VISIBLE);
            } else {
                holder.subCommentsLayout.setVisibility(View.GONE);
            }
            // All three lines are hidden first so that a recycled row which showed three nested
            // replies does not keep stale lines when this reply has fewer. The loop below reveals
            // only the ones it fills.
            holder.subComment1.setVisibility(View.GONE);
            holder.subComment2.setVisibility(View.GONE);
            holder.subComment3.setVisibility(View.GONE);
            // A non-zero moreCount shows the "more replies" line with the count inserted. For
            // example, 7 gives "更多7条回复...".
            if(info.getMoreCount() != 0){
                holder.showMoreView.setVisibility(View.VISIBLE);
                holder.showMoreView.setText("更多" + info.getMoreCount() + "条回复...");
            }else{
                holder.showMoreView.setVisibility(View.GONE);
            }
            // Only indices 0 to 2 are bound to a view. Later entries are formatted but reach no
            // TextView.
            for (int i = 0; i < length; i++) {
                FthreadInfotwo subInfo = subComments.get(i);
                String author = subInfo.getAuthor();
                int isMy = subInfo.getIsmy();
                String replyAuthor = subInfo.getReplyAuthor();
                String message = subInfo.getMessage();
                // With no replyAuthor, the text reads author + ": " + message. With one, the
                // separator becomes "回复" and ": " is moved to the front of the message, giving
                // author回复replyAuthor: message.
                String messageSeparator = ": ";
                if (!TextUtils.isEmpty(replyAuthor)) {
                    messageSeparator = "回复";
                    message = ": " + message;
                }

                SpannableString messageTxt = buildCommentText(author, isMy, messageSeparator, replyAuthor, message, subInfo.getDateline());
                
                if (i == 0) {
                    holder.subComment1.setVisibility(View.VISIBLE);

                    holder.subComment1.setText(messageTxt);
                }
                if (i == 1) {
                    holder.subComment2.setVisibility(View.VISIBLE);

                    holder.subComment2.setText(messageTxt);
                }
                if (i == 2) {
                    holder.subComment3.setVisibility(View.VISIBLE);

                    holder.subComment3.setText(messageTxt);
                }
            }
        }
        return convertView;
    }
    
    // Builds "author[poster icon]separator replyAuthor message<spacer>dateline" with per-part styling
    private SpannableString buildCommentText(String author, int isMy, String messageSeparator, String replyAuthor, String message, String dateline){
        // Each end offset is the previous one plus a part's length. For example, author "Ann",
        // isMy 1, separator "回复", replyAuthor "Bo", message ": hi" and a 5-character dateline give
        // authorEnd 3, extraEnd 7, messageSeparatorEnd 9, replyAuthorEnd 11, messageEnd 15 and
        // dateEnd 21.
        String extraAuthor = "";
        if (isMy == 1) {
            // These four characters only reserve the range that the DrawableSpan below draws over.
            // When isMy is not 1 the range is empty, so authorEnd equals extraEnd.
            extraAuthor = "****";
        }
        
        int authorEnd = author.length();
        int extraEnd = authorEnd + extraAuthor.length();
        int messageSeparatorEnd = extraEnd + messageSeparator.length();
        int replyAuthorEnd = messageSeparatorEnd + replyAuthor.length();
        int messageEnd = replyAuthorEnd + message.length();
        int dateEnd = messageEnd + 1 + dateline.length();
        
        // append(1) adds the single character '1', which is why dateEnd and the spacer span count
        // exactly one extra character after messageEnd.
        StringBuilder messageBuilder = new StringBuilder(author).append(extraAuthor).append(messageSeparator).append(replyAuthor).append(message).append(1).append(dateline);
        SpannableString messageTxt = new SpannableString(messageBuilder);
        messageTxt.setSpan(new AbsoluteSizeSpan(nameTextSize), 0, authorEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTxt.setSpan(new ForegroundColorSpan(authorColor), 0, authorEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        Drawable drawable = context.getResources().getDrawable(R.drawable.community_original_poster_icon);
        // Bounds must be set before the drawable goes into a span, since a drawable without bounds
        // is drawn with zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        messageTxt.setSpan(new DrawableSpan(drawable), authorEnd, extraEnd, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        
        // A single size span covers the separator, replyAuthor and message. The three color spans
        // below split that same range by part.
        messageTxt.setSpan(new AbsoluteSizeSpan(nameTextSize), extraEnd, messageEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTxt.setSpan(new ForegroundColorSpan(secondaryColor), extraEnd, messageSeparatorEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTxt.setSpan(new ForegroundColorSpan(authorColor), messageSeparatorEnd, replyAuthorEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTxt.setSpan(new ForegroundColorSpan(secondaryColor), replyAuthorEnd, messageEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Empty shape replaces the "1" placeholder as a fixed-width gap before the date
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        // Zero height and spacerWidth wide, so the span adds horizontal space only.
        shapeDrawable.setBounds(0, 0, spacerWidth, 0);
        messageTxt.setSpan(new ImageSpan(shapeDrawable), messageEnd, messageEnd+1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        
        // The dateline starts one character after messageEnd, skipping the spacer placeholder.
        messageTxt.setSpan(new AbsoluteSizeSpan(messageTextSize), messageEnd + 1, dateEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTxt.setSpan(new ForegroundColorSpan(messageColor), messageEnd + 1, dateEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return messageTxt;
    }
    
    /**
     * Holds a row's child views so getView looks them up only once per inflated row.
     */
    private class CommentHolder {
        private LinearLayout imageLayout;
        RoundedCornerImage avatar;
        TextView nameView;
        TextView ageView;
        TextView ownerView;
        TextView floorView;
        TextView dateView;
        TextView messageView;
        TextView praiseView;
        LinearLayout subCommentsLayout;
        TextView subComment1;
        TextView subComment2;
        TextView subComment3;
        TextView showMoreView;
    }

    public CommentListener getListener() {
        return listener;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Only the praise counter and the author header
        // layout are registered with this listener.
        switch (v.getId()) {
            case R.id.comments_praise_count:
                // The position was set as the tag in getView. The comment is looked up from the
                // list again, so the current data is used.
                int position = (Integer) v.getTag();
                FthreadInfo info = getComment(position);
                // A reply already praised gets only a toast, and the listener is not called.
                if (info.getIsPfav() > 0) {
                    ToastUtil.show("您已经点过赞了");
                }else{
                    TextView view = (TextView) v;
                    if (listener != null) {
                        // The local count and flag change only when a listener is set and reports
                        // success. The TextView is handed to the listener; this method does not
                        // change the counter's own text or icon.
                        if (listener.onPraiseClick(info.getPid(),view)) {
                            info.setPfavCount(info.getPfavCount() + 1);
                            info.setIsPfav(1);
                        }
                    }
                }
                break;
            case R.id.card_detail_image_layout:
                int uid = (Integer) v.getTag();
                if (listener != null) {
                    listener.onLayoutClick(uid);
                }
                break;
        }
    }
    
    /**
     * onPraiseClick returns true when the praise should be recorded in the adapter's data.
     * onLayoutClick receives the author id taken from the header's tag.
     */
    public static interface CommentListener {
        boolean onPraiseClick(int pid,TextView view);
        void onLayoutClick(int uid);
    }
}
