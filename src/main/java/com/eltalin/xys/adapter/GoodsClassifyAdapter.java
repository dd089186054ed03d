/*
 * Builds one mall row per category: a title, a "more" link, a banner flipper, six product tiles
 * each a third of the screen wide, and a grid for any further goods. getView tags each tile with
 * its row and tile index, and tags the banner and "more" link with the row position. The click
 * handlers read those tags back to look up goods in the shared list. Clicks become
 * GoodsClassifyListener callbacks, and BannerSlopListener reads this adapter's package-visible
 * goods and listener fields to report banner clicks.
 */
package com.eltalin.xys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.eltalin.xys.adapter.mall.MallGoodsAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.model.entry.Banner;
import com.eltalin.xys.model.entry.MainMallGenderGoodsResult.MainMallGenderGoods;
import com.eltalin.xys.model.entry.MainMallGenderGoodsResult.MainMallGoods;
import com.eltalin.xys.view.AutoViewFlipper;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页内商品的每一项条目
 */
public class GoodsClassifyAdapter extends BaseAdapter implements OnClickListener {

	private ImageLoader imageLoader = ImageLoader.getInstance();

	private RequestManager requestManager;
	private LayoutInflater inflater;

	/**
	 * Full screen width, read once at construction. Each tile is set to a third of it.
	 */
	private int itemWidth;
	/**
	 * Package-visible so BannerSlopListener resolves banner clicks against the same list and
	 * listener.
	 */
	List<MainMallGenderGoods> goods;
	GoodsClassifyListener listener;

	public GoodsClassifyAdapter(Context context, List<MainMallGenderGoods> goods) {

		requestManager = Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.goods = goods;
		itemWidth = ScreenUtil.getScreenWidth(context);
	}

	@Override
	public int getCount() {
		return this.goods == null ? 0 : this.goods.size();
	}

	@Override
	public Object getItem(int position) {
		return this.goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GoodsClassifyViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_mainmall_classifi_goods_item, null);
			viewHolder = new GoodsClassifyViewHolder();

			viewHolder.title = (TextView) convertView.findViewById(R.id.list_mainmall_classifi_goods_item_title);
			viewHolder.more = (TextView) convertView.findViewById(R.id.list_mainmall_classifi_goods_item_more);
			viewHolder.banner = (AutoViewFlipper) convertView.findViewById(R.id.list_mainmall_classifi_goods_banner);
			viewHolder.goodsViews = new ArrayList<View>();
			viewHolder.goodsViews.add(convertView.findViewById(R.id.list_mainmall_classifi_goods_item_goods1));
			viewHolder.goodsViews.add(convertView.findViewById(R.id.list_mainmall_classifi_goods_item_goods2));
			viewHolder.goodsViews.add(convertView.findViewById(R.id.list_mainmall_classifi_goods_item_goods3));
			viewHolder.goodsViews.add(convertView.findViewById(R.id.list_mainmall_classifi_goods_item_goods4));
			viewHolder.goodsViews.add(convertView.findViewById(R.id.list_mainmall_classifi_goods_item_goods5));
			viewHolder.goodsViews.add(convertView.findViewById(R.id.list_mainmall_classifi_goods_item_goods6));

			// init width
			for (int i = 0; i < viewHolder.goodsViews.size(); i++) {
				LayoutParams lp = viewHolder.goodsViews.get(i).getLayoutParams();
				// Integer division: on a 1080-pixel-wide screen each tile becomes 360 pixels, and
				// any remainder is dropped (1 pixel at width 1081).
				lp.width = itemWidth / 3;
				viewHolder.goodsViews.get(i).setLayoutParams(lp);
				viewHolder.goodsViews.get(i).setOnClickListener(this);
			}

