/*
 * Binds a caller-owned list of AddressQuery entries to rows showing receiver name, phone and a
 * joined region string. The adapter itself is the click listener for every row's edit and delete
 * buttons and finds the address from the clicked button's tag, so no per-row listener objects are
 * created. remove edits the shared list directly and then refreshes the list view.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalin.xys.entry.City;
import com.eltalin.xys.entry.District;
import com.eltalin.xys.entry.Province;
import com.eltalin.xys.model.entry.AddressQueryResult.AddressQuery;
import com.xys.xys.R;

import java.util.List;

/**
 * List adapter for receiving addresses. Edit and delete clicks on a row are handed to the
 * listener, and each button's tag identifies the address it acts on.
 */
public class AddressManageAdapter extends BaseAdapter implements OnClickListener {

	private LayoutInflater inflater;
	/**
	 * Held by reference, not copied, so remove also shrinks the caller's list.
	 */
	private List<AddressQuery> addresses;
	private AddressActionListener listener;

	@Override
	public Object getItem(int position) {
		return getAddress(position);
	}

	public AddressActionListener getListener() {
		return listener;
	}

	public void setListener(AddressActionListener listener) {
		this.listener = listener;
	}

	public AddressManageAdapter(Context context, List<AddressQuery> addresses) {
		this.inflater = LayoutInflater.from(context);
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		// The address list must not be null, because there is no null check here.
		return this.addresses.size();
	}

	public AddressQuery getAddress(int position) {
		return this.addresses.get(position);
	}

	/**
	 * Only the first entry with a matching id is removed. An unknown id removes nothing but still
	 * triggers a refresh.
	 */
	public void remove(int addressId) {
		for (int i = 0; i < addresses.size(); i++) {
			if (addresses.get(i).getAddressId() == addressId) {
				addresses.remove(i);
				break;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift after a remove.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AddressViewHolder viewHolder = null;

		// Rows are inflated once and then recycled, and the holder stored in the tag avoids
		// repeated findViewById calls.
		if (convertView == null) {
			viewHolder = new AddressViewHolder();
			// With a null parent, the layout root's own layout parameters are not applied.
			convertView = inflater.inflate(R.layout.list_address_receive_manage_item, null);
			viewHolder.name = (TextView) convertView.findViewById(R.id.address_receiver_name);
			viewHolder.phone = (TextView) convertView.findViewById(R.id.address_receiver_phonenum);
			viewHolder.region = (TextView) convertView.findViewById(R.id.address_receiver_region);

			viewHolder.delete = (TextView) convertView.findViewById(R.id.address_receiver_delete);
			viewHolder.edit = (TextView) convertView.findViewById(R.id.address_receiver_edit);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AddressViewHolder) convertView.getTag();
		}

		AddressQuery address = getAddress(position);
		// A null entry binds nothing, so the row keeps what the recycled view last showed.
		if (address != null) {
			viewHolder.name.setText(address.getConsignee());
			viewHolder.phone.setText(address.getTel());
			Province province = address.getProvince();
			City city = address.getCity();
			District district = address.getDistrict();
			// The district may be null. The parts are joined with no separator: province, city,
			// optional district, then the street address. Province and city are used without a
			// null check.
			if (district != null) {
				viewHolder.region.setText(province.getRegionName() + city.getRegionName() + district.getRegionName() + address.getAddress());
			} else {
				viewHolder.region.setText(province.getRegionName() + city.getRegionName() + address.getAddress());
			}
			// Listeners and tags are set again on every bind, so a recycled row reports the
			// address it currently shows.
			viewHolder.edit.setOnClickListener(this);
			viewHolder.delete.setOnClickListener(this);
			viewHolder.edit.setTag(address);
			// The delete tag holds the boxed address id, and onClick unboxes it as an Integer.
			viewHolder.delete.setTag(address.getAddressId());  
		}

		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Views with other ids fall through the switch and are ignored.
		switch (view.getId()) {

		case R.id.address_receiver_delete:
			// This reads the id boxed by getView. A null listener means the click is ignored.
			int addressId = (Integer) view.getTag();  
			if (listener != null) {
				listener.onDelete(addressId);
			}
			break;
		case R.id.address_receiver_edit:
			// The edit tag is the AddressQuery object itself, so the listener receives the same
			// instance that the list holds.
			AddressQuery address = (AddressQuery) view.getTag();
			if (listener != null) {
				listener.onEdit(address);
			}
			break;
		}
	}

	static class AddressViewHolder {
		private TextView name;
		private TextView phone;
		private TextView region;
		private TextView edit;
		private TextView delete;
	}

	/**
	 * onDelete receives only the id, and the shown list stays unchanged until remove is called
	 * with it.
	 */
	public interface AddressActionListener {
		void onEdit(AddressQuery address);

		void onDelete(int addressId);
	}
}
