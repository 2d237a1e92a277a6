/*
 * Plain JUnit checks of model rules after parsing with Gson. A repair Record picks its button and
 * mark string resources from its status, and an unknown status still gets text. A feedback Record
 * without pictures gives an empty list. UserInfoBean's sex text follows setSex, not the parsed
 * sexStr.
 */
package com.qualelin.module.repairs.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.qualelin.module.owner.infomation.model.UserInfoBean;
import com.qualelin.module.repairs.R;

import org.junit.Test;

/**
 * 报修记录状态对应的按钮文字、服务端字段名、性别文字
 */
public class BeanRulesTest {

    private final Gson gson = new Gson();

    @Test
    public void recordStatusPicksItsTexts() {
        Record toEvaluate = gson.fromJson("{\"name\":\"R1\",\"status\":2,\"isRepairCreator\":true}", Record.class);
        assertTrue(toEvaluate.isIsRepairCreator());
        // Status 2 gives function text _2 and mark text _2; the next line maps status 3 to
        // function text _3.
        assertEquals(R.string.module_repairs_record_function_2, toEvaluate.getFunctionRes());
        assertEquals(R.string.module_repairs_record_mark_2, toEvaluate.getMarkRes());
        assertEquals(R.string.module_repairs_record_function_3, gson.fromJson("{\"status\":3}", Record.class).getFunctionRes());
        // 未知状态也要有文字，setText(0) 会抛异常
        assertEquals(R.string.module_repairs_record_function_1, gson.fromJson("{\"status\":0}", Record.class).getFunctionRes());
    }

    @Test
    public void feedbackWithoutPicturesHasEmptyList() {
        // The JSON has no picture field, yet getPicUrls() must return a list of size 0 rather than
        // null.
        assertEquals(0, gson.fromJson("{\"id\":1}", com.qualelin.module.personal.bean.Record.class).getPicUrls().size());
    }

    @Test
    public void changedSexChangesItsText() {
        UserInfoBean bean = gson.fromJson("{\"sex\":0,\"sexStr\":\"女\"}", UserInfoBean.class);
        // The JSON carries sexStr 女 for sex 0; after setSex(1) the text must change to match the
        // new value.
        bean.setSex(1);
        assertEquals("男", bean.getSexStr());
    }
}
