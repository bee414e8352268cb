package com.core;

import android.app.Application;

import com.core.di.CoreModuleKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;

import kotlin.Unit;

/**
 * Application base: keeps the running app in {@link #context} and starts Koin with the core's
 * module. Subclasses give the app's {@link CoreConfig}.
 */
public abstract class HelixApp extends Application {

    /**
     * Null until onCreate runs.
     */
    public static HelixApp context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Koin starts, so anything built during startup can already reach the app.
        context = this;
        DefaultContextExtKt.startKoin(koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);
            koinApplication.modules(CoreModuleKt.getCoreModule());
            return Unit.INSTANCE;
        });
    }

    public abstract CoreConfig getConfig();
}
