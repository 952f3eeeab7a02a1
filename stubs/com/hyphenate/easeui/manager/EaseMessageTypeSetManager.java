package com.hyphenate.easeui.manager;

import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for EaseIMKit's EaseMessageTypeSetManager: the message delegates the chat list renders with,
 * tried in the order added; the default type takes every message none of them claims.
 */
public class EaseMessageTypeSetManager {
    private static final EaseMessageTypeSetManager INSTANCE = new EaseMessageTypeSetManager();
    private final List<Class<? extends EaseMessageAdapterDelegate>> types = new ArrayList<>();
    private Class<? extends EaseMessageAdapterDelegate> defaultType = EaseTextAdapterDelegate.class;

    public static EaseMessageTypeSetManager getInstance() {
        return INSTANCE;
    }

    public synchronized EaseMessageTypeSetManager addMessageType(Class<? extends EaseMessageAdapterDelegate> type) {
        if (!types.contains(type)) {
            types.add(type);
        }
        return this;
    }

    public synchronized EaseMessageTypeSetManager setDefaultMessageType(Class<? extends EaseMessageAdapterDelegate> type) {
        defaultType = type;
        return this;
    }

    /** New instances of the registered delegates, the default one last. */
    public synchronized List<EaseMessageAdapterDelegate> createDelegates() {
        List<EaseMessageAdapterDelegate> delegates = new ArrayList<>();
        for (Class<? extends EaseMessageAdapterDelegate> type : types) {
            delegates.add(newInstance(type));
        }
        delegates.add(newInstance(defaultType));
        return delegates;
    }

    private static EaseMessageAdapterDelegate newInstance(Class<? extends EaseMessageAdapterDelegate> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create message delegate " + type.getName(), e);
        }
    }
}
