/*
 * Runs once before the next draw of a brand logo: it unregisters itself, logs the image's measured
 * width and height joined with no separator (200 and 150 log as "200150"), and returns true so
 * drawing goes on.
 */
package com.eltalin.xys.adapter;

import android.util.Log;
import android.view.ViewTreeObserver.OnPreDrawListener;

class BrandPreDrawListener implements OnPreDrawListener {
	
	private final BrandAdapter.BrandViewHolder holder;
	final BrandAdapter adapter ;
	
	BrandPreDrawListener(BrandAdapter adapter, BrandAdapter.BrandViewHolder holder){
		this.adapter =adapter ;
		this.holder = holder ;
	}

	@Override
	public boolean onPreDraw() {
		holder.image.getViewTreeObserver().removeOnPreDrawListener(this);
		int width = holder.image.getMeasuredWidth() ;
		int height = holder.image.getMeasuredHeight() ;
		Log.e("width", width + "" + height);
		return true;
	}
}
