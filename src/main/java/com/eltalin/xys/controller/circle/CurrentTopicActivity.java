/*
 * Lists one topic's posts in a ListView built in code. start passes the topic id as an extra;
 * onCreate asks CircleRequest for that topic's posts and, when they arrive, takes the action bar
 * title from the result and appends the posts to the list the adapter reads. A tap on a post opens
 * PostDetailsActivity, while the adapter's own listener opens the poster's
 * PersonalDynamicActivity.
 */
package com.eltalin.xys.controller.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eltalin.xys.adapter.CirclePostListAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.controller.mine.PersonalDynamicActivity;
import com.eltalin.xys.model.CircleRequest;
import com.eltalin.xys.model.entry.CirclePostListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of one topic, from any circle; a post opens its details.
 */
public class CurrentTopicActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private final List<CirclePostListResult.PostList> posts = new ArrayList<>();
    private CirclePostListAdapter adapter;

    public static void start(Context context, int topicId) {
        context.startActivity(new Intent(context, CurrentTopicActivity.class).putExtra("topicId", topicId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        // The title stays empty until the response brings the topic's own.
        customCommonActionBar("");
        adapter = new CirclePostListAdapter(this, posts);
        // Only uid is used; tid and fid are ignored.
        adapter.setListener((uid, tid, fid) -> PersonalDynamicActivity.startActivity(this, uid));
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        new CircleRequest(new CircleRequest.CircleCallback() {
            @Override
            public void onPostList(CirclePostListResult result) {
                getActionBar().setTitle(result.getTitle());
                posts.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        }).requestTopicPosts(getIntent().getIntExtra("topicId", 0));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position matches posts because the adapter was built on the same list.
        PostDetailsActivity.start(this, posts.get(position).getTid());
    }
}
