package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Stand-in for Fast Android Networking, which is not served here. The app only hands it the
 * shared OkHttp client at start and sends no request through it, so the client is all it keeps.
 */
public class AndroidNetworking {
    private static OkHttpClient client;

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        // Only keeps the client, unlike the library, which also sets up its own request handling.
        client = okHttpClient;
    }
}
