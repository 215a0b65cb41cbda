/*
 * Runs the library's helpers once under Robolectric and prints each result without asserting
 * anything. It first does the host's part by setting the application context and the server's
 * public key. The network calls go to a port that was just freed, so they show what happens when
 * no server answers.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2;

import com.garsaRa.r0Ok361t.n7E6HEv2.helper.Base64Utils;
import com.garsaRa.r0Ok361t.n7E6HEv2.helper.BitOperationHelper;
import com.garsaRa.r0Ok361t.n7E6HEv2.helper.ConnectionHelper;
import com.garsaRa.r0Ok361t.n7E6HEv2.helper.DBHelper;
import com.garsaRa.r0Ok361t.n7E6HEv2.helper.RSAUtilsV1;
import com.garsaRa.r0Ok361t.n7E6HEv2.key.PubKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/*
 * The library's example, with Robolectric as its Android host: mvn -B -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // the host's part: the application context, and the server's public key as the app receives it
        CoreContext.getInstance().setContext(RuntimeEnvironment.getApplication());
        KeyPair server = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The key is stored as Base64 text of its X.509 encoding.
        PubKey.getInstance().set_key(Base64Utils.encode(server.getPublic().getEncoded()));
        String url;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the requests below fail quickly.
        try (ServerSocket closed = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }

        // each entry's path sits under a hidden key, "" with the stand-in
        ABTest.getInstance().setAllConfig("[{\"\":\"home\",\"pid\":\"7\"},{\"\":\"shop\",\"pid\":\"9\"}]");
        // Prints the pid field of the entry whose path value is shop.
        System.out.println("ABTest.getElement(shop, pid): " + ABTest.getInstance().getElement("shop", "pid"));

        // See BitOperationHelperTest for the byte layout that getBuffer produces.
        byte[] buffer = new BitOperationHelper(16, 3).getBuffer(new String[]{"5", "300"});
        System.out.println("BitOperationHelper.getBuffer(5, 300): " + Arrays.toString(buffer));

        DBHelper db = new DBHelper();
        db.saveDeviceInfoValue2DB("channel", "store");
        System.out.println("DBHelper.saveDeviceInfoValue2DB(channel, store): returned");
        // Reads back the value just saved for channel, or none if the write did not take effect.
        System.out.println("DBHelper.getDeviceInfoValueFromDB(channel, none): " + db.getDeviceInfoValueFromDB("channel", "none"));

        System.out.println("ConnectionHelper.httpGet: \"" + ConnectionHelper.httpGet(url, null, "UTF-8") + "\"");
        System.out.println("ConnectionHelper.JmMethod: \"" + ConnectionHelper.JmMethod(url, "a=1") + "\"");

        // Splitting 5 bytes into blocks of 2 gives [[1, 2], [3, 4], [5]], as RSAUtilsV1Test
        // asserts.
        System.out.println("RSAUtilsV1.splitBytes(5 bytes, 2): " + Arrays.deepToString(RSAUtilsV1.splitBytes(new byte[]{1, 2, 3, 4, 5}, 2)));
        // Encrypts with the public half of the generated pair directly, not with the Base64 copy
        // stored in PubKey.
        System.out.println("RSAUtilsV1.encryptByPublic: " + RSAUtilsV1.encryptByPublic("hello".getBytes(), (RSAPublicKey) server.getPublic()));
    }
}
