/*
 * Binds a row's photo and two text views into an InboxAdapter.ViewHolder and routes taps on the
 * photo to onViewCombination. The photo view is also kept in clickableView so that unbind can
 * detach its click listener. unbind clears every bound field and the target, and a second unbind
 * call throws IllegalStateException.
 */
package com.ixvodex.inbox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class InboxAdapter$ViewHolder_ViewBinding<T extends InboxAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View clickableView;

  public InboxAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, because the same view is both a field and the click
    // source. A missing id throws an error naming both uses.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'photoImageView' and method 'onViewCombination'");
    target.photoImageView = Utils.castView(view, R.id.profile_image, "field 'photoImageView'", ImageView.class);
    clickableView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCombination();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'userName'", TextView.class);
    target.latestMessageTextView = Utils.findRequiredViewAsType(source, R.id.lastMessageView, "field 'latestMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoImageView = null;
    target.userName = null;
    target.latestMessageTextView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;

    this.target = null;
  }
}
