/*
 * Connects CustomDialogSpinner's title, list and two button fields to the views with matching ids
 * in an inflated layout, and clears them again on unbind. Each lookup fails with an error naming
 * the field if the id is absent or holds another view type.
 */
package com.ixvodex.util.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class CustomDialogSpinner_ViewBinding<T extends CustomDialogSpinner> implements Unbinder {
  protected T target;

  public CustomDialogSpinner_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_alert, "field 'titleTextView'", TextView.class);
    target.recycleDialog = Utils.findRequiredViewAsType(source, R.id.recycle_dialog, "field 'recycleDialog'", RecyclerView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.bt_positive, "field 'positiveButton'", Button.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.bt_negative, "field 'negativeButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.recycleDialog = null;
    target.positiveButton = null;
    target.negativeButton = null;

    this.target = null;
  }
}
