/*
 * Lists reply records, one row each with an avatar and five text fields copied straight from the
 * record. Rows are inflated once and reused through a view holder kept in the row's tag. Avatars
 * load through ImageLoader with a Glide RequestManager made from the constructor's context.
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
import com.eltalin.xys.model.entry.MyReplyResult;
import com.xys.xys.R;

import java.util.List;

public class MyReplyAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MyReplyResult.MyReplyInfo> replies;
    private RequestManager requestManager;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public Object getItem(int position) {
        return getReply(position);
    }

    public MyReplyAdapter(Context context, List<MyReplyResult.MyReplyInfo> replies) {
        this.replies = replies;
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return replies == null ? 0 : replies.size();
    }

    public MyReplyResult.MyReplyInfo getReply(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list slots, not replies.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyReplyViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MyReplyViewHolder();
            convertView = inflater.inflate(R.layout.list_msg_item, null);
            viewHolder.headView = (ImageView) convertView.findViewById(R.id.msg_item_head);
            viewHolder.nicknameView = (TextView) convertView.findViewById(R.id.msg_item_nickname);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.msg_item_timer);
            viewHolder.replyPostView = (TextView) convertView.findViewById(R.id.msg_item_reply_post);
            viewHolder.replyContentView = (TextView) convertView.findViewById(R.id.msg_item_reply_content);
            viewHolder.postThemeView = (TextView) convertView.findViewById(R.id.msg_item_reply_post_theme);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyReplyViewHolder) convertView.getTag();
        }
        // Every text field is overwritten on each bind, so no text from a recycled row's earlier
        // reply remains.
        MyReplyResult.MyReplyInfo replyInfo = getReply(position);
        imageLoader.loadImage(requestManager, viewHolder.headView, replyInfo.getAvatar());
        viewHolder.nicknameView.setText(replyInfo.getAuthor());
        viewHolder.timeView.setText(replyInfo.getDateline());
        // The reply's message fills the view held as replyPostView, and its subject fills
        // replyContentView. When editing the layout, follow these getters rather than the view
        // names.
        viewHolder.replyPostView.setText(replyInfo.getMessage());
        viewHolder.replyContentView.setText(replyInfo.getSubject());
        // getFname fills the view held as postThemeView.
        viewHolder.postThemeView.setText(replyInfo.getFname());
        return convertView;
    }

    /**
     * Caches the six row views found once at inflation, so binds avoid findViewById.
     */
    private static class MyReplyViewHolder {
        private ImageView headView;
        private TextView nicknameView;
        private TextView timeView;
        private TextView replyPostView;
        private TextView replyContentView;
        private TextView postThemeView;
    }
}
