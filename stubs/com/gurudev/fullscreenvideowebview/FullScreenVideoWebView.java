// Stand-in for FullScreenVideoWebView (the library is not served here): a plain WebView; the
// app calls nothing of its own on it.
package com.gurudev.fullscreenvideowebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FullScreenVideoWebView extends WebView {

    public FullScreenVideoWebView(Context context) {
        super(context);
    }

    public FullScreenVideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
