package com.youzan.sdk;

/**
 * Stand-in for the Youzan SDK's YouzanUser: the identity the app hands to the shop pages.
 */
public class YouzanUser {

    private String userId;
    private String userName;
    private String avatar;
    private int gender;
    private String nickName;
    private String telephone;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * @param gender 1 male, 0 other
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
