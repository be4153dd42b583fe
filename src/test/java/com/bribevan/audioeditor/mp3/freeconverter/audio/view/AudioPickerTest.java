/*
 * Tests the audio picker that the audio tools open first. It checks which home and grid tiles
 * launch it with which action extra, how it lists, searches and folder-filters the device audio
 * held in a `FakeMediaStore`, and how rows are picked for single-file tools, mix and merge.
 * `setUp` writes three one-second tones into Music and Download and registers each in the fake
 * store, so every listing assertion rests on the names alpha, beta and gamma. Helpers read the
 * shown rows' name and order-number views and unwrap the extras of launched intents.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.main.view.MainActivity;
import com.bribevan.audioeditor.mp3.freeconverter.video.view.VideoActivity;

import app.audio.list.AudioListFilter;
import app.audio.model.AudioModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import testsupport.FakeMediaStore;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AudioPickerTest {
    private FakeMediaStore store;

    @Before
    public void setUp() throws Exception {
        Jobs.setUp();
        store = Jobs.device();
        File root = Environment.getExternalStorageDirectory();
        // Two files in Music and one in Download give the folder menu two entries after All Audio,
        // and make the Music filter drop exactly gamma.
        for (String path : new String[]{"Music/alpha.mp3", "Music/beta.mp3", "Download/gamma.mp3"}) {
            File file = new File(root, path);
            // The folders are created first because the tone is written into the parent directory.
            file.getParentFile().mkdirs();
            store.add(Jobs.make(file.getParentFile(), file.getName(), "sine=frequency=440:duration=1"));
        }
    }

    /** Opens the picker through its launcher with a tool's action. */
    private static AudioActivity open(String action) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // `launch` starts the picker from the host with the action extra, and `Jobs.open` turns
        // that started intent into a running `AudioActivity`.
        AudioActivity.launch(host, action);
        return Jobs.open(host, AudioActivity.class);
    }

    private static List<String> shown(AudioActivity picker) {
        List<String> names = new ArrayList<>();
        // Reads only the rows attached to the recycler view, in layout order, so it reflects what
        // is on screen rather than the adapter's data.
        for (int i = 0; i < picker.binding.recyclerView.getChildCount(); i++) {
            names.add(((TextView) picker.binding.recyclerView.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static String number(AudioActivity picker, int position) {
        // `findViewHolderForAdapterPosition` returns null for a row that is not laid out, so this
        // works only for visible positions. `tv_merge_mix` holds the row's pick number and is
        // empty when the row is not picked.
        View row = picker.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_merge_mix)).getText().toString();
    }

    private static String action(Intent intent, Class<?> type) {
        // The target class is checked before the extra is read, so a wrong target fails on the
        // class names rather than on a null action.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("mag_extra_action");
    }

    @Test
    public void homeAndGridTilesOpenTheirTargets() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.idle();
        // Each pair is a home-screen view id name and the action the picker must receive. Ids are
        // resolved by name at run time, so a renamed id gives 0 from `getIdentifier` and a null
        // view.
        String[][] home = {{"viewTrimAudio", "msg_extra_trim"}, {"view_merge", "msg_extra_merge"},
                {"view_mix", "msg_extra_mix"}, {"viewAudioConverter", "msg_extra_audio_converter"}};
        for (String[] tile : home) {
            main.findViewById(main.getResources().getIdentifier(tile[0], "id", main.getPackageName())).performClick();
            // The id name is the assertion message, so a failure names the tile.
            assertEquals(tile[0], tile[1], action(shadowOf(main).getNextStartedActivity(), AudioActivity.class));
        }
        main.findViewById(R.id.view_convert_video).performClick();
        // For the video tile only the target class is checked, not the action.
        action(shadowOf(main).getNextStartedActivity(), VideoActivity.class);
        main.findViewById(R.id.view_more).performClick();
        FunctionsActivity grid = Jobs.open(main, FunctionsActivity.class);

        // The two arrays line up by index: `tools` builds view id names and `actions` the expected
        // extras. They differ only for 3d_audio and split_audio.
        String[] tools = {"compress", "fade", "remove_part", "3d_audio", "split_audio", "equalizer", "set_volume",
                "change_speed", "tag_editor", "voice_changer"};
        String[] actions = {"compress", "fade", "remove_part", "audio_3d", "split", "equalizer", "set_volume",
                "change_speed", "tag_editor", "voice_changer"};
        for (int i = 0; i < tools.length; i++) {
            // Each tool has an icon and a label view, and both must launch the same action.
            // voice_changer's label id is `tv_three`, hence the special case.
            String label = tools[i].equals("voice_changer") ? "tv_three" : "tv_" + tools[i];
            for (String id : new String[]{"iv_" + tools[i], label}) {
                grid.findViewById(grid.getResources().getIdentifier(id, "id", grid.getPackageName())).performClick();
                assertEquals(id, "msg_extra_" + actions[i], action(shadowOf(grid).getNextStartedActivity(), AudioActivity.class));
            }
        }
    }

    @Test
    public void listsTheDeviceAudioNarrowedBySearchAndFolder() throws Exception {
        // Storage is denied first so the picker has to ask. The request must list write before
        // read, in that order.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        AudioActivity picker = open("msg_extra_merge");
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertEquals(List.of(storage), List.of(request.requestedPermissions));
        // Answering both with -1, `PackageManager.PERMISSION_DENIED`, must hide the list and show
        // the action button.
        picker.onRequestPermissionsResult(request.requestCode, storage, new int[]{-1, -1});
        assertEquals(View.GONE, picker.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, picker.binding.btActionButton.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // After granting, a tap on the button alone must load the list and hide the button.
        picker.binding.btActionButton.performClick();
        Jobs.idle();
        assertEquals(View.GONE, picker.binding.btActionButton.getVisibility());
        // Unfiltered rows come out in name order, across both folders.
        assertEquals(List.of("alpha", "beta", "gamma"), shown(picker));

        // The toolbar's `tvSave` view is tapped before text goes into `etSearch`.
        picker.binding.include.tvSave.performClick();
        picker.binding.include.etSearch.setText("ga");
        // The search result is not immediate, so this waits up to 500 rounds of 20 ms, about 10 s,
        // while all three rows are still shown.
        for (int i = 0; i < 500 && shown(picker).size() == 3; i++) {
            Thread.sleep(20);
            Jobs.idle();
        }
        assertEquals(List.of("gamma"), shown(picker));

        picker.binding.include.tvTitle.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        List<String> folders = new ArrayList<>();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            folders.add(menu.getMenu().getItem(i).getTitle().toString());
        }
        // All Audio must come first. The two folders may come in either order, so they are
        // compared as a set.
        assertEquals("All Audio", folders.get(0));
        assertEquals(Set.of("Music", "Download"), Set.copyOf(folders.subList(1, 3)));
        MenuItem music = menu.getMenu().getItem(folders.indexOf("Music"));
        // The menu listener is called directly with the Music item, found by title rather than by
        // position.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(music);
        Jobs.idle();
        assertEquals(List.of("alpha", "beta"), shown(picker));
        assertEquals("Music", picker.binding.include.tvTitle.getText().toString());

        // The picker's own `tvTitle` is the continue control, and it is visible in merge mode.
        assertEquals(View.VISIBLE, picker.binding.tvTitle.getVisibility());
        // Rows are tapped beta then alpha, and the merge intent must carry them in tap order, not
        // list order.
        Jobs.tapRow(picker, 1);
        Jobs.tapRow(picker, 0);
        picker.binding.tvTitle.performClick();
        assertEquals(List.of("beta", "alpha"), names(shadowOf(picker).getNextStartedActivity(), MergeActivity.class));
    }

    @Test
    public void withoutAnActionItListsTheAudio() {
        // With an empty intent the picker still lists the audio, and the adapter mode it uses is
        // 1.
        AudioActivity picker = Robolectric.buildActivity(AudioActivity.class, new Intent()).setup().get();
        Jobs.idle();
        assertEquals(1, picker.adapter.mode);
        // Compared as a set, since only the contents matter here.
        assertEquals(Set.of("alpha", "beta", "gamma"), Set.copyOf(shown(picker)));
    }

    @Test
    public void aSearchsFilteringLeavesTheShownRowsToTheMainThread() throws Exception {
        AudioActivity picker = open("msg_extra_merge");
        AudioListFilter filter = (AudioListFilter) picker.adapter.getFilter();
        // A device filters on the filter's own thread (Robolectric's filter runs in place).
        Thread worker = new Thread(() -> filter.performFiltering("ga"));
        worker.start();
        worker.join();
        assertEquals(3, picker.adapter.getItemCount());
        assertEquals(List.of("alpha", "beta", "gamma"), shown(picker));
    }

    @Test
    public void aToolsTapOpensItWithTheFile() {
        AudioActivity picker = open("msg_extra_set_volume");
        // In a single-file tool one tap launches the tool at once, with the row's `AudioModel`
        // under the action's own key.
        Jobs.tapRow(picker, 1);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(SetVolumeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("beta", ((AudioModel) intent.getSerializableExtra("msg_extra_set_volume")).songName);
    }

    @Test
    public void mixTakesExactlyTwoInOrderAndMergeGoesOnWithTheSelection() {
        AudioActivity picker = open("msg_extra_mix");
        // Taps on positions 2 then 0 number those rows 1 and 2, and the untapped row stays empty.
        Jobs.tapRow(picker, 2);
        Jobs.tapRow(picker, 0);
        assertEquals(List.of("1", "", "2"), List.of(number(picker, 2), number(picker, 1), number(picker, 0)));
        // A third pick is refused with the `town_file` toast and gets no number, so mix holds at
        // most two.
        Jobs.tapRow(picker, 1);
        assertEquals(picker.getString(R.string.town_file), ShadowToast.getTextOfLatestToast());
        assertEquals("", number(picker, 1));

        // Tapping a picked row again unpicks it and renumbers the rest: alpha drops from 2 to 1.
        Jobs.tapRow(picker, 2);
        assertEquals(List.of("", "1"), List.of(number(picker, 2), number(picker, 0)));
        // With one pick, continue is refused with `town_file_mix` and nothing is launched.
        picker.binding.tvTitle.performClick();
        assertEquals(picker.getString(R.string.town_file_mix), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
        Jobs.tapRow(picker, 1);
        picker.binding.tvTitle.performClick();
        // After alpha then beta are picked, the mix intent lists them in that order.
        assertEquals(List.of("alpha", "beta"), names(shadowOf(picker).getNextStartedActivity(), MixActivity.class));

        AudioActivity merge = open("msg_extra_merge");
        // Merge accepts all three and keeps tap order: gamma, alpha, beta.
        for (int position : new int[]{2, 0, 1}) {
            Jobs.tapRow(merge, position);
        }
        merge.binding.tvTitle.performClick();
        assertEquals(List.of("gamma", "alpha", "beta"), names(shadowOf(merge).getNextStartedActivity(), MergeActivity.class));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Intent intent, Class<?> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        List<String> names = new ArrayList<>();
        for (AudioModel model : (List<AudioModel>) intent.getBundleExtra("msg_event_sent_data_album")
                .getSerializable("msg_event_serializable_data_album")) {
            names.add(model.songName);
        }
        return names;
    }
}
