/*
 * Base for media screens that share a player presenter, ffmpeg helpers and output paths. onCreate
 * calls the hooks in a fixed order: presenter, views, options, events. Resume reloads the current
 * track into the player, stop pauses it, and destroy releases the player and disposes any live
 * subscription.
 */
package app.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.audio.model.AudioModel;
import app.audio.player.PlayerPresenter;
import app.ffmpeg.AudioCommands;
import app.ffmpeg.AudioEffects;

import java.io.File;
import io.reactivex.disposables.Disposable;

public abstract class MediaActivity<BD extends ViewDataBinding> extends ConfirmExitActivity<BD> {
    public AudioCommands audioCommands;
    public AudioEffects audioEffects;
    public File outputDir;
    public PlayerPresenter playerController;
    public File outputFile;
    public Disposable subscription;
    public AudioModel trackInfo;

    public abstract void bindEvents();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        // Presenter comes first so that initViews and bindEvents can use playerController.
        super.onCreate(bundle);
        initPresenter();
        initViews();
        initOptions();
        bindEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are rebound and the track is reloaded on each resume, but only once both a
        // player and a track exist.
        if (this.playerController != null && this.trackInfo != null) {
            this.playerController.bindListeners();
            this.playerController.loadAudio(this.trackInfo);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.playerController != null) {
            this.playerController.playbackController.pause();
        }
    }

    public void initPresenter() {
    }

    public void initOptions() {
    }

    @Override
    public void onDestroy() {
        if (this.playerController != null) {
            this.playerController.releasePlayer();
        }
        // A subscription that is still running is disposed so its callbacks do not reach a
        // destroyed activity.
        if (!(this.subscription == null || this.subscription.isDisposed())) {
            this.subscription.dispose();
        }
        super.onDestroy();
    }
}
