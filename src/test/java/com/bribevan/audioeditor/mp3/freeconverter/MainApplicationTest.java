/*
 * Robolectric creates the app's MainApplication before the test body runs. Its startup must leave
 * the app's folder under the public Music directory in place as a directory.
 */
package com.bribevan.audioeditor.mp3.freeconverter;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startMakesTheMusicFolder() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "BRIBEVAN");
        assertTrue(folder.isDirectory());
    }
}
