/*
 * Drives the app under Robolectric against the stub server from AppTestCase. Each test creates
 * users and likes on the server, signs in through the login screen, then opens MainActivity,
 * KissActivity or ChatActivity with the intents the app started. Database state is read back
 * through read(), which waits on a one-shot Firebase listener with waitFor, and entryAbout() picks
 * a user's entry about another user from combinations/<userId>. Chat rows come from rows(), which
 * forces a layout so the RecyclerView holds child views. Robolectric records started services
 * without running them, so runPushService builds the push service from its recorded intent.
 */
package com.ixvodex.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.combination.KissActivity;
import com.ixvodex.main.MainActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.model.Combination;
import com.ixvodex.model.Photo;
import com.ixvodex.persistence.ChatMessage;
import com.ixvodex.persistence.CombinationData;
import com.ixvodex.persistence.LikeData;
import com.ixvodex.persistence.ProfileData;
import com.ixvodex.photo.FullPhotoViewerActivity;
import com.ixvodex.push.IxvoDexPushService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchAndChatTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mutualLikeOpensTheMatchScreenWhoseChatSendsAndShowsAMessage() {
        String account = newAccount();
        // Signing in with this account acts as this user, as the userId check on the sent message
        // below shows; the other user is added with null in that slot.
        String me = server.addUser("uid-" + account, server.newProfile("Ana", 30, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        String other = server.addUser(null, server.newProfile("Bruno", 31, "MALE", "FEMALE"), AccountStatus.ACTIVE, null, null);
        // The other user likes first, so only my like, made once MainActivity is up, completes the
        // match.
        server.like(other, me);
        Intent mainIntent = signIn(account);
        // A first MainActivity is set up and destroyed before the live one, so the check below can
        // show that a destroyed screen starts no app screen when the match arrives.
        ActivityController<MainActivity> recreated = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        recreated.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // A one-slot array lets the anonymous receiver record that the local newCombination
        // broadcast came.
        boolean[] broadcast = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast[0] = true;
            }
        }, new IntentFilter("newCombination"));

        server.like(me, other);

        // The live MainActivity must open KissActivity; nextStartedActivity skips the permission
        // intents, which have no component.
        Intent kissIntent = nextStartedActivity(main);
        assertEquals(KissActivity.class.getName(), kissIntent.getComponent().getClassName());
        // The destroyed activity may have started only component-less intents such as permission
        // requests, never an app screen.
        for (Intent intent; (intent = shadowOf(recreated.get()).getNextStartedActivity()) != null; ) {
            assertNull(intent.getComponent());
        }
        assertTrue(broadcast[0]);
        // The match must also be stored on the device: the like state for the other user turns
        // MUTUAL, and a combination keyed by the other's profile id is saved.
        assertEquals(LikeData.LikeState.MUTUAL, LikeData.loadLikeState(other));
        assertEquals(other, CombinationData.getCombination(other).getProfileId());
        // The entry under combinations/<me> about the other user must be marked as seen; the write
        // is asynchronous, so the test polls until isNew reads false.
        waitFor("the combination seen", () -> Boolean.FALSE.equals(entryAbout(me, other).get("isNew")));
        KissActivity kiss = Robolectric.buildActivity(KissActivity.class, kissIntent).setup().get();
        assertEquals(app.getString(R.string.combination_tile, "Bruno"),
                ((TextView) kiss.findViewById(R.id.textViewDescription)).getText().toString());
        click(kiss.findViewById(R.id.btnStartChat));
        Intent chatIntent = nextStartedActivity(kiss);
        // KissActivity finishes itself once it has started the chat.
        assertTrue(kiss.isFinishing());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        // An open chat sets isOnline on the other user's entry about me.
        waitFor("my online status on the other's entry", () -> Boolean.TRUE.equals(entryAbout(other, me).get("isOnline")));
        EditText input = chat.findViewById(R.id.editWriteMessage);
        View inputBar = chat.findViewById(R.id.inputBar);
        int barHeight = inputBar.getLayoutParams().height;
        // The field goes through 3, 2, 3, 4 and 3 lines, and the bar must end at 1.3 times its
        // starting height whatever heights it passed through: a bar starting at 100 px ends at 130
        // px.
        for (String typed : new String[]{"1\n2\n3", "1\n2", "1\n2\n3", "1\n2\n3\n4", "1\n2\n3"}) {
            input.setText(typed);
        }
        assertEquals(Math.round(1.3f * barHeight), inputBar.getLayoutParams().height);
        // The first send is tapped with an empty field; the wait below expects exactly one row, so
        // an empty send must add no message.
        input.setText("");

        click(chat.findViewById(R.id.btnSend));
        ((EditText) chat.findViewById(R.id.editWriteMessage)).setText("Oi Bruno");
        click(chat.findViewById(R.id.btnSend));

        String combinationId = ((Combination) chatIntent.getSerializableExtra("combination")).getCombinationId();
        waitFor("the message row", () -> rows(chat).size() == 1
                && "Oi Bruno".equals(((TextView) rows(chat).get(0).findViewById(R.id.messageTextView)).getText().toString()));
        // The single child under messages/<combinationId> is the sent message; its date must be a
        // Long, the timestamp the database stored.
        Map<?, ?> message = (Map<?, ?>) ((Map<?, ?>) read("messages/" + combinationId)).values().iterator().next();
        assertEquals(me, message.get("userId"));
        assertTrue(message.get("date") instanceof Long);
        // The key lastestMessage is spelled as the app writes it.
        assertEquals("Oi Bruno", entryAbout(me, other).get("lastestMessage"));
        // The chat started the push service with a SEND action; running it must deliver one push
        // to the other user carrying the text and the combination id.
        runPushService("SEND");
        waitFor("the push to the other user", () -> server.pushesTo(other).size() == 1);
        assertEquals("Oi Bruno", server.pushesTo(other).get(0).get("message"));
        assertEquals(combinationId, server.pushesTo(other).get(0).get("combinationId"));
    }

    @Test
    public void combinationsSeenOrNotFlaggedNewOpenNoMatchScreen() {
        String account = newAccount();
        String me = server.addUser("uid-" + account, server.newProfile("Clara", 26, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        matchWith(me, "Davi");
        Intent mainIntent = signIn(account);
        DatabaseReference mine = FirebaseDatabase.getInstance().getReference().child("combinations").child(me);
        // The only key is the combination made by matchWith; it is marked seen before MainActivity
        // starts.
        String key = (String) ((Map<?, ?>) read("combinations/" + me)).keySet().iterator().next();
        mine.child(key).child("isNew").setValue(false);
        Map<String, Object> unflagged = new HashMap<>();
        unflagged.put("combinationId", "c-unflagged");
        unflagged.put("profileId", "p-unflagged");
        // push() gives the extra entry a fresh key, and the entry has no isNew field.
        mine.push().setValue(unflagged);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();

        ShadowLooper.idleMainLooper();
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(intent.getComponent());
        }
        assertNull(CombinationData.getCombination("p-unflagged"));
    }

    @Test
    public void galleryImageIsUploadedAsAnImageMessageThatOpensTheFullPhoto() throws Exception {
        ChatActivity chat = openChatOfANewMatch("Elisa", "Fabio");
        File photo = new File(System.getProperty("java.io.tmpdir"), "chat-photo-" + System.nanoTime() + ".jpg");
        photo.deleteOnExit();
        // Three known bytes let the upload be checked by content.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        click(chat.findViewById(R.id.btnSendImage));
        // The first tap's request for a result is answered OK with an empty intent; the one-row
        // wait below shows that this answer adds no message.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        click(chat.findViewById(R.id.btnSendImage));
        // The second tap opens a chooser for a result; answering it with the file's URI sends the
        // image.
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        waitFor("the image row", () -> rows(chat).size() == 1);
        View image = rows(chat).get(0).findViewById(R.id.messageImageView);
        assertEquals(View.VISIBLE, image.getVisibility());
        // An image row shows the image view and hides the text view.
        assertEquals(View.GONE, rows(chat).get(0).findViewById(R.id.messageTextView).getVisibility());
        Map<?, ?> message = (Map<?, ?>) ((Map<?, ?>) read("messages/" + combination(chat).getCombinationId())).values().iterator().next();
        String url = (String) message.get("imageUrl");
        // The stored imageUrl is a file URI whose file holds the same three bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()));
        // Tapping the image opens FullPhotoViewerActivity with a photo list whose first URL is the
        // message's.
        image.performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(FullPhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(url, ((List<Photo>) viewer.getSerializableExtra("photos")).get(0).getUrl());
    }

    @Test
    public void otherUsersRowsShowItsPictureOwnRowsNotAndLongTextsGetAFixedWidth() {
        ChatActivity chat = openChatOfANewMatch("Gabi", "Hugo");
        Combination combination = combination(chat);
        DatabaseReference messages = FirebaseDatabase.getInstance().getReference().child("messages").child(combination.getCombinationId());
        // A long text from the other user, which must get the fixed row width.
        ChatMessage fromOther = new ChatMessage(null, "This text is longer than thirty chars", null);
        fromOther.setUserId(combination.getProfileId());
        // The database replaces ServerValue.TIMESTAMP with its own time on write, so the row shows
        // a date.
        fromOther.setDate(ServerValue.TIMESTAMP);
        messages.push().setValue(fromOther);
        ChatMessage own = new ChatMessage(null, "Short one", null);
        own.setUserId(ProfileData.getCurrentProfileData().getProfileId());
        own.setDate(ServerValue.TIMESTAMP);
        messages.push().setValue(own);
        // A message with no date, used below to check that rebinding clears the date.
        ChatMessage undated = new ChatMessage(null, "No date", null);
        undated.setUserId(combination.getProfileId());
        messages.push().setValue(undated);

        waitFor("the rows", () -> rows(chat).size() == 3);
        View other = rows(chat).get(0);
        View mine = rows(chat).get(1);
        assertEquals(View.VISIBLE, other.findViewById(R.id.userImageBubble).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.userImageBubble).getVisibility());
        float density = app.getResources().getDisplayMetrics().density;
        // 220 dp in pixels, rounded: at a density of 2.625 that is 577.5 + 0.5, so 578 px.
        assertEquals((int) (220 * density + 0.5f), other.findViewById(R.id.messageViewHolder).getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, mine.findViewById(R.id.messageViewHolder).getLayoutParams().width);
        // The date shows as day/month-style digit pairs followed by hours, minutes and seconds.
        assertTrue(((TextView) other.findViewById(R.id.messageDate)).getText().toString().matches("\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        RecyclerView list = chat.findViewById(R.id.chatRecyclerView);
        // Rebinding the other user's row to the short, undated message must reset the width to
        // WRAP_CONTENT and empty the date, so a reused row keeps no earlier state.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(other), 2);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, other.findViewById(R.id.messageViewHolder).getLayoutParams().width);
        assertEquals("", ((TextView) other.findViewById(R.id.messageDate)).getText().toString());
    }

    /** Signs in a new user with a match and opens the chat with it from the stored combination. */
    private ChatActivity openChatOfANewMatch(String name, String otherName) {
        String account = newAccount();
        String me = server.addUser("uid-" + account, server.newProfile(name, 28, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        String other = matchWith(me, otherName);
        signIn(account);
        // The combination is saved on the device asynchronously after sign-in, so the test waits
        // for it.
        waitFor("the stored combination", () -> CombinationData.getCombination(other) != null);
        // The chat is opened directly with the stored combination as its extra, the same extra
        // combination() reads back.
        Intent intent = new Intent(app, ChatActivity.class).putExtra("combination", CombinationData.getCombination(other));
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static Combination combination(ChatActivity chat) {
        return (Combination) chat.getIntent().getSerializableExtra("combination");
    }

    /** Runs the next IxvoDexPushService intent started with the action, passing over the others. */
    private static void runPushService(String action) {
        Intent intent;
        // Recorded service intents are taken in order until one's ACTION extra matches; the
        // service is then created and handed that intent.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!action.equals(intent.getStringExtra("ACTION")));
        Robolectric.buildService(IxvoDexPushService.class, intent).create().startCommand(0, 1);
    }

    /** The user's entry about the other under combinations/<userId>. */
    private static Map<?, ?> entryAbout(String userId, String otherId) {
        Map<?, ?> entries = (Map<?, ?>) read("combinations/" + userId);
        for (Object entry : entries.values()) {
            if (otherId.equals(((Map<?, ?>) entry).get("profileId"))) {
                return (Map<?, ?>) entry;
            }
        }
        // An empty map makes get() return null, so a wait on a field keeps polling until the entry
        // exists.
        return Collections.emptyMap();
    }

    private static Object read(String path) {
        // Slot 0 holds the value and slot 1 marks that an answer came, so a path with no data,
        // whose value is null, is told apart from no answer yet.
        Object[] value = {null, null};
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
                value[1] = true;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Polls the main looper until the listener has answered; a cancelled read leaves the
        // marker unset and ends in the time-out.
        waitFor(path, () -> value[1] != null);
        return value[0];
    }

    /** The chat's rows as laid out on a 1080 x 1920 screen. */
    private static List<View> rows(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.chatRecyclerView);
        // Measuring and laying out at a fixed size makes the RecyclerView attach child views for
        // the items it holds, which the tests then inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
