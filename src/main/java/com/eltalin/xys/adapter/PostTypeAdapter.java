/*
 * Supplies groups of ThreadInfo items to an AnimatedExpandableListView, giving groups 0 to 2 fixed
 * titles. Each child row shows an item's icon, name, description and hardness. Children are built
 * and counted through this class's overrides of AnimatedBaseAdapter's getRealChildView and
 * getRealChildrenCount. A tap on a child's layout reaches this adapter's onClick, which decodes
 * the "group#child" tag written at bind time and passes both indices to the OnChildClickListener
 * set through setOnChildClickListener.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.ChooseTypeResult.ThreadInfo;
import com.eltalin.xys.view.AnimatedExpandableListView;
import com.xys.xys.R;

import java.util.List;

import org.litepal.util.LogUtil;

public class PostTypeAdapter extends AnimatedExpandableListView.AnimatedBaseAdapter implements OnClickListener {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Outer index is the group and inner index is the child. The outer list may be null, and so
     * may any inner list.
     */
    private List<List<ThreadInfo>> groups;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    /**
     * May be null. Child taps are then ignored.
     */
    private OnChildClickListener listener;

    public PostTypeAdapter(Context context, List<List<ThreadInfo>> groups) {
        requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null outer list yields no groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, so a child's id depends only on its index within its
        // group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (null == convertView) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.expand_list_post_type_group_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.circle_type);
            convertView.setTag(holder);
        }else{
            holder =(GroupHolder) convertView.getTag();
        }
        
        // Only positions 0, 1 and 2 get a title. A later group keeps whatever text its view
        // already had.
        if (groupPosition == 0) {
            holder.title.setText("当前圈子");
        } else if (groupPosition == 1) {
            holder.title.setText("我的圈子");
        } else if(groupPosition == 2){
            holder.title.setText("热门圈子");
        }
        
        return convertView;
    }

    private static class GroupHolder {
        private TextView title;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ChildHolder holder = null;
        if (null == convertView) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.expand_list_post_type_child_item, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.type_layout);
            holder.icon = (ImageView) convertView.findViewById(R.id.post_type_head_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.circle_item_name);
            holder.descView = (TextView) convertView.findViewById(R.id.circle_item_desc);
            holder.hardnessView = (TextView) convertView.findViewById(R.id.circle_item_hardness);

            convertView.setTag(holder);
            // The listener is attached only when the row is created, because recycled rows keep
            // it.
            holder.layout.setOnClickListener(this);
        }else{
            holder = (ChildHolder) convertView.getTag();
        }
        
        // Tag holds "group#child" so onClick can recover the position
        holder.layout.setTag(new StringBuilder(String.valueOf(groupPosition)).append("#").append(childPosition).toString());
        // A null item leaves the recycled row's previous icon and texts in place.
        ThreadInfo info = groups.get(groupPosition).get(childPosition);
        if (info != null) {
            imageLoader.loadImage(requestManager, holder.icon, info.getIcon());
            holder.nameView.setText(info.getName());
            holder.descView.setText(info.getDescription());
            // The hardness value is shown after the label "硬度:".
            holder.hardnessView.setText("硬度:" + info.getHardness());
        }
        return convertView;
    }

    private static class ChildHolder {
        private ImageView icon;
        private TextView nameView;
        private TextView descView;
        private TextView hardnessView;
        private LinearLayout layout;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // A null inner list counts as zero children. Both the list and its size are logged.
        List<ThreadInfo> list = groups.get(groupPosition);
        LogUtil.d("threadinfo == "+list  );
        if(list == null)
            return 0;
        LogUtil.d("ChildSize == "+list.size()  );
        return list.size(); 
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_layout:
                // The tag is the "group#child" string written in getRealChildView. For example,
                // "1#4" yields group 1 and child 4.
                String value = (String) v.getTag();
                if(value != null){
                    String[] parts = value.split("#");
                    // Fewer than two parts, or no listener, means the click is dropped.
                    if(parts.length >= 2 && listener != null){
                        listener.onChildClick(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                    }
                }
                break;
        }
    }
    
    public static interface OnChildClickListener{
        void onChildClick(int group,int child);
    }
    
    public void setOnChildClickListener(OnChildClickListener listener){
        this.listener = listener;
    }
}
