/*
 * Models a course detail with three levels: the name sits at the top, and resourceData holds
 * units, each with its own chapter list. Reaching a chapter takes getResourceData, getModules and
 * getModuleSection in turn, and each step may return null.
 */
package com.valrivik.yjj_tv.modle.res;

import com.valrivik.yjj_tv.modle.bean.ModuleSection;

import java.util.List;

/**
 * 学生课程详情，三层结构的课程：resourceData.modules[] 下是章节列表 moduleSection。
 */
public class SyllabusDetailTier3Entity {

    private String name;//课程名称
    private ResourceDataBean resourceData;

    public String getName() {
        return name;
    }

    public ResourceDataBean getResourceData() {
        return resourceData;
    }

    public static class ResourceDataBean {
        private List<ModulesBean> modules;//单元集合

        public List<ModulesBean> getModules() {
            return modules;
        }

        public static class ModulesBean {
            private List<ModuleSection> moduleSection;//章节集合

            public List<ModuleSection> getModuleSection() {
                return moduleSection;
            }
        }
    }
}
