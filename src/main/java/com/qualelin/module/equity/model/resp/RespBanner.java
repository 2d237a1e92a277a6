/*
 * Read-only banner entry pairing an image address with its link target.
 */
package com.qualelin.module.equity.model.resp;

/**
 * 权益中心轮播图
 */
public class RespBanner {

    private String acPic;
    private String acUrl;

    public String getAcPic() {
        return acPic;
    }

    public String getAcUrl() {
        return acUrl;
    }
}
