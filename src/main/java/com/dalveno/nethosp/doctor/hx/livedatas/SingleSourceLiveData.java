/*
 * A MutableLiveData that mirrors one swappable upstream LiveData: setSource switches the upstream,
 * and the inner observer copies each upstream value into this LiveData. The upstream is observed
 * only while this LiveData has active observers. It is attached in onActive or setSource, and
 * detached in onInactive or when it is replaced.
 */
package com.dalveno.nethosp.doctor.hx.livedatas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * "设置setSource时，先取消之前的source，removeObserver",解决场景，
 * 当data bean的source会发生变化，并且保证source变化时同时改变livedata的value
 */
public class SingleSourceLiveData<T> extends MutableLiveData<T> {

    @Nullable private LiveData<T> lastSource;
    @Nullable private T lastData;
    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(@Nullable T t) {
            // The comparison is by reference, so emitting object A twice forwards it once, while
            // null is forwarded every time.
            if (t == null || t != lastData) {
                lastData = t;
                setValue(t); // 同一非空对象不重复分发
            }
        }
    };

    public void setSource(@NonNull LiveData<T> source) {
        if (lastSource == source) return;

        if (lastSource != null) lastSource.removeObserver(observer);
        lastSource = source;

        if (hasActiveObservers()) lastSource.observeForever(observer);
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (lastSource != null) lastSource.observeForever(observer);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (lastSource != null) lastSource.removeObserver(observer);
    }
}
