/*
 * Lists the users followed by the uid passed in the intent, with a row button to unfollow and a
 * tap on the head to open that user's posts. Row actions come in through the FanActionListener
 * methods and go to the one request object. Each status reply reloads the list, and each load
 * builds a new adapter, so adapter matches the rows on screen.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.FanAdapter;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.MyFansResult;
import com.eltalin.xys.model.entry.StatusResult;

/**
 * The users whom uid follows. On the user's own list a row's button unfollows its user, who then
 * leaves the list; a head opens that user's posts.
 */
public class MyFollowActivity extends MineListActivity implements FanAdapter.FanActionListener {

    private int uid;
    private FanAdapter adapter;
    private final CouponRequest request = new CouponRequest(new ResultCallback() {
        @Override
        public void onUsersLoaded(MyFansResult result) {
            // The flag passed is whether uid equals the signed-in user's id, that is, whether this
            // is the user's own list.
            adapter = new FanAdapter(MyFollowActivity.this, result.getData(), uid == LoginChecker.getInstance().getUid());
            adapter.setListener(MyFollowActivity.this);
            list.setAdapter(adapter);
        }

        @Override
        public void onChanged(StatusResult result) {
            request.requestFollows(uid);
        }
    });

    public static void startActivity(Context context, int uid) {
        context.startActivity(new Intent(context, MyFollowActivity.class).putExtra("uid", uid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList("关注");
        // A missing extra gives uid 0, which is then requested as is.
        uid = getIntent().getIntExtra("uid", 0);
        request.requestFollows(uid);
    }

    @Override
    public void onFollow(int position) {
        request.follow(adapter.getFanAt(position).getUid());
    }

    @Override
    public void onCancelFollow(int position) {
        // The unfollowed user leaves the list only when the status reply reloads it from the
        // server.
        request.unfollow(adapter.getFanAt(position).getUid());
    }

    @Override
    public void onHeadClick(int position) {
        PersonalDynamicActivity.startActivity(this, adapter.getFanAt(position).getUid());
    }
}
