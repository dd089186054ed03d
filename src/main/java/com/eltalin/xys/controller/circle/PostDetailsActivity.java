/*
 * Shows one post, given by the "tid" extra, above its comment floors, and lets the user comment,
 * reply in a floor, collect the post and report it. onCreate adds a header view for the post
 * itself and requests the detail. DetailCallback then fills that header through showPost and
 * refills the comments list. A comment is sent with replyPid, which a floor's reply option sets
 * and onCommented resets to 0 before reloading the detail. Every menu goes through showMenu, which
 * fills a dialog's item texts and attaches the listener.
 */
package com.eltalin.xys.controller.circle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.adapter.CircleDetailCommentAdapter;
import com.eltalin.xys.adapter.ReplyDetailAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.controller.dialog.AccusationDialog;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.BigImageDialog;
import com.eltalin.xys.controller.dialog.CardDetailsDialog;
import com.eltalin.xys.controller.dialog.ConfirmActionListener;
import com.eltalin.xys.controller.dialog.ListMenuConfirmDialog;
import com.eltalin.xys.controller.mine.PersonalDynamicActivity;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.CircleRequest;
import com.eltalin.xys.model.entry.CircleDetailListResult;
import com.eltalin.xys.model.entry.CirclePostListResult;
import com.eltalin.xys.model.entry.MoreCommentResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ScreenUtil;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

/**
 * A post and its comment floors. The user comments on the post or, through a floor's menu,
 * replies in a floor or reads all its replies; collects the post; reports it through the more
 * menu; a picture opens large.
 */
public class PostDetailsActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CircleDetailCommentAdapter.CommentListener {

    /**
     * Shared with the adapter and refilled in place by DetailCallback, so it is never reassigned.
     */
    private final List<CircleDetailListResult.FthreadInfo> comments = new ArrayList<>();
    private final CircleRequest request = new CircleRequest(new DetailCallback());
    private CircleDetailCommentAdapter adapter;
    /**
     * The list header that holds the post's own fields and pictures. showPost rewrites it on every
     * detail reply.
     */
    private View header;
    private EditText input;
    private int tid;
    /** The floor that the comment being written replies in; 0 for a new floor. */
    private int replyPid;

