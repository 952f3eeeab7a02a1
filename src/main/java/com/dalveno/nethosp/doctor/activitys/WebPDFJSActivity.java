/*
 * Shows a PDF in a Tencent X5 WebView by loading the bundled pdf.js viewer page from app assets,
 * passing the file to show as a query parameter. The user can also save an image of the page to
 * the gallery. init reads the url from the launching Intent into the url field, and initView
 * configures the web view and starts the load. The chrome client shows or hides the progress bar
 * as loading advances. The save button checks the storage permission and a double-click guard
 * before capturing the view.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.utils.AppConfig;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebPDFJSActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    /**
     * Empty until init copies the Intent extra. getStringExtra returns null when the extra is
     * missing, and the concatenation in initView would then append the text null.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The policy permits every operation on this thread, including disk and network access on
        // the main thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        initView();
    }

    public void initView() {
        System.out.println("点进来的url:" + url);
        WebSettings webSettings = web_view.getSettings();
        // JavaScript must be on because pdf.js renders the document with scripts.
        webSettings.setJavaScriptEnabled(true);
        // File-URL access lets the viewer page, which is itself loaded from a file URL, fetch the
        // PDF named in its file parameter.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //支持多点触控缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        web_view.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                // The bar is visible for any progress below 100 and hidden only at exactly 100.
                if (newProgress==100){
                    myProgressBar.setVisibility(View.GONE);
                }else {
                    myProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.activity_main_toolbar, R.id.save_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_main_toolbar:
                finish();
                break;
            case R.id.save_tv:
                // Without the storage permission the helper is handed an explanation message
                // instead, and nothing is saved on this click.
                if (!XXPermissions.isGranted(this, AppConfig.SavePer)) {
                    SystemHelper.disagreeClick(WebPDFJSActivity.this, AppConfig.SavePer, "为了保存相关文件，我们需要申请您设备的存储权限。");
                } else {
                    // Ignores a click that isDoubleClick reports as too soon after the last one,
                    // so one tap does not save twice.
                    if (!SystemHelper.isDoubleClick()) {
                        savePdf();
                    }
                }
                break;
        }
    }

    public void savePdf() {
        // Saves an image of the rendered web view, not the PDF file itself. A null bitmap is
        // reported to the user as a failed save.
        Bitmap bitmap = SystemHelper.captureWebView(web_view);
        if (bitmap != null) {
            SystemHelper.saveImageToGallery(WebPDFJSActivity.this, bitmap);
            ToastUtil.showToast(WebPDFJSActivity.this, "保存成功");
        } else {
            ToastUtil.showToast(WebPDFJSActivity.this, "保存失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initVars() {

    }

    @Override
    public void init() {
        //通过Intent传递url参数
        url = getIntent().getStringExtra("url");
        setNoTitleBar();
        loadData();
        loadAagin();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Returns loadingAgainListener as the handler for the reload action.
        return loadingAgainListener;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_webview_pdf_js;
    }

    @Override
    public String setTopTitle() {
        return "";
    }
}
