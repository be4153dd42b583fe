/*
 * Gives one shared Mobile Ads initialization listener that ignores the completion status.
 */
package app.ui.main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener whose callback does nothing.
 */
public final class NoOpAdListener implements OnInitializationCompleteListener {

    /**
     * Stateless, so this one instance can be passed wherever the listener is needed.
     */
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {

    }
}
