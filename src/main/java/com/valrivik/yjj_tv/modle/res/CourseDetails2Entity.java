/*
 * Holds one course-detail record as a tree of mutable beans that have no logic beyond getters,
 * setters and toString. The top object carries course-level text, codes and counters, a list of
 * MaterialListBean entries and one ResourceDataBean. That bean carries a knowledgeList and a list
 * of ModulesBean; each module holds papers (PapersBeanX) and a list of ModuleSectionBean, and each
 * section holds its own video and papers lists. Every class is a public static nested class with
 * only the implicit no-argument constructor, so any level can be built and filled on its own. No
 * method validates, copies or orders anything, so callers fill the tree through setters and read
 * it back through the matching getters, null-checking each level.
 */
package com.valrivik.yjj_tv.modle.res;

import java.util.List;

/**
 * 选课 课程详情 的 数据
 */

public class CourseDetails2Entity {

    /**
     * Every primitive field below starts at 0 (or 0L) and every String, Object and List field
     * starts at null until its setter runs. No setter checks its argument, so a weeks or sections
     * value of 0 reads the same whether it was set to 0 or never set. Code that must tell those
     * apart has to track it elsewhere.
     */
    private int weeks;
    private String createAuthor;
    private String esId;
    /**
     * Held as a bare int. Nothing in this class maps it to named cases, so any comparison against
     * specific values lives with the caller.
     */
    private int resourceModuleType;
    private String description;
    private String bookTypeName;
    private String esIndex;
    private String instructionalObjectives;
    /**
     * The one link from the course level down to the module tree. getResourceData hands back this
     * same instance, so edits made through it change what this entity holds. It stays null until
     * setResourceData is called.
     */
    private ResourceDataBean resourceData;
    private String fitStudy;
    private int id;
    private String esType;
    private String subjectName;
    private String gradeName;
    /**
     * maxFrequency and minFrequency are independent ints. No setter checks that min stays at or
     * below max, so a caller that relies on that order has to check it.
     */
    private int maxFrequency;
    /**
     * Timestamps at this level are longs, while ResourceDataBean keeps its createTime as a String
     * and its createDate as a long. Code moving values between levels therefore has to convert
     * them rather than assign directly.
     */
    private long updateTime;
    private int minFrequency;
    private int sections;
    private String bookTypeCode;
    private String teacherId;
    private long createTime;
    private String name;
    private String updateAuthor;
    private String gradeCode;
    private String subjectCode;
    /**
     * status is an uninterpreted int here, and MaterialListBean has its own status field that
     * nothing in this class links to this one.
     */
    private int status;
    /**
     * The element type is the nested MaterialListBean, a flat bean with no lists of its own, so
     * this branch of the tree ends one level down.
     */
    private List<MaterialListBean> materialList;
    /**
     * The wildcard type lets setList accept a list of any element type. Elements read back through
     * getList come out only as Object, so a caller must cast each one to the type it put in.
     */
    private List<?> list;

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public String getCreateAuthor() {
        return createAuthor;
    }

    public void setCreateAuthor(String createAuthor) {
        this.createAuthor = createAuthor;
    }

    public String getEsId() {
        return esId;
    }

    public void setEsId(String esId) {
        this.esId = esId;
    }

    public int getResourceModuleType() {
        return resourceModuleType;
    }

