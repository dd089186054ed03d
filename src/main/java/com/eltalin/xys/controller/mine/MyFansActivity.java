/*
 * Lists the followers of the uid passed in the intent, with row buttons to follow back or
 * unfollow. Row taps come in through the VisitorListener methods and go to the one request object.
 * Every status reply reloads the list, and each load builds a new adapter, so adapter matches the
 * rows on screen.
 */
package com.eltalin.xys.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltalin.xys.adapter.VisitorAdapter;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.MyFansResult;
import com.eltalin.xys.model.entry.StatusResult;

/**
 * The users who follow uid. On the user's own list a fan's button follows them back, or, when
 * they are followed back, unfollows them; a head opens that user's posts.
 */
public class MyFansActivity extends MineListActivity implements VisitorAdapter.VisitorListener {

    private int uid;
    private VisitorAdapter adapter;
    private final CouponRequest request = new CouponRequest(new ResultCallback() {
        @Override
        public void onUsersLoaded(MyFansResult result) {
            // The flag passed is whether uid equals the signed-in user's id, that is, whether this
            // is the user's own list.
            adapter = new VisitorAdapter(MyFansActivity.this, result.getData(), uid == LoginChecker.getInstance().getUid());
            adapter.setVisitorListener(MyFansActivity.this);
            list.setAdapter(adapter);
        }

        @Override
        public void onChanged(StatusResult result) {
            request.requestFans(uid);
        }
    });

    public static void startActivity(Context context, int uid) {
        context.startActivity(new Intent(context, MyFansActivity.class).putExtra("uid", uid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList("粉丝");
        // A missing extra gives uid 0, which is then requested as is.
        uid = getIntent().getIntExtra("uid", 0);
        request.requestFans(uid);
    }

    @Override
    public void onHeadClick(int position) {
        // position indexes the adapter from the latest load, so it names the fan shown in that
        // row.
        PersonalDynamicActivity.startActivity(this, adapter.getWeiboInfo(position).getUid());
    }

    @Override
    public void onUnfollowClick(int position) {
        // Nothing changes locally; the status reply reloads the list, which shows the new follow
        // state.
        request.unfollow(adapter.getWeiboInfo(position).getUid());
    }

    @Override
    public void onFollowClick(int position) {
        request.follow(adapter.getWeiboInfo(position).getUid());
    }
}
