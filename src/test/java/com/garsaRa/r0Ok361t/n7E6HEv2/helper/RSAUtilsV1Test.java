/*
 * Checks that splitBytes cuts an array into blocks of the given size with the shorter remainder
 * last, and that a size equal to the length gives a single block.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RSAUtilsV1Test {

    @Test
    public void splitBytesCutsIntoKeySizeBlocksWithRemainderLast() {
        byte[] source = {1, 2, 3, 4, 5};

        assertArrayEquals(new byte[][]{{1, 2}, {3, 4}, {5}}, RSAUtilsV1.splitBytes(source, 2));
        assertArrayEquals(new byte[][]{{1, 2, 3, 4, 5}}, RSAUtilsV1.splitBytes(source, 5));
    }
}
