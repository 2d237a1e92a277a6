/*
 * Fetches one page of reservation orders, optionally filtered by status, and parses the JSON array
 * reply into ReservationOrderInfo items. setParams must run before getParams, which turns the
 * stored status, page and limit into the query map.
 */
package com.qualelin.client.kinclient.order.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.order.data.ReservationOrderInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约订单 分页列表
 */

public class ReservationOrderListElement extends BaseElement {

	private final String TAG = "ReservationOrderList";
	private String mUrl;

	private String mAction = "Action."+TAG+System.currentTimeMillis();

	private String subscribeStatus; //订单状态, 99 表示全部订单

	private int page;
	private int limit;

	public void setParams(String subscribeStatus,int page,int limit){
		this.subscribeStatus=subscribeStatus;
		this.page = page;
		this.limit = limit;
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
		mUrl = ConfigUtil.getRequestUrl("/app/bizReservationOrder/queryReservationOrderListPage", 2);
		return mUrl;
	}

	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> map = new HashMap<String, Object>();
		// The status must be non-null because equals is called on it. The value "99" leaves
		// orderStatus out, so setParams("99",1,20) sends {page:1, limit:20}, while
		// setParams("2",1,20) also adds orderStatus "2".
		if (!subscribeStatus.equals("99")){
			map.put("orderStatus",subscribeStatus);
		}

		map.put("page",page);

		map.put("limit",limit);
		return map;
	}

	@Override
	public List<ReservationOrderInfo> parseResponse(String response) {
		try {
			Gson gson = new Gson();

			Type type = new TypeToken<List<ReservationOrderInfo>>() {}.getType();
			List<ReservationOrderInfo> u = gson.fromJson(response, type);
			return u;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any parse failure is logged and yields null rather than an empty list, so callers must
		// check for null.
		return null;
	}
}
