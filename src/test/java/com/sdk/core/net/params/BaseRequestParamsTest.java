/*
 * Checks that ServiceImpl.getReqJSONBody turns a params subclass's own fields into a JSON body
 * with a UTF-8 JSON media type, and that getSignUrl equals getUrl for such a subclass.
 */
package com.sdk.core.net.params;

import static org.junit.Assert.assertEquals;

import com.qualelin.sdk.data.ServiceImpl;
import com.qualelin.sdk.retrofit.param.BaseReqParams;

import org.junit.Test;

import okhttp3.RequestBody;
import okio.Buffer;

public class BaseRequestParamsTest {

    /**
     * The expected JSON lists the fields in declaration order: roomCode, then page.
     */
    static class RoomParams extends BaseReqParams {
        private String roomCode = "R1";
        private int page = 2;

        @Override
        public String getUrl() {
            return "qualelin/app/user/getMemberIdentity";
        }
    }

    @Test
    public void bodyIsJsonOfFieldsAndPostsToUrl() throws Exception {
        RoomParams params = new RoomParams();
        RequestBody body = ServiceImpl.getReqJSONBody(params);
        // Writing the body into an okio Buffer reads back exactly the bytes that would be sent.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("{\"roomCode\":\"R1\",\"page\":2}", buffer.readUtf8());
        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        assertEquals(params.getUrl(), params.getSignUrl());
    }
}
