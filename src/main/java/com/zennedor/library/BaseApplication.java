package com.zennedor.library;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    /**
     * The application context, set before onCreate (static field for Kotlin callers, getter for
     * Java ones).
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }
}
