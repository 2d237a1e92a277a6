/*
 * Response wrapper extending NlBaseResponse whose content is a flat list of artist entries
 * (NlPaintingExhibitionModel.ChildModel), without the title that NlPaintingExhibitionModel adds.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.NlPaintingExhibitionModel;

import java.util.ArrayList;

public class NlPaintingExhibitionResponse extends NlBaseResponse{
    private ArrayList<NlPaintingExhibitionModel.ChildModel> content;

    public ArrayList<NlPaintingExhibitionModel.ChildModel> getContent() {
        return content;
    }

    public void setContent(ArrayList<NlPaintingExhibitionModel.ChildModel> content) {
        this.content = content;
    }

    /**
     * ChildModel does not override toString, so each entry prints as its class name and hash code.
     */
    @Override
    public String toString() {
        return "NlPaintingExhibitionResponse{" +
                "content=" + content +
                '}';
    }
}
