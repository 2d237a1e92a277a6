/*
 * Carries the request parameters for loading one visitor record by numeric id within a named
 * project, and getUrl gives the endpoint path.
 */
package com.qualelin.module.visitorin.model.req;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

public class ReqVisitorById extends BaseReqParams {
    private int visitorId;
    private String projectName;

    /**
     * This is the only constructor, so every instance starts with both an id and a project name;
     * the setters can change them later.
     */
    public ReqVisitorById(int visitorId, String projectName) {
        this.visitorId = visitorId;
        this.projectName = projectName;
    }

    public int getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(int visitorId) {
        this.visitorId = visitorId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The path matches the getVisitorById call in VisitorService, which returns RespRecords.
     */
    @Override
    public String getUrl() {
        return "qualelin/app/visitor/getVisitorById";
    }
}
