package com.meldelix.seller;

import android.app.Application;

import com.bumptech.glide.request.target.ViewTarget;
import com.meldelix.seller.utils.SPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The program's start: gives the shared helpers their context and clients before any screen opens.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor())
                .build());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Adapters setTag(url) on views that Glide loads into; Glide keeps its own tag under this id.
        // Glide takes it once per process (a test run starts the Application again in the same one).
        try {
            ViewTarget.setTagId(R.id.glide_tag);
        } catch (IllegalArgumentException alreadySet) {
            // kept from the first start
        }
        JPushInterface.init(this);
    }

    /**
     * When the system property mall.server is set (e.g. http://127.0.0.1:8123), every request goes to
     * that scheme, host and port with its path and query kept; unset, the code's URLs stand.
     */
    static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("mall.server");
            HttpUrl to = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (to != null) {
                HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
