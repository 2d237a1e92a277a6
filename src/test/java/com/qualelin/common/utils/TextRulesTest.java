/*
 * Plain JUnit checks of TelUtils phone masking and email checking, and of TimeUtils date
 * formatting.
 */
package com.qualelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class TextRulesTest {

    @Test
    public void telMaskAndEmail() {
        // Positions 3 to 6 become four asterisks and the rest is kept: "138" + "****" + "0000".
        assertEquals("138****0000", TelUtils.hidePart("13800000000", 3, 6));
        // Null input gives an empty string instead of throwing.
        assertEquals("", TelUtils.hidePart(null, 3, 6));
        assertTrue(TelUtils.isEmail("a.b@mail.example.com"));
        // A domain without a dot is rejected.
        assertFalse(TelUtils.isEmail("a@b"));
    }

    @Test
    public void millisToStringDate() {
        Calendar c = Calendar.getInstance();
        c.set(2021, Calendar.MARCH, 5, 9, 7, 0);
        // Calendar.getInstance and the formatter both use the default time zone, so the result
        // does not depend on the zone.
        assertEquals("2021-03-05 09:07", TimeUtils.millisToStringDate(c.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
    }
}
