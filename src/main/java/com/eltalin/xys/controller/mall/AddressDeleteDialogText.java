/*
 * Fills the content text of the address-delete confirmation dialog; the texts map must hold a
 * TextView under BaseDialogFragment.KEY_CONTENT, or setText is called on null.
 */
package com.eltalin.xys.controller.mall;

import android.widget.TextView;

import com.eltalin.xys.controller.dialog.BaseDialogFragment;

import java.util.HashMap;

class AddressDeleteDialogText implements BaseDialogFragment.TextCallback {
final AddressManageCallback owner;
AddressDeleteDialogText(AddressManageCallback owner) {
  this.owner = owner;
}

  @Override
public void customDialogText(HashMap<String, TextView> texts) {
      texts.get(BaseDialogFragment.KEY_CONTENT).setText("你确定删除该地址吗");
  }
}
