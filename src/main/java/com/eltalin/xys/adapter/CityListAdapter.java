/*
 * Lists City entries by region name, one TextView per row, reusing each inflated row's TextView
 * through a small view holder.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.entry.City;
import com.xys.xys.R;

import java.util.List;

public class CityListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<City> cities;

	public CityListAdapter(Context context, List<City> cities) {
		inflater = LayoutInflater.from(context);
		this.cities = cities;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView never indexes it.
		return cities == null ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_choose_provice_city_area_item, null);
			viewHolder = new CityViewHolder();
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.province_item_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}
		City city = cities.get(position);
		// Only the region name is shown; the row's TextView is looked up once and then reused
		// through the holder.
		viewHolder.nameView.setText(city.getRegionName());
		return convertView;
	}

	private static class CityViewHolder {
		private TextView nameView;
	}

}
