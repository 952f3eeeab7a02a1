/*
 * Lets the user pick a three-level region (province, city, district) from lists fetched one level
 * at a time, and returns the choice to the calling screen. Each fetch goes through load_data,
 * whose success handler swaps in a new MyAdapter and then attaches the click handler that matches
 * grade: sheng for the first level, city for the second, area for the third. The first two
 * handlers record the chosen id, fetch its children and advance grade; area packs the names and
 * ids into a result Intent and finishes. The three header TextViews show the path so far,
 * highlight the current level and let the user step back.
 */
package com.dalveno.nethosp.doctor.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.base.BaseActivity;
import com.dalveno.nethosp.doctor.beans.AreaListBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;
import com.dalveno.nethosp.doctor.utils.AppConfig;

import java.util.List;

/**
 * @Class:AreaListActivity
 * 地区选择
 */
public class AreaListActivity extends BaseActivity {
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LoginActionImpl mLoginAction;

    /**
     * Only the first fetch shows the loading dialog; every later load_data call skips it, and the
     * header click handlers also keep it false before reloading.
     */
    private boolean isFirst = true;//是否初始化

    /**
     * Current level as a string: "0" province, "1" city, "2" district. The success handler
     * compares against these exact strings, so any other value leaves the list unchanged.
     */
    private String grade = "0";//0-1-2
    /**
     * Id of the chosen province, used to reload the city list and passed back as parent_id in the
     * result.
     */
    private String parent_id;//省id
    private String city_id;//市id
    /**
     * Holds the chosen city's id after a city pick (the same as city_id), and the chosen district
     * id only in the final pick.
     */
    private String area_id;//地区id


    @Override
    public void initVars() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void init() {
        //重新加载
        loadAagin();

        //地区
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        loadData();
    }

    @Override
    public void loadData() {
        // The action object must exist before load_data runs; an empty parent id fetches the top
        // level.
        mLoginAction = new LoginActionImpl(activity);
        load_data("");
    }

