/*
 * Builds and shows an AlertDialog offering up to three image sources: device gallery, Facebook and
 * camera. The setters only store the title and listeners. show inflates the layout, binds the
 * views with ButterKnife and wires each button whose listener is set. Each click passes the dialog
 * to its listener so the listener can dismiss it. The dialog is not kept in a field but captured
 * by the click lambdas, so only the listeners get a handle on it.
 */
package com.ixvodex.util.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvodex.R;

public class CustomImageDialog {

    /**
     * Filled by ButterKnife.bind in buildAndShowDialog; null before show is called.
     */
    @BindView(R.id.title_alert)
    TextView titleTextView;

    @BindView(R.id.deviceGalleryButton)
    Button galleyButton;

    @BindView(R.id.facebookGalleryButton)
    Button facebookButton;

    @BindView(R.id.cameraButton)
    Button cameraButton;

    private String title;
    private DialogClickListener cameraClickListener;
    private DialogClickListener facebookClickListener;
    private DialogClickListener galleryClickListener;
    private boolean cancelable;

    /**
     * Cancelable by default, and no method here changes it.
     */
    public CustomImageDialog() {
        this.cancelable = true;
    }

    public CustomImageDialog setTitle(String title) {

        this.title = title;
        return this;
    }

    public CustomImageDialog setFacebookClickListener(DialogClickListener facebookClickListener) {
        this.facebookClickListener = facebookClickListener;
        return this;
    }

    public CustomImageDialog setGalleryClickListener(DialogClickListener galleryClickListener) {
        this.galleryClickListener = galleryClickListener;
        return this;
    }

    public CustomImageDialog setCameraClickListener(DialogClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
        return this;
    }

    public void show(Context context) {
        buildAndShowDialog(context);
    }

    private void buildAndShowDialog(Context context) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_photo_gallery, null);
        // Binding must precede the listener wiring below, which uses the bound buttons.
        ButterKnife.bind(this, layoutView);

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setView(layoutView)
                .create();


        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        alertDialog.getWindow().setAttributes(lp);

        // The Facebook and gallery buttons keep the layout's visibility when their listener is
        // absent, while the camera button is hidden explicitly in that case.
        if (facebookClickListener != null) {
            facebookButton.setVisibility(View.VISIBLE);
            facebookButton.setOnClickListener((v) -> onFacebookClick(alertDialog, v));
        }

        if (cameraClickListener != null) {
            cameraButton.setVisibility(View.VISIBLE);
            cameraButton.setOnClickListener((v) -> onCameraClick(alertDialog, v));
        } else {
            cameraButton.setVisibility(View.GONE);
        }

        if (galleryClickListener != null) {
            galleyButton.setVisibility(View.VISIBLE);
            galleyButton.setOnClickListener((v) -> onGalleryClick(alertDialog, v));
        }

        if (title != null) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }

        alertDialog.show();
    }

    /**
     * Each handler forwards the dialog the click came from; the view argument is not read.
     */
    final void onFacebookClick(AlertDialog dialog, View view) {
        facebookClickListener.onClick(dialog);
    }

    final void onCameraClick(AlertDialog dialog, View view) {
        cameraClickListener.onClick(dialog);
    }

    final void onGalleryClick(AlertDialog dialog, View view) {
        galleryClickListener.onClick(dialog);
    }

    public interface DialogClickListener {
        void onClick(AlertDialog dialog);
    }


}
