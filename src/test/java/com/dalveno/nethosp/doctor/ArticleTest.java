package com.dalveno.nethosp.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.ArticleDetailActivity;
import com.dalveno.nethosp.doctor.activitys.ArticleListActivity;
import com.dalveno.nethosp.doctor.activitys.MainActivity;
import com.dalveno.nethosp.doctor.adapter.ImageBannerAdapter;
import com.dalveno.nethosp.doctor.beans.YyfBannerBean;
import com.dalveno.nethosp.doctor.utils.JumpClickUtils;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Articles reached from a banner. The pharmacy home's getBanner is being filled by the prescriptions issue, so
 * the tap goes through the banner's own ImageBannerAdapter (→ JumpClickUtils.click), hosted on the main screen.
 */
public class ArticleTest extends AppTestBase {

    @Test
    public void articleListBannerOpensListThenDetail() {
        tapBanner(host(), "article_list", "3");
        ArticleListActivity list = follow(ArticleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.setting_recycle);
        waitUntil(() -> rows.getChildCount() == 1);
        TextView title = rows.getChildAt(0).findViewById(R.id.item_name_tv);
        assertEquals("高血压患者随访要点", title.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.not_layout).getVisibility());

        advance(1100);
        rows.getChildAt(0).performClick();
        ArticleDetailActivity detail = follow(ArticleDetailActivity.class);
        waitUntil(() -> loadedData(detail) != null);
        assertEquals("<p>定期测量血压，关注用药依从性与生活方式干预。</p>", loadedData(detail));
    }

    @Test
    public void articleInfoBannerOpensDetailAndUnknownArticleShowsServerMessage() {
        Activity host = host();
        tapBanner(host, "article_info", "incentive_policy");
        ArticleDetailActivity detail = follow(ArticleDetailActivity.class);
        waitUntil(() -> loadedData(detail) != null);
        assertTrue(loadedData(detail).contains("激励策略"));

        advance(1100);
        tapBanner(host, "article_info", "no_such_article");
        ArticleDetailActivity missing = follow(ArticleDetailActivity.class);
        waitUntil(() -> ShadowToast.showedToast("文章不存在"));
        assertEquals(null, loadedData(missing));
    }

    private Activity host() {
        loginAs(DOCTOR);
        return launch(MainActivity.class);
    }

    /** A banner item as the pharmacy home serves it, bound and tapped through the banner's adapter. */
    private void tapBanner(Activity host, String type, String value) {
        YyfBannerBean.DataBean banner = new YyfBannerBean.DataBean();
        banner.setJump_type(type);
        banner.setJump_value(value);
        ImageBannerAdapter adapter = new ImageBannerAdapter(Collections.singletonList(banner));
        ImageBannerAdapter.TitleHolder holder = adapter.onCreateHolder(new FrameLayout(host), 0);
        adapter.onBindView(holder, banner, 0, 1);
        advance(1100);
        holder.imageView.performClick();
    }

    private static String loadedData(ArticleDetailActivity detail) {
        com.tencent.smtt.sdk.WebView x5 = detail.findViewById(R.id.webView);
        android.webkit.WebView inner = (android.webkit.WebView) x5.getView();
        return shadowOf(inner).getLastLoadDataWithBaseURL() == null ? null : shadowOf(inner).getLastLoadDataWithBaseURL().data;
    }
}
