/*
 * Carries the fields for creating a repair report: the room, a main classification and a list of
 * second classifications, the content, a contact name and phone, a planned time and a list of
 * files. getUrl returns the relative endpoint path for this request.
 */
package com.qualelin.module.repairs.model.request;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

import java.util.List;

/**
 * <p>
 * 报修创建
 * </p>
 */
public class CreateRepairParams extends BaseReqParams {
    private String roomCode;
    private String classification;
    private List<String> secondClassification;
    private String content;
    private String contacts;
    private String contactTel;
    private String planTime;
    private List<String> fileList;

    /**
     * The two lists are stored by reference, not copied, so the caller's later changes to them
     * show through here.
     */
    public CreateRepairParams(String roomCode,String classification,List<String> secondClassification,
                              String content,String contacts,String contactTel,String planTime,
                              List<String> fileList) {
        this.roomCode = roomCode;
        this.classification = classification;
        this.secondClassification = secondClassification;
        this.content = content;
        this.contacts = contacts;
        this.contactTel = contactTel;
        this.planTime = planTime;
        this.fileList = fileList;
    }

    @Override
    public String getUrl() {
        return "qualelin/app/repair/createRepair";
    }
}
