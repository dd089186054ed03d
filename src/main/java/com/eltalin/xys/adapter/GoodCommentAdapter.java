/*
 * Lists product reviews with reviewer name, date, star rating, text and an optional grid of review
 * pictures. Rows are inflated once and their views cached in a GoodCommentHolder tag. Each bind
 * fills the fields and, when a review has pictures, gives the row's grid a new CommentImageAdapter
 * over them.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodCommentResult;
import com.eltalin.xys.util.DateUtil;
import com.xys.xys.R;

import java.util.List;

public class GoodCommentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
	private Context context;
    private List<GoodCommentResult.GoodComment> comments;
    /**
     * Holds only the adapter made by the latest bind that had pictures; each grid keeps its own.
     */
    private CommentImageAdapter pictureAdapter;
    private AdapterView.OnItemClickListener pictureClickListener;
	
	@Override
	public Object getItem(int position) {
		return getCommentAt(position);
	}

	public GoodCommentAdapter(Context context, List<GoodCommentResult.GoodComment> comments) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.comments = comments;
	}

	/** Told when a picture of a review is tapped. */
	public void setPictureClickListener(AdapterView.OnItemClickListener listener) {
		// Set this before rows are first built, because getView hands the listener to a grid only
		// when its row is inflated, and recycled rows keep the listener they got then.
		pictureClickListener = listener;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	public GoodCommentResult.GoodComment getCommentAt(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        GoodCommentHolder holder;
		
		if (convertView == null) {

            holder = new GoodCommentHolder();
			convertView = inflater.inflate(R.layout.good_all_eva_list_item, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.evalution_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.evalution_date);
            holder.ratingView = (RatingBar) convertView.findViewById(R.id.evalution_ratbar);
            holder.contentView = (TextView) convertView.findViewById(R.id.evalution_content);
            holder.pictureGrid = (GridView) convertView.findViewById(R.id.comment_grid);
            holder.pictureGrid.setOnItemClickListener(pictureClickListener);

            convertView.setTag(holder);

		}else{
            holder = (GoodCommentHolder) convertView.getTag();
		}
		
		GoodCommentResult.GoodComment comment = getCommentAt(position);

		if (comment != null) {

			holder.nameView.setText(comment.getUserName()+"/");
			// addTime is formatted with the pattern yyyy.MM.dd: a four-digit year, month and day
			// separated by dots.
			holder.dateView.setText(DateUtil.formatDate(comment.getAddTime(), "yyyy.MM.dd"));
			// getRank goes straight to setRating, so its value is the number of stars the bar
			// fills.
			holder.ratingView.setRating(comment.getRank());
			holder.contentView.setText(comment.getContent());
			List<String> pictures = comment.getPictures();
			// A review with no pictures hides the grid and one with pictures shows it again, which
			// matters when the row was recycled from a review without any.
			if (pictures.size() != 0) {
				pictureAdapter = new CommentImageAdapter(context, pictures);
				holder.pictureGrid.setVisibility(View.VISIBLE);
				holder.pictureGrid.setAdapter(pictureAdapter);
			}else {
				holder.pictureGrid.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

    private static class GoodCommentHolder {

        TextView nameView;
        TextView dateView;
        RatingBar ratingView;
        TextView contentView;
        GridView pictureGrid;
    }
}
