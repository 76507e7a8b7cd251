/*
 * Fills a MessageViewHolder's five view fields with views found by id under the given root, and
 * empties them again on unbind. The binding keeps the holder as target until unbind clears it, so
 * unbinding works once.
 */
package com.ixvodex.chat;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvodex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatAdapter$MessageViewHolder_ViewBinding<T extends ChatAdapter.MessageViewHolder> implements Unbinder {
  protected T target;

  public ChatAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so both message layouts the adapter inflates must hold all five ids.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.messageDate = Utils.findRequiredViewAsType(source, R.id.messageDate, "field 'messageDate'", TextView.class);
    target.messageImageView = Utils.findRequiredViewAsType(source, R.id.messageImageView, "field 'messageImageView'", ImageView.class);
    target.messageViewHolder = Utils.findRequiredViewAsType(source, R.id.messageViewHolder, "field 'messageViewHolder'", ConstraintLayout.class);
    target.userImageBubble = Utils.findRequiredViewAsType(source, R.id.userImageBubble, "field 'userImageBubble'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTextView = null;
    target.messageDate = null;
    target.messageImageView = null;
    target.messageViewHolder = null;
    target.userImageBubble = null;

    this.target = null;
  }
}
