/*
 * Shows a new-user dialog whose accept image confirms through actionListener and whose close view
 * only dismisses it; both listeners are separate classes that hold this dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xys.xys.R;

/**
 * 新用户弹出窗口
 */
public class NewUserDialog extends BaseDialogFragment {
    /**
     * Key under which the accept image is handed to an ImageCallback in onStart.
     */
    public static final String KEY_QUICK_ACCEPT = "quick_accept";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogCustomeStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_new_user, null);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        ImageView acceptImage = (ImageView) rootView.findViewById(R.id.quick_accept);
        // A callback given this image can replace the click listener set next, since onStart runs
        // after this method.
        imageViews.put(KEY_QUICK_ACCEPT, acceptImage);
        acceptImage.setOnClickListener(new NewUserConfirmListener(this));
        View closeView = rootView.findViewById(R.id.dialog_new_user_close);
        closeView.setOnClickListener(new NewUserCloseListener(this));
        // Touching outside cancels the dialog without calling confirm.
        getDialog().setCanceledOnTouchOutside(true);
    }
}
