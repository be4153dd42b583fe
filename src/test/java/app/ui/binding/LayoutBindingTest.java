/*
 * Inflates every data-bound layout with the app theme and holds each result to four checks. The
 * binding must be the expected class, and every id in the class's static SparseIntArray table must
 * resolve to a view in the tree. Every non-primitive instance field up to ViewDataBinding must be
 * set, and DataBindingUtil.bind on the root must return the same binding. The table must cover
 * every layout the generated mapper knows.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.DataBinderMapperImpl;
import com.bribevan.audioeditor.mp3.freeconverter.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Pairs each layout resource with the binding class DataBindingUtil must return for it. Row
     * order does not matter, but the row count must equal the mapper's lookup size, so a layout
     * added without a row fails.
     */
    private static final Object[][] LAYOUTS = {
        {R.layout.acitvity_splash, AcceptPolicyBinding.class},
        {R.layout.activity_about, ToolbarScreenBinding.class},
        {R.layout.activity_audio, AudioPickerBinding.class},
        {R.layout.activity_audio_preview, PlayerBinding.class},
        {R.layout.activity_change_speed, SpeedBinding.class},
        {R.layout.activity_compress, AudioSettingsBinding.class},
        {R.layout.activity_equalizer, EqualizerBinding.class},
        {R.layout.activity_functions, EditToolsBinding.class},
        {R.layout.activity_main, MainBinding.class},
        {R.layout.activity_mix, MixBinding.class},
        {R.layout.activity_play_merge, PlayMergeBinding.class},
        {R.layout.activity_policy, FullScreenWebBinding.class},
        {R.layout.activity_remove_part, AudioTrimBinding.class},
        {R.layout.activity_result, ResultBinding.class},
        {R.layout.activity_set_volume, AudioEditBinding.class},
        {R.layout.activity_split_audio, SeekBarScreenBinding.class},
        {R.layout.activity_tag_editor, TagEditorBinding.class},
        {R.layout.activity_video, VideoListBinding.class},
        {R.layout.activity_video_to_audio, VideoTrimBinding.class},
        {R.layout.activity_voice_change, VoiceEffectBinding.class},
        {R.layout.delete_dialog, DeleteDialogBinding.class},
        {R.layout.dialog_audio_3d, Audio3dDialogBinding.class},
        {R.layout.dialog_audio_convert, FormatDialogBinding.class},
        {R.layout.dialog_progress, RenderProgressBinding.class},
        {R.layout.dialog_rename, EditNameBinding.class},
        {R.layout.dialog_update, UpdateBinding.class},
        {R.layout.dialog_voice_change, ProgressStopBinding.class},
        {R.layout.fragmen_home, ConvertMenuBinding.class},
        {R.layout.fragment_audio, AudioListBinding.class},
        {R.layout.fragment_setting, SettingsBinding.class},
        {R.layout.item_audio, SwipeItemBinding.class},
        {R.layout.item_mix_audio, MixAudioBinding.class},
        {R.layout.item_video, MediaItemBinding.class},
        {R.layout.view_audio_top, SongItemBinding.class},
        {R.layout.view_control_play, PlayControlBinding.class},
    };

    /**
     * Each layout binds to its class (the constructor casts every mapped view and binds every
     * include), every id of the class's table is in the tree, and every view or binding the class
     * keeps is set.
     */
    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        // The theme wrapper lets theme attributes in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertEquals(LAYOUTS.length, DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size());
        for (Object[] row : LAYOUTS) {
            // Inflated with no parent and not attached, so the binding's root is the layout's own
            // top view.
            ViewDataBinding binding =
                    DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            assertEquals(row[1], binding.getClass());
            View root = binding.getRoot();
            for (Field f : binding.getClass().getDeclaredFields()) {
                // Static SparseIntArray fields are read as id tables whose keys are view ids. A
                // missing view fails with that id's resource entry name.
                if (f.getType() == SparseIntArray.class && Modifier.isStatic(f.getModifiers())) {
                    SparseIntArray ids = (SparseIntArray) f.get(null);
                    for (int i = 0; i < ids.size(); i++) {
                        assertNotNull(root.getResources().getResourceEntryName(ids.keyAt(i)),
                                root.findViewById(ids.keyAt(i)));
                    }
                }
            }
            // Walks the class chain up to, but not including, ViewDataBinding, so fields declared
            // in intermediate base classes are checked too. Primitive fields are skipped because
            // they cannot be null.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class;
                    c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                        assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
                    }
                }
            }
            // DataBindingUtil.bind on an already bound root returns the existing binding, so
            // equality shows the root is tagged with this one.
            assertEquals(binding, DataBindingUtil.bind(root));
        }
        // Runs whatever the inflations posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
