/*
 * Requests confirm-order details with a POST whose JSON body lists product specs and quantities,
 * and parses the reply into a ConfirmOrderNewInfo. Input comes through one of the two setParams
 * overloads, either as a list of shop orders or as a single spec id and quantity. toString turns
 * whichever was given into a ConfirmOrderBody spec list and serializes it with Gson, while
 * getParams supplies no map.
 */
package com.qualelin.client.kinclient.shop.download;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualelin.client.kinclient.config.ConfigUtil;
import com.qualelin.client.kinclient.shop.body.ConfirmOrderBody;
import com.qualelin.client.kinclient.shop.data.ConfirmOrderNewInfo;
import com.qualelin.client.kinclient.shop.data.ShopOrderInfo;
import com.velbelia.tools.volley.BaseElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfirmOrderDetailElement extends BaseElement {

    private final String TAG = "ConfirmOrderDetail";
    private String mAction;
    private String mUrl;

    private String quantity;
    private String specId;

    /**
     * When this list is non-null it takes precedence over quantity and specId in toString, even if
     * both overloads were called.
     */
    List<ShopOrderInfo> mShopList;


    public ConfirmOrderDetailElement() {
        super();
        mAction = "Action." + TAG + System.currentTimeMillis();
    }

    public void setParams(List<ShopOrderInfo> shopOrderInfoList) {
       this.mShopList = shopOrderInfoList;
    }

    public void setParams(String quantity, String specId){
        this.quantity = quantity;
        this.specId = specId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ConfigUtil.getRequestHeaders(3);
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtil.getRequestUrl("/app/bizShoppingCart/getConfirmOrderInfo", 2);
        return mUrl;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public String toString() {
        try {
            ConfirmOrderBody body = new ConfirmOrderBody();
            List<ConfirmOrderBody.Spec> mSpecList = new ArrayList<>();
            // Each product of each shop becomes one spec; for example, two shops with two products
            // and one product give three specs. An empty list gives an empty spec list, not the
            // single-spec fallback.
            if(mShopList != null){
                for (ShopOrderInfo shopOrderInfo:mShopList) {
                    for(ShopOrderInfo.ShopProductInfo shopProduct:shopOrderInfo.getProductList()){
                        ConfirmOrderBody.Spec mSpec = new ConfirmOrderBody.Spec();
                        mSpec.setSpecId(shopProduct.getSpecId());
                        // The pick count is turned into a string, so a count of 3 is sent as "3".
                        mSpec.setQuantity(shopProduct.getPickNum() + "");
                        mSpecList.add(mSpec);
                    }
                }
            }else {
                // Without a shop list, one spec is built from the stored values, which are null if
                // the string overload was never called.
                ConfirmOrderBody.Spec mSpec = new ConfirmOrderBody.Spec();
                mSpec.setSpecId(specId);
                mSpec.setQuantity(quantity);
                mSpecList.add(mSpec);
            }

            body.setSpecList(mSpecList);
            Gson gson = new Gson();
            return gson.toJson(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ConfirmOrderNewInfo parseResponse(String response) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ConfirmOrderNewInfo>(){}.getType();
            return gson.fromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
