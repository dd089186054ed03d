/*
 * Offers three payment options and reports the chosen one through actionListener.confirm with its
 * key, closing the dialog on every click, including the close button. The option views are
 * registered in textViews so a TextCallback can change them in onStart.
 */
package com.eltalin.xys.controller.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xys.xys.R;

/**
 * 选择支付方式窗口
 * <p>
 * 支付宝 微信 银联
 */
public class ChoosePayWayDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These keys serve both as textViews entries and as the argument passed to confirm.
     */
    public static final String KEY_ALIPAY = "alipay";
    public static final String KEY_WECHATPAY = "wechatpay";
    public static final String KEY_UNIONPAY = "unionpay";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogCustomeStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_choose_pay_way, container);
        initViews(root);
        return root;
    }

    private void initViews(View root) {
        TextView alipay = (TextView) root.findViewById(R.id.choose_pay_way_alipay);
        TextView wechatpay = (TextView) root.findViewById(R.id.choose_pay_way_weixinpay);
        TextView unionpay = (TextView) root.findViewById(R.id.choose_pay_way_unionpay);
        root.findViewById(R.id.choose_pay_way_close).setOnClickListener(this);
        alipay.setOnClickListener(this);
        wechatpay.setOnClickListener(this);
        unionpay.setOnClickListener(this);
        textViews.put(KEY_ALIPAY, alipay);
        textViews.put(KEY_WECHATPAY, wechatpay);
        textViews.put(KEY_UNIONPAY, unionpay);
        // Touching outside cancels the dialog with no confirm call.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // The close button has no case here, so it skips confirm and only reaches dismiss.
        switch (v.getId()) {
            case R.id.choose_pay_way_alipay:
                actionListener.confirm(KEY_ALIPAY);
                break;
            case R.id.choose_pay_way_weixinpay:
                actionListener.confirm(KEY_WECHATPAY);
                break;
            case R.id.choose_pay_way_unionpay:
                actionListener.confirm(KEY_UNIONPAY);
                break;
        }
        // Runs after confirm, so the listener receives the choice before the dialog closes.
        dismiss();
    }
}
