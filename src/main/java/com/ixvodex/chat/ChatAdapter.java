package com.ixvodex.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.ixvodex.R;
import com.ixvodex.model.Combination;
import com.ixvodex.model.Photo;
import com.ixvodex.persistence.ChatMessage;
import com.ixvodex.photo.FullPhotoViewerActivity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends FirebaseRecyclerAdapter<ChatMessage, ChatAdapter.MessageViewHolder> {

    private static final String TAG = "ChatAdapter";

    private Context context;
    /**
     * Its profile id picks each message's layout, and its user picture fills the avatar bubble.
     */
    private Combination combination;

    public ChatAdapter(FirebaseRecyclerOptions<ChatMessage> options,
                       Context context,
                       Combination combination) {
        super(options);
        this.context = context;
        this.combination = combination;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageViewHolder viewHolder;

        // Type 0 gets chat_message_target, and any other type gets chat_message_user.
        if (viewType == 0)
            viewHolder = new MessageViewHolder(inflater.inflate(R.layout.chat_message_target, parent, false));
        else
            viewHolder = new MessageViewHolder(inflater.inflate(R.layout.chat_message_user, parent, false));

        return viewHolder;

    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage msg = getItem(position);
        // equals is called on the combination's profile id, so a null profile id throws, while a
        // message with a null userId just gives type 0.
        if (combination.getProfileId().equals(msg.getUserId()))
            return 1;
        else
            return 0;
    }

    @Override
    protected void onBindViewHolder(final MessageViewHolder holder, int position, ChatMessage chatMessage) {

        // Visibility comes from the inflated layout, so a picture is loaded only into layouts that
        // show the bubble.
        if (holder.userImageBubble.getVisibility() == View.VISIBLE) {
            Picasso.get().load(combination.getUserPicture()).into(holder.userImageBubble);
        }

        if (chatMessage.getDate() != null) {
            // The date is cast to Long and read as epoch milliseconds; for example, 0 formats as
            // "01/01 00:00:00" in UTC. A date of any other type throws ClassCastException.
            Date d = new Date((Long) chatMessage.getDate());
            // The pattern has no year, so messages a year apart show the same label.
            SimpleDateFormat sf = new SimpleDateFormat("dd/MM HH:mm:ss");
            holder.messageDate.setText(sf.format(d));
        } else {
            // Clearing the date keeps a reused holder from showing the previous message's date.
            holder.messageDate.setText(null);
        }

        // Holders are reused, so the width a long text set goes back to the layout's, and a
        // download URL still resolving for an earlier message checks this tag before loading.
        holder.messageViewHolder.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.messageImageView.setTag(chatMessage.getImageUrl());

        if (chatMessage.getText() != null) {
            holder.messageTextView.setText(chatMessage.getText());
            // Texts over 30 characters get a fixed 220dp width instead of wrap_content; at density
            // 2.0 that is (int)(220 * 2.0 + 0.5) = 440 pixels.
            if (chatMessage.getText().length() > 30) {
                int dpValue = 220; // width in dips
                float density = context.getResources().getDisplayMetrics().density;
                int widthPx = (int) (dpValue * density + 0.5f);
                holder.messageViewHolder.getLayoutParams().width = Math.round(widthPx);
            }

            holder.messageTextView.setVisibility(View.VISIBLE);
            holder.messageImageView.setVisibility(View.GONE);
            // Returning here skips the image branch, so a message with text never shows an image.
            return;
        }

        final String imageUrl = chatMessage.getImageUrl();
        // Text is null at this point, so imageUrl must be non-null or startsWith throws.
        if (imageUrl.startsWith("gs://")) {

            StorageReference storageReference =
                    FirebaseStorage.getInstance()
                            .getReferenceFromUrl(imageUrl);

            // The lookup finishes asynchronously, so the holder may already show another message
            // when the callback runs.
            storageReference.getDownloadUrl().addOnCompleteListener(
                    new OnCompleteListener<Uri>() {

                        @Override
                        public void onComplete(Task<Uri> task) {
                            // A holder rebound to another message meanwhile is left alone.
                            if (!imageUrl.equals(holder.messageImageView.getTag())) {
                                return;
                            }

                            if (task.isSuccessful()) {
                                String downloadUrl = task.getResult().toString();
                                Picasso.get()
                                        .load(downloadUrl)
                                        .into(holder.messageImageView);
                            } else {
                                // A failed lookup only logs, and the image view keeps whatever it
                                // showed before.
                                Log.w(TAG, "Getting download url was not successful.", task.getException());
                            }
                        }
                    });

        } else {
            Picasso.get()
                    .load(chatMessage.getImageUrl())
                    .into(holder.messageImageView);
        }
        holder.messageImageView.setOnClickListener((view) -> openFullPhoto(imageUrl, view));
        holder.messageImageView.setVisibility(View.VISIBLE);
        holder.messageTextView.setVisibility(View.GONE);
    }


    /**
     * Sends a one-element Photo list under "photos"; NEW_TASK lets the start work even when
     * context is not an Activity.
     */
    final void openFullPhoto(String url, View view) {
        Intent intent = new Intent(context, FullPhotoViewerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        List<Photo> listFotoTmp = new ArrayList<>();
        Photo foto = new Photo();
        foto.setUrl(url);
        listFotoTmp.add(foto);

        // The cast picks the Serializable overload of putExtra.
        intent.putExtra("photos", (Serializable) listFotoTmp);
        context.startActivity(intent);
    }

    /**
     * View Holder
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImageBubble)
        CircleImageView userImageBubble;
        @BindView(R.id.messageViewHolder)
        ConstraintLayout messageViewHolder;
        @BindView(R.id.messageImageView)
        ImageView messageImageView;
        @BindView(R.id.messageTextView)
        TextView messageTextView;
        @BindView(R.id.messageDate)
        TextView messageDate;

        /**
         * Binding runs once, when the holder is created, and the bound fields stay set while the
         * holder is reused.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
