/*
 * Plain unit tests of how NlGsonUtil parses the neighbourhood-life {code, msg, content} envelope:
 * paged reply content with records and a total, an error reply with no content, and journal counts
 * that arrive as JSON numbers.
 */
package com.qualelin.neighborhoodlife;

import static org.junit.Assert.assertEquals;

import com.qualelin.neighborhoodlife.model.response.NlElectronicJournalsDetailsResponse;
import com.qualelin.neighborhoodlife.model.response.TopicReplyModelResponse;
import com.qualelin.neighborhoodlife.utils.NlGsonUtil;

import org.junit.Test;

/**
 * 邻里生活接口返回 {code, msg, content} 的解析
 */
public class NlResponseTest {

    @Test
    public void pagedContentCarriesRecordsAndTotal() {
        TopicReplyModelResponse res = NlGsonUtil.gsonToBean("{\"code\":200,\"msg\":\"成功\",\"content\":"
                + "{\"records\":[{\"id\":\"7\",\"replyBy\":\"张三\",\"replyContent\":\"好\"}],\"total\":12}}", TopicReplyModelResponse.class);
        assertEquals(200, res.getCode());
        // The total of 12 is read as sent, even though only 1 record is present.
        assertEquals(12, res.getContent().getTotal());
        assertEquals("张三", res.getContent().getRecords().get(0).getReplyBy());
        // An error reply with no content still parses, and only its code is read.
        assertEquals(500, NlGsonUtil.gsonToBean("{\"code\":500,\"msg\":\"失败\"}", TopicReplyModelResponse.class).getCode());
    }

    @Test
    public void journalCountsAreTextEvenWhenSentAsNumbers() {
        // 点赞数、阅读数直接 setText 并在点赞后 parseInt，须为字符串
        NlElectronicJournalsDetailsResponse res = NlGsonUtil.gsonToBean(
                "{\"code\":200,\"content\":{\"give\":3,\"viewNum\":10,\"isGive\":1}}", NlElectronicJournalsDetailsResponse.class);
        // The numbers 3 and 10 come back as the strings "3" and "10", while isGive stays an int.
        assertEquals("3", res.getContent().getGive());
        assertEquals("10", res.getContent().getViewNum());
        assertEquals(1, res.getContent().getIsGive());
    }
}
