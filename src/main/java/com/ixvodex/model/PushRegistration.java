/*
 * Device type and push token used to register the device, with setters only.
 */
package com.ixvodex.model;

public class PushRegistration {
    private String deviceType;
    private String pushToken;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
