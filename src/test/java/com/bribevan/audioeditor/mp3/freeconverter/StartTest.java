/*
 * Walks the first launch: the splash notice appears after its delay, accepting it clears the
 * splash flag and starts MainActivity, and the main screen opens on its home page. Native graphics
 * and fixed qualifiers (360 by 640 dp at xhdpi) give the bar a known pixel width and make the
 * screenshot real pixels. The test then taps the bottom bar and checks the pager follows,
 * including after the pager is moved back without the bar.
 */
package com.bribevan.audioeditor.mp3.freeconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.menu.HomeFragment;
import app.prefs.AppPrefs;
import app.ui.binding.BaseLottieBinding;
import app.ui.binding.BaseMainBinding;

import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.Jobs;

/**
 * The start as a user makes it: the launcher's splash, accept and continue, the main screen. Also
 * writes target/main-screen.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void firstLaunchNoticeThenMainScreenWithItsPages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        BaseLottieBinding notice = splash.binding;
        assertEquals(View.VISIBLE, notice.tvContentPolicy.getVisibility());
        assertEquals(View.VISIBLE, notice.tvAcceptContinue.getVisibility());

        notice.tvAcceptContinue.performClick();
        // Accepting turns the splash flag off and finishes the splash. Its next started intent is
        // used to build MainActivity, so any extras it carries reach the main screen.
        assertFalse(AppPrefs.getInstance(splash).isSplashShown());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BaseMainBinding binding = main.binding;
        assertEquals(0, binding.vpMain.getCurrentItem());
        boolean homeShown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Counts only a HomeFragment that is also resumed, since the pager can hold other
            // pages' fragments too.
            homeShown |= fragment instanceof HomeFragment && fragment.isResumed();
        }
        assertTrue(homeShown);
        // The target directory must already exist, or FileOutputStream throws.
        save(main.getWindow().getDecorView(), new File("target/main-screen.png"));

        tap(binding.bottomBar, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.vpMain.getCurrentItem());

        // Moving the pager in code rather than through the bar checks that the bar tracks the
        // pager, so a second tap on the same item still switches pages.
        binding.vpMain.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        tap(binding.bottomBar, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the bar followed the swipe back, so the tap on item 2 counts again", 1, binding.vpMain.getCurrentItem());
    }

    private static void tap(SmoothBottomBar bar, int item) {
        // Aims at the middle of the item's cell on a bar split into three equal cells, 10 pixels
        // from its top. With a 720-pixel bar, item 1 is at x = 720 × 1.5 / 3 = 360.
        Jobs.tap(bar, bar.getWidth() * (item + 0.5f) / 3, 10);
    }

    private static void save(View root, File file) throws Exception {
        // The bitmap matches the decor view's laid-out size. PNG is lossless, so the quality value
        // of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
