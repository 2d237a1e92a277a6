/*
 * Payload-free callback reporting only that a load succeeded or failed.
 */
package com.qualelin.projectdelivery.listener;

public interface PdBasicDataFromAliListener {
    void onSuccess();
    void onError();
}
