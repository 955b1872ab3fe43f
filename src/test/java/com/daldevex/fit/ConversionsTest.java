/*
 * Checks the integer and string conversions of several enums and a display name. Codes or names
 * outside the known set give null, except for EventResetMode.fromInt, which falls back to a
 * constant.
 */
package com.daldevex.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daldevex.fit.fcmobile.FiberType;
import com.daldevex.fit.fcmobile.MagnificationType;
import com.daldevex.fit.hacks.interop.EventResetMode;
import com.daldevex.fit.usbpowermeter.PowerChekBluetoothStatus;

import org.junit.Test;

public class ConversionsTest
{
    @Test
    public void codesAndNamesConvert()
    {
        assertEquals(MagnificationType.Low, MagnificationType.fromInteger(0));
        assertEquals(MagnificationType.High, MagnificationType.fromInteger(1));
        assertNull(MagnificationType.fromInteger(2));

        assertEquals(PowerChekBluetoothStatus.OFF, PowerChekBluetoothStatus.fromInteger(0));
        assertEquals(PowerChekBluetoothStatus.CONNECTED, PowerChekBluetoothStatus.fromInteger(2));
        assertNull(PowerChekBluetoothStatus.fromInteger(-1));
        // fromString matches "on" in lower case and gives null for a name it doesn't know.
        assertEquals(PowerChekBluetoothStatus.ON, PowerChekBluetoothStatus.fromString("on"));
        assertNull(PowerChekBluetoothStatus.fromString("standby"));

        // fromInt is called on a constant. 1 maps to ManualReset, while 0 and the out-of-range 7
        // both map to AutoReset instead of null.
        assertEquals(EventResetMode.ManualReset, EventResetMode.AutoReset.fromInt(1));
        assertEquals(EventResetMode.AutoReset, EventResetMode.ManualReset.fromInt(0));
        assertEquals(EventResetMode.AutoReset, EventResetMode.ManualReset.fromInt(7));

        assertEquals("E2000", FiberType.E2000.getDisplayName());
    }
}
