/*
 * Interface that a login flow calls with its result: either the signed-in User or an
 * account/password error.
 */
package com.evdatia.android.view.callback;

import com.evdatia.android.model.User;

public interface ILoginCallback {
    //登录成功
    void loginSuccess(User user);

    //账号或密码错误
    void accountError();
}
