/*
 * Room row for em_users keyed by username; parseList turns EaseUser objects into these rows,
 * copying username, nickname, avatar and contact, ready for EmUserDao's replace-on-conflict
 * inserts.
 */
package com.dalveno.nethosp.doctor.hx.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存的环信用户（患者）信息，表 em_users，以环信账号为主键。
 * contact = 0 表示好友（联系人）。
 */
@Entity(tableName = "em_users")
public class EmUserEntity {

    /**
     * Starts as an empty string, so the non-null primary key is never null before setUsername is
     * called.
     */
    @PrimaryKey
    @NonNull
    private String username = "";
    private String nickname;
    private String avatar;
    private int contact;

    @NonNull
    public String getUsername() {
        return username;
    }

    public void setUsername(@NonNull String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    /**
     * EaseUser 列表转为实体；没有账号的用户跳过。
     */
    public static List<EmUserEntity> parseList(List<EaseUser> users) {
        List<EmUserEntity> entities = new ArrayList<>();
        // A null input yields an empty, mutable list rather than null.
        if (users == null) {
            return entities;
        }
        for (EaseUser user : users) {
            // Null entries and users without a username are dropped because the primary key cannot
            // be null; e.g. three users where one has no username give two rows.
            if (user == null || user.getUsername() == null) {
                continue;
            }
            EmUserEntity entity = new EmUserEntity();
            entity.setUsername(user.getUsername());
            entity.setNickname(user.getNickname());
            entity.setAvatar(user.getAvatar());
            entity.setContact(user.getContact());
            entities.add(entity);
        }
        return entities;
    }
}
