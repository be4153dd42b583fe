/*
 * Ties the splash animation to SplashActivity: navigationLocked is true while the animation runs
 * and is cleared when it ends or is cancelled. Only on a normal end does it set the visibility of
 * tvContentPolicy and tvAcceptContinue. Both conditions reduce to the same test, so both views are
 * shown when prefs.isSplashShown() is true and hidden otherwise.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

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
        splashActivity.binding.tvContentPolicy.setVisibility(splashActivity.prefs.isSplashShown() ? View.VISIBLE : View.GONE);
        splashActivity.binding.tvAcceptContinue.setVisibility(!splashActivity.prefs.isSplashShown() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.navigationLocked = true;
    }

    public SplashAnimatorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
