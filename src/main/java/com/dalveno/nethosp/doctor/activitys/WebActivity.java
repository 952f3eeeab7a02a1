/*
 * Hosts a Tencent X5 WebView that loads the URL passed in the "url" intent extra, runs a bundled
 * asset script after each page finishes, and exposes a JavaScript bridge named SxxApp. Through the
 * bridge a page can start a code scanner, close the screen, read the stored user id or open a PDF.
 * Scan results return through onActivityResult and are appended to the callback URL kept in
 * jsUrls. File inputs park the engine's callback in mUploadMessage or mUploadMessageForAndroid5
 * until onActivityResult or the chooser's dismiss listener answers it, while pageUrl, set at each
 * page start, limits which pages may read the user id.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.httpapi.ContactUtil;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.dalveno.nethosp.doctor.weiget.GlideWdiget.ImageLoaderUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class WebActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult by getScanCode; onActivityResult compares
     * against it to recognise a scan result.
     */
    private static final int scan_flag = 1012;
    @BindView(R.id.title_tv)
    TextView mTopTitle;
    @BindView(R.id.close_btn)
    TextView mCloseBtn;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.webView)
    WebView webView;
    String url_value = "";
    /**
     * Single-URI callback stored by the openFileChooser overloads; every path that answers it also
     * sets it back to null.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Array callback stored by onShowFileChooser; it follows the same answer-then-clear rule as
     * mUploadMessage.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Callback URL prefix supplied by the page in getScanCode; the scanned text is URI-encoded and
     * appended to it in onActivityResult.
     */
    private String jsUrls = "";
    //当前页面地址，只有本站页面可取token
    private volatile String pageUrl = "";

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        setNoTitleBar();
        loadAagin();
        url_value = getIntent().getStringExtra("url");
        // Registers the bridge so page scripts can call window.SxxApp methods.
        webView.addJavascriptInterface(new MyInterface(), "SxxApp");
        //配置webview设置 支持5.0并且允许http和https混合使用  0-2
        final WebSettings settings = webView.getSettings();
        // The user agent comes from the stored "userAgent" preference.
        settings.setUserAgentString(new ShareUtil(activity).GetContent("userAgent"));
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With LOAD_NO_CACHE and the clearCache call below, pages are fetched from the network
        // instead of a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        //启用js
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets HTTPS pages load some HTTP subresources; the mode only
            // exists from API 21.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.clearCache(true);
        webView.clearHistory();
        setAcceptThirdPartyCookies();

        String mToken = new ShareUtil(activity).GetContent("user_id");
        String user_mobile = new ShareUtil(activity).GetContent("user_mobile");
        // TreeMap keeps the header names sorted; "mobile" is added only when a token exists, so
        // the mobile number is never sent on its own.
        Map<String, String> add_header_params = new TreeMap<String, String>();
        if (!TextUtils.isEmpty(mToken)) {
            add_header_params.put("X-Auth-Token",mToken);
            if (!TextUtils.isEmpty(user_mobile)){
                add_header_params.put("mobile",user_mobile);
            }
        }
        Log.e("url", "进入的url---" + url_value);
        webView.loadUrl(url_value);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the page address at every navigation so getHeaderToken can check which
                // site is asking.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                super.onPageFinished(view, url);
                //在页面结束以后加载js
                webView.loadUrl("javascript:" + getJs_file());
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                // Returning true keeps the WebView from loading the link; tel: links open the
                // dialer instead.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                } else if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", ContactUtil.BASE_URL);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }else if (url.startsWith("weixin")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showToast(WebActivity.this, "系统检测未安装微信，请先安装微信");
                    }
                    return true;
                }
                // Any other URL loads normally in the WebView.
                return false;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                System.out.println("标题在这里");
                // An empty title is ignored, so the previous title stays on screen.
                if (!TextUtils.isEmpty(s)) {
                    mTopTitle.setText(s);
                }
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                // The bar is shown while loading; at 100 it is reset to 0 and hidden, ready for
                // the next page.
                if (newProgress < 100) {
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(newProgress);
                } else if (newProgress == 100) {
                    myProgressBar.setProgress(0);
                    myProgressBar.setVisibility(View.GONE);
                }
            }

            // None of the three openFileChooser overloads carries @Override; each stores the
            // single-URI callback and opens the same chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                WebActivity.this.mUploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType) {
                WebActivity.this.mUploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                WebActivity.this.mUploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the engine the callback will be answered later, by
                // onActivityResult or the dismiss listener.
                mUploadMessageForAndroid5 = valueCallback;
                openImageChooserActivity();
                return true;
            }

        });
    }

    public final void setAcceptThirdPartyCookies() {
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * If the chooser is dismissed, both pending callbacks receive null and are cleared; otherwise
     * the result arrives in onActivityResult.
     */
    private void openImageChooserActivity() {
        ImageLoaderUtils imageLoaderUtils = new ImageLoaderUtils(WebActivity.this);
        imageLoaderUtils.setmDismissListener(new ImageLoaderUtils.DismissListener() {
            @Override
            public void dismiss() {
                if (mUploadMessageForAndroid5 != null) {
                    mUploadMessageForAndroid5.onReceiveValue(null);
                    mUploadMessageForAndroid5 = null;
                }
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        });

        imageLoaderUtils.openImageChooserActivity();
    }

    /**
     * Builds the URI array from ClipData items for multi-select, but a data URI on the intent
     * replaces the whole array with one element; onActivityResult sets that data to the compressed
     * file, so a single pick gives a one-element array. A null intent sends null. The caller
     * checks that mUploadMessageForAndroid5 is not null first.
     */
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    Uri url = item.getUri();
                    results[i] = url;
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        mUploadMessageForAndroid5.onReceiveValue(results);
        mUploadMessageForAndroid5 = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == scan_flag && null != intent) {
            onDialogStart();
            String content = intent.getStringExtra(Constant.CODED_CONTENT);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onDialogEnd();
                }
            }, 3000);
            if (!TextUtils.isEmpty(content) && URLUtil.isNetworkUrl(jsUrls)) {
                webView.loadUrl(jsUrls + Uri.encode(content));
            }

        }
        // Scan results and file results share this method, so after the scan branch the chooser
        // handling runs only if a callback is pending.
        if (null == mUploadMessage && null == mUploadMessageForAndroid5)
            return;
        Uri result = null;
        // Any result other than RESULT_OK answers both pending callbacks with null, cancelling the
        // upload.
        if (resultCode != RESULT_OK) {
            if (mUploadMessageForAndroid5 != null) {
                mUploadMessageForAndroid5.onReceiveValue(null);
                mUploadMessageForAndroid5 = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        } else if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (null != intent) {
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(intent);
                // The compressed file is used only when exactly one item is selected and both of
                // its paths exist; its URI is also written into the intent so
                // onActivityResultAboveL reads it as the data string.
                if (selectList != null && selectList.size() == 1 && selectList.get(0).getPath() != null && selectList.get(0).getCompressPath() != null) {
                    File file = new File(selectList.get(0).getCompressPath());
                    Uri selectedMediaUri = Uri.fromFile(file);
                    intent.setData(selectedMediaUri);
                    result = selectedMediaUri;
                }
                if (mUploadMessageForAndroid5 != null) {
                    onActivityResultAboveL(intent);
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and leaves the screen only when there is no
        // page to return to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String setTopTitle() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_layout, R.id.close_btn})
    public void onViewClicked(View view) {
        // back_layout behaves like the back key, while close_btn always leaves the screen.
        switch (view.getId()) {
            case R.id.back_layout:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.close_btn:
                finish();
                break;
        }
    }

    /**
     * Reads the whole asset in 1024-byte chunks until read returns no more bytes, then decodes it
     * with the platform default charset. On IOException the trace is printed and "" is returned.
     */
    public String getJs_file() {
        String Result = "";
        try {
            InputStream in = getAssets().open("sxx_app_js.js");
            byte[] buffer = new byte[1024];
            int hasRead;
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            while ((hasRead = in.read(buffer)) > 0) {
                outStream.write(buffer, 0, hasRead);
            }
            Result = outStream.toString();
            in.close();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result;
    }

    private class MyInterface {
        @JavascriptInterface
        public void getScanCode(final String url, final String is_jump, final String is_jump_login) {
            // The callback URL is stored before the permission check, so it is kept even when the
            // scanner does not open.
            jsUrls = url;
            // The scanner opens only if every permission in AppConfig.CameraSavePer is granted;
            // otherwise SystemHelper receives a message explaining that camera and storage access
            // are needed to read QR codes and barcodes.
            if (XXPermissions.isGranted(WebActivity.this, AppConfig.CameraSavePer)) {
                Intent intent = new Intent(WebActivity.this, CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setShake(false);
                config.setReactColor(R.color.blue);//扫描区域的颜色
                config.setScanLineColor(R.color.color_main);//扫描线的颜色
                config.setFullScreenScan(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, scan_flag);
            } else {
                SystemHelper.disagreeClick(WebActivity.this, AppConfig.CameraSavePer, "为了识别二维码或条形码，我们需要申请您设备的存储权限以及相机权限。");
            }
        }

        //退出webview
        @JavascriptInterface
        public void closeJyfz() {
            finish();
        }

        //获取user_id
        @JavascriptInterface
        public String getHeaderToken() {
            // The stored user id is returned only when the current page starts with BASE_URL
            // followed by "/", so an address that merely extends the host, such as BASE_URL +
            // ".example.org/", gets "".
            return pageUrl.startsWith(ContactUtil.BASE_URL + "/") ? new ShareUtil(WebActivity.this).GetContent("user_id") : "";
        }

        @JavascriptInterface
        public void getPDFUrl(String pdfUrl) {
            // An empty URL is ignored; otherwise the PDF opens in WebPDFJSActivity with a fixed
            // prescription title.
            if (!TextUtils.isEmpty(pdfUrl)) {
                Intent intent = new Intent(WebActivity.this, WebPDFJSActivity.class);
                intent.putExtra("url", pdfUrl);
                intent.putExtra("title", "处方笺");
                startActivity(intent);
            }
        }
    }
}
