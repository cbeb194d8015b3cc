/*
 * Builds a Retrofit client whose base URL comes from a string resource, using Gson for bodies and
 * the RxJava2 adapter so service methods can return the Observable that HttpUtil consumes.
 */
package com.valrivik.yjj_tv.network;

import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.App;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 构建，服务器地址取自字符串资源 server_url（主机根路径，以 / 结尾）。
 */
public class RetrofitUtil {

    public static class Builder {

        /**
         * Each call makes a new instance; Retrofit rejects a base URL not ending in /.
         */
        public Retrofit build() {
            return new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }
}
