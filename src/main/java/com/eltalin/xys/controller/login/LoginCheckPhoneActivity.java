/*
 * Reads a phone number and a code, requires both to be non-empty, and sends them as the login API
 * request. On a good reply, onLoginResult stores the user through LoginChecker, posts EVENT_LOGIN
 * to the main fragments and closes the screen.
 */
package com.eltalin.xys.controller.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.controller.base.BaseMainFragment;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.BaseModel;
import com.eltalin.xys.model.entry.LoginResult;
import com.eltalin.xys.net.RequestManager;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

/**
 * Signs in with a phone number and its code; the main tabs hear of it as event 498.
 */
public class LoginCheckPhoneActivity extends BaseActivity implements View.OnClickListener {

    public static final int EVENT_LOGIN = 498;

    private EditText phoneInput, codeInput;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginCheckPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_check_phone);
        customCommonActionBar("登录");
        phoneInput = (EditText) findViewById(R.id.login_phone);
        codeInput = (EditText) findViewById(R.id.login_code);
        findViewById(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both inputs are trimmed first, so input of only spaces counts as empty and shows the
        // matching toast without sending.
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (code.isEmpty()) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // onLoginResult is passed as the success handler through BaseModel.checked.
        RequestManager.getInstance().request(BaseModel.api("login").put("phone", phone).put("code", code),
                LoginResult.class, BaseModel.checked(false, this::onLoginResult));
    }

    private void onLoginResult(LoginResult result) {
        LoginResult.Login user = result.getData();
        // The user is stored before the event goes out, so screens reacting to the event already
        // see the signed-in user.
        LoginChecker.getInstance().login(user.getUid(), user.getToken(), user.getUserType(), user.getAvatar());
        BaseMainFragment.postEvent(EVENT_LOGIN);
        // Finishing last returns the user to the screen that opened the login.
        finish();
    }
}
