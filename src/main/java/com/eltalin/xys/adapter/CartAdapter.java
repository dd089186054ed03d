/*
 * Binds shopping-cart goods into rows with a selection checkbox, quantity buttons, a delete
 * button, name, price and images, and turns row clicks into CartActionListener callbacks. Each
 * clickable view carries its CartGoods as a tag, so onClick edits that object in place and then
 * calls notifyDataSetChanged to redraw. Selection state lives on the goods themselves.
 * updateSelectAllState and selectAll keep it in step with the listener's select-all state. The
 * listener may be set after construction, and every callback checks it for null first.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.CartListResult.CartGoods;
import com.xys.xys.R;

import java.util.List;

/**
 * 购物车Adapter
 */
public class CartAdapter extends BaseAdapter implements OnClickListener {

	private RequestManager requestManager;
	private LayoutInflater inflater;

	private List<CartGoods> cartGoods;

	private CartActionListener listener;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}

	public CartAdapter(Context context, List<CartGoods> cartGoods) {
		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.cartGoods = cartGoods;
		// Every goods item starts out not editable each time an adapter is built over a list.
		resetEditable();
	}

	/**
	 * Reset all the goods editable state to false
	 */
	private void resetEditable() {
		for (int i = 0; i < this.cartGoods.size(); i++) {
			cartGoods.get(i).setEditable(false);
		}
	}

	@Override
	public int getCount() {
		return cartGoods == null ? 0 : cartGoods.size();
	}

	public CartGoods getGoods(int position) {
		return cartGoods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CartViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CartViewHolder();
			convertView = inflater.inflate(R.layout.list_mall_cart_item, null);

			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cart_one_checked);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.cart_good_icon);
			viewHolder.name = (TextView) convertView.findViewById(R.id.cart_good_name);
			viewHolder.decrease = (ImageView) convertView.findViewById(R.id.good_operation_decrease);
			viewHolder.increase = (ImageView) convertView.findViewById(R.id.good_operation_increase);
			viewHolder.count = (TextView) convertView.findViewById(R.id.good_operation_show_count);
			viewHolder.delete = (ImageView) convertView.findViewById(R.id.cart_delete);
			viewHolder.limitTag = (ImageView) convertView.findViewById(R.id.cart_goods_buylimit_tag);
			viewHolder.feature = (TextView) convertView.findViewById(R.id.cart_good_feature);
			viewHolder.price = (TextView) convertView.findViewById(R.id.cart_good_price);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CartViewHolder) convertView.getTag();
		}

		// Click listeners are reassigned on every bind. The tags below move with the row's current
		// goods, so clicks act on the item now shown.
		viewHolder.checkBox.setOnClickListener(this);
		viewHolder.decrease.setOnClickListener(this);
		viewHolder.increase.setOnClickListener(this);
		viewHolder.delete.setOnClickListener(this);

		CartGoods good = getGoods(position);
		if (good != null) {
			
			viewHolder.checkBox.setTag(good);
			viewHolder.decrease.setTag(good);
			viewHolder.increase.setTag(good);
			viewHolder.checkBox.setChecked(good.isSelected());
			
			viewHolder.delete.setTag(good);
			viewHolder.count.setText(String.valueOf(good.getNum()));
			viewHolder.name.setText(good.getName());
			viewHolder.price.setText("¥" + good.getPrice());
			viewHolder.image.setImageResource(R.drawable.default_bg_220_220);
			// The small limit-tag image is filled from the goods icon and the main image from its
			// images field. Only the main image gets a placeholder first.
			imageLoader.loadImage(requestManager, viewHolder.limitTag, good.getIcon());
			imageLoader.loadImage(requestManager, viewHolder.image, good.getImages());
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.good_operation_decrease:
			CartGoods decrementGoods = (CartGoods) view.getTag();
			int currentNum = decrementGoods.getNum();
			// Quantity never drops below 1 here. At 1 the click does nothing and fires no
			// callback.
			if (currentNum > 1) {
				decrementGoods.setNum(currentNum - 1);
				if (listener != null) {
					listener.onCountChanged(decrementGoods.getNum(), decrementGoods.getItemId());
				}
				// A quantity change on a selected item also fires onSelectionChanged. An
				// unselected item only reports its new count.
				if (decrementGoods.isSelected() && listener != null) {
					listener.onSelectionChanged();
				}
				notifyDataSetChanged();
			}
			break;
		case R.id.good_operation_increase:
			CartGoods increaseGoods = (CartGoods) view.getTag();
			int numBefore = increaseGoods.getNum();
			// Quantity is capped at 100. From 99 it becomes 100, and at 100 it stays 100, yet
			// onCountChanged still fires with 100.
			increaseGoods.setNum(numBefore < 100 ? numBefore + 1 : numBefore);
			if (listener != null) {
				listener.onCountChanged(increaseGoods.getNum(), increaseGoods.getItemId());
			}
			if (increaseGoods.isSelected() && listener != null) {
				listener.onSelectionChanged();
			}
			notifyDataSetChanged();
			break;
		case R.id.cart_one_checked:
			CartGoods checkedGoods = (CartGoods) view.getTag();
			// Toggles the item's own selection flag, then works out the select-all state again
			// from the whole list.
			checkedGoods.setSelected(checkedGoods.isSelected() ? false : true);
			if (listener != null) {
				listener.onSelectionChanged();
			}
			updateSelectAllState();
			notifyDataSetChanged();
			break;
		case R.id.cart_delete:
			// The adapter does not remove the goods from its list here. The row goes away only if
			// the listener removes it from the list this adapter holds.
			CartGoods deleteGoods = (CartGoods) view.getTag();
			if (listener != null) {
				listener.onDelete(deleteGoods);
			}
			notifyDataSetChanged();
			break;
		}
	}

	/**
	 * 更新 是否全选 的状态
	 */
	public void updateSelectAllState() {

		if (listener == null) {
			return;
		}

		// i is declared outside the loop so it can be compared to the size afterwards. It reaches
		// the size only when no unselected item broke the loop. With three goods all selected, the
		// loop ends at i = 3 and onSelectAll(true) fires. If the second is unselected, it stops at
		// 1 after onSelectAll(false). An empty list also yields onSelectAll(true).
		int i = 0;
		for (i = 0; i < this.cartGoods.size(); i++) {
			boolean selected = this.cartGoods.get(i).isSelected();
			if (!selected) {
				listener.onSelectAll(false);
				break;
			}
		}
		if (i == this.cartGoods.size()) {
			listener.onSelectAll(true);
		}
	}

	/**
	 * Sets every item to the same selection and redraws, without firing any listener callback.
	 */
	public void selectAll(boolean selected) {
		for (int i = 0; i < this.cartGoods.size(); i++) {
			this.cartGoods.get(i).setSelected(selected);
		}
		notifyDataSetChanged();
	}

	public CartActionListener getListener() {
		return listener;
	}

	public void setListener(CartActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Views of one cart row, found once per inflated row and reused through the row tag.
	 */
	private static class CartViewHolder {
		CheckBox checkBox;
		ImageView image;
		TextView name;
		ImageView decrease;
		ImageView increase;
		TextView count;
		ImageView delete;
		ImageView limitTag;
		TextView feature;
		TextView price;
	}

	/**
	 * 购物车Item 操作之后回调
	 * */
	public interface CartActionListener {
		/**
		 * 选中状态改变的回调
		 */
		void onSelectionChanged();

		/**
		 * 调整数量之后回调
		 * 
		 * @param newSize
		 *            调整之后的最新值
		 * @param itemId
		 *            具体调整的Item的Id
		 */
		void onCountChanged(int newSize, int itemId);

		/**
		 * 删除是回调
		 * 
		 * @param goods
		 *            当前Item的数据
		 */
		void onDelete(CartGoods goods);

		/**
		 * 商品变动的回调
		 * 
		 * @param goods
		 *            当前Item的最新数据
		 */
		void onGoodsChanged(CartGoods goods);

		/**
		 * 设置是否全选的状态
		 * 
		 * @param selected
		 *            是否全选的状态
		 */
		void onSelectAll(boolean selected);
	}
}
