// Minimal stand-in for Google Mobile Ads' banner view (the ads SDK is not served here): an empty
// frame so that the layouts inflate; no ad ever loads. Its calls are left to the ads stand-in.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
