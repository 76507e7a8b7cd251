/*
 * Butter Knife binding that looks up the profile screen's views in a source view, stores them on
 * the activity's fields, and wires four debounced click handlers to activity methods. The
 * constructor runs the parent binding first, then does every lookup; a missing id or wrong view
 * type throws there, naming the field or method from the description string. Views with click
 * handlers are also kept in this binding's own fields so unbind can detach their listeners after
 * clearing the activity's references.
 */
package com.ixvodex.profile_;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each click view is held here apart from the activity field, because unbind nulls the activity
   * fields first and still needs these views afterwards.
   */
  private View temporaryBlockClickView;

  private View blockClickView;

  private View likeClickView;

  /**
   * The back button is held only here: it has no field on the activity, so this is the one
   * reference unbind uses to detach its listener.
   */
  private View backImageButtonClickView;

  public ProfileActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType both finds and casts the view; the layout's view must be a
    // CustomViewPager or the binding fails during construction.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CustomViewPager.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profileName, "field 'profileName'", TextView.class);
    target.jobInfo = Utils.findRequiredViewAsType(source, R.id.jobInfo, "field 'jobInfo'", TextView.class);
    target.smallDescription = Utils.findRequiredViewAsType(source, R.id.smallDescription, "field 'smallDescription'", TextView.class);
    target.onlineInfo = Utils.findRequiredViewAsType(source, R.id.onlineInfo, "field 'onlineInfo'", TextView.class);
    target.siteTypeInfo = Utils.findRequiredViewAsType(source, R.id.siteTypeInfo, "field 'siteTypeInfo'", TextView.class);
    // findRequiredView returns a plain View, so this field is bound without any type check.
    target.buttonBar = Utils.findRequiredView(source, R.id.buttonBar, "field 'buttonBar'");
    target.heightInfo = Utils.findRequiredViewAsType(source, R.id.heightInfo, "field 'heightInfo'", TextView.class);
    target.weightInfo = Utils.findRequiredViewAsType(source, R.id.weightInfo, "field 'weightInfo'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.kissAnimationView = Utils.findRequiredViewAsType(source, R.id.kissAnimationView, "field 'kissAnimationView'", LottieAnimationView.class);
    target.kissImage = Utils.findRequiredView(source, R.id.kissImage, "field 'kissImage'");
    // One lookup serves both the activity field and this binding's listener field, so both refer
    // to the same view object.
    view = Utils.findRequiredView(source, R.id.temporaryBlock, "field 'temporaryBlockView' and method 'onTemporaryBlockClick'");
    target.temporaryBlockView = view;
    temporaryBlockClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so
    // rapid taps run onTemporaryBlockClick once; the clicked view argument is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemporaryBlockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.block, "field 'blockView' and method 'onBlockClick'");
    target.blockView = view;
    blockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClick();
      }
    });
    target.chatView = Utils.findRequiredView(source, R.id.chatLayout, "field 'chatView'");
    target.btnStartChat = Utils.findRequiredView(source, R.id.btnStartChat, "field 'btnStartChat'");
    view = Utils.findRequiredView(source, R.id.like, "field 'likeView' and method 'onLikeClick'");
    target.likeView = view;
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.profileContent = Utils.findRequiredView(source, R.id.profileContent, "field 'profileContent'");
    target.mutualFriendsLabel = Utils.findRequiredView(source, R.id.mutualFriendsLabel, "field 'mutualFriendsLabel'");
    target.mutualFriendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mutualFriendsRecyclerView, "field 'mutualFriendsRecyclerView'", RecyclerView.class);
    target.distanceAmount = Utils.findRequiredViewAsType(source, R.id.distanceAmount, "field 'distanceAmount'", TextView.class);
    target.distanceIcon = Utils.findRequiredView(source, R.id.distanceIcon, "field 'distanceIcon'");
    target.profileToolbar = Utils.findRequiredViewAsType(source, R.id.htab_toolbar, "field 'profileToolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.htab_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.arrowUp = Utils.findRequiredView(source, R.id.arrowUp, "field 'arrowUp'");
    target.arrowDown = Utils.findRequiredView(source, R.id.arrowDown, "field 'arrowDown'");
    // Described only as a method binding, since the back button is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.backImageButton, "method 'onBackImagePressed'");
    backImageButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImagePressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind runs, so the clearing below works on the bound activity
    // regardless of what the parent does with its own reference.
    T target = this.target;
    super.unbind();

    target.carouselView = null;
    target.profileName = null;
    target.jobInfo = null;
    target.smallDescription = null;
    target.onlineInfo = null;
    target.siteTypeInfo = null;
    target.buttonBar = null;
    target.heightInfo = null;
    target.weightInfo = null;
    target.description = null;
    target.kissAnimationView = null;
    target.kissImage = null;
    target.temporaryBlockView = null;
    target.blockView = null;
    target.chatView = null;
    target.btnStartChat = null;
    target.likeView = null;
    target.profileContent = null;
    target.mutualFriendsLabel = null;
    target.mutualFriendsRecyclerView = null;
    target.distanceAmount = null;
    target.distanceIcon = null;
    target.profileToolbar = null;
    target.appBarLayout = null;
    target.arrowUp = null;
    target.arrowDown = null;

    // Listeners are removed so the views can no longer call into the activity; because these
    // fields are then nulled, a second unbind call throws NullPointerException here.
    temporaryBlockClickView.setOnClickListener(null);
    temporaryBlockClickView = null;
    blockClickView.setOnClickListener(null);
    blockClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    backImageButtonClickView.setOnClickListener(null);
    backImageButtonClickView = null;
  }
}
