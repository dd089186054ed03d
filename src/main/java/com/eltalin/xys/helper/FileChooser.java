/*
 * Links a screen to the photo picker. A screen registers a listener, show remembers that screen as
 * the chooser and starts PhotoLoaderActivity, and choose, called with the picked file, looks up
 * that screen's listener. Only one chooser is remembered, so a show from a second screen sends the
 * next pick there.
 */
package com.eltalin.xys.helper;

import android.app.Activity;
import android.content.Intent;

import com.eltalin.xys.controller.PhotoLoaderActivity;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Opens the photo picker for a screen and hands the picture chosen there to that screen's
 * listener.
 */
public class FileChooser {

    public interface FileSelectListener {
        void onFileSelected(File file);
    }

    /** What a screen does with a file chosen for it. */
    public interface FileProcessor {
        void process(File file);
    }

    private static final FileChooser instance = new FileChooser();
    /**
     * Weak keys: a listener goes away once its activity is collected, without an explicit remove.
     */
    private final Map<Activity, FileSelectListener> listeners = new WeakHashMap<>();
    private Activity chooser;

    public static FileChooser getInstance() {
        return instance;
    }

    public void setFileSelectListener(Activity activity, FileSelectListener listener) {
        listeners.put(activity, listener);
    }

    /**
     * Opens the picker for the activity. The caller passes false for the flag; the picker has no
     * option that it could turn on.
     */
    public void show(Activity activity, boolean flag) {
        chooser = activity;
        activity.startActivity(new Intent(activity, PhotoLoaderActivity.class));
    }

    /** Hands the picked file to the listener of the screen that opened the picker. */
    public void choose(File file) {
        // When the chooser never registered a listener, the file is dropped.
        FileSelectListener listener = listeners.get(chooser);
        if (listener != null) {
            listener.onFileSelected(file);
        }
    }
}
