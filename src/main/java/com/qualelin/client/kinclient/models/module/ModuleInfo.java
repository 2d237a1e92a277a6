/*
 * Read-only node of a module tree. code, name, logo and busId describe one module, and children
 * holds nested ModuleInfo nodes, so a tree of any depth maps onto it. children stays null when it
 * is not filled.
 */
package com.qualelin.client.kinclient.models.module;

import java.util.List;

/**
 * 功能模块
 */
public class ModuleInfo {
    private String code;
    private String name;
    private String logo;
    private String busId;
    private List<ModuleInfo> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBusId() {
        return busId;
    }

    public List<ModuleInfo> getChildren() {
        return children;
    }
}
