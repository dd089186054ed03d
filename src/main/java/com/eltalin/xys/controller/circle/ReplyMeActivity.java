/*
 * Lists one kind of the signed-in user's forum messages, chosen by the "type" extra, in a ListView
 * that is the whole content view. onCreate titles the bar from TITLES, then calls requestMessages
 * with an anonymous callback. Whichever of the three hooks the reply arrives on sets that kind's
 * adapter and a row listener. Each row listener reads the tid from the same result list the
 * adapter shows, and open passes it to the post details screen.
 */
package com.eltalin.xys.controller.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.eltalin.xys.adapter.MyReplyAdapter;
import com.eltalin.xys.adapter.PostCollectionAdapter;
import com.eltalin.xys.adapter.ReplyMeAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.model.CircleRequest;
import com.eltalin.xys.model.entry.MyReplyResult;
import com.eltalin.xys.model.entry.PostCollectionResult;
import com.eltalin.xys.model.entry.ReplyMeResult;

/**
 * The signed-in user's forum messages by type: 1 my replies, 2 replies to me, 3 mentions of me,
 * 4 the collected posts. A row opens its post.
 */
public class ReplyMeActivity extends BaseActivity {

    /**
     * Indexed directly by type, in the order the class comment gives, so slot 0 stays empty.
     */
    private static final String[] TITLES = {"", "我的回复", "回复我的", "提到我的", "我的收藏"};
    private ListView list;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, ReplyMeActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        // A missing extra defaults to 1, my replies.
        final int type = getIntent().getIntExtra("type", 1);
        customCommonActionBar(TITLES[type]);
        new CircleRequest(new CircleRequest.CircleCallback() {
            @Override
            public void onMyReplies(MyReplyResult result) {
                list.setAdapter(new MyReplyAdapter(ReplyMeActivity.this, result.getData()));
                list.setOnItemClickListener((parent, view, position, id) -> open(result.getData().get(position).getTid()));
            }

            @Override
            public void onReplyMe(ReplyMeResult result) {
                // Only this hook passes type on to its adapter; the other two adapters are not
                // told the type.
                list.setAdapter(new ReplyMeAdapter(ReplyMeActivity.this, result.getData(), type));
                list.setOnItemClickListener((parent, view, position, id) -> open(result.getData().get(position).getTid()));
            }

            @Override
            public void onPostCollections(PostCollectionResult result) {
                list.setAdapter(new PostCollectionAdapter(ReplyMeActivity.this, result.getData()));
                list.setOnItemClickListener((parent, view, position, id) -> open(result.getData().get(position).getTid()));
            }
        }).requestMessages(type);
    }

    private void open(int tid) {
        PostDetailsActivity.start(this, tid);
    }
}
