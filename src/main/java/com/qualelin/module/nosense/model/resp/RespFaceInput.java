/*
 * A response model class that declares no fields or methods of its own.
 */
package com.qualelin.module.nosense.model.resp;

public class RespFaceInput {
}
