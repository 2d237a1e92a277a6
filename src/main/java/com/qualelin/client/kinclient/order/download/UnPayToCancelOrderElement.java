/*
 * Cancels an order that has not been paid yet. setParams stores the order id, getParams sends it
 * as orderId to the cancel endpoint, and the reply is parsed without a fixed type.
 */
package com.qualelin.client.kinclient.order.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 未付款状态下 [取消订单]
 */

public class UnPayToCancelOrderElement extends BaseElement {

	private final String TAG = "UnPayToCancelOrder";
	private String mUrl;

	private String mAction = "Action."+TAG+System.currentTimeMillis();


	private String id;//订单id

	public void setParams(String id){
		this.id=id;
	}

	@Override
	public void clear() {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public int getMethod() {
		return 0;
	}


	@Override
	public Map<String, String> getHeaders() {
		return ConfigUtil.getRequestHeaders(3);
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtil.getRequestUrl("/app/bizProductOrder/cancelOrder", 2);
		return mUrl;
	}

	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderId",id);
		return map;
	}

	@Override
	public Object parseResponse(String response) {
		try {
			Gson gson = new Gson();

			// Parsing to Object.class gives Gson's generic form, where a JSON object becomes a map
			// and a number becomes a Double. Malformed input ends in the catch and returns null.
			Object m = gson.fromJson(response,Object.class);
			return m;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
