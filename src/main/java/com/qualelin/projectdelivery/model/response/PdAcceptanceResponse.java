/*
 * Wraps a list of PdAcceptanceModel entries as the content of a PdBaseResponse.
 * PdAcceptanceGuideActivity parses the acceptance endpoint's body into this class and reads only
 * the first entry.
 */
package com.qualelin.projectdelivery.model.response;

import com.qualelin.projectdelivery.model.PdAcceptanceModel;

import java.util.ArrayList;

/**
 * 类  名： PdAcceptanceResponse
 *
 */
public class PdAcceptanceResponse extends PdBaseResponse{
    private ArrayList<PdAcceptanceModel> content;

    public ArrayList<PdAcceptanceModel> getContent() {
        return content;
    }

    public void setContent(ArrayList<PdAcceptanceModel> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Prints only content, not the fields inherited from PdBaseResponse.
        return "PdAcceptanceResponse{" +
                "content=" + content +
                '}';
    }
}
