/*
 * Lists a user's gift entries as checkable rows and remembers which positions are checked. getView
 * caches row views in a MineGiftHolder tag, restores each checkbox from checkedStates and fills
 * the count from the gift. onCheckedChanged, shared by every checkbox, writes each toggle back
 * under the position tagged on that checkbox, and getCheckedStates exposes the live map.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalin.xys.model.entry.MineGiftResult;
import com.xys.xys.R;

import java.util.List;

public class MineGiftAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    private LayoutInflater inflater;
    private List<MineGiftResult.MineGift> gifts;
    /**
     * Keys are list positions, not gift ids, so an entry applies to whatever gift sits at that
     * position; a missing key reads as unchecked.
     */
    private android.support.v4.util.ArrayMap<Integer, Boolean> checkedStates = new android.support.v4.util.ArrayMap<>();

    public MineGiftAdapter(Context context, List<MineGiftResult.MineGift> gifts) {
        inflater = LayoutInflater.from(context);
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineGiftHolder holder;
        if (convertView == null) {
            holder = new MineGiftHolder();
            convertView = inflater.inflate(R.layout.gift_records_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.gift_name);
            holder.numberView = (EditText) convertView.findViewById(R.id.gift_num);
            holder.priceLayout = (RelativeLayout) convertView.findViewById(R.id.layout_price);
            holder.priceView = (TextView) convertView.findViewById(R.id.gift_price);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.choose_gift_image);
            holder.checkBox.setOnCheckedChangeListener(this);

            convertView.setTag(holder);
        } else {
            holder = (MineGiftHolder) convertView.getTag();
        }
        // Refreshed on every bind so a recycled checkbox reports its current position, and then
        // checked as that position was.
        holder.checkBox.setTag(position);
        // setChecked can fire onCheckedChanged, which then stores the same value again under the
        // position just tagged.
        holder.checkBox.setChecked(Boolean.TRUE.equals(checkedStates.get(position)));

        MineGiftResult.MineGift gift = gifts.get(position);
        // The name and price are fixed strings, 鲜花 (flowers) and 100元 (100 yuan); only the count
        // comes from the gift.
        holder.nameView.setText("鲜花");
        holder.numberView.setText(gift.getAssetsFlowers());
        holder.priceView.setText("100元");

        holder.position = position;
        return convertView;
    }

    /**
     * Returns the map itself rather than a copy, so callers see later toggles and can change the
     * adapter's state.
     */
    public android.support.v4.util.ArrayMap<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int position = (Integer) button.getTag();
        checkedStates.put(position, isChecked);
    }

    static class MineGiftHolder {

        int position;
        CheckBox checkBox;
        TextView nameView;
        EditText numberView;
        TextView priceView;
        RelativeLayout priceLayout;
    }
}
