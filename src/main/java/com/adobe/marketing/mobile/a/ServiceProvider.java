package com.adobe.marketing.mobile.a;

import android.content.Context;

/**
 * Process-wide holder of the network and system-info services. Each getter returns its override
 * field when that is non-null, otherwise the default built in the constructor.
 */
public class ServiceProvider {

    private final Object contextLock = new Object();

    private AndroidSystemInfoService defaultSystemInfoService;
    private SystemInfoService overrideSystemInfoService;
    private NetworkService overrideNetworkService;
    private AndroidNetworkService defaultNetworkService;


    // Singleton pattern
    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the instance is built
         * lazily and only once, without explicit locking.
         */
        private static final ServiceProvider INSTANCE = new ServiceProvider();
    }

    private ServiceProvider() {
        this.defaultNetworkService = new AndroidNetworkService();
        this.defaultSystemInfoService = new AndroidSystemInfoService();
        new a_2();
    }

    public static ServiceProvider getInstance() {
        return ServiceProvider.SingletonHolder.INSTANCE;
    }

    /**
     * Returns the override when set, otherwise the AndroidSystemInfoService built in the
     * constructor.
     */
    public SystemInfoService getSystemInfoService() {
        return this.overrideSystemInfoService == null ? this.defaultSystemInfoService : this.overrideSystemInfoService;
    }

    /**
     * @param context {@link android.content.Context} used to read the system locale
     */
    public void setContext(final Context context) {
        // Locking on contextLock means concurrent callers set the context one at a time.
        synchronized (this.contextLock) {
            // The context always goes to the default service, even while getSystemInfoService is
            // returning an override.
            this.defaultSystemInfoService.setContext(context);
        }
    }

    public NetworkService getNetworkService() {
        // Returns the override when set, otherwise the instance built in the constructor.
        return this.overrideNetworkService != null ? this.overrideNetworkService : this.defaultNetworkService;
    }
}
