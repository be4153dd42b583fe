/*
 * Shows the splash screen: a Lottie animation, a notice with clickable terms and privacy parts,
 * and an accept-and-continue button. OpenMainRunnable, SplashAnimatorListener and
 * SkipClickListener are each built with this activity and are attached to the handler, the
 * animation and the button. When prefs.isSplashShown() is false, the runnable is posted with a
 * 5-second delay, and onDestroy removes it.
 */
package com.bribevan.audioeditor.mp3.freeconverter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;
import app.prefs.AppPrefs;
import app.ui.binding.BaseLottieBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.OpenMainRunnable;
import app.ui.SkipClickListener;
import app.ui.SplashAnimatorListener;
import app.ui.PrivacySpan;
import app.ui.TermsSpan;

public class SplashActivity extends BaseActivity<BaseLottieBinding> {
    /**
     * These fields are public, so the helper classes from app.ui, which receive this activity, can
     * read and change them.
     */
    public AppPrefs prefs;
    public Handler handler;
    /**
     * The runnable is created once per activity, so the instance that onCreate posts is the same
     * one onDestroy removes; removeCallbacks matches it by identity.
     */
    public final Runnable openMainRunnable = new OpenMainRunnable(this);
    /**
     * While this is true, onBackPressed ignores the back key. This class only reads the flag and
     * never sets it.
     */
    public boolean navigationLocked = false;

    @Override
    public int getLayoutId() {
        return R.layout.acitvity_splash;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (navigationLocked)
            return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handler() binds to the current thread's looper. onCreate runs on the main thread, so the
        // posted runnable runs there too.
        handler = new Handler();
        prefs = AppPrefs.getInstance(this);
        TextView textView = binding.tvContentPolicy;
        // If the binding has no tvContentPolicy view, the notice setup is skipped without failing.
        if (textView != null) {
            // Notice text with clickable terms and privacy policy parts
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(getResources().getString(R.string.by_proceeding_you_argee_with).trim()).append(' ');
            spanTxt.append(getResources().getString(R.string.terms_of_sercive).trim());
            spanTxt.setSpan(new TermsSpan(this), spanTxt.length() - getResources().getString(R.string.terms_of_sercive).length(), spanTxt.length(), 0);
            spanTxt.append(" " + getResources().getString(R.string.and)).append(' ');
            spanTxt.setSpan(new ForegroundColorSpan(Color.WHITE), spanTxt.length(), spanTxt.length(), 0);
            spanTxt.append(getResources().getString(R.string.privacy_policy).trim());
            spanTxt.setSpan(new PrivacySpan(this), spanTxt.length() - getResources().getString(R.string.privacy_policy).length(), spanTxt.length(), 0);
            // LinkMovementMethod makes clickable spans in the text respond to taps. The
            // transparent highlight hides the colour that would otherwise show while a span is
            // pressed.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setText(spanTxt, TextView.BufferType.SPANNABLE);
        }

        // The 5000 ms (5 s) delay is posted only when isSplashShown() is false; otherwise no timed
        // step is scheduled here.
        if (!prefs.isSplashShown()) {
            handler.postDelayed(openMainRunnable, 5000);
        }
        LottieAnimationView animationView = binding.animationView;
        SplashAnimatorListener animatorListener = new SplashAnimatorListener(this);
        animationView.addAnimatorListener(animatorListener);
        binding.tvAcceptContinue.setOnClickListener(new SkipClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onCreate assigned handler.
        // openMainRunnable is final and set at construction, so it is never null here.
        if (handler != null && openMainRunnable != null) {
            // Cancels the pending openMainRunnable so it cannot run after this activity is destroyed.
            handler.removeCallbacks(openMainRunnable);
        }
        super.onDestroy();
    }
}