    public static void start(Context context, int tid) {
        context.startActivity(new Intent(context, PostDetailsActivity.class).putExtra("tid", tid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        customCommonActionBar("帖子详情");
        tid = getIntent().getIntExtra("tid", 0);
        ListView list = (ListView) findViewById(R.id.post_details_list);
        header = getLayoutInflater().inflate(R.layout.post_details_header, list, false);
        // Passing false makes the header unselectable, so onItemClick fires only for floors. The
        // header still shifts list positions by one, which onItemClick handles through
        // getItemAtPosition.
        list.addHeaderView(header, null, false);
        adapter = new CircleDetailCommentAdapter(this, comments);
        adapter.setListener(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        input = (EditText) findViewById(R.id.post_details_input);
        header.findViewById(R.id.post_details_collect).setOnClickListener(this);
        header.findViewById(R.id.post_details_more).setOnClickListener(this);
        findViewById(R.id.post_details_send).setOnClickListener(this);
        // The detail is requested once here and again after each sent comment, not on resume.
        request.requestPostDetail(tid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.post_details_collect:
                if (LoginChecker.getInstance().checkLogin(this)) {
                    request.collect(tid);
                }
                break;
            case R.id.post_details_more:
                // The more menu has a single item, so item2 is null and any confirm means report.
                showMenu(ListMenuConfirmDialog.class, "举报", null, new ConfirmActionListener() {
                    @Override
                    public void confirm(String... str) {
                        report();
                    }
                });
                break;
            case R.id.post_details_send:
                if (LoginChecker.getInstance().checkLogin(this)) {
                    // replyPid is 0 unless a floor's reply option was picked, so the same button
                    // either starts a new floor or replies in an existing one.
                    request.comment(tid, replyPid, input.getText().toString());
                }
                break;
        }
    }

    private void report() {
        // The login check runs after the menu pick and before the reason dialog opens.
        if (LoginChecker.getInstance().checkLogin(this)) {
            BaseDialogFragment.show(this, AccusationDialog.class).setActionListener(new ConfirmActionListener() {
                @Override
                public void confirm(String... str) {
                    // str[0] is the text the accusation dialog confirms with, sent as the report
                    // reason.
                    request.report(tid, str[0]);
                }
            });
        }
    }

    /** A floor's menu: reply in it, or read all its replies. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts the header, so position maps to the right floor. Indexing
        // comments with position directly would be off by one.
        final CircleDetailListResult.FthreadInfo floor = (CircleDetailListResult.FthreadInfo) parent.getItemAtPosition(position);
        showMenu(CardDetailsDialog.class, "回复", "查看全部回复", new ConfirmActionListener() {
            @Override
            public void confirm(String... str) {
                // The dialog confirms with the key of the item tapped. Item one means reply; any
                // other key loads all the floor's replies.
                if (CardDetailsDialog.TEXT_ITEM1_KEY.equals(str[0])) {
                    replyPid = floor.getPid();
                    // The hint only shows the reply target to the user; the pid kept in replyPid
                    // is what the send uses.
                    input.setHint("回复 " + floor.getAuthor() + "：");
                } else {
                    request.requestMoreComments(floor.getPid());
                }
            }
        });
    }

    /**
     * Opens the given dialog class, sets its first item's text and, when item2 is non-null, its
     * second. The CardDetailsDialog keys are used for every dialog class passed in.
     */
    private void showMenu(Class<? extends BaseDialogFragment> menu, final String item1, final String item2,
                          ConfirmActionListener listener) {
        BaseDialogFragment dialog = BaseDialogFragment.show(this, menu);
        dialog.setTextCallback(texts -> {
            texts.get(CardDetailsDialog.TEXT_ITEM1_KEY).setText(item1);
            if (item2 != null) {
                texts.get(CardDetailsDialog.TEXT_ITEM2_KEY).setText(item2);
            }
        });
        dialog.setActionListener(listener);
    }

    @Override
    public boolean onPraiseClick(int pid, TextView view) {
        // Floor praise sends the post's tid together with the floor's pid, where the list screen
        // sends 0.
        return request.praise(this, tid, pid, view);
    }

    @Override
    public void onLayoutClick(int uid) {
        PersonalDynamicActivity.startActivity(this, uid);
    }

    private void showPost(CirclePostListResult.PostList post) {
        ((TextView) header.findViewById(R.id.post_details_author)).setText(post.getAuthor());
        ((TextView) header.findViewById(R.id.post_details_date)).setText(post.getDateline());
        ((TextView) header.findViewById(R.id.post_details_subject)).setText(post.getSubject());
        ((TextView) header.findViewById(R.id.post_details_message)).setText(post.getMessage());
        LinearLayout images = (LinearLayout) header.findViewById(R.id.post_details_images);
        // Cleared first because showPost runs again after each comment and would otherwise add the
        // pictures a second time.
        images.removeAllViews();
        // Each picture is a square of 96 dp on each side, added in the order getAttachmentL gives.
        int side = ScreenUtil.dp2px(96);
        for (final String url : post.getAttachmentL()) {
            ImageView image = new ImageView(this);
            images.addView(image, new LinearLayout.LayoutParams(side, side));
            ImageLoader.getInstance().loadImage(Glide.with(this), image, url);
            // The lambda captures this loop pass's own url, so each picture opens itself large.
            image.setOnClickListener(v -> BigImageDialog.showImage(this, url));
        }
    }

    private class DetailCallback extends CircleRequest.CircleCallback {
        @Override
        public void onPostDetail(CircleDetailListResult result) {
            showPost(result.getThread());
            comments.clear();
            comments.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onMoreComments(MoreCommentResult result) {
            // Shows a floor's replies in a plain list dialog. With a null click listener, tapping
            // a reply does nothing.
            new AlertDialog.Builder(PostDetailsActivity.this).setTitle("全部回复")
                    .setAdapter(new ReplyDetailAdapter(PostDetailsActivity.this, result.getData()), null).show();
        }

        @Override
        public void onCommented(StatusResult result) {
            // Clears the text and hint and resets replyPid so that the next send starts a new
            // floor. It then reloads the detail so the new comment appears.
            input.setText("");
            input.setHint("");
            replyPid = 0;
            request.requestPostDetail(tid);
        }
    }
}
