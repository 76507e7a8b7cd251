/*
 * Binds MainActivity's bottom navigation view and its three color fields from the activity's root
 * view, after the base class has done its binding. unbind clears the view reference again.
 */
package com.ixvodex.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  public MainActivity_ViewBinding(T target, View source) {
    super(target, source);

    // This throws if the layout has no view with this id or the view is not an AHBottomNavigation,
    // so a layout mismatch shows up at bind time.
    target.ahBottomNavigation = Utils.findRequiredViewAsType(source, R.id.ahBottomNavigation, "field 'ahBottomNavigation'", AHBottomNavigation.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved against the context's theme, so theme-dependent color resources take the
    // current theme's values.
    target.colorAccent = Utils.getColor(res, theme, R.color.colorAccent);
    target.gray = Utils.getColor(res, theme, R.color.colorBottomNavigationInactive);
    target.bottomNavigationBackground = Utils.getColor(res, theme, R.color.bottomNavigationBackground);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the field below is still cleared
    // through this reference, whatever the base unbind does with its own.
    T target = this.target;

    super.unbind();

    target.ahBottomNavigation = null;
  }
}