    public void setResourceModuleType(int resourceModuleType) {
        this.resourceModuleType = resourceModuleType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBookTypeName() {
        return bookTypeName;
    }

    public void setBookTypeName(String bookTypeName) {
        this.bookTypeName = bookTypeName;
    }

    public String getEsIndex() {
        return esIndex;
    }

    public void setEsIndex(String esIndex) {
        this.esIndex = esIndex;
    }

    public String getInstructionalObjectives() {
        return instructionalObjectives;
    }

    public void setInstructionalObjectives(String instructionalObjectives) {
        this.instructionalObjectives = instructionalObjectives;
    }

    public ResourceDataBean getResourceData() {
        return resourceData;
    }

    public void setResourceData(ResourceDataBean resourceData) {
        this.resourceData = resourceData;
    }

    public String getFitStudy() {
        return fitStudy;
    }

    public void setFitStudy(String fitStudy) {
        this.fitStudy = fitStudy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEsType() {
        return esType;
    }

    public void setEsType(String esType) {
        this.esType = esType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getMaxFrequency() {
        return maxFrequency;
    }

    public void setMaxFrequency(int maxFrequency) {
        this.maxFrequency = maxFrequency;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getMinFrequency() {
        return minFrequency;
    }

    public void setMinFrequency(int minFrequency) {
        this.minFrequency = minFrequency;
    }

    public int getSections() {
        return sections;
    }

    public void setSections(int sections) {
        this.sections = sections;
    }

    public String getBookTypeCode() {
        return bookTypeCode;
    }

    public void setBookTypeCode(String bookTypeCode) {
        this.bookTypeCode = bookTypeCode;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdateAuthor() {
        return updateAuthor;
    }

    public void setUpdateAuthor(String updateAuthor) {
        this.updateAuthor = updateAuthor;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes this entity, and the result is null if setMaterialList was never called.
     */
    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here. Passing null clears the field.
     */
    public void setMaterialList(List<MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    /**
     * Because of the wildcard, the result can be read but not added to without an unchecked cast,
     * apart from adding null.
     */
    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Builds the text by plain string concatenation over all 28 fields in declaration order. ints
     * and longs print bare, Strings print between single quotes, and nested values print through
     * their own toString. A null String prints as 'null' in quotes, so a name set to null and one
     * set to the text null both appear as name='null'. With resourceData set and standard JDK
     * lists below it, the whole module, section and video tree is rendered inline, so the output
     * grows with every nested list.
     */
    @Override
    public String toString() {
        return "CourseDetails2Entity{" +
                "weeks=" + weeks +
                ", createAuthor='" + createAuthor + '\'' +
                ", esId='" + esId + '\'' +
                ", resourceModuleType=" + resourceModuleType +
                ", description='" + description + '\'' +
                ", bookTypeName='" + bookTypeName + '\'' +
                ", esIndex='" + esIndex + '\'' +
                ", instructionalObjectives='" + instructionalObjectives + '\'' +
                ", resourceData=" + resourceData +
                ", fitStudy='" + fitStudy + '\'' +
                ", id=" + id +
                ", esType='" + esType + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", maxFrequency=" + maxFrequency +
                ", updateTime=" + updateTime +
                ", minFrequency=" + minFrequency +
                ", sections=" + sections +
                ", bookTypeCode='" + bookTypeCode + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", createTime=" + createTime +
                ", name='" + name + '\'' +
                ", updateAuthor='" + updateAuthor + '\'' +
                ", gradeCode='" + gradeCode + '\'' +
                ", subjectCode='" + subjectCode + '\'' +
                ", status=" + status +
                ", materialList=" + materialList +
                ", list=" + list +
                '}';
    }

    /**
     * Single nested record under the course entity, carrying the student-side course fields and
     * the roots of two lists, modules and knowledgeList. Because it is a static nested class, it
     * can be built with new CourseDetails2Entity.ResourceDataBean() without an enclosing entity.
     */
    public static class ResourceDataBean {

        private String esId;
        /**
         * homeworkStatus appears again as an int in ModulesBean and in ModuleSectionBean. Each
         * level keeps its own value, and none of them is derived from the others here.
         */
        private int homeworkStatus;
        /**
         * The field keeps its is prefix, so its getter becomes isIsScheduled. With that doubled
         * prefix, JavaBeans introspection reports the property as isScheduled, matching the field
         * name.
         */
        private boolean isScheduled;
        private String idNumber;
        private int goalScore;
        /**
         * Here type is a boolean, while PapersBean and PapersBeanX hold a field of the same name
         * as an int. Values therefore cannot be passed between those levels without converting.
         */
        private boolean type;
        private String esIndex;
        private String frequency;
        private String duration;
        private String studentId;
        private int difficultStar;
        private String sceneId;
        /**
         * The id here is a String, unlike the int id of the outer entity and of MaterialListBean,
         * so comparing ids across levels needs a conversion first.
         */
        private String id;
        private boolean isdel;
        private int hourCount;
        private String esType;
        private String suggestPrice;
        private long createDate;
        private boolean visible;
        /**
         * paperCode and homeworkId are typed as Object, so whatever value is stored comes back
         * uncast. Readers must test its runtime type before using it as a string or number.
         * toString prints it through that runtime type's own toString, and prints a null as a bare
         * null.
         */
        private Object paperCode;
        private int courseTier;
        private String teachingGoal;
        private String courseName;
        private Object homeworkId;
        /**
         * createTime is kept as raw text, while createDate beside it is a long. Neither is derived
         * from the other in this class, so the two can disagree if they are set separately.
         */
        private String createTime;
        private String courseImg;
        private int studentCourseId;
        private String categoriesCode;
        private String name;
        private String gradeCode;
        private String subjectCode;
        private String resourceOriginId;
        private boolean selfBuy;
        private String createName;
        private String bookType;
        private String courseTime;
        /**
         * Modules are kept in whatever order the list was given. Nothing here sorts them by
         * unitSort, so a caller that needs that order must sort the list itself.
         */
        private List<ModulesBean> modules;
        /**
         * knowledgeList holds pairs of a knowledge label and its code. It is independent of the
         * knowledgesCode and knowledges strings kept on each ModuleSectionBean, and nothing here
         * keeps the two in step.
         */
        private List<KnowledgeListBean> knowledgeList;

        public String getEsId() {
            return esId;
        }

        public void setEsId(String esId) {
            this.esId = esId;
        }

        public int getHomeworkStatus() {
            return homeworkStatus;
        }

        public void setHomeworkStatus(int homeworkStatus) {
            this.homeworkStatus = homeworkStatus;
        }

        /**
         * Reads the isScheduled field. false is both the default and a real false, since a
         * primitive boolean cannot be left unset.
         */
        public boolean isIsScheduled() {
            return isScheduled;
        }

        public void setIsScheduled(boolean isScheduled) {
            this.isScheduled = isScheduled;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public int getGoalScore() {
            return goalScore;
        }

        public void setGoalScore(int goalScore) {
            this.goalScore = goalScore;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getEsIndex() {
            return esIndex;
        }

        public void setEsIndex(String esIndex) {
            this.esIndex = esIndex;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public int getDifficultStar() {
            return difficultStar;
        }

        public void setDifficultStar(int difficultStar) {
            this.difficultStar = difficultStar;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * As with isIsScheduled, the doubled prefix makes the bean property name isdel, the same
         * as the field.
         */
        public boolean isIsdel() {
            return isdel;
        }

        public void setIsdel(boolean isdel) {
            this.isdel = isdel;
        }

        public int getHourCount() {
            return hourCount;
        }

        public void setHourCount(int hourCount) {
            this.hourCount = hourCount;
        }

        public String getEsType() {
            return esType;
        }

        public void setEsType(String esType) {
            this.esType = esType;
        }

        public String getSuggestPrice() {
            return suggestPrice;
        }

        public void setSuggestPrice(String suggestPrice) {
            this.suggestPrice = suggestPrice;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * Returns the stored Object as is. A null result can mean either an explicit null from
         * setPaperCode or that the setter was never called.
         */
        public Object getPaperCode() {
            return paperCode;
        }

        public void setPaperCode(Object paperCode) {
            this.paperCode = paperCode;
        }

        public int getCourseTier() {
            return courseTier;
        }

        public void setCourseTier(int courseTier) {
            this.courseTier = courseTier;
        }

        public String getTeachingGoal() {
            return teachingGoal;
        }

        public void setTeachingGoal(String teachingGoal) {
            this.teachingGoal = teachingGoal;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public Object getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(Object homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public int getStudentCourseId() {
            return studentCourseId;
        }

        public void setStudentCourseId(int studentCourseId) {
            this.studentCourseId = studentCourseId;
        }

        public String getCategoriesCode() {
            return categoriesCode;
        }

        public void setCategoriesCode(String categoriesCode) {
            this.categoriesCode = categoriesCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public void setGradeCode(String gradeCode) {
            this.gradeCode = gradeCode;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getResourceOriginId() {
            return resourceOriginId;
        }

        public void setResourceOriginId(String resourceOriginId) {
            this.resourceOriginId = resourceOriginId;
        }

        public boolean isSelfBuy() {
            return selfBuy;
        }

        public void setSelfBuy(boolean selfBuy) {
            this.selfBuy = selfBuy;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getBookType() {
            return bookType;
        }

        public void setBookType(String bookType) {
            this.bookType = bookType;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        /**
         * Like the other list getters, this returns the stored list, or null if setModules was
         * never called, so iterate only after a null check.
         */
        public List<ModulesBean> getModules() {
            return modules;
        }

        public void setModules(List<ModulesBean> modules) {
            this.modules = modules;
        }

        public List<KnowledgeListBean> getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        /**
         * Uses the same concatenation scheme as the outer toString, with Object fields such as
         * paperCode and homeworkId printed bare. The modules and knowledgeList entries expand
         * through their own toString, so with standard JDK lists this text already contains every
         * module, section, video and paper below it.
         */
        @Override
        public String toString() {
            return "ResourceDataBean{" +
                    "esId='" + esId + '\'' +
                    ", homeworkStatus=" + homeworkStatus +
                    ", isScheduled=" + isScheduled +
                    ", idNumber='" + idNumber + '\'' +
                    ", goalScore=" + goalScore +
                    ", type=" + type +
                    ", esIndex='" + esIndex + '\'' +
                    ", frequency='" + frequency + '\'' +
                    ", duration='" + duration + '\'' +
                    ", studentId='" + studentId + '\'' +
                    ", difficultStar=" + difficultStar +
                    ", sceneId='" + sceneId + '\'' +
                    ", id='" + id + '\'' +
                    ", isdel=" + isdel +
                    ", hourCount=" + hourCount +
                    ", esType='" + esType + '\'' +
                    ", suggestPrice='" + suggestPrice + '\'' +
                    ", createDate=" + createDate +
                    ", visible=" + visible +
                    ", paperCode=" + paperCode +
                    ", courseTier=" + courseTier +
                    ", teachingGoal='" + teachingGoal + '\'' +
                    ", courseName='" + courseName + '\'' +
                    ", homeworkId=" + homeworkId +
                    ", createTime='" + createTime + '\'' +
                    ", courseImg='" + courseImg + '\'' +
                    ", studentCourseId=" + studentCourseId +
                    ", categoriesCode='" + categoriesCode + '\'' +
                    ", name='" + name + '\'' +
                    ", gradeCode='" + gradeCode + '\'' +
                    ", subjectCode='" + subjectCode + '\'' +
                    ", resourceOriginId='" + resourceOriginId + '\'' +
                    ", selfBuy=" + selfBuy +
                    ", createName='" + createName + '\'' +
                    ", bookType='" + bookType + '\'' +
                    ", courseTime='" + courseTime + '\'' +
                    ", modules=" + modules +
                    ", knowledgeList=" + knowledgeList +
                    '}';
        }

        /**
         * Leaf bean with two Strings and no children. Being a static nested class two levels deep,
         * it is created as new CourseDetails2Entity.ResourceDataBean.KnowledgeListBean().
         */
        public static class KnowledgeListBean {
            private String productKnowledge;
            private String productKnowledgeCode;

            public String getProductKnowledge() {
                return productKnowledge;
            }

            public void setProductKnowledge(String productKnowledge) {
                this.productKnowledge = productKnowledge;
            }

            public String getProductKnowledgeCode() {
                return productKnowledgeCode;
            }

            public void setProductKnowledgeCode(String productKnowledgeCode) {
                this.productKnowledgeCode = productKnowledgeCode;
            }

            /**
             * Prints both fields quoted. For example, a freshly created instance prints
             * KnowledgeListBean{productKnowledge='null', productKnowledgeCode='null'}.
             */
            @Override
            public String toString() {
                return "KnowledgeListBean{" +
                        "productKnowledge='" + productKnowledge + '\'' +
                        ", productKnowledgeCode='" + productKnowledgeCode + '\'' +
                        '}';
            }
        }

        /**
         * One module of the course. It holds its own goal, description and homework fields plus
         * two child lists: moduleSection for its sections, and papers for module-level papers of
         * type PapersBeanX.
         */
        public static class ModulesBean {

            private int improveScores;
            private String moduleGoal;
            private Object paperCode;
            private int homeworkStatus;
            private String description;
            private int studentUnitId;
            private String frequency;
            /**
             * unitSort is only stored and returned. ModulesBean defines no compareTo or
             * comparator, so it affects order only if a caller sorts the modules list by it.
             */
            private int unitSort;
            private String duration;
            private Object homeworkId;
            private String name;
            private String id;
            private String ctbCode;
            /**
             * Sections own the video and paper leaves. This list and the papers list below are
             * separate, so a paper in a section is not also listed on the module unless the caller
             * puts it in both.
             */
            private List<ModuleSectionBean> moduleSection;
            /**
             * Uses PapersBeanX, not PapersBean. The two classes have the same five fields but are
             * distinct types, so an element cannot move between this list and a section's papers
             * list without building a new object and copying each field.
             */
            private List<PapersBeanX> papers;

            public int getImproveScores() {
                return improveScores;
            }

            public void setImproveScores(int improveScores) {
                this.improveScores = improveScores;
            }

            public String getModuleGoal() {
                return moduleGoal;
            }

            public void setModuleGoal(String moduleGoal) {
                this.moduleGoal = moduleGoal;
            }

            public Object getPaperCode() {
                return paperCode;
            }

            public void setPaperCode(Object paperCode) {
                this.paperCode = paperCode;
            }

            public int getHomeworkStatus() {
                return homeworkStatus;
            }

            public void setHomeworkStatus(int homeworkStatus) {
                this.homeworkStatus = homeworkStatus;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getStudentUnitId() {
                return studentUnitId;
            }

            public void setStudentUnitId(int studentUnitId) {
                this.studentUnitId = studentUnitId;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public int getUnitSort() {
                return unitSort;
            }

            public void setUnitSort(int unitSort) {
                this.unitSort = unitSort;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public Object getHomeworkId() {
                return homeworkId;
            }

            public void setHomeworkId(Object homeworkId) {
                this.homeworkId = homeworkId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCtbCode() {
                return ctbCode;
            }

            public void setCtbCode(String ctbCode) {
                this.ctbCode = ctbCode;
            }

            /**
             * Returns the stored section list by reference, or null when setModuleSection was
             * never called.
             */
            public List<ModuleSectionBean> getModuleSection() {
                return moduleSection;
            }

            public void setModuleSection(List<ModuleSectionBean> moduleSection) {
                this.moduleSection = moduleSection;
            }

            public List<PapersBeanX> getPapers() {
                return papers;
            }

            public void setPapers(List<PapersBeanX> papers) {
                this.papers = papers;
            }

            /**
             * Expands moduleSection and papers inline, so printing one module prints all its
             * sections and, through them, every video and paper they hold.
             */
            @Override
            public String toString() {
                return "ModulesBean{" +
                        "improveScores=" + improveScores +
                        ", moduleGoal='" + moduleGoal + '\'' +
                        ", paperCode=" + paperCode +
                        ", homeworkStatus=" + homeworkStatus +
                        ", description='" + description + '\'' +
                        ", studentUnitId=" + studentUnitId +
                        ", frequency='" + frequency + '\'' +
                        ", unitSort=" + unitSort +
                        ", duration='" + duration + '\'' +
                        ", homeworkId=" + homeworkId +
                        ", name='" + name + '\'' +
                        ", id='" + id + '\'' +
                        ", ctbCode='" + ctbCode + '\'' +
                        ", moduleSection=" + moduleSection +
                        ", papers=" + papers +
                        '}';
            }

            /**
             * Module-level paper entry. Field for field it matches ModuleSectionBean.PapersBean,
             * yet the two share no supertype, so code that handles both has to treat each type
             * separately.
             */
            public static class PapersBeanX {

                private String papersId;
                private String papersName;
                private int type;
                private String papersType;
                private String subjectCode;

                public String getPapersId() {
                    return papersId;
                }

                public void setPapersId(String papersId) {
                    this.papersId = papersId;
                }

                public String getPapersName() {
                    return papersName;
                }

                public void setPapersName(String papersName) {
                    this.papersName = papersName;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getPapersType() {
                    return papersType;
                }

                public void setPapersType(String papersType) {
                    this.papersType = papersType;
                }

                public String getSubjectCode() {
                    return subjectCode;
                }

                public void setSubjectCode(String subjectCode) {
                    this.subjectCode = subjectCode;
                }

                /**
                 * The printed text starts with PapersBeanX, which is the only way the output tells
                 * a module paper from a section paper, since both classes print the same five
                 * fields in the same order.
                 */
                @Override
                public String toString() {
                    return "PapersBeanX{" +
                            "papersId='" + papersId + '\'' +
                            ", papersName='" + papersName + '\'' +
                            ", type=" + type +
                            ", papersType='" + papersType + '\'' +
                            ", subjectCode='" + subjectCode + '\'' +
                            '}';
                }
            }

            /**
             * One section inside a module. It carries two sort keys, its schedule text, knowledge
             * and production strings, and the leaf lists video and papers.
             */
            public static class ModuleSectionBean {

                /**
                 * sectionSort and sort are two separate ints that nothing here compares or
                 * combines. The section list keeps the order it was given regardless of either.
                 */
                private int sectionSort;
                private Object paperCode;
                private int homeworkStatus;
                private String description;
                private int sort;
                private String productionCode;
                private Object homeworkId;
                private String knowledgesCode;
                private String cognitionLevelId;
                private String name;
                /**
                 * scheduleDate is kept as text and never parsed here, so any date handling belongs
                 * to the caller.
                 */
                private String scheduleDate;
                private String id;
                private String productions;
                private int studentSectionId;
                private String knowledges;
                /**
                 * The video list holds VideoBean leaves. Like every list field here it is null
                 * until set, and a reader must treat an empty list and a null list as different
                 * states.
                 */
                private List<VideoBean> video;
                private List<PapersBean> papers;

                public int getSectionSort() {
                    return sectionSort;
                }

                public void setSectionSort(int sectionSort) {
                    this.sectionSort = sectionSort;
                }

                public Object getPaperCode() {
                    return paperCode;
                }

                public void setPaperCode(Object paperCode) {
                    this.paperCode = paperCode;
                }

                public int getHomeworkStatus() {
                    return homeworkStatus;
                }

                public void setHomeworkStatus(int homeworkStatus) {
                    this.homeworkStatus = homeworkStatus;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getProductionCode() {
                    return productionCode;
                }

                public void setProductionCode(String productionCode) {
                    this.productionCode = productionCode;
                }

                public Object getHomeworkId() {
                    return homeworkId;
                }

                public void setHomeworkId(Object homeworkId) {
                    this.homeworkId = homeworkId;
                }

                public String getKnowledgesCode() {
                    return knowledgesCode;
                }

                public void setKnowledgesCode(String knowledgesCode) {
                    this.knowledgesCode = knowledgesCode;
                }

                public String getCognitionLevelId() {
                    return cognitionLevelId;
                }

                public void setCognitionLevelId(String cognitionLevelId) {
                    this.cognitionLevelId = cognitionLevelId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getScheduleDate() {
                    return scheduleDate;
                }

                public void setScheduleDate(String scheduleDate) {
                    this.scheduleDate = scheduleDate;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProductions() {
                    return productions;
                }

                public void setProductions(String productions) {
                    this.productions = productions;
                }

                public int getStudentSectionId() {
                    return studentSectionId;
                }

                public void setStudentSectionId(int studentSectionId) {
                    this.studentSectionId = studentSectionId;
                }

                public String getKnowledges() {
                    return knowledges;
                }

                public void setKnowledges(String knowledges) {
                    this.knowledges = knowledges;
                }

                /**
                 * Returns the same list reference that setVideo stored, so appending to it adds
                 * videos to this section.
                 */
                public List<VideoBean> getVideo() {
                    return video;
                }

                public void setVideo(List<VideoBean> video) {
                    this.video = video;
                }

                public List<PapersBean> getPapers() {
                    return papers;
                }

                public void setPapers(List<PapersBean> papers) {
                    this.papers = papers;
                }

                /**
                 * Besides the scalar fields, this prints video and papers inline, so a section
                 * with many videos yields long text. sort and sectionSort appear as bare numbers.
                 */
                @Override
                public String toString() {
                    return "ModuleSectionBean{" +
                            "sectionSort=" + sectionSort +
                            ", paperCode=" + paperCode +
                            ", homeworkStatus=" + homeworkStatus +
                            ", description='" + description + '\'' +
                            ", sort=" + sort +
                            ", productionCode='" + productionCode + '\'' +
                            ", homeworkId=" + homeworkId +
                            ", knowledgesCode='" + knowledgesCode + '\'' +
                            ", cognitionLevelId='" + cognitionLevelId + '\'' +
                            ", name='" + name + '\'' +
                            ", scheduleDate='" + scheduleDate + '\'' +
                            ", id='" + id + '\'' +
                            ", productions='" + productions + '\'' +
                            ", studentSectionId=" + studentSectionId +
                            ", knowledges='" + knowledges + '\'' +
                            ", video=" + video +
                            ", papers=" + papers +
                            '}';
                }

                /**
                 * Section-level paper entry, the counterpart of ModulesBean.PapersBeanX with
                 * identical fields. It sits four classes deep, so from outside it is named
                 * CourseDetails2Entity.ResourceDataBean.ModulesBean.ModuleSectionBean.PapersBean.
                 */
                public static class PapersBean {

                    private String papersId;
                    private String papersName;
                    private int type;
                    private String papersType;
                    private String subjectCode;

                    public String getPapersId() {
                        return papersId;
                    }

                    public void setPapersId(String papersId) {
                        this.papersId = papersId;
                    }

                    public String getPapersName() {
                        return papersName;
                    }

                    public void setPapersName(String papersName) {
                        this.papersName = papersName;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getPapersType() {
                        return papersType;
                    }

                    public void setPapersType(String papersType) {
                        this.papersType = papersType;
                    }

                    public String getSubjectCode() {
                        return subjectCode;
                    }

                    public void setSubjectCode(String subjectCode) {
                        this.subjectCode = subjectCode;
                    }

                    /**
                     * Prints with the PapersBean prefix; otherwise the layout is the same as
                     * PapersBeanX.
                     */
                    @Override
                    public String toString() {
                        return "PapersBean{" +
                                "papersId='" + papersId + '\'' +
                                ", papersName='" + papersName + '\'' +
                                ", type=" + type +
                                ", papersType='" + papersType + '\'' +
                                ", subjectCode='" + subjectCode + '\'' +
                                '}';
                    }
                }

                /**
                 * Leaf bean for one video of a section. It holds text fields for videoName,
                 * videoDuration and videoUrl, the knowledge codes and names tied to it, and three
                 * Object fields whose runtime type is left to whoever sets them.
                 */
                public static class VideoBean {

                    private String papersId;
                    private int sort;
                    private String knowledgeCodes;
                    private String knowledgeNames;
                    private Object homeworkId;
                    /**
                     * videoDuration is a String, so arithmetic on durations needs the caller to
                     * parse it first.
                     */
                    private String videoDuration;
                    private String videoUrl;
                    private String videoName;
                    private String papersName;
                    private String subjectCode;
                    /**
                     * resourceVideoId is a String while studentVideoId is an Object. The two are
                     * stored independently, and nothing here links one to the other.
                     */
                    private String resourceVideoId;
                    private Object studentVideoId;
                    private Object studentVideoIsSubmit;//视频提交状态

                    /**
                     * The value comes back as an Object, so a reader checking the submit state
                     * must test its runtime type. A null result covers both never set and set to
                     * null.
                     */
                    public Object getStudentVideoIsSubmit() {
                        return studentVideoIsSubmit;
                    }

                    public void setStudentVideoIsSubmit(Object studentVideoIsSubmit) {
                        this.studentVideoIsSubmit = studentVideoIsSubmit;
                    }

                    public String getPapersId() {
                        return papersId;
                    }

                    public void setPapersId(String papersId) {
                        this.papersId = papersId;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }

                    public String getKnowledgeCodes() {
                        return knowledgeCodes;
                    }

                    public void setKnowledgeCodes(String knowledgeCodes) {
                        this.knowledgeCodes = knowledgeCodes;
                    }

                    public String getKnowledgeNames() {
                        return knowledgeNames;
                    }

                    public void setKnowledgeNames(String knowledgeNames) {
                        this.knowledgeNames = knowledgeNames;
                    }

                    public Object getHomeworkId() {
                        return homeworkId;
                    }

                    public void setHomeworkId(Object homeworkId) {
                        this.homeworkId = homeworkId;
                    }

                    public String getVideoDuration() {
                        return videoDuration;
                    }

                    public void setVideoDuration(String videoDuration) {
                        this.videoDuration = videoDuration;
                    }

                    public String getVideoUrl() {
                        return videoUrl;
                    }

                    public void setVideoUrl(String videoUrl) {
                        this.videoUrl = videoUrl;
                    }

                    public String getVideoName() {
                        return videoName;
                    }

                    public void setVideoName(String videoName) {
                        this.videoName = videoName;
                    }

                    public String getPapersName() {
                        return papersName;
                    }

                    public void setPapersName(String papersName) {
                        this.papersName = papersName;
                    }

                    public String getSubjectCode() {
                        return subjectCode;
                    }

                    public void setSubjectCode(String subjectCode) {
                        this.subjectCode = subjectCode;
                    }

                    public String getResourceVideoId() {
                        return resourceVideoId;
                    }

                    public void setResourceVideoId(String resourceVideoId) {
                        this.resourceVideoId = resourceVideoId;
                    }

                    public Object getStudentVideoId() {
                        return studentVideoId;
                    }

                    public void setStudentVideoId(Object studentVideoId) {
                        this.studentVideoId = studentVideoId;
                    }

                    /**
                     * Prints studentVideoIsSubmit first, ahead of papersId, which differs from the
                     * field declaration order. The Object fields homeworkId, studentVideoId and
                     * studentVideoIsSubmit print unquoted, so a null there shows as null, while a
                     * null String field shows as 'null'.
                     */
                    @Override
                    public String toString() {
                        return "VideoBean{" +
                                "studentVideoIsSubmit=" + studentVideoIsSubmit +
                                ", papersId='" + papersId + '\'' +
                                ", sort=" + sort +
                                ", knowledgeCodes='" + knowledgeCodes + '\'' +
                                ", knowledgeNames='" + knowledgeNames + '\'' +
                                ", homeworkId=" + homeworkId +
                                ", videoDuration='" + videoDuration + '\'' +
                                ", videoUrl='" + videoUrl + '\'' +
                                ", videoName='" + videoName + '\'' +
                                ", papersName='" + papersName + '\'' +
                                ", subjectCode='" + subjectCode + '\'' +
                                ", resourceVideoId='" + resourceVideoId + '\'' +
                                ", studentVideoId=" + studentVideoId +
                                '}';
                    }
                }
            }
        }
    }

    /**
     * Flat bean for one entry of materialList. It has book-style fields and the same bookTypeCode,
     * gradeCode and subjectCode trio as the outer entity, but no child lists.
     */
    public static class MaterialListBean {

        private String createAuthor;
        private String esId;
        private String isbn;
        /**
         * num and bookSize are plain ints that start at 0, with no range check in their setters.
         */
        private int num;
        private String bookTypeName;
        private String esIndex;
        private String cover;
        private int id;
        private String esType;
        private String subjectName;
        private String gradeName;
        private String paperType;
        private String languages;
        private String publishingHouse;
        private String packaging;
        private long updateTime;
        /**
         * publishingDate is a long like updateTime and createTime, so all three come back as raw
         * numbers, and any date formatting is up to the caller.
         */
        private long publishingDate;
        private String bookTypeCode;
        private int bookSize;
        private long createTime;
        private String name;
        private String updateAuthor;
        private String gradeCode;
        private String subjectCode;
        private int status;

        public String getCreateAuthor() {
            return createAuthor;
        }

        public void setCreateAuthor(String createAuthor) {
            this.createAuthor = createAuthor;
        }

        public String getEsId() {
            return esId;
        }

        public void setEsId(String esId) {
            this.esId = esId;
        }

        public String getIsbn() {
            return isbn;
        }

        public void setIsbn(String isbn) {
            this.isbn = isbn;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getBookTypeName() {
            return bookTypeName;
        }

        public void setBookTypeName(String bookTypeName) {
            this.bookTypeName = bookTypeName;
        }

        public String getEsIndex() {
            return esIndex;
        }

        public void setEsIndex(String esIndex) {
            this.esIndex = esIndex;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEsType() {
            return esType;
        }

        public void setEsType(String esType) {
            this.esType = esType;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getPaperType() {
            return paperType;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public String getLanguages() {
            return languages;
        }

        public void setLanguages(String languages) {
            this.languages = languages;
        }

        public String getPublishingHouse() {
            return publishingHouse;
        }

        public void setPublishingHouse(String publishingHouse) {
            this.publishingHouse = publishingHouse;
        }

        public String getPackaging() {
            return packaging;
        }

        public void setPackaging(String packaging) {
            this.packaging = packaging;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getPublishingDate() {
            return publishingDate;
        }

        public void setPublishingDate(long publishingDate) {
            this.publishingDate = publishingDate;
        }

        public String getBookTypeCode() {
            return bookTypeCode;
        }

        public void setBookTypeCode(String bookTypeCode) {
            this.bookTypeCode = bookTypeCode;
        }

        public int getBookSize() {
            return bookSize;
        }

        public void setBookSize(int bookSize) {
            this.bookSize = bookSize;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUpdateAuthor() {
            return updateAuthor;
        }

        public void setUpdateAuthor(String updateAuthor) {
            this.updateAuthor = updateAuthor;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public void setGradeCode(String gradeCode) {
            this.gradeCode = gradeCode;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Prints all 25 fields in declaration order, strings quoted and numbers bare. Since this
         * class holds no lists, its output always has the same set of entries.
         */
        @Override
        public String toString() {
            return "MaterialListBean{" +
                    "createAuthor='" + createAuthor + '\'' +
                    ", esId='" + esId + '\'' +
                    ", isbn='" + isbn + '\'' +
                    ", num=" + num +
                    ", bookTypeName='" + bookTypeName + '\'' +
                    ", esIndex='" + esIndex + '\'' +
                    ", cover='" + cover + '\'' +
                    ", id=" + id +
                    ", esType='" + esType + '\'' +
                    ", subjectName='" + subjectName + '\'' +
                    ", gradeName='" + gradeName + '\'' +
                    ", paperType='" + paperType + '\'' +
                    ", languages='" + languages + '\'' +
                    ", publishingHouse='" + publishingHouse + '\'' +
                    ", packaging='" + packaging + '\'' +
                    ", updateTime=" + updateTime +
                    ", publishingDate=" + publishingDate +
                    ", bookTypeCode='" + bookTypeCode + '\'' +
                    ", bookSize=" + bookSize +
                    ", createTime=" + createTime +
                    ", name='" + name + '\'' +
                    ", updateAuthor='" + updateAuthor + '\'' +
                    ", gradeCode='" + gradeCode + '\'' +
                    ", subjectCode='" + subjectCode + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
