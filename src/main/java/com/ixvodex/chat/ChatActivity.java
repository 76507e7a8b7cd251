/*
 * Shows and sends the chat between the signed-in profile and one partner, whose Combination
 * arrives as an intent extra. Messages live under messages/<combinationId> in Firebase Realtime
 * Database, and a FirebaseRecyclerAdapter streams them into the list only between onResume and
 * onPause. Sending a text, or an image once PhotoHelper has uploaded it, pushes a ChatMessage,
 * writes the latest-message preview into the current profile's combinations entry for the partner,
 * and starts IxvoDexPushService. Presence is two-sided: setOnlineStatus writes isOnline into the
 * partner's entry for the current profile, while listenForOnlineStatus reads isOnline from the
 * current profile's entry for the partner into isCombinationOnline. Image sending runs as
 * permission check, picker, onActivityResult, upload, then OnUploadSuccess or OnUploadFailure.
 */
package com.ixvodex.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.ixvodex.BaseActivity;
import com.ixvodex.R;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.model.Combination;
import com.ixvodex.model.Profile;
import com.ixvodex.persistence.ChatMessage;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.profile_.ProfileActivity;
import com.ixvodex.push.IxvoDexPushService;
import com.ixvodex.util.AutoResizeTextWatcher;
import com.ixvodex.util.EventLogger;
import com.ixvodex.util.PermissionHelper;
import com.ixvodex.util.PhotoHelper;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatActivity extends BaseActivity implements PhotoHelper.UploadCallback, PermissionHelper.PermissionCallback {

    public static final int MIN_CROP_WINDOW_SIZE = 220;
    /**
     * Intent extra key for the Serializable Combination; the activity must be started with it,
     * because onCreate dereferences it straight away.
     */
    public static final String COMBINATION_PARAMETER = "combination";
    public static final String CHAT_STATE = "chat_state";
    /**
     * Root child of all message lists; one conversation sits at messages/<combinationId>, and
     * every read and write here builds that same path.
     */
    public static final String MESSAGES_CHILD = "messages";

    @Inject
    ApiService remoteRepositoryApi;
    /**
     * Set in onCreate from ProfileData; its profile id is the sender id on messages and the key of
     * the current profile's combinations node.
     */
    ProfileData currentProfile;

    private FirebaseRecyclerAdapter<ChatMessage, ChatAdapter.MessageViewHolder> mFirebaseAdapter;
    private DatabaseReference mFirebaseDatabaseReference;

    @BindView(R.id.chatRecyclerView)
    RecyclerView mMessageRecyclerView;
    @BindView(R.id.btnSend)
    Button mSendButton;
    @BindView(R.id.btnSendImage)
    Button mSendImageButton;
    @BindView(R.id.inputBar)
    ConstraintLayout inputBar;
    @BindView(R.id.profileImageView)
    CircleImageView profileImageView;
    @BindView(R.id.profileNameTextView)
    TextView profileNameTextView;
    @BindView(R.id.editWriteMessage)
    EditText text;

    private Combination combination;
    /**
     * Partner presence as last read by listenForOnlineStatus; it stays null until the first
     * onDataChange delivers a matching child, and updateLatestMessage writes it as
     * latestMessageWasRead.
     */
    private Boolean isCombinationOnline;
    private Query onlineStatusQuery;
    private ValueEventListener onlineStatusListener;

    LinearLayoutManager layoutManager;

    /**
     * Set when camera permission is granted from what PhotoHelper.openImageIntent returns, and
     * used as the image when the picker result is judged to be a camera capture.
     */
    private Uri outputFileUri;

    @Override
    public void onPause() {
        // Marks the current profile offline on the partner's entry; the write is asynchronous, so
        // onPause returns before it lands.
        setOnlineStatus(false);
        mFirebaseAdapter.stopListening();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter only applies database changes between startListening and stopListening, so
        // the list is live only while the activity is resumed.
        mFirebaseAdapter.startListening();
        setOnlineStatus(true);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listener added by listenForOnlineStatus; without this it keeps firing
        // and writing isCombinationOnline after the activity is gone.
        onlineStatusQuery.removeEventListener(onlineStatusListener);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        ButterKnife.bind(this);

        // Fills remoteRepositoryApi, which openProfile needs.
        getActivityComponent().inject(this);

        currentProfile = ProfileData.getCurrentProfileData();
        combination = (Combination) getIntent().getSerializableExtra(COMBINATION_PARAMETER);

        mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference();

        profileNameTextView.setText(combination.getUserName());

        // A null picture falls back to the bundled placeholder drawable.
        if(combination.getUserPicture() != null){
            Picasso.get().load(combination.getUserPicture()).into(profileImageView);
        }
        else{
            Picasso.get().load(R.drawable.place_perfil).fit().into(profileImageView);
        }

        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfile();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        // Stacks rows from the bottom, so a short conversation sits against the input bar with the
        // newest message last.
        layoutManager.setStackFromEnd(true);

        text.addTextChangedListener(new AutoResizeTextWatcher(inputBar, text));

        // Copies each snapshot's key into the message id; a snapshot with no value parses to null
        // and the id step is skipped.
        SnapshotParser<ChatMessage> parser = new SnapshotParser<ChatMessage>() {
            @Override
            public ChatMessage parseSnapshot(DataSnapshot dataSnapshot) {
                ChatMessage chatMessage = dataSnapshot.getValue(ChatMessage.class);
                if (chatMessage != null) {
                    chatMessage.setId(dataSnapshot.getKey());
                }
                return chatMessage;
            }
        };

        // The whole node is queried with no ordering or limit, so every message loads, in push-key
        // order, which for push() keys is creation order.
        DatabaseReference messagesRef = mFirebaseDatabaseReference.child(MESSAGES_CHILD).child(combination.getCombinationId());
        FirebaseRecyclerOptions<ChatMessage> options = new FirebaseRecyclerOptions.Builder<ChatMessage>().setQuery(messagesRef, parser).build();
        mFirebaseAdapter = new ChatAdapter(options, getApplicationContext(), combination);
        // Runs on each batch the adapter inserts, both the first load and each new message pushed
        // by either side.
        mFirebaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                int friendlyMessageCount = mFirebaseAdapter.getItemCount();
                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // NO_POSITION means no row is fully visible yet, as on first load. Otherwise scroll only if
                // the user was already at the bottom. Example: 10 items, insert at 9, last fully
                // visible row 8 → scroll to 9. With last visible row 5, no scroll.
                if (lastVisiblePosition == RecyclerView.NO_POSITION || (positionStart >= (friendlyMessageCount - 1) && lastVisiblePosition == (positionStart - 1))) {
                    mMessageRecyclerView.scrollToPosition(positionStart);
                }
            }
        });

        mMessageRecyclerView.setLayoutManager(layoutManager);
        mMessageRecyclerView.setAdapter(mFirebaseAdapter);
        // Started last, after currentProfile and combination are set, since the query path is
        // built from both.
        listenForOnlineStatus();
    }

    /**
     * Keeps isCombinationOnline updated from the matching combination entry until onDestroy. With
     * several matches, the last child read wins.
     */
    private void listenForOnlineStatus() {
        // Looks in the current profile's combinations node for the child whose profileId equals
        // the partner's profile id.
        onlineStatusQuery = mFirebaseDatabaseReference.child("combinations").child(currentProfile.getProfileId()).orderByChild("profileId").equalTo(combination.getProfileId());
        onlineStatusListener = onlineStatusQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot c : dataSnapshot.getChildren()){
                    Combination partnerCombination = c.getValue(Combination.class);
                    isCombinationOnline = partnerCombination.isOnline();
                }
            }

            // Read failures are ignored, so isCombinationOnline keeps whatever value it last had,
            // possibly null.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads the partner's combinations node once, finds the child whose profileId is the current
     * profile, and sets its isOnline; with no match nothing is written.
     */
    private void setOnlineStatus(boolean isOnline) {
        mFirebaseDatabaseReference.child("combinations").child(combination.getProfileId()).orderByChild("profileId").equalTo(currentProfile.getProfileId()).
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot c : dataSnapshot.getChildren()){
                            Map<String, Object> onlineUpdate = new HashMap<String, Object>();
                            onlineUpdate.put("isOnline", isOnline);
                            c.getRef().updateChildren(onlineUpdate);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    @OnClick(R.id.btnSend)
    void onClickSendMessage() {
        // Only an empty field is ignored; whitespace counts, so "  " (length 2) is still sent.
        if(text.getText().toString().length() > 0){
            // Text messages carry null as the third constructor argument; image messages in
            // OnUploadSuccess put the URL there and null as the text.
            ChatMessage chatMessage = new ChatMessage("0", text.getText().toString(), null);
            chatMessage.setUserId(currentProfile.getProfileId());
            // ServerValue.TIMESTAMP is a placeholder the database server replaces with its own
            // clock at write time, so the date does not depend on the device clock.
            chatMessage.setDate(ServerValue.TIMESTAMP);
            // push() creates a new unique key under the conversation; once the write reaches the
            // adapter's listener the row is inserted and the scroll observer runs.
            mFirebaseDatabaseReference.child(MESSAGES_CHILD).child(combination.getCombinationId()).push().setValue(chatMessage);
            // The preview and the push body come from chatMessage rather than the field, so
            // clearing the field on the next line does not affect them.
            updateLatestMessage(chatMessage.getText());
            text.setText("");
            sendPushNotification(chatMessage.getText());
        }
    }

    /**
     * The extra keys and values are what IxvoDexPushService reads. USERID is the other profile,
     * the recipient.
     */
    private void sendPushNotification(String message){
        Intent intent = new Intent(this, IxvoDexPushService.class);
        intent.putExtra("ACTION", "SEND");
        intent.putExtra("COMBINATIONID", combination.getCombinationId());
        intent.putExtra("USERID", combination.getProfileId());
        intent.putExtra("MESSAGE", message);
        intent.putExtra("TYPE", "CHAT");
        startService(intent);
    }

    @OnClick(R.id.btnSendImage)
    void onClickSendImage() {
        openImageIntent();
    }

    /**
     * Finds the current profile's entry for the partner and sets the preview text and
     * latestMessageWasRead to the partner's presence as known when the read returns, for example
     * true if the partner was last seen online.
     */
    private void updateLatestMessage(final String message){
        mFirebaseDatabaseReference.child("combinations").child(currentProfile.getProfileId()).orderByChild("profileId").
                equalTo(combination.getProfileId()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot c : dataSnapshot.getChildren()){
                    Map<String, Object> updatedMessage = new HashMap<String, Object>();
                    updatedMessage.put("lastestMessage", message);
                    updatedMessage.put("latestMessageWasRead", isCombinationOnline);
                    c.getRef().updateChildren(updatedMessage);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public void openImageIntent() {
        // On a grant PermissionHelper calls executeOnPermissionSuccess, which opens the picker; on
        // a denial it calls executeOnPermissionDenied.
        PermissionHelper.checkCameraPermission(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, final int[] grantResults) {
        // Hands every permission result to PermissionHelper, which matches the request code and
        // calls back into this activity.
        PermissionHelper.onRequestPermissionsResult(requestCode, permission, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {

            // A CropImage result's URI is uploaded directly.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();

                    PhotoHelper.getInstance().uploadDataToFirebase(resultUri, ChatActivity.this);
                }
            } else if (requestCode == PhotoHelper.PHOTO_PICKER_REQUEST) {
                // Decides the image source from the returned intent: no intent means camera (the
                // capture went to outputFileUri); an intent without an action means a gallery
                // pick; otherwise it is a camera result only when the action equals
                // ACTION_IMAGE_CAPTURE.
                final boolean isCamera;
                if (data == null) {
                    isCamera = true;
                } else {
                    final String action = data.getAction();
                    if (action == null) {
                        isCamera = false;
                    } else {
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }

                Uri selectedImageUri;
                if (isCamera) {
                    selectedImageUri = outputFileUri;

                } else {
                    selectedImageUri = data == null ? null : data.getData();

                    // A gallery URI is turned into a path by PhotoHelper and parsed back into a
                    // Uri before upload; a null URI skips this and nothing is uploaded.
                    selectedImageUri = selectedImageUri == null ? null : Uri.parse(PhotoHelper.getInstance().getRealPathFromURI(selectedImageUri,this));
                }

                if (selectedImageUri != null) {
                    // Loading is shown here and hidden by OnUploadSuccess or OnUploadFailure, or
                    // in the catch if the upload call throws before returning.
                    try {
                        showLoading();

                        PhotoHelper.getInstance().uploadDataToFirebase(selectedImageUri, ChatActivity.this);

                    } catch (Exception e) {
                        hideLoading();
                        Toast.makeText(this, "Image Load Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void OnUploadSuccess(Uri imgUrl) {
        // Called after PhotoHelper finishes uploading; the download URL becomes the image field of
        // a new message written like a text message.
        ChatMessage chatMessage = new ChatMessage("0", null, imgUrl.toString());
        chatMessage.setUserId(currentProfile.getProfileId());
        chatMessage.setDate(ServerValue.TIMESTAMP);
        mFirebaseDatabaseReference.child(MESSAGES_CHILD).child(combination.getCombinationId()).push().setValue(chatMessage);
                // Image messages use fixed strings for the preview and the push body instead of
                // message text.
                updateLatestMessage("#Imagem");
                text.setText("");

                sendPushNotification("Te enviou uma imagem");
                hideLoading();
    }

    @Override
    public void OnUploadFailure(Exception exception) {
        hideLoading();
        Toast.makeText(this, "Sorry, there was an error uploading your file.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void executeOnPermissionSuccess(int requestCode) {
        // Keeps the URI the picker will write a camera photo to, because the camera result can
        // come back with no data.
        outputFileUri = PhotoHelper.getInstance().openImageIntent(this);
    }

    @Override
    public void executeOnPermissionDenied(int requestCode) {
        Toast.makeText(this, "We need your authorization to send images.", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.backImageButton)
    public void onBackImagePressed() {
        finish();
    }

    public void openProfile() {
        EventLogger.logEvent(ChatActivity.this, "kiss", "see_combination");
        // Fetches the partner's full profile on the io scheduler and handles it on the main
        // thread; loading shows on subscribe and is hidden by doOnCompleted, which does not run on
        // error, so handleProfileError hides it itself.
        remoteRepositoryApi.getProfile(combination.getProfileId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(() -> showLoadingState())
            .doOnCompleted(() -> hideLoadingState())
            .subscribe(profile -> openProfileScreen(profile),
                       error -> handleProfileError(error));
    }

    final void showLoadingState() {
        showLoading();
    }

    final void hideLoadingState() {
        hideLoading();
    }

    /**
     * Opens ProfileActivity with the fetched profile and fixed extras, chat disabled there.
     */
    void openProfileScreen(Profile profile) {
        Intent profileIntent = new Intent(ChatActivity.this, ProfileActivity.class);
        profileIntent.putExtra("profile", profile);
        profileIntent.putExtra("listPosition", 0);
        profileIntent.putExtra("siteType", "VIRTUAL");
        profileIntent.putExtra("chatEnabled", false);
        startActivity(profileIntent);
    }

    void handleProfileError(Throwable error) {
        hideLoading();
        // String.valueOf keeps a null message from breaking the log call; it logs as "null".
        Log.d("#ERROR", String.valueOf(error.getMessage()));
    }
}
