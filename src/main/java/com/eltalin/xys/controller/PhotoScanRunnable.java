/*
 * Queries the media store for JPEG and PNG images, ordered by modification date, and builds one
 * PhotoAlbum per containing folder. For each new folder it records the path in the activity's
 * dirPaths set, counts the folder's files with PhotoFilter and appends the album to the activity's
 * list. It also tracks the folder with the most files in maxPicCount and maxPicAlbum. When the
 * cursor is exhausted it drops dirPaths and posts message 0x0110 to the activity's handler so the
 * screen can show the results.
 */
package com.eltalin.xys.controller;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.eltalin.xys.data.model.PhotoAlbum;

import java.io.File;

class PhotoScanRunnable implements Runnable {

	final PhotoLoaderActivity activity;

	PhotoScanRunnable(PhotoLoaderActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver contentResolver = activity.getContentResolver();

		String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
				+ MediaStore.Images.Media.MIME_TYPE + "=?";

		// 只查询jpeg和png的图片
		Cursor cursor = contentResolver.query(imageUri, null, selection,
				new String[] { "image/jpeg", "image/png" },
				MediaStore.Images.Media.DATE_MODIFIED);
		Log.e("TAG", cursor.getCount() + "");
		String firstImage = null;

		try {
			while (cursor.moveToNext()) {
				// 获取图片的路径
				String path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Images.Media.DATA));
				Log.e("TAG", path);

				// 拿到第一张图片的路径
				if (firstImage == null)
					firstImage = path;
				// 获取该图片的父路径名
				File parentFile = new File(path).getParentFile();
				if (parentFile == null)
					continue;

				String dirPath = parentFile.getAbsolutePath();
				PhotoAlbum imageFloder = null;

				// 防止多次扫描同一个文件夹
				if (activity.dirPaths.contains(dirPath)) {
					// Only the first image seen in a folder creates that folder's album, and its
					// path is stored as the album's first image.
					continue;
				} else {
					activity.dirPaths.add(dirPath);
					// 初始化imageFloder
					imageFloder = new PhotoAlbum();
					imageFloder.setDir(dirPath);
					imageFloder.setFirstImagePath(path);
				}

				PhotoFilter photoFilter = new PhotoFilter(this);

				String[] list = parentFile.list(photoFilter);
				// A folder that cannot be listed, such as one deleted since the media store saw
				// it, is left out.
				if (list == null)
					continue;
				int picSize = list.length;
				imageFloder.setCount(picSize);
				activity.albums.add(imageFloder);

				// The strict comparison keeps the earlier folder on a tie: counts of 5 and then 5
				// leave the first folder as the maximum.
				if (picSize > activity.maxPicCount) {
					activity.maxPicCount = picSize;
					activity.maxPicAlbum = imageFloder;
				}

			}
		} finally {
			cursor.close();
		}

		// 扫描完成，辅助的集合也就可以释放内存了
		activity.dirPaths = null;
		activity.handler.sendEmptyMessage(0x0110);

	}

}
