/*
 * Grid of the user's album photos with an add cell at the end, backed by a CouponRequest whose
 * replies come back to the callback here. A list reply rebuilds photos and cells, and any change
 * reply loads the whole list again, so a delete or upload shows once the server answers. The edit
 * label tracks the mode: "管理" means browsing and "删除" means checking. Tapping it while in "删除"
 * deletes the checked photos and returns to browsing. A picked picture is copied to a file and
 * then uploaded.
 */
package com.eltalin.xys.controller.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.eltalin.xys.adapter.AlbumAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.AlbumList;
import com.eltalin.xys.model.entry.AlbumListResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's album: every photo, then the add button, which uploads a chosen picture. "管理"
 * lets photos be checked, and "删除" then deletes the checked ones. A photo tapped opens the
 * gallery there.
 */
public class AlbumActivity extends BaseActivity implements AlbumAdapter.AlbumActionListener {

    /**
     * This request code lets onActivityResult tell the photo pick apart from other results.
     */
    private static final int PICK_PHOTO = 1;
    private final ArrayList<AlbumList> photos = new ArrayList<>();
    /** The photos and, last, null for the add button. */
    private final List<AlbumList> cells = new ArrayList<>();
    private AlbumAdapter adapter;
    private TextView editView;
    private final CouponRequest request = new CouponRequest(new ResultCallback() {
        @Override
        public void onAlbumListLoaded(AlbumListResult result) {
            // A refused list reply is shown as a toast and leaves the grid as it was.
            if (result.getStatus() != 1) {
                ToastUtil.show(result.getContent());
                return;
            }
            // Both lists are rebuilt from scratch, so a reload never duplicates photos, and the
            // null add cell stays last.
            photos.clear();
            photos.addAll(result.getHomeAlbumInfo());
            cells.clear();
            cells.addAll(photos);
            cells.add(null);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onChanged(StatusResult result) {
            // After any change the whole album is asked for again instead of being edited in
            // place.
            load();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        customCommonActionBar("我的相册");
        GridView grid = (GridView) findViewById(R.id.album_grid);
        // The grid starts in mode 1, which toggleMode returns to when it leaves checking.
        adapter = new AlbumAdapter(this, cells, grid, 1);
        adapter.setListener(this);
        grid.setAdapter(adapter);
        editView = (TextView) findViewById(R.id.album_edit);
        editView.setText("管理");
        editView.setOnClickListener(view -> toggleMode());
        load();
    }

    private void load() {
        // Every load asks for the full list again; the reply replaces what is shown.
        request.requestAlbumList(1, Integer.MAX_VALUE);
    }

    /** Into the mode that checks photos, or out of it, deleting the checked ones. */
    private void toggleMode() {
        // The mode is read from the label's text, so the label and the adapter's mode must be
        // changed together.
        boolean deleting = "删除".equals(editView.getText().toString());
        // Leaving the checking mode with nothing checked sends no request and only switches back.
        if (deleting && !adapter.getSelectedPicIds().isEmpty()) {
            // The checked ids are copied into an array in the set's iteration order for the
            // request.
            int[] picids = new int[adapter.getSelectedPicIds().size()];
            int i = 0;
            for (int picid : adapter.getSelectedPicIds()) {
                picids[i++] = picid;
            }
            request.deleteAlbumPhotos(picids);
        }
        // The selection is cleared on both switches, so checks never carry over into the next
        // mode.
        adapter.clearSelection();
        adapter.setMode(deleting ? 1 : 2);
        adapter.notifyDataSetChanged();
        editView.setText(deleting ? "管理" : "删除");
    }

    @Override
    public void onImageClick(String imagePath) {
        // The gallery gets every photo and the tapped path, so it can open at that photo.
        ImageGalleryActivity.startActivity(this, photos, imagePath, true);
    }

    @Override
    public void onImageLongClick(String imagePath) {
    }

    @Override
    public void onAddClick() {
        pickPhoto(PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick or missing data are all ignored.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A failed copy returns null, and then nothing is uploaded.
        File photo = copyPickedPhoto(data, "album");
        if (photo != null) {
            request.addAlbumPhoto(photo);
        }
    }
}