			viewHolder.more.setOnClickListener(this);
			// Goods past the six tiles show in a grid below them.
			viewHolder.restGoods = (GridView) convertView.findViewById(R.id.list_mainmall_classifi_goods_item_rest);
			// Grid items are cast to MainMallGoods, so the grid's adapter has to return those from
			// its items. The listener is read at click time, so setListener may come after
			// binding.
			viewHolder.restGoods.setOnItemClickListener((grid, view, index, id) -> {
				if (listener != null) {
					listener.onGoodsClick(((MainMallGoods) grid.getItemAtPosition(index)).getId());
				}
			});
			// One BannerSlopListener per inflated row. It expects the Integer row position that is
			// set as the banner's tag below.
			viewHolder.banner.setOnSlopTouchListener(new BannerSlopListener(this));

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GoodsClassifyViewHolder) convertView.getTag();
		}

		// With an empty goods list, count is 0, all six tiles are hidden and the grid gets an
		// empty list.
		MainMallGenderGoods classifyGoods = this.goods.get(position);
		List<MainMallGoods> realGoods = classifyGoods.getGoods();

		// There are exactly six tile views, so at most six goods are bound. Only the first count
		// tiles get a new tag and image here; the tiles past them are hidden, so none shows or
		// opens goods that this row does not hold.
		int count = realGoods.size() <= 6 ? realGoods.size() : 6;

		// INVISIBLE keeps the hidden tiles' space, so the row's layout does not change with the
		// number of goods.
		for (int i = count; i < viewHolder.goodsViews.size(); i++) {
			viewHolder.goodsViews.get(i).setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < count; i++) {
			MainMallGoods good = realGoods.get(i);
			viewHolder.goodsViews.get(i).setVisibility(View.VISIBLE);
			ImageView imageView = (ImageView) viewHolder.goodsViews.get(i).findViewById(R.id.list_main_mall_toy_item_image);
			// add position
			viewHolder.goodsViews.get(i).setTag(position + "#" + i);
			// load image
			imageLoader.loadImage(requestManager, imageView, good.getPic(), Priority.LOW);
		}

		// The grid gets the goods after the first six as a subList view. With 8 goods, the tiles
		// show indexes 0 to 5 and the grid shows 6 and 7. A new grid adapter is built on every
		// bind.
		viewHolder.restGoods.setAdapter(new MallGoodsAdapter(inflater.getContext(), realGoods.subList(count, realGoods.size())));
		viewHolder.title.setText(classifyGoods.getCatName());
		viewHolder.banner.setImagesByUrl(classifyGoods.getBanner());
		// The row position tags let BannerSlopListener and the "more" click look the category up
		// again at click time.
		viewHolder.banner.setTag(position);

		viewHolder.more.setTag(position);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.list_mainmall_classifi_goods_item_goods1:
		case R.id.list_mainmall_classifi_goods_item_goods2:
		case R.id.list_mainmall_classifi_goods_item_goods3:
		case R.id.list_mainmall_classifi_goods_item_goods4:
		case R.id.list_mainmall_classifi_goods_item_goods5:
		case R.id.list_mainmall_classifi_goods_item_goods6:
			// This expects the "row#tile" string written in getView. The tag is set only for bound
			// tiles, and only those are shown.
			String[] parts = ((String) view.getTag()).split("#");
			onGoodsItemClick(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])); // 参数分别代表Item和内部商品Index
			break;
		case R.id.list_mainmall_classifi_goods_item_more:
			// Reports the row position, not a category id.
			int position = (Integer) view.getTag();
			if (listener != null) {
				listener.onMoreClick(position);
			}
			break;
		}
	}

	private void onGoodsItemClick(int parentIndex, int index) {
		// parentIndex and index come from the tag, so they match the goods list as of the last
		// bind of that row.
		MainMallGenderGoods parent = this.goods.get(parentIndex);
		if (parent != null) {
			List<MainMallGoods> childs = parent.getGoods();
			if (childs != null) {
				MainMallGoods good = childs.get(index);
				if (good != null && listener != null) {
					listener.onGoodsClick(good.getId());
				}
			}
		}
	}

	public void setListener(GoodsClassifyListener listener) {
		this.listener = listener;
	}

	/**
	 * Views of one category row, created once per inflated row and reused through the row tag.
	 */
	static class GoodsClassifyViewHolder {
		private TextView title;
		private TextView more;
		private AutoViewFlipper banner;
		private List<View> goodsViews;
		private GridView restGoods;
	}

	public interface GoodsClassifyListener {
		/**
		 * 更多中的某种类型的商品的回调
		 * 
		 * @param position:
		 *            当前点击的某个条目
		 */
		void onMoreClick(int position);

		/**
		 * Item中Banner的单击回调
		 * 
		 * @param banner
		 *            当前点击的Banner
		 */
		void onBannerClick(Banner banner);

		/**
		 * 某个Item中的商品单击回调
		 * 
		 * @param goodsId
		 *            当前商品的Id
		 */
		void onGoodsClick(int goodsId);
	}
}
