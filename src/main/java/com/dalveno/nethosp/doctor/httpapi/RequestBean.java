/*
 * Holds one request's URL and string parameter map, plus an optional listener for its outcome. The
 * constructor sets the URL and the map, and the listener is set separately.
 */
package com.dalveno.nethosp.doctor.httpapi;

import java.util.Map;

public class RequestBean {
    public IRequestListener getiRequestListener() {
        return iRequestListener;
    }

    public void setiRequestListener(IRequestListener iRequestListener) {
        this.iRequestListener = iRequestListener;
    }

    IRequestListener iRequestListener;

    public RequestBean(String URL, Map<String, String> maps) {
        this.URL = URL;
        this.maps = maps;
    }

    String URL;

    public Map<String, String> getMaps() {
        return maps;
    }

    public void setMaps(Map<String, String> maps) {
        this.maps = maps;
    }

    Map<String,String> maps;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }


    /**
     * Typed outcome callbacks: onSuccess gets a message and the parsed value, onError a message,
     * and onFailure a numeric code and a message.
     */
    public interface IRequestListener<T>{
        void onSuccess(String message,T res);
        void onError(String message);
        void onFailure(int code,String message);
    }

}
