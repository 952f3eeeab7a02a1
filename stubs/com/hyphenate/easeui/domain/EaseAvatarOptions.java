package com.hyphenate.easeui.domain;

/* Stand-in for EaseIMKit's EaseAvatarOptions: avatar shape (1 square, 2 round). */
public class EaseAvatarOptions {
    private int avatarShape;

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}
