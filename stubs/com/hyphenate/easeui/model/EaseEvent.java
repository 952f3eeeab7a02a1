package com.hyphenate.easeui.model;

/* Stand-in for EaseIMKit's EaseEvent: an event passed over the app's LiveData bus. */
public class EaseEvent {
    public enum TYPE { MESSAGE }

    public String event;
    public TYPE type;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }
}
