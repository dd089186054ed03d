package com.eltalin.xys.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.eltalin.xys.controller.base.BaseActivity;
import com.xys.xys.R;

/**
 * Stand-in for the QR-code scanner, whose camera is a device: the text typed in is returned as
 * the scan result ("result").
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        final EditText input = (EditText) findViewById(R.id.capture_input);
        findViewById(R.id.capture_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", input.getText().toString()));
                finish();
            }
        });
    }
}
