package org.adoto.xut.core;

import androidx.work.Data;

import java.util.concurrent.ExecutorService;

import sdk.tagging.usertag.TagConfigProvider;
import sdk.tagging.usertag.upload.UserTagScheduler;

/**
 * Stand-in for the user-tag SDK's manager (org.adoto.xut, an outside SDK not to be had here): it keeps the app's
 * tag config and executor, and starts a named tag work at once through the app's UserTagScheduler. Only the members
 * that the app calls.
 */
public final class UserTagManager {
    private static final UserTagManager INSTANCE = new UserTagManager();

    private volatile TagConfigProvider config;
    private volatile ExecutorService executor;

    private UserTagManager() {
    }

    public static UserTagManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(TagConfigProvider config) {
        this.config = config;
    }

    public TagConfigProvider getConfig() {
        return config;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** Starts the named work with its input now (the scheduler runs it on its handler below 15 minutes). */
    public void startWork(String name, Data data) {
        UserTagScheduler.schedule(data, 0L);
    }
}
