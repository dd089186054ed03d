/*
 * Lets the user choose one picture from the device's folders. onCreate sets up the grid, shows a
 * progress dialog and starts PhotoScanRunnable on a new thread; the scan works with the
 * package-private fields dirPaths, albums, maxPicCount and maxPicAlbum, and PhotoLoaderHandler is
 * its way back. bindData and initPopupWindow touch views, so they must run on the main thread. A
 * tapped picture closes the screen and hands its file to FileChooser.
 */
package com.eltalin.xys.controller;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.data.model.PhotoAlbum;
import com.eltalin.xys.helper.FileChooser;
import com.eltalin.xys.util.ScreenUtil;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.image.ImageLoader;

/**
 * The photo picker: the pictures of the folder that holds most of them, other folders through the
 * list that the bottom bar opens; a tapped picture goes to the screen that opened the picker.
 */
public class PhotoLoaderActivity extends BaseActivity {

    ProgressDialog progressDialog;
    /**
     * A HashSet keeps each path only once, however often it is added.
     */
    Set<String> dirPaths = new HashSet<>();
    final List<PhotoAlbum> albums = new ArrayList<>();
    int maxPicCount;
    PhotoAlbum maxPicAlbum;
    final Handler handler = new PhotoLoaderHandler(this);
    PopupWindow popupWindow;
    View bottomLayout;
    private final List<String> photos = new ArrayList<>();
    private ArrayAdapter<String> photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_loader);
        customCommonActionBar("选择图片");
        int side = ScreenUtil.getImageSize(this);
        // Resource id 0 is passed because getView is overridden and builds plain ImageView cells
        // itself.
        photoAdapter = new ArrayAdapter<String>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is; its square size is set again on every call.
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(side, side));
                ImageLoader.getInstance().loadImage(Glide.with(PhotoLoaderActivity.this), image, photos.get(position));
                return image;
            }
        };
        GridView grid = (GridView) findViewById(R.id.photo_loader_grid);
        grid.setAdapter(photoAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // finish only ends the activity later, so the next line still runs and the file
            // reaches FileChooser's listener.
            finish();
            FileChooser.getInstance().choose(new File(photos.get(position)));
        });
        bottomLayout = findViewById(R.id.photo_loader_bottom);
        bottomLayout.setOnClickListener(new PhotoPopupClickListener(this));
        progressDialog = ProgressDialog.show(this, null, "正在加载...");
        new Thread(new PhotoScanRunnable(this)).start();
    }

    /** Shows the pictures of the folder. */
    void bindData(PhotoAlbum album) {
        if (album == null) {
            ToastUtil.show("没有找到图片");
            return;
        }
        photos.clear();
        // The folder is listed again through PhotoFilter, so the grid holds only its JPEG and PNG
        // files, in whatever order File.list returns them.
        for (String name : new File(album.getDir()).list(new PhotoFilter(null))) {
            // Full paths are stored, because the image loader and FileChooser both need them.
            photos.add(album.getDir() + File.separator + name);
        }
        photoAdapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.photo_loader_album)).setText(album.toString());
    }

    /** The list of folders that the bottom bar opens; a tapped folder is shown. */
    void initPopupWindow() {
        ListView list = new ListView(this);
        // Each folder row shows its toString, the same text bindData puts in the album label.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, albums));
        list.setOnItemClickListener((parent, view, position, id) -> {
            bindData(albums.get(position));
            popupWindow.dismiss();
        });
        // Full width, only as tall as the folder list, and focusable so it takes Back presses.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(new PhotoLoaderDismissListener(this));
    }
}
