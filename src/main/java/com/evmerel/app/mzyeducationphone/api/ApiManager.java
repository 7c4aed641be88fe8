/*
 * Builds one shared Retrofit service with an OkHttp client. The client's interceptor reads the
 * api.server system property on each request and, when it parses as a URL, swaps the request's
 * scheme, host and port for it while keeping the path and query. The public static
 * toServer(String) applies the same rewrite to plain URL strings. getInstance creates the single
 * instance lazily under a lock. The property is read on each call, so a new value takes effect on
 * the next request without rebuilding the client.
 */
package com.evmerel.app.mzyeducationphone.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理。每个接口都传完整的 @Url，baseUrl 只是 Retrofit 要求的占位。
 * 设置了系统属性 api.server（如 http://127.0.0.1:8080）时，请求的协议、主机和端口换成它，路径和参数不变。
 */
public class ApiManager {
    private static final String BASE_URL = "https://www.app-server.example/";
    private static ApiManager instance;
    private ApiService commonApi;

    private ApiManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read here rather than in the constructor so that the current property
                        // value applies to each request; null means the URL is left as is.
                        HttpUrl server = server();
                        if (server != null) {
                            request = request.newBuilder().url(toServer(request.url(), server)).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        commonApi = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public ApiService getCommonApi() {
        return commonApi;
    }

    /**
     * 按 api.server 改写地址（WebView 页面用），未设置时原样返回。
     */
    public static String toServer(String url) {
        HttpUrl server = server();
        // HttpUrl.parse returns null for strings that are not absolute http or https URLs, such as
        // relative paths, and those are returned unchanged.
        HttpUrl parsed = HttpUrl.parse(url);
        if (server == null || parsed == null) {
            return url;
        }
        return toServer(parsed, server).toString();
    }

    //每次请求时读取，未设置为 null
    private static HttpUrl server() {
        String server = System.getProperty("api.server");
        // A value that fails to parse also gives null, so a malformed api.server turns the rewrite
        // off without any error.
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }

    private static HttpUrl toServer(HttpUrl url, HttpUrl server) {
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
