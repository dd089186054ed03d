/*
 * Opens the reply screen for the notice type chosen in the community notice dialog.
 */
package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.circle.ReplyMeActivity;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.CommunityNoticeDialog;

class ReplyMeTypeConfirm implements BaseDialogFragment.DialogActionListener {
  final ForumFragment fragment;
  
  ReplyMeTypeConfirm(ForumFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void cancel(String... args) {}
  
  @Override
  public void confirm(String... args) {
    // args[0] is the chosen key. REPLY_ME_KEY passes 2, MY_REPLY_KEY passes 1 and REFER_MINE_KEY
    // passes 3 to ReplyMeActivity.start, and any other key opens nothing.
    String replyType = args[0];
    if (replyType.equals(CommunityNoticeDialog.REPLY_ME_KEY)) {
      ReplyMeActivity.start(this.fragment.getActivity(), 2);
      return;
    } 
    if (replyType.equals(CommunityNoticeDialog.MY_REPLY_KEY)) {
      ReplyMeActivity.start(this.fragment.getActivity(), 1);
      return;
    } 
    if (replyType.equals(CommunityNoticeDialog.REFER_MINE_KEY))
      ReplyMeActivity.start(this.fragment.getActivity(), 3); 
  }
}
