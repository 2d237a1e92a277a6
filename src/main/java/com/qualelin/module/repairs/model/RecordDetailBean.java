/*
 * Holds the full detail of one repair order: request text and contact, planned and milestone
 * times, attached file strings, the assigned worker, state codes and evaluation data. The class
 * has only getters, so every field is filled from outside its own code.
 */
package com.qualelin.module.repairs.model;

import java.util.List;

/**
 * 报修详情
 */
public class RecordDetailBean {

    private String name;            // 工单号
    private String classification;
    private String content;
    private String contacts;
    private String contactTel;
    private String planTime;
    /**
     * Has no default, unlike the feedback record's picUrls, so it stays null when it is never set.
     */
    private List<String> fileList;
    private String createTime;
    private String assignTime;
    private String acceptTime;
    private String completeTime;
    private String serviceName;     // 维修人员
    private String servicePhone;
    /**
     * 100000007:已创建 100000008:已派单 100000009:处理中 100000010:已完成 100000012:已评价
     */
    private int stateCode;
    private int status;
    private boolean evaluation;     // 是否点赞
    private String customerVisitOpinion;
    /**
     * Its getter is named isIsRepairCreator, keeping the full field name after the is prefix.
     */
    private boolean isRepairCreator;

    public String getName() {
        return name;
    }

    public String getClassification() {
        return classification;
    }

    public String getContent() {
        return content;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getPlanTime() {
        return planTime;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAssignTime() {
        return assignTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public int getStateCode() {
        return stateCode;
    }

    public int getStatus() {
        return status;
    }

    public boolean isEvaluation() {
        return evaluation;
    }

    public String getCustomerVisitOpinion() {
        return customerVisitOpinion;
    }

    public boolean isIsRepairCreator() {
        return isRepairCreator;
    }
}
