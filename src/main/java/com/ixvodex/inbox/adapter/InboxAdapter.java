/*
 * Turns a list of combinations into inbox rows that show a photo, a name and a preview of the
 * latest message. A tap on the whole row goes to InboxListener.onItemClick, and a tap on the photo
 * goes to openProfile, each carrying the row's combination. setCombinations replaces the backing
 * list without notifying, so the caller must trigger the refresh.
 */
package com.ixvodex.inbox.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvodex.R;
import com.ixvodex.model.Combination;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {

    /**
     * The backing list is the caller's own object, stored without a copy. getItemCount and
     * onBindViewHolder read it at the moment they are called.
     */
    private List<Combination> mList;
    private InboxListener inboxListener;

    public InboxAdapter(List<Combination> combinations, InboxListener inboxListener) {
        this.mList = combinations;
        this.inboxListener = inboxListener;
    }

    @Override
    public InboxAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InboxAdapter.ViewHolder holder, int position) {
        // Captured for the click listener. Each bind sets a new listener, so a recycled holder
        // always reports its current item.
        final Combination combination = mList.get(position);
        holder.bindView(combination, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inboxListener.onItemClick(combination);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setCombinations(List<Combination> combinations){
        this.mList = combinations;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_image) ImageView photoImageView;
        @BindView(R.id.textView_name) TextView userName;
        @BindView(R.id.lastMessageView) TextView latestMessageTextView;

        /**
         * Kept so that the photo click, wired once when the holder is built, knows which
         * combination the row shows now.
         */
        Combination combination;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Combination combination, int position) {

            this.combination = combination;

            // When the picture URL is null, the bundled placeholder is shown, fitted but not
            // cropped.
            if (combination.getUserPicture() != null) {
                Picasso.get()
                        .load(combination.getUserPicture())
                        .fit()
                        .centerCrop()
                        .into(photoImageView);
            }
            else{
                Picasso.get()
                        .load(R.drawable.place_perfil)
                        .fit()
                        .into(photoImageView);
            }

            if (combination.getLastestMessage() != null) {
                String message = combination.getLastestMessage();

                // Long previews are cut to 30 characters
                if (combination.getLastestMessage().length() > 30) {
                    // A 45-character message keeps characters 0 to 29 and gains three dots, 33
                    // characters in all. A message of exactly 30 characters is shown whole.
                    message = combination.getLastestMessage().substring(0, 30) + "...";
                }

                latestMessageTextView.setText(message);

                if (!combination.isLatestMessageWasRead()) {
                    // Unread messages get bold text in the unread colour, with the style applied
                    // on top of the current typeface.
                    latestMessageTextView.setTypeface(latestMessageTextView.getTypeface(), Typeface.BOLD);
                    latestMessageTextView.setTextColor(inboxListener.getContext().getResources().getColor(R.color.chatMessageNotRead));
                } else {
                    // A recycled row may still be bold and coloured from an unread message.
                    latestMessageTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    latestMessageTextView.setTextColor(inboxListener.getContext().getResources().getColor(R.color.textSecondary));
                }
            } else {
                // Without this, a recycled row would keep the preview text of the combination it
                // showed before.
                latestMessageTextView.setText(null);
            }

            userName.setText(combination.getUserName());
        }

        @OnClick(R.id.profile_image)
        public void onViewCombination(){
            inboxListener.openProfile(combination);
        }
    }
}
