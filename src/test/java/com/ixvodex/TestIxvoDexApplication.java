package com.ixvodex;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric starts this in place of IxvoDexApplication; it installs Picasso's content provider,
 * which Robolectric does not install from the manifest.
 */
public class TestIxvoDexApplication extends IxvoDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixvodex.com.squareup.picasso");
    }
}
