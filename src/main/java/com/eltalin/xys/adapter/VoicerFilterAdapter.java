/*
 * Shows a list of filter options, each row a title above a VoicerTextViewGroup of choices laid out
 * with the spacing and the row and column limits given to the constructor. Every bind calls
 * prepare on the option, reapplies the layout config and the option, and attaches a fresh
 * FilterTextListener. This way a recycled row's group always reflects its current option.
 * Selections reach the OptionSelectListener through that forwarder.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.controller.dialog.VoicerFilterDialog.VoicerFilterOption;
import com.eltalin.xys.view.VoicerTextViewGroup;
import com.xys.xys.R;

import java.util.List;

public class VoicerFilterAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<VoicerFilterOption> optionList;
	/**
	 * Package-private so FilterTextListener can read it when an option is selected.
	 */
	OptionSelectListener listener;
	private int hSpacing;
	private int vSpacing;
	private int rowLimit;
	private int columnLimit;

	public VoicerFilterAdapter(Context context,
			List<VoicerFilterOption> optionList, int hSpacing, int vSpacing,
			int rowLimit, int columnLimit) {
		super();
		inflater = LayoutInflater.from(context);
		this.optionList = optionList;
		this.hSpacing = hSpacing;
		this.columnLimit = columnLimit;
		this.vSpacing = vSpacing;
		this.rowLimit = rowLimit;
	}

	@Override
	public int getCount() {
		// The option list has to be non-null here.
		return optionList.size();
	}

	public VoicerFilterOption getOption(int position) {
		return optionList.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getOption(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new OptionViewHolder();
			view = inflater.inflate(R.layout.list_voicer_filter_item, null);
			holder.title = (TextView) view
					.findViewById(R.id.dialog_voicer_fliter_title);
			holder.options = (VoicerTextViewGroup) view
					.findViewById(R.id.dialog_voicer_fliter_options);
			view.setTag(holder);
		} else {
			holder = (OptionViewHolder) (view = convertView).getTag();
		}
		VoicerFilterOption option = getOption(position);
		option.prepare();
		if (option != null) {
			holder.title.setText(option.getTitle());
			holder.options.setLayoutConfig(hSpacing, vSpacing, rowLimit, columnLimit);
			holder.options.setFilterOption(option);
			// A new forwarder on each bind replaces the one the recycled group held before.
			// Because it holds the adapter, it uses whatever listener is current at selection
			// time.
			holder.options.setTextListener(new FilterTextListener(this));
		}
		return view;
	}

	public OptionSelectListener getListener() {
		return listener;
	}

	public void setListener(OptionSelectListener listener) {
		this.listener = listener;
	}

	public static interface OptionSelectListener {

		void onOptionSelected(int index, String item);
	}

	private static class OptionViewHolder {

		TextView title;
		VoicerTextViewGroup options;
	}
}
