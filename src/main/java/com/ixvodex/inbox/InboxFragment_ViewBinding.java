/*
 * Looks up the three views that InboxFragment uses in its inflated layout and clears them again on
 * unbind, after the base binding has done its own unbinding.
 */
package com.ixvodex.inbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixvodex.BaseFragment_ViewBinding;
import com.ixvodex.R;

public class InboxFragment_ViewBinding<T extends InboxFragment> extends BaseFragment_ViewBinding<T> {
  public InboxFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the layout lacks the id, and the message names the field that could
    // not be filled.
    target.recyclerViewCombinations = Utils.findRequiredViewAsType(source, R.id.combinationsRecyclerView, "field 'recyclerViewCombinations'", RecyclerView.class);
    target.noContentView = Utils.findRequiredView(source, R.id.noContentView, "field 'noContentView'");
    target.combinationView = Utils.findRequiredView(source, R.id.combinationsView, "field 'combinationView'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.recyclerViewCombinations = null;
    target.noContentView = null;
    target.combinationView = null;
  }
}
