package com.evdatia.android.bean;

/**
 * Shared keys and flag values. Most flags are strings such as "1" and "0", not ints, so they must
 * be compared as strings; NEWS_PHOTOS and NEWS_VIDEO are the int exceptions. Several constants
 * share a value: LIKE, PARTICIPATE, ATTENTIONED, PHONE_EXIST and LOCK are all "1", and
 * SHARE_PLATFORM_QQ and THIRD_QQ are both "qq". A value alone therefore cannot tell which meaning
 * was meant. Key strings like STAR_ID or DATA ("data_key") must stay the same on the writing and
 * the reading side, or the lookup finds nothing. The news type codes run "1" to "4", and MAX_LIKES
 * caps one burst of likes at 7.
 */
public class Constants {
	// 延时加载时间 300ms
	public static final int DELAY_M_S_300 = 300;
	// 演唱会内部链接开始请求时间
	public static final int DELAY_M_S_URL = 200;
	// BIRTHDAY
	public static final String BIRTHDAY = "birthday";
	// GENDER
	public static final String GENDER = "gender";
	// SIGNATURE
	public static final String SIGNATURE = "signature";
	// nick name
	public static final String NICKNAME = "nickName";
	// avatar
	public static final String AVATAR = "avatar";
	// 是否已安装
	public static final String IS_INSTALL = "is_install";
	// 演唱会
	public static final String CONCERT = "concert";
	// 演唱会的消息
	public static final String CONCERT_MSG = "concert_msg";
	// 事件类型
	public static final String EVENT_TYPE = "event_type";
	// 数据点
	public static final String DATA_POINT = "data_point";
	// 一次性点赞上限
	public static final int MAX_LIKES = 7;
	// 多图新闻
	public static final String NEWS_TYPE_MORE_IMAGE = "2";
	// 单图新闻
	public static final String NEWS_TYPE_ONE_IMAGE = "1";
	// 视频新闻
	public static final String NEWS_TYPE_VIDEO = "3";
	// 图集新闻
	public static final String NEWS_TYPE_PHTOTOS = "4";
	// 有点赞
	public static final String LIKE = "1";
	// 没点赞
	public static final String UNLIKE = "0";
	// 已参与
	public static final String PARTICIPATE = "1";
	// 未参与
	public static final String UN_PARTICIPATE = "0";
	// 事件 id
	public static final String EVENT_ID = "event_id";
	// 启动图
	public static final String START_PICS = "start_pics";
	// 演唱会最新消息列表
	public static final String MESSAGE_LIST = "message_list";
	// 列表类型
	public static final String DATA_LIST_TYPE = "data_list_type";
	// 明星 id
	public static final String STAR_ID = "star_id";
	// news id
	public static final String NEWS_ID = "news_id";
	// page 列表页
	public static final String PAGE = "page";
	// 屏幕类型-- 图集
	public static final int NEWS_PHOTOS = 1;
	// 屏幕类型-- 视频
	public static final int NEWS_VIDEO = 0;
	// 分享平台 -- 微信
	public static final String SHARE_PLATFORM_WX_TIMELINE = "wechat_timeline";
	// 分享平台 -- 微信
	public static final String SHARE_PLATFORM_WX_MOMENTS = "wechat_friend";
	// 是否推送
	public static final String IS_PUSH = "is_push";
	// 福利名称
	public static final String CONCERT_WEALS_NAME = "福利";
	// 应援名称
	public static final String CONCERT_CHEERS_NAME = "应援";
	// 演唱会详情页获取应援
	public static final String CONCERT_CHEERS_TYPE = "1";
	// 演唱会详情页获取福利
	public static final String CONCERT_WEALS_TYPE = "2";
	// 演唱会演出id
	public static final String CONCERT_ID = "concert_id";
	// 分享平台
	public static final String SHARE_PLATFORM = "share_platform";
	// 分享平台 -- 微博
	public static final String SHARE_PLATFORM_WB = "weibo";
	// 是否来自首页
	public static final String  IS_FROM_HOME =  "is_from_home";
	// QQ
	public static final String SHARE_PLATFORM_QQ = "qq";
	// 网络请求 图片类别 --- 相册
	public static final int REQUEST_MODE_ALBUM = 2;
	// 已关注
	public static final String ATTENTIONED = "1";
	// 未关注
	public static final String NO_ATTENTIONED = "0";
	// tag用于标识先相关Api发送的请求日志
	public static final String TAG_GG_API = "GG_API";
	// User对象
	public static final String USER = "user";
	// 配置用户信息
	public static final String CONFIG_USER_DATA = "config_user_data";
	// 用户 id
	public static final String USER_ID = "user_id";
	// API_TOKEN
	public static final String API_TOKEN = "api_token";
	// PHONE_EXIST
	public static final String PHONE_EXIST = "1";
	// PHONE_NO_EXIST
	public static final String PHONE_NO_EXIST = "0";
	// Third_login
	public static final String THIRD_LOGIN = "third_login";
	// QQ Third_login
	public static final String THIRD_QQ = "qq";
    // WB Third_login
    public static final String THIRD_WB = "weibo";
	// WX Third_login
	public static final String THIRD_WX = "wx";
	// Third_login -- female
	public static final String THIRD_FEMALE = "female";
	// Third_login -- male
	public static final String THIRD_MALE = "male";
	// QQ REQUEST
	public static final String THIRD_QQ_REQUEST = "get_simple_userinfo";
	// QQ Third_login
	public static final String THIRD_QQ_OPENID = "openid";
	// Third_login access token
	public static final String THIRD_ACCESS_TOKEN = "access_token";
	// QQ Third_login
	public static final String THIRD_QQ_EXPIRES_IN = "expires_in";
	// WB Third_login
	public static final String THIRD_WB_UID = "uid";
	// 获取验证码传递的参数  -- 用途
	public static final String PURPOSE = "purpose";
	// 获取验证码传递的参数  -- 手机绑定
	public static final String PURPOSE_BIND_PHONE = "binding";
	// 获取验证码传递的参数  -- 注册
	public static final String PURPOSE_REGISTER = "register";
	// 获取验证码传递的参数  -- 重置密码
	public static final String PURPOSE_RESET_PASSWORD = "reset-password";
	// 0 未锁
	public final static String UN_LOCK = "0";
	// 1 锁
	public final static String LOCK = "1";
	// 关键字
	public static final String KEY_WORD = "keyword";
	// 明星名称
	public static final String ACTOR_NAME = "actor_name";
	// 数据
	public static final String DATA = "data_key";
}
