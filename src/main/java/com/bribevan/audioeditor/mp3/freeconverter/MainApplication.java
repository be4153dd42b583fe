/*
 * Sets up app-wide state when the process starts: it builds one OkHttp client, hands it to
 * AndroidNetworking, and makes sure a folder exists under the public Music directory. The client
 * gets redirects, retries, HTTP/1.1 and HTTP/2 and a new connection pool. Below API 22 it also
 * gets a TLS 1.2 socket factory with a custom list of connection specs. The client is then rebuilt
 * with a 10 MiB disk cache in the app's cache directory before AndroidNetworking receives it.
 */
package com.bribevan.audioeditor.mp3.freeconverter;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import net.tls.Tls12SocketFactory;
import net.tls.TlsTrustManager;

import com.androidnetworking.AndroidNetworking;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.CipherSuite;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.TlsVersion;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.retryOnConnectionFailure(true);
        List<Protocol> protocols = Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2);

        // Copying into an ArrayList gives a list that remove() below can change, whereas the list
        // from Arrays.asList has a fixed size.
        List<Protocol> immutableProtocols = new ArrayList<Protocol>(protocols);

        // With the fixed list above, holding HTTP/1.1 and HTTP/2, none of these three checks
        // throws and control always reaches the else branch. A throw here would not be caught and
        // would end onCreate.
        if (!immutableProtocols.contains(Protocol.HTTP_1_1)) {

            throw new IllegalArgumentException("protocols doesn't contain http/1.1: " + immutableProtocols);

        } else if (immutableProtocols.contains(Protocol.HTTP_1_0)) {

            throw new IllegalArgumentException("protocols must not contain http/1.0: " + immutableProtocols);

        } else if (immutableProtocols.contains(null)) {

            throw new IllegalArgumentException("protocols must not contain null");

        } else {

            // SPDY_3 is not in the list, so this removal leaves it unchanged.
            immutableProtocols.remove(Protocol.SPDY_3);

            builder.protocols(Collections.unmodifiableList(immutableProtocols));

            builder.connectionPool(new ConnectionPool());

            // Below API 22 TLS 1.2 has to be enabled explicitly.
            if (Build.VERSION.SDK_INT < 22) {

                try {

                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

                    // Passing null for all three arguments makes SSLContext use the platform's
                    // default key managers, trust managers and source of randomness.
                    sslContext.init(null, null, null);

                    Tls12SocketFactory sslSocketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());

                    TlsTrustManager trustManager = new TlsTrustManager();

                    builder.sslSocketFactory(sslSocketFactory, trustManager);

                    // This list replaces OkHttp's default connection specs. Keeping CLEARTEXT in
                    // it still allows plain http URLs.
                    ArrayList<ConnectionSpec> connectionSpecs = new ArrayList<ConnectionSpec>();
                    connectionSpecs.add(ConnectionSpec.COMPATIBLE_TLS);
                    connectionSpecs.add(ConnectionSpec.CLEARTEXT);

                    // The third spec starts from MODERN_TLS but narrows the TLS versions to 1.2,
                    // 1.1 and 1.0 and the cipher suites to the nine listed.
                    ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);

                    specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);

                    specBuilder.cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256);

                    connectionSpecs.add(specBuilder.build());

                    builder.connectionSpecs(connectionSpecs);

                } catch (Exception exc) {

                    // A failure is only logged, and whatever was already applied to builder stays.
                    // If getInstance throws, the client keeps OkHttp's default socket factory and
                    // specs; a failure after sslSocketFactory() keeps the new factory but the
                    // default specs.
                    Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);

                }

            }

            OkHttpClient httpClient = builder.build();

            // Only when it has no cache is a second client rebuilt from the first one with a disk cache.
            // Otherwise the first client is used as is.
            if (httpClient.cache() == null) {

                OkHttpClient.Builder cacheBuilder = httpClient.newBuilder();
                Context applicationContext = getApplicationContext();

                // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit, stored in the folder
                // cache_an inside the app's cache directory.
                cacheBuilder.cache(new Cache(new File(applicationContext.getCacheDir(), "cache_an"), 10485760));

                httpClient = cacheBuilder.build();

            }

            // AndroidNetworking is initialised only inside this else branch and after the cache
            // step, so it receives the client with the cache.
            AndroidNetworking.initialize(getApplicationContext(), httpClient);
        }

        try {
            // mkdir() creates only the last folder, and its boolean result is ignored. A missing
            // parent or a refused write therefore leaves no folder and no error, while exceptions
            // are printed and startup continues.
            File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/BRIBEVAN");
            if (!f.exists()) {
                f.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new MainApplication();
    }
}
