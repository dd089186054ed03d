/*
 * Opens the details screen for one post when its row is clicked, passing the adapter's context and
 * the post's tid to PostDetailsActivity.start.
 */
package com.eltalin.xys.adapter;

import android.view.View;

import com.eltalin.xys.controller.circle.PostDetailsActivity;
import com.eltalin.xys.model.entry.MinePostResult;

class MinePostClickListener implements View.OnClickListener {

    private final MinePostResult.MinePost post;
    final MinePostAdapter adapter;

    MinePostClickListener(MinePostAdapter adapter, MinePostResult.MinePost post) {
        this.post = post;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PostDetailsActivity.start(adapter.context, post.getTid());
    }

}
