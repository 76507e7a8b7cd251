/*
 * Request body for logging in, with setters only: the external id, social data, product and
 * position are filled in, then the object is sent.
 */
package com.ixvodex.model;

public class LoginRequest {
    private String externalId;
    private SocialData socialData;
    private ProductInfo product;
    /**
     * Boxed Doubles, so latitude and longitude can stay null when the position is unknown.
     */
    private Double latitude;
    private Double longitude;

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setSocialData(SocialData socialData) {
        this.socialData = socialData;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
