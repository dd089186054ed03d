/*
 * Forwards banner clicks in a category row to the owning GoodsClassifyAdapter's listener, looking
 * the banner up in that adapter's goods list.
 */
package com.eltalin.xys.adapter;

import android.view.View;

import com.eltalin.xys.model.entry.Banner;
import com.eltalin.xys.model.entry.MainMallGenderGoodsResult.MainMallGenderGoods;
import com.eltalin.xys.view.AutoViewFlipper;

import java.util.List;

class BannerSlopListener implements AutoViewFlipper.FlipListener {

	final GoodsClassifyAdapter adapter;

	BannerSlopListener(GoodsClassifyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFlip(int id) {

	}

	@Override
	public void onItemClick(View view, int index) {
		// The view's tag must be the Integer row position that GoodsClassifyAdapter sets on the
		// banner. An index past the end of that row's banner list is ignored.
		int position = (Integer) view.getTag();
		MainMallGenderGoods classifyGoods = this.adapter.goods.get(position);
		if (classifyGoods != null) {
			List<Banner> banners = classifyGoods.getBanner();
			if (banners != null && banners.size() > index) {
				Banner banner = banners.get(index);
				if (banner != null && adapter.listener != null) {
					adapter.listener.onBannerClick(banner);
				}
			}
		}
	}
}
