/*
 * Carries a RectificationListModel in a public content field with no accessors. Callers read the
 * field directly, and toString prints only it.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.RectificationListModel;

/**
 * 类  名： RectificationListResponse
 *
 */
public class RectificationListResponse extends PdBaseResponse {

    public RectificationListModel content;

    @Override
    public String toString() {
        return "RectificationListResponse{" +
                "content=" + content +
                '}';
    }
 }
