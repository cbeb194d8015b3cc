/*
 * Models a course detail with two levels, where the course name and the chapter list sit directly
 * under resourceData. Either getter returns null when its field was absent, so callers check
 * resourceData before reaching the chapters.
 */
package com.valrivik.yjj_tv.modle.res;

import com.valrivik.yjj_tv.modle.bean.ModuleSection;

import java.util.List;

/**
 * 学生课程详情，两层结构的课程：resourceData 下直接是章节列表 moduleSection。
 */
public class SyllabusDetailTier2Entity {

    private ResourceDataBean resourceData;

    public ResourceDataBean getResourceData() {
        return resourceData;
    }

    public static class ResourceDataBean {
        private String courseName;//课程名称
        private List<ModuleSection> moduleSection;//章节集合

        public String getCourseName() {
            return courseName;
        }

        public List<ModuleSection> getModuleSection() {
            return moduleSection;
        }
    }
}
