/*
 * Runs the forum tab. onCreateView wires the banner flipper, the circle list and the refresh
 * layout to package-level helper classes, which reach back into the fragment's fields.
 * circleRequest loads the forum index on every resume and on pull to refresh. ForumCallback then
 * refills banners and threads in place, stores the unread reply and mention counts, and redraws.
 * Both buttons need sign-in: notice opens a dialog whose confirm picks a reply list type, and
 * collection opens type 4 directly.
 */
package com.eltalin.xys.controller.mainpage;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.eltalin.xys.adapter.CircleListAdapter;
import com.eltalin.xys.controller.base.BaseMainFragment;
import com.eltalin.xys.controller.circle.ReplyMeActivity;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.CommunityNoticeDialog;
import com.eltalin.xys.handler.WeakHandler;
import com.eltalin.xys.manager.user.AccountManager;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.CircleRequest;
import com.eltalin.xys.model.entry.Banner;
import com.eltalin.xys.model.entry.CircleForumResult;
import com.eltalin.xys.view.AutoViewFlipper;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum tab: banners, the circles with their follow buttons, pull to refresh, the notice menu
 * that opens the reply lists, and the collected posts. It loads again each time it resumes.
 */
public class ForumFragment extends BaseMainFragment implements View.OnClickListener {

    /**
     * The only message ForumHandler acts on; it ignores any other message.
     */
    static final int MSG_REFRESH = 4;
    /**
     * Package-private so the helper listeners can read them. threads is also the adapter's list,
     * so it must be refilled, never replaced.
     */
    List<Banner> banners = new ArrayList<>();
    List<CircleForumResult.ThreadInfo> threads = new ArrayList<>();
    /** The forum's requests; the follow button sends through it. */
    CircleRequest circleRequest = new CircleRequest(new ForumCallback());
    /**
     * WeakHandler is given the fragment, and onHandleMessage receives the fragment back as a
     * parameter.
     */
    ForumHandler handler = new ForumHandler(this);
    /**
     * ForumRefreshTask turns this layout's spinner off.
     */
    SwipeRefreshLayout refreshLayout;
    private AutoViewFlipper bannerView;
    private CircleListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, container, false);
        bannerView = (AutoViewFlipper) view.findViewById(R.id.forum_banner);
        bannerView.setOnSlopTouchListener(new BannerClickListener(this));
        ListView circleList = (ListView) view.findViewById(R.id.forum_circle_list);
        adapter = new CircleListAdapter(getActivity(), threads);
        adapter.setListener(new ForumFollowClickListener(this));
        circleList.setAdapter(adapter);
        circleList.setOnItemClickListener(new ForumItemClickListener(this));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.forum_refresh);
        refreshLayout.setOnRefreshListener(new ForumRefreshListener(this));
        view.findViewById(R.id.forum_notice).setOnClickListener(this);
        view.findViewById(R.id.forum_collection).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        circleRequest.requestForumIndex();
    }

    @Override
    public void onClick(View v) {
        // Both buttons need sign-in, so the check comes first for either one.
        if (!LoginChecker.getInstance().checkLogin(getActivity())) {
            return;
        }
        if (v.getId() == R.id.forum_notice) {
            BaseDialogFragment.show(getActivity(), CommunityNoticeDialog.class)
                    .setActionListener(new ReplyMeTypeConfirm(this));
        } else {
            // Any view other than the notice button opens list type 4, the collected posts.
            ReplyMeActivity.start(getActivity(), 4);
        }
    }

    private class ForumCallback extends CircleRequest.CircleCallback {
        @Override
        public void onForumIndex(CircleForumResult result) {
            banners.clear();
            banners.addAll(result.getBannerlist());
            threads.clear();
            threads.addAll(result.getData());
            // The unread counts are stored on AccountManager, not in this fragment.
            AccountManager.getInstance().setUnreadCounts(result.getUnreadReply(), result.getUnreadMention());
            // The banner images are set from the refilled list after both lists are updated.
            bannerView.setImagesByUrl(banners);
            adapter.notifyDataSetChanged();
        }
    }

    static class ForumHandler extends WeakHandler<ForumFragment> {

        ForumHandler(ForumFragment fragment) {
            super(fragment);
        }

        @Override
        protected void onHandleMessage(ForumFragment fragment, Message msg) {
            // Reloading here sends the same request that onResume sends.
            if (msg.what == MSG_REFRESH) {
                fragment.circleRequest.requestForumIndex();
            }
        }
    }
}
