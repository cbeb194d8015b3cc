/*
 * Declares one GET that fetches the latest Android version record for an app type, wrapped in
 * BaseResEntity.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.UpdateEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateService {
    //获取最新版本信息，appType为app类型代码
    @GET("msg/androidVer/newAndroidVer")
    Observable<BaseResEntity<UpdateEntity>> getUpdateDetail(@Query("appType") int appType);

}
