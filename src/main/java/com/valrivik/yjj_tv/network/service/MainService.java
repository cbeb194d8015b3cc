/*
 * Declares the GET that requests a new QR-code uuid. LoginService and PersonalCenterService
 * declare the same endpoint.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.UuidEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MainService {
    //获取二维码的uuid
    @GET("user/makeqrcode")
    Observable<BaseResEntity<UuidEntity>> getUUID();
}
