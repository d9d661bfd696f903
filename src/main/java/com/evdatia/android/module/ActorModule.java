package com.evdatia.android.module;

import com.evdatia.android.dto.BaseDTO;
import com.evdatia.android.dto.PageActivitiesDTO;
import com.evdatia.android.dto.PageConcertsDTO;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.dto.PageNewsDTO;
import com.evdatia.android.http.HttpResponse;
import com.evdatia.android.model.Activities;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Concert;
import com.evdatia.android.model.ConcertNews;
import com.evdatia.android.model.Like;
import com.evdatia.android.model.News;
import com.evdatia.android.model.Photo;
import com.evdatia.android.model.Share;
import com.evdatia.android.model.Youzan;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 接口定义层
 */

public interface ActorModule {
    /**
     * 获取偶像信息
     */
    @GET("/api/v1/star")
    Observable<HttpResponse<PageDTO<Actor>>> getActorCard( @Query("page")int page);

    /**
     * 关注偶像
     */
    @POST("/api/v1/user/attention/{star_id}")
    Observable<HttpResponse<BaseDTO>> attention(@Path("star_id") String id);

    /**
     * 非关注偶像
     */
    @POST("/api/v1/user/unattention/{star_id}")
    Observable<HttpResponse<BaseDTO>> unAttention(@Path("star_id") String id);

    /**
     * 点赞
     */
    @POST("/api/v1/user/like-news/{news_id}")
    Observable<HttpResponse<Like>> likeNews(@Path("news_id") String id);

    /**
     * 取消点赞
     */
    @POST("/api/v1/user/unlike-news/{news_id}")
    Observable<HttpResponse<Like>> unLikeNews(@Path("news_id") String id);

    /**
     * 获取偶像应援列表
     */
    @GET("/api/v1/star/activities/{star_id}")
    Observable<HttpResponse<PageActivitiesDTO<Activities>>> getActivitiesList(@Path("star_id") String id, @Query("page") int page);

    /**
     * 获取偶像动态列表
     */
    @GET("/api/v1/star/news/{star_id}")
    Observable<HttpResponse<PageNewsDTO<News>>> getNewsList(@Path("star_id") String id, @Query("page") int page);

    /**
     * 获取偶像动态详情
     */
    @GET("/api/v1/star/news-detail/{news_id}")
    Observable<HttpResponse<News>> getNewsDetail(@Path("news_id") String id);

    /**
     * 获取动态相册图片
     */
    @GET("/api/v1/star/album-photos/{news_id}")
    Observable<HttpResponse<PageDTO<Photo>>> getAlbumPhotos(@Path("news_id") String id, @Query("page") int page);

    /**
     * 获取偶像演唱会列表
     */
    @GET("/api/v1/star/concerts/{star_id}")
    Observable<HttpResponse<PageConcertsDTO<Concert>>> getConcertList(@Path("star_id") String id, @Query("page") int page);

    /**
     * 获取演唱会应援列表
     */
    @GET("/api/v1/star/concert-cheers/{concert_id}")
    Observable<HttpResponse<PageDTO<Activities>>> getConcerCheersList(@Path("concert_id") String id, @Query("page") int page);

    /**
     * 获取演唱会/福利列表
     */
    @GET("/api/v1/star/concert-weals/{concert_id}")
    Observable<HttpResponse<PageDTO<Activities>>> getConcerWealList(@Path("concert_id") String id, @Query("page") int page);

    /**
     * 获取演唱会相册
     */
    @GET("/api/v1/star/concert-photos/{concert_id}")
    Observable<HttpResponse<PageDTO<ConcertNews>>> getConcerPhotoList(@Path("concert_id") String id, @Query("page") int page);

    /**
     * 获取演唱会视频列表
     */
    @GET("/api/v1/star/concert-videos/{concert_id}")
    Observable<HttpResponse<PageDTO<ConcertNews>>> getConcerVideoList(@Path("concert_id") String id, @Query("page") int page);

    /**
     * 搜索偶像
     */
    @GET("/api/v1/star/search")
    Observable<HttpResponse<PageDTO<Actor>>> seachActor(@Query("page") int page, @Query("keyword") String keyword);

    /**
     * 检测是否已关注偶像
     */
    @GET("/api/v1/star/check-attention/{star_id}")
    Observable<HttpResponse<BaseDTO>> checkAttention(@Path("star_id") String id);

    /**
     * 获取随便看看的列表
     */
    @GET("/api/v1/help/news")
    Observable<HttpResponse<List<News>>> getLookAroundList();

    /**
     * 获取偶像的有赞链接
     */
    @GET("/api/v1/star/youzan/{star_id}")
    Observable<HttpResponse<Youzan>> getYouzanLink(@Path("star_id") String id);


    /**
     * 分享动态
     */
    @POST("/api/v1/user/share-news/{news_id}")
    Observable<HttpResponse<Share>> countShareNews(@Path("news_id") String id);

}
