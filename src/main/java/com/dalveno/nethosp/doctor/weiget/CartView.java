/*
 * A cart bar for one patient id: a count badge, a price line, a tips line, a submit button and a
 * list of cart items that can be opened and closed. The data comes from YyfActionImpl requests
 * keyed by mPaintId. getCartList loads the items and the show-price flag, then starts
 * getCartNumber, which fills in the totals. After the user confirms, clearCartList deletes the
 * listed goods on the server and empties the view. setPaintId must be called before any of these
 * requests, and mOpen tracks whether the item panel is showing.
 */
package com.dalveno.nethosp.doctor.weiget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveno.nethosp.doctor.R;
import com.dalveno.nethosp.doctor.activitys.AddUnderActivity;
import com.dalveno.nethosp.doctor.adapter.YYFCartAdapter;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.YyfCartListBean;
import com.dalveno.nethosp.doctor.beans.YyfCartNumBean;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.netmvp.action.YyfActionImpl;
import com.dalveno.nethosp.doctor.utils.OnClearClickListener;
import com.dalveno.nethosp.doctor.utils.SystemHelper;
import com.dalveno.nethosp.doctor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CartView extends RelativeLayout {
    private YYFCartAdapter mCartAdapter;
    /**
     * Panel state: 0 means the item list is hidden and 1 means it is shown; setCartView flips it,
     * and an empty setList forces it back to 0.
     */
    private int mOpen = 0;
    private RelativeLayout mCartIconLl, mShopListLayout;
    private LinearLayout mShopLl;
    private ImageView mCartIconImg;
    private TextView mClearShopBtn, mListNumTv, mCartPriceTv, mCartTipsTv, mAddSubmitTv, mCartNumTv;
    private RecyclerView mShopListRecycle;
    private Context mContext;
    /**
     * While this id is empty, getCartNumber, getCartList and clearCartList all return without
     * sending a request.
     */
    private String mPaintId = "";
    /**
     * Set from the list response's show_price flag; getCartNumber passes it to the adapter again
     * when the totals arrive.
     */
    private boolean mShowPrice = true;
    private YyfActionImpl mYyfAction;
    /**
     * Notified after a list load (onGetListBack) and after a successful clear (onClearClick); it
     * can be assigned directly or through the setter.
     */
    public OnClearClickListener mOnClearClickListener;
    public CartView(Context context) {
        super(context);
        init(context);
    }

    public CartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mYyfAction = new YyfActionImpl(context);
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes the single child of this RelativeLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.cart_layout, this, false);
        addView(view);
        initView(view,context);
    }
    /**
     * Finds the child views, wires their clicks and creates the adapter, so mCartAdapter is
     * non-null once any constructor has finished.
     */
    private void initView(View view, Context context) {
        mCartPriceTv = view.findViewById(R.id.cart_price_tv);
        mCartTipsTv = view.findViewById(R.id.cart_tips_tv);
        mAddSubmitTv = view.findViewById(R.id.add_submit_tv);
        mAddSubmitTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, AddUnderActivity.class));
            }
        });
        mCartIconLl = view.findViewById(R.id.cart_icon_ll);
        mCartIconLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon only toggles the panel while the cart holds items, so an empty cart
                // cannot be opened.
                if(mCartAdapter.getData().size() > 0){
                    setCartView();
                }
            }
        });
        mCartIconImg = view.findViewById(R.id.cart_icon_img);
        mCartNumTv = view.findViewById(R.id.cart_num_tv);
        mShopListLayout = view.findViewById(R.id.shop_list_layout);
        // A tap on the area around the item list toggles the panel, which closes it when it is
        // open.
        mShopListLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setCartView();
            }
        });
        mShopLl = view.findViewById(R.id.shop_ll);
        // Setting even a null click listener makes the item panel clickable, so taps inside it are
        // consumed there and do not reach the outer layout's closing toggle.
        mShopLl.setOnClickListener(null);
        mListNumTv = view.findViewById(R.id.list_num_tv);
        mClearShopBtn = view.findViewById(R.id.clear_shop_btn);
        mClearShopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipDialog();
            }
        });
        mShopListRecycle = view.findViewById(R.id.shop_list_recycle);
        LinearLayoutManager addressManager = new LinearLayoutManager(context);
        mShopListRecycle.setLayoutManager(addressManager);
        // Nested scrolling is turned off so the list does not pass its scrolls to an enclosing
        // scrolling parent.
        mShopListRecycle.setNestedScrollingEnabled(false);
        mCartAdapter = new YYFCartAdapter(new ArrayList<YyfCartListBean.DataBean>());
        mShopListRecycle.setAdapter(mCartAdapter);
        mCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check ignores child clicks whose position no longer fits the current
                // data, such as after the list has been replaced.
                if(mCartAdapter != null && mCartAdapter.getData() != null && mCartAdapter.getData().size() > position ){
                    //跳转商品详情界面
                    String gooodsId = "" + mCartAdapter.getData().get(position).getGoodsId();
                    // Concatenating with an empty string turns each id into text, whatever its
                    // field type, before it is passed to the detail screen along with the patient
                    // id.
                    String standardsId = "" + mCartAdapter.getData().get(position).getStandardsId();
                    SystemHelper.openProductDetailActivity(mContext,gooodsId,mPaintId,standardsId);
                }
            }
        });
    }



    /**
     * A non-empty list enables the submit button and shows the badge. An empty or null list
     * disables submit, clears the price and tips and closes the panel. BaseQuickAdapter.setNewData
     * turns a null list into an empty one, so the size check after setList(null) does not throw.
     */
    public void setList(List<YyfCartListBean.DataBean> data){
        mCartAdapter.setNewData(data);
        if(mCartAdapter.getData().size() > 0){
            mAddSubmitTv.setBackgroundResource(R.drawable.demo_zhu_big);
            mAddSubmitTv.setEnabled(true);
            mCartNumTv.setVisibility(View.VISIBLE);
            mCartIconImg.setBackgroundResource(R.mipmap.cart_icon_sel);
        }else{
            mAddSubmitTv.setBackgroundResource(R.drawable.demo_b4_big);
            mAddSubmitTv.setEnabled(false);
            mCartNumTv.setVisibility(View.GONE);
            mCartTipsTv.setText("");
            mCartPriceTv.setText("");
            // Resetting the state along with hiding the layout means the next icon tap opens the
            // panel instead of trying to close it.
            mOpen = 0;
            mShopListLayout.setVisibility(View.GONE);
            mCartIconImg.setBackgroundResource(R.mipmap.cart_icon_nor);
        }
    }
    /**
     * Flips the item panel between shown and hidden. It is used by both the icon and the
     * surrounding layout.
     */
    public void setCartView() {
        if(mOpen==0) {
            mOpen=1;
            mShopListLayout.setVisibility(View.VISIBLE);
        }else{
            mOpen=0;
            mShopListLayout.setVisibility(View.GONE);
        }
    }

    public void showTipDialog() {
        final CollectDialog confirmDialog = new CollectDialog(mContext);
        confirmDialog.setListener(new CollectDialog.CollectListener() {
            @Override
            public void onClick() {
                // The double-click guard stops a fast second confirm from sending a second clear
                // request, and an empty id string sends no request at all.
                if (!SystemHelper.isDoubleClick()) {
                    String ids = getIDs();
                    if(!TextUtils.isEmpty(ids)){
                        clearCartList(ids);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // The setters act on views that the dialog's constructor inflates, so calling them after
        // show changes the visible dialog. The empty title hides the title row.
        confirmDialog.show();
        confirmDialog.setTitle("");
        confirmDialog.setConfirmText("清空");
        // This is a color resource id, which CollectDialog resolves through ContextCompat.
        confirmDialog.setMsgColor(R.color.color_333333);
        confirmDialog.setMsg("确认清空医嘱列表");

    }

    /**
     * Joins the goods id of every cart item with commas. For example, ids 12 and 34 become
     * "12,34," and the trailing comma is then cut, giving "12,34". An empty cart returns "".
     */
    public String getIDs() {
        String ids = "";
        for (int i = 0; i < mCartAdapter.getData().size(); i++) {
            // An item is skipped only when its id converts to empty text.
            if(!TextUtils.isEmpty("" + mCartAdapter.getData().get(i).getGoodsId())){
            ids = ids + mCartAdapter.getData().get(i).getGoodsId() + ",";
            }
        }
        if(!TextUtils.isEmpty(ids)){
            if(ids.length() > 0){
                //截取最后一个字符","
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        return ids;
    }

    /**
     * Fetches the cart summary, which holds the total price, a tips title and the item count.
     * getCartList starts it after every successful list load.
     */
    public void getCartNumber() {
        if(TextUtils.isEmpty(mPaintId)){
            return;
        }
        mYyfAction.yyfCartNum(mPaintId).setiRequestListener(new RequestBean.IRequestListener<YyfCartNumBean>() {
            @Override
            public void onSuccess(String Tag, YyfCartNumBean data) {
                try{
                    if(data != null){
                        //显示价格
                        if(mCartAdapter != null){
                            // Uses the show-price flag stored by the last list load.
                            mCartAdapter.setShowPrice(mShowPrice);
                        }
                        if(data.getData() != null){
                            if(!TextUtils.isEmpty(data.getData().getFinalTotalPrice())){
                                // The price is prefixed with ¥ and passed, together with that
                                // symbol, to SystemHelper.changTvSizeFirst before it is displayed.
                                mCartPriceTv.setText(SystemHelper.changTvSizeFirst("¥" + data.getData().getFinalTotalPrice(), "¥"));
                            }
                            if(!TextUtils.isEmpty(data.getData().getTitle())){
                                mCartTipsTv.setText(data.getData().getTitle());
                            }
                        }

                    }else{
                        // A null response clears the price and tips and tells the adapter to hide
                        // prices.
                        mCartPriceTv.setText("");
                        mCartTipsTv.setText("");
                        if(mCartAdapter != null){
                            mCartAdapter.setShowPrice(false);
                        }
                    }
                    if(data != null && data.getData() != null){
                        long num = 0;
                        // Any value that cannot be parsed leaves num at 0, which takes the branch
                        // that hides the badges below.
                        try{
                            num =Long.valueOf(data.getData().getTotalCount());
                        }catch (Exception e){

                        }
                        // For example, a count of 150 shows "99+" at text size 7, while a count of
                        // 5 shows "5" at size 9.
                        if(num > 99){
                            mCartNumTv.setText("99+");
                            mCartNumTv.setTextSize(7);
                        }else{
                            mCartNumTv.setText(num + "");
                            mCartNumTv.setTextSize(9);
                        }
                        // A zero count hides both the badge and the "件" count label and blanks the
                        // price and tips, even if the same response set them above.
                        if(num == 0){
                            mCartNumTv.setVisibility(GONE);
                            mListNumTv.setVisibility(GONE);
                            mCartTipsTv.setText("");
                            mCartPriceTv.setText("");
                        }else {
                            mCartNumTv.setVisibility(VISIBLE);
                            mListNumTv.setVisibility(VISIBLE);
                            mListNumTv.setText(num+"件");
                        }

                    }else{
                        mCartNumTv.setVisibility(GONE);
                        mListNumTv.setVisibility(GONE);
                    }
                }catch (Exception e){

                }
            }

            // Errors and failures have empty handlers, so the bar keeps whatever it showed before
            // the request.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(int error, String message) {

            }
        });
    }

    /**
     * Loads the cart items for mPaintId and applies them in order: it starts the summary request,
     * sets the show-price flag, replaces the list, then notifies the listener.
     */
    public void getCartList() {
        if(TextUtils.isEmpty(mPaintId)){
            return;
        }
        mYyfAction.yyfCartList(mPaintId,"1").setiRequestListener(new RequestBean.IRequestListener<YyfCartListBean>() {
            @Override
            public void onSuccess(String Tag, YyfCartListBean data) {
                try{
                   getCartNumber();
                    // Prices are shown only when show_price is exactly "1"; a missing, empty or
                    // other value hides them.
                    if(data != null && !TextUtils.isEmpty(data.getShow_price()) && data.getShow_price().equals("1")){
                        //显示价格
                        mShowPrice = true;
                        if(mCartAdapter != null){
                            mCartAdapter.setShowPrice(true);
                        }
                    }else{
                        mShowPrice = false;
                        if(mCartAdapter != null){
                            mCartAdapter.setShowPrice(false);
                        }
                    }
                    // Both a missing data list and an empty one go to setList(null), which resets
                    // the bar to its empty state.
                    if(data != null && data.getData() != null && data.getData().size() > 0){
                        setList(data.getData());
                    }else{
                        setList(null);
                    }
                    if(mOnClearClickListener != null){
                        mOnClearClickListener.onGetListBack();
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(int error, String message) {

            }
        });
    }


    /**
     * Asks the server to delete the given comma-joined goods ids for mPaintId. Only when the
     * response code is 200 or 0 does it toast the server message, empty the view and call
     * onClearClick.
     */
    public void clearCartList(String ids) {
        if(TextUtils.isEmpty(mPaintId)){
            return;
        }
        mYyfAction.yyfClearCartList(mPaintId,ids).setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
            @Override
            public void onSuccess(String Tag, BaseBean data) {
                try{
                    // Any other code leaves the list as it is and shows nothing, and any exception
                    // in this handler is swallowed.
                    if(data.getCode() == 200 || data.getCode() == 0){
                        ToastUtil.showToast(mContext,"" + data.getMsg());
                        setList(null);
                        if(mOnClearClickListener != null){
                            mOnClearClickListener.onClearClick();
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(int error, String message) {

            }
        });
    }



    public String getPaintId() {
        return mPaintId;
    }

    /**
     * Only stores the id; it does not trigger a load, so callers request the list afterwards.
     */
    public void setPaintId(String paintId) {
        mPaintId = paintId;
    }


    public YYFCartAdapter getCartAdapter() {
        return mCartAdapter;
    }

    public void setCartAdapter(YYFCartAdapter cartAdapter) {
        mCartAdapter = cartAdapter;
    }

    public OnClearClickListener getOnClearClickListener() {
        return mOnClearClickListener;
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.mOnClearClickListener = onClearClickListener;
    }
}
