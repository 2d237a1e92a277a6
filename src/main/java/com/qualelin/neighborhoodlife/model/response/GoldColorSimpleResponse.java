/*
 * Same shape as GoldColorResponse, except content holds a single GoldColorModel instead of a list.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.GoldColorModel;

public class GoldColorSimpleResponse extends NlBaseResponse{
    private GoldColorModel content;

    public GoldColorModel getContent() {
        return content;
    }

    public void setContent(GoldColorModel content) {
        this.content = content;
    }
}
