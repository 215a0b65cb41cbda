/*
 * Checks that ABTest, given a JSON array of entries, finds the entry whose path-key value matches
 * and returns the named field from it. It returns an empty string when no entry matches or when
 * the config cannot be parsed.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2;

import static org.junit.Assert.assertEquals;

import com.cynos.sdk.boot.StringFog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ABTestTest {

    @Test
    public void getElementReadsTheEntryWhosePathMatches() throws Exception {
        // the path sits under the key that ABTest hides
        String pathKey = StringFog.decode("");
        JSONArray config = new JSONArray()
                .put(new JSONObject().put(pathKey, "home").put("pid", "7"))
                .put(new JSONObject().put(pathKey, "shop").put("pid", "9"));
        ABTest abTest = ABTest.getInstance();
        abTest.setAllConfig(config.toString());

        assertEquals("9", abTest.getElement("shop", "pid"));
        assertEquals("7", abTest.getElement("home", "pid"));
        // No entry has the path cart, so the lookup falls back to an empty string.
        assertEquals("", abTest.getElement("cart", "pid"));

        // Replacing the config with non-JSON text makes the earlier matches return empty as well,
        // so setAllConfig does not keep the previous array.
        abTest.setAllConfig("not json");
        assertEquals("", abTest.getElement("shop", "pid"));
    }
}
