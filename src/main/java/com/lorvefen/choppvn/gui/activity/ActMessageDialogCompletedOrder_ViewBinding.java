/*
 * Binds the order-confirmation screen's back, call, chat and share controls, its help and invite
 * texts, its cashback row and amount, and its referral message to ActMessageDialogCompletedOrder
 * fields by id, then nulls them on unbind. Every lookup is required, so a layout missing any of
 * these ids makes construction throw, and the activity can use these fields without null checks.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActMessageDialogCompletedOrder_ViewBinding implements Unbinder {
  private ActMessageDialogCompletedOrder target;

  @UiThread
  public ActMessageDialogCompletedOrder_ViewBinding(ActMessageDialogCompletedOrder target) {
    // Binding uses the window decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMessageDialogCompletedOrder_ViewBinding(ActMessageDialogCompletedOrder target,
      View source) {
    this.target = target;

    // Back is bound as a FrameLayout, and call and chat as LinearLayouts. Changing the types of
    // those layout elements breaks the cast here.
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonBack'", FrameLayout.class);
    target.buttonCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'buttonCall'", LinearLayout.class);
    target.buttonChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'buttonChat'", LinearLayout.class);
    target.buttonShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'buttonShare'", Button.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvInviteFriends = Utils.findRequiredViewAsType(source, R.id.tv_invite_friends, "field 'tvInviteFriends'", TextView.class);
    target.layoutCashback = Utils.findRequiredViewAsType(source, R.id.layout_cashback, "field 'layoutCashback'", LinearLayout.class);
    target.tvCashbackAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashback_amount, "field 'tvCashbackAmount'", TextView.class);
    target.referMessageTextView = Utils.findRequiredViewAsType(source, R.id.refer_message_text_view, "field 'referMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMessageDialogCompletedOrder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing releases the view references. The activity must not touch these fields after
    // unbind.
    target.buttonBack = null;
    target.buttonCall = null;
    target.buttonChat = null;
    target.buttonShare = null;
    target.tvHelp = null;
    target.tvInviteFriends = null;
    target.layoutCashback = null;
    target.tvCashbackAmount = null;
    target.referMessageTextView = null;
  }
}
