package com.ixvodex.people.browser;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixvodex.BaseFragment_ViewBinding;
import com.ixvodex.R;

/**
 * Fills the fragment's list and its loading view. If a required id is missing from the layout,
 * binding fails immediately.
 */
public class PeopleFragment_ViewBinding<T extends PeopleFragment> extends BaseFragment_ViewBinding<T> {
  public PeopleFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.peopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.peopleRecyclerView, "field 'peopleRecyclerView'", RecyclerView.class);
    target.peopleLoadingView = Utils.findRequiredView(source, R.id.peopleLoadingView, "field 'peopleLoadingView'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.peopleRecyclerView = null;
    target.peopleLoadingView = null;
  }
}
