package com.valrivik.yjj_tv.modle.res;

/**
 * 刷新token的返回结果。Only named by UserService.refreshToken, which nothing calls, so it
 * has no members.
 */
public class RefreshTokenEntity {
}
