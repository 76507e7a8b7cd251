/*
 * Carries pagination state for a search and appears twice inside SearchResults; the boxed offset
 * and distance are null until set.
 */
package com.ixvodex.model;

public class SearchFilter {
    private Integer offset;
    private Float maxDistance;
    /**
     * Starts true, so a new filter reports another page until a setter clears it.
     */
    private boolean hasMorePages = true;
    private String searchDate;

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(Float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public boolean isHasMorePages() {
        return hasMorePages;
    }

    public void setHasMorePages(boolean hasMorePages) {
        this.hasMorePages = hasMorePages;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }
}
