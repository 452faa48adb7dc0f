/*
 * Checks each CoreUtil reader two ways: given an FREObject of the matching type it returns the
 * held value, and given any other type it returns a default instead of failing. parseToLong is fed
 * an Integer-holding object here and still gives 60L.
 */
package com.dravovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREObject;

import org.junit.Test;

public class CoreUtilTest {

    @Test
    public void readsTheValueOrGivesTheDefaultWhenTheTypeIsWrong() {
        FREObject text = new FREObject("60");
        FREObject number = new FREObject(60);

        assertEquals("60", CoreUtil.parseToString(text));
        assertEquals(60, CoreUtil.parseToInt(number));
        assertEquals(60L, CoreUtil.parseToLong(number));
        assertEquals(2.5, CoreUtil.parseToDouble(new FREObject(2.5)), 0);
        assertTrue(CoreUtil.parseToBoolean(new FREObject(true)));

        // The stub FREObject throws a type mismatch whenever the held class differs, so these
        // lines reach CoreUtil's fallbacks: "", 0, 0L, 0.0 and false.
        assertEquals("", CoreUtil.parseToString(number));
        assertEquals(0, CoreUtil.parseToInt(text));
        assertEquals(0L, CoreUtil.parseToLong(text));
        assertEquals(0, CoreUtil.parseToDouble(text), 0);
        assertFalse(CoreUtil.parseToBoolean(text));
    }
}
