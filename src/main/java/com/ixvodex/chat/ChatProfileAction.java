/*
 * Raw Action1 that casts its argument to Profile and passes it to openProfileScreen; an argument
 * of any other type throws ClassCastException.
 */
package com.ixvodex.chat;

import com.ixvodex.model.Profile;

import rx.functions.Action1;

final class ChatProfileAction implements Action1 {
    private final ChatActivity activity;

    private ChatProfileAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatActivity activity) {
        return new ChatProfileAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.openProfileScreen((Profile) value);
    }
}
