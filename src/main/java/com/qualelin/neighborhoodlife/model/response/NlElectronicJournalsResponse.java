/*
 * Category response for electronic journals, whose content is a list of NlElectronicJournalsModel;
 * the detail response instead carries a single Child.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.NlElectronicJournalsModel;

import java.util.ArrayList;

/**
 * @Describe 电子刊物分类返回实体
 */
public class NlElectronicJournalsResponse extends NlBaseResponse{
    private ArrayList<NlElectronicJournalsModel> content;

    public ArrayList<NlElectronicJournalsModel> getContent() {
        return content;
    }

    public void setContent(ArrayList<NlElectronicJournalsModel> content) {
        this.content = content;
    }
}
