/*
 * The code input's watcher and the submit listener get this activity and use codeInput,
 * submitButton and presenter, which are package-visible for them. The reply arrives in
 * ExchangeCallback. A failed reply changes nothing. An ok reply clears the input and shows the
 * reply's content in a NewNotifyDialog.
 */
package com.eltalin.xys.controller.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.NewNotifyDialog;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.entry.StatusResult;
import com.xys.xys.R;

/**
 * Exchanges a gift package's code; what it gave is told in a notice.
 */
public class ExchangeCodeActivity extends MallBaseActivity {

    final ShopApi presenter = new ShopApi(new ExchangeCallback());
    EditText codeInput;
    View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_code);
        customCommonActionBar("兑换礼包");
        codeInput = (EditText) findViewById(R.id.exchange_code_input);
        codeInput.addTextChangedListener(new ExchangeCodeTextWatcher(this));
        submitButton = findViewById(R.id.exchange_code_submit);
        submitButton.setOnClickListener(new ExchangeCodeSubmitListener(this));
    }

    /**
     * An inner class, so the reply can reach codeInput and show the dialog over this activity.
     */
    private class ExchangeCallback extends MallCallback {
        /** The reply to a package code. */
        @Override
        public void onExchangePackage(StatusResult result) {
            if (!ok(result)) {
                return;
            }
            // Clearing also fires the text watcher, as any setText does.
            codeInput.setText("");
            BaseDialogFragment.show(ExchangeCodeActivity.this, NewNotifyDialog.class)
                    .setTextCallback(new NotifyMessageDialogText(result.getContent()));
        }
    }
}
