/*
 * Declares one GET that exchanges an openId and refresh token for a RefreshTokenEntity.
 */
package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.RefreshTokenEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The argument fresh_token is sent under the query name refreshToken, and all three values travel
 * in the URL.
 */
public interface UserService {
    /**
     * 刷新token
     */
    @GET("user/refreshtoken")
    Observable<BaseResEntity<RefreshTokenEntity>> refreshToken(@Query("openId") String openId,
                                                               @Query("refreshToken") String fresh_token,
                                                               @Query("type") String type);
}
