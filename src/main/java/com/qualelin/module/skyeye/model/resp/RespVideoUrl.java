/*
 * Declares a response type with no fields or methods, so it carries no data.
 */
package com.qualelin.module.skyeye.model.resp;

public class RespVideoUrl {

}
