/*
 * Lets the data-binding runtime turn an inflated layout into its binding object. getDataBinder()
 * converts a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small internal id. It then
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding class. getLayoutId() goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup.sKeys. Both tables are static and filled once in static initialisers, ids
 * this mapper does not know yield null or 0, and collectDependencies() hands the runtime one
 * further mapper from the androidx base adapters library.
 */
package com.bribevan.audioeditor.mp3.freeconverter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AcceptPolicyBinding;
import app.ui.binding.AudioEditBinding;
import app.ui.binding.AudioListBinding;
import app.ui.binding.AudioSettingsBinding;
import app.ui.binding.AudioTrimBinding;
import app.ui.binding.ConvertMenuBinding;
import app.ui.binding.DeleteDialogBinding;
import app.ui.binding.EditNameBinding;
import app.ui.binding.EditToolsBinding;
import app.ui.binding.EqualizerBinding;
import app.ui.binding.FormatDialogBinding;
import app.ui.binding.FullScreenWebBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.ResultBinding;
import app.ui.binding.MediaItemBinding;
import app.ui.binding.AudioPickerBinding;
import app.ui.binding.MixAudioBinding;
import app.ui.binding.MixBinding;
import app.ui.binding.PlayControlBinding;
import app.ui.binding.PlayMergeBinding;
import app.ui.binding.PlayerBinding;
import app.ui.binding.ProgressStopBinding;
import app.ui.binding.Audio3dDialogBinding;
import app.ui.binding.RenderProgressBinding;
import app.ui.binding.SeekBarScreenBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SongItemBinding;
import app.ui.binding.SpeedBinding;
import app.ui.binding.SwipeItemBinding;
import app.ui.binding.TagEditorBinding;
import app.ui.binding.ToolbarScreenBinding;
import app.ui.binding.UpdateBinding;
import app.ui.binding.VideoListBinding;
import app.ui.binding.VideoTrimBinding;
import app.ui.binding.VoiceEffectBinding;
import app.common.text.util.Strings;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the app's data-binding layouts to their generated binding classes, keyed by layout
 * resource id and by root-view tag. The two tables below and the switch in getDataBinder() must
 * list the same 35 layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 35. 0 is never used because SparseIntArray.get returns 0 for a
   * missing key, and both getDataBinder() methods treat 0 as "not ours".
   */
  private static final int LAYOUT_ACITVITYSPLASH = 1;

  /**
   * Each internal id is used only as a switch label and as a value in INTERNAL_LAYOUT_ID_LOOKUP.
   * The values only need to be distinct and above 0, and they never have to equal any resource id.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYAUDIO = 3;

  private static final int LAYOUT_ACTIVITYAUDIOPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYCHANGESPEED = 5;

  private static final int LAYOUT_ACTIVITYCOMPRESS = 6;

  private static final int LAYOUT_ACTIVITYEQUALIZER = 7;

  private static final int LAYOUT_ACTIVITYFUNCTIONS = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMIX = 10;

  private static final int LAYOUT_ACTIVITYPLAYMERGE = 11;

  private static final int LAYOUT_ACTIVITYPOLICY = 12;

  private static final int LAYOUT_ACTIVITYREMOVEPART = 13;

  private static final int LAYOUT_ACTIVITYRESULT = 14;

  private static final int LAYOUT_ACTIVITYSETVOLUME = 15;

  private static final int LAYOUT_ACTIVITYSPLITAUDIO = 16;

  private static final int LAYOUT_ACTIVITYTAGEDITOR = 17;

  private static final int LAYOUT_ACTIVITYVIDEO = 18;

  private static final int LAYOUT_ACTIVITYVIDEOTOAUDIO = 19;

  private static final int LAYOUT_ACTIVITYVOICECHANGE = 20;

  private static final int LAYOUT_DELETEDIALOG = 21;

  private static final int LAYOUT_DIALOGAUDIO3D = 22;

  private static final int LAYOUT_DIALOGAUDIOCONVERT = 23;

  private static final int LAYOUT_DIALOGPROGRESS = 24;

  private static final int LAYOUT_DIALOGRENAME = 25;

  private static final int LAYOUT_DIALOGUPDATE = 26;

  private static final int LAYOUT_DIALOGVOICECHANGE = 27;

  private static final int LAYOUT_FRAGMENHOME = 28;

  private static final int LAYOUT_FRAGMENTAUDIO = 29;

  private static final int LAYOUT_FRAGMENTSETTING = 30;

  private static final int LAYOUT_ITEMAUDIO = 31;

  private static final int LAYOUT_ITEMMIXAUDIO = 32;

  private static final int LAYOUT_ITEMVIDEO = 33;

  private static final int LAYOUT_VIEWAUDIOTOP = 34;

  /**
   * 35 is the highest internal id. It matches the 35 entries in each table and the capacity passed
   * to both tables.
   */
  private static final int LAYOUT_VIEWCONTROLPLAY = 35;

  /**
   * This field is public and mutable, so any put() made elsewhere changes what getDataBinder()
   * recognises. SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup
   * among 35 keys takes at most about 6 comparisons.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Maps each R.layout id to its internal id. A layout left out here always gets null from
    // getDataBinder(), even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitvity_splash, LAYOUT_ACITVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio, LAYOUT_ACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_preview, LAYOUT_ACTIVITYAUDIOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_speed, LAYOUT_ACTIVITYCHANGESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compress, LAYOUT_ACTIVITYCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equalizer, LAYOUT_ACTIVITYEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_functions, LAYOUT_ACTIVITYFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mix, LAYOUT_ACTIVITYMIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_merge, LAYOUT_ACTIVITYPLAYMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_part, LAYOUT_ACTIVITYREMOVEPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_volume, LAYOUT_ACTIVITYSETVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_audio, LAYOUT_ACTIVITYSPLITAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag_editor, LAYOUT_ACTIVITYTAGEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_audio, LAYOUT_ACTIVITYVIDEOTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_change, LAYOUT_ACTIVITYVOICECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_dialog, LAYOUT_DELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_3d, LAYOUT_DIALOGAUDIO3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_convert, LAYOUT_DIALOGAUDIOCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_change, LAYOUT_DIALOGVOICECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmen_home, LAYOUT_FRAGMENHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mix_audio, LAYOUT_ITEMMIXAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_audio_top, LAYOUT_VIEWAUDIOTOP);
    // The order of these puts does not matter because SparseIntArray sorts keys on insertion. A
    // second put with the same resource id would overwrite the first, silently dropping one
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_control_play, LAYOUT_VIEWCONTROLPLAY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one extra mapper is returned. This class never calls that
    // mapper itself; it only hands it back to the runtime.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id with no entry comes back as 0. That skips the whole block and reaches the final
    // return null, which happens for any layout not listed in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch. So a known layout whose root has no tag fails with
      // this RuntimeException rather than with one of the per-layout messages below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case either returns or throws, so no break is needed and no case can fall into the
        // next. All 35 internal ids have a case.
        case  LAYOUT_ACITVITYSPLASH: {
          // The tag must match exactly, including the resource's spelling and the _0 suffix.
          // equals() on the literal also returns false for a tag that is not a String, which then
          // leads to the throw below.
          if("layout/acitvity_splash_0".equals(tag)) {
            // The binding class is chosen here and does not follow the layout name:
            // acitvity_splash gets AcceptPolicyBinding.
            return new AcceptPolicyBinding(bindingComponent, view);
          }
          // A known layout with the wrong tag throws instead of returning null. This tells the
          // caller that the root view does not belong to this layout.
          throw new IllegalArgumentException(Strings.concat("The tag for acitvity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new ToolbarScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_about is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYAUDIO: {
          if("layout/activity_audio_0".equals(tag)) {
            return new AudioPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYAUDIOPREVIEW: {
          if("layout/activity_audio_preview_0".equals(tag)) {
            return new PlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_audio_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCHANGESPEED: {
          if("layout/activity_change_speed_0".equals(tag)) {
            return new SpeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_change_speed is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOMPRESS: {
          if("layout/activity_compress_0".equals(tag)) {
            return new AudioSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_compress is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEQUALIZER: {
          if("layout/activity_equalizer_0".equals(tag)) {
            return new EqualizerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_equalizer is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFUNCTIONS: {
          if("layout/activity_functions_0".equals(tag)) {
            return new EditToolsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_functions is invalid. Received: ", tag));
        }
        // Worked example: inflating R.layout.activity_main gives internal id 9, and the switch
        // picks this case. The view's tag must then equal "layout/activity_main_0", and a
        // MainBinding is built around that view.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMIX: {
          if("layout/activity_mix_0".equals(tag)) {
            return new MixBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_mix is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPLAYMERGE: {
          if("layout/activity_play_merge_0".equals(tag)) {
            return new PlayMergeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_play_merge is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if("layout/activity_policy_0".equals(tag)) {
            // activity_policy and activity_about map to differently named classes,
            // FullScreenWebBinding and ToolbarScreenBinding. Every constructor here takes the same
            // two arguments, so swapping two of them would still compile yet hand out the wrong
            // binding type.
            return new FullScreenWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_policy is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYREMOVEPART: {
          if("layout/activity_remove_part_0".equals(tag)) {
            return new AudioTrimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_remove_part is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if("layout/activity_result_0".equals(tag)) {
            return new ResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETVOLUME: {
          if("layout/activity_set_volume_0".equals(tag)) {
            return new AudioEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_set_volume is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLITAUDIO: {
          if("layout/activity_split_audio_0".equals(tag)) {
            return new SeekBarScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_split_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTAGEDITOR: {
          if("layout/activity_tag_editor_0".equals(tag)) {
            return new TagEditorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_tag_editor is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if("layout/activity_video_0".equals(tag)) {
            return new VideoListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEOTOAUDIO: {
          if("layout/activity_video_to_audio_0".equals(tag)) {
            return new VideoTrimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_video_to_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVOICECHANGE: {
          if("layout/activity_voice_change_0".equals(tag)) {
            return new VoiceEffectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for activity_voice_change is invalid. Received: ", tag));
        }
        case  LAYOUT_DELETEDIALOG: {
          if("layout/delete_dialog_0".equals(tag)) {
            return new DeleteDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for delete_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGAUDIO3D: {
          if("layout/dialog_audio_3d_0".equals(tag)) {
            return new Audio3dDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_audio_3d is invalid. Received: ", tag));
        }
        // dialog_audio_convert is bound by FormatDialogBinding and dialog_voice_change by
        // ProgressStopBinding. Matching by class name alone would miss these pairs, so check them
        // here when renaming a layout or a binding.
        case  LAYOUT_DIALOGAUDIOCONVERT: {
          if("layout/dialog_audio_convert_0".equals(tag)) {
            return new FormatDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_audio_convert is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if("layout/dialog_progress_0".equals(tag)) {
            return new RenderProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGRENAME: {
          if("layout/dialog_rename_0".equals(tag)) {
            return new EditNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_rename is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGUPDATE: {
          if("layout/dialog_update_0".equals(tag)) {
            return new UpdateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_update is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGVOICECHANGE: {
          if("layout/dialog_voice_change_0".equals(tag)) {
            return new ProgressStopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for dialog_voice_change is invalid. Received: ", tag));
        }
        // fragmen_home is spelled the way the resource is. The case label, the tag literal and the
        // sKeys key all use that spelling and must stay identical.
        case  LAYOUT_FRAGMENHOME: {
          if("layout/fragmen_home_0".equals(tag)) {
            return new ConvertMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragmen_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTAUDIO: {
          if("layout/fragment_audio_0".equals(tag)) {
            return new AudioListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMAUDIO: {
          if("layout/item_audio_0".equals(tag)) {
            return new SwipeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMIXAUDIO: {
          if("layout/item_mix_audio_0".equals(tag)) {
            return new MixAudioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_mix_audio is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            return new MediaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for item_video is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWAUDIOTOP: {
          if("layout/view_audio_top_0".equals(tag)) {
            return new SongItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for view_audio_top is invalid. Received: ", tag));
        }
        // LAYOUT_VIEWCONTROLPLAY holds the last internal id, 35. Adding a layout means a new
        // constant, a put in each of the two tables and a new case here.
        case  LAYOUT_VIEWCONTROLPLAY: {
          if("layout/view_control_play_0".equals(tag)) {
            return new PlayControlBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for view_control_play is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every listed layout
    // either returns a binding or throws above.
    return null;
  }

  // No layout here binds several root views; only the tag of the first view is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, a missing tag on the first view still throws, the same as in the
    // single-view getDataBinder().
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null. This includes a known layout whose first
    // view has the right tag, so no binding is ever built from an array of views.
    return null;
  }

  // Maps a view tag to its layout resource id, 0 when unknown.
  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated as unknown and gets 0 without touching InnerLayoutIdLookup. So this
    // call alone does not trigger that class's static initialiser.
    if (tag == null) {
      return 0;
    }
    // The keys must be exactly the tag strings compared in getDataBinder(). Renaming a layout means
    // changing the constant, the switch case and this map together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag yields 0 rather than a
    // NullPointerException. For example, "layout/item_video_0" gives R.layout.item_video, while
    // "layout/item_video_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  // The layouts declare no variables, so there is no BR id to name.
  @Override
  public String convertBrIdToString(int localId) {
    // Callers get null for every id passed in.
    return null;
  }

  /**
   * Static holder: sKeys is filled when this class is first initialised, which happens on the
   * first access to sKeys, for example from getLayoutId().
   */
  public static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 35 is rounded up to 64 buckets. With the default load factor of
     * 0.75 the resize threshold is 48, so the 35 puts below never trigger a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is the same literal that getDataBinder() compares for that layout, and each value
      // is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps from. So getLayoutId(tag), fed back
      // into getDataBinder(), lands on the case that accepts that tag.
      sKeys.put("layout/acitvity_splash_0", R.layout.acitvity_splash);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_audio_0", R.layout.activity_audio);
      sKeys.put("layout/activity_audio_preview_0", R.layout.activity_audio_preview);
      sKeys.put("layout/activity_change_speed_0", R.layout.activity_change_speed);
      sKeys.put("layout/activity_compress_0", R.layout.activity_compress);
      sKeys.put("layout/activity_equalizer_0", R.layout.activity_equalizer);
      sKeys.put("layout/activity_functions_0", R.layout.activity_functions);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mix_0", R.layout.activity_mix);
      sKeys.put("layout/activity_play_merge_0", R.layout.activity_play_merge);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_remove_part_0", R.layout.activity_remove_part);
      sKeys.put("layout/activity_result_0", R.layout.activity_result);
      sKeys.put("layout/activity_set_volume_0", R.layout.activity_set_volume);
      sKeys.put("layout/activity_split_audio_0", R.layout.activity_split_audio);
      sKeys.put("layout/activity_tag_editor_0", R.layout.activity_tag_editor);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_to_audio_0", R.layout.activity_video_to_audio);
      sKeys.put("layout/activity_voice_change_0", R.layout.activity_voice_change);
      sKeys.put("layout/delete_dialog_0", R.layout.delete_dialog);
      sKeys.put("layout/dialog_audio_3d_0", R.layout.dialog_audio_3d);
      sKeys.put("layout/dialog_audio_convert_0", R.layout.dialog_audio_convert);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_rename_0", R.layout.dialog_rename);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_voice_change_0", R.layout.dialog_voice_change);
      sKeys.put("layout/fragmen_home_0", R.layout.fragmen_home);
      sKeys.put("layout/fragment_audio_0", R.layout.fragment_audio);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_audio_0", R.layout.item_audio);
      sKeys.put("layout/item_mix_audio_0", R.layout.item_mix_audio);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/view_audio_top_0", R.layout.view_audio_top);
      sKeys.put("layout/view_control_play_0", R.layout.view_control_play);
    }
  }
}
