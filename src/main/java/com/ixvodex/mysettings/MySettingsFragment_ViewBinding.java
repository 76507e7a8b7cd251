/*
 * Connects MySettingsFragment's layout to its fields and click handlers: the constructor looks up
 * each view by id, fails if a required one is missing, stores the three widget fields on the
 * fragment and attaches listeners that call the matching click method. References to the clicked
 * views are kept so unbind can detach every listener and null the fragment's fields after the base
 * binding's own unbind runs.
 */
package com.ixvodex.mysettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseFragment_ViewBinding;
import com.ixvodex.R;

public class MySettingsFragment_ViewBinding<T extends MySettingsFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View viewProfilePhoto;

  private View viewSignOut;

  private View viewMyProfile;

  private View viewBasicData;

  private View viewPreferences;

  private View viewConfig;

  private View viewSummary;

  private View viewHelp;

  public MySettingsFragment_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // The profile image is both a bound field and a click target, so one lookup serves both, and
    // the description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.profileCircleImageView, "field 'profilePhoto' and method 'onClickPhoto'");
    target.profilePhoto = Utils.castView(view, R.id.profileCircleImageView, "field 'profilePhoto'", ImageView.class);
    viewProfilePhoto = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been re-enabled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    // Field-only views need no listener and no kept reference.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userName'", TextView.class);
    target.visibilitySwitch = Utils.findRequiredViewAsType(source, R.id.visibilitySwitch, "field 'visibilitySwitch'", Switch.class);
    // The sign-out button has no fragment field; only its listener and view reference are kept.
    view = Utils.findRequiredView(source, R.id.signOutButton, "method 'onClickSignOutButton'");
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignOutButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_btn, "method 'onClickMyProfile'");
    viewMyProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.basicData, "method 'onClickBasicData'");
    viewBasicData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBasicData();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferences, "method 'onClickPreferences'");
    viewPreferences = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreferences();
      }
    });
    view = Utils.findRequiredView(source, R.id.config, "method 'onClickConfig'");
    viewConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.summary, "method 'onClickSummary'");
    viewSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSummary();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpButton, "method 'onHelp'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // After unbind the fragment's widget fields are null, so it holds no references to the old
    // view tree.
    target.profilePhoto = null;
    target.userName = null;
    target.visibilitySwitch = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listener and through it the fragment.
    viewProfilePhoto.setOnClickListener(null);
    viewProfilePhoto = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewMyProfile.setOnClickListener(null);
    viewMyProfile = null;
    viewBasicData.setOnClickListener(null);
    viewBasicData = null;
    viewPreferences.setOnClickListener(null);
    viewPreferences = null;
    viewConfig.setOnClickListener(null);
    viewConfig = null;
    viewSummary.setOnClickListener(null);
    viewSummary = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
