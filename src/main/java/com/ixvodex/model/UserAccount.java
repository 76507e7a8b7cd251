/*
 * Groups an account id with its profile, device, product and status objects; every field stays
 * null until set.
 */
package com.ixvodex.model;

public class UserAccount {
    private String id;
    private Profile profile;
    private DeviceInfo device;
    private ProductInfo product;
    private AccountStatus status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    /**
     * Returns the id itself, so accounts with equal ids share a cache key and a null id gives a
     * null key.
     */
    public String getCacheKey() {
        return id;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public void setStatus(AccountStatus status) {
        this.status = status;
    }
}
