/*
 * Shows a history of rewards as rows of date and amount in U coins. The time column of the record
 * layout is hidden once when a row is inflated, and the holder keeps only the date and amount
 * views. A null list shows no rows.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.model.entry.RewardRecordsResult;
import com.xys.xys.R;

import java.util.List;

//打赏记录列表适配器
public class RewardRecordAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List<RewardRecordsResult.UMessage> records;

	public RewardRecordAdapter(Context context,
			List<RewardRecordsResult.UMessage> list) {
		this.records = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	/**
	 * Typed accessor shared by getItem and getView; List.get throws for a position outside the
	 * list.
	 */
	public RewardRecordsResult.UMessage getRecord(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RewardRecordViewHolder holder;
		if (view == null) {
			holder = new RewardRecordViewHolder();
			view = inflater.inflate(R.layout.records_item, null);
			// Hidden at inflation and never shown again, so recycled rows also stay without the
			// time field.
			view.findViewById(R.id.time).setVisibility(View.GONE);
			holder.date = (TextView) view.findViewById(R.id.date);
			holder.amount = (TextView) view.findViewById(R.id.num);
			view.setTag(holder);
		} else {
			holder = (RewardRecordViewHolder) view.getTag();
		}
		RewardRecordsResult.UMessage reward = getRecord(position);
		// A null entry skips binding, leaving the recycled row's earlier date and amount on
		// screen.
		if (null != reward) {
			holder.date.setText(reward.getDateline());
			// The amount is appended as text, e.g. 50 becomes 50U币.
			holder.amount.setText(reward.getMoney()+"U币");
		}
		return view;
	}

	private static class RewardRecordViewHolder {
		private TextView date;
		private TextView amount;
	}

}
