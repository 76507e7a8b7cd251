/*
 * Builds and shows an AlertDialog from a custom layout that holds a title, a RecyclerView list and
 * optional positive and negative buttons. The chained setters only store values. show inflates the
 * layout and binds the views with ButterKnife. It then attaches the stored adapter and applies the
 * stored title, texts and listeners before showing the dialog. The created dialog is kept in a
 * field so the button callbacks and dismiss can reach it, so dismiss only works after show has
 * run.
 */
package com.ixvodex.util.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

class CustomDialogSpinner {

    /**
     * Assigned in buildAndShowDialog and null until then, so dismiss and both click handlers
     * depend on show having been called first.
     */
    private AlertDialog alertDialog;

    private String title;
    private CharSequence message;

    private String negativeText;
    private String positiveText;

    /**
     * These bound views are filled by ButterKnife.bind in buildAndShowDialog and stay null before
     * show, so setRecycleView only works once that binding has happened.
     */
    @BindView(R.id.title_alert)
    TextView titleTextView;

    @BindView(R.id.bt_positive)
    Button positiveButton;

    @BindView(R.id.bt_negative)
    Button negativeButton;

    @BindView(R.id.recycle_dialog)
    RecyclerView recycleDialog;

    private boolean cancelable;
    private DialogClickListener positiveClickListener;
    private DialogClickListener negativeClickListener;
    private RecyclerView.Adapter recycleViewAdapter;

    /**
     * Dialogs are not cancelable unless setCancelable(true) is chained before show.
     */
    CustomDialogSpinner() {
        this.cancelable = false;
    }

    public CustomDialogSpinner setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialogSpinner title(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogSpinner message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Leaves any text set earlier in place, so the button shows that text or the layout's own
     * label.
     */
    public CustomDialogSpinner negativeButton(DialogClickListener negativeClickListener) {
        this.negativeClickListener = negativeClickListener;
        return this;
    }

    public CustomDialogSpinner negativeButton(DialogClickListener negativeClickListener, String negativeText) {
        this.negativeClickListener = negativeClickListener;
        this.negativeText = negativeText;
        return this;
    }

    public CustomDialogSpinner positiveButton(DialogClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
        return this;
    }

    public CustomDialogSpinner positiveButton(DialogClickListener positiveClickListener, String positiveText) {
        this.positiveClickListener = positiveClickListener;
        this.positiveText = positiveText;
        return this;
    }

    // Attaches the adapter set through setRecycleViewAdapter; the adapter argument is not used.
    public CustomDialogSpinner setRecycleView(Context context, RecyclerView.Adapter adapter) {
        LinearLayoutManager layout = new LinearLayoutManager(context);
        recycleDialog.setLayoutManager(layout);
        recycleDialog.setAdapter(recycleViewAdapter);
        return this;
    }

    private void buildAndShowDialog(Context context) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.adapter_dialog_custom, null);
        // Binding must come before setRecycleView and the button setup below, because both use the
        // bound view fields.
        ButterKnife.bind(this, layoutView);

        // The list shows items only if setRecycleViewAdapter was called beforehand; with no stored
        // adapter the RecyclerView is left empty.
        setRecycleView(context, null);

        alertDialog = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setView(layoutView)
                .create();


        // The window's attributes object is read before the gravity change and written back after
        // it.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();

        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        alertDialog.getWindow().setAttributes(lp);

        // Each button is made visible only when its listener was set; otherwise it keeps the
        // visibility given in the layout.
        if (positiveClickListener != null) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener((v) -> onPositiveClick(v));
        }

        if (negativeClickListener != null) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener((v) -> onNegativeClick(v));
        }

        // Text is applied regardless of the listener checks above, so it can be set on a button
        // that stays in its layout state.
        if (negativeText != null)
            negativeButton.setText(negativeText);

        if (positiveText != null)
            positiveButton.setText(positiveText);


        if (title != null) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }

        alertDialog.show();
    }

    /**
     * Hands the listener the dialog rather than the clicked view, so the listener can dismiss it.
     */
    final void onPositiveClick(View view) {
        positiveClickListener.onClick(alertDialog);
    }

    private void onNegativeClick(View view) {
        negativeClickListener.onClick(alertDialog);
    }

    public void show(Context context) {
        buildAndShowDialog(context);
    }

    public CustomDialogSpinner setRecycleViewAdapter(RecyclerView.Adapter recycleViewAdapter) {
        this.recycleViewAdapter = recycleViewAdapter;
        return this;
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    /**
     * Callback shared by both buttons; it receives the dialog this instance showed.
     */
    public interface DialogClickListener {
        void onClick(AlertDialog dialog);
    }
}
