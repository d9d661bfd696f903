/*
 * Event pairing a new profile value with an int type that says which field the value belongs to;
 * the six constants, 0 to 5, are the expected type values. The constructor sets both, and nothing
 * checks that type is one of the constants. For example, new UpdateUserEvent(text, NICKNAME)
 * carries type 0 and text as updateInfo.
 */
package com.evdatia.android.event;

import io.galvafen.library.core.event.Event;

//修改个人信息更新成功通知若各界面更新个人信息
public class UpdateUserEvent implements Event {
    public static final int NICKNAME = 0;
    public static final int GENDER = 1;
    public static final int AVATAR = 2;
    public static final int BIRTHDAY = 3;
    public static final int SIGNATURE = 4;
    public static final int PHONE = 5;

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //修改后的信息内容,类型由type表示
    private String updateInfo;
    private int type;

    public UpdateUserEvent(String updateInfo, int type) {
        this.updateInfo = updateInfo;
        this.type = type;
    }

    @Override
    public String toString() {
        return "UpdateUserEvent{" +
                "updateInfo='" + updateInfo + '\'' +
                ", type=" + type +
                '}';
    }
}
