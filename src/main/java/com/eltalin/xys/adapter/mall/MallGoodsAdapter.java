/*
 * Shows mall home goods as image-only cells. getView inflates a cell only when none is recycled,
 * then loads the item's picture into it through the shared ImageLoader.
 */
package com.eltalin.xys.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.eltalin.xys.model.entry.MainMallGenderGoodsResult;
import com.xys.xys.R;

import java.util.List;

/**
 * 商品的Adapter(首页)
 */
public class MallGoodsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<MainMallGenderGoodsResult.MainMallGoods> goods;
	private RequestManager glideManager;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public MallGoodsAdapter(Context context, List<MainMallGenderGoodsResult.MainMallGoods> goods){
		super();
		glideManager=Glide.with(context);
		inflater = LayoutInflater.from(context);
		this.goods = goods;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero cells. getItem and getView index the list directly.
		return goods == null ? 0 : goods.size();
	}
	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_main_mall_toy_item, null);
		}
		
		// No holder is kept, so the image view is looked up by id on every bind.
		ImageView goodsImage = (ImageView) convertView.findViewById(R.id.list_main_mall_toy_item_image);
		MainMallGenderGoodsResult.MainMallGoods good = goods.get(position);
		imageLoader.loadImage(glideManager,goodsImage, good.getPic());
		return convertView;
	}

}
