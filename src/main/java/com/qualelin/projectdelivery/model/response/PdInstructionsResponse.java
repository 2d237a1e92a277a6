/*
 * Holds an ArrayList of PdInstructionListModel as the content of a PdBaseResponse. It has plain
 * accessors and a toString limited to that list.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdInstructionListModel;

import java.util.ArrayList;

/**
 * 类  名： PdInstructionsResponse
 *
 */
public class PdInstructionsResponse extends PdBaseResponse{
    private ArrayList<PdInstructionListModel> content;

    public ArrayList<PdInstructionListModel> getContent() {
        return content;
    }

    public void setContent(ArrayList<PdInstructionListModel> content) {
        this.content = content;
    }

    /**
     * Prints the list through ArrayList's own toString, or "null" when the list is unset.
     */
    @Override
    public String toString() {
        return "PdInstructionsResponse{" +
                "content=" + content +
                '}';
    }
}
