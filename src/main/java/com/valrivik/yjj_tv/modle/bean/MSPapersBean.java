package com.valrivik.yjj_tv.modle.bean;

import com.valrivik.yjj_tv.modle.res.CourseDetails2Entity;

/**
 * A section's guide paper. The same bean as the section papers of CourseDetails2Entity (papersId,
 * papersName, type, papersType, subjectCode), under the name ModuleSection uses.
 */
public class MSPapersBean extends CourseDetails2Entity.ResourceDataBean.ModulesBean.ModuleSectionBean.PapersBean {
}
