package com.adobe.marketing.mobile.a;

import android.content.Context;

public class n {

    private final Object e = new Object();

    private AndroidSystemInfoService a;
    private SystemInfoService b;
    private NetworkService d;
    private AndroidNetworkService c;


    // Singleton pattern
    private static class b_2 {
        private static final n a = new n();
    }

    private n() {
        this.c = new AndroidNetworkService();
        this.a = new AndroidSystemInfoService();
        new a_2();
    }

    public static n c() {
        return n.b_2.a;
    }

    /**
     * Returns b when set, otherwise the AndroidSystemInfoService built in the constructor.
     */
    public SystemInfoService a() {
        return this.b == null ? this.a : this.b;
    }

    /**
     * @param context {@link android.content.Context} used to read the system locale
     */
    public void a(final Context context) {
        // Locking on e means concurrent callers set the context one at a time.
        synchronized (this.e) {
            this.a.setContext(context);
        }
    }

    public NetworkService b() {
        // Returns d when set, otherwise the instance built in the constructor.
        return this.d != null ? this.d : this.c;
    }
}
