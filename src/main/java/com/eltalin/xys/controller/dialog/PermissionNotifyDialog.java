/*
 * Shows a permission notice with an icon, a title and a content text, each exposed by key so
 * callbacks can set them in onStart. Clicking the title view confirms through actionListener and
 * closes the dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xys.xys.R;

/**
 * 动态权限通知窗口
 */
public class PermissionNotifyDialog extends BaseDialogFragment {
    public static final String KEY_CAMERA_ICON = "camera_icon";
    public static final String KEY_NOTIFY_CONTENT = "notify_content";
    public static final String KEY_NOTIFY_NAME = "notify_name";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogCustomeStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_permisssion_notify, null);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        ImageView cameraIcon = (ImageView) rootView.findViewById(R.id.dialog_permission_img);
        TextView notifyContent = (TextView) rootView.findViewById(R.id.dialog_permission_content);
        TextView notifyName = (TextView) rootView.findViewById(R.id.dialog_permission_title);
        // The icon goes into imageViews and the two texts into textViews; callbacks must use these
        // constants to find them.
        imageViews.put(KEY_CAMERA_ICON, cameraIcon);
        textViews.put(KEY_NOTIFY_CONTENT, notifyContent);
        textViews.put(KEY_NOTIFY_NAME, notifyName);
        // Only the title view gets a click listener; touching outside cancels the dialog without
        // confirm.
        notifyName.setOnClickListener(new PermissionClickListener(this));
        getDialog().setCanceledOnTouchOutside(true);
    }
}
