/*
 * Checks the byte layout that BitOperationHelper.getBuffer produces for four numbers when built
 * with 32 and 5.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitOperationHelperTest {

    @Test
    public void getBufferPacksEachNumberInItsByteLengthHighByteFirst() {
        byte[] buffer = new BitOperationHelper(32, 5).getBuffer(new String[]{"200", "300", "70000", "5000000000"});

        // Traced from the array: it opens with 0, 5, and then each number follows 0, 0 and its
        // byte count. The sizes step through 1, 2, 4 and 8, so 70000 needs three bytes but gets
        // four, and the buffer ends with three zeros.
        byte[] expected = {
                0, 5,
                0, 0, 1, (byte) 200,
                0, 0, 2, 0x01, 0x2C,
                0, 0, 4, 0x00, 0x01, 0x11, 0x70,
                0, 0, 8, 0x00, 0x00, 0x00, 0x01, 0x2A, 0x05, (byte) 0xF2, 0x00,
                0, 0, 0};
        assertArrayEquals(expected, buffer);
    }
}
