/*
 * ButterKnife binding for ProfileRegistrationStepTwoActivity. The constructor first lets the base
 * binding attach its views, then looks up eight TextViewChecked views by id, stores each on the
 * activity, and gives each a debounced click listener. The five gender and searching options call
 * click, and the three site type options call onSiteTypeClick. The next-step button is looked up
 * only for its listener, which calls onClickEditProfileDoneButton. Each looked-up view is also
 * kept in a private field, so unbind can detach the listeners and drop the references after
 * clearing the activity's fields.
 */
package com.ixvodex.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.R;
import com.ixvodex.util.ui.TextViewChecked;

public class ProfileRegistrationStepTwoActivity_ViewBinding<T extends ProfileRegistrationStepTwoActivity> extends BaseRegistrationActivity_ViewBinding<T> {
  /**
   * These views are kept only so unbind can remove their click listeners; the activity's own
   * fields hold the same objects cast to TextViewChecked.
   */
  private View iamManView;
  private View iamWomanView;
  private View searchingManView;
  private View searchingWomanView;
  private View searchingBothView;
  private View siteTypeOneView;
  private View siteTypeTwoView;
  private View siteTypeBothView;
  private View nextStepButtonView;

  public ProfileRegistrationStepTwoActivity_ViewBinding(final T target, View source) {
    // Runs first, so the inherited bindings, and the target field that unbind reads, are set
    // before this class adds its own.
    super(target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, with this description in the
    // message; castView throws if the view is not a TextViewChecked.
    view = Utils.findRequiredView(source, R.id.textViewChecked, "field 'textViewCheckedIamMan' and method 'click'");
    target.textViewCheckedIamMan = Utils.castView(view, R.id.textViewChecked, "field 'textViewCheckedIamMan'", TextViewChecked.class);
    iamManView = view;
    // DebouncingOnClickListener drops a second click that lands before it re-enables itself, so a
    // fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewChecked2, "field 'textViewCheckedIamWoman' and method 'click'");
    target.textViewCheckedIamWoman = Utils.castView(view, R.id.textViewChecked2, "field 'textViewCheckedIamWoman'", TextViewChecked.class);
    iamWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewChecked3, "field 'textViewCheckedSearchingMan' and method 'click'");
    target.textViewCheckedSearchingMan = Utils.castView(view, R.id.textViewChecked3, "field 'textViewCheckedSearchingMan'", TextViewChecked.class);
    searchingManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewChecked4, "field 'textViewCheckedSearchingWoman' and method 'click'");
    target.textViewCheckedSearchingWoman = Utils.castView(view, R.id.textViewChecked4, "field 'textViewCheckedSearchingWoman'", TextViewChecked.class);
    searchingWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewChecked5, "field 'textViewCheckedSearchingBoth' and method 'click'");
    target.textViewCheckedSearchingBoth = Utils.castView(view, R.id.textViewChecked5, "field 'textViewCheckedSearchingBoth'", TextViewChecked.class);
    searchingBothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // From here the three site type options route to onSiteTypeClick instead of click; each
    // handler receives the clicked view, so one method serves all three.
    view = Utils.findRequiredView(source, R.id.siteTypeOption1, "field 'textViewSiteTypeOne' and method 'onSiteTypeClick'");
    target.textViewSiteTypeOne = Utils.castView(view, R.id.siteTypeOption1, "field 'textViewSiteTypeOne'", TextViewChecked.class);
    siteTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSiteTypeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.siteTypeOption2, "field 'textViewSiteTypeTwo' and method 'onSiteTypeClick'");
    target.textViewSiteTypeTwo = Utils.castView(view, R.id.siteTypeOption2, "field 'textViewSiteTypeTwo'", TextViewChecked.class);
    siteTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSiteTypeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.siteTypeOption3, "field 'textViewSiteTypeBoth' and method 'onSiteTypeClick'");
    target.textViewSiteTypeBoth = Utils.castView(view, R.id.siteTypeOption3, "field 'textViewSiteTypeBoth'", TextViewChecked.class);
    siteTypeBothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSiteTypeClick(clickedView);
      }
    });
    // The button has no target field; only the listener is bound, and it calls the handler with no
    // arguments.
    view = Utils.findRequiredView(source, R.id.buttonNextStep, "method 'onClickEditProfileDoneButton'");
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEditProfileDoneButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, so the fields can still be cleared whatever the base
    // call does to this.target.
    T target = this.target;
    super.unbind();

    // Clears the activity's references to the bound views.
    target.textViewCheckedIamMan = null;
    target.textViewCheckedIamWoman = null;
    target.textViewCheckedSearchingMan = null;
    target.textViewCheckedSearchingWoman = null;
    target.textViewCheckedSearchingBoth = null;
    target.textViewSiteTypeOne = null;
    target.textViewSiteTypeTwo = null;
    target.textViewSiteTypeBoth = null;

    // Each view loses its listener, which holds the target, before the field is nulled. unbind
    // must run only once, because a second call finds these fields null.
    iamManView.setOnClickListener(null);
    iamManView = null;
    iamWomanView.setOnClickListener(null);
    iamWomanView = null;
    searchingManView.setOnClickListener(null);
    searchingManView = null;
    searchingWomanView.setOnClickListener(null);
    searchingWomanView = null;
    searchingBothView.setOnClickListener(null);
    searchingBothView = null;
    siteTypeOneView.setOnClickListener(null);
    siteTypeOneView = null;
    siteTypeTwoView.setOnClickListener(null);
    siteTypeTwoView = null;
    siteTypeBothView.setOnClickListener(null);
    siteTypeBothView = null;
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
  }
}
