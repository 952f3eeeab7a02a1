package com.hyphenate.easeui.modules.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for EaseIMKit's EasePopupWindowHelper: the long-press menu of a message, shown as a PopupMenu.
 * Default items: copy (text), delete, recall (sent messages) — ids action_chat_copy/_delete/_recall of
 * the app's resources — plus the items the app added.
 */
public class EasePopupWindowHelper {
    public interface OnMenuItemClick {
        void onMenuItemClick(MenuItemBean item);
    }

    private final List<MenuItemBean> addedItems = new ArrayList<>();
    private final List<MenuItemBean> items = new ArrayList<>();
    private PopupMenu popupMenu;
    private int copyId, deleteId, recallId;

    public void addItemMenu(MenuItemBean item) {
        addedItems.add(item);
    }

    /** Builds the items for this message, all visible. */
    public void initMenu(Context context, EMMessage message) {
        if (copyId == 0) {
            copyId = appId(context, "action_chat_copy");
            deleteId = appId(context, "action_chat_delete");
            recallId = appId(context, "action_chat_recall");
        }
        items.clear();
        if (message.getType() == EMMessage.Type.TXT) {
            items.add(new MenuItemBean(0, copyId, 1, "复制"));
        }
        items.add(new MenuItemBean(0, deleteId, 2, "删除"));
        if (message.direct() == EMMessage.Direct.SEND) {
            items.add(new MenuItemBean(0, recallId, 3, "撤回"));
        }
        for (MenuItemBean item : addedItems) {
            item.setVisible(true);
            items.add(item);
        }
    }

    public int getCopyItemId() {
        return copyId;
    }

    public int getDeleteItemId() {
        return deleteId;
    }

    public int getRecallItemId() {
        return recallId;
    }

    public void findItemVisible(int itemId, boolean visible) {
        for (MenuItemBean item : items) {
            if (item.getItemId() == itemId) {
                item.setVisible(visible);
            }
        }
    }

    public MenuItemBean findItem(int itemId) {
        for (MenuItemBean item : items) {
            if (item.getItemId() == itemId) {
                return item;
            }
        }
        return null;
    }

    public void show(View anchor, final OnMenuItemClick listener) {
        dismiss();
        popupMenu = new PopupMenu(anchor.getContext(), anchor);
        Menu menu = popupMenu.getMenu();
        for (MenuItemBean item : items) {
            if (item.isVisible()) {
                menu.add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle());
            }
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            MenuItemBean item = findItem(menuItem.getItemId());
            if (item != null && listener != null) {
                listener.onMenuItemClick(item);
            }
            return true;
        });
        popupMenu.show();
    }

    public void dismiss() {
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    /** The app's resource id of that name, or a fresh id if the app has none. */
    private static int appId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
