/*
 * Checks that AdIdUtil's two getters return this package's exact ad slot and placement id strings.
 */
package com.jalvira.yypaf.adcsj;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdIdUtilTest {
    @Test
    public void givesThisPackagesIds() {
        assertEquals("SLOT_ID_PLACEHOLDER_12", AdIdUtil.getAdSlotId());
        assertEquals("PLACEMENT_ID_PLACEHOLDER_12", AdIdUtil.getAdPlacementId());
    }
}
