/*
 * Checked exception with no message, raised by NetworkErrorCallAdapter when a request fails while
 * the device is offline.
 */
package com.ixvodex.data.service.adapter;

public class NetworkUnavailableException extends Exception {

    public NetworkUnavailableException() {
        super();
    }

}
