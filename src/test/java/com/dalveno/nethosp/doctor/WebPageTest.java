/*
 * Drives WebActivity and WebPDFJSActivity under Robolectric with native graphics. A banner or an
 * order row opens a page. The test then works on the underlying android WebView through its
 * shadow: it fires page callbacks, reads the last loaded url and fetches the SxxApp JavaScript
 * interface. call invokes bridge methods by reflection, as the page script would, and then runs
 * idle() so that started activities and dialogs can be checked. inner unwraps the X5 WebView into
 * the system one the shadows handle, and asset reads packaged assets. Permission prompts are
 * checked before permissions are granted through the application shadow, and the action is checked
 * again after.
 */
package com.dalveno.nethosp.doctor;

import static com.dalveno.nethosp.doctor.AdviceTest.tapText;
import static com.dalveno.nethosp.doctor.AdviceTest.tapView;
import static com.dalveno.nethosp.doctor.AdviceTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.dalveno.nethosp.doctor.activitys.LoginActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.activitys.PatientOrderActivity;
import com.dalveno.nethosp.doctor.activitys.WebActivity;
import com.dalveno.nethosp.doctor.activitys.WebPDFJSActivity;
import com.dalveno.nethosp.doctor.utils.LoginUtil;
import com.dalveno.nethosp.doctor.utils.ShareUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.common.Constant;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * A url banner opens the in-app browser: the page, the injected script, the SxxApp bridge (token, scan, PDF, close)
 * and the prescription PDF viewer. The banner is the pharmacy home's; "/files/rx.html" is the stand-in's own page.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest extends AppTestBase {

    @Test
    public void ownPageNeedsLoginThenRunsBridge() throws Exception {
        String page = BACKEND.baseUrl() + "/files/rx.html";
        View banner = ArticleTest.pharmacyBanner(this, "url", "/files/rx.html");
        // signed out while the pharmacy is open: a page of the own host asks for the login first
        LoginUtil.Logout(app());
        tapView(banner);
        // Following LoginActivity is the check that a page on the own host does not open while
        // signed out.
        follow(LoginActivity.class);

        // After login, the same banner view opens the browser on the backend's full url.
        loginAs(DOCTOR);
        tapView(banner);
        WebActivity web = follow(WebActivity.class);
        android.webkit.WebView inner = inner(web.findViewById(R.id.webView));
        assertEquals(page, shadowOf(inner).getLastLoadedUrl());

        // the page loads: once it has finished, the app's script goes in
        shadowOf(inner).getWebViewClient().onPageStarted(inner, page, null);
        shadowOf(inner).getWebViewClient().onPageFinished(inner, page);
        // onPageFinished loads the whole asset as a javascript: url, so the last url is exactly
        // that prefix followed by the script text.
        assertEquals("javascript:" + asset("sxx_app_js.js"), shadowOf(inner).getLastLoadedUrl());
        assertTrue(asset("sxx_app_js.js").contains("SxxApp.getPDFUrl(url)"));

        Object bridge = shadowOf(inner).getJavascriptInterface("SxxApp");
        // On the own host the token is the user_id that ShareUtil has stored.
        assertEquals(new ShareUtil(app()).GetContent("user_id"), call(bridge, "getHeaderToken"));
        // a link on to another site: its pages get no token
        shadowOf(inner).getWebViewClient().onPageStarted(inner, "https://www.example.org/", null);
        // onPageStarted with a foreign url switches the bridge to an empty token.
        assertEquals("", call(bridge, "getHeaderToken"));

        String pdf = BACKEND.baseUrl() + "/files/rx.pdf";
        // getPDFUrl starts WebPDFJSActivity with the pdf address in its "url" extra. The idle()
        // inside call lets nextStarted see that start.
        call(bridge, "getPDFUrl", pdf);
        Intent viewer = nextStarted();
        assertEquals(WebPDFJSActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf, viewer.getStringExtra("url"));

        // closeJyfz finishes the browser activity.
        call(bridge, "closeJyfz");
        assertTrue(web.isFinishing());
    }

    @Test
    public void scanAnswersThePageWithTheCode() throws Exception {
        String page = BACKEND.baseUrl() + "/files/rx.html";
        tapView(ArticleTest.pharmacyBanner(this, "url", "/files/rx.html"));
        WebActivity web = follow(WebActivity.class);
        android.webkit.WebView inner = inner(web.findViewById(R.id.webView));
        Object bridge = shadowOf(inner).getJavascriptInterface("SxxApp");

        // The arguments are the url prefix the code gets appended to and two empty strings.
        // Without the listed permissions the bridge shows a permission dialog and does not scan.
        call(bridge, "getScanCode", page + "?code=", "", "");
        assertEquals("权限申请", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        call(bridge, "getScanCode", page + "?code=", "", "");
        // Once permissions are granted, the scan starts CaptureActivity for a result. The code
        // returned under Constant.CODED_CONTENT is appended to the prefix and loaded.
        Intent scan = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(web).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, "RX2001"));
        assertEquals(page + "?code=RX2001", shadowOf(inner).getLastLoadedUrl());
        // a code with its own query signs stays one value
        call(bridge, "getScanCode", page + "?code=", "", "");
        scan = shadowOf(web).getNextStartedActivityForResult().intent;
        shadowOf(web).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, "RX2001&batch=7"));
        // Example: "RX2001&batch=7" is URL-encoded to "RX2001%26batch%3D7", so its & and = cannot
        // start a new query parameter.
        assertEquals(page + "?code=RX2001%26batch%3D7", shadowOf(inner).getLastLoadedUrl());
    }

    @Test
    public void prescriptionPdfShowsInViewerAndSavesToGallery() throws Exception {
        String pdf = BACKEND.baseUrl() + "/files/rx.pdf";
        // from the patients' orders: an order with one prescription opens its PDF
        loginAs(DOCTOR);
        MainActivity main = launch(MainActivity.class);
        tapText(main, "我的");
        tapText(main, "患者订单");
        // The order row is found from its number text, and parents are climbed until one holds
        // cff_tv, which opens the prescription.
        View row = waitText(follow(PatientOrderActivity.class), "订单编号  hy202505210003");
        while (row.findViewById(R.id.cff_tv) == null) {
            row = (View) row.getParent();
        }
        tapView(row.findViewById(R.id.cff_tv));
        WebPDFJSActivity viewer = follow(WebPDFJSActivity.class);
        android.webkit.WebView inner = inner(viewer.findViewById(R.id.web_view));
        // The bundled viewer is loaded with the pdf address passed unencoded as its file query
        // parameter.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=" + pdf, shadowOf(inner).getLastLoadedUrl());
        // the viewer and the pdf.js it loads (unpacked from the webjar at build time) are packed as assets
        String html = asset("pdfjs/web/viewer.html");
        assertTrue(html.contains("get('file')"));
        // target/resources.ap_ is the packaged resource archive, and each listed pdf.js file must
        // be in it with a non-zero size.
        try (ZipFile apk = new ZipFile("target/resources.ap_")) {
            for (String f : new String[] {"build/pdf.min.js", "build/pdf.worker.min.js", "cmaps/UniGB-UCS2-H.bcmap"}) {
                assertTrue(apk.getEntry("assets/pdfjs/" + f).getSize() > 0);
            }
        }
        // The viewer must name the scripts and cmaps by these relative paths, which resolve to the
        // files checked under assets/pdfjs.
        for (String ref : new String[] {"../build/pdf.min.js", "../build/pdf.worker.min.js", "'../cmaps/'"}) {
            assertTrue(html.contains(ref));
        }
        // The backend must serve a real PDF at that address, shown by its "%PDF-" header.
        try (InputStream in = new java.net.URL(pdf).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.US_ASCII).startsWith("%PDF-"));
        }

        // The first save lacks storage permission and shows the dialog. The second save, after
        // granting, shows the success toast, and its first insert goes to the external images
        // MediaStore.
        click(viewer, R.id.save_tv);
        assertEquals("权限申请", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(viewer, R.id.save_tv);
        assertEquals("保存成功", lastToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app().getContentResolver()).getInsertStatements().get(0).getUri());
    }

    /** Without an X5 core the X5 WebView shows the system WebView inside. */
    private static android.webkit.WebView inner(com.tencent.smtt.sdk.WebView x5) {
        return (android.webkit.WebView) x5.getView();
    }

    /**
     * ByteArrayOutputStream.toString() decodes with the platform default charset.
     */
    private String asset(String name) throws Exception {
        try (InputStream in = app().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString();
        }
    }

    /** What the page's script calls on the bridge object. */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        // Each parameter is looked up as String, one per argument, so the argument count selects
        // the method. getDeclaredMethod finds only methods declared on the bridge's own class.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = bridge.getClass().getDeclaredMethod(name, types);
        // setAccessible lets a non-public bridge method be invoked.
        method.setAccessible(true);
        Object result = method.invoke(bridge, (Object[]) args);
        // idle() runs after the call so that anything the method posts, such as an activity start
        // or a dialog, is visible to the next assertion. invoke returns null for void methods.
        idle();
        return result;
    }
}
