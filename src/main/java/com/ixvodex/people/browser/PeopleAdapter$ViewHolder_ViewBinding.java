/*
 * The constructor binds and unbind clears in matching steps. Each required view is looked up by id
 * and stored in the holder's package-visible fields. Each of the four button views is also kept
 * here, so its listener can be removed later. A missing id in the row layout makes the constructor
 * throw, and the message names the field.
 */
package com.ixvodex.people.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.R;

/**
 * Binds the row's photo, name and age views, and sends the four button taps to the holder.
 */
public class PeopleAdapter$ViewHolder_ViewBinding<T extends PeopleAdapter.ViewHolder> implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  protected T target;

  /**
   * Kept apart from the holder's fields because unbind clears those before it removes the
   * listeners.
   */
  private View likeClickView;

  private View temporaryBlockClickView;

  private View blockClickView;

  private View chatClickView;

  /**
   * target is final because the anonymous listeners capture it to forward each tap to the holder.
   */
  public PeopleAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each button: it is looked up, stored in the holder and here, then
    // given its listener.
    View view;
    // The typed lookup also checks the view's class, so a wrong widget type in the layout fails
    // here rather than on first use.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.peoplePhoto, "field 'photoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.peopleName, "field 'nameTextView'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.peopleAge, "field 'ageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.peopleLike, "field 'likeView' and method 'onLikeClick'");
    target.likeView = view;
    likeClickView = view;
    // The debouncing listener ignores extra taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder's method checks that the row still has a position before it calls
        // PeopleFragment.
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleTemporaryBlock, "field 'temporaryBlockView' and method 'onTemporaryBlockClick'");
    target.temporaryBlockView = view;
    temporaryBlockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemporaryBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleBlock, "field 'blockView' and method 'onBlockClick'");
    target.blockView = view;
    blockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleChat, "field 'chatView' and method 'onChatClick'");
    target.chatView = view;
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local because this.target is cleared only at the end.
    T target = this.target;
    // Unbinding works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoImageView = null;
    target.nameTextView = null;
    target.ageTextView = null;
    target.likeView = null;
    target.temporaryBlockView = null;
    target.blockView = null;
    target.chatView = null;

    // The listeners are removed so the views no longer hold the row.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    temporaryBlockClickView.setOnClickListener(null);
    temporaryBlockClickView = null;
    blockClickView.setOnClickListener(null);
    blockClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;

    this.target = null;
  }
}
