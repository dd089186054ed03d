/*
 * Only the done button sets RESULT_OK with the extra; leaving any other way gives the caller
 * RESULT_CANCELED. The camera check in onCreate is separate from that path and only shows a notice
 * dialog when the permission is missing, so the input works either way.
 */
package com.eltalin.xys.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ConfirmActionListener;
import com.eltalin.xys.controller.dialog.PermissionNotifyDialog;
import com.xys.xys.R;

/**
 * Stand-in for the QR-code scanner, whose camera is a device: the text typed in is returned as
 * the scan result ("result"). Without the camera permission it first says why it asks for it.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // The variable is final so the click listener can read the text at the moment of the tap,
        // not when the listener is created.
        final EditText input = (EditText) findViewById(R.id.capture_input);
        findViewById(R.id.capture_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", input.getText().toString()));
                finish();
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            BaseDialogFragment notify = BaseDialogFragment.show(this, PermissionNotifyDialog.class);
            // The callback fills the dialog's title and message views, looked up by the dialog's
            // own keys.
            notify.setTextCallback(texts -> {
                texts.get(PermissionNotifyDialog.KEY_NOTIFY_NAME).setText("允许使用相机");
                texts.get(PermissionNotifyDialog.KEY_NOTIFY_CONTENT).setText("扫一扫需要使用相机拍摄二维码");
            });
            notify.setActionListener(new ConfirmActionListener() {
                @Override
                public void confirm(String... str) {
                    // The request uses code 1, and the answer arrives through
                    // onRequestPermissionsResult. Closing the dialog without confirming requests
                    // nothing.
                    ActivityCompat.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                }
            });
        }
    }
}
