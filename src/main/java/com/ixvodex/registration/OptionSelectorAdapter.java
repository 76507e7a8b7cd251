/*
 * Shows a list of option strings in a RecyclerView, one inflated row per entry. Each row's view
 * holder sets its text and resets the style to normal on bind. The holder records its position and
 * exposes the shown text and a style setter, so callers can read a row or emphasize it.
 */
package com.ixvodex.registration;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvodex.R;

import java.util.ArrayList;
import java.util.List;

public class OptionSelectorAdapter  extends RecyclerView.Adapter<OptionSelectorAdapter.OptionListViewHolder> {

    /**
     * The constructor replaces this default with the caller's list as given, so getItemCount
     * follows that list's current size.
     */
    List<String> options = new ArrayList<>();

    public OptionSelectorAdapter(List<String> options){
        this.options = options;
    }

    @Override
    public OptionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View profileV = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_option_selector, parent, false);
        return new OptionListViewHolder(profileV);
    }

    @Override
    public void onBindViewHolder(OptionListViewHolder holder, int position) {
        // position must lie within the list; otherwise get throws IndexOutOfBoundsException.
        holder.bindView(options.get(position), position);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.option) TextView optionTextView;
        int position;

        public OptionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(String option, int position){
            this.position = position;
            optionTextView.setText(option);
            // Rows are recycled, so a style set on an earlier binding would carry over to a new
            // option without this reset.
            setTextStyle(Typeface.NORMAL);
        }

        public String getSelectedOption(){
            return optionTextView.getText().toString();
        }

        public void setTextStyle(int style){
            // Keeps the current typeface family and changes only the style, such as Typeface.BOLD.
            optionTextView.setTypeface(optionTextView.getTypeface(), style);
        }
    }
}
