/*
 * Tests the people browser on the home tab of MainActivity and the pagination logic of
 * PeoplePresenter. Each UI test creates a seeker who wants one exact age and candidates of that
 * age, using a different age per test so that only that test's people match. The list is then
 * checked for likes, the like limit, temporary and definitive blocks, a new search on the
 * PeopleBrowser local broadcast, a second page on scroll, and a failed search. The pagination test
 * drives the presenter through dynamic proxies for ApiService and PeopleView.
 */
package com.ixvodex.people.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvodex.AppTestCase;
import com.ixvodex.R;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.main.MainActivity;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.model.Profile;
import com.ixvodex.model.SearchFilter;
import com.ixvodex.model.SearchResults;
import com.ixvodex.persistence.LikeData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;

/** A tall screen shows a few rows at once. */
@Config(qualifiers = "h2400dp")
public class PeopleTest extends AppTestCase {

    @Test
    public void homeTabListsTheMatchingPeopleAndLikesFromTheListUpToTheLimit() {
        String account = newAccount();
        String me = seeker(account, 71);
        String ana = server.addUser(null, server.newProfile("Ana", 71, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        String bia = server.addUser(null, server.newProfile("Bia", 71, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        // Caio is a man seeking women, so he doesn't match and only two rows appear.
        server.addUser(null, server.newProfile("Caio", 71, "MALE", "FEMALE"), AccountStatus.ACTIVE, null, null);

        RecyclerView list = peopleList(account, 2);

        View row = row(list, "Ana");
        assertNotNull(row(list, "Bia"));
        // A like is stored locally exactly once as LIKED and sent to the server. The redrawn row
        // then has like disabled and the block button gone.
        click(row.findViewById(R.id.peopleLike));
        waitFor("the like stored", () -> LikeData.loadLikeState(ana) == LikeData.LikeState.LIKED);
        assertEquals(1, LikeData.find(LikeData.class, "USER_ID = ?", ana).size());
        assertTrue(server.likesOf(me).contains(ana));
        waitFor("the row redrawn", () -> !row(list, "Ana").findViewById(R.id.peopleLike).isEnabled());
        assertEquals(View.GONE, row(list, "Ana").findViewById(R.id.peopleBlock).getVisibility());

        // A limit of 0 makes the server refuse the next like; the finally block restores 100 even
        // if the wait fails.
        server.setLikeLimit(0);
        try {
            click(row(list, "Bia").findViewById(R.id.peopleLike));
            waitFor("the limit message", () -> "Você atingiu o limite de kisses.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.setLikeLimit(100);
        }
        // The refused like leaves no local record and no server like, and the button stays enabled
        // for another try.
        assertNull(LikeData.getLikeData(bia));
        assertFalse(server.likesOf(me).contains(bia));
        assertTrue(row(list, "Bia").findViewById(R.id.peopleLike).isEnabled());
    }

    @Test
    public void temporaryBlockAndBlockTakeThePeopleOutOfTheListForGood() {
        String account = newAccount();
        String me = seeker(account, 72);
        String ana = server.addUser(null, server.newProfile("Ana", 72, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        String bia = server.addUser(null, server.newProfile("Bia", 72, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        server.addUser(null, server.newProfile("Cris", 72, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        RecyclerView list = peopleList(account, 3);

        // A temporary block is stored on the server as PARTIAL and a block as DEFINITIVE, and each
        // removes its row.
        click(row(list, "Ana").findViewById(R.id.peopleTemporaryBlock));
        waitFor("Ana gone", () -> list.getAdapter().getItemCount() == 2);
        click(row(list, "Bia").findViewById(R.id.peopleBlock));
        waitFor("Bia gone", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("PARTIAL", server.blocksOf(me).get(ana));
        assertEquals("DEFINITIVE", server.blocksOf(me).get(bia));

        // Dani is added after the blocks and the PeopleBrowser broadcast searches again. The new
        // result holds only Cris and Dani, so both blocked people stay out.
        server.addUser(null, server.newProfile("Dani", 72, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        LocalBroadcastManager.getInstance(list.getContext()).sendBroadcast(new Intent("PeopleBrowser"));
        // Both the item count and the laid-out children are awaited, so row() can find the new
        // names.
        waitFor("the list searched again", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertNotNull(row(list, "Dani"));
        assertNotNull(row(list, "Cris"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWhileMoreRemain() {
        String account = newAccount();
        seeker(account, 74);
        // Twelve candidates and a first page of ten; scrolling to position 9, the last loaded row,
        // fetches the remaining two.
        for (int i = 0; i < 12; i++) {
            server.addUser(null, server.newProfile("P" + i, 74, "FEMALE", "MALE"), AccountStatus.ACTIVE, null, null);
        }
        RecyclerView list = peopleList(account, 10);

        list.scrollToPosition(9);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        // Twelve distinct names show that the second page repeats nobody from the first.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            names.add(((PeopleAdapter) list.getAdapter()).getProfile(i).getName());
        }
        assertEquals(12, names.size());
    }

    @Test
    public void aFailedSearchHidesThePeopleLoading() {
        String account = newAccount();
        seeker(account, 75);
        // Signing in first lets it succeed; only afterwards does the API point at a closed port,
        // so just the people search fails.
        Intent mainIntent = signIn(account);
        pointAtAClosedPort();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();

        // On failure the loading view is hidden and no rows are shown.
        waitFor("the people loading hidden", () -> main.findViewById(R.id.peopleLoadingView).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.peopleRecyclerView)).getChildCount());
    }

    @Test
    public void bothMergesTheRealAndVirtualPaginations() {
        // The real pagination has offset 3, distance 50, the older date and no more pages. The
        // virtual one has offset 7, distance 10, the newer date and more pages.
        SearchResults results = new SearchResults();
        results.setSearchData(new ArrayList<>());
        results.setRealPagination(filter(3, 50f, false, "2020-01-01T00:00:00Z"));
        results.setVirtualPagination(filter(7, 10f, true, "2021-01-01T00:00:00Z"));
        // BOTH yields offset 7 (the virtual and larger value), distance 50 (the real and larger
        // value) and the real search date. It has more pages while the virtual one does, and none
        // once both are false.
        SearchFilter both = pagination("BOTH", results);
        assertTrue(both.isHasMorePages());
        assertEquals(Integer.valueOf(7), both.getOffset());
        assertEquals(Float.valueOf(50f), both.getMaxDistance());
        assertEquals("2020-01-01T00:00:00Z", both.getSearchDate());

        results.getVirtualPagination().setHasMorePages(false);
        assertFalse(pagination("BOTH", results).isHasMorePages());
        // VIRTUAL and REAL hand over the matching pagination object itself.
        assertSame(results.getVirtualPagination(), pagination("VIRTUAL", results));
        assertSame(results.getRealPagination(), pagination("REAL", results));
    }

    /** The pagination the presenter gives the view for these search results. */
    private static SearchFilter pagination(String siteType, SearchResults results) {
        SearchFilter[] given = new SearchFilter[1];
        PeoplePresenter presenter = new PeoplePresenter();
        // Every ApiService method returns the given results, whatever endpoint loadProfiles calls.
        presenter.remoteRepository = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> Observable.just(results));
        // The view proxy records the filter passed to setupPagination, returns the application for
        // getContext and null for every other method.
        presenter.setView((PeopleView) Proxy.newProxyInstance(PeopleView.class.getClassLoader(),
                new Class<?>[]{PeopleView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setupPagination")) given[0] = (SearchFilter) args[0];
                    return method.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : null;
                }));
        // The results arrive asynchronously, so the recorded filter is awaited.
        presenter.loadProfiles(siteType, new SearchFilter());
        waitFor("the pagination", () -> given[0] != null);
        return given[0];
    }

    private static SearchFilter filter(int offset, float maxDistance, boolean hasMorePages, String searchDate) {
        SearchFilter filter = new SearchFilter();
        filter.setOffset(offset);
        filter.setMaxDistance(maxDistance);
        filter.setHasMorePages(hasMorePages);
        filter.setSearchDate(searchDate);
        return filter;
    }

    /** Adds the account's ACTIVE user, a man seeking women of exactly this age; returns its id. */
    public static String seeker(String account, int age) {
        // The seeker's own age is fixed at 30; only the sought minimum and maximum use the
        // parameter, so candidates must be created at that age.
        Profile profile = server.newProfile("Me" + age, 30, "MALE", "FEMALE");
        profile.getPreferences().setMinAgeSeek(age);
        profile.getPreferences().setMaxAgeSeek(age);
        return server.addUser("uid-" + account, profile, AccountStatus.ACTIVE, null, null);
    }

    /** Signs the account in, opens the main screen it starts and waits for that many rows. */
    public static RecyclerView peopleList(String account, int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(account)).setup().get();
        RecyclerView list = main.findViewById(R.id.peopleRecyclerView);
        // Laid-out children must exist too, so that row() has views to search.
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return list;
    }

    /**
     * Searches only laid-out children by their peopleName text, returning null when none matches,
     * for instance when the row is off screen.
     */
    public static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.peopleName)).getText().toString())) {
                return child;
            }
        }
        return null;
    }
}
