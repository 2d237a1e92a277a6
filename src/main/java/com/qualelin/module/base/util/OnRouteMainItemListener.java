package com.qualelin.module.base.util;

/**
 * @Description: 去主界面的几个关键item的路由
 */
public interface OnRouteMainItemListener {
    /**
     * @param firstMenuName 一级栏目名称
     * @param position      主界面item位置
     * @param secondPage    二级页面序号，-1表示不指定
     */
    void itemMain(String firstMenuName, int position, int secondPage);
}
