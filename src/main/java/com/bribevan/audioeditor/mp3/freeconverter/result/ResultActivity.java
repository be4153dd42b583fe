/*
 * Shows the result of an audio operation: it receives one or more output file paths and a tool
 * code through an intent bundle, builds an AudioModel for each path and hands them to a
 * PlayerPresenter for playback. The static launch method writes the bundle keys that onCreate
 * reads back. onCreate creates suggestedOptions before calling fillOptions, which draws random
 * tool codes and labels four option buttons through setOptionLabel. openOption maps the same tool
 * codes to the screens that handle them. onResume reloads the player each time, onPause pauses it
 * and the ad, and onDestroy releases the player and disposes the subscriptions.
 */
package com.bribevan.audioeditor.mp3.freeconverter.result;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.AudioActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.ChangeSpeedActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.CompressActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.EqualizerActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.MergeActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.RemovePartActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SetVolumeActivity;
import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SplitAudioActivity;

import app.ui.binding.ResultBaseBinding;
import app.dialog.RenameDialog;
import app.audio.player.PlayerPresenter;
import app.result.RenameClickListener;
import app.result.ResultThirdActionListener;
import app.result.ResultSecondActionListener;
import app.result.ResultListSelectListener;
import app.result.BackClickListener;
import app.result.ShareClickListener;
import app.result.ResultLoaderCallback;
import app.audio.model.AudioModel;
import app.audio.model.RingtoneSaver;
import app.media.AudioFileLoader;
import app.base.BaseActivity;
import app.prefs.AppPrefs;
import app.result.ResultFirstActionListener;
import app.result.SetRingtoneClickListener;
import app.result.ResultFourthActionListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class ResultActivity extends BaseActivity<ResultBaseBinding> {
    /**
     * One AudioModel per received path, in the same order, filled once in onCreate and handed to
     * the player on every onResume; only filePath and songName are set there, so details come
     * later from loadItemDetails.
     */
    public final List<AudioModel> audioItems = new ArrayList<>();
    /**
     * Tool code that produced the result, read from the bundle key param; it is excluded from
     * suggestions, and mode 1 also shows prev/next and makes openOption use the player's current
     * track.
     */
    public int resultMode = 1;
    public String displayName, fileName;
    public RenameDialog renameDialog;
    public PlayerPresenter playlistController;
    /**
     * Only tells fillOptions whether the first accepted candidate was already added; it is
     * incremented once, on that first add.
     */
    public int addedCount = 0;
    public AudioModel currentItem;
    public File outputFile;

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Paths from the launch bundle; stays the empty initial list when the intent carries no
     * bundle.
     */
    public List<String> filePaths = new ArrayList<>();
    public RingtoneSaver ringtoneSetter;
    /**
     * Distinct tool codes offered as follow-ups; created in onCreate before fillOptions runs, and
     * the first four fill the option buttons.
     */
    public List<Integer> suggestedOptions;
    /**
     * Tool codes shown on the four option buttons, written by fillOptions when suggestedOptions
     * first holds four entries; they stay 0 until then.
     */
    public int firstOption;
    public int secondOption;
    public int thirdOption;
    public int fourthOption;

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    /**
     * The list is stored as a Serializable, so the passed list's own class must be serializable,
     * as ArrayList is, and the key names must match those read in onCreate.
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing ResultActivity in the task
     * before it is shown.
     */
    public static void launch(Context context, List<String> paths, int mode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg_extra_data_result", ((Serializable)paths));
        bundle.putInt("param", mode);
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("msg_extra_bundle_result", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Returns the text after the last slash, e.g. "/storage/out/song.mp3" gives "song.mp3"; with
     * no slash lastIndexOf is -1, so the whole string comes back, and a trailing slash gives an
     * empty string.
     */
    public final String getFileName(String uri) {
        return uri.substring(uri.lastIndexOf("/") + 1, uri.length());
    }

    /**
     * Loads file details only while duration is still 0, so an already loaded item costs nothing.
     * AudioFileLoader runs as a Single on the io scheduler, and ResultLoaderCallback receives its
     * result on the main thread, where views may be touched.
     */
    public final void loadItemDetails(final AudioModel audioModel) {
        if(audioModel.duration == 0L) {
            AudioFileLoader loader = new AudioFileLoader(((Context)this), audioModel.filePath);
            Single.create(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultLoaderCallback(this));
        }
    }

    // Needs the WRITE_SETTINGS permission; asks for it first when it is missing.
    public final void setRingtone(AudioModel audioModel) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Settings.System.canWrite exists only from API 23; older versions fall back to an
        // ordinary permission check on WRITE_SETTINGS.
        if(sdkVersion >= 23 ? Settings.System.canWrite(this) : ContextCompat.checkSelfPermission(this, "android.permission.WRITE_SETTINGS") == PackageManager.PERMISSION_GRANTED) {
            File file = new File(audioModel.filePath);
            this.ringtoneSetter.setAsRingtone(file, 1);
        }
        else if(sdkVersion >= 23) {
            // From API 23 the permission is granted on the system settings page for this package,
            // opened for a result with request code 6969; the ringtone is not set during this
            // call.
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            this.startActivityForResult(intent, 6969);
        }
        else {
            // Before API 23 the runtime request uses the same request code 6969 as the settings
            // page.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_SETTINGS"}, 6969);
        }
    }

    // Picks four random tools other than the one just used and shows them on the option buttons.
    public final void fillOptions(int currentOption) {
        Random random = new Random();
        int previous = -1;
        int picked = 0;
        // Keeps drawing until at least 13 candidates have been accepted and at least four distinct
        // codes are collected.
        while(picked < 13 || this.suggestedOptions.size() < 4) {
            // nextInt(7) yields 0 to 6, and 0 and currentOption are rejected below, so only codes
            // 1 to 6 other than the current tool can be suggested, five or six values; codes 7 to
            // 13 are never offered.
            int candidate = random.nextInt(7);
            // Rejecting the previous value means an immediate repeat is not counted in picked.
            // Example with currentOption 2: draws 0, 3, 3, 5 accept only 3 and then 5.
            if(candidate != previous && candidate != currentOption && candidate != 0) {
                ++picked;
                // The very first accepted candidate goes straight into the list; every later one
                // goes through the duplicate check below.
                if(this.addedCount != 0) {
                    // The inner loop re-checks the same candidate once per existing entry; after
                    // it is added on one pass, later passes find it and add nothing.
                    for(int i = 0; i < this.suggestedOptions.size(); ++i) {
                        if(this.suggestedOptions.size() <= 4) {
                            List<Integer> options = this.suggestedOptions;
                            boolean found = false;
                            for(int j = 0; j < options.size(); ++j) {
                                if(options.get(j).intValue() == candidate) {
                                    found = true;
                                }
                            }

                            if(!found) {
                                this.suggestedOptions.add(Integer.valueOf(candidate));
                            }
                        }

                        // Buttons are labelled the moment the list first holds four codes, e.g.
                        // [3, 5, 1, 6] puts set volume, equalizer, split audio and change speed on
                        // the first to fourth buttons.
                        if(this.suggestedOptions.size() == 4) {
                            for(int index = 0; index < this.suggestedOptions.size(); ++index) {
                                int option;
                                TextView label;
                                if(index == 0) {
                                    this.firstOption = this.suggestedOptions.get(0).intValue();
                                    option = this.suggestedOptions.get(0).intValue();
                                    label = this.binding.optionFirst;
                                }
                                else if(index == 1) {
                                    this.secondOption = this.suggestedOptions.get(1).intValue();
                                    option = this.suggestedOptions.get(1).intValue();
                                    label = this.binding.optionSecond;
                                }
                                else if(index == 2) {
                                    this.thirdOption = this.suggestedOptions.get(2).intValue();
                                    option = this.suggestedOptions.get(2).intValue();
                                    label = this.binding.optionThird;
                                }
                                else if(index == 3) {
                                    this.fourthOption = this.suggestedOptions.get(3).intValue();
                                    option = this.suggestedOptions.get(3).intValue();
                                    label = this.binding.optionFourth;
                                }
                                else {
                                    continue;
                                }

                                this.setOptionLabel(option, label);
                            }

                            // Leaves only the for loop; the while loop keeps drawing until picked
                            // reaches 13 and four options are set.
                            break;
                        }
                    }
                }
                else {
                    this.suggestedOptions.add(Integer.valueOf(candidate));
                    ++this.addedCount;
                }

                // Remembered so that drawing the same value next time is skipped.
                previous = candidate;
            }
        }
    }

    /**
     * Codes 1 to 6 open an editing screen for one item, 7 merges all items, 8, 9 and 11 to 13 open
     * AudioActivity with an action string, and any other code, 10 included, does nothing.
     */
    public final void openOption(int optionCode) {
        String audioAction;
        switch(optionCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                AudioModel item;
                // In mode 1 the item is whatever the player currently has selected, so a track
                // chosen with prev/next is the one edited; other modes always use the first
                // received file and do nothing when there is none.
                if(this.resultMode != 1) {
                    List<AudioModel> items = this.audioItems;
                    if(items == null || items.size() <= 0) {
                        return;
                    }

                    item = this.audioItems.get(0);
                }
                else {
                    item = this.playlistController.getCurrentAudio();
                }

                switch(optionCode) {
                    case 1: {
                        SplitAudioActivity.start(this, item);
                        break;
                    }
                    case 2: {
                        RemovePartActivity.start(this, item);
                        break;
                    }
                    case 3: {
                        SetVolumeActivity.start(this, item);
                        break;
                    }
                    case 4: {
                        CompressActivity.launch(this, item);
                        break;
                    }
                    case 5: {
                        EqualizerActivity.start(this, item);
                        break;
                    }
                    // Only code 6 reaches this default, since the outer case limits the value to 1
                    // to 6.
                    default: {
                        ChangeSpeedActivity.launch(this, item);
                        break;
                    }
                }

                return;
            }
            case 7: {
                // Passes the whole received list rather than a single item.
                MergeActivity.start(this, this.audioItems);
                return;
            }
            case 8: {
                audioAction = "msg_extra_voice_changer";
                break;
            }
            case 9: {
                audioAction = "msg_extra_tag_editor";
                break;
            }
            case 11: {
                audioAction = "msg_extra_audio_converter";
                break;
            }
            case 12: {
                audioAction = "msg_extra_mix";
                break;
            }
            case 13: {
                audioAction = "msg_extra_audio_3d";
                break;
            }
            default: {
                return;
            }
        }

        // Reached only by the action-string cases; every other case returns before this point.
        AudioActivity.launch(this, audioAction);
    }

    /**
     * Sets the button text for a tool code, using the same numbering as openOption. A null button
     * or a code outside 1 to 13 leaves everything unchanged; each valid case breaks to the single
     * setText below.
     */
    public final void setOptionLabel(int optionCode, TextView button) {
        Resources resources;
        int labelId;
        switch(optionCode) {
            case 1: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.split_audio;
                    break;
                }
                else {
                    return;
                }
            }
            case 2: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.remove_part;
                    break;
                }
                else {
                    return;
                }
            }
            case 3: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.set_volume;
                    break;
                }
                else {
                    return;
                }
            }
            case 4: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.compress;
                    break;
                }
                else {
                    return;
                }
            }
            case 5: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.equalizer;
                    break;
                }
                else {
                    return;
                }
            }
            case 6: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.change_speed;
                    break;
                }
                else {
                    return;
                }
            }
            case 7: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.merge;
                    break;
                }
                else {
                    return;
                }
            }
            case 8: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.voice_changer;
                    break;
                }
                else {
                    return;
                }
            }
            case 9: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.tag_editor;
                    break;
                }
                else {
                    return;
                }
            }
            case 10: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.video_to_audio;
                    break;
                }
                else {
                    return;
                }
            }
            case 11: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.audio_converter;
                    break;
                }
                else {
                    return;
                }
            }
            case 12: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.mix;
                    break;
                }
                else {
                    return;
                }
            }
            case 13: {
                if(button != null) {
                    resources = this.getResources();
                    labelId = R.string.audio_3d;
                    break;
                }
                else {
                    return;
                }
            }
            default: {
                return;
            }
        }

        button.setText(resources.getString(labelId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is used right after super.onCreate, so it must already be set up by then.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.binding.adView.loadAd(adRequest);
        AppPrefs prefs = AppPrefs.getInstance(((Context)this));
        // Increments key_rate_count only while k_trigger_rate reads false, then asks AppPrefs to
        // store that flag as true.
        if(!prefs.preferences.getBoolean("k_trigger_rate", false)) {
            int rateCount = prefs.preferences.getInt("key_rate_count", 0) + 1;
            SharedPreferences.Editor editor = prefs.preferences.edit();
            editor.putInt("key_rate_count", rateCount);
            editor.apply();
            prefs.savePreference("k_trigger_rate", Boolean.valueOf(true));
        }

        prefs.setReloadMyAudio(true);
        // The presenter is built here but only given audio in onResume, which runs after onCreate.
        this.playlistController = new PlayerPresenter(this.binding.playerLayout);
        this.playlistController.bindListeners();
        // Must exist before the fillOptions call below, which reads and appends to it.
        this.suggestedOptions = new ArrayList<>();
        Intent intent = this.getIntent();
        if(intent != null) {
            Bundle extras = intent.getBundleExtra("msg_extra_bundle_result");
            if(extras != null) {
                // Unchecked cast: the value is whatever list launch stored under this key.
                this.filePaths = (List<String>) extras.getSerializable("msg_extra_data_result");
                int i;
                for(i = 0; i < this.filePaths.size(); ++i) {
                    this.displayName = this.getFileName(this.filePaths.get(i));
                    // Song name is the file name without its last extension, e.g. "song.remix.mp3"
                    // gives "song.remix"; a name without a dot makes lastIndexOf return -1 and
                    // substring throws, so each path needs an extension.
                    String title = this.displayName.substring(0, this.displayName.lastIndexOf("."));
                    AudioModel audioModel = new AudioModel();
                    audioModel.filePath = this.filePaths.get(i);
                    audioModel.songName = title;
                    this.audioItems.add(audioModel);
                }

                // Bundle.getInt returns 0 when param is missing, and 0 matches no case below, so
                // no options would be filled.
                this.resultMode = extras.getInt("param");
            }

            // Runs even without a bundle, when filePaths is the empty initial list; at least one
            // path is required or get(0) throws.
            this.fileName = this.filePaths.get(0);
            this.displayName = this.getFileName(this.fileName);
            this.binding.tvFileName.setText(this.displayName);
            // Each case passes resultMode itself, so the current tool is excluded from its own
            // suggestions; modes outside 1 to 13 leave the buttons unlabelled.
            switch(this.resultMode) {
                case 1: {
                    this.fillOptions(1);
                    break;
                }
                case 2: {
                    this.fillOptions(2);
                    break;
                }
                case 3: {
                    this.fillOptions(3);
                    break;
                }
                case 4: {
                    this.fillOptions(4);
                    break;
                }
                case 5: {
                    this.fillOptions(5);
                    break;
                }
                case 6: {
                    this.fillOptions(6);
                    break;
                }
                case 7: {
                    this.fillOptions(7);
                    break;
                }
                case 8: {
                    this.fillOptions(8);
                    break;
                }
                case 9: {
                    this.fillOptions(9);
                    break;
                }
                case 10: {
                    this.fillOptions(10);
                    break;
                }
                case 11: {
                    this.fillOptions(11);
                    break;
                }
                case 12: {
                    this.fillOptions(12);
                    break;
                }
                case 13: {
                    this.fillOptions(13);
                    break;
                }
            }

            // Only mode 1 shows the previous and next buttons.
            if(this.resultMode == 1) {
                this.binding.ivPrev.setVisibility(View.VISIBLE);
                this.binding.ivNext.setVisibility(View.VISIBLE);
            }
        }

        // setRingtone relies on ringtoneSetter being created here.
        this.ringtoneSetter = new RingtoneSaver(((Context)this));
        this.renameDialog = new RenameDialog(this);
        this.binding.toolbarLayout.tvSave.setVisibility(View.GONE);
        this.binding.toolbarLayout.tvTitle.setText(this.getResources().getString(R.string.convert_success));
        this.binding.toolbarLayout.icBack.setOnClickListener(new BackClickListener(this));
        // Each option button gets its own listener object holding a reference to this activity.
        TextView optionView = this.binding.optionSecond;
        View.OnClickListener optionListener = new ResultSecondActionListener(this);
        optionView.setOnClickListener(optionListener);
        this.binding.optionFirst.setOnClickListener(new ResultFirstActionListener(this));
        optionView = this.binding.optionThird;
        optionListener = new ResultThirdActionListener(this);
        optionView.setOnClickListener(optionListener);
        this.binding.optionFourth.setOnClickListener(new ResultFourthActionListener(this));
        this.binding.tvFileName.setOnClickListener(new RenameClickListener(this));
        this.binding.tvSetRingOne.setOnClickListener(new SetRingtoneClickListener(this));
        this.binding.btnShare.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void onDestroy() {
        // playlistController is null only if onCreate did not reach its creation; the check keeps
        // release from failing in that case.
        if(this.playlistController != null) {
            this.playlistController.releasePlayer();
        }

        // A disposed CompositeDisposable also disposes anything added to it afterwards.
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(this.playlistController != null) {
            // Playback stops when the screen leaves the foreground, and the banner ad is paused
            // with it.
            this.playlistController.playbackController.pause();
        }

        this.binding.adView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.adView.resume();
        if(this.playlistController != null && this.audioItems != null) {
            // Listeners are bound again and the list reloaded on every resume, then paused,
            // leaving the player stopped after each resume.
            this.playlistController.bindListeners();
            this.playlistController.loadAudios(this.audioItems);
            this.playlistController.playbackController.pause();
            if(!this.audioItems.isEmpty()) {
                final AudioModel audioModel = this.audioItems.get(0);
                // Details for the first item load 300 ms later through a Handler on this thread's
                // looper, the main thread here, after the player has taken the list;
                // loadItemDetails skips the work when duration is already known.
                new Handler().postDelayed(() -> this.loadItemDetails(audioModel), 300L);
            }

            // Replaces the presenter's listener on every resume with one bound to this activity.
            this.playlistController.listener = new ResultListSelectListener(this);
        }
    }
}
