/*
 * Supplies a fixed set of flower-gift choices to a grid shown while chatting. getView shows each
 * choice's flower count after an "x" and its coin price. It also tags the cell with the count as a
 * String, so code holding the cell can read the chosen amount back with getTag.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xys.xys.R;

/**
 * 聊天的时候送花子条目界面适配器
 */
public class FlowerGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * There are eight fixed choices, and the array index is the grid position. Each price equals
     * its flower count, so position 2 shows "x30" and "30".
     */
    private FlowerItem[] flowers = new FlowerItem[]{
            new FlowerItem(1, 1),
            new FlowerItem(10, 10),
            new FlowerItem(30, 30),
            new FlowerItem(50, 50),
            new FlowerItem(99, 99),
            new FlowerItem(300, 300),
            new FlowerItem(666, 666),
            new FlowerItem(999, 999)
    };

    public FlowerGridAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return flowers.length;
    }

    @Override
    public Object getItem(int position) {
        return flowers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell is inflated only when no recycled view is given. No holder is kept, so both
        // text views are looked up by id on every call.
        if(null==convertView)convertView = inflater.inflate(R.layout.list_flower_grid_item, null);
        TextView flowerNumber =(TextView)convertView.findViewById(R.id.chat_flower_number);
        TextView ucoinNumber = (TextView)convertView.findViewById(R.id.chat_ucoin_number);
        FlowerItem item = flowers[position];
        flowerNumber.setText("x"+item.getFlowerNumber());
        ucoinNumber.setText(String.valueOf(item.getUcoinNumber()));
        // The tag holds the count, not the position; position 4 is tagged "99".
        convertView.setTag(String.valueOf(item.getFlowerNumber()));
        return convertView;
    }

    /**
     * Holds one choice; its fields are written only by the constructor.
     */
    private class FlowerItem{
        int flowerNumber;
        int ucoinNumber;

        public FlowerItem(int flowerNumber, int ucoinNumber){
            this.flowerNumber = flowerNumber;
            this.ucoinNumber = ucoinNumber;
        }

        public int getFlowerNumber() {
            return flowerNumber;
        }

        public int getUcoinNumber() {
            return ucoinNumber;
        }
    }
}
