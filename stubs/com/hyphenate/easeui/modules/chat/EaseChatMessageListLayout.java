package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for EaseIMKit's EaseChatMessageListLayout: the messages of one conversation in a RecyclerView,
 * each row made by the delegate (EaseMessageTypeSetManager) that claims the message, with the default avatar set.
 */
public class EaseChatMessageListLayout extends FrameLayout {
    /** NORMAL: sent messages on the right, received on the left; LEFT: all on the left. */
    public enum ShowType { NORMAL, LEFT }

    private final RecyclerView recyclerView;
    private final MessageAdapter adapter = new MessageAdapter();
    private String conversationId;
    private MessageListItemClickListener itemClickListener;
    private ShowType showType = ShowType.NORMAL;
    private Drawable avatarDefaultSrc;
    private int avatarShapeType;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void init(String conversationId, MessageListItemClickListener listener) {
        this.conversationId = conversationId;
        this.itemClickListener = listener;
    }

    public void setAvatarDefaultSrc(Drawable src) {
        this.avatarDefaultSrc = src;
    }

    public void setItemShowType(ShowType type) {
        this.showType = type;
        adapter.notifyDataSetChanged();
    }

    public void setAvatarShapeType(int shapeType) {
        this.avatarShapeType = shapeType;
    }

    /** Reloads the conversation's messages. */
    public void refreshMessages() {
        adapter.data = conversationId == null ? new ArrayList<>()
                : EMClient.getInstance().chatManager().getConversation(conversationId).getAllMessages();
        adapter.notifyDataSetChanged();
    }

    /** Reloads and scrolls to the newest message. */
    public void refreshToLatest() {
        refreshMessages();
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<EaseChatRowViewHolder> {
        List<EMMessage> data = new ArrayList<>();
        private List<EaseMessageAdapterDelegate> delegates;

        private List<EaseMessageAdapterDelegate> delegates() {
            if (delegates == null) {
                delegates = EaseMessageTypeSetManager.getInstance().createDelegates();
            }
            return delegates;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public int getItemViewType(int position) {
            EMMessage message = data.get(position);
            List<EaseMessageAdapterDelegate> list = delegates();
            int index = list.size() - 1;
            for (int i = 0; i < list.size() - 1; i++) {
                if (list.get(i).isForViewType(message, position)) {
                    index = i;
                    break;
                }
            }
            boolean sender = showType == ShowType.NORMAL && message.direct() == EMMessage.Direct.SEND;
            return index * 2 + (sender ? 1 : 0);
        }

        @NonNull
        @Override
        public EaseChatRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return delegates().get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1, itemClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull EaseChatRowViewHolder holder, int position) {
            if (holder.itemView instanceof EaseChatRow) {
                ((EaseChatRow) holder.itemView).setAvatarDefault(avatarDefaultSrc);
            }
            holder.setData(data.get(position), position);
        }
    }
}
