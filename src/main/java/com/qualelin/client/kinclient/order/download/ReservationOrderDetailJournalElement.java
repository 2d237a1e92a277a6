/*
 * Requests the operation history of one reservation order and turns the JSON array reply into a
 * list of OrderDetailJournal entries. setParams stores the order id, which getParams later sends
 * as orderId. The URL, headers and method come from ConfigUtil and fixed constants.
 */
package com.qualelin.client.kinclient.order.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.order.data.OrderDetailJournal;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约订单 操作记录
 */

public class ReservationOrderDetailJournalElement extends BaseElement {

	private final String TAG = "ReservationOrderDetailJournal";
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
		mUrl = ConfigUtil.getRequestUrl("/app/bizReservationOrder/queryReservationOrderOperation", 2);
		return mUrl;
	}

	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> map = new HashMap<String, Object>();
		// The field is called id, but the key sent to the server is orderId.
		map.put("orderId",id);


		return map;
	}

	@Override
	public List<OrderDetailJournal> parseResponse(String response) {
		try {
			Gson gson = new Gson();

			// A TypeToken keeps the generic element type, which a plain List.class would lose, so
			// Gson builds OrderDetailJournal objects instead of maps.
			Type type = new TypeToken<List<OrderDetailJournal>>() {}.getType();
			List<OrderDetailJournal> u = gson.fromJson(response, type);
			return u;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
