/*
 * Composes and sends a forum post. onCreate wires three toggled panels (circles, emoji, followers
 * to mention) and a photo grid to lists that the CircleRequest callback fills: the post types
 * arrive grouped and the name of the first is shown, and the mention list fills the follower
 * panel. Sending is a chain: sendNext uploads the photo at index uploaded, each onPhotoUploaded
 * raises the counter and calls sendNext again, and after the last photo the post goes out with the
 * picked follower ids; onChanged then closes the screen.
 */
package com.eltalin.xys.controller.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalin.xys.adapter.EmojiGridAdapter;
import com.eltalin.xys.adapter.FansAdapter;
import com.eltalin.xys.adapter.PostPhotoAdapter;
import com.eltalin.xys.adapter.PostTypeAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.controller.dialog.BigImageDialog;
import com.eltalin.xys.model.CircleRequest;
import com.eltalin.xys.model.entry.ChooseTypeResult;
import com.eltalin.xys.model.entry.EvaluationImageResult;
import com.eltalin.xys.model.entry.MyFansResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.view.AnimatedExpandableListView;
import com.xys.xys.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes a post: its text with emoji, up to nine photos, the circle it goes to and the followers
 * it mentions. Sending uploads the photos one by one, then the post; the screen closes when the
 * post is taken.
 */
public class PostActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        PostPhotoAdapter.PhotoActionListener, PostTypeAdapter.OnChildClickListener {

    /**
     * The request code onActivityResult checks to know the answer came from pickPhoto.
     */
    private static final int PICK_PHOTO = 1;
    /**
     * Paths of the app's own copies in grid order; the uploads send them in this order.
     */
    private final List<PostImage> photos = new ArrayList<>();
    /**
     * One inner list per group of the expandable list, indexed the way onChildClick receives them.
     */
    private final List<List<ChooseTypeResult.ThreadInfo>> types = new ArrayList<>();
    private final List<MyFansResult.WeiboInfo> fans = new ArrayList<>();
    private final CircleRequest request = new CircleRequest(new PostCallback());
    private PostPhotoAdapter photoAdapter;
    private PostTypeAdapter typeAdapter;
    private FansAdapter fansAdapter;
    private EditText content;
    private TextView typeView;
    private AnimatedExpandableListView typeList;
    /**
     * Starts as the intent's fid, 0 if absent, and becomes the tapped circle's fid; the post goes
     * to whatever it holds when sent.
     */
    private int fid;
    /**
     * Counts the photos uploaded in the current send and so also indexes the next photo to upload.
     */
    private int uploaded;

    public static class PostImage {
        private final String path;

        PostImage(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }

    public static void start(Context context, int fid) {
        context.startActivity(new Intent(context, PostActivity.class).putExtra("fid", fid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        customCommonActionBar("发帖");
        fid = getIntent().getIntExtra("fid", 0);
        content = (EditText) findViewById(R.id.post_content);
        typeView = (TextView) findViewById(R.id.post_type);
        GridView emojiGrid = (GridView) findViewById(R.id.post_emoji_grid);
        emojiGrid.setAdapter(new EmojiGridAdapter(this));
        emojiGrid.setOnItemClickListener(this);
        photoAdapter = new PostPhotoAdapter(this, photos);
        photoAdapter.setListener(this);
        ((GridView) findViewById(R.id.post_photo_grid)).setAdapter(photoAdapter);
        typeList = (AnimatedExpandableListView) findViewById(R.id.post_type_list);
        typeAdapter = new PostTypeAdapter(this, types);
        typeAdapter.setOnChildClickListener(this);
        typeList.setAdapter(typeAdapter);
        fansAdapter = new FansAdapter(this, fans);
        ((ListView) findViewById(R.id.post_fans_list)).setAdapter(fansAdapter);
        // One listener serves all four buttons; onClick tells them apart by id.
        for (int id : new int[]{R.id.post_type, R.id.post_emoji, R.id.post_mention, R.id.post_send}) {
            findViewById(id).setOnClickListener(this);
        }
        request.requestPostTypes(fid);
        request.requestMentionList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.post_type:
                toggle(typeList);
                break;
            case R.id.post_emoji:
                toggle(findViewById(R.id.post_emoji_grid));
                break;
            case R.id.post_mention:
                toggle(findViewById(R.id.post_fans_list));
                break;
            case R.id.post_send:
                // Resetting the counter makes every tap on send start the uploads again from the
                // first photo.
                uploaded = 0;
                sendNext();
                break;
        }
    }

    private static void toggle(View panel) {
        // VISIBLE becomes GONE; GONE or INVISIBLE becomes VISIBLE.
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Uploads the next photo, or once all are up, sends the post with the followers picked. */
    private void sendNext() {
        // With two photos, uploaded 0 and then 1 each start an upload; after the second answer
        // uploaded is 2, so the post is sent.
        if (uploaded < photos.size()) {
            request.uploadPhoto(new File(photos.get(uploaded).getPath()));
            return;
        }
        // Sized for every follower and then trimmed: with five followers of whom two are picked,
        // count ends at 2 and copyOf keeps just those two uids.
        int[] mentions = new int[fans.size()];
        int count = 0;
        for (MyFansResult.WeiboInfo fan : fans) {
            // Null entries in the list are skipped.
            if (fan != null && fan.isSelected()) {
                mentions[count++] = fan.getUid();
            }
        }
        request.post(fid, content.getText().toString(), Arrays.copyOf(mentions, count));
    }

    /** An emoji goes into the text as its name in brackets, shown as its picture. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The emoji grid's items are drawable resource ids.
        int emoji = (Integer) parent.getItemAtPosition(position);
        // The stored text is the resource entry name, so a drawable named smile becomes [smile];
        // the ImageSpan only changes how it looks.
        SpannableString text = new SpannableString("[" + getResources().getResourceEntryName(emoji) + "]");
        text.setSpan(new ImageSpan(this, emoji), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Inserted at the start of the selection; selected text is not replaced.
        content.getText().insert(content.getSelectionStart(), text);
    }

    @Override
    public void onChildClick(int group, int child) {
        ChooseTypeResult.ThreadInfo circle = types.get(group).get(child);
        fid = circle.getFid();
        typeView.setText(circle.getName());
        typeList.setVisibility(View.GONE);
    }

    @Override
    public void onAddClick() {
        pickPhoto(PICK_PHOTO);
    }

    @Override
    public void onRemoveClick(int position) {
        photos.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPhotoClick(int position) {
        BigImageDialog.showImage(this, photos.get(position).getPath());
    }

    /** The picked photo is copied to a file of the app's own, which the upload sends. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the photos as they are.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Null means the copy failed, and copyPickedPhoto has already told the user.
        File photo = copyPickedPhoto(data, "post");
        if (photo != null) {
            photos.add(new PostImage(photo.getPath()));
            photoAdapter.notifyDataSetChanged();
        }
    }

    private class PostCallback extends CircleRequest.CircleCallback {
        @Override
        public void onPostTypes(ChooseTypeResult result) {
            types.addAll(result.getData());
            typeAdapter.notifyDataSetChanged();
            // Every group is expanded so all circles show at once.
            for (int i = 0; i < types.size(); i++) {
                typeList.expandGroup(i);
            }
            // Needs at least one group holding one type. Only the label changes; fid keeps its
            // earlier value until a circle is tapped.
            typeView.setText(types.get(0).get(0).getName());
        }

        @Override
        public void onMentionList(MyFansResult result) {
            fans.addAll(result.getData());
            fansAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPhotoUploaded(EvaluationImageResult result) {
            // Moves the chain on to the next photo or to the post itself.
            uploaded++;
            sendNext();
        }

        @Override
        public void onChanged(StatusResult result) {
            finish();
        }
    }
}
