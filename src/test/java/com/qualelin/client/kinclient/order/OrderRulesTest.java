/*
 * Checks how requests are built, with no screen involved. OrderListElement turns a tab code, page
 * and size into body parameters, and GET elements put URL-encoded parameters into the URL. Each
 * element is wrapped in a ListStringRequest, whose getBody or getUrl shows what would be sent.
 */
package com.qualelin.client.kinclient.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualelin.client.kinclient.html.download.AgentWebElement;
import com.qualelin.client.kinclient.order.download.OrderListElement;
import com.qualelin.client.kinclient.order.download.PaidToCancelOrderElement;
import com.velbelia.tools.volley.ListStringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /** 订单列表按页取: 带页码和每页条数, "全部"(99)不带状态; 其余标签带状态 */
    @Test
    public void orderListPages() throws Exception {
        OrderListElement list = new OrderListElement();
        // Tab code 99 is the all tab: page 2 and limit 10 go into the body, but orderStatus is
        // left out.
        list.setParams("99", 2, 10);
        String body = new String(new ListStringRequest(list, null, null).getBody(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("page=2") && body.contains("limit=10") && !body.contains("orderStatus"));
        list.setParams("35", 1, 10);
        // Any other tab code, here 35, is passed through as orderStatus.
        assertEquals("35", list.getParams().get("orderStatus"));
    }

    /** GET 参数按 URL 编码送出: 中文(退款备注)和带 ?&= 的地址(单点登录)原样到达服务端 */
    @Test
    public void getParametersAreEncoded() {
        PaidToCancelOrderElement refund = new PaidToCancelOrderElement();
        refund.setParams("1001");
        String url = new ListStringRequest(refund, null, null).getUrl();
        // The refund remark must appear percent-encoded as UTF-8 bytes, alongside the order id.
        assertTrue(url, url.contains("remark=%E7%94%B3%E8%AF%B7%E9%80%80%E6%AC%BE") && url.contains("orderId=1001"));
        AgentWebElement auth = new AgentWebElement();
        // A URL holding ?, &, = and a space is encoded as a single parameter value: ':' becomes
        // %3A, '/' becomes %2F, and the space becomes %20 rather than +.
        auth.setParams("http://h5.test/a?b=c&d=e f");
        url = new ListStringRequest(auth, null, null).getUrl();
        assertTrue(url, url.endsWith("?url=http%3A%2F%2Fh5.test%2Fa%3Fb%3Dc%26d%3De%20f"));
        assertFalse(url.contains(" "));
    }
}
