// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: how a header moves:
// with the content (Translate) or fixed behind it while the content slides away (FixedBehind).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
