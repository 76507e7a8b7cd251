/*
 * Connects ChatActivity's annotated view fields and click methods to the views under a given root,
 * then undoes it in unbind. The constructor finds each id in source, assigns the matching field,
 * and hooks click listeners for send, send-image and back that call the activity's methods.
 * Butterknife's findRequired* helpers fail when an id is missing from the layout, so the layout
 * must contain every id looked up here. DebouncingOnClickListener collapses rapid repeat taps into
 * one call. unbind clears the fields and listeners so the views and the binding stop referring to
 * the activity.
 */
package com.ixvodex.chat;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity_ViewBinding<T extends ChatActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can remove the listeners it set.
   */
  private View sendButtonView;

  private View sendImageButtonView;

  private View backButtonView;

  public ChatActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatRecyclerView, "field 'mMessageRecyclerView'", RecyclerView.class);
    View view;
    // btnSend is bound both as a field and to onClickSendMessage, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'mSendButton' and method 'onClickSendMessage'");
    target.mSendButton = Utils.castView(view, R.id.btnSend, "field 'mSendButton'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendImage, "field 'mSendImageButton' and method 'onClickSendImage'");
    target.mSendImageButton = Utils.castView(view, R.id.btnSendImage, "field 'mSendImageButton'", Button.class);
    sendImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendImage();
      }
    });
    target.inputBar = Utils.findRequiredViewAsType(source, R.id.inputBar, "field 'inputBar'", ConstraintLayout.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", CircleImageView.class);
    target.profileNameTextView = Utils.findRequiredViewAsType(source, R.id.profileNameTextView, "field 'profileNameTextView'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.editWriteMessage, "field 'text'", EditText.class);
    // The back button is bound only to a method; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.backImageButton, "method 'onBackImagePressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImagePressed();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, and the field clearing below
    // uses that local.
    T target = this.target;
    super.unbind();

    target.mMessageRecyclerView = null;
    target.mSendButton = null;
    target.mSendImageButton = null;
    target.inputBar = null;
    target.profileImageView = null;
    target.profileNameTextView = null;
    target.text = null;

    // Each anonymous listener holds target, so removing it stops the views from keeping the
    // activity reachable.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    sendImageButtonView.setOnClickListener(null);
    sendImageButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
