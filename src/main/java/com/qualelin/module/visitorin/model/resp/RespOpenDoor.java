/*
 * Read-only outcome of a remote door-open call, exposed through isResult.
 */
package com.qualelin.module.visitorin.model.resp;

/**
 * 远程开门结果
 */
public class RespOpenDoor {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
