/*
 * Checks the two article jump types of the pharmacy home's banner. Each test taps the banner image
 * that pharmacyBanner returns and follows the started screens. Article content is read from the
 * Robolectric shadow of the Android WebView inside the detail screen's wrapper, so a page counts
 * as loaded once loadDataWithBaseURL has been called.
 */
package com.dalveno.nethosp.doctor;

import static com.dalveno.nethosp.doctor.AdviceTest.tapView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.ArticleDetailActivity;
import com.dalveno.nethosp.doctor.activitys.ArticleListActivity;
import com.dalveno.nethosp.doctor.yyf.YYFHomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Articles reached from the pharmacy home's banner (→ JumpClickUtils.click by its jump type). */
public class ArticleTest extends AppTestBase {

    @Test
    public void articleListBannerOpensListThenDetail() {
        tapView(pharmacyBanner(this, "article_list", "3"));
        ArticleListActivity list = follow(ArticleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.setting_recycle);
        waitUntil(() -> rows.getChildCount() == 1);
        TextView title = rows.getChildAt(0).findViewById(R.id.item_name_tv);
        assertEquals("高血压患者随访要点", title.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.not_layout).getVisibility());

        // Moves the clock past the tap guards before clicking the row itself.
        advance(1100);
        rows.getChildAt(0).performClick();
        ArticleDetailActivity detail = follow(ArticleDetailActivity.class);
        waitUntil(() -> loadedData(detail) != null);
        assertEquals("<p>定期测量血压，关注用药依从性与生活方式干预。</p>", loadedData(detail));
    }

    @Test
    public void articleInfoBannerOpensDetailAndUnknownArticleShowsServerMessage() {
        tapView(pharmacyBanner(this, "article_info", "incentive_policy"));
        ArticleDetailActivity detail = follow(ArticleDetailActivity.class);
        waitUntil(() -> loadedData(detail) != null);
        assertTrue(loadedData(detail).contains("激励策略"));

        tapView(pharmacyBanner(this, "article_info", "no_such_article"));
        ArticleDetailActivity missing = follow(ArticleDetailActivity.class);
        waitUntil(() -> ShadowToast.showedToast("文章不存在"));
        assertEquals(null, loadedData(missing));
    }

    /**
     * The pharmacy home as the prescription screen opens it for a patient, the stand-in serving just the given banner
     * (the seeded ones turn on their own); a pull to refresh loads it. Returns the banner's picture, to be tapped.
     */
    static View pharmacyBanner(AppTestBase test, String type, String value) {
        JsonArray banners = BACKEND.state().getAsJsonArray("banners");
        JsonArray seeded;
        synchronized (BACKEND) {
            // Keeps a deep copy of the seeded banners for the finally block, then empties the
            // array in place and adds one banner with an empty picture URL.
            seeded = banners.deepCopy();
            JsonObject one = new JsonObject();
            one.addProperty("pic", "");
            one.addProperty("jump_type", type);
            one.addProperty("jump_value", value);
            while (banners.size() > 0) {
                banners.remove(0);
            }
            banners.add(one);
        }
        // The finally block puts the seeded banners back even if the screen fails to load. It runs
        // before the caller taps, which is harmless because the screen already holds the banner it
        // loaded.
        try {
            test.loginAs(DOCTOR);
            YYFHomeActivity shop = test.launch(YYFHomeActivity.class, new Intent(test.app(), YYFHomeActivity.class).putExtra("data", "2001"));
            ((SmartRefreshLayout) shop.findViewById(R.id.smart_layout)).autoRefresh();
            View banner = shop.findViewById(R.id.banner);
            // findViewById returns null until the banner has an image child, so both conditions
            // are polled.
            waitUntil(() -> banner.isShown() && banner.findViewById(R.id.bannerImage) != null);
            return banner.findViewById(R.id.bannerImage);
        } finally {
            synchronized (BACKEND) {
                banners.remove(0);
                banners.addAll(seeded);
            }
        }
    }

    private static String loadedData(ArticleDetailActivity detail) {
        com.tencent.smtt.sdk.WebView x5 = detail.findViewById(R.id.webView);
        android.webkit.WebView inner = (android.webkit.WebView) x5.getView();
        // Null until the inner web view has been given data; otherwise the HTML string last passed
        // to loadDataWithBaseURL.
        return shadowOf(inner).getLastLoadDataWithBaseURL() == null ? null : shadowOf(inner).getLastLoadDataWithBaseURL().data;
    }
}
