package com.ixvodex;

import android.view.View;

import butterknife.Unbinder;

/**
 * Root of the fragments' bindings; BaseFragment binds no views of its own.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  public BaseFragment_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
