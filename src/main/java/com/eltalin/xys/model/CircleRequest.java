/*
 * Builds each forum request from a named api entry and its parameters, sends it through the shared
 * RequestManager and routes the typed reply to one CircleCallback method. Reads go through send to
 * a callback method of their own; requests that change something go through change and answer with
 * a plain StatusResult in onChanged. Every request, the photo upload included, wraps its listener
 * in the same checked(true, …) call, so all replies pass one status filter before reaching the
 * callback. An instance holds only its callback and keeps no other state between calls.
 */
package com.eltalin.xys.model;

import android.app.Activity;
import android.widget.TextView;

import com.android.volley.Response;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.entry.ChooseTypeResult;
import com.eltalin.xys.model.entry.CircleDetailListResult;
import com.eltalin.xys.model.entry.CircleForumResult;
import com.eltalin.xys.model.entry.CirclePostListResult;
import com.eltalin.xys.model.entry.EvaluationImageResult;
import com.eltalin.xys.model.entry.MoreCommentResult;
import com.eltalin.xys.model.entry.MyFansResult;
import com.eltalin.xys.model.entry.MyReplyResult;
import com.eltalin.xys.model.entry.PostCollectionResult;
import com.eltalin.xys.model.entry.ReplyMeResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.net.RequestManager;
import com.xys.xys.R;

import java.io.File;

import app.image.ApiClient;

/**
 * The forum's requests: circles, posts, comments, the user's messages and posting. A reply's
 * message is shown as a toast; only a reply with status 1 reaches the callback.
 */
public class CircleRequest extends BaseModel {

    /** The screens override the replies they ask for; onChanged answers the other requests that change something. */
    public static class CircleCallback {
        /**
         * Every method has an empty body, so a screen overrides only the replies it requests and
         * the others are silently dropped.
         */
        public void onForumIndex(CircleForumResult result) {
        }

        public void onPostList(CirclePostListResult result) {
        }

        public void onPostDetail(CircleDetailListResult result) {
        }

        public void onMoreComments(MoreCommentResult result) {
        }

        public void onMyReplies(MyReplyResult result) {
        }

        public void onReplyMe(ReplyMeResult result) {
        }

        public void onPostCollections(PostCollectionResult result) {
        }

        public void onPostTypes(ChooseTypeResult result) {
        }

        public void onMentionList(MyFansResult result) {
        }

        public void onPhotoUploaded(EvaluationImageResult result) {
        }

        public void onCommented(StatusResult result) {
        }

        public void onChanged(StatusResult result) {
        }
    }

    /**
     * The one receiver of every reply this instance asks for; fixed at construction and never
     * reassigned.
     */
    private final CircleCallback callback;

    public CircleRequest(CircleCallback callback) {
        this.callback = callback;
    }

    /**
     * Shared path of every typed request: the listener is wrapped by checked(true, …) before
     * RequestManager sends it, so no reply reaches the callback unfiltered. T is bounded by
     * StatusResult, so only replies that carry a status can go this way.
     */
    private <T extends StatusResult> void send(ApiClient api, Class<T> type, Response.Listener<T> listener) {
        RequestManager.getInstance().request(api, type, checked(true, listener));
    }

    /**
     * Every request whose reply only reports success ends in the single onChanged, so a screen
     * issuing several of them must tell them apart itself.
     */
    private void change(ApiClient api) {
        send(api, StatusResult.class, callback::onChanged);
    }

    /** The banners and circles, and the signed-in user's unread counts. */
    public void requestForumIndex() {
        send(api("circleIndex"), CircleForumResult.class, callback::onForumIndex);
    }

    public void follow(int fid) {
        change(api("circleFollow").put("fid", fid));
    }

    public void requestPostList(int fid) {
        send(api("circlePosts").put("fid", fid), CirclePostListResult.class, callback::onPostList);
    }

