/*
 * Builds one shared OkHttpClient and Retrofit factory for the app's REST calls, and keeps a chain
 * of checks that turn a successful response body into a business error. The static block runs
 * once, on first use of the class. It installs an interceptor that rewrites the Weibo host and
 * adds user-agent, version, token and source headers, then a logging interceptor, registers the
 * error checks and builds the client. of then creates and caches one Retrofit service per
 * interface on that client, and HttpResponseHandler calls intercept on each response's data.
 */
package com.evdatia.android.http;

import android.os.Build;

import com.evdatia.android.AppContext;
import com.evdatia.android.AppEnv;
import com.evdatia.android.dto.BaseDTO;

import io.galvafen.library.Config;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Systems;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.io.IOException;
import java.util.Deque;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class API {

    public final static String API_BASE_URL = "https://api.service.example";

    // The setting api.base.url points the API, and the Weibo profile call, at another server (a local one in runs and tests).
    private final static String WEIBO_URL = System.getProperty("api.base.url", "https://api.weibo.com");

    // The help pages (terms of use, copyrights) are on the web host; api.base.url points them at the other server too.
    public final static String WEB_BASE_URL = System.getProperty("api.base.url", "http://app.example");

    private static final Logger logger = LoggerFactory.getLogger("GG_API");

    private static OkHttpClient httpClient;

    /**
     * Interceptors are added to this builder in the static block, and of uses only the client
     * built from it there.
     */
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();

    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", API_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create(Gsons.getGson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    //缓存创建的service接口类
    private static Map<Class, Object> mServices = new ConcurrentHashMap<>();

    /**
     * intercept walks these in insertion order, and the first non-null HttpError wins.
     */
    private static Deque<ErrorInterceptor> interceptors = new LinkedList<>();

    static {

        // Added before the logging interceptor, so the logged request already carries the
        // rewritten URL and the added headers.
        Interceptor defaultInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String userAgent = "app/" + Systems.getVersionName(AppContext.me()) + " (android; "
                        + Build.VERSION.RELEASE + "; "
                        + Build.VERSION.SDK_INT + ")";
                String version = Systems.getVersionName(AppContext.me())+"" ;
                // An empty Token header is still sent when there is no logged-in user and no
                // configured token.
                String token = "";
                //检验用户登录信息
                if (AppContext.isLogin() && AppContext.getMe().getLoginUser()!= null) {
                    token = AppContext.getMe().getLoginUser().getApiToken();
                    logger.e("token: user token attached");
                }
                //配置中的api_token优先
                if (Strings.isNotEmpty(Config.getString("api_token"))) {
                    token = Config.getString("api_token");
                    logger.e("token: config token attached");
                }
                // Only a URL containing the Weibo host is changed; with api.base.url unset,
                // WEIBO_URL equals that host, so the replace leaves the URL as it is.
                Request request = chain.request().newBuilder()
                        .url(chain.request().url().toString().replace("https://api.weibo.com", WEIBO_URL))
                        .addHeader("User-Agent",userAgent)
                        .addHeader("version",version)
                        .addHeader("Token",token)
                        .addHeader("from","android")
                        .build();

                logger.d("http_url:" + request.url());

                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor httpLogging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger(){

            @Override
            public void log(String message) {
                logger.d(message);
            }
        });
        // Bodies are logged only in debug builds; otherwise this interceptor logs nothing.
        httpLogging.setLevel(AppEnv.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        httpClientBuilder.interceptors()
                .add(defaultInterceptor);
        httpClientBuilder.interceptors().add(httpLogging);


        addResponseInterceptors();
        httpClient = httpClientBuilder.build();
    }


    /**
     * Looks the interface up in the cache and builds a Retrofit service only on a miss, so
     * repeated calls with the same class return the same instance.
     */
    public static <S> S of(Class<S> clazz) {
        Object service;
        if (mServices.containsKey(clazz)) {
            service = mServices.get(clazz);
        } else {
            Retrofit retrofit = builder.client(httpClient).build();
            service = retrofit.create(clazz);
            mServices.put(clazz, service);
        }
        return (S) service;
    }


    /**
     * Returns the first HttpError any registered check produces for body, or null when none
     * applies, including for a null body.
     */
    public static  final <T> HttpError intercept(T body) {
        HttpError e;
        for (ErrorInterceptor interceptor : interceptors) {
            e = interceptor.intercept(body);
            if (e != null) {
                return e;
            }
        }
        return null;
    }


    /**
     * 专门处理业务逻辑问题的错误码HttpError
     */
    private interface ErrorInterceptor {

        <T> HttpError intercept(T body);

    }

    /**
     * 添加全局错误码转换处理
     */
    private static void addResponseInterceptors() {
        interceptors.add(new ErrorInterceptor() {
            @Override
            public <T> HttpError intercept(T body) {
                // Only BaseDTO bodies are checked: a status equal to "error" becomes an HttpError
                // with the body's code and message, and any other body or status passes.
                if (body instanceof BaseDTO) {
                    BaseDTO baseDTO = (BaseDTO) body;
                    if (Strings.isEquals(baseDTO.getStatus(), HttpResponseStatus.FAILURE)) {
                        return new HttpError(baseDTO.getCode(), baseDTO.getMessage());
                    }
                }
                return null;
            }
        });
    }
}
