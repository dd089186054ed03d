/*
 * Lists province names for a region picker, one text row per Province, reusing inflated rows
 * through a cached holder; a null list shows no rows and the list is read by reference on each
 * call.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.entry.Province;
import com.xys.xys.R;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

	private List<Province> provinces;
	private LayoutInflater inflater;

	public ProvinceAdapter(Context context, List<Province> list) {
		inflater = LayoutInflater.from(context);
		provinces = list;
	}

	@Override
	public int getCount() {
		return provinces == null ? 0 : provinces.size();
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ProvinceViewHolder holder;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.list_choose_provice_city_area_item, null);
			holder = new ProvinceViewHolder();
			holder.name = (TextView) contentView.findViewById(R.id.province_item_name);
			contentView.setTag(holder);
		} else {
			holder = (ProvinceViewHolder) contentView.getTag();
		}
		// Each bind overwrites the recycled row's text with the region name of the province at
		// this position, so no text from the row's previous use remains.
		Province province = provinces.get(position);
		holder.name.setText(province.getRegionName());
		return contentView;
	}
	
	private static class ProvinceViewHolder {
		private TextView name;
	}

}
