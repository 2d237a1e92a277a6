/*
 * Helpers for lists of ModuleInfo. They test whether a module has a given fixed code, look modules
 * up by index, by code at the top level or through the child tree, check the installed app version
 * and remove, in place, entries that have no code or repeat a code. Every code match is an exact,
 * case-sensitive comparison with getCode().
 */
package com.qualelin.client.kinclient.models.module;

import android.content.Context;
import android.text.TextUtils;

import com.velbelia.tools.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ModuleUtil {
    /**
     * False for a null module or an empty code; code.equals also gives false when the module's own
     * code is null.
     */
    private static boolean isCode(ModuleInfo m, String code) {
        return m != null && !TextUtils.isEmpty(code) && code.equals(m.getCode());
    }

    /**
     * Each predicate below is isCode with one fixed code, and all the codes differ, so a module
     * matches at most one of them.
     */
    public static boolean isHome(ModuleInfo m) {
        return isCode(m, "M01");
    }

    public static boolean isShop(ModuleInfo m) {
        return isCode(m, "M02");
    }

    public static boolean isSteward(ModuleInfo m) {
        return isCode(m, "M03");
    }

    public static boolean isCircle(ModuleInfo m) {
        return isCode(m, "M04");
    }

    public static boolean isMine(ModuleInfo m) {
        return isCode(m, "M05");
    }

    public static boolean isPassage(ModuleInfo m) {
        return isCode(m, "M0101");
    }

    public static boolean isVisitor(ModuleInfo m) {
        return isCode(m, "M0102");
    }

    public static boolean isRepair(ModuleInfo m) {
        return isCode(m, "M0103");
    }

    public static boolean isPolicy(ModuleInfo m) {
        return isCode(m, "M0109");
    }

    public static boolean isPropertyBill(ModuleInfo m) {
        return isCode(m, "M0104");
    }

    public static boolean isComplaint(ModuleInfo m) {
        return isCode(m, "M0105");
    }

    public static boolean isMedicalHelp(ModuleInfo m) {
        return isCode(m, "M0106");
    }

    public static boolean isShopRecommend(ModuleInfo m) {
        return isCode(m, "M0201");
    }

    public static boolean isShopFineGoods(ModuleInfo m) {
        return isCode(m, "M0202");
    }

    public static boolean isShopOptimize(ModuleInfo m) {
        return isCode(m, "M0203");
    }

    public static boolean isShopGroupon(ModuleInfo m) {
        return isCode(m, "M0204");
    }

    public static boolean isShopReservation(ModuleInfo m) {
        return isCode(m, "M0205");
    }

    public static boolean isShopTravel(ModuleInfo m) {
        return isCode(m, "M0206");
    }

    public static boolean isElectronicPass(ModuleInfo m) {
        return isCode(m, "M0512");
    }

    public static boolean isMyHouse(ModuleInfo m) {
        return isCode(m, "M0501");
    }

    public static boolean isMyOrder(ModuleInfo m) {
        return isCode(m, "M0502");
    }

    public static boolean isMyPosts(ModuleInfo m) {
        return isCode(m, "M0503");
    }

    public static boolean isMyActivities(ModuleInfo m) {
        return isCode(m, "M0504");
    }

    public static boolean isMyGroup(ModuleInfo m) {
        return isCode(m, "M0505");
    }

    public static boolean isMyIntegral(ModuleInfo m) {
        return isCode(m, "M0507");
    }

    public static boolean isMyReservation(ModuleInfo m) {
        return isCode(m, "M0508");
    }

    public static boolean isMyBill(ModuleInfo m) {
        return isCode(m, "M0506");
    }

    public static boolean isMyScan(ModuleInfo m) {
        return isCode(m, "M0509");
    }

    public static boolean isMyCoupon(ModuleInfo m) {
        return isCode(m, "M0510");
    }

    public static boolean isServiceAgreement(ModuleInfo m) {
        return isCode(m, "M0511");
    }

    /**
     * True when AppUtil.compareVersionName returns zero or more for the installed version name
     * against requiredVersion.
     */
    public static boolean isSupportVersion(Context ctx, String requiredVersion) {
        String currentVersion = AppUtil.getVersionName(ctx);
        return AppUtil.compareVersionName(currentVersion, requiredVersion) >= 0;
    }

    /**
     * Returns null for a null list or when pos is at or past the end; for example, pos 3 in a
     * three-item list gives null.
     */
    public static ModuleInfo getModule(List<ModuleInfo> list, int pos) {
        if (list != null && pos < list.size()) return list.get(pos);
        return null;
    }

    /**
     * Searches only the top level and returns the first match, so with duplicate codes the
     * earliest entry wins; null for a null or empty list or an empty code.
     */
    public static ModuleInfo getModule(List<ModuleInfo> list, String code) {
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(code))
            for (int i = 0; i < list.size(); i++) {
                ModuleInfo m = list.get(i);
                if (m != null && code.equals(m.getCode()))
                    return m;
            }
        return null;
    }

    /**
     * Depth-first and pre-order: each entry is checked before its children, and a child subtree is
     * searched fully before the next sibling. For [A with child B, C], searching for B's code
     * visits A, then B, and returns B without reaching C.
     */
    public static ModuleInfo getModuleDepth(List<ModuleInfo> list, String code) {
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(code))
            for (int i = 0; i < list.size(); i++) {
                ModuleInfo m = list.get(i);
                if (m != null) {
                    if (code.equals(m.getCode()))
                        return m;

                    List<ModuleInfo> children = m.getChildren();
                    if (children != null && children.size() > 0) {
                        ModuleInfo temp = getModuleDepth(children, code);
                        if (temp != null) return temp;
                    }
                }
            }
        return null;
    }

    /**
     * The list must be mutable. The first entry for each code is kept; nulls, entries with empty
     * codes and later repeats are removed. The i-- after each remove re-examines the slot the next
     * element shifted into. For example, [M01, M02, M01, null] becomes [M01, M02].
     */
    public static void removeDuplicateModule(List<ModuleInfo> list) {
        if (list != null && list.size() > 0) {
            // codes records each code already kept; contains scans it linearly, so the pass grows
            // quadratically with list size.
            List<String> codes = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ModuleInfo m = list.get(i);
                if (m == null || TextUtils.isEmpty(m.getCode()))
                    list.remove(i--);
                else {
                    if (!codes.contains(m.getCode()))
                        codes.add(m.getCode());
                    else list.remove(i--);
                }
            }
        }
    }
}
