/*
 * Callbacks the inbox adapter uses for row and photo taps, plus a Context for loading resources.
 */
package com.ixvodex.inbox.adapter;

import android.content.Context;

import com.ixvodex.model.Combination;

public interface InboxListener {

    void onItemClick(Combination combination);

    void openProfile(Combination combination);

    Context getContext();
}
