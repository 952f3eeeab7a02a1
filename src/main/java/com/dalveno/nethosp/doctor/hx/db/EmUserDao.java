/*
 * Room DAO for em_users: both inserts replace rows with the same username, and both queries map
 * the selected columns straight into EaseUser objects rather than EmUserEntity.
 */
package com.dalveno.nethosp.doctor.hx.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * em_users 表的读写；同一账号再次写入时覆盖旧数据。
 */
@Dao
public interface EmUserDao {

    /**
     * Replace means inserting an account again overwrites its nickname, avatar and contact values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EmUserEntity> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EmUserEntity user);

    /** 好友（contact = 0） */
    @Query("SELECT username, nickname, avatar, contact FROM em_users WHERE contact = 0")
    List<EaseUser> loadAllContactUsers();

    /** 所有缓存的用户 */
    @Query("SELECT username, nickname, avatar, contact FROM em_users")
    List<EaseUser> loadAllEaseUsers();
}
