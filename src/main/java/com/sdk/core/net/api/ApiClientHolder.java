/*
 * Builds one shared Retrofit lazily and hands out typed service proxies from it. Every request
 * passes through an OkHttp interceptor that reads the stored user on each call and adds the user's
 * token header when one is present. A new login therefore applies to the next request without
 * rebuilding the client. Responses are parsed with Gson and returned as RxJava 2 Observables, and
 * each ApiClient method takes its request path through @Url.
 */
package com.sdk.core.net.api;

import android.text.TextUtils;

import com.qualelin.client.R;
import com.qualelin.common.entity.UserEntity;
import com.qualelin.common.utils.SharedPreUtils;
import com.qualelin.module.base.app.BaseApplication;
import com.qualelin.sdk.data.UserInfoEntity;
import com.qualelin.sdk.data.UserMemberIdentityBean;
import com.qualelin.sdk.data.VerifiedRoomData;
import com.qualelin.sdk.data.param.BaseResParams;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 描    述: 网络请求客户端, 所有Retrofit接口共用一个Retrofit(服务器地址取自资源 server_url)
 */
public class ApiClientHolder {

    /** SDK的数据接口 */
    public interface ApiClient {
        @POST
        Observable<BaseResParams<UserInfoEntity>> postLogin(@Url String url, @Body RequestBody body);

        @POST
        Observable<BaseResParams<UserInfoEntity.RecentPickRoom>> postRecentPickRoom(@Url String url, @Body RequestBody body);

        @POST
        Observable<BaseResParams<VerifiedRoomData>> postVerifiedRoomList(@Url String url, @Body RequestBody body);

        @POST
        Observable<BaseResParams<UserMemberIdentityBean>> postMemberIdentity(@Url String url, @Body RequestBody body);
    }

    private static Retrofit sRetrofit;

    /**
     * Initialised when the class loads, so BaseApplication.getInstance() must already return the
     * application by then; otherwise create throws at app.getString.
     */
    public static ApiClient apiClient = create(ApiClient.class);

    /** 取得任意模块的Retrofit接口 */
    public static synchronized <T> T create(Class<T> service) {
        // Synchronized so that concurrent first calls build a single Retrofit. Retrofit also
        // requires the server_url string to end with a slash, or build() throws.
        if (sRetrofit == null) {
            BaseApplication app = BaseApplication.getInstance();
            SharedPreUtils.create(app);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        UserEntity user = SharedPreUtils.get("User", UserEntity.class);
                        if (user != null && !TextUtils.isEmpty(user.getToken())) {
                            // header() replaces any token header already on the request rather
                            // than adding a second one.
                            builder.header("token", user.getToken());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(app.getString(R.string.server_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit.create(service);
    }
}
