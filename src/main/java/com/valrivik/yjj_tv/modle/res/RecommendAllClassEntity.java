/*
 * Wraps one page of recommended courses or search hits, returned as stored.
 */
package com.valrivik.yjj_tv.modle.res;

import java.util.List;

/**
 * 全部推荐课程 / 课程搜索结果（分页）
 */
public class RecommendAllClassEntity {

    private List<RcommendClassEntity> list;

    public List<RcommendClassEntity> getList() {
        return list;
    }
}
