/*
 * Holds an account's product and sub-product codes as boxed Integers, so either may be null, and
 * unboxing a null result throws NullPointerException.
 */
package com.ixvodex.model;

public class ProductInfo {
    private Integer productCode;
    private Integer subProductCode;

    public Integer getProductCode() {
        return productCode;
    }

    public void setProductCode(Integer productCode) {
        this.productCode = productCode;
    }

    public Integer getSubProductCode() {
        return subProductCode;
    }

    public void setSubProductCode(Integer subProductCode) {
        this.subProductCode = subProductCode;
    }
}
