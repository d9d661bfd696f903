/*
 * Holds the request addresses the app's network layer works with, as string constants grouped by
 * topic: user, star, login and register, and help. Most are paths that begin with /api/v1 and so
 * sit under a server base, while two are full https addresses used as they stand. A braced segment
 * such as {star_id}, {news_id}, {concert_id}, {phone_num} or {social_name} marks where an id or
 * name goes before a request is sent. The class has no methods or state. Each value is a
 * compile-time constant that Java inlines into its users, so changing one means rebuilding every
 * class that reads it.
 */
package com.evdatia.android.bean;

/**
 * URL地址声明类.
 */
public class ApiConstants {
	//获取用户信息
	public static final String USER_GET_INFO = "/api/v1/user";
	// 修改用户信息
	public static final String USER_POST_UPDATE_INFO = "/api/v1/user/update";
	// star channels info
	public static final String STAR_CHANNELS = "/api/v1/user/star-channels";
	// 微博获取用户信息
	public static final String USER_GET_WEIBO = "https://api.weibo.com/2/users/show.json";
	// 活动发布
	public static final String USER_PUBLISH = "/api/v1/user/publish";
	// 个人中心关注的活动
	public static final String USER_ACTIVITIES = "/api/v1/user/activities";
	// 个人中心关注的明星
	public static final String USER_ATTENTIONS = "/api/v1/user/attentions";
	// 活动详情
	public static final String ACTIVITY_DETAIL = "/api/v1/star/activity/{activity_id}";
	//我的关注
	public static final String ACTOR_ATTENTION = "/api/v1/user/attention/{star_id}";
	//取消关注
	public static final String ACTOR_UN_ATTENTION = "/api/v1/user/unattention/{star_id}";
	//检查是否已经关注
	public static final String ACTOR_ATTENTION_CHECK = "/api/v1/star/check-attention/{star_id}";
	//明星卡片
	public static final String ACTOR_CARD = "/api/v1/star";
	//周边
	public static final String ACTOR_YOUZAN_LINK = "/api/v1/star/youzan/{star_id}";
	//个人中心周边链接
	public static final String YOUZAN_PERSONAL_CENTER = "https://wap.koudaitong.com/v2/showcase/usercenter?kdt_id=YOUR_KDT_ID";
	// 全网搜明星
	public static final String ACTOR_SEACH = "/api/v1/star/search";
	// 消息列表
	public static final String MSG_LIST = "/api/v1/user/notifications";
	// 消息已读
	public static final String NOTI_AS_READ = "/api/v1/user/notification-as-read";
	// 用户点赞
	public static final String LIKE_NEWS = "/api/v1/user/like-news/{news_id}";
	// 取消点赞
	public static final String UN_LIKE_NEWS = "/api/v1/user/unlike-news/{news_id}";
	//明星动态
	public static final String ACTOR_NEWS_LIST = "/api/v1/star/news/{star_id}";
	// 明星个人新闻
	public static final String ACTOR_NEWS_DETAIL = "/api/v1/star/news-detail/{news_id}";
	// 明星活动列表
	public static final String ACTOR_ACTIVITIES_LIST = "/api/v1/star/activities/{star_id}";
	// 明星演唱会列表
	public static final String ACTOR_CONCERTS_LIST = "/api/v1/star/concerts/{star_id}";
	//演唱会应援列表
	public static final String CONCERT_CHEERS_LIST = "/api/v1/star/concert-cheers/{concert_id}";
	//演唱会福利列表
	public static final String CONCERT_WEALS_LIST = "/api/v1/star/concert-weals/{concert_id}";
	// 统计新闻分享状态
	public static final String COUNT_SHARE_NEWS = "/api/v1/user/share-news/{news_id}";
	// 获取qiniu token
	public static final String USER_QINIU_TOKEN = "/api/v1/user/qiniu-token";

	// login and register
	// 获取验证码
	public static final String USER_POST_VERIFY_CODE = "/api/v1/auth/send-sms";
	// 检查是否注册过
	public static final String USER_POST_PHONE_CHECK = "/api/v1/auth/check/{phone_num}";
	// 用户登录
	public static final String USER_POST_LOGIN = "/api/v1/auth/signin";
	// 用户注册
	public static final String USER_POST_REGISTER = "/api/v1/auth/register";
	// 用户绑定手机
	public static final String USER_POST_BIND_PHONE = "/api/v1/user/phone";
	// 用户重置密码
	public static final String USER_POST_RESET_PWD = "/api/v1/auth/reset-password";
	//　微信登录
	public static final String USER_POST_LOGIN_WX = "/api/v1/auth/wechat-login";
	// 第三方登录
	public static final String USER_POST_LOGIN_THIRD = "/api/v1/auth/social/{social_name}";


	// other request
	// 启动背景获取
	public static final String START_PIC = "/api/v1/help/startups";
	// 演唱会内部banner获取
	public static final String CONCERT_LOOK_AROUND = "/api/v1/help/news";
	// 服务条款
	public static final String USER_CONDITIONS_OF_USE = "/api/v1/help/conditions-of-use";
	// 版权声明
	public static final String USER_COPYRIGHTS = "/api/v1/help/copyrights";
	/**
	 * Photos of an album, keyed by a news id rather than an album id, under the same /api/v1/star
	 * prefix as the other star paths.
	 */
	public static final String ALBUM_PHOTOS = "/api/v1/star/album-photos/{news_id}";
	/**
	 * Photo list for one concert; its {concert_id} segment takes the same id as the concert cheers
	 * and weals paths above.
	 */
	public static final String CONCERT_PHOTO_LIST = "/api/v1/star/concert-photos/{concert_id}";
	/**
	 * Video list for one concert, shaped like the photo list so both can be fetched with the one
	 * concert id.
	 */
	public static final String CONCERT_VIDEO_LIST = "/api/v1/star/concert-videos/{concert_id}";

}
