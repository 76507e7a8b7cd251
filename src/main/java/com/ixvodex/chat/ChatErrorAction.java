package com.ixvodex.chat;

import rx.functions.Action1;

/**
 * Raw Action1 forwarding to handleProfileError. An argument that is not a Throwable throws
 * ClassCastException.
 */
final class ChatErrorAction implements Action1 {
    private final ChatActivity activity;

    private ChatErrorAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ChatActivity activity) {
        return new ChatErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.handleProfileError((Throwable) value);
    }
}
