/*
 * Defers each HTTP call until someone listens: get, post, json and upload only wrap a prepared
 * bean in a private Request that remembers the send style. The first non-null listener attached to
 * that Request triggers send. send reads the listener's type argument, issues the call through the
 * matching HttpUtil method, parses the reply with the shared Gson instance and passes the outcome
 * to deliver. deliver posts every callback to one static main-looper Handler.
 */
package com.dalveno.nethosp.doctor.netmvp.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalveno.nethosp.doctor.base.BaseApplication;
import com.dalveno.nethosp.doctor.httpapi.HttpUtil;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.hjq.gson.factory.GsonFactory;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 请求执行的公共部分。各 ActionImpl 方法返回一个 RequestBean，调用方紧接着 setiRequestListener(...)，
 * 此时按方式（GET / POST JSON / 对象 POST / 文件上传）经 HttpUtil 发出请求。
 * 应答按监听器泛型参数 T（匿名类实现的 IRequestListener&lt;T&gt;）用 Gson 解析，在主线程回调：
 * 能解析的应答（无论业务 code）→ onSuccess；网络失败 → onFailure；无法解析 → onError（HTTP 非 2xx 时为 onFailure）。
 */
public abstract class BaseActionImpl {
    private static final int GET = 0, POST = 1, JSON = 2, UPLOAD = 3;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final Context mContext;

    protected BaseActionImpl(Context context) {
        // A null context falls back to the application instance, so callers without a context can
        // still build actions.
        mContext = context != null ? context : BaseApplication.getInstance();
    }

    protected RequestBean get(RequestBean bean) {
        // Only wraps the bean; nothing is sent until setiRequestListener is called on the returned
        // object.
        return new Request(mContext, GET, bean, null);
    }

    protected RequestBean post(RequestBean bean) {
        return new Request(mContext, POST, bean, null);
    }

    protected RequestBean upload(RequestBean bean) {
        return new Request(mContext, UPLOAD, bean, null);
    }

    /**
     * 参数含列表的接口：按 键,值,键,值… 组成 JSON 对象体发送。
     */
    protected RequestBean json(RequestBean bean, Object... keyValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        // Reads arguments in pairs, and an odd trailing element is ignored, e.g. ("a", 1, "b")
        // gives {a=1}. Every even position must be a String or the cast throws ClassCastException;
        // a repeated key keeps its later value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        return new Request(mContext, JSON, bean, body);
    }

    /**
     * null 列表按空数组发送。
     */
    protected static <T> List<T> list(List<T> list) {
        // A non-null list is returned as the same instance, not copied; null becomes a new empty
        // ArrayList, which Gson writes as [].
        return list == null ? new ArrayList<T>() : list;
    }

    private static class Request extends RequestBean {
        private final Context mContext;
        private final int mKind;
        private final Map<String, Object> mBody;
        /**
         * Set by the first non-null listener, so a later setiRequestListener replaces the stored
         * listener but never sends again; callbacks still go to the listener captured by that
         * first send.
         */
        private boolean mSent;

        Request(Context context, int kind, RequestBean bean, Map<String, Object> body) {
            super(bean.getURL(), bean.getMaps());
            mContext = context;
            mKind = kind;
            mBody = body;
        }

        @Override
        public void setiRequestListener(IRequestListener listener) {
            super.setiRequestListener(listener);
            if (listener != null && !mSent) {
                mSent = true;
                send(listener);
            }
        }

        private void send(final IRequestListener listener) {
            final Type type = beanType(listener);
            Callback callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport failures report code -1 with a fixed message and end in onFailure.
                    deliver(listener, -1, "网络连接失败，请检查网络", null, false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String text = response.body() == null ? "" : response.body().string();
                    Object bean = parse(text, type);
                    // A parseable body wins even on a non-2xx status, e.g. a 500 carrying valid
                    // JSON still reaches onSuccess, with the HTTP reason phrase as msg.
                    if (bean != null) {
                        deliver(listener, response.code(), response.message(), bean, true);
                    } else if (!response.isSuccessful()) {
                        deliver(listener, response.code(), "服务器异常(" + response.code() + ")", null, false);
                    } else {
                        // A 2xx reply that is blank or cannot be parsed, e.g. a 200 with an empty
                        // body, ends in onError; the code 0 is never shown to the listener.
                        deliver(listener, 0, "数据解析失败", null, true);
                    }
                }
            };
            // GET and POST send the parameter map, while JSON sends only mBody, so map entries set
            // by the impl are not sent in that style.
            switch (mKind) {
                case GET:
                    HttpUtil.GetRequest(getURL(), getMaps(), mContext, callback);
                    break;
                case POST:
                    HttpUtil.newPostRequest(getURL(), getMaps(), mContext, callback);
                    break;
                case JSON:
                    HttpUtil.newObjectPostRequest(getURL(), mBody, mContext, callback);
                    break;
                default:
                    // Uploads read the stored "user_id" value from ShareUtil and pass it to
                    // HttpUtil as the token argument.
                    String token = new ShareUtil(mContext).GetContent("user_id");
                    HttpUtil.UpLoadPhotoOne(getURL(), getMaps(), token, mContext, callback);
                    break;
            }
        }

        /**
         * parsed 为 true 且 bean 非空 → onSuccess；parsed 为 true 且 bean 为空 → onError；否则 onFailure。
         */
        @SuppressWarnings("unchecked")
        private static void deliver(final IRequestListener listener, final int code, final String msg,
                                    final Object bean, final boolean parsed) {
            // Always posted rather than run inline; code reaches the listener only through the
            // onFailure branch.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (parsed && bean != null) {
                        listener.onSuccess(msg, bean);
                    } else if (parsed) {
                        listener.onError(msg);
                    } else {
                        listener.onFailure(code, msg);
                    }
                }
            });
        }

        private static Object parse(String text, Type type) {
            if (text == null || text.trim().isEmpty()) {
                return null;
            }
            // A listener typed on String gets the raw text without Gson, so any non-blank body
            // succeeds.
            if (type == String.class) {
                return text;
            }
            try {
                return GsonFactory.getSingletonGson().fromJson(text, type);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /**
         * 监听器所实现的 IRequestListener&lt;T&gt; 中的 T；取不到时按 Object（Gson 解析为 Map/List）。
         */
        private static Type beanType(Object listener) {
            // Walks the listener's class and its superclasses, reading only the interfaces each
            // class declares directly; e.g. an anonymous IRequestListener<List<String>> yields
            // List<String>. A raw implementation, or a type-variable or wildcard argument, is
            // skipped and ends in Object.
            for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Type t : c.getGenericInterfaces()) {
                    if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IRequestListener.class) {
                        Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                        if (arg instanceof Class || arg instanceof ParameterizedType) {
                            return arg;
                        }
                    }
                }
            }
            return Object.class;
        }
    }
}
