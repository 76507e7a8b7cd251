/*
 * Five states an account can be in, read through UserAccount.getStatus.
 */
package com.ixvodex.model;

public enum AccountStatus {
    PENDING,
    ACTIVE,
    DELETED,
    HIDDEN,
    BLOCKED

}
