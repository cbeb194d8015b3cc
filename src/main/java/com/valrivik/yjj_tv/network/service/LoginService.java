package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.req.UuidBody;
import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.modle.res.UuidEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 登录相关接口
 */
public interface LoginService {

    //获取二维码的uuid
    @GET("user/makeqrcode")
    Observable<BaseResEntity<UuidEntity>> getUUID();

    //获取扫码登录结果
    @POST("user/loadqrcodeopenid")
    Observable<BaseResEntity<UserInfoEntity>> getLoginResult(@Body UuidBody body);


}
