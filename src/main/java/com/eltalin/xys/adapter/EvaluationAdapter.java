/*
 * Binds product reviews to rows with the reviewer's name, a formatted posting time, the review
 * text and an image grid. The name falls back to a fixed placeholder when empty, and the time is
 * converted from seconds into a date string. Each bind gives the row's GridView a new
 * EvaluationGridAdapter built from the context alone.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodEvalutionResult;
import com.xys.xys.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvaluationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GoodEvalutionResult.GoodEvalution> evaluations;
    /**
     * Kept to construct the per-row EvaluationGridAdapter.
     */
    private Context context;

    public EvaluationAdapter(Context context, List<GoodEvalutionResult.GoodEvalution> evaluations) {
        inflater = LayoutInflater.from(context);
        this.evaluations = evaluations;
        this.context = context;
    }

    @Override
    public int getCount() {
        return evaluations == null ? 0 : evaluations.size();
    }

    @Override
    public Object getItem(int position) {
        return getEvaluation(position);
    }

    public GoodEvalutionResult.GoodEvalution getEvaluation(int position) {
        return evaluations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaluationViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new EvaluationViewHolder();
            convertView = inflater.inflate(R.layout.good_evalution_layout, null);
            viewHolder.gridView = (GridView) convertView.findViewById(R.id.evalution_gridview);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.evalution_name);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.invitation_date);
            viewHolder.photoView = (ImageView) convertView.findViewById(R.id.evalution_photo);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.evalution_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EvaluationViewHolder) convertView.getTag();
        }
        GoodEvalutionResult.GoodEvalution item = evaluations.get(position);
        if (item != null) {
            String username = item.getUserName();
            // The name must be non-null; an empty one is replaced by the fixed placeholder text.
            if (username.equals("")) {
                viewHolder.nameView.setText("匿名");
            } else {
                viewHolder.nameView.setText(username);
            }
            // The add time is taken as seconds and scaled to milliseconds for Date, e.g. 1500
            // becomes 1500000. The value's text must be a plain integer, or parseLong throws
            // NumberFormatException.
            long timestamp = Long.parseLong(String.valueOf(item.getAddTime())) * 1000;
            // SimpleDateFormat without an explicit zone formats in the device's default time zone.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
            viewHolder.dateView.setText(date);
            viewHolder.titleView.setText(item.getContent());

            // A new grid adapter is created on every bind, so scrolling rebuilds it for recycled
            // rows.
            EvaluationGridAdapter gridAdapter = new EvaluationGridAdapter(context);
            viewHolder.gridView.setAdapter(gridAdapter);

        }
        return convertView;
    }

    private static class EvaluationViewHolder {
        private GridView gridView;
        private TextView nameView;
        private TextView dateView;
        private ImageView photoView;
        private TextView titleView;
    }
}
