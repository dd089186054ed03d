/*
 * Shows the values of one product specification as text tags, one per row, with each tag view also
 * tagged by its position.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodDetailResult;
import com.xys.xys.R;

import java.util.List;

public class SpecValueAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GoodDetailResult.GoodData.Specification.Values> values;

    public SpecValueAdapter(Context context, List<GoodDetailResult.GoodData.Specification.Values> values) {
        inflater = LayoutInflater.from(context);
        this.values = values;
    }

    @Override
    public int getCount() {
        // Needs a non-null list; an empty one gives no rows.
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return getValue(position);
    }

    /**
     * Shared by getItem and getView.
     */
    public GoodDetailResult.GoodData.Specification.Values getValue(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecValueViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SpecValueViewHolder();
            convertView = inflater.inflate(R.layout.list_good_operation_item, null);
            viewHolder.tagView = (TextView) convertView.findViewById(R.id.good_tag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SpecValueViewHolder) convertView.getTag();
        }
        GoodDetailResult.GoodData.Specification.Values item = getValue(position);
        // Only values whose show flag is 1 or 2 get their label written; for any other flag, or
        // for a null entry, the text is left as it was.
        if (item != null && (item.getShow() == 1 || item.getShow() == 2)) {
            viewHolder.tagView.setText(item.getLabel());
        }
        // The position tag, e.g. tag2 for position 2, is set on every row regardless of the show
        // flag.
        viewHolder.tagView.setTag("tag" + position);
        return convertView;
    }

    private static class SpecValueViewHolder {
        TextView tagView;
    }
}
