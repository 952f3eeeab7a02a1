/*
 * Reads SIM and carrier state from the TelephonyManager behind MobSDK's context and sorts the
 * carrier into a small code. The SIM operator code and SIM state are cached in ShareUtil storage
 * under SIM_OPER_NAME and SIM_STATE_NAME. getCellularOperatorType combines hasSim,
 * isMobileDataEnabled and getSimOperator. It returns 1, 2 or 3 for the listed operator codes, 0
 * for any other code, -1 without a ready SIM and -2 when mobile data is off.
 */
package com.dalveno.nethosp.doctor.loginflow.my.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.mob.MobSDK;
import com.dalveno.nethosp.doctor.utils.ShareUtil;

import java.lang.reflect.Method;

public class OperatorUtils {
    public static final String SIM_OPER_NAME  = "sim_oper";
    public static final String SIM_STATE_NAME = "sim_state";

    /**
     * 获取telephonyManager
     * @return
     */
    public static TelephonyManager getTM(){
        return (TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取sim运营商信息，首次获取后缓存
     * @return
     */
    public static String getSimOperator(Context context){
        // Once a non-empty operator code is stored, it is returned without asking TelephonyManager
        // again, so a later SIM swap is not seen. The value is read back from storage after
        // writing, and any exception gives an empty string.
        try {
            String simOper = new ShareUtil(context).GetContent(SIM_OPER_NAME);
            if(TextUtils.isEmpty(simOper)){
                new ShareUtil(context).SetContent(SIM_OPER_NAME,getTM().getSimOperator());
                simOper = new ShareUtil(context).GetContent(SIM_OPER_NAME);
                Log.e("z--xx", "printStackTrace:" + simOper);

            }
            Log.e("z--xxxx", "printStackTrace:" + simOper);
            return simOper;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取sim卡状态，可用后缓存
     * @return
     *  5为可用
     */
    public static int getSimState(Context context){
        try {
            int simState = new ShareUtil(context).GetIntContent(SIM_STATE_NAME);
            // Until READY (5) has been cached, each call queries TelephonyManager again and stores
            // the result. Once READY is cached it is returned from then on. Any exception gives
            // SIM_STATE_UNKNOWN.
            if(simState!=TelephonyManager.SIM_STATE_READY){
                new ShareUtil(context).SetIntContent(SIM_STATE_NAME,getTM().getSimState());
                simState = new ShareUtil(context).GetIntContent(SIM_STATE_NAME);
                Log.e("z--one", "printStackTrace:" + simState);
            }
            Log.e("z--two", "printStackTrace:" + simState);
            return simState;
        } catch (Exception e) {
        }
        return TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static int getCellularOperatorType(){
        if(!hasSim()){
            return -1;
        }

        if(!isMobileDataEnabled(MobSDK.getContext())){
            return -2;
        }

        String simOper =  getSimOperator(MobSDK.getContext());
        // Operator codes are the country code 460 followed by the network code. For example,
        // "46011" falls through the first two checks and returns 3, while an empty or unlisted
        // code returns 0.
        if("46001".equals(simOper) || "46006".equals(simOper) || "46009".equals(simOper)){
            //中国联通
            return 2;
        }else if("46000".equals(simOper) || "46002".equals(simOper) || "46004".equals(simOper) || "46007".equals(simOper)){
            //中国移动
            return 1;
        }else if("46003".equals(simOper) || "46005".equals(simOper) || "46011".equals(simOper)){
            //中国电信
            return 3;
        }
        return 0;
    }

    /**
     * 是否有sim卡
     * @return
     */
    public static boolean hasSim(){
        return getSimState(MobSDK.getContext()) == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isMobileDataEnabled(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Calls the hidden getMobileDataEnabled method by reflection. Any Throwable, such as a
            // missing method or a denied call, yields false, which makes getCellularOperatorType
            // return -2.
            Method getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            getMobileDataEnabledMethod.setAccessible(true);
            boolean enabled = Boolean.parseBoolean(getMobileDataEnabledMethod.invoke(cm).toString());
            return enabled;
        } catch (Throwable e) {

        }
        return false;
    }
}
