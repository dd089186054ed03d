/*
 * Base for the list screens under this package. A subclass calls one of the show methods from
 * onCreate to inflate a one- or two-list layout with a custom action bar title. It then sets
 * adapters on list, and on list2, when their data arrives. Each list gets its empty view here.
 */
package com.eltalin.xys.controller.mine;

import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.controller.base.BaseActivity;
import com.xys.xys.R;

/**
 * A screen of the user's lists under its title; a list without rows shows the empty text.
 */
public abstract class MineListActivity extends BaseActivity {

    /**
     * Set by showList or showLists and null until one of them runs, so subclasses call one before
     * touching it.
     */
    protected ListView list;
    /**
     * Set only by showLists, so it stays null on single-list screens.
     */
    protected ListView list2;

    /** One list (activity_mine_list). */
    protected void showList(String title) {
        setContentView(R.layout.activity_mine_list);
        customCommonActionBar(title);
        list = list(R.id.mine_list, R.id.mine_list_empty);
    }

    /** Two lists under their headings (activity_mine_two_lists). */
    protected void showLists(String title, String first, String second) {
        setContentView(R.layout.activity_mine_two_lists);
        customCommonActionBar(title);
        ((TextView) findViewById(R.id.mine_list_title1)).setText(first);
        ((TextView) findViewById(R.id.mine_list_title2)).setText(second);
        list = list(R.id.mine_list1, R.id.mine_list_empty1);
        list2 = list(R.id.mine_list2, R.id.mine_list_empty2);
    }

    private ListView list(int id, int emptyId) {
        ListView view = (ListView) findViewById(id);
        view.setEmptyView(findViewById(emptyId));
        return view;
    }
}
