/*
 * Shows the post list of one circle, whose id arrives as the "fid" extra. onCreate picks one of
 * two adapters over the shared posts list and wires the taps. onResume asks CircleRequest for the
 * list, and PostsCallback replaces posts and the action bar title when the reply arrives. Both
 * adapter kinds hold the same list object, so the callback refills it in place and only notifies;
 * the adapter is never swapped. Row taps, the write button, praise and avatar-area taps each open
 * another screen or send a request.
 */
package com.eltalin.xys.controller.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.CirclePostAdapter;
import com.eltalin.xys.adapter.PostListAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.controller.mine.PersonalDynamicActivity;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.CircleRequest;
import com.eltalin.xys.model.entry.CirclePostListResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of one circle, as cards; the notice circles (95 and 96) show them as bulletins. A post
 * opens its details; the write button opens the new post screen. It loads again each time it
 * resumes.
 */
public class PostCardsListActivity extends BaseActivity implements PostListAdapter.OnItemActionListener,
        CirclePostAdapter.OnPostActionListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Shared with whichever adapter onCreate builds. It must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private final List<CirclePostListResult.PostList> posts = new ArrayList<>();
    private final CircleRequest request = new CircleRequest(new PostsCallback());
    /**
     * Typed as BaseAdapter so that the callback can notify either adapter kind without knowing
     * which one was chosen.
     */
    private BaseAdapter adapter;
    private int fid;

    public static void start(Context context, int fid) {
        context.startActivity(new Intent(context, PostCardsListActivity.class).putExtra("fid", fid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_cards);
        customCommonActionBar("");
        fid = getIntent().getIntExtra("fid", 0);
        // Only the two ids that the class comment names get the bulletin adapter. Every other id,
        // including 0 from a missing extra, gets the card adapter.
        if (fid == 95 || fid == 96) {
            CirclePostAdapter bulletins = new CirclePostAdapter(this, posts);
            bulletins.setActionListener(this);
            adapter = bulletins;
        } else {
            PostListAdapter cards = new PostListAdapter(this, posts);
            cards.setListener(this);
            adapter = cards;
        }
        ListView list = (ListView) findViewById(R.id.post_cards_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        findViewById(R.id.post_cards_write).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from the new post screen or a details
        // screen reloads the list.
        request.requestPostList(fid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header view, so position indexes posts directly.
        PostDetailsActivity.start(this, posts.get(position).getTid());
    }

    @Override
    public void onClick(View v) {
        // When checkLogin returns false, nothing opens here.
        if (LoginChecker.getInstance().checkLogin(this)) {
            PostActivity.start(this, fid);
        }
    }

    /**
     * Both adapters' praise hooks send the same request with 0 as its third argument. The boolean
     * it returns goes straight back to the adapter.
     */
    @Override
    public boolean onPraiseClick(int tid, TextView sourceView) {
        return request.praise(this, tid, 0, sourceView);
    }

    @Override
    public boolean onPraise(int id, TextView view) {
        return request.praise(this, id, 0, view);
    }

    /** No post here carries a voice clip: posting records none. */
    @Override
    public void onPlayClick(int position) {
    }

    @Override
    public void onImageAreaClick(int uid) {
        PersonalDynamicActivity.startActivity(this, uid);
    }

    private class PostsCallback extends CircleRequest.CircleCallback {
        @Override
        public void onPostList(CirclePostListResult result) {
            // The title comes from the response, since onCreate set an empty one.
            getActionBar().setTitle(result.getTitle());
            posts.clear();
            posts.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
