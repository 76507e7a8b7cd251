/*
 * Serializable because it travels inside Profile. Any value may be null, and every field except
 * jobInfo has a setter.
 */
package com.ixvodex.model;

import java.io.Serializable;

public class ProfileBasicData implements Serializable {
    private String gender;
    private String about;
    /**
     * Height and weight are boxed so they can stay null; unboxing either one without a check
     * throws.
     */
    private Double height;
    private Integer weight;
    private String jobInfo;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getJobInfo() {
        return jobInfo;
    }
}
