/*
 * Sets MySettingsFragment's controller and customImageDialog fields from providers; injectMembers
 * sets both, while the static helpers set one each. The fragment requests injection in
 * onCreateView before it first uses controller.
 */
package com.ixvodex.mysettings;

import com.ixvodex.util.ui.CustomImageDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MySettingsFragment_MembersInjector implements MembersInjector<MySettingsFragment> {
    private final Provider<MySettingsController> controllerProvider;

    private final Provider<CustomImageDialog> customImageDialogProvider;

    public MySettingsFragment_MembersInjector(
            Provider<MySettingsController> controllerProvider,
            Provider<CustomImageDialog> customImageDialogProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails later,
        // on its first get.
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert customImageDialogProvider != null;
        this.customImageDialogProvider = customImageDialogProvider;
    }

    public static MembersInjector<MySettingsFragment> create(
            Provider<MySettingsController> controllerProvider,
            Provider<CustomImageDialog> customImageDialogProvider) {
        return new MySettingsFragment_MembersInjector(controllerProvider, customImageDialogProvider);
    }

    @Override
    public void injectMembers(MySettingsFragment instance) {
        // Rejects a null fragment before any field is written, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes the value the provider returns at that moment, so a recreated
        // fragment is given whatever controller the provider hands out then.
        instance.controller = controllerProvider.get();
        instance.customImageDialog = customImageDialogProvider.get();
    }

    public static void injectController(
            MySettingsFragment instance, Provider<MySettingsController> controllerProvider) {
        instance.controller = controllerProvider.get();
    }

    public static void injectCustomImageDialog(
            MySettingsFragment instance, Provider<CustomImageDialog> customImageDialogProvider) {
        instance.customImageDialog = customImageDialogProvider.get();
    }
}
