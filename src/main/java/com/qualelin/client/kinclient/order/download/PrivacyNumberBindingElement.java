/*
 * Describes one request that binds a privacy number to a reservation order. The caller sets the
 * order id, the base element reads the action, method, headers, URL and params from it, and the
 * JSON reply is turned into a PrivacyNumberNew.
 */
package com.qualelin.client.kinclient.order.download;

import com.google.gson.Gson;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.order.data.PrivacyNumberNew;
import com.velbelia.tools.volley.BaseElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私号 绑定关系建立
 */
public class PrivacyNumberBindingElement extends BaseElement {

	private final String TAG = "PrivacyNumberBindingElement";
	private String mUrl;

	/**
	 * Built once per instance from TAG plus the creation time in milliseconds, so a time of 1000
	 * gives "Action.PrivacyNumberBindingElement1000".
	 */
	private String mAction = "Action."+TAG+System.currentTimeMillis();

	private String orderId;//订单id

	public void setParams(String orderId){
		this.orderId=orderId;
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

	/**
	 * 设置header参数
	 */
	@Override
	public Map<String,String> getHeaders(){
		return ConfigUtil.getRequestHeaders(3);
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtil.getRequestUrl("/app/bizReservationOrder/binding", 2);
		return mUrl;
	}

	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> map = new HashMap<String, Object>();
		// orderId is still null here unless setParams ran first, and HashMap keeps the null entry.
		map.put("orderId",orderId);

		return map;
	}

	@Override
	public PrivacyNumberNew parseResponse(String response) {
		try {
			Gson gson = new Gson();
			PrivacyNumberNew u = gson.fromJson(response, PrivacyNumberNew.class);
			return u;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
