/*
 * Checks how DBHelper reports failure: writes return false and reads fall back to a default, both
 * with the application context set and with a null one.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garsaRa.r0Ok361t.n7E6HEv2.CoreContext;
import com.garsaRa.r0Ok361t.n7E6HEv2.vo.SDKLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void withContextFailedSqlReportsFalseAndReadsFallBack() {
        CoreContext.getInstance().setContext(RuntimeEnvironment.getApplication());
        DBHelper db = new DBHelper();

        // Even with a context these writes report false, and reading an unsaved key returns the
        // given default none.
        assertFalse(db.addTaskManager("1", "0", "task", 0));
        assertFalse(db.saveSDKLog(new SDKLog("1", "log")));
        db.saveDeviceInfoValue2DB("channel", "store");
        assertEquals("none", db.getDeviceInfoValueFromDB("unknown", "none"));
    }

    @Test
    public void withoutContextWritesFailAndReadsAreEmpty() {
        // The null is stored in the shared CoreContext singleton, so DBHelper finds no context to
        // open the database with.
        CoreContext.getInstance().setContext(null);
        DBHelper db = new DBHelper();

        assertFalse(db.saveADJson("ad", "{}", "0"));
        // Without a default argument, a failed read yields the empty string.
        assertEquals("", db.getDeviceInfoValueFromDB("channel"));
        assertEquals("", db.getADJson("ad"));
    }
}
