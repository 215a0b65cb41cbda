/*
 * Checks that JmMethod, httpGet and httpPost each return an empty string, without throwing, when
 * nothing is listening at the URL.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class ConnectionHelperTest {

    @Test
    public void requestsGiveEmptyWithoutServerKeyOrServer() throws Exception {
        String url;
        // Closing the socket right after binding port 0 leaves a free local port with no listener,
        // so each connection is refused at once.
        try (ServerSocket closed = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }

        assertEquals("", ConnectionHelper.JmMethod(url, "a=1"));
        assertEquals("", ConnectionHelper.httpGet(url, new String[]{"k", "v"}, "UTF-8"));
        assertEquals("", ConnectionHelper.httpPost(url, null, new byte[]{1}, null));
    }
}