    /**
     * Topic posts reuse CirclePostListResult and onPostList, so one list screen can show either a
     * circle's posts or a topic's.
     */
    public void requestTopicPosts(int topicId) {
        send(api("circleTopic").put("topicId", topicId), CirclePostListResult.class, callback::onPostList);
    }

    /** The post and its comment floors. */
    public void requestPostDetail(int tid) {
        send(api("circlePost").put("tid", tid), CircleDetailListResult.class, callback::onPostDetail);
    }

    /** Every reply in the floor of comment pid. */
    public void requestMoreComments(int pid) {
        send(api("circleReplies").put("pid", pid), MoreCommentResult.class, callback::onMoreComments);
    }

    /** A new floor of the post, or with pid a reply in that floor. */
    public void comment(int tid, int pid, String message) {
        // pid is always sent, so one endpoint and one callback method, onCommented, serve both a
        // new floor and a reply within a floor.
        send(api("circleComment").put("tid", tid).put("pid", pid).put("message", message), StatusResult.class,
                callback::onCommented);
    }

    /**
     * Praises the post, or with pid its comment, and shows the praise on view. False, with the
     * sign-in asked for, when signed out.
     */
    public boolean praise(Activity activity, int tid, int pid, TextView view) {
        // The sign-in check comes first, so a signed-out user sends nothing and the view is left
        // as it was.
        if (!LoginChecker.getInstance().checkLogin(activity)) {
            return false;
        }
        change(api("circlePraise").put("tid", tid).put("pid", pid));
        // The count is raised here at once, not from the reply; the view's text must be a plain
        // integer, e.g. "12" becomes "13", or parseInt throws NumberFormatException.
        view.setText(String.valueOf(Integer.parseInt(view.getText().toString()) + 1));
        // Puts the pink thumb icon on the left and clears the top, right and bottom drawables.
        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.community_thumb_up_pink, 0, 0, 0);
        return true;
    }

    public void report(int tid, String reason) {
        change(api("circleReport").put("tid", tid).put("reason", reason));
    }

    public void collect(int tid) {
        change(api("circleCollect").put("tid", tid));
    }

    /** The user's messages: 1 my replies, 2 replies to me, 3 mentions of me, 4 collected posts. */
    public void requestMessages(int type) {
        // One endpoint serves all four lists; only the type decides the reply class and the
        // callback method.
        ApiClient api = api("circleMessages").put("type", type);
        if (type == 1) {
            send(api, MyReplyResult.class, callback::onMyReplies);
        } else if (type == 4) {
            send(api, PostCollectionResult.class, callback::onPostCollections);
        } else {
            // Types 2 and 3, and any other value, parse as ReplyMeResult and go to onReplyMe; e.g.
            // type 3, the mentions, lands here too.
            send(api, ReplyMeResult.class, callback::onReplyMe);
        }
    }

    /** The circles to post in: the current one, the followed ones and the hot ones. */
    public void requestPostTypes(int fid) {
        send(api("circleTypes").put("fid", fid), ChooseTypeResult.class, callback::onPostTypes);
    }

    /** The followers that a post may mention. */
    public void requestMentionList() {
        send(api("circleMentionList"), MyFansResult.class, callback::onMentionList);
    }

    /** Uploads a photo of the post that the user sends next. */
    public void uploadPhoto(File photo) {
        // Uses RequestManager's file overload with the photo under the field name "file" instead
        // of send, yet keeps the same checked(true, …) wrapper.
        RequestManager.getInstance().request(api("circlePhoto"), "file", photo, checked(true, callback::onPhotoUploaded));
    }

    /** Posts the message, with the photos uploaded before it, in circle fid. */
    public void post(int fid, String message, int[] mentions) {
        // mentions goes out as an int array under "mention"; the reply carries only a status and
        // so ends in onChanged.
        change(api("circlePostAdd").put("fid", fid).put("message", message).put("mention", mentions));
    }
}
