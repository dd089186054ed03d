package com.eltalin.xys.controller.mainpage;

import com.eltalin.xys.controller.circle.ReplyMeActivity;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;

class ReplyMeTypeConfirm implements BaseDialogFragment.DialogActionListener {
  final ForumFragment fragment;
  
  ReplyMeTypeConfirm(ForumFragment paramForumFragment) {
    this.fragment = paramForumFragment;
  }
  
  @Override
  public void cancel(String... paramVarArgs) {}
  
  @Override
  public void confirm(String... paramVarArgs) {
    String replyType = paramVarArgs[0];
    if (replyType.equals("reply_me")) {
      ReplyMeActivity.start(this.fragment.getActivity(), 2);
      return;
    } 
    if (replyType.equals("my_reply")) {
      ReplyMeActivity.start(this.fragment.getActivity(), 1);
      return;
    } 
    if (replyType.equals("refer_mine"))
      ReplyMeActivity.start(this.fragment.getActivity(), 3); 
  }
}
