package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.req.MessageReadBody;
import com.valrivik.yjj_tv.modle.res.BaseResEntity;
import com.valrivik.yjj_tv.modle.res.MessageListEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息中心相关接口
 */
public interface MessageService {
    //查询消息列表
    //openId	string		登陆账号Id
    //msgType	int		消息类型
    //isTeacher	int		此openid为学生或者老师
    //pageSize	int		每页数量
    //pageNo	int		第几页
    @GET("msg/msglist")
    Observable<BaseResEntity<MessageListEntity>> getMessageList(@Query("openId") String openId,
                                                                @Query("msgType") int msgType,
                                                                @Query("isTeacher") int isTeacher,
                                                                @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    //查询未读信息条数
    //openId	string		登陆账号Id
    //isTeacher	string		此openid为学生或者老师
    @GET("/msg/msgcount")
    Observable<BaseResEntity<List<Integer>>> getUnReadMsgCount(@Query("openId") String openId,
                                                               @Query("isTeacher") String isTeacher);

    //设置消息为已读
    @POST("msg/setread")
    Observable<BaseResEntity<Boolean>> setMessageReaded(@Body MessageReadBody messageReadBody);
}
