/*
 * Shows a server-provided agreement or policy document in a WebView. loadData turns the "data"
 * intent extra into a document key and requests that document with document_article. On success it
 * sets the screen title from the response and loads the response's HTML content. The WebViewClient
 * runs a script after each page finishes loading that shrinks images wider than the screen.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.DocumentProtocolBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

/**
 * describe:协议使用条款和证书
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private LoginActionImpl mLoginAction;

    @Override
    public void initVars() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_agree;
    }

    @Override
    public String setTopTitle() {
        return "";
    }

    @Override
    public void init() {
        // The action object must exist before loadData sends its request. The loading dialog
        // opened next is closed by the request callbacks.
        mLoginAction = new LoginActionImpl(this);
        onDialogStart();
        loadAagin();
        init_view();
        loadData();
    }

    private void init_view() {
        // JavaScript is enabled so the image-resizing script injected after page load can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // For every img wider than the screen, the script sets max-width to 100% and
                // height to auto, so the image fits the width and keeps its aspect ratio.
                webView.loadUrl("javascript:(function(){" +

                        "var objs = document.getElementsByTagName('img'); " +

                        "for(var i=0;i<objs.length;i++)  " +

                        "{" +

                        "if(objs[i].width > window.screen.width){" +

                        "var img = objs[i];" +

                        "       img.style.maxWidth = '100%'; img.style.height = 'auto'; " +

                        " " +

                        "}" +

                        "}" +

                        "})()");

            }
        });
    }

    @Override
    public void loadData() {
        String data = getIntent().getStringExtra("data");
        String title;
        // Maps the caller's code to the server key; for example, "protocol" becomes "privacy". A
        // null, empty or unknown code becomes an empty key, and that empty key is still sent.
        if (TextUtils.isEmpty(data)) {
            title = "";
        } else if (data.equals("serviceprotocol")) {//服务协议
            title = "registration_protocol";
        } else if (data.equals("protocol")) {//隐私条款
            title = "privacy";
        } else if (data.equals("docmultipleprotocol")) {//多点执业协议
            title = "work_protocol";
        } else if (data.equals("incentive_policy")) {//激励策略
            title = "incentive_policy";
        } else if (data.equals("zizhi")) {//医生资质
            title = "zizhi";
        } else {
            title = "";
        }
        mLoginAction.document_article(title).setiRequestListener(new RequestBean.IRequestListener<DocumentProtocolBean>() {
            @Override
            public void onSuccess(String Tag, DocumentProtocolBean data) {
                onDialogEnd();
                if (data != null && data.getCode() == 0) {
                    if (data.getData() != null) {
                        setTop_Title(data.getData().getTitle());
                        if (webView != null) {
                            // The HTML is loaded with no base URL and decoded as UTF-8. The null
                            // check covers a callback that arrives after the views are gone.
                            webView.loadDataWithBaseURL(null, data.getData().getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                        }
                    }
                } else if (data != null) {
                    // A non-zero code shows the server's message. A null response shows nothing
                    // and only dismisses the dialog.
                    showToast(activity, data.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                onDialogEnd();
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
