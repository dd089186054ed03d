/*
 * Shows the posts of the uid from the intent in one list that switches between a large-picture
 * adapter and a compact one. Both adapters share the same posts list, so each load clears and
 * refills it in place and notifies both, whichever is attached. Deletes go from the large
 * adapter's listener to the request, and their status reply reloads the posts.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eltalin.xys.adapter.MinePostAdapter;
import com.eltalin.xys.adapter.MinePostLargeAdapter;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.MinePostResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of uid, with their pictures large (the user's own can be deleted there) or as a
 * compact list whose rows open the post; the switch above the list changes between the two.
 */
public class PersonalDynamicActivity extends MineListActivity {

    /**
     * Shared by both adapters, so it is only changed in place. A new list would leave the adapters
     * showing the old one.
     */
    private final List<MinePostResult.MinePost> posts = new ArrayList<>();
    private int uid;
    private MinePostAdapter compactAdapter;
    private MinePostLargeAdapter largeAdapter;
    private final CouponRequest request = new CouponRequest(new ResultCallback() {
        @Override
        public void onPostsLoaded(MinePostResult result) {
            posts.clear();
            posts.addAll(result.getData());
            compactAdapter.notifyDataSetChanged();
            largeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onChanged(StatusResult result) {
            request.requestPosts(uid);
        }
    });

    public static void startActivity(Context context, int uid) {
        context.startActivity(new Intent(context, PersonalDynamicActivity.class).putExtra("uid", uid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList("个人动态");
        uid = getIntent().getIntExtra("uid", 0);
        compactAdapter = new MinePostAdapter(this, posts);
        // The flag passed is whether uid is the signed-in user, that is, whether these are the
        // user's own posts.
        largeAdapter = new MinePostLargeAdapter(this, posts, uid == LoginChecker.getInstance().getUid());
        // The listener's argument goes straight to deletePost; the refresh comes later from
        // onChanged.
        largeAdapter.setListener(request::deletePost);
        list.setAdapter(largeAdapter);
        TextView switchView = (TextView) findViewById(R.id.mine_list_switch);
        // The screen starts in the large-picture view, so the label names the list view that the
        // first tap switches to.
        switchView.setText("列表");
        switchView.setVisibility(TextView.VISIBLE);
        switchView.setOnClickListener(view -> {
            // The attached adapter is the only mode state. A tap in the large view attaches the
            // compact one and sets the large-picture label, and a tap in the compact view does the
            // reverse.
            boolean large = list.getAdapter() == largeAdapter;
            list.setAdapter(large ? compactAdapter : largeAdapter);
            switchView.setText(large ? "大图" : "列表");
        });
        request.requestPosts(uid);
    }
}
