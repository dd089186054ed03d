/*
 * Shows the replies under a post as text rows, each with a title naming the author and the reply
 * body below it. Rows are inflated once and reused through a holder that keeps both text views.
 * The form of the title depends on the comment's sparentid, so recycled rows always get their
 * title rebuilt rather than kept.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.model.entry.MoreCommentResult.CommentInfo;
import com.xys.xys.R;

import java.util.List;

// 帖子回复详情列表适配器
public class ReplyDetailAdapter  extends BaseAdapter{
	private List<CommentInfo> comments;
	private LayoutInflater inflater;
	
	public ReplyDetailAdapter(Context context, List<CommentInfo> list) {
		inflater = LayoutInflater.from(context);
		this.comments = list;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ReplyDetailViewHolder holder;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.list_reply_detail_item, null);
			holder = new ReplyDetailViewHolder();
			holder.title = (TextView) contentView.findViewById(R.id.reply_detail_item_title);
			holder.content = (TextView) contentView.findViewById(R.id.reply_detail_item_content);
			contentView.setTag(holder);
		} else {
			holder = (ReplyDetailViewHolder) contentView.getTag();
		}
		CommentInfo comment = comments.get(position);
		
		// When sparentid is 0 the title is just the author followed by a full-width colon; any
		// other value gives author@replyAuthor followed by the colon, e.g. a reply from A to B
		// reads A@B：.
		if (comment.getSparentid() == 0) {
			holder.title.setText(comment.getAuthor() + "：");
		} else {
			holder.title.setText(comment.getAuthor() + "@" + comment.getReplyAuthor() + "：");
		}
		
		holder.content.setText(comment.getMessage());
		
		return contentView;
	}
	
	private static class ReplyDetailViewHolder {
		private TextView title;
		private TextView content;
	}

}
