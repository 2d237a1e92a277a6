/*
 * Holds an ArrayList of PdHomeBookListModel as the content of a PdBaseResponse. It is the list
 * form, next to PdHomeBookListSimpleResponse, which carries a single model.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdHomeBookListModel;

import java.util.ArrayList;

/**
 * 类  名： PdHomeBookListResponse
 *
 */
public class PdHomeBookListResponse extends PdBaseResponse {

    private ArrayList<PdHomeBookListModel> content;

    public ArrayList<PdHomeBookListModel> getContent() {
        return content;
    }

    public void setContent(ArrayList<PdHomeBookListModel> content) {
        this.content = content;
    }

    /**
     * An empty list prints as "content=[]" and an unset one as "content=null".
     */
    @Override
    public String toString() {
        return "PdHomeBookListResponse{" +
                "content=" + content +
                '}';
    }
}
