/*
 * Part of the stand-in server (see ShopServer): the forum (data/forum.json). Circles, banners,
 * topics, posts and their comments, the users' followed circles, collected posts, praises,
 * reports and mentions are kept here. Every signed-in user and every person of the seed may be
 * mentioned. A comment is a floor of its post (floor 0) or a reply in a floor; toUid is whom it
 * answers, and the user's "replies to me" are the comments answering them. The posts are also
 * their authors' own posts on the personal screens; a post's displayorder below 0 (-1 deleted,
 * -2 waiting, -3 refused) keeps it out of the forum and shows it in its author's own list alone.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

class ForumActions {

    private final ShopServer server;
    private final JsonObject forum;
    private final JsonArray posts;
    private final JsonArray comments;
    /** By uid: followed circles, collected posts, reported posts, photos for the next post, replies and mentions read. */
    private final Map<String, JsonArray> follows = new HashMap<>(), collected = new HashMap<>(),
            reported = new HashMap<>(), photos = new HashMap<>();
    private final Map<String, int[]> read = new HashMap<>();

    ForumActions(ShopServer server) {
        this.server = server;
        forum = server.seed("forum.json");
        posts = forum.getAsJsonArray("posts");
        comments = forum.getAsJsonArray("comments");
    }

    void register(Map<String, ShopServer.Action> actions) {
        actions.put("circleIndex", this::index);
        actions.put("circlePosts", this::circlePosts);
        actions.put("circleTopic", this::topic);
        actions.put("circlePost", this::post);
        actions.put("circleReplies", request -> ShopServer.ok(replies(request.getInt("pid", 0))));
        actions.put("circleFollow", ShopServer.signedIn(request -> addOnce(follows, request, "fid", "已经关注过了", "关注成功")));
        actions.put("circleCollect", ShopServer.signedIn(request -> addOnce(collected, request, "tid", "已经收藏过了", "收藏成功")));
        actions.put("circleReport", ShopServer.signedIn(request -> addOnce(reported, request, "tid", "您已经举报过了", "举报成功")));
        actions.put("circlePraise", ShopServer.signedIn(this::praise));
        actions.put("circleComment", ShopServer.signedIn(this::comment));
        actions.put("circleMessages", ShopServer.signedIn(this::messages));
        actions.put("circleTypes", ShopServer.signedIn(this::types));
        actions.put("circleMentionList", ShopServer.signedIn(this::mentionList));
        actions.put("circlePhoto", ShopServer.signedIn(this::photo));
        actions.put("circlePostAdd", ShopServer.signedIn(this::addPost));
        actions.put("userPosts", ShopServer.signedIn(this::userPosts));
        actions.put("postDelete", ShopServer.signedIn(this::deletePost));
    }

    private JsonObject circle(int fid) {
        return ShopServer.find(forum.getAsJsonArray("circles"), "fid", fid);
    }

    /** A seed person, or a signed-in user with a picture named after the uid. */
    private JsonObject person(int uid) {
        JsonObject seed = ShopServer.find(forum.getAsJsonArray("people"), "uid", uid);
        if (seed != null) {
            return seed;
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.add("userName", server.users.get(String.valueOf(uid)).get("username"));
        user.addProperty("avatar", server.url + "img/head" + uid);
        user.add("badgeList", new JsonObject());
        return user;
    }

    /** The item with the author's name, picture, age and gender added. */
    private JsonObject byAuthor(JsonObject item) {
        JsonObject out = item.deepCopy();
        JsonObject author = person(item.get("authorid").getAsInt());
        out.add("author", author.get("userName"));
        for (String key : new String[]{"avatar", "age", "gender", "badgeList"}) {
            out.add(key, author.get(key));
        }
        return out;
    }

    private static boolean has(JsonObject item, String key, int value) {
        return item.has(key) && item.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    private static int me(ShopServer.Request request) {
        return request.user == null ? 0 : Integer.parseInt(request.user);
    }

    private static boolean shown(JsonObject post) {
        return !post.has("displayorder") || post.get("displayorder").getAsInt() >= 0;
    }

    /** The post as its lists show it to the user. */
    private JsonObject postView(JsonObject post, ShopServer.Request request) {
        JsonObject out = byAuthor(post);
        int count = 0;
        for (JsonElement comment : comments) {
            count += comment.getAsJsonObject().get("tid").equals(post.get("tid")) ? 1 : 0;
        }
        out.addProperty("countComment", count);
        out.addProperty("countAuthor", post.has("praisedBy") ? post.getAsJsonArray("praisedBy").size() : 0);
        out.addProperty("isrecommends", has(post, "praisedBy", me(request)) ? 1 : 0);
        return out;
    }

    private JsonObject index(ShopServer.Request request) {
        JsonObject reply = ShopServer.ok(forum.get("circles"));
        reply.add("bannerlist", forum.get("banners"));
        if (request.user != null) {
            int[] seen = read.computeIfAbsent(request.user, key -> new int[2]);
            reply.addProperty("unreadReply", repliesTo(me(request)).size() - seen[0]);
            reply.addProperty("unreadMention", mentionsOf(me(request)).size() - seen[1]);
        }
        return reply;
    }

    /** The posts whose key is one of values, newest first (posts are kept oldest first), under the title. */
    private JsonObject postList(String title, ShopServer.Request request, String key, JsonElement... values) {
        JsonArray list = new JsonArray();
        for (JsonElement value : values) {
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (posts.get(i).getAsJsonObject().get(key).equals(value) && shown(posts.get(i).getAsJsonObject())) {
                    list.add(postView(posts.get(i).getAsJsonObject(), request));
                }
            }
        }
        JsonObject reply = ShopServer.ok(list);
        reply.addProperty("title", title);
        return reply;
    }

    private JsonObject circlePosts(ShopServer.Request request) {
        JsonObject circle = circle(request.getInt("fid", 0));
        return circle == null ? ShopServer.fail("圈子不存在")
                : postList(circle.get("name").getAsString(), request, "fid", circle.get("fid"));
    }

    private JsonObject topic(ShopServer.Request request) {
        JsonObject topic = ShopServer.find(forum.getAsJsonArray("topics"), "topicId", request.getInt("topicId", 0));
        if (topic == null) {
            return ShopServer.fail("话题不存在");
        }
        return postList(topic.get("title").getAsString(), request, "tid",
                topic.getAsJsonArray("tids").asList().toArray(new JsonElement[0]));
    }

    /** The post and its floors, each with its first three replies. */
    private JsonObject post(ShopServer.Request request) {
        JsonObject post = ShopServer.find(posts, "tid", request.getInt("tid", 0));
        if (post == null || !shown(post)) {
            return ShopServer.fail("帖子不存在");
        }
        JsonArray floors = new JsonArray();
        for (JsonElement item : comments) {
            JsonObject comment = item.getAsJsonObject();
            if (comment.get("tid").equals(post.get("tid")) && comment.get("floor").getAsInt() == 0) {
                JsonObject floor = byAuthor(comment);
                JsonArray all = replies(comment.get("pid").getAsInt());
                JsonArray replies = new JsonArray();
                for (int i = 0; i < all.size() && i < 3; i++) {
                    replies.add(all.get(i));
                }
                floor.addProperty("lcnumber", floors.size() + 2);
                floor.addProperty("ismy", comment.get("authorid").equals(post.get("authorid")) ? 1 : 0);
                floor.addProperty("pfavCount", comment.has("praisedBy") ? comment.getAsJsonArray("praisedBy").size() : 0);
                floor.addProperty("isPfav", has(comment, "praisedBy", me(request)) ? 1 : 0);
                floor.addProperty("moreCount", all.size() - replies.size());
                floor.add("fthreadInfotwo", replies);
                for (JsonElement reply : replies) {
                    reply.getAsJsonObject().addProperty("ismy",
                            reply.getAsJsonObject().get("authorid").equals(post.get("authorid")) ? 1 : 0);
                }
                floors.add(floor);
            }
        }
        JsonObject reply = ShopServer.ok(floors);
        reply.add("thread", postView(post, request));
        return reply;
    }

    /** The replies in the floor, oldest first, each naming whom it answers. */
    private JsonArray replies(int floor) {
        JsonArray out = new JsonArray();
        for (JsonElement item : comments) {
            JsonObject comment = item.getAsJsonObject();
            if (comment.get("floor").getAsInt() == floor && floor != 0) {
                JsonObject reply = byAuthor(comment);
                JsonObject target = ShopServer.find(comments, "pid", comment.get("sparentid").getAsInt());
                reply.addProperty("replyAuthor", target == null ? ""
                        : person(target.get("authorid").getAsInt()).get("userName").getAsString());
                out.add(reply);
            }
        }
        return out;
    }

    /** Adds the request's id to the user's list, unless it is there already. */
    private static JsonObject addOnce(Map<String, JsonArray> lists, ShopServer.Request request, String key,
                                      String again, String done) {
        JsonArray list = ShopServer.of(lists, request.user);
        JsonPrimitive id = new JsonPrimitive(request.getInt(key, 0));
        if (list.contains(id)) {
            return ShopServer.fail(again);
        }
        list.add(id);
        return ShopServer.done(done);
    }

    private JsonObject praise(ShopServer.Request request) {
        int pid = request.getInt("pid", 0);
        JsonObject target = pid == 0 ? ShopServer.find(posts, "tid", request.getInt("tid", 0)) : ShopServer.find(comments, "pid", pid);
        if (target == null) {
            return ShopServer.fail("帖子不存在");
        }
        if (has(target, "praisedBy", me(request))) {
            return ShopServer.fail("您已经点过赞了");
        }
        ShopServer.of(target, "praisedBy").add(me(request));
        return ShopServer.ok(null);
    }

    /** A new floor (pid 0) or a reply in floor pid. */
    private JsonObject comment(ShopServer.Request request) {
        JsonObject post = ShopServer.find(posts, "tid", request.getInt("tid", 0));
        int pid = request.getInt("pid", 0);
        JsonObject floor = ShopServer.find(comments, "pid", pid);
        if (post == null || pid != 0 && floor == null) {
            return ShopServer.fail("帖子不存在");
        }
        String message = request.get("message");
        if (message == null || message.trim().isEmpty()) {
            return ShopServer.fail("评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("pid", server.nextId++);
        comment.add("tid", post.get("tid"));
        comment.addProperty("floor", pid);
        comment.addProperty("sparentid", 0);
        comment.addProperty("authorid", me(request));
        comment.add("toUid", (floor == null ? post : floor).get("authorid"));
        comment.addProperty("message", message);
        comment.addProperty("dateline", ShopServer.now());
        comments.add(comment);
        post.addProperty("lastpost", ShopServer.now());
        return ShopServer.done("评论成功");
    }

    /** The comments answering uid, by others, newest first. */
    private JsonArray repliesTo(int uid) {
        JsonArray out = new JsonArray();
        for (JsonElement item : comments) {
            JsonObject comment = item.getAsJsonObject();
            if (comment.get("toUid").getAsInt() == uid && comment.get("authorid").getAsInt() != uid) {
                out.add(comment);
            }
        }
        return out;
    }

    private JsonArray mentionsOf(int uid) {
        JsonArray out = new JsonArray();
        for (JsonElement post : posts) {
            if (has(post.getAsJsonObject(), "mentions", uid)) {
                out.add(post);
            }
        }
        return out;
    }

    /** 1 my comments, 2 comments answering me, 3 posts mentioning me, 4 collected posts; 2 and 3 are read once listed. */
    private JsonObject messages(ShopServer.Request request) {
        int type = request.getInt("type", 1);
        int uid = me(request);
        JsonArray items = new JsonArray();
        if (type == 1) {
            for (JsonElement comment : comments) {
                if (comment.getAsJsonObject().get("authorid").getAsInt() == uid) {
                    items.add(comment);
                }
            }
        } else if (type == 2) {
            items = repliesTo(uid);
        } else if (type == 3) {
            items = mentionsOf(uid);
        } else {
            for (JsonElement tid : ShopServer.of(collected, request.user)) {
                items.add(ShopServer.find(posts, "tid", tid.getAsInt()));
            }
        }
        if (type == 2 || type == 3) {
            read.computeIfAbsent(request.user, key -> new int[2])[type - 2] = items.size();
        }
        JsonArray list = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            JsonObject item = byAuthor(items.get(i).getAsJsonObject());
            JsonObject post = ShopServer.find(posts, "tid", item.get("tid").getAsInt());
            item.add("subject", post.get("subject"));
            item.add("fname", circle(post.get("fid").getAsInt()).get("name"));
            item.add("fidname", item.get("fname"));
            list.add(item);
        }
        return ShopServer.ok(list);
    }

    /** The current circle, the followed ones and the hot ones. */
    private JsonObject types(ShopServer.Request request) {
        JsonArray current = new JsonArray(), followed = new JsonArray(), hot = new JsonArray();
        for (JsonElement item : forum.getAsJsonArray("circles")) {
            JsonObject circle = item.getAsJsonObject();
            if (circle.get("fid").getAsInt() == request.getInt("fid", 0)) {
                current.add(circle);
            }
            if (ShopServer.of(follows, request.user).contains(circle.get("fid"))) {
                followed.add(circle);
            }
            if (circle.get("hot").getAsInt() == 1) {
                hot.add(circle);
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(current);
        groups.add(followed);
        groups.add(hot);
        return ShopServer.ok(groups);
    }

    private JsonObject mentionList(ShopServer.Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement person : forum.getAsJsonArray("people")) {
            list.add(person);
        }
        for (String uid : server.users.keySet()) {
            if (!uid.equals(request.user)) {
                list.add(person(Integer.parseInt(uid)));
            }
        }
        return ShopServer.ok(list);
    }

    private JsonObject photo(ShopServer.Request request) {
        if (request.file == null || request.file.length == 0) {
            return ShopServer.fail("请选择图片");
        }
        ShopServer.of(photos, request.user).add(server.url + "img/post" + server.nextId++);
        return ShopServer.ok(null);
    }

    /** A post of the user's text and the photos uploaded since their last post; its mentions are named at its end. */
    private JsonObject addPost(ShopServer.Request request) {
        JsonArray attachments = ShopServer.of(photos, request.user);
        photos.remove(request.user);
        String message = request.get("message");
        if (message == null || message.trim().isEmpty()) {
            return ShopServer.fail("内容不能为空");
        }
        if (circle(request.getInt("fid", 0)) == null) {
            return ShopServer.fail("请选择圈子");
        }
        String subject = message.trim().split("\n")[0];
        JsonArray mentions = new JsonArray();
        for (int i = 0; request.get("mention[" + i + "]") != null; i++) {
            int uid = request.getInt("mention[" + i + "]", 0);
            mentions.add(uid);
            message += " @" + person(uid).get("userName").getAsString();
        }
        JsonObject post = new JsonObject();
        post.addProperty("tid", server.nextId++);
        post.addProperty("fid", request.getInt("fid", 0));
        post.addProperty("authorid", me(request));
        post.addProperty("subject", subject.length() > 20 ? subject.substring(0, 20) : subject);
        post.addProperty("message", message);
        post.addProperty("dateline", ShopServer.now());
        post.addProperty("lastpost", ShopServer.now());
        post.addProperty("threadIcon", "");
        post.add("attachmentL", attachments);
        post.add("mentions", mentions);
        posts.add(post);
        return ShopServer.done("发帖成功");
    }

    /** The posts of the request's uid (or the user's), newest first, with circle name and reply count; others see only those shown. */
    private JsonObject userPosts(ShopServer.Request request) {
        int uid = request.getInt("uid", me(request));
        JsonArray rows = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject post = posts.get(i).getAsJsonObject();
            if (post.get("authorid").getAsInt() == uid && (uid == me(request) || shown(post))) {
                JsonObject row = postView(post, request);
                row.add("fidname", circle(post.get("fid").getAsInt()).get("name"));
                row.add("replies", row.get("countComment"));
                rows.add(row);
            }
        }
        return ShopServer.ok(rows);
    }

    /** How many posts the user's own list holds: all they wrote, deleted and waiting ones too. */
    int postCount(String uid) {
        int count = 0;
        for (JsonElement post : posts) {
            count += post.getAsJsonObject().get("authorid").getAsString().equals(uid) ? 1 : 0;
        }
        return count;
    }

    /** The user's post is marked deleted (displayorder -1): it leaves the forum and stays in its author's list. */
    private JsonObject deletePost(ShopServer.Request request) {
        JsonObject post = ShopServer.find(posts, "tid", request.getInt("tid", 0));
        if (post == null || post.get("authorid").getAsInt() != me(request)) {
            return ShopServer.fail("帖子不存在");
        }
        post.addProperty("displayorder", -1);
        return ShopServer.ok(null);
    }
}
