package com.ixvodex;

import android.view.View;

import butterknife.Unbinder;

/**
 * Root of the activities' bindings; BaseActivity binds no views of its own.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
