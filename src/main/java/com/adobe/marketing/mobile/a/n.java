package com.adobe.marketing.mobile.a;

import android.content.Context;

public class n {

    private final Object e = new Object();

    private c_2 a;
    private d_2 b;
    private NetworkService d;
    private AndroidNetworkService c;


    // Singleton pattern
    private static class b_2 {
        private static final n a = new n();
    }

    private n() {
        this.c = new AndroidNetworkService();
        this.a = new c_2();
        new a_2();
    }

    public static n c() {
        return n.b_2.a;
    }

    /**
     * Returns b when set, otherwise the c_2 built in the constructor.
     */
    public d_2 a() {
        return this.b == null ? this.a : this.b;
    }

    /**
     * @param context {@link android.content.Context} used to read the system locale
     */
    public void a(final Context context) {
        // Locking on e means concurrent callers set the context one at a time.
        synchronized (this.e) {
            this.a.a(context);
        }
    }

    public NetworkService b() {
        // Returns d when set, otherwise the instance built in the constructor.
        return this.d != null ? this.d : this.c;
    }
}
