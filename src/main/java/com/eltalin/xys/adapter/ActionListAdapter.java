/*
 * Base list adapter that holds one ItemActionListener, which subclasses call with a row index for
 * play taps, whole-row taps and extra actions.
 */
package com.eltalin.xys.adapter;

import android.widget.BaseAdapter;

public abstract class ActionListAdapter extends BaseAdapter {

	protected ItemActionListener listener;

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public static interface ItemActionListener {
		/**
		 * 点击play
		 * 
		 * @param index
		 */
		void onPlayClick(int index);

		/**
		 * 点击整个父控件
		 * 
		 * @param index
		 */
		void onContentClick(int index);

		void onExtraAction(int index);
	}
}
