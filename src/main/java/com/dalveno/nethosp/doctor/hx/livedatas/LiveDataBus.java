/*
 * Keeps one process-wide map from string keys to shared LiveData channels, reached through get()
 * and with(). Each channel counts its setValue calls. It wraps every lifecycle observer so the
 * observer skips the value current at registration and gets only later ones.
 */
package com.dalveno.nethosp.doctor.hx.livedatas;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内事件总线：同一个 key 对应同一个 LiveData。
 * 观察者只收到注册之后发出的事件（不回放注册前的旧值），避免重复处理，例如重复上报通话记录。
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> mBus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * Synchronized, so concurrent first calls for the same key get the same channel; channels are
     * never removed from the map.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        BusLiveData<Object> liveData = mBus.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<>();
            mBus.put(key, liveData);
        }
        return liveData;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The Class argument only fixes T for the caller; nothing checks stored values against it.
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int mVersion;

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // Example: after two setValue calls mVersion is 2, so startVersion is 2. The replay of
            // the current value sees 2 > 2 false and is dropped. The next setValue makes mVersion
            // 3, and that value is delivered.
            final int startVersion = mVersion;
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T t) {
                    if (mVersion > startVersion) {
                        observer.onChanged(t);
                    }
                }
            });
        }
    }
}
