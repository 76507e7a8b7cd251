/*
 * Binds the list row's TextView to the holder's field and routes clicks on it to the holder's
 * onClick through ButterKnife's debouncing listener, which suppresses rapid repeated clicks.
 * unbind clears the field and removes the click listener, and a second unbind throws.
 */
package com.ixvodex.util.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class Spinner$DialogViewAdapter$DialogViewHolder_ViewBinding<T extends Spinner.DialogViewAdapter.DialogViewHolder> implements Unbinder {
  protected T target;

  private View fieldView;

  public Spinner$DialogViewAdapter$DialogViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.field, "field 'field' and method 'onClick'");
    target.field = Utils.castView(view, R.id.field, "field 'field'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    fieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.field = null;

    fieldView.setOnClickListener(null);
    fieldView = null;

    this.target = null;
  }
}
