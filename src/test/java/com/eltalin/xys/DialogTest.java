/*
 * Robolectric tests for two app dialogs, both shown over a launched LoginCheckPhoneActivity.
 * showConfirm opens a GlobalConfirmDialog, fills its "content" view and attaches a listener that
 * appends each button callback to the shared calls list. It then returns the dialog's window root
 * so the test can read its text and tap its buttons. The confirm test checks that a back press
 * leaves the dialog open, that either button closes it, and that callbacks arrive in tap order.
 * The loading test applies the same back-press rule to LoadingDialog and checks that hide closes
 * it.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.eltalin.xys.controller.login.LoginCheckPhoneActivity;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.GlobalConfirmDialog;
import com.eltalin.xys.controller.dialog.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    /**
     * Holds the callback names in the order they fire; JUnit creates a new instance for each test
     * method, so the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    private View showConfirm(Activity activity) {
        BaseDialogFragment dialog = BaseDialogFragment.show(activity, GlobalConfirmDialog.class);
        dialog.setTextCallback(views -> views.get("content").setText("删除这个商品吗"));
        dialog.setActionListener(new BaseDialogFragment.DialogActionListener() {
            @Override
            public void confirm(String... str) {
                calls.add("confirm");
            }

            @Override
            public void cancel(String... str) {
                calls.add("cancel");
            }
        });
        // The dialog is read only after TestApp.idle(0), so the show call has had its turn before
        // getDialog and its window are used.
        TestApp.idle(0);
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void confirmDialogShowsItsTextAndReportsTheButton() {
        Activity activity = TestApp.launch(LoginCheckPhoneActivity.class, null);
        View root = showConfirm(activity);
        assertTrue(TestApp.texts(root).contains("删除这个商品吗"));
        // A back press must leave the dialog showing, so this dialog cannot be dismissed with the
        // back key.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestApp.tap(root, "确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second confirm dialog on the same activity appends "cancel" after the earlier
        // "confirm", so the list must hold exactly those two entries in that order.
        TestApp.tap(showConfirm(activity), "取消");
        assertEquals(List.of("confirm", "cancel"), calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadingDialogShowsAndHides() {
        Activity activity = TestApp.launch(LoginCheckPhoneActivity.class, null);
        LoadingDialog.show(activity);
        TestApp.idle(0);
        Dialog shown = ShadowDialog.getLatestDialog();
        // LoadingDialog also stays up on back; only the static hide call closes it, and it needs
        // another idle before the check.
        shown.onBackPressed();
        assertTrue(shown.isShowing());
        LoadingDialog.hide();
        TestApp.idle(0);
        assertFalse(shown.isShowing());
    }
}
