package com.valrivik.yjj_tv.network.service;

import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.valrivik.yjj_tv.modle.res.BaseResEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 教室国际接口
 */
public interface AuditoriumService {
    //大tab获取接口
    @GET("product/lecturetypelist")
    Observable<BaseResEntity<List<AuditoriumTabBean>>> getAuditoriumTab();

    //小tab获取接口 宝典小tab接口
    @GET("wares/auditoriums3")
    Observable<BaseResEntity<List<AuditoriumEntity.ListBean>>> getAuditorium( @Query("gradeCode") String gradeCode);

    //获取教室里全部课程接口
    //pageSize	    int		    每页数量
    //pageNo	    int		    页码
    //gradeCode	    string		年级code
    @GET("wares/auditoriumPage")
    Observable<BaseResEntity<AuditoriumEntity>> getAuditoriumAll(@Query("lectureId") long lectureId,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("gradeCode") String gradeCode);

}
