/*
 * Singleton holding at most one open Room database, named after the chat account and allowing
 * main-thread queries. initDb opens it, closeDb releases it, and getUserDao returns null while
 * none is open; all three are synchronized on the helper.
 */
package com.dalveno.nethosp.doctor.hx.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;

/**
 * 按环信账号打开本地数据库（每个账号一个库 em_<账号>.db）。
 * 登录环信后调用 initDb；未初始化时 getUserDao 返回 null。
 */
public class DemoDbHelper {

    private static DemoDbHelper instance;
    private final Context mContext;
    private String mCurrentUser;
    private AppDatabase mDatabase;

    private DemoDbHelper(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DemoDbHelper(context);
        }
        return instance;
    }

    /**
     * 打开该账号的数据库；换账号时先关闭之前的库。
     */
    public synchronized void initDb(String user) {
        if (TextUtils.isEmpty(user)) {
            return;
        }
        // The same account with an open database is a no-op, and an empty or null account returns
        // earlier, leaving the current database untouched.
        if (user.equals(mCurrentUser) && mDatabase != null) {
            return;
        }
        closeDb();
        mCurrentUser = user;
        mDatabase = Room.databaseBuilder(mContext, AppDatabase.class, "em_" + user + ".db")
                .allowMainThreadQueries()
                .build();
    }

    public synchronized void closeDb() {
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
        mCurrentUser = null;
    }

    public synchronized EmUserDao getUserDao() {
        return mDatabase == null ? null : mDatabase.userDao();
    }
}
