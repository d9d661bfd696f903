package com.evdatia.android.module;

import com.evdatia.android.dto.ActivityDTO;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.entity.Exist;
import com.evdatia.android.entity.QiniuToken;
import com.evdatia.android.http.HttpResponse;
import com.evdatia.android.model.Activities;
import com.evdatia.android.model.ActivityDetail;
import com.evdatia.android.model.Attention;
import com.evdatia.android.model.Message;
import com.evdatia.android.model.StarChannel;
import com.evdatia.android.model.StartPic;
import com.evdatia.android.model.User;
import com.evdatia.android.model.UserWB;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 接口定义层
 * <p/>
 * 1. 登录 - 注册
 *
 */

public interface UserModule {

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/register")
    Observable<HttpResponse<User>> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/signin")
    Observable<HttpResponse<User>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * 第三方登录
     */
    @POST("/api/v1/auth/social/{social_name}")
    Observable<HttpResponse<User>> loginThird(@Path("social_name") String name, @Body User data);

    /**
     * weibo登录
     */
    @GET("https://api.weibo.com/2/users/show.json")
    Observable<UserWB> loginWB(@Query("access_token") String accessToken, @Query("uid") String uid);

    /**
     * wx登录
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/wechat-login")
    Observable<HttpResponse<User>> loginWX(@Field("code") String code);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/send-sms")
    Observable<HttpResponse<Object>> sendSms(@Field("phone") String phone, @Field("purpose") String purpose);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/reset-password")
    Observable<HttpResponse<Object>> resPwd(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * 获取用户信息
     */
    @GET("/api/v1/user")
    Observable<HttpResponse<User>> getUserInfo();

    /**
     * 应援
     */
    @POST("/api/v1/star/activity/{activity_id}")
    Observable<HttpResponse<Object>> participateActivity(@Path("activity_id") String activityId);

    /**
     * 获取七牛token
     */
    @GET("/api/v1/user/qiniu-token")
    Observable<HttpResponse<QiniuToken>> getQiniuToken();

    /**
     * 更新个人信息
     */
    @POST("/api/v1/user/update")
    Observable<HttpResponse<String>> updateUserInfo(@Body HashMap<String, Object> userInfo);

    /**
     * 发布应援
     */
    @POST("/api/v1/user/publish")
    Observable<HttpResponse<Activities>> publishCheer(@Body ActivityDetail cheer);

    /**
     * 获取偶像列表
     */
    @GET("/api/v1/user/star-channels")
    Observable<HttpResponse<StarChannel>> getStarChannels();

    /**
     * 获取用户消息列表
     */
    @GET("/api/v1/user/notifications")
    Observable<HttpResponse<List<Message>>> getMsgList();

    /**
     * 标记消息为已读状态
     */
    @POST("/api/v1/user/notification-as-read")
    Observable<HttpResponse<Object>> postNotiAsRead(@Body Message message);

    /**
     * 获取应援列表
     */
    @GET("/api/v1/user/activities")
    Observable<HttpResponse<PageDTO<ActivityDTO>>> getActivities(@Query("page") int page);

    /**
     * 获取开机启动页图片
     */
    @GET("/api/v1/help/startups")
    Observable<HttpResponse<List<StartPic>>> getStartPic();

    /**
     * 获取应援详情
     */
    @GET("/api/v1/star/activity/{activity_id}")
    Observable<HttpResponse<ActivityDetail>> getActivityDetail(@Path("activity_id") String activityId, @Query("read") String read);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/api/v1/user/phone")
    Observable<HttpResponse<Object>> bindPhone(@Field("phone") String phoneNum, @Field("code") String code, @Field("password") String password);

    /**
     * 检测手机号是否存在
     */
    @GET("/api/v1/auth/check/{phone_num}")
    Observable<HttpResponse<Exist>> checkPhone(@Path("phone_num") String phoneNum);

    /**
     * 获取关注列表
     */
    @GET("/api/v1/user/attentions")
    Observable<HttpResponse<PageDTO<Attention>>> getAttentions(@Query("page") int page);
}
