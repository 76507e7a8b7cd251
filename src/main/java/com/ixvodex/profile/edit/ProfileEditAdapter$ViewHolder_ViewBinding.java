/*
 * Binds and clears the editTitle text view of a profile edit row holder.
 */
package com.ixvodex.profile.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixvodex.R;

public class ProfileEditAdapter$ViewHolder_ViewBinding<T extends ProfileEditAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProfileEditAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the row layout lacks a TextView with this id.
    target.editTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTitle = null;

    this.target = null;
  }
}
