/*
 * Lists the users the user has blocked, and a row's button unblocks one. The same request object
 * loads the list and sends removals. Each removal's status reply starts a fresh load, which builds
 * a new adapter over the new data.
 */
package com.eltalin.xys.controller.mine;

import android.os.Bundle;

import com.eltalin.xys.adapter.BlacklistAdapter;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.BlacklistListResult;
import com.eltalin.xys.model.entry.StatusResult;

/**
 * The users the user blocked; a row's button takes its user off the list.
 */
public class BlackListActivity extends MineListActivity {

    private final CouponRequest request = new CouponRequest(new ResultCallback() {
        @Override
        public void onBlacklistLoaded(BlacklistListResult result) {
            BlacklistAdapter adapter = new BlacklistAdapter(BlackListActivity.this, result.getData());
            // The index picks from the same result list this adapter was built on, so it matches
            // the row until the next load replaces both.
            adapter.setDeleteListener(index -> request.removeFromBlacklist(result.getData().get(index).getUid()));
            list.setAdapter(adapter);
        }

        @Override
        public void onChanged(StatusResult result) {
            // The list is fetched again instead of edited locally, so after each removal the
            // screen shows the server's list.
            request.requestBlacklist();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList("黑名单");
        request.requestBlacklist();
    }
}
