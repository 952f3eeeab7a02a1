/*
 * Drives the pharmacy screens end to end under Robolectric against the shared BACKEND. Each test
 * logs a doctor in, launches an activity, taps views found by their text and follows the activity
 * that starts. It then checks either what the screen shows or the backend's JSON state.
 * isFavourite reads favourites from that state, and row climbs from a matched text view up to its
 * list row. Reads of BACKEND.state() sit inside synchronized blocks on BACKEND and run only after
 * the test has waited for the screen to react.
 */
package com.dalveno.nethosp.doctor;

import static com.dalveno.nethosp.doctor.AdviceTest.findText;
import static com.dalveno.nethosp.doctor.AdviceTest.tapText;
import static com.dalveno.nethosp.doctor.AdviceTest.tapView;
import static com.dalveno.nethosp.doctor.AdviceTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.nethosp.doctor.activitys.ArticleDetailActivity;
import com.dalveno.nethosp.doctor.activitys.ArticleListActivity;
import com.dalveno.nethosp.doctor.activitys.DrugCommonlySearchActivity;
import com.dalveno.nethosp.doctor.activitys.DrugListActivity;
import com.dalveno.nethosp.doctor.activitys.DrugSearchListActivity;
import com.dalveno.nethosp.doctor.activitys.ProductDetailActivity;
import com.dalveno.nethosp.doctor.activitys.SearchActivity;
import com.dalveno.nethosp.doctor.activitys.WebActivity;
import com.dalveno.nethosp.doctor.yyf.YYFHomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The pharmacy catalogue: search with suggestions and history, a product's detail, favourites, the banner. */
public class CatalogueSearchTest extends AppTestBase {

    /** The pharmacy as the prescription screen opens it for a patient. */
    private YYFHomeActivity openPharmacy() {
        // Uses the shared DOCTOR login and patient "2001", which the first test's favourite and
        // history checks rely on.
        return openPharmacy(DOCTOR, "2001");
    }

    private YYFHomeActivity openPharmacy(String doctor, String patientId) {
        // The login comes before launch so that the activity starts with the doctor's session
        // already stored. The patient id goes in as the "data" extra.
        loginAs(doctor);
        return launch(YYFHomeActivity.class, new Intent(app(), YYFHomeActivity.class).putExtra("data", patientId));
    }

    /**
     * Scans the state's doctors array for a matching doctorId and reports whether that doctor's
     * commonGoods array holds goodsId as a JSON string. A doctor missing from the array gives
     * false. Callers hold the BACKEND lock while this runs.
     */
    private static boolean isFavourite(String doctorId, String goodsId) {
        for (JsonElement d : BACKEND.state().getAsJsonArray("doctors")) {
            if (doctorId.equals(d.getAsJsonObject().get("doctorId").getAsString())) {
                return d.getAsJsonObject().getAsJsonArray("commonGoods").contains(new JsonPrimitive(goodsId));
            }
        }
        return false;
    }

    /**
     * Typing part of a name shows suggestions. Tapping one leads to the result list, then to the
     * product detail, where the add button makes goods "3" a favourite of doctor "1001".
     */
    @Test
    public void suggestionOpensResultsThenDetailAddsFavourite() {
        YYFHomeActivity shop = openPharmacy();
        click(shop, R.id.input_search_tv);
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("阿托伐");
        tapText(search, "阿托伐他汀钙片");
        DrugSearchListActivity results = follow(DrugSearchListActivity.class);
        View row = waitText(results, "[阿托伐他汀钙片]阿托伐他汀钙片");
        // The matched view is the title text inside the row. Parents are climbed until one
        // contains item_img_ll, the part of the row that opens the detail.
        while (row.findViewById(R.id.item_img_ll) == null) {
            row = (View) row.getParent();
        }
        tapView(row.findViewById(R.id.item_img_ll));
        ProductDetailActivity detail = follow(ProductDetailActivity.class);
        waitText(detail, "阿托伐他汀钙片");
        click(detail, R.id.tv_add_commonly_drug);
        // Waiting for the alternate view to show makes the backend check run only after the screen
        // has reacted to the tap.
        waitUntil(() -> detail.findViewById(R.id.tv_add_commonly_drug_even).isShown());
        // Locking on BACKEND keeps this read from overlapping other code that synchronizes on the
        // same object.
        synchronized (BACKEND) {
            assertTrue(isFavourite("1001", "3"));
        }
        // the keyword stays in the search history (SQLite)
        SearchActivity again = launch(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("data", "2001"));
        // A new SearchActivity still lists the keyword, so the history outlived the first search
        // screen.
        waitText(again, "阿托伐他汀钙片");
    }

    /**
     * Tapping a second-row category that kept its position loads that category's drugs under the
     * newly chosen top category, not under the first one.
     */
    @Test
    public void sameLeftRowUnderAnotherTopCategoryLoadsItsDrugs() {
        YYFHomeActivity shop = openPharmacy();
        waitText(shop, "[苯磺酸氨氯地平片]苯磺酸氨氯地平片");
        tapText(shop, "内分泌");
        waitText(shop, "[盐酸二甲双胍片]盐酸二甲双胍片");
        // the top row shows one category at a time: swipe on to the last
        ((RecyclerView) shop.findViewById(R.id.top_recycleview)).scrollToPosition(2);
        // The scrollToPosition above brings the third top category on screen before its text can
        // be tapped.
        tapText(shop, "保健器械");
        waitText(shop, "[碳酸钙D3片]碳酸钙D3片");
        // the second row again, now of the new top category
        tapText(shop, "消化系统");
        waitText(shop, "[奥美拉唑肠溶胶囊]奥美拉唑肠溶胶囊");
    }

