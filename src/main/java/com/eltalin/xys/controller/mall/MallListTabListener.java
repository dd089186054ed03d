/*
 * Handles tab events on MallListActivity's tab bar. Scrolling and page selection are ignored. Only
 * a click on the last tab does anything: it toggles a sort order and passes it to sortListener.
 */
package com.eltalin.xys.controller.mall;

import android.view.View;

import com.eltalin.xys.view.ViewPagerTab;

class MallListTabListener implements ViewPagerTab.OnTabSelectedListener {
     final MallListActivity activity;
    MallListTabListener(MallListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {

    }

    @Override
    public void onTabClick(View v, int pos) {

        // Clicking the last tab toggles its sort order
        if (pos == activity.tabTitles.length - 1) {
            // Without a sortListener, the tab's tag is not touched either.
            if (activity.sortListener != null) {
                String tag = (String) v.getTag();
                String sort = null;
                // The order is kept in the tapped view's tag: no tag, or any value other than
                // "desc", gives "desc", and "desc" gives "asc", so clicks run desc, asc, desc and
                // so on.
                if (tag == null) {
                    sort = "desc";
                    v.setTag("desc");
                } else if ("desc".equals(tag)) {
                    sort = "asc";
                    v.setTag("asc");
                } else {
                    sort = "desc";
                    v.setTag("desc");
                }
                activity.sortListener.onSortChanged(sort);
            }
        }
    }

}
