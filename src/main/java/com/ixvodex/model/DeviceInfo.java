package com.ixvodex.model;

/**
 * The device part of a user account. The app reads none of it.
 */
public class DeviceInfo {
}
