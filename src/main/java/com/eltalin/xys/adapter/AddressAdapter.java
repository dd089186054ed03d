/*
 * Backs a list of the user's receiving addresses from an address query result, with one recycled
 * row per entry. getView inflates a row once and caches its views in an AddressViewHolder stored
 * as the row's tag. It then fills the name, the phone, a joined region and street line, and a
 * default-address icon.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalin.xys.entry.City;
import com.eltalin.xys.entry.District;
import com.eltalin.xys.entry.Province;
import com.eltalin.xys.model.entry.AddressQueryResult;
import com.xys.xys.R;

import java.util.List;

public class AddressAdapter extends BaseAdapter{

	private List<AddressQueryResult.AddressQuery> addresses;
	private LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getAddressAt(position);
	}

	public AddressAdapter(Context context, List<AddressQueryResult.AddressQuery> addresses) {

		inflater = LayoutInflater.from(context);
		this.addresses = addresses;

	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	public AddressQueryResult.AddressQuery getAddressAt(int position){
		return addresses.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;

		// A null convertView means no row can be recycled, so a new one is inflated and its child
		// views are looked up once.
		if (convertView == null) {

			holder = new AddressViewHolder();
			convertView = inflater.inflate(R.layout.list_address_receive_choose_item, null);
			
			holder.container = (RelativeLayout) convertView.findViewById(R.id.address_receiver_choose);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.address_receiver_choose_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.address_receiver_name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.address_receiver_phonenum);
			holder.regionView = (TextView) convertView.findViewById(R.id.address_receiver_region);
			
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		AddressQueryResult.AddressQuery query = getAddressAt(position);
		
		if (query != null) {
			
			// Every field, including the container's address-id tag, is overwritten on each bind
			// because the row may be recycled from another address.
			holder.nameView.setText(query.getConsignee());
			holder.phoneView.setText(query.getTel());
			
			//显示地址信息
			Province province = query.getProvince();
			City city = query.getCity();
			District district = query.getDistrict();
			// Addresses without a district join only province, city and street address, with no
			// separators between the parts.
			if (district != null) {
				holder.regionView.setText(province.getRegionName() + city.getRegionName() + district.getRegionName() + query.getAddress());
			}else {
				holder.regionView.setText(province.getRegionName() + city.getRegionName() + query.getAddress());
			}
			
			//给选中标识设置id
			holder.container.setTag(query.getAddressId());
			//显示默认地址
			if (query.getDefault1() == 1) {
				// A default1 value of 1 marks the default address with the selected icon; any
				// other value sets the unchecked icon, so a recycled row never keeps the previous
				// icon.
				holder.checkIcon.setImageResource(R.drawable.address_selected);
			}else{
				holder.checkIcon.setImageResource(R.drawable.address_uncheck);
			}
		}
		return convertView;
	}

	static class AddressViewHolder {
		
		private RelativeLayout container;
		private ImageView checkIcon;
		private TextView nameView;
		private TextView phoneView;
		private TextView regionView;
		
	}
}
