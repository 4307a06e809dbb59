/*
 * Keeps one process-wide Application instance and a registry of UI listener collections keyed by
 * listener class. addUIListener and removeUIListener both go through getOrCreateUiListener, which
 * creates an empty list for a class the first time it is used. A removal before any add therefore
 * still leaves an empty list behind. getUIListeners returns that same backing list wrapped in a
 * synchronized view, or an empty list once close is set or an exception is caught.
 */
package com.zaldetia.android.cordovatoday.application;

import androidx.multidex.MultiDexApplication;

import com.zaldetia.android.cordovatoday.Interface.BaseUIListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Handler;

public class Application extends MultiDexApplication {

    public static final String TAG = Application.class.getName();
    /**
     * Set by the constructor, so getInstance returns the instance built for this process.
     */
    private static Application _instance;
    private final Handler _handler;
    private final ExecutorService bgExecuter;
    private boolean close;
    private String applicationLocal;
    /**
     * Each list only receives listeners typed by its key, because add takes Class<T> and T
     * together; the unchecked casts below depend on that pairing.
     */
    private Map<Class<? extends BaseUIListener>, Collection<? extends BaseUIListener>> uiListener;

    public Application() {
        _instance = this;
        this._handler = null;
        this.bgExecuter = Executors.newSingleThreadExecutor(new ThreadFactory() {
            public Thread newThread(final Runnable r) {
                return null;
            }
        });
        this.close = false;

        this.uiListener = new HashMap<>();
    }

    public static Application getInstance() {
        if (_instance == null) {
            _instance = new Application();
        }
        return _instance;
    }

    public <T extends BaseUIListener> void addUIListener(final Class<T> clazz, final T listener) {
        this.getOrCreateUiListener(clazz).add(listener);
    }

    public <T extends BaseUIListener> void removeUIListener(final Class<T> clazz, final T listener) {
        this.getOrCreateUiListener(clazz).remove(listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseUIListener> Collection<T> getUIListeners(final Class<T> clazz) {
        try {
            synchronized (this) {
                if (this.close) {
                    return Collections.emptyList();
                }
                // The wrapper shares the backing list, so later add or remove calls show through
                // it; its lock is the wrapper object itself, not this Application.
                return Collections.synchronizedCollection((Collection<T>) this.getOrCreateUiListener(clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T extends BaseUIListener> Collection<T> getOrCreateUiListener(final Class<T> clazz) {
        Collection<T> existingListener = (Collection<T>) this.uiListener.get(clazz);
        try {
            if (existingListener == null) {
                existingListener = new ArrayList<>();
                this.uiListener.put(clazz, existingListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return existingListener;
    }
}
