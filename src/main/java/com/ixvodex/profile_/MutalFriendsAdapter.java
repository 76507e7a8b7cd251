/*
 * Shows a list of friends in a RecyclerView. Each row is inflated from the mutual-friends item
 * layout, and its holder gets its image and name views through ButterKnife. Binding a position
 * puts that friend's first name and a 54 by 54 photo into the row. The constructor keeps the list
 * it is given rather than a copy, so the item count follows that list's current size.
 */
package com.ixvodex.profile_;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvodex.R;
import com.ixvodex.photo.facebook.FacebookFriend;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MutalFriendsAdapter extends RecyclerView.Adapter <MutalFriendsAdapter.ViewHolder> {
    Context context;
    List<FacebookFriend> friends = new ArrayList<>();

    public MutalFriendsAdapter(List<FacebookFriend> friends, Context context) {
        // Replaces the empty initial list, so the count and binding always read the caller's list.
        this.friends = friends;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mutual_friends_item,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindView(friends.get(i));
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.userImage)
        ImageView photoImageView;

        @BindView(R.id.userName)
        TextView userName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(FacebookFriend facebookFriend) {
            String amigo = facebookFriend.getName();
            // Only the first name is shown
            if (amigo != null && amigo.contains(" ")) {
                // E.g. "Ana Maria Souza" becomes "Ana"; a name without spaces, or a null name,
                // goes to setText unchanged.
                amigo = amigo.split(" ")[0];
            }
            userName.setText(amigo);

            // Picasso fetches the image asynchronously and scales it to 54 by 54 pixels before
            // placing it in the holder's image view.
            Picasso.get()
                    .load(facebookFriend.getImageUrl())
                    .resize(54, 54)
                    .into(photoImageView);
        }
    }
}
