/*
 * Abstract base for the main screen binding that exposes an AdView banner, a bottom bar view, a
 * FrameLayout for exit-time ads, a divider view and a ViewPager2. A subclass passes the inflated
 * views by position, and this constructor stores them after the ViewDataBinding setup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class BaseMainBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;
    @NonNull
    public final me.ibrahimsn.lib.SmoothBottomBar bottomBar;
    @NonNull
    public final android.widget.FrameLayout nativeExitAds;
    @NonNull
    public final android.view.View viewDivider;

    public final androidx.viewpager2.widget.ViewPager2 vpMain;
    /**
     * The subclass passes seven views in this order; where neighbouring parameters share a type, a
     * reorder still compiles and binds the wrong view.
     */
    public BaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adView
        , me.ibrahimsn.lib.SmoothBottomBar bottomBar
        , android.widget.FrameLayout nativeExitAds
        , android.widget.TextView tvExit
        , android.view.View viewDivider
        , androidx.constraintlayout.widget.ConstraintLayout viewExitAds
        , androidx.viewpager2.widget.ViewPager2 vpMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bottomBar = bottomBar;
        this.nativeExitAds = nativeExitAds;
        this.viewDivider = viewDivider;
        this.vpMain = vpMain;
    }
}
