/*
 * Tests the trim cutter, RingdroidEditActivity, reached from the audio picker or from the My
 * Audios page. It saves the span between its start and end bars under Music/MP3EDITOR in external
 * storage and returns RESULT_OK to the picker. It refuses blank or taken names, and it opens on a
 * file chosen from a list row's menu.
 */
package com.mp3.editor.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;
import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;

import app.menu.AudioFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import testsupport.FakeMediaStore;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class TrimTest {
    private File song;
    private AudioActivity picker;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        song = Jobs.make(Jobs.music(), "song.mp3", "sine=frequency=440:duration=4");
        Jobs.retrievable(song);
    }

    private RingdroidEditActivity open() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The picker is kept so the first test can resume it after the cutter returns.
        picker = Jobs.pick(home, "msg_extra_trim", song);
        return Jobs.open(picker, RingdroidEditActivity.class);
    }

    private static File cut(String name) {
        // Gives where the cutter writes a name; for example, part becomes <external
        // storage>/Music/MP3EDITOR/part.mp3.
        return new File(Environment.getExternalStorageDirectory(), "Music/MP3EDITOR/" + name + ".mp3");
    }

    @Test
    public void keepsThePartSetAndReturnsToThePicker() throws Exception {
        RingdroidEditActivity cutter = open();
        // Bars at 1000 ms and 3500 ms keep 2.5 s of the 4-second song, checked within 0.1 s.
        cutter.startBar.setProgress(1000);
        cutter.endBar.setProgress(3500);
        cutter.nameEdit.setText("part");
        cutter.saveButton.performClick();
        Jobs.idle();

        assertEquals(2.5, Jobs.seconds(cut("part")), 0.1);
        assertTrue(cutter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());
        // The cut is added to the store by hand before onResume, since no media scanner runs; the
        // picker's first item must then be the cut.
        FakeMediaStore.register().add(cut("part")); // as the device's scanner would list it
        picker.onResume();
        Jobs.idle();
        assertEquals(cut("part").getPath(), picker.adapter.items.get(0).filePath); // the picker refreshed on return
    }

    @Test
    public void refusesAnEmptyOrTakenName() throws Exception {
        RingdroidEditActivity cutter = open();
        // A name of only a space counts as empty and is refused before anything is written.
        cutter.nameEdit.setText(" ");
        cutter.saveButton.performClick();
        assertEquals(cutter.getString(R.string.all_input_name), ShadowToast.getTextOfLatestToast());

        File taken = cut("taken");
        taken.getParentFile().mkdirs();
        // A copy of the song takes the target name. Its length still equalling the song's
        // afterwards shows that the cut did not overwrite it, and the cutter must stay open.
        Jobs.run("cp", song.getPath(), taken.getPath());
        cutter.nameEdit.setText("taken");
        cutter.saveButton.performClick();
        Jobs.idle();
        assertEquals(cutter.getString(R.string.name_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(song.length(), taken.length());
        assertFalse(cutter.isFinishing());
    }

    @Test
    public void myAudiosEditOpensTheCutterOnTheFile() throws Exception {
        FakeMediaStore.register().add(song);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 1 of the main pager holds the AudioFragment; if none is found, page stays null and
        // the list lookup below throws.
        main.binding.vpMain.setCurrentItem(1);
        Jobs.idle();
        AudioFragment page = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AudioFragment) {
                page = (AudioFragment) fragment;
            }
        }
        RecyclerView list = page.binding.recyclerView;
        // Measuring and laying out the list by hand creates the row view holders, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 2 of the row's popup menu is the one that opens the cutter.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));

        RingdroidEditActivity cutter = Jobs.open(main, RingdroidEditActivity.class);
        assertEquals(song.getPath(), cutter.path);
        assertEquals("Music/MP3EDITOR/", cutter.folder);
        // The end bar starts at the file's full length, 4000 ms within 100.
        assertEquals(4000, cutter.endBar.getProgress(), 100);
    }
}
