/*
 * Click listener that passes the clicked view itself to the activity's openChat, so one instance
 * can serve several views.
 */
package com.ixvodex.profile_;

import android.view.View;

final class ViewClickAction implements View.OnClickListener {
  private final ProfileActivity activity;

  private ViewClickAction(ProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ProfileActivity activity) {
    return new ViewClickAction(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openChat(view);
  }
}