    @Test
    public void favouritesListRemovesOneAfterConfirmAndAddsToCart() {
        YYFHomeActivity shop = openPharmacy("13800001601", "2602");
        tapText(shop, "常用药");
        DrugCommonlySearchActivity common = follow(DrugCommonlySearchActivity.class);
        View decor = common.getWindow().getDecorView();
        // row() climbs from the title to that row's delete control. The delete asks for
        // confirmation in a dialog, reached as the latest dialog ShadowDialog recorded.
        tapView(row(waitText(common, "[缬沙坦胶囊]缬沙坦胶囊"), R.id.ll_del));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // decor is taken once, so the lambda keeps searching the whole window until the removed
        // title is gone.
        waitUntil(() -> findText(decor, "[缬沙坦胶囊]缬沙坦胶囊") == null);
        synchronized (BACKEND) {
            assertFalse(isFavourite("1601", "2"));
        }

        tapView(row(waitText(common, "[阿卡波糖片]阿卡波糖片"), R.id.item_menu_content_jia));
        // The cart counter is awaited before reading patient 2602's cart, whose first entry must
        // carry standards id 109.
        waitText(common, "共1件");
        synchronized (BACKEND) {
            assertEquals("109", BACKEND.state().getAsJsonObject("carts").getAsJsonArray("2602").get(0).getAsJsonObject().get("standardsId").getAsString());
        }
    }

    /**
     * Picking the second spec in a favourite's row changes the spec text the list shows to that
     * spec's text.
     */
    @Test
    public void favouriteKeepsTheSpecPickedInItsRow() {
        YYFHomeActivity shop = openPharmacy();
        tapText(shop, "常用药");
        DrugCommonlySearchActivity common = follow(DrugCommonlySearchActivity.class);
        RecyclerView specs = (RecyclerView) row(waitText(common, "[苯磺酸氨氯地平片]苯磺酸氨氯地平片"), R.id.yyf_rule_recycleview);
        // The spec list fills later than the row, and index 1 exists only once it has at least two
        // children.
        waitUntil(() -> specs.getChildCount() > 1);
        tapView(((ViewGroup) specs.getChildAt(1)).getChildAt(0));
        waitText(common, "5mg*28片");
    }

    @Test
    public void drugListSearchesTheTypedNameAndConfirmsTheTappedRow() {
        loginAs(DOCTOR);
        DrugListActivity list = launch(DrugListActivity.class);
        ((EditText) list.findViewById(R.id.et_search)).setText("阿司匹林");
        RecyclerView tips = list.findViewById(R.id.tip_recycle);
        // setText alone starts the suggestion lookup. Waiting for a non-zero count before
        // asserting exactly one keeps the test from failing on the list's empty state before it
        // loads.
        waitUntil(() -> tips.getAdapter().getItemCount() > 0);
        assertEquals(1, tips.getAdapter().getItemCount());
        click(list, R.id.tv_search);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        tapText(list, "通用名称：阿司匹林肠溶片");
        click(list, R.id.tv_confirm);
        // Confirming with a row tapped finishes the activity.
        assertTrue(list.isFinishing());
    }

    /** The view of the given id in the list row that shows the view. */
    private static View row(View inRow, int id) {
        // findViewById also searches the view itself, so the walk stops at the first ancestor that
        // holds the id. The id must exist in some ancestor.
        while (inRow.findViewById(id) == null) {
            inRow = (View) inRow.getParent();
        }
        return inRow.findViewById(id);
    }

    /**
     * After a pull-to-refresh the banner shows. Tapping its image starts the target named by the
     * page's jump type: an article detail, an article list or the in-app browser.
     */
    @Test
    public void bannerAfterRefreshOpensWhatItsJumpTypeNames() {
        YYFHomeActivity shop = openPharmacy();
        waitText(shop, "心脑血管");
        ((SmartRefreshLayout) shop.findViewById(R.id.smart_layout)).autoRefresh();
        View banner = shop.findViewById(R.id.banner);
        waitUntil(banner::isShown);
        // The banner's page views come after the banner itself shows, so the image is awaited
        // separately.
        waitUntil(() -> banner.findViewById(R.id.bannerImage) != null);
        tapView(banner.findViewById(R.id.bannerImage));
        // the banner turns on its own: whichever page is tapped opens what its jump type names
        Intent intent = nextStarted();
        String target = intent.getComponent().getClassName();
        if (target.equals(ArticleDetailActivity.class.getName())) {
            assertEquals("incentive_policy", intent.getStringExtra("data"));
        } else if (target.equals(ArticleListActivity.class.getName())) {
            assertEquals("3", intent.getStringExtra("data"));
        } else {
            assertEquals(WebActivity.class.getName(), target);
            assertEquals(BACKEND.baseUrl() + "/files/rx.html", intent.getStringExtra("url"));
        }
    }
}
