package com.qualelin.neighborhoodlife.model.response;

/**
 * @Describe 只关心结果的接口返回
 */
public class NlMessageResponse extends NlBaseResponse {
}