    /**
     * Fetches the children of parent_id and rebuilds the list for the level held in grade.
     */
    private void load_data(final String parent_id) {
        if (isFirst) {
            onDialogStart();
            isFirst = false;
        }
        mLoginAction.get_area(parent_id).setiRequestListener(new RequestBean.IRequestListener<AreaListBean>() {
            @Override
            public void onSuccess(String Tag, AreaListBean data) {
                onDialogEnd();
                // A null or empty item list changes nothing on screen; the dialog is still closed
                // above.
                if (data != null && data.getData() != null && data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                    if (grade.equals("0")) {
                        // Each level gets a fresh MyAdapter, and the click handler is attached
                        // afterwards because sheng, city and area set it on myAdapter, which must
                        // already point at the new adapter.
                        recyclerView.setAdapter(null);
                        myAdapter = new MyAdapter(data.getData().getItems());
                        recyclerView.setAdapter(myAdapter);
                        sheng();
                    } else if (grade.equals("1")) {
                        recyclerView.setAdapter(null);
                        myAdapter = new MyAdapter(data.getData().getItems());
                        recyclerView.setAdapter(myAdapter);
                        city();
                    } else if (grade.equals("2")) {
                        recyclerView.setAdapter(null);
                        myAdapter = new MyAdapter(data.getData().getItems());
                        recyclerView.setAdapter(myAdapter);
                        area();
                    }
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

    /**
     * Final level: the tapped district ends the selection. The result carries a display string
     * built from the province and city header texts plus the district name, e.g. "A  B  C" with
     * two spaces between parts, and the three ids.
     */
    private void area() {
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_item) {
                    //选这个
                    area_id = "" + myAdapter.getItem(position).getArea_id();

                    Intent intent = new Intent();
                    //准备数据
                    Bundle bundle = new Bundle();

                    bundle.putString("address_detail", tvProvince.getText().toString() + "  " + tvCity.getText().toString() + "  " + myAdapter.getItem(position).getArea_name());
                    bundle.putString("parent_id", parent_id);
                    bundle.putString("city_id", city_id);
                    bundle.putString("area_id", area_id);
                    intent.putExtras(bundle);

                    //给上一个界面回传数据
                    setResult(AppConfig.RequestCode_ChooseArea, intent);
                    //把当前这个界面关闭
                    finish();
                }
            }
        });
    }

    /**
     * Second level: the tapped city becomes the city header text, its id is stored in both area_id
     * and city_id, districts under it are requested, and grade moves to "2" so the next success
     * attaches area.
     */
    private void city() {
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_item) {

                    tvProvince.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    tvCity.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    tvArea.setTextColor(ContextCompat.getColor(activity, R.color.color_main));

                    tvCity.setText(myAdapter.getItem(position).getArea_name());
                    area_id = "" + myAdapter.getItem(position).getArea_id();
                    city_id = area_id;
                    load_data(city_id);
                    // The success handler reads grade when the response is handled, so it must
                    // hold "2" by then for area to be attached.
                    grade = "2";
                }
            }
        });
    }

    /**
     * First level: same pattern as city, storing the province id in parent_id and moving grade to
     * "1" so the next success attaches city.
     */
    private void sheng() {
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_item) {
                    tvProvince.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    tvCity.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                    tvArea.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

                    tvProvince.setText(myAdapter.getItem(position).getArea_name());
                    parent_id = "" + myAdapter.getItem(position).getArea_id();
                    load_data(parent_id);
                    grade = "1";
                }
            }
        });
    }


    @Override
    public int setLayout() {
        return R.layout.activity_area_list;
    }

    @Override
    public String setTopTitle() {
        return "地区选择";
    }

    /**
     * Header taps step back: the province header always restarts from the top level, the city
     * header reloads cities of the saved province, and the district header reloads districts of
     * the saved city. A deeper header is refused with a toast until the level above has been
     * chosen.
     */
    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                isFirst = false;
                // Restarting resets all three labels to their placeholders and grade to "0", so
                // the response attaches sheng again.
                load_data("");

                tvProvince.setText("一级地区");
                tvCity.setText("二级地区");
                tvArea.setText("三级地区");
                grade = "0";

                tvProvince.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                tvCity.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                tvArea.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                break;
            case R.id.tv_city:
                if (grade.equals("0")) {
                    showToast(activity, "请选择一级省");
                } else {
                    // grade is set to "1" before the reload so the response attaches city, and the
                    // city and district labels are reset because those picks are discarded.
                    grade = "1";
                    isFirst = false;

                    tvCity.setText("二级地区");
                    tvArea.setText("三级地区");

                    load_data(parent_id);
                    tvProvince.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    tvCity.setTextColor(ContextCompat.getColor(activity, R.color.color_main));
                    tvArea.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                }
                break;
            case R.id.tv_area:
                if (grade.equals("0")) {
                    showToast(activity, "请选择一级省");
                } else if (grade.equals("1")) {
                    showToast(activity, "请选择二级市");
                } else {
                    // At grade "2" area_id still holds the chosen city id, so this reloads the
                    // same district list; e.g. after picking city 12, area_id is "12" and the
                    // districts of 12 are fetched again.
                    load_data(area_id);

                    isFirst = false;
                }
                break;
        }
    }

    /**
     * 重新加载
     */
    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private MyAdapter myAdapter;

    /**
     * Row adapter shared by all three levels: each row shows the area name, and a tap on the row
     * container cl_item is reported through the child-click listener set by sheng, city or area.
     */
    public class MyAdapter extends BaseQuickAdapter<AreaListBean.DataBean.ItemsBean, BaseViewHolder> {

        public MyAdapter(List<AreaListBean.DataBean.ItemsBean> data) {
            super(R.layout.item_choose_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AreaListBean.DataBean.ItemsBean item) {
            helper.setText(R.id.tv_area, item.getArea_name());
            helper.addOnClickListener(R.id.cl_item);
        }
    }
}
