/*
 * Binds the step-six photo screen's views into the activity: four image views, four add-photo
 * buttons, four remove-photo buttons and the next button. Each button's clicks go through a
 * debouncing listener to a matching handler on the activity. The constructor calls the parent
 * binding first, then stores each clickable view twice: in the activity's field and in a private
 * field here, so that unbind can later detach its listener. unbind clears the activity's view
 * fields, then removes every listener and drops the kept views. It reads those kept fields without
 * null checks, so it relies on the constructor having finished.
 */
package com.ixvodex.registration;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvodex.R;

public class ProfileRegistrationStepSixActivity_ViewBinding<T extends ProfileRegistrationStepSixActivity> extends BaseRegistrationActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     * buttonNextStepView is the only one with no matching activity field.
     */
    private View addPhotoButton1View;
    private View addPhotoButton2View;
    private View addPhotoButton3View;
    private View addPhotoButton4View;
    private View removePhotoButton1View;
    private View removePhotoButton2View;
    private View removePhotoButton3View;
    private View removePhotoButton4View;
    private View buttonNextStepView;

    public ProfileRegistrationStepSixActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A required lookup fails with an error naming the quoted field description if the layout
        // lacks the id or the view is not an ImageView.
        target.mainImageview = Utils.findRequiredViewAsType(source, R.id.profileImage1, "field 'mainImageview'", ImageView.class);
        // One local view variable is reused for every button. Each lookup result is assigned to
        // the activity field and to the private field before the listener is attached.
        View view = Utils.findRequiredView(source, R.id.addPhotoButton1, "field 'addPhotoButton1' and method 'onClickAddPhoto'");
        target.addPhotoButton1 = view;
        addPhotoButton1View = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClickAddPhoto once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickAddPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.addPhotoButton2, "field 'addPhotoButton2' and method 'onClickAddPhoto2'");
        target.addPhotoButton2 = view;
        addPhotoButton2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickAddPhoto2();
            }
        });
        view = Utils.findRequiredView(source, R.id.addPhotoButton3, "field 'addPhotoButton3' and method 'onClickAddPhoto3'");
        target.addPhotoButton3 = view;
        addPhotoButton3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickAddPhoto3();
            }
        });
        view = Utils.findRequiredView(source, R.id.addPhotoButton4, "field 'addPhotoButton4' and method 'onClickAddPhoto4'");
        target.addPhotoButton4 = view;
        addPhotoButton4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickAddPhoto4();
            }
        });
        // The other three image views have no click handling. Binding them after the add buttons
        // has no effect, because every lookup is independent.
        target.secondaryImageView = Utils.findRequiredViewAsType(source, R.id.profileImage2, "field 'secondaryImageView'", ImageView.class);
        target.thirdyImageView = Utils.findRequiredViewAsType(source, R.id.profileImage3, "field 'thirdyImageView'", ImageView.class);
        target.fourthImageView = Utils.findRequiredViewAsType(source, R.id.profileImage4, "field 'fourthImageView'", ImageView.class);
        // The remove buttons mirror the add buttons: removePhotoButtonN calls onClickRemovePhotoN,
        // with the first one named without a number.
        view = Utils.findRequiredView(source, R.id.removePhotoButton1, "field 'removePhotoButton1' and method 'onClickRemovePhoto'");
        target.removePhotoButton1 = view;
        removePhotoButton1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickRemovePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.removePhotoButton2, "field 'removePhotoButton2' and method 'onClickRemovePhoto2'");
        target.removePhotoButton2 = view;
        removePhotoButton2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickRemovePhoto2();
            }
        });
        view = Utils.findRequiredView(source, R.id.removePhotoButton3, "field 'removePhotoButton3' and method 'onClickRemovePhoto3'");
        target.removePhotoButton3 = view;
        removePhotoButton3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickRemovePhoto3();
            }
        });
        view = Utils.findRequiredView(source, R.id.removePhotoButton4, "field 'removePhotoButton4' and method 'onClickRemovePhoto4'");
        target.removePhotoButton4 = view;
        removePhotoButton4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickRemovePhoto4();
            }
        });
        // The next button is bound only for its click, so no activity field receives it and unbind
        // only detaches its listener.
        view = Utils.findRequiredView(source, R.id.buttonNextStep, "method 'onClickEditProfileDoneButton'");
        buttonNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickEditProfileDoneButton();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken into a local first, so the clears below do not depend on what the
        // parent binding does with its own reference.
        T target = this.target;

        super.unbind();

        // After this, the activity's photo view fields read null, so any handler still running
        // afterwards must not touch them.
        target.mainImageview = null;
        target.addPhotoButton1 = null;
        target.addPhotoButton2 = null;
        target.addPhotoButton3 = null;
        target.addPhotoButton4 = null;
        target.secondaryImageView = null;
        target.thirdyImageView = null;
        target.fourthImageView = null;
        target.removePhotoButton1 = null;
        target.removePhotoButton2 = null;
        target.removePhotoButton3 = null;
        target.removePhotoButton4 = null;

        // Each anonymous listener captures the target, so clearing it also removes the view's
        // reference back to the activity.
        this.addPhotoButton1View.setOnClickListener(null);
        this.addPhotoButton1View = null;

        this.addPhotoButton2View.setOnClickListener(null);
        this.addPhotoButton2View = null;

        this.addPhotoButton3View.setOnClickListener(null);
        this.addPhotoButton3View = null;

        this.addPhotoButton4View.setOnClickListener(null);
        this.addPhotoButton4View = null;

        this.removePhotoButton1View.setOnClickListener(null);
        this.removePhotoButton1View = null;

        this.removePhotoButton2View.setOnClickListener(null);
        this.removePhotoButton2View = null;

        this.removePhotoButton3View.setOnClickListener(null);
        this.removePhotoButton3View = null;

        this.removePhotoButton4View.setOnClickListener(null);
        this.removePhotoButton4View = null;

        this.buttonNextStepView.setOnClickListener(null);
        this.buttonNextStepView = null;
    }
}
