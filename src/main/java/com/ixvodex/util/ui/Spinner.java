/*
 * Turns a text input into a read-only picker. Clicking it opens a CustomDialogSpinner listing the
 * stored items. Picking a row writes that item into the field, notifies the optional listener and
 * closes the dialog. Items and title must be set before the click, because each click builds a new
 * dialog and adapter from their current values. The inner holder reaches the outer listener and
 * dialog field, so a row click dismisses the dialog most recently opened.
 */
package com.ixvodex.util.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.R;

import java.util.List;

public class Spinner extends TextInputEditText implements View.OnClickListener {

    /**
     * Replaced on each showItemDialog; the row click handler dismisses the dialog through it.
     */
    private CustomDialogSpinner customDialogSpinner;
    private Context context;

    /**
     * Must be set through addItems before the first click, since the adapter reads its length.
     */
    CharSequence[] items;
    private ItemSelectedListener onItemSelectedListener;

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public Spinner(Context context) {
        super(context);
        this.context = context;
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @TargetApi(21)
    public Spinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Not editable; a click opens the item dialog instead.
        setFocusable(false);
        setClickable(true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        requestFocus();
        showItemDialog();
    }

    public void addItems(List<String> items) {
        // Copies the list into a new array, so later changes to the list do not reach the dialog.
        this.items = items.toArray(new CharSequence[items.size()]);
    }

    public void addItems(CharSequence[] items) {
        // Keeps the caller's array itself, so changes to its elements show in the next dialog.
        this.items = items;
    }

    private void showItemDialog() {

        // The adapter holds the array as it is now; a later addItems call replaces only the outer
        // field and leaves an open dialog unchanged.
        DialogViewAdapter dialogViewAdapter = new DialogViewAdapter(items);
        customDialogSpinner = new CustomDialogSpinner();
        // The adapter is stored before show, because show attaches it while building the list.
        customDialogSpinner
                .title(title)
                .setCancelable(true)
                .setRecycleViewAdapter(dialogViewAdapter)
                .show(context);
    }

    public void setOnItemSelectedListener(ItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Receives the chosen item's text and its index in the items array.
     */
    public interface ItemSelectedListener {
        void onItemSelected(String text, int position);
    }

    public class DialogViewAdapter extends RecyclerView.Adapter<DialogViewAdapter.DialogViewHolder> {

        private final CharSequence[] items;

        public DialogViewAdapter(CharSequence[] strings) {

            this.items = strings;
        }

        @Override
        public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_dialog_recycle_custom, parent, false);

            return new DialogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DialogViewHolder holder, int position) {
            // Stores the position in the holder so its click handler knows which item was picked.
            holder.setField(position);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        public class DialogViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.field)
            TextView field;
            private int position;


            public DialogViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setField(int position) {
                this.position = position;
                field.setText(items[position].toString());
            }

            /**
             * setText resolves to the enclosing Spinner, since the holder has no such method. The
             * handler fills the field with the picked item, reports the item and its position,
             * then closes the current dialog.
             */
            @OnClick(R.id.field)
            public void onClick() {
                setText(items[position]);

                if (onItemSelectedListener != null)
                    onItemSelectedListener.onItemSelected(items[position].toString(), position);

                customDialogSpinner.dismiss();
            }
        }
    }
}
