package com.fenvidex.phone2crm.tools;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void writesTheDailyFileUnderTheFolderTheApplicationSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Log.d("LogTest", "a line for today");

        File file = new File(app.getExternalFilesDir(null), "CallTrackerMulti/Logs/" + Log.getDate() + ".log");
        assertTrue(file.getPath(), file.exists());
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("d:LogTest->a line for today"));
    }
}
