/*
 * Static helpers that open ProductDetailNewActivity for one item id, each passing its own mode
 * number to startAc: 1 for a plain product, 2 for a reservation and 3 for a group-buy item.
 */
package com.qualelin.client.kinclient.jump;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.qualelin.client.kinclient.shop.ProductDetailNewActivity;

public class JumpUtil {
    private static Context getContext(Object obj) {
        if (obj instanceof Activity) return (Activity) obj;
        else if (obj instanceof Fragment) return ((Fragment) obj).getContext();
        else if (obj instanceof Context) return (Context) obj;
        return null;
    }

    /**
     * Nothing happens when the context is null or the id is null or empty; the other two methods
     * apply the same check before starting the screen.
     */
    public static void jumpProductDetail(Context c, String id, String tab) {
        if (c != null && !TextUtils.isEmpty(id))
            ProductDetailNewActivity.startAc(c, id, 1);
    }
    public static void jumpGrouponDetail(Context c, String id, String tab) {
        if (c != null && !TextUtils.isEmpty(id))
            ProductDetailNewActivity.startAc(c, id, 3);
    }

    public static void jumpReservationDetail(Context c, String id, String tab) {
        if (c != null && !TextUtils.isEmpty(id))
            ProductDetailNewActivity.startAc(c, id, 2);
    }
}
