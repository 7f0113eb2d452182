/*
 * Builds one shared Retrofit client whose base URL comes from the environment config and whose
 * requests each carry the saved token header. Callers get service proxies from createRs. Each
 * service call returns an Observable that the custom call adapter checks, so a non-success code
 * reaches subscribers as an error instead of as data. switchToBackupIp rebuilds the client once on
 * the backup URL. Service proxies made before the switch keep the Retrofit they came from, so
 * callers must call createRs again after switching.
 */
package com.zenvano.sfdriver.util.http;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseException;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.config.PropertyUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：网络请求入口。域名来自当前环境的配置文件（PropertyUtils），每个请求带上登录后保存的 token 头。
 * 返回的 code 不是 SUCCESS_CODE 时抛出 XBaseException（业务异常），交给 XBaseObserver.onError。
 * 网络层异常时 XBaseObserver 调用 switchToBackupIp 切到配置里的备用域名。
 */
public class RetrofitService {

    /**
     * 服务端成功码
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitService mInstance;
    private Retrofit retrofit;
    /**
     * Stays true once set, so the switch to the backup URL happens at most once per process.
     */
    private boolean usingBackup = false;

    private RetrofitService() {
        retrofit = create(PropertyUtils.getApiBaseUrl());
    }

    /**
     * The first check skips the lock on every later call, and the second check inside the lock
     * stops two threads from both building an instance.
     */
    public static RetrofitService getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitService.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitService();
                }
            }
        }
        return mInstance;
    }

    private static Retrofit create(String baseUrl) {
        // The token is read from SpUtil on every request, so a token saved after login applies
        // without rebuilding the client.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SpUtil.getString("token"))
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ResultCallAdapterFactory())
                .build();
    }

    /**
     * The proxy is bound to the current Retrofit, so it keeps using that base URL even after a
     * later switchToBackupIp.
     */
    public <T> T createRs(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 切换到备用域名
     *
     * @return false：没有备用域名或已经在用备用域名
     */
    public synchronized boolean switchToBackupIp() {
        String backupUrl = PropertyUtils.getApiBackupUrl();
        // Returns false on a second call or when the backup URL is an empty string, and leaves the
        // current client in place.
        if (usingBackup || backupUrl.isEmpty()) {
            return false;
        }
        retrofit = create(backupUrl);
        usingBackup = true;
        return true;
    }

    /**
     * 在 RxJava2 的 Observable 上检查 code
     */
    private static class ResultCallAdapterFactory extends CallAdapter.Factory {
        /**
         * Delegates to the standard RxJava2 adapter and only adds the code check on top of it, so
         * every service method must return an RxJava2 Observable of XBaseBean.
         */
        private final RxJava2CallAdapterFactory rxJava2 = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<XBaseBean<?>>> adapter =
                    (CallAdapter<Object, Observable<XBaseBean<?>>>) rxJava2.get(returnType, annotations, retrofit);
            return new CallAdapter<Object, Observable<XBaseBean<?>>>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Observable<XBaseBean<?>> adapt(Call<Object> call) {
                    // An exception thrown inside map ends the Observable through onError, which is
                    // how a business failure reaches XBaseObserver.onError.
                    return adapter.adapt(call).map(bean -> {
                        if (bean.code != SUCCESS_CODE) {
                            throw new XBaseException(bean.code, bean.message);
                        }
                        return bean;
                    });
                }
            };
        }
    }
}
