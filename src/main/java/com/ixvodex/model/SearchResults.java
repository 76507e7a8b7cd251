/*
 * Bundles one list of Profile results with two SearchFilter cursors, one real and one virtual;
 * every field stays null until set.
 */
package com.ixvodex.model;

import java.util.List;

public class SearchResults {
    private List<Profile> searchData;
    private SearchFilter realPagination;
    private SearchFilter virtualPagination;

    public List<Profile> getSearchData() {
        return searchData;
    }

    public void setSearchData(List<Profile> searchData) {
        this.searchData = searchData;
    }

    public SearchFilter getRealPagination() {
        return realPagination;
    }

    /**
     * Despite the parameter's name, this sets realPagination only.
     */
    public void setRealPagination(SearchFilter pagination) {
        this.realPagination = pagination;
    }

    public SearchFilter getVirtualPagination() {
        return virtualPagination;
    }

    public void setVirtualPagination(SearchFilter virtualPagination) {
        this.virtualPagination = virtualPagination;
    }
}
