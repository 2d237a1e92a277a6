/*
 * Plain unit tests of PdGsonUtil on project-delivery responses: a list parsed from a JSON array
 * must be an ArrayList in order, and counts sent as JSON numbers must be read as strings.
 */
package com.qualelin.projectdelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualelin.projectdelivery.model.response.PdDeliveryCenterResponse;
import com.qualelin.projectdelivery.model.response.RectificationListResponse;
import com.qualelin.projectdelivery.utils.PdGsonUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * 项目交付接口返回 {code, msg, content} 的解析
 */
public class PdResponseTest {

    @Test
    public void chargingProcessIsAJsonArrayOfSteps() {
        // 收房流程以 JSON 字符串给出，页面把结果强转为 ArrayList
        List<String> steps = PdGsonUtil.gsonToList("[\"核验身份\",\"陪同验房\"]", String.class);
        assertTrue(steps instanceof java.util.ArrayList);
        // Both the runtime type and the order of the two steps are checked.
        assertEquals(Arrays.asList("核验身份", "陪同验房"), steps);
    }

    @Test
    public void countsSentAsNumbersAreReadAsText() {
        // 页面对这些字段 Integer.parseInt，服务端给数字也须读成字符串
        PdDeliveryCenterResponse banner = PdGsonUtil.gsonToBean(
                "{\"code\":200,\"content\":{\"type\":\"0\",\"viewNum\":12,\"isOutside\":1}}", PdDeliveryCenterResponse.class);
        assertEquals(200, banner.getCode());
        // viewNum 12 and isOutside 1 arrive as numbers and are read as "12" and "1". The fields
        // are read directly, without getters.
        assertEquals("12", banner.content.viewNum);
        assertEquals("1", banner.content.isOutside);
        RectificationListResponse list = PdGsonUtil.gsonToBean(
                "{\"code\":200,\"content\":{\"dealwithAmount\":1,\"completeAmount\":2,\"list\":[]}}", RectificationListResponse.class);
        // An empty list parses alongside the counts, and completeAmount 2 is read as "2".
        assertEquals("2", list.content.completeAmount);
        // A failure envelope with no content still yields its code of 500.
        assertEquals(500, PdGsonUtil.gsonToBean("{\"code\":500,\"msg\":\"失败\"}", PdDeliveryCenterResponse.class).getCode());
    }
}
