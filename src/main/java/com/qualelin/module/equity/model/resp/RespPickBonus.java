/*
 * Pick result holding a redeem code and a name. Being Serializable, it can be put into an Intent
 * or Bundle as an extra.
 */
package com.qualelin.module.equity.model.resp;

import java.io.Serializable;

/**
 * 领取福利结果
 */
public class RespPickBonus implements Serializable {

    private String cdKey;   // 兑换码
    private String name;

    public String getCdKey() {
        return cdKey;
    }

    public void setCdKey(String cdKey) {
        this.cdKey = cdKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
