/*
 * Carries a picked project's code and name as final fields set once in the constructor, with no
 * check for null or empty values.
 */
package com.qualelin.module.base.event;

/**
 * 选择项目后发送的事件
 */
public class HouseProjectEvent {
    private final String projectCode;
    private final String projectName;

    public HouseProjectEvent(String projectCode, String projectName) {
        this.projectCode = projectCode;
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }
}
