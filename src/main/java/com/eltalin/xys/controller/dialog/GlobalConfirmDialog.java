/*
 * Confirm/cancel dialog that back presses and outside taps cannot close. bindViews registers the
 * content, cancel and confirm text views under the inherited KEY_CONTENT, KEY_CANCEL and
 * KEY_CONFIRM keys. The cancel button reports cancel() through GlobalConfirmCancelListener, and
 * the confirm button goes to ConfirmOkListener.
 */
package com.eltalin.xys.controller.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xys.xys.R;

/**
 * 全局的确定取消对话框
 */
public class GlobalConfirmDialog extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.DialogCustomeStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With both of these off, the user can leave only through the two buttons.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_global_confirm, container);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        TextView content = (TextView) view.findViewById(R.id.dialog_confirm_content_text);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_confirm_cancel_button);
        TextView confirm = (TextView) view.findViewById(R.id.dialog_confirm_confirm_button);
        textViews.put(KEY_CONTENT, content);
        textViews.put(KEY_CANCEL, cancel);
        textViews.put(KEY_CONFIRM, confirm);
        cancel.setOnClickListener(new GlobalConfirmCancelListener(this));
        confirm.setOnClickListener(new ConfirmOkListener(this));
    }

}
