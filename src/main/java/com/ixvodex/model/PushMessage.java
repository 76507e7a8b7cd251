package com.ixvodex.model;

import java.io.Serializable;

/**
 * Body of POST push, and the content of an incoming push.
 */
public class PushMessage implements Serializable {
    private String combinationId;
    private String type;
    private String message;
    private String userId;

    public PushMessage(String combinationId, String type, String message, String userId) {
        this.combinationId = combinationId;
        this.type = type;
        this.message = message;
        this.userId = userId;
    }
}
