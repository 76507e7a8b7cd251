/*
 * Callback through which the profile edit list reports a tapped row's index.
 */
package com.ixvodex.profile.edit;

public interface ItemClickListener {
    void onItemClick(Integer position);
}
