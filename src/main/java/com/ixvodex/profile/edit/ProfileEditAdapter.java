/*
 * Shows a list of strings as rows in a RecyclerView, inflating one row layout per holder and
 * reporting taps by row index. onBindViewHolder sets the row text and attaches a click listener
 * that hands the position to the ItemClickListener given at construction.
 */
package com.ixvodex.profile.edit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvodex.R;

import java.util.List;

public class ProfileEditAdapter extends RecyclerView.Adapter<ProfileEditAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; getItemCount and binding read it directly.
     */
    private List<String> mList;
    private ItemClickListener itemClickListener;

    public ProfileEditAdapter(List<String> list, ItemClickListener itemClickListener) {
        this.mList = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edit_profile_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(mList.get(position));
        // A new listener is set on every bind, replacing any earlier one, and it reports the
        // position this bind received, boxed to Integer.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.editTitle)
        TextView editTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(String item) {
            editTitle.setText(item);
        }
    }
}
