/*
 * Binds the option row's required text view into its view holder and clears it on unbind. A second
 * unbind throws IllegalStateException, because the first one clears the target reference.
 */
package com.ixvodex.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class OptionSelectorAdapter$OptionListViewHolder_ViewBinding<T extends OptionSelectorAdapter.OptionListViewHolder> implements Unbinder {
  protected T target;

  public OptionSelectorAdapter$OptionListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option, "field 'optionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionTextView = null;

    this.target = null;
  }
}
