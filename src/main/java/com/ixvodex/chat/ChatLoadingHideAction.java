/*
 * Rx Action0 that calls hideLoadingState on the ChatActivity it holds; instances come only from
 * create.
 */
package com.ixvodex.chat;

import rx.functions.Action0;

final class ChatLoadingHideAction implements Action0 {
    private final ChatActivity activity;

    private ChatLoadingHideAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(ChatActivity activity) {
        return new ChatLoadingHideAction(activity);
    }

    @Override
    public void call() {
        activity.hideLoadingState();
    }
}
