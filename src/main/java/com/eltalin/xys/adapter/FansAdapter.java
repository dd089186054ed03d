/*
 * Lists fans and lets the user pick at most ten of them. getView binds the avatar, name, signature
 * (with a fixed fallback text when it is null or empty) and age, then attaches a new
 * FansClickListener that holds the fan of that row. The click calls back into toggleSelection,
 * which flips the fan's own selected flag, updates the row's icon in place and notifies the
 * SelectionListener. The selection is stored on the WeiboInfo objects, while selectedCount keeps a
 * running total of the toggles made through this adapter.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.MyFansResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.util.List;

public class FansAdapter extends BaseAdapter {

    private List<MyFansResult.WeiboInfo> fans;
    private LayoutInflater inflater;
    private RequestManager requestManager;
    /**
     * Starts at 0 and is changed only by toggleSelection, which keeps it at 10 or below.
     */
    private int selectedCount = 0;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private SelectionListener listener;

    public FansAdapter(Context context, List<MyFansResult.WeiboInfo> fans) {
        this.requestManager = Glide.with(context);
        this.inflater = LayoutInflater.from(context);
        this.fans = fans;
    }

    @Override
    public int getCount() {
        // The list must not be null here.
        return fans.size();
    }

    public MyFansResult.WeiboInfo getFan(int position) {
        return fans.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getFan(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_postcarder, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.postcarder_head_icon);
            holder.nickname = (TextView) convertView.findViewById(R.id.postcarder_nickname);
            holder.signature = (TextView) convertView.findViewById(R.id.postcarder_descript);
            holder.age = (TextView) convertView.findViewById(R.id.postcarder_age);
            holder.chooseIcon = (ImageView) convertView.findViewById(R.id.postcarder_choose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MyFansResult.WeiboInfo fan = getFan(position);
        if (fan != null) {
            // The default head replaces a recycled row's previous avatar before the new one is
            // requested.
            holder.avatar.setImageResource(R.drawable.default_head);
            imageLoader.loadImage(requestManager, holder.avatar, fan.getAvatar());
            holder.nickname.setText(fan.getUserName());

            if ((fan.getSuggest() == null) || fan.getSuggest().isEmpty()) {
                holder.signature.setText("暂无个性签名");
            } else {
                holder.signature.setText(fan.getSuggest());
            }

            holder.age.setText(String.valueOf(fan.getAge()));
            fan.getStars();
            // Gender 1 gets the male background, and every other value gets the female one.
            if (fan.getGender() == 1) {
                holder.age.setBackgroundResource(R.drawable.community_reply_list_man24_24);
            } else {
                holder.age.setBackgroundResource(R.drawable.community_reply_list_woman24_24);
            }

            // The icon is rebuilt from the fan's flag on each bind, so recycled rows show the
            // right state.
            holder.chooseIcon.setImageResource(fan.isSelected() ? R.drawable.community_vote_choose : R.drawable.community_vote_not_to_choose);
            // The tag lets toggleSelection find this icon inside the clicked row.
            holder.chooseIcon.setTag("choose_icon");
            // A new listener on each bind ties the recycled row to the fan now shown in it.
            convertView.setOnClickListener(new FansClickListener(this, fan));
        }

        return convertView;
    }

    private static class ViewHolder {
        private ImageView avatar;
        private TextView nickname;
        private TextView signature;
        private TextView age;
        private ImageView chooseIcon;
    }

    /**
     * Rejects a new selection once ten are chosen, before any state changes. With 10 selected,
     * tapping an unselected fan shows a toast and returns, while tapping a selected fan drops the
     * count to 9. An accepted toggle updates the clicked row's icon directly instead of rebinding,
     * then flips the flag and notifies the listener.
     */
    final void toggleSelection(MyFansResult.WeiboInfo fan, View clickedView) {
        boolean selected = fan.isSelected();
        if (selected) {
            selectedCount--;
        } else {
            if (selectedCount < 10) {
                selectedCount++;
            } else {
                ToastUtil.show("最多只能选择10个");
                return;
            }
        }
        ImageView chooseIcon = (ImageView) clickedView.findViewWithTag("choose_icon");
        chooseIcon.setImageResource(selected ? R.drawable.community_vote_not_to_choose : R.drawable.community_vote_choose);
        fan.setSelected(!selected);
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    /**
     * Called after every accepted toggle and never after a rejected one.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }
}
