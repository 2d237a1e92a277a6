/*
 * Plain JUnit check of BaseItemAdapter's single selection and of its item count following the
 * data.
 */
package com.qualelin.module.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class BaseRecyclerViewAdapterTest {

    @Test
    public void firstItemIsSelectedUntilAnotherIsAndCountFollowsData() {
        BaseItemAdapter adapter = new BaseItemAdapter();
        assertEquals(0, adapter.getItemCount());
        // Position 0 reports selected even with no data, so the default selection does not depend
        // on any item existing.
        assertTrue(adapter.isItemSelected(0));
        adapter.setDatas(Arrays.asList("a", "b", "c"));
        assertEquals(3, adapter.getItemCount());
        // Selecting 2 moves the only selection, and 0 is no longer selected.
        adapter.setSelectPosition(2);
        assertEquals(2, adapter.getSelectPosition());
        assertTrue(adapter.isItemSelected(2));
        assertFalse(adapter.isItemSelected(0));
    }
}
