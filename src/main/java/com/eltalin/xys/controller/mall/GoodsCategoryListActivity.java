/*
 * Fetches the sub-categories of the catId passed by start and fills them into the list the
 * CategoryAdapter holds. The list view is built in code. The title is the name extra when one is
 * given, or a fixed heading otherwise.
 */
package com.eltalin.xys.controller.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.eltalin.xys.adapter.CategoryAdapter;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.GoodsClassifyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A category and its sub-categories: the category's title and each sub-category open their goods
 * list.
 */
public class GoodsCategoryListActivity extends MallBaseActivity {
    /**
     * Changed in place by fill, so the adapter built over it sees each reply.
     */
    private final List<GoodsClassifyResult.Root> categories = new ArrayList<>();
    private CategoryAdapter adapter;

    /**
     * With no name extra, the title falls back to the fixed heading.
     */
    public static void start(Context context, int catId) {
        context.startActivity(new Intent(context, GoodsCategoryListActivity.class).putExtra("catId", catId));
    }

    public static void start(Context context, int catId, String name) {
        context.startActivity(new Intent(context, GoodsCategoryListActivity.class).putExtra("catId", catId)
                .putExtra("name", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        String name = getIntent().getStringExtra("name");
        customCommonActionBar(name == null ? "分类" : name);
        adapter = new CategoryAdapter(this, categories);
        listView.setAdapter(adapter);
        new ShopApi(new MallCallback() {
            @Override
            public void onGoodsClassify(GoodsClassifyResult result) {
                // A failed reply leaves the list as it was.
                fill(result, result.getData(), categories, adapter);
            }
        }).getGoodsClassify(getIntent().getIntExtra("catId", 0));
    }
}
