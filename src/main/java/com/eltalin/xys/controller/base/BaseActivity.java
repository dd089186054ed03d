/*
 * Gives the screens shared chrome and photo picking. onCreate hides the action bar,
 * customCommonActionBar brings it back with an up arrow that onOptionsItemSelected turns into
 * finish, and a subclass's onActivityResult passes pickPhoto's answer to copyPickedPhoto.
 */
package com.eltalin.xys.controller.base;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.eltalin.xys.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Base of the app's screens. The window's action bar stays hidden unless a screen asks for the
 * common one with its title.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Themes without a window action bar return null here, hence the check.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    /**
     * Shows the common action bar with the title and a back arrow that closes the screen.
     */
    protected void customCommonActionBar(String title) {
        // Needs a theme with a window action bar; otherwise getActionBar returns null.
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.show();
    }

    /** Opens the device's picture picker; its answer comes to onActivityResult under requestCode. */
    protected void pickPhoto(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    /**
     * The picture that a picker answered with, copied to a new file of the app's own (which an
     * upload can send) whose name starts with prefix; null, with a notice, when it can't be read.
     */
    protected File copyPickedPhoto(Intent data, String prefix) {
        // Named from the prefix and the current time in milliseconds, so prefix "post" gives
        // post<millis>.jpg; the .jpg suffix is kept whatever the picture's real format.
        File photo = new File(getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // Files.copy fails if the target already exists; that failure is an IOException, so it
            // also ends in the notice and null. try-with-resources closes the stream either way.
            Files.copy(in, photo.toPath());
        } catch (IOException e) {
            ToastUtil.show("图片读取失败");
            return null;
        }
        return photo;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
