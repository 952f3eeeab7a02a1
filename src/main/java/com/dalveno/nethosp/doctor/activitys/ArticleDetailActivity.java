/*
 * Shows one article: the id arrives in the "data" extra, loadData fetches the article, sets the
 * screen title from it and renders its HTML content in the WebView. After each page finishes
 * loading, an injected script caps images wider than the screen at full width with automatic
 * height.
 */
package com.dalveno.nethosp.doctor.activitys;

import butterknife.BindView;

import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.ArticleDetailBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * @Class:ArticleDetailActivity
 */
public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private LoginActionImpl mLoginAction;
    /**
     * Read from the Intent extra before loadData runs, since the request is built from it.
     */
    private String article_id;

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        //重新加载
        loadAagin();

        // 获取上个界面传递过来的参数
        article_id = getIntent().getStringExtra("data");

        loadData();

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the image-width script injected in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 限制过宽图片的宽度以适配屏幕
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {if(objs[i].width > window.screen.width){var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }}})()");
            }
        });
    }

    @Override
    public void loadData() {

        mLoginAction = new LoginActionImpl(this);
        onDialogStart();
        mLoginAction.article_detail(article_id).setiRequestListener(new RequestBean.IRequestListener<ArticleDetailBean>() {
            @Override
            public void onSuccess(String Tag, ArticleDetailBean data) {
                onDialogEnd();
                try {
                    // Code 0 means success; any other code shows the server message as a toast,
                    // and exceptions in this block are swallowed.
                    if (data != null && data.getCode() == 0) {
                        if (data.getData() != null) {
                            //设置标题
                            setTop_Title(data.getData().getTitle());

                            // A null base URL loads the HTML string directly, with UTF-8 stated so
                            // non-ASCII text renders correctly.
                            webView.loadDataWithBaseURL(null, data.getData().getContent(), "text/html;charset=UTF-8", "UTF-8", null);
                        }
                    } else {
                        showToast(ArticleDetailActivity.this, "" + data.getMsg());
                    }
                } catch (Exception e) {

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
    public int setLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    public String setTopTitle() {
        // Empty at start; the real title is set from the article once it loads.
        return "";
    }

    /**
     * 重新加载
     */
    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
