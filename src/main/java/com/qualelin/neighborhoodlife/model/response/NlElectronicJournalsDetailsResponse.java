/*
 * Detail response for an electronic journal, whose content is one nested
 * NlElectronicJournalsModel.Child rather than the outer model.
 */
package com.qualelin.neighborhoodlife.model.response;

import com.qualelin.neighborhoodlife.model.NlElectronicJournalsModel;

/**
 * @Describe 电子刊物详情返回实体
 */
public class NlElectronicJournalsDetailsResponse extends NlBaseResponse{
    private NlElectronicJournalsModel.Child content;

    public NlElectronicJournalsModel.Child getContent() {
        return content;
    }

    public void setContent(NlElectronicJournalsModel.Child content) {
        this.content = content;
    }
}
