/*
 * Rx Action0 that calls showLoadingState on the ChatActivity it holds; instances come only from
 * create.
 */
package com.ixvodex.chat;

import rx.functions.Action0;

final class ChatLoadingShowAction implements Action0 {
    private final ChatActivity activity;

    private ChatLoadingShowAction(ChatActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(ChatActivity activity) {
        return new ChatLoadingShowAction(activity);
    }

    @Override
    public void call() {
        activity.showLoadingState();
    }
}
