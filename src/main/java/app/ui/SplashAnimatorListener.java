package app.ui;

import android.animation.Animator;

import app.ui.binding.BaseLottieBinding;

import com.bribevan.audioeditor.mp3.freeconverter.SplashActivity;

public class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActivity activity;

    @Override
    public void onAnimationCancel(Animator animator) {
        this.activity.navigationLocked = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        SplashActivity splashActivity = this.activity;
        splashActivity.navigationLocked = false;
        ((BaseLottieBinding) splashActivity.binding).tvContentPolicy.setVisibility(splashActivity.prefs.isSplashShown() ? 0 : 8);
        SplashActivity splashActivity2 = this.activity;
        ((BaseLottieBinding) splashActivity2.binding).tvAcceptContinue.setVisibility(!splashActivity2.prefs.isSplashShown() ? 8 : 0);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.navigationLocked = true;
    }

    public SplashAnimatorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
