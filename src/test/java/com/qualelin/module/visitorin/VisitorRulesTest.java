package com.qualelin.module.visitorin;

import static org.junit.Assert.assertTrue;

import com.qualelin.module.visitorin.model.req.ReqCreateVisitor;
import com.qualelin.module.visitorin.model.req.ReqFilterVisitorList;

import org.junit.Test;

/**
 * 邀请带离开时间，来访记录按状态筛选：请求体里有服务端读取的字段
 */
public class VisitorRulesTest {

    @Test
    public void requestsCarryEndTimeAndStatusFilter() {
        ReqCreateVisitor create = new ReqCreateVisitor();
        create.setStartTime("2026-12-20 10:00");
        create.setEndTime("2026-12-20 18:00:00");
        assertTrue(create.toString().contains("\"endTime\":\"2026-12-20 18:00:00\""));

        ReqFilterVisitorList filter = new ReqFilterVisitorList();
        filter.setVisitorType(1);
        filter.setType(2);
        assertTrue(filter.toString().contains("\"visitorType\":1") && filter.toString().contains("\"type\":2"));
    }
}
