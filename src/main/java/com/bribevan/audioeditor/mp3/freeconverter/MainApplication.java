package com.bribevan.audioeditor.mp3.freeconverter;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import net.tls.Tls12SocketFactory;
import net.tls.TlsTrustManager;

import f.c.b.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

import l.d_2;
import l.e_2;
import l.l_2;
import l.m_2;
import l.n_2;
import l.o.e.f_2;

/**
 * Application entry point that builds the shared HTTP client, creates two process-wide singletons
 * and prepares the public music folder before any activity starts.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        l_2.a builder = new l_2.a();

        builder.v = true;
        builder.u = true;
        builder.w = true;
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove() of SPDY_3 below needs a list that can shrink.
        List<m_2> protocols = Arrays.asList(m_2.HTTP_1_1, m_2.HTTP_2);

        List<m_2> immutableProtocols = new ArrayList<m_2>(protocols);

        // Protocol rules enforced before use: HTTP_1_1 must be present, and HTTP_1_0 and null must
        // be absent. Any violation stops onCreate with IllegalArgumentException.
        if (!immutableProtocols.contains(m_2.HTTP_1_1)) {

            throw new IllegalArgumentException("protocols doesn't contain http/1.1: " + immutableProtocols);

        } else if (immutableProtocols.contains(m_2.HTTP_1_0)) {

            throw new IllegalArgumentException("protocols must not contain http/1.0: " + immutableProtocols);

        } else if (immutableProtocols.contains(null)) {

            throw new IllegalArgumentException("protocols must not contain null");

        } else {

            immutableProtocols.remove(m_2.SPDY_3);

            // Wrapped as unmodifiable so later code cannot change the list the builder holds.
            builder.c = Collections.unmodifiableList(immutableProtocols);

            builder.s = new e_2();

            // Below API 22 TLS 1.2 has to be enabled explicitly.
            if (Build.VERSION.SDK_INT < 22) {

                // Any exception while setting up TLS is logged and startup continues. Builder
                // fields set before the failure stay set, and those after it keep their defaults.
                try {

                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

                    sslContext.init(null, null, null);

                    Tls12SocketFactory sslSocketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());

                    TlsTrustManager trustManager = new TlsTrustManager();

                    builder.m = sslSocketFactory;
                    builder.n = f_2.a.a(trustManager);

                    ArrayList<l.f_2> connectionSpecs = new ArrayList<l.f_2>();
                    connectionSpecs.add(l.f_2.c);
                    connectionSpecs.add(l.f_2.d);

                    // Extra spec allowing TLS 1.2, 1.1 and 1.0, added after the two predefined
                    // specs, so older devices still get a handshake option.
                    l.f_2.a specBuilder = new l.f_2.a(l.f_2.b);

                    specBuilder.b(new n_2[]{n_2.TLS_1_2, n_2.TLS_1_1, n_2.TLS_1_0});

                    specBuilder.a(new d_2[]{d_2.q, d_2.j, d_2.k,
                            d_2.d, d_2.e, d_2.c,
                            d_2.l, d_2.h, d_2.i});

                    connectionSpecs.add(new l.f_2(specBuilder));

                    builder.d = l.o.b.b(connectionSpecs);

                } catch (Exception exc) {

                    Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);

                }

            }

            l_2 httpClient = new l_2(builder);

            // Only when y is null is a second client rebuilt from the first one with a disk cache.
            // Otherwise the first client is used as is.
            if (httpClient.y == null) {

                l_2.a client = new l_2.a(httpClient);
                Context applicationContext = getApplicationContext();

                // Cache directory "cache_an" under the app cache dir, capped at 10485760 bytes =
                // 10 × 1024 × 1024 = 10 MiB.
                client.j = new l.b(new File(applicationContext.getCacheDir(), "cache_an"), 10485760);

                client.k = null;

                httpClient = new l_2(client);

            }

            c_2.a = httpClient;

            // Lazy singleton. The null check is repeated inside the class lock so that two
            // concurrent callers create only one instance.
            if (f.c.b.b.a == null) {
                synchronized (f.c.b.b.class) {
                    if (f.c.b.b.a == null) {
                        f.c.b.b.a = new f.c.b.b();
                    }
                }
            }

            // Same double-checked creation as above, guarded by the lock on f.c.b.a.
            if (f.c.b.a.c == null) {
                synchronized (f.c.b.a.class) {
                    if (f.c.b.a.c == null) {
                        f.c.b.a.c = new f.c.b.a(new f.c.a.a(f.c.b.a.b));
                    }
                }
            }
        }

        try {
            // mkdir creates only the last folder and reports failure by returning false, which is
            // not checked. Only thrown exceptions reach the catch, and startup goes on either way.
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
