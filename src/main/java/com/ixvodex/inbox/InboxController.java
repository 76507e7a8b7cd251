/*
 * Keeps a reference to the inbox fragment it works for, set through setView.
 */
package com.ixvodex.inbox;

public class InboxController {

    InboxFragment fragment;

    public void setView(InboxFragment fragment) {
        this.fragment = fragment;
    }


}
