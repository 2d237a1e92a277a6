/*
 * Pins the date, price, phone-masking, version-comparison and image-string helpers to fixed input
 * and output pairs, so any change to their formats shows up here.
 */
package com.velbelia.tools.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // 只测工具类, 不启动应用的初始化
public class FormatRulesTest {

    @Test
    public void dates() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the built time matches what a
        // minute-precision pattern parses.
        c.clear();
        c.set(2024, Calendar.JANUARY, 5, 8, 30);
        assertEquals(c.getTimeInMillis(), DateFormatUtil.formatTimestamp("2024-01-05 08:30", "yyyy-MM-dd HH:mm"));
        // An unparseable input is expected to give 0 rather than throw.
        assertEquals(0, DateFormatUtil.formatTimestamp("明天", "yyyy-MM-dd HH:mm"));
        // 剩余时间的小时不折算成天
        assertEquals("01:02:03", DateFormatUtil.formatRemainingTime(3723000));
        // 90,000,000 ms is exactly 25 hours, so the hours field is expected to go past 24.
        assertEquals("25:00:00", DateFormatUtil.formatRemainingTime(90000000));
        assertEquals(c.getTime(), DateUtil.parseDateYYYY_MM_DD_HH_MM("2024-01-05 08:30"));
        assertNull(DateUtil.parseDateYYYY_MM_DD_HH_MM(""));
        assertEquals("01-05", DateUtil.formatDateMM_DD(c.getTimeInMillis()));
        // Only the date is expected to be dropped; the text after the time is kept.
        assertEquals("08:30开团", DateUtil.getTime("2024-01-05 08:30开团"));
    }

    @Test
    public void prices() {
        // The float product 19.9f × 3 is expected to format as 59.70 once it goes through
        // multiply.
        assertEquals("59.70", FormatUtil.floatFormatTwo(FormatUtil.multiply(19.9f, 3).floatValue()));
        // 0.125f is exact in binary, so the expected 0.13 shows half-up rounding rather than
        // half-even, which would give 0.12.
        assertEquals("0.13", FormatUtil.floatFormatTwo(0.125f));
        assertEquals("12.50", PriceFormatUtil.formatPrice("12.5000", 2));
        assertEquals("12.00", PriceFormatUtil.formatPrice("12", 2));
        // An empty input is expected to give zero at the requested scale, so one digit gives 0.0.
        assertEquals("0.0", PriceFormatUtil.formatPrice("", 1));
        assertEquals("138****5678", PriceFormatUtil.encryptPhone("13812345678"));
        // A number that does not start with 1 is expected back unmasked.
        assertEquals("23812345678", PriceFormatUtil.encryptPhone("23812345678"));
        assertFalse(RegExpUtil.isMobileNO(null));
        // Segments are expected to compare as numbers, so 10 beats 9 even though "10" sorts before
        // "9" as text.
        assertEquals(1, AppUtil.compareVersionName("2.10.1", "2.9"));
        // A missing trailing segment is expected to count as 0.
        assertEquals(0, AppUtil.compareVersionName("2.2", "2.2.0"));
    }

    @Test
    public void imageStrings() {
        // The empty middle entry is expected to be dropped when the names are joined.
        String joined = ImageStrUtil.spliceImageStr(new String[]{"a.jpg", "", "b.jpg"});
        assertEquals("a.jpg" + ImageStrUtil.getImageSeparator() + "b.jpg", joined);
        assertArrayEquals(new String[]{"a.jpg", "b.jpg"}, ImageStrUtil.splitImageStr(joined));
        // 商品详情与评价以","拼接多张图片
        assertArrayEquals(new String[]{"x", "y"}, ImageStrUtil.splitImageStr("x,y"));
        // A null input is expected to give an empty array, not null.
        assertEquals(0, ImageStrUtil.splitImageStr(null).length);
    }
}
