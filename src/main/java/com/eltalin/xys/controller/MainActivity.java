/*
 * Builds the main screen from three tab fragments that are all added at once and then shown or
 * hidden as the radio buttons change, so each keeps its state while out of view. On creation it
 * also asks ShopApi for the index popup and the server for its version: the popup's picture is
 * fetched as a bitmap for MainBitmapCallback, and a newer version code opens a
 * GlobalConfirmDialog. openLink turns a link type and link into the matching screen and is public
 * so other screens can use it.
 */
package com.eltalin.xys.controller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.controller.base.BaseWebActivity;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.controller.mainpage.ForumFragment;
import com.eltalin.xys.controller.mainpage.MallMainFragment;
import com.eltalin.xys.controller.mainpage.MyCenterFragment;
import com.eltalin.xys.controller.mall.GoodsCategoryListActivity;
import com.eltalin.xys.controller.mall.MallDetailsActivity;
import com.eltalin.xys.helper.FileChooser;
import com.eltalin.xys.model.ShopApi;
import com.eltalin.xys.model.callback.CommentResultCallback;
import com.eltalin.xys.model.entry.MainMallTopAdvertiseResult;
import com.eltalin.xys.model.entry.VersionResult;
import com.eltalin.xys.net.RequestManager;
import com.tencent.open.utils.Util;
import com.xys.xys.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.image.ApiClient;

/**
 * The main screen: hosts the main tabs, shows the index popup picture and asks for an update when
 * the server has a newer version than this app.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set from the index popup response just before its picture is requested.
     */
    MainMallTopAdvertiseResult.MainMallTopAdvertise adInfo;
    /**
     * Keyed by radio button id; the LinkedHashMap keeps the tabs in the order they were added.
     */
    private final Map<Integer, Fragment> tabs = new LinkedHashMap<>();
    /** Takes a file chosen for the main screen; none of its tabs asks for one, so none is set. */
    FileChooser.FileProcessor fileProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        addTab(R.id.main_tab_mall, new MallMainFragment());
        addTab(R.id.main_tab_forum, new ForumFragment());
        addTab(R.id.main_tab_mine, new MyCenterFragment());
        RadioGroup tabBar = (RadioGroup) findViewById(R.id.main_tabs);
        tabBar.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // Checking the mall button fires the listener, so the first tab is shown through showTab
        // like any later switch.
        tabBar.check(R.id.main_tab_mall);
        FileChooser.getInstance().setFileSelectListener(this, new MainFileCallback(this));
        new ShopApi(new IndexPopupCallback()).getIndexPopup();
        RequestManager.getInstance().request(new ApiClient(ApiClient.UrlType.catUrl).put("action", "version"),
                VersionResult.class, this::onVersionResult);
    }

    private void addTab(int buttonId, Fragment fragment) {
        tabs.put(buttonId, fragment);
        // Every tab starts hidden; showTab reveals exactly one.
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, fragment).hide(fragment).commit();
    }

    private void showTab(int buttonId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Map.Entry<Integer, Fragment> tab : tabs.entrySet()) {
            // The Integer key is unboxed before the comparison, so ids are compared by value.
            boolean shown = tab.getKey() == buttonId;
            // Tells each fragment whether it is now the visible tab.
            tab.getValue().setUserVisibleHint(shown);
            if (shown) {
                transaction.show(tab.getValue());
            } else {
                transaction.hide(tab.getValue());
            }
        }
        transaction.commit();
    }

    /**
     * If this app's own package info can't be read, no update is offered.
     */
    private void onVersionResult(VersionResult result) {
        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Only a success status of 1 with a higher version code shows the dialog: server 12
        // against installed 11 asks for the update, 11 against 11 does not.
        if (result.getStatus() == 1 && result.getData().getVersionCode() > versionCode) {
            BaseDialogFragment dialog = BaseDialogFragment.show(this, GlobalConfirmDialog.class);
            dialog.setTextCallback(new MainUpdateDialogText(this));
            dialog.setActionListener(new MainDialogCallback(this));
        }
    }

    /**
     * Lets the main screen's helpers open a link with this activity as the context.
     */
    void jumpToLink(int linkType, String link) {
        openLink(this, linkType, link);
    }

    /**
     * Type 0 opens goods details and type 1 a goods category, both only when the link is numeric;
     * type 2 opens the link as a web page. A null link or any other type does nothing.
     */
    public static void openLink(Context context, int type, String link) {
        if (link == null) {
            return;
        }
        if (type == 0 && Util.isNumeric(link)) {
            MallDetailsActivity.start(context, Integer.parseInt(link));
        } else if (type == 1 && Util.isNumeric(link)) {
            GoodsCategoryListActivity.start(context, Integer.parseInt(link));
        } else if (type == 2) {
            BaseWebActivity.startActivity(context, link);
        }
    }

    /**
     * The index popup: its picture is fetched and shown in NewUserDialog, whose tap opens its link.
     */
    private class IndexPopupCallback extends CommentResultCallback {
        @Override
        public void onIndexPopup(MainMallTopAdvertiseResult result) {
            // A missing result, a status other than 1 or missing data leaves the popup unshown and
            // adInfo unchanged.
            if (result != null && result.getStatus() == 1 && result.getData() != null) {
                adInfo = result.getData();
                RequestManager.getInstance().requestBitmap(adInfo.getPic(), new MainBitmapCallback(MainActivity.this),
                        new MainVolleyErrorListener(MainActivity.this));
            }
        }
    }
}
