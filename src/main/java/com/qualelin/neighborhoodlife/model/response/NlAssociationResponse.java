/*
 * Response wrapper extending NlBaseResponse with a single NlAssociationResponseModel as its
 * content.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.NlAssociationResponseModel;

public class NlAssociationResponse extends NlBaseResponse {
    private NlAssociationResponseModel content;

    public NlAssociationResponseModel getContent() {
        return content;
    }

    public void setContent(NlAssociationResponseModel content) {
        this.content = content;
    }

    /**
     * Prints only content through that model's own toString; fields inherited from NlBaseResponse
     * are left out.
     */
    @Override
    public String toString() {
        return "NlAssociationResponse{" +
                "content=" + content +
                '}';
    }
}
