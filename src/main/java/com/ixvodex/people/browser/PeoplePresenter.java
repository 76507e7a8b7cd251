/*
 * Drives a people-browsing screen. It reads stored coordinates and the current pagination filter,
 * runs the search, like and block calls on the injected ApiService on an IO thread, and hands the
 * results to the attached PeopleView on the Android main thread. setView must be called before any
 * of the public methods, because each path reaches the view, and remoteRepository must already be
 * injected. Failures in any call end in handleError.
 */
package com.ixvodex.people.browser;

import android.util.Log;

import com.ixvodex.data.service.ApiService;
import com.ixvodex.model.SearchFilter;
import com.ixvodex.model.SearchResults;
import com.ixvodex.persistence.LikeData;
import com.ixvodex.util.SharedPreferencesUtil;

import javax.inject.Inject;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PeoplePresenter {

    /**
     * Filled in by dependency injection after construction, so it stays null until the injector
     * runs.
     */
    @Inject
    ApiService remoteRepository;

    PeopleView view;

    public void setView(PeopleView view) {
        this.view = view;
    }

    public void loadProfiles(final String searchType, final SearchFilter filter){
        // Coordinates come from shared preferences with a null default, so a search can be sent
        // with null latitude and longitude if none were stored.
        String latitude = SharedPreferencesUtil.getStringPreference(this.view.getContext(), "LATITUDES", null);
        String longitude = SharedPreferencesUtil.getStringPreference(this.view.getContext(), "LONGITUDES", null);

        String date = null;
        if (filter.getSearchDate() != null) {
            date = filter.getSearchDate();
        }

        // Filter values that are missing fall back to zero: a filter holding only offset 20
        // searches from offset 20 at distance 0.
        float distance = 0;
        if (filter.getMaxDistance() != null) {
            distance = filter.getMaxDistance().floatValue();
        }

        int offset = 0;
        if (filter.getOffset() != null) {
            offset = filter.getOffset().intValue();
        }

        // The people spinner is shown on subscribe and hidden on completion; because doOnCompleted
        // does not run on error, the error handler hides it itself.
        this.remoteRepository.search(latitude, longitude, searchType, date, offset, distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> showPeopleLoading())
                .doOnCompleted(() -> hidePeopleLoading())
                .subscribe(result -> onSearchResult(searchType, result), throwable -> {
                    hidePeopleLoading();
                    // handleError only hides the general loading indicator, which is why the
                    // people indicator is hidden just above.
                    handleError(throwable);
                });
    }

    final void showPeopleLoading() {
        this.view.showPeopleLoading();
    }

    final void hidePeopleLoading() {
        this.view.hidePeopleLoading();
    }

    private void onSearchResult(String searchType, SearchResults searchResults) {
        applySearchResult(searchResults, searchType);
    }

    private void applySearchResult(SearchResults searchResults, final String searchType) {
        SearchFilter filter = null;

        if ("BOTH".equals(searchType)) {
            // Merge virtual and real pagination into a single filter
            filter = new SearchFilter();
            // More pages exist if either list has them: virtual false and real true gives true.
            filter.setHasMorePages(
                    searchResults.getVirtualPagination().isHasMorePages() ||
                            searchResults.getRealPagination().isHasMorePages());

            // The offset comes from the virtual pagination, while distance and date come from the
            // real one.
            filter.setOffset(searchResults.getVirtualPagination().getOffset());
            filter.setMaxDistance(searchResults.getRealPagination().getMaxDistance());
            filter.setSearchDate(searchResults.getRealPagination().getSearchDate());

        } else {
            // Any searchType other than BOTH or VIRTUAL, null included, uses the real pagination
            // unchanged.
            filter = ("VIRTUAL".equals(searchType)) ?
                    searchResults.getVirtualPagination() :
                    searchResults.getRealPagination();

        }

        this.view.setupPagination(filter);
        this.view.setupAdapter(searchResults.getSearchData());
    }

    public void likeUser(final String userId, final int position) {
        this.remoteRepository.like(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleLikeResponse(userId, position, response),
                        throwable -> handleError(throwable));
    }

    final void handleLikeResponse(String userId, int position, Response response) {
        // A null response counts as success; the like is stored locally only when no LikeData
        // exists for this user, so repeated likes add no duplicate rows.
        if (response == null || response.isSuccessful()) {
            LikeData data = LikeData.getLikeData(userId);
            if (data == null) {
                LikeData likeData = new LikeData();
                likeData.setUserId(userId);
                likeData.save();
            }
            this.view.onInteractionCompleted(position);
        } else if (response.code() == 502) {
            this.view.onLikeLimitReached();
        }
    }

    public void blockUser(String userId, String type, final int position) {
        // Blocking uses the general loading indicator, not the people one used by search.
        this.remoteRepository.block(userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> showLoading())
                .doOnCompleted(() -> hideLoading())
                .subscribe(response -> onBlockResponse(position, response), throwable -> handleError(throwable));
    }

    final void showLoading() {
        this.view.showLoading();
    }

    final void hideLoading() {
        this.view.hideLoading();
    }

    private void onBlockResponse(int position, Response response) {
        onBlockSuccess(response, position);
    }

    /**
     * The response is not inspected, so any emitted response reports the block as completed at
     * that position.
     */
    public void onBlockSuccess(Response<Void> response, int position) {
        this.view.onBlockCompleted(position);
    }

    /**
     * Hides the general loading indicator for every failure, search included, then logs the
     * throwable.
     */
    final void handleError(final Throwable throwable) {
        this.view.hideLoading();
        Log.d("#ERROR", "Erro integracao" + throwable);
        throwable.printStackTrace();
    }

}
