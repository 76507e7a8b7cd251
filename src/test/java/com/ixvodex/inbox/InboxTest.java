/*
 * Drives the inbox tab of MainActivity under Robolectric against the test server and the Firebase
 * database. The first test creates three matches and writes each one's latest message and read
 * flag straight into the database. It then signs in, switches the bottom navigation to the inbox
 * and checks row text, truncation, bold unread styling and the chat and profile launches, and that
 * rebinding a row resets its styling. The second test signs in a user with no matches and expects
 * the empty view. Each step that depends on asynchronous data polls with waitFor.
 */
package com.ixvodex.inbox;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.chat.ChatActivity;
import com.ixvodex.main.MainActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.model.Combination;
import com.ixvodex.model.Profile;
import com.ixvodex.profile_.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class InboxTest extends AppTestCase {

    @Test
    public void inboxListsMatchesWithTheirLatestMessageAndOpensChatAndProfile() {
        // The "uid-" prefix plus the account ties this server user to the sign-in made with the
        // same account below.
        String account = newAccount();
        String me = server.addUser("uid-" + account, server.newProfile("Ana", 30, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        // Each returned id is the profileId that setLatestMessage looks the combination entry up
        // by.
        String bruno = matchWith(me, "Bruno");
        String caio = matchWith(me, "Caio");
        String davi = matchWith(me, "Davi");
        // Bruno's message is unread and longer than thirty characters, so his row shows its first
        // 30 characters plus "..."; Davi's entry gets a null message.
        setLatestMessage(me, bruno, "A message well over thirty characters long", false);
        setLatestMessage(me, caio, "See you", true);
        setLatestMessage(me, davi, null, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(account)).setup().get();

        // The rows are read by index below, so the test expects the list in the order the matches
        // were made: Bruno, Caio, Davi.
        RecyclerView list = openInbox(main).findViewById(R.id.combinationsRecyclerView);

        // RecyclerView only creates child views after a layout pass, so rows() lays the list out
        // again on every poll.
        waitFor("the rows", () -> rows(list) == 3);
        TextView unread = list.getChildAt(0).findViewById(R.id.lastMessageView);
        TextView read = list.getChildAt(1).findViewById(R.id.lastMessageView);
        assertEquals("Bruno", ((TextView) list.getChildAt(0).findViewById(R.id.textView_name)).getText().toString());
        assertEquals("A message well over thirty cha...", unread.getText().toString());
        assertEquals(Typeface.BOLD, unread.getTypeface().getStyle());
        assertEquals(main.getResources().getColor(R.color.chatMessageNotRead), unread.getCurrentTextColor());
        assertEquals("See you", read.getText().toString());
        assertEquals(Typeface.NORMAL, read.getTypeface().getStyle());

        // Tapping the Caio row starts ChatActivity with his Combination as the serializable
        // "combination" extra.
        click(list.getChildAt(1));
        Intent chat = nextStartedActivity(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(caio, ((Combination) chat.getSerializableExtra("combination")).getProfileId());
        // The avatar on a row opens the profile rather than the chat.
        click(list.getChildAt(0).findViewById(R.id.profile_image));
        Intent profile = nextStartedActivity(main);
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Bruno", ((Profile) profile.getSerializableExtra("profile")).getName());

        // Binding position 1 (Caio, read) into the holder that showed unread Bruno checks that
        // binding resets the bold typeface and unread colour instead of keeping them.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 1);
        assertEquals(read.getTypeface(), unread.getTypeface());
        assertEquals(read.getCurrentTextColor(), unread.getCurrentTextColor());
        // Position 2 is Davi, whose null message must clear the old text to an empty string.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 2);
        assertEquals("", unread.getText().toString());
    }

    @Test
    public void emptyInboxShowsTheEmptyView() {
        String account = newAccount();
        server.addUser("uid-" + account, server.newProfile("Bia", 25, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(account)).setup().get();

        View inbox = openInbox(main);

        // With no combinations the empty view is shown and the combinations container is gone.
        waitFor("the empty view", () -> inbox.findViewById(R.id.noContentView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, inbox.findViewById(R.id.combinationsView).getVisibility());
    }

    /**
     * Index 1 of the bottom navigation is the inbox. The fragment arrives asynchronously, so the
     * container is polled until it holds an InboxFragment.
     */
    private static View openInbox(MainActivity main) {
        ((AHBottomNavigation) main.findViewById(R.id.ahBottomNavigation)).setCurrentItem(1);
        waitFor("the inbox", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxFragment);
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Writes the latest message and read flag on the user's combination with the other, as a chat does. */
    private static void setLatestMessage(String me, String other, String message, boolean read) {
        boolean[] done = {false};
        // The user's combinations are filtered by profileId, and the single-value listener fires
        // once with every matching entry.
        FirebaseDatabase.getInstance().getReference().child("combinations").child(me).orderByChild("profileId").equalTo(other)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (DataSnapshot entry : dataSnapshot.getChildren()) {
                            Map<String, Object> update = new HashMap<>();
                            // The field names are written exactly as the chat's combination
                            // entries use them.
                            update.put("lastestMessage", message);
                            update.put("latestMessageWasRead", read);
                            update.put("isNew", false);
                            entry.getRef().updateChildren(update);
                        }
                        // done is set even when no entry matched, so the wait below ends either
                        // way; the updateChildren writes themselves are not awaited.
                        done[0] = true;
                    }

                    // A cancelled read leaves done false, so the wait below can't succeed.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        waitFor("the latest message", () -> done[0]);
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920 so the list creates its child views. The count
     * is of laid-out children, which is fewer than the adapter's items when they don't all fit.
     */
    private static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }
}
