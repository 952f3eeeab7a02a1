/*
 * Stores and reads chat contact users in the local Room database, using the EmUserDao held by the
 * DemoDbHelper singleton, and keeps a shared user-info timeout. Reads turn DAO lists into maps
 * keyed by username. Writes take a list of EaseUser converted to entities, or a single
 * EmUserEntity.
 */
package com.dalveno.nethosp.doctor.hx.db;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;
import com.dalveno.nethosp.doctor.base.BaseApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoModel {
    /**
     * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000, which fits in int before widening
     * to long. The field is static, so every instance shares it.
     */
    public static long userInfoTimeOut = 7 * 24 * 60 * 60 * 1000;

    public long getUserInfoTimeOut() {
        return userInfoTimeOut;
    }

    public void setUserInfoTimeOut(long userInfoTimeOut) {
        // Zero or negative values are ignored and the previous timeout stays.
        if (userInfoTimeOut > 0)
            DemoModel.userInfoTimeOut = userInfoTimeOut;
    }

    EmUserDao dao = null;
    protected Context context = null;

    public DemoModel(Context ctx) {
        context = ctx;
    }

    /**
     * Returns false only when the helper has no DAO. Otherwise all converted entities are inserted
     * and it returns true.
     */
    public boolean updateContactList(List<EaseUser> contactList) {
        List<EmUserEntity> entities = EmUserEntity.parseList(contactList);
        final EmUserDao dao = DemoDbHelper.getInstance(context).getUserDao();
        if (dao != null) {
            dao.insert(entities);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取好友
     */
    public Map<String, EaseUser> getContactList() {
        final EmUserDao dao = DemoDbHelper.getInstance(context).getUserDao();
        // A missing DAO yields an empty map rather than null, as in getAllUserList.
        if (dao == null) {
            return new HashMap<>();
        }

        Map<String, EaseUser> users = new HashMap<>();
        List<EaseUser> list = dao.loadAllContactUsers();
        if (list!=null && !list.isEmpty()) {
            // If two users share a username, the later one in the list replaces the earlier.
            for (EaseUser user : list) {
                users.put(user.getUsername(), user);
            }
        }
        return users;
    }


    /**
     * 获取所有已缓存的用户信息
     */
    public Map<String, EaseUser> getAllUserList() {
        final EmUserDao dao = DemoDbHelper.getInstance(context).getUserDao();
        if(dao == null) {
            return new HashMap<String, EaseUser>();
        }

        Map<String, EaseUser> users = new HashMap<>();
        List<EaseUser> list = dao.loadAllEaseUsers();
        if(list != null && !list.isEmpty()) {
            for (EaseUser user : list) {
                users.put(user.getUsername(), user);
            }
        }
        return users;
    }

    /**
     * 获取数据库帮助类实例
     */
    public DemoDbHelper getDbHelper() {
        // Uses the application instance, not the context field, so insert and update do not depend
        // on the context given to the constructor.
        return DemoDbHelper.getInstance(BaseApplication.getInstance());
    }

    /**
     * 插入数据
     */
    public void insert(Object object) {
        final DemoDbHelper dbHelper = getDbHelper();
        // Objects that are not EmUserEntity are ignored without notice, as they are in update.
        if (object instanceof EmUserEntity) {
            final EmUserDao dao = dbHelper.getUserDao();
            if (dao != null) {
                dao.insert((EmUserEntity) object);
            }
        }
    }

    /**
     * 插入数据
     */
    public void update(Object object) {
        final DemoDbHelper dbHelper = getDbHelper();
        if (object instanceof EmUserEntity) {
            final EmUserDao dao = dbHelper.getUserDao();
            if (dao != null) {
                dao.insert((EmUserEntity) object);
            }
        }
    }
}
