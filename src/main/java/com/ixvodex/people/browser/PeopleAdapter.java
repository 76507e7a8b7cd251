package com.ixvodex.people.browser;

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
import com.ixvodex.model.Profile;
import com.ixvodex.persistence.LikeData;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row per profile with its photo, name and age and the like, temporary block and block
 * buttons; a mutual like shows the chat button instead. Actions go to PeopleFragment with the
 * row's position.
 */
public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.ViewHolder> {

    private List<Profile> mList;
    private PeopleFragment peopleFragment;

    public PeopleAdapter(List<Profile> profiles, PeopleFragment peopleFragment) {
        // The given list is kept, not copied. Changes to it show only after a notify call.
        this.mList = profiles;
        this.peopleFragment = peopleFragment;
    }

    @Override
    public PeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeopleAdapter.ViewHolder holder, int position) {
        holder.bindView(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public Profile getProfile(int position) {
        return mList.get(position);
    }

    /**
     * Only replaces the reference. Callers must notify afterwards, as PeopleFragment does.
     */
    public void setProfiles(List<Profile> profiles) {
        this.mList = profiles;
    }

    public void addProfiles(List<Profile> profiles) {
        mList.addAll(profiles);
    }

    public void removeProfile(int position) {
        mList.remove(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.peoplePhoto) ImageView photoImageView;
        @BindView(R.id.peopleName) TextView nameTextView;
        @BindView(R.id.peopleAge) TextView ageTextView;
        @BindView(R.id.peopleLike) View likeView;
        @BindView(R.id.peopleTemporaryBlock) View temporaryBlockView;
        @BindView(R.id.peopleBlock) View blockView;
        @BindView(R.id.peopleChat) View chatView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at tap time, so a row moved by a removal reports where it is now.
            itemView.setOnClickListener(view -> onItemClick());
        }

        public void bindView(Profile profile) {
            if (profile.getPhotos() != null && !profile.getPhotos().isEmpty()) {
                Picasso.get()
                        .load(profile.getPhotos().get(0).getUrl())
                        .fit()
                        .centerCrop()
                        .into(photoImageView);
            } else {
                // Loading a placeholder keeps a recycled row from showing the previous row's
                // photo.
                Picasso.get()
                        .load(R.drawable.place_perfil)
                        .fit()
                        .into(photoImageView);
            }

            nameTextView.setText(profile.getName());
            // A null age is shown as 0, as on the profile screen.
            int age = profile.getAge() != null ? profile.getAge() : 0;
            ageTextView.setText(String.format("%d %s", age, itemView.getContext().getString(R.string.ageDesc)));

            // The stored like state decides the buttons, as on the profile screen: liked hides the
            // blocks and the like no longer reacts, mutual shows only the chat.
            LikeData.LikeState state = LikeData.loadLikeState(profile.getUserId());
            likeView.setVisibility(state == LikeData.LikeState.MUTUAL ? View.GONE : View.VISIBLE);
            likeView.setEnabled(state == LikeData.LikeState.UNLIKED);
            int blockVisibility = state == LikeData.LikeState.UNLIKED ? View.VISIBLE : View.GONE;
            temporaryBlockView.setVisibility(blockVisibility);
            blockView.setVisibility(blockVisibility);
            chatView.setVisibility(state == LikeData.LikeState.MUTUAL ? View.VISIBLE : View.GONE);
        }

        /**
         * A tap that arrives while the row is being removed has no position and is ignored.
         */
        private boolean hasPosition() {
            return getAdapterPosition() != RecyclerView.NO_POSITION;
        }

        void onItemClick() {
            if (hasPosition()) {
                peopleFragment.openProfile(getAdapterPosition(), mList.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.peopleLike)
        public void onLikeClick() {
            if (hasPosition()) {
                peopleFragment.onLike(getAdapterPosition(), mList.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.peopleTemporaryBlock)
        public void onTemporaryBlockClick() {
            if (hasPosition()) {
                peopleFragment.onTemporaryBlock(getAdapterPosition(), mList.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.peopleBlock)
        public void onBlockClick() {
            if (hasPosition()) {
                peopleFragment.onBlock(getAdapterPosition(), mList.get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.peopleChat)
        public void onChatClick() {
            if (hasPosition()) {
                peopleFragment.startChat(getAdapterPosition(), mList.get(getAdapterPosition()));
            }
        }
    }
}
