/*
 * Binds KissActivity's three view fields and three click handlers after the base binding has run,
 * and undoes both on unbind. Each clickable view is kept in its own field so unbind can remove its
 * listener. DebouncingOnClickListener drops a click that arrives before the previous one has been
 * handled, so a quick double tap does not start two chats or two fetches.
 */
package com.ixvodex.combination;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.BaseActivity_ViewBinding;
import com.ixvodex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class KissActivity_ViewBinding<T extends KissActivity> extends BaseActivity_ViewBinding<T> {
  private View combinationImageView;

  private View startChatButtonView;

  private View closeView;

  public KissActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    View view;
    // combinationImage is both a field and a click target, so it is looked up once and then cast,
    // and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.combinationImage, "field 'combinationImage' and method 'onViewCombination'");
    target.combinationImage = Utils.castView(view, R.id.combinationImage, "field 'combinationImage'", CircleImageView.class);
    combinationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCombination();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartChat, "method 'onClickStartChat'");
    startChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind runs, so the fields below can still be emptied
    // whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.textViewDescription = null;
    target.profileImage = null;
    target.combinationImage = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    combinationImageView.setOnClickListener(null);
    combinationImageView = null;
    startChatButtonView.setOnClickListener(null);
    startChatButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
