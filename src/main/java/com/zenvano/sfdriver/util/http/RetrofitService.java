package com.zenvano.sfdriver.util.http;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseException;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.config.PropertyUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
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

    private static volatile RetrofitService mInstance;
    private Retrofit retrofit;
    private boolean usingBackup = false;

    private RetrofitService() {
        retrofit = create(PropertyUtils.getApiBaseUrl());
    }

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
                .addConverterFactory(new ResultConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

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
        if (usingBackup || backupUrl.isEmpty()) {
            return false;
        }
        retrofit = create(backupUrl);
        usingBackup = true;
        return true;
    }

    /**
     * Gson 解析后检查 code
     */
    private static class ResultConverterFactory extends Converter.Factory {
        private final GsonConverterFactory gson = GsonConverterFactory.create();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Converter<ResponseBody, ?> converter = gson.responseBodyConverter(type, annotations, retrofit);
            return body -> {
                XBaseBean<?> bean = (XBaseBean<?>) converter.convert(body);
                if (bean.code != SUCCESS_CODE) {
                    throw new XBaseException(bean.code, bean.message);
                }
                return bean;
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
