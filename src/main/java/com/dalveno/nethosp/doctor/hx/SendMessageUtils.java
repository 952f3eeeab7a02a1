/*
 * Passes chat and call summaries to the LoginActionImpl send_msg request, turning each item into a
 * short display text and a numeric type code. sendMsg picks those values from either an EMMessage
 * or a call type, and sendMessage fires the request, posting a ThreeEvent("send_message") on
 * EventBus once it succeeds. sendDoctorsAdviceMessage builds a custom "doctors_event" message
 * holding the advice text and sends it through the chat SDK. Only after the SDK reports delivery
 * does it feed the same message back into sendMsg and post a LiveDataBus event.
 */
package com.dalveno.nethosp.doctor.hx;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.model.EaseEvent;
import com.dalveno.nethosp.doctor.beans.BaseBean;
import com.dalveno.nethosp.doctor.beans.ThreeEvent;
import com.dalveno.nethosp.doctor.httpapi.RequestBean;
import com.dalveno.nethosp.doctor.hx.livedatas.LiveDataBus;
import com.dalveno.nethosp.doctor.netmvp.action.LoginActionImpl;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendMessageUtils {


    /**
     * types 0 maps a chat message, which must be non-null. types 1 is a video call and 2 a voice
     * call, with message unused. For example, types 2 gives msg "[语音通话]" and msg_type "9", while
     * any other value leaves both empty.
     */
    public static void sendMsg(Context context,EMMessage message, final int types, final String mPtId){
        if (types == 0){ //聊天消息
            if (message==null){
                return;
            }
            try{
                // Every field starts as an empty string, so LOCATION, FILE, CMD and unknown types
                // still reach sendMessage with empty msg and msg_type.
                String msg = "";
                String msg_type = "";
                String med_id = "";
                String med_pic_url = "";
                String med_voice_time = "";
                String doctors_key = "";

                // Type codes sent are text 1, image 2, voice 3, video 4 and either custom event 7;
                // only text carries its real content.
                switch (message.getType()) {
                    case TXT:
                        msg_type = "1";
                        if (message.getBody() != null) {
                            EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
                            msg = textBody.getMessage();
                        }
                        break;
                    case IMAGE:
                        msg_type = "2";
                        msg = "[图片]";
                        break;
                    case VOICE:
                        msg_type = "3";
                        msg = "[语音]";
                        if (message.getBody()!= null) {
                            EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) message.getBody();
                            // The length is joined to "" to make a string, so a length of 12
                            // becomes "12".
                            med_voice_time = "" + voiceMessageBody.getLength();
                        }
                        break;
                    case VIDEO:
                        msg_type = "4";
                        msg = "[视频]";
                        if (message.getBody() != null) {
                            EMVideoMessageBody videoBody = ((EMVideoMessageBody) message.getBody());
                            if (videoBody != null) {
                                med_pic_url = videoBody.getThumbnailUrl();
                            }
                        }
                        break;
                    case LOCATION:

                        break;
                    case FILE:

                        break;
                    case CUSTOM:
                        if (message.getBody() != null) {
                            EMCustomMessageBody custom = (EMCustomMessageBody) message.getBody();
                            String event = custom.event();

                            // The key is read for every custom event but only kept for
                            // doctors_event.
                            String key = custom.getParams().get("doctors_key");

                            if (!TextUtils.isEmpty(event)) {
                                // doctors_event sets med_id "medical" and keeps the key, or ""
                                // when it is null or empty. doctors_cf_event sets med_id
                                // "doctors_cf_event" and leaves the key empty. Any other event
                                // name keeps msg_type "".
                                if (event.equals("doctors_event")) {
                                    msg = "[医嘱]";
                                    msg_type = "7";
                                    med_id = "medical";
                                    doctors_key = key;
                                    if (TextUtils.isEmpty(doctors_key)){
                                        doctors_key="";
                                    }
                                } else if (event.equals("doctors_cf_event")) {
                                    msg = "[处方]";
                                    msg_type = "7";
                                    med_id = "doctors_cf_event";
                                }
                            }
                        }
                        break;
                    case CMD:

                        break;
                    default:
                        break;
                }
                // The request is sent even when no case filled msg_type.
                sendMessage(context,msg,med_id,doctors_key,msg_type,med_pic_url,mPtId,med_voice_time);
            }catch (Exception s){

            }
        }else{
            //音视频电话
            try{
                //msg_type: 10 视频 9 语音
                String msg = "";
                String msg_type = "";
                String med_id = "";
                String med_pic_url = "";
                String med_voice_time = "";
                String doctors_key = "";

                // Calls carry no med_id, picture, voice length or key, so those stay empty.
                if (types == 1){ //视频通话
                    msg = "[视频通话]";
                    msg_type = "10";
                }else if (types == 2){
                    msg = "[语音通话]";
                    msg_type = "9";
                }
                sendMessage(context,msg,med_id,doctors_key,msg_type,med_pic_url,mPtId,med_voice_time);
            }catch (Exception s){

            }
        }
    }

    /**
     * Arguments are forwarded to send_msg in the same order they arrive, so callers must keep that
     * order.
     */
    public static void sendMessage(Context context,String msg,String med_id,String doctors_key,String msg_type,
                            String med_pic_url,String mPtId,String med_voice_time){

        // A new LoginActionImpl is built per call, and the listener is attached to the request it
        // returns; onError and onFailure do nothing.
        new LoginActionImpl(context).send_msg(msg,med_id,doctors_key,msg_type,med_pic_url,mPtId,med_voice_time)
                .setiRequestListener(new RequestBean.IRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(String mTag, BaseBean mResult) {
                        try {
                            // Subscribers listening for the "send_message" tag learn that the
                            // summary was accepted.
                            EventBus.getDefault().post(new ThreeEvent("send_message"));
                        }catch (Exception s){

                        }
                    }

                    @Override
                    public void onError(String strErrMsg) {

                    }

                    @Override
                    public void onFailure(int errCode, String strErrMsg) {

                    }
                });
    }


    /**
     * ptHxId is the chat recipient and ptId is forwarded as mPtId. Nothing is sent if ptHxId or
     * value is empty.
     */
    public static void sendDoctorsAdviceMessage(final Context context, String ptHxId,final String ptId,String value){
        if(TextUtils.isEmpty(ptHxId)){
            return;
        }
        if (TextUtils.isEmpty(value)){
            return;
        }
        //医嘱自定义消息类型 doctors_event
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        // The event name must match the "doctors_event" check in sendMsg, so the callback reports
        // this message as "[医嘱]" with the advice text as doctors_key.
        EMCustomMessageBody body = new EMCustomMessageBody("doctors_event");
        Map<String, String> params = new HashMap<>();
        params.put("doctors_key", value);
        body.setParams(params);
        message.setBody(body);
        message.setTo(ptHxId);
        // The status callback is set before sendMessage, so it is in place when delivery
        // completes. A failed send reports nothing to the request or the bus.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                sendMsg(context,message,0,ptId);
                // Observers of "send_doctors_advice_message" are told only after a successful
                // send.
                LiveDataBus.get().with("send_doctors_advice_message")
                        .postValue(new EaseEvent("send_doctors_advice_message", EaseEvent.TYPE.MESSAGE));
            }

            @Override
            public void onError(int code, String error) {

            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);

    }


}
