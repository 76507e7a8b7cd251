/*
 * Dagger factory that builds a new CustomImageDialog on each get call; create returns one shared
 * factory instance, which holds no state.
 */
package com.ixvodex.util.ui;

public final class CustomImageDialogFactory implements dagger.internal.Factory<CustomImageDialog> {
    private static final CustomImageDialogFactory INSTANCE = new CustomImageDialogFactory();

    @Override
    public CustomImageDialog get() {
        return new CustomImageDialog();
    }

    public static dagger.internal.Factory<CustomImageDialog> create() {
        return INSTANCE;
    }
}
