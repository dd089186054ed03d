package com.eltalin.xys.controller.mine;

import com.eltalin.xys.controller.base.BaseActivity;

/**
 * The album (written with the personal social area).
 */
public class AlbumActivity extends BaseActivity {
}
