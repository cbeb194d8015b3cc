/*
 * Holds one course detail record as a tree of mutable value objects. The top level carries ids,
 * text, status flags and four lists: prices, areas, products and covers. Each product nests module
 * entries, and each module nests a resource, a teacher profile, sections, videos and papers
 * further down. Every class has only private fields with matching getters and setters and the
 * implicit no-argument constructor, with no validation and no shared state, so an instance is
 * filled field by field and read back the same way. Unset fields keep Java defaults: 0 for
 * numbers, false for booleans and null for strings, objects and lists. Getters return the stored
 * references themselves, so edits made through a returned list show up inside the object.
 */
package com.valrivik.yjj_tv.modle.res;

import com.valrivik.yjj_tv.modle.bean.ProductLabelListBean;
import com.valrivik.yjj_tv.modle.bean.TeachMaterialBean;

import java.util.List;

/**
 * @description: 课程详情实体类
 */

public class CourseDetailEntity {


    /**
     * Numeric key of this record. As an int it reads 0 when never set, and this field alone cannot
     * show whether 0 came from data or from the default.
     */
    private int id;
    /**
     * Typed as Object, so it can hold any value: a number, a string, a map or null. Readers must
     * check its runtime type before casting, and toString prints whatever that object's own
     * toString returns.
     */
    private Object waresType;
    /**
     * toString wraps this in single quotes, so null prints as waresName='null' and an empty string
     * prints as waresName=''.
     */
    private String waresName;
    private String waresDescription;
    /**
     * Bare int status with no named constants in this class. The default 0 cannot be told apart
     * from a stored 0.
     */
    private int waresStatus;
    /**
     * Object-typed here, while createTime is a long in ProductsBean and ProductModuleListBean and
     * a String in ChannelIdsBean and UserTypesBean. The same field name therefore carries three
     * different Java types across this tree.
     */
    private Object createTime;
    private String createAuthor;
    /**
     * Another Object field. A reader gets back exactly what was stored and must cast it, and a
     * wrong cast throws ClassCastException at the read site, not when the value is set.
     */
    private Object waresQueries;
    /**
     * This flag and infiniteAmount are independent booleans. Nothing in this class ties them to
     * each other or to the counters in InventoryBean.
     */
    private boolean inventory;
    /**
     * Defaults to false. The is-prefixed getter below follows the bean convention for primitive
     * booleans.
     */
    private boolean infiniteAmount;
    /**
     * Defaults to false like the other flags. setDel(true) changes only this field and leaves the
     * lists and other fields as they are.
     */
    private boolean del;
    /**
     * Lists start null, not empty. On a freshly built entity, getPrice().size() throws
     * NullPointerException, so any loop over this field needs a null check first.
     */
    private List<PriceBean> price;
    /**
     * Elements are AreasBean, which has no toString override. Each one therefore shows as class
     * name plus hash in this object's toString.
     */
    private List<AreasBean> areas;
    /**
     * Entry point to the deepest branch. Each ProductsBean holds productModuleList, each module
     * holds resourceData and teacherData, and resourceData in turn holds modules, moduleSection
     * and knowledgeList.
     */
    private List<ProductsBean> products;
    /**
     * Cover rows, null until set. Each CoversBean carries its own waresId, and nothing here checks
     * that it matches this record's id.
     */
    private List<CoversBean> covers;

    /**
     * Returns the primitive id. Unlike the Object-typed getters, a caller never has to cast the
     * result or check it for null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Hands back the raw Object. For example, if it holds an Integer 3, (Integer) getWaresType()
     * works but (String) getWaresType() throws ClassCastException.
     */
    public Object getWaresType() {
        return waresType;
    }

    public void setWaresType(Object waresType) {
        this.waresType = waresType;
    }

    public String getWaresName() {
        return waresName;
    }

    public void setWaresName(String waresName) {
        this.waresName = waresName;
    }

    public String getWaresDescription() {
        return waresDescription;
    }

    public void setWaresDescription(String waresDescription) {
        this.waresDescription = waresDescription;
    }

    public int getWaresStatus() {
        return waresStatus;
    }

    public void setWaresStatus(int waresStatus) {
        this.waresStatus = waresStatus;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getCreateAuthor() {
        return createAuthor;
    }

    public void setCreateAuthor(String createAuthor) {
        this.createAuthor = createAuthor;
    }

    public Object getWaresQueries() {
        return waresQueries;
    }

    public void setWaresQueries(Object waresQueries) {
        this.waresQueries = waresQueries;
    }

    public boolean isInventory() {
        return inventory;
    }

    public void setInventory(boolean inventory) {
        this.inventory = inventory;
    }

    public boolean isInfiniteAmount() {
        return infiniteAmount;
    }

    public void setInfiniteAmount(boolean infiniteAmount) {
        this.infiniteAmount = infiniteAmount;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    /**
     * Returns the held list itself, not a copy. Adding to or clearing the returned list changes
     * this entity directly.
     */
    public List<PriceBean> getPrice() {
        return price;
    }

    /**
     * Stores the argument as given, including null, without copying. After the call, the caller's
     * list and this entity share one list object.
     */
    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    /**
     * Same reference semantics as getPrice: the caller receives the live list or null.
     */
    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    /**
     * The returned list is shared. Sorting it in place reorders the products seen by every other
     * holder of this entity.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Returns the live covers list or null. It is never replaced by an empty list automatically.
     */
    public List<CoversBean> getCovers() {
        return covers;
    }

    /**
     * Replaces the reference only. The old list object is left untouched and stays usable by
     * anyone still holding it.
     */
    public void setCovers(List<CoversBean> covers) {
        this.covers = covers;
    }

    /**
     * Builds a one-line dump of every field in declaration order. String fields are quoted with
     * single quotes; numbers, booleans and Object fields are not. Lists print through
     * List.toString, which calls each element's toString. equals and hashCode are not overridden,
     * so two entities with identical fields still compare unequal under the inherited identity
     * equals.
     */
    @Override
    public String toString() {
        // Example: with only id set to 5, the output starts CourseDetailEntity{id=5,
        // waresType=null, waresName='null', waresStatus=0 and ends with covers=null}. Area and
        // cover entries, when present, print as class name, @ and a hex hash.
        return "CourseDetailEntity{" +
                "id=" + id +
                ", waresType=" + waresType +
                ", waresName='" + waresName + '\'' +
                ", waresDescription='" + waresDescription + '\'' +
                ", waresStatus=" + waresStatus +
                ", createTime=" + createTime +
                ", createAuthor='" + createAuthor + '\'' +
                ", waresQueries=" + waresQueries +
                ", inventory=" + inventory +
                ", infiniteAmount=" + infiniteAmount +
                ", del=" + del +
                ", price=" + price +
                ", areas=" + areas +
                ", products=" + products +
                ", covers=" + covers +
                '}';
    }

    /**
     * One price row. waresId and regionId are plain int links to the owning record and a region,
     * and no code here checks that waresId equals the outer id.
     */
    public static class PriceBean {

        /**
         * Default 0 when unset. Because every row stores its own copy, the rows in one price list
         * could disagree with each other.
         */
        private int waresId;
        private int regionId;
        /**
         * Kept as a String although the sibling ids are ints. Comparing it with an int id needs a
         * parse or a conversion.
         */
        private String channelId;
        /**
         * Stored as an int, so it cannot hold fractions. No unit is stated in this class.
         * suggestPrice in ResourceDataBean is a String, so the two cannot be compared without
         * conversion.
         */
        private int price;
        private String createAuthor;
        /**
         * Defaults to false. It is a per-row flag separate from the outer entity's del, and
         * setting one does not affect the other.
         */
        private boolean del;

        public int getWaresId() {
            return waresId;
        }

        /**
         * Overwrites the link without checking it. Any int, including 0 or a negative value, is
         * accepted.
         */
        public void setWaresId(int waresId) {
            this.waresId = waresId;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        /**
         * Returns the raw int as stored. Formatting it for display is left to the caller.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getCreateAuthor() {
            return createAuthor;
        }

        public void setCreateAuthor(String createAuthor) {
            this.createAuthor = createAuthor;
        }

        public boolean isDel() {
            return del;
        }

        public void setDel(boolean del) {
            this.del = del;
        }

        /**
         * Prints all six fields in declaration order, so a row's whole state appears in a single
         * log line.
         */
        @Override
        public String toString() {
            // channelId is a String but is printed without quotes, while createAuthor is quoted.
            // For example, channelId "7" and createAuthor "a" give channelId=7 and
            // createAuthor='a'.
            return "PriceBean{" +
                    "waresId=" + waresId +
                    ", regionId=" + regionId +
                    ", channelId=" + channelId +
                    ", price=" + price +
                    ", createAuthor='" + createAuthor + '\'' +
                    ", del=" + del +
                    '}';
        }
    }

    /**
     * Area row. It has no toString override, so inside CourseDetailEntity.toString each entry
     * prints in the default class-name-and-hash form, not as its fields.
     */
    public static class AreasBean {
        /**
         * waresId : 0
         * regionId : 0
         * regionName : 0
         * createAuthor : string
         */

        private int waresId;
        /**
         * Plain int region key, 0 when unset, in the same form as regionId in PriceBean.
         */
        private int regionId;
        /**
         * Typed int, like the 0 in the sample above. It holds a number, not text, and
         * getRegionName returns that int.
         */
        private int regionName;
        private String createAuthor;

        public int getWaresId() {
            return waresId;
        }

        public void setWaresId(int waresId) {
            this.waresId = waresId;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public int getRegionName() {
            return regionName;
        }

        public void setRegionName(int regionName) {
            this.regionName = regionName;
        }

        public String getCreateAuthor() {
            return createAuthor;
        }

        public void setCreateAuthor(String createAuthor) {
            this.createAuthor = createAuthor;
        }
    }

    /**
     * One product record, the largest branch of the tree. It has flat fields (names, codes, url,
     * two long times, and type and status ints) plus three lists: productModuleList of
     * ProductModuleListBean, knowledgeList of KnowledgeListBeanX and productLabelList of the
     * imported ProductLabelListBean.
     */
    public static class ProductsBean {

        /**
         * gradeName, gradeCode and productGradeCode are three separate Strings. Nothing here keeps
         * them consistent, so changing one leaves the others as they were.
         */
        private String gradeName;
        private String createAuthor;
        private String productBookTypeCode;
        private String description;
        private String bookTypeName;
        /**
         * Times in this class are longs. When unset they read 0L, and toString prints them as raw
         * numbers with no formatting.
         */
        private long updateTime;
        private String productSubjectCode;
        private String productGradeCode;
        /**
         * Plain String. No format or null check is applied when it is set or read.
         */
        private String url;
        private String bookTypeCode;
        /**
         * An int coverType also exists in CoversBean. The two are separate fields, and nothing
         * here copies one into the other.
         */
        private int coverType;
        private long createTime;
        private String name;
        private String updateAuthor;
        /**
         * Separate from productGradeCode, which is declared above. Both are quoted Strings in
         * toString.
         */
        private String gradeCode;
        /**
         * An int id here, while ResourceDataBean, ModulesBean and ModuleSectionBean use String ids
         * and CoversBean uses an Object id. Ids therefore cannot be compared across levels without
         * conversion.
         */
        private int id;
        private String subjectCode;
        private int productType;
        private int status;
        private String subjectName;
        /**
         * Nested module entries, null until set. Each element can carry its own resourceData and
         * teacherData objects.
         */
        private List<ProductModuleListBean> productModuleList;
        /**
         * Uses KnowledgeListBeanX, a separate class from ResourceDataBean.KnowledgeListBean even
         * though both hold the same two String fields. A List of one cannot be assigned to a field
         * typed for the other.
         */
        private List<KnowledgeListBeanX> knowledgeList;
        /**
         * Elements are the imported ProductLabelListBean type. The list is held and returned by
         * reference like every other list here.
         */
        private List<ProductLabelListBean> productLabelList;


        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getCreateAuthor() {
            return createAuthor;
        }

        public void setCreateAuthor(String createAuthor) {
            this.createAuthor = createAuthor;
        }

        public String getProductBookTypeCode() {
            return productBookTypeCode;
        }

        public void setProductBookTypeCode(String productBookTypeCode) {
            this.productBookTypeCode = productBookTypeCode;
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

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getProductSubjectCode() {
            return productSubjectCode;
        }

        public void setProductSubjectCode(String productSubjectCode) {
            this.productSubjectCode = productSubjectCode;
        }

        public String getProductGradeCode() {
            return productGradeCode;
        }

        public void setProductGradeCode(String productGradeCode) {
            this.productGradeCode = productGradeCode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBookTypeCode() {
            return bookTypeCode;
        }

        public void setBookTypeCode(String bookTypeCode) {
            this.bookTypeCode = bookTypeCode;
        }

        public int getCoverType() {
            return coverType;
        }

        public void setCoverType(int coverType) {
            this.coverType = coverType;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        /**
         * Returns the live module list. Code that walks from a product down to sections must
         * null-check this, then each element's resourceData, before going further.
         */
        public List<ProductModuleListBean> getProductModuleList() {
            return productModuleList;
        }

        public void setProductModuleList(List<ProductModuleListBean> productModuleList) {
            this.productModuleList = productModuleList;
        }

        /**
         * Returns the X-suffixed knowledge list, not the one reachable through resourceData. The
         * two lists are independent.
         */
        public List<KnowledgeListBeanX> getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(List<KnowledgeListBeanX> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public List<ProductLabelListBean> getProductLabelList() {
            return productLabelList;
        }

        public void setProductLabelList(List<ProductLabelListBean> productLabelList) {
            this.productLabelList = productLabelList;
        }

        /**
         * Quotes every String field and prints the three lists through their elements' toString.
         * ProductModuleListBean and KnowledgeListBeanX override toString, so their contents appear
         * in full and the output recurses down into ResourceDataBean.
         */
        @Override
        public String toString() {
            // The output can be long: each module adds its resource, its sections and each
            // section's videos and papers, so one product can produce a very large string.
            return "ProductsBean{" +
                    "gradeName='" + gradeName + '\'' +
                    ", createAuthor='" + createAuthor + '\'' +
                    ", productBookTypeCode='" + productBookTypeCode + '\'' +
                    ", description='" + description + '\'' +
                    ", bookTypeName='" + bookTypeName + '\'' +
                    ", updateTime=" + updateTime +
                    ", productSubjectCode='" + productSubjectCode + '\'' +
                    ", productGradeCode='" + productGradeCode + '\'' +
                    ", url='" + url + '\'' +
                    ", bookTypeCode='" + bookTypeCode + '\'' +
                    ", coverType=" + coverType +
                    ", createTime=" + createTime +
                    ", name='" + name + '\'' +
                    ", updateAuthor='" + updateAuthor + '\'' +
                    ", gradeCode='" + gradeCode + '\'' +
                    ", id=" + id +
                    ", subjectCode='" + subjectCode + '\'' +
                    ", productType=" + productType +
                    ", status=" + status +
                    ", subjectName='" + subjectName + '\'' +
                    ", productModuleList=" + productModuleList +
                    ", knowledgeList=" + knowledgeList +
                    ", productLabelList=" + productLabelList +
                    '}';
        }

        /**
         * One module entry under a product. It has scheduling ints (weeks, sections, minimum and
         * maximum frequency), text fields, two nested objects (resourceData and teacherData) and
         * two lists: materialList of the imported TeachMaterialBean and an untyped list.
         */
        public static class ProductModuleListBean {


            /**
             * Plain int, 0 when unset, with no range check on set.
             */
            private int weeks;
            private String createAuthor;
            /**
             * esId, esIndex and esType form a group of three Strings that recurs in
             * ResourceDataBean. Each level stores its own copy, so the values may differ between a
             * module and its resource.
             */
            private String esId;
            private int resourceModuleType;
            private String description;
            private String bookTypeName;
            private String esIndex;
            private String instructionalObjectives;
            /**
             * Single nested object, null until set. Callers walking down to modules or
             * moduleSection must check it first, since getResourceData().getModules() throws
             * NullPointerException when it is absent.
             */
            private ResourceDataBean resourceData;
            /**
             * Teacher profile object, null until set. Its accessor pair sits at the end of this
             * class, after getList.
             */
            private TeacherDataBean teacherData;
            private String fitStudy;
            private int id;
            private String esType;
            private String subjectName;
            private String gradeName;
            /**
             * minFrequency and maxFrequency are independent ints. Nothing here enforces min <=
             * max, so a pair such as min 5 and max 2 is stored as given.
             */
            private int maxFrequency;
            private long updateTime;
            /**
             * Defaults to 0 like maxFrequency, so an unset range reads as 0 to 0.
             */
            private int minFrequency;
            private int sections;
            private String bookTypeCode;
            /**
             * A String here, while TeacherDataBean carries no id field of its own. Matching the
             * two is left to the caller.
             */
            private String teacherId;
            private long createTime;
            private String name;
            private String updateAuthor;
            private String gradeCode;
            private String subjectCode;
            private int status;
            /**
             * Elements are the imported TeachMaterialBean type, printed in this class's toString
             * through their own toString.
             */
            private List<TeachMaterialBean> materialList;
            /**
             * Wildcard element type: readers get Object elements, and through List<?> only null
             * can be added without an unchecked cast. Filling it goes through setList with a list
             * built elsewhere.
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
             * Returns the live material list or null, with the same sharing rules as the other
             * list getters.
             */
            public List<TeachMaterialBean> getMaterialList() {
                return materialList;
            }

            public void setMaterialList(List<TeachMaterialBean> materialList) {
                this.materialList = materialList;
            }

            /**
             * The returned List<?> exposes elements only as Object, so callers must cast each one
             * they use.
             */
            public List<?> getList() {
                return list;
            }

            public void setList(List<?> list) {
                this.list = list;
            }

            /**
             * Returns the nested teacher profile or null. Any changes made through it are changes
             * to this module's object.
             */
            public TeacherDataBean getTeacherData() {
                return teacherData;
            }

            public void setTeacherData(TeacherDataBean teacherData) {
                this.teacherData = teacherData;
            }

            /**
             * resourceData prints through ResourceDataBean.toString, which recurses into its
             * lists. teacherData has no override and prints as class name plus hash. materialList
             * prints through each TeachMaterialBean element's toString.
             */
            @Override
            public String toString() {
                // For example, a module with weeks 4 and nothing else set prints weeks=4,
                // createAuthor='null', and ends with materialList=null, list=null.
                return "ProductModuleListBean{" +
                        "weeks=" + weeks +
                        ", createAuthor='" + createAuthor + '\'' +
                        ", esId='" + esId + '\'' +
                        ", resourceModuleType=" + resourceModuleType +
                        ", description='" + description + '\'' +
                        ", bookTypeName='" + bookTypeName + '\'' +
                        ", esIndex='" + esIndex + '\'' +
                        ", instructionalObjectives='" + instructionalObjectives + '\'' +
                        ", resourceData=" + resourceData +
                        ", teacherData=" + teacherData +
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
             * Resource record attached to one module. It has mostly String fields, a few booleans
             * and ints, a long createDate, and three lists: modules, moduleSection and
             * knowledgeList.
             */
            public static class ResourceDataBean {


                /**
                 * Defaults to false, so a resource reads as not visible until setVisible(true) is
                 * called.
                 */
                private boolean visible;
                private String esId;
                private String idNumber;
                /**
                 * Named type but held as a boolean, so only two states exist. The accessors are
                 * isType and setType.
                 */
                private boolean type;
                private String esIndex;
                /**
                 * frequency and duration are Strings here, while ProductModuleListBean's
                 * frequencies are ints. Numeric use needs parsing, for example
                 * Integer.parseInt("3"), and a null or non-numeric value makes that parse throw.
                 */
                private String frequency;
                private String teachingGoal;
                /**
                 * Kept as text with no format enforced, so a value such as "45" and one with units
                 * both fit.
                 */
                private String duration;
                private String categoriesCode;
                private String name;
                private String sceneId;
                private String gradeCode;
                private String id;
                /**
                 * Read by two getters, isIsdel() and isdel(), which return the same value. Only
                 * setIsdel writes it.
                 */
                private boolean isdel;
                private String subjectCode;
                private String createName;
                private String esType;
                /**
                 * An int count that defaults to 0. It is separate from the String courseTime and
                 * duration fields, and nothing derives one from another.
                 */
                private int hourCount;
                private String bookType;
                private String courseTime;
                /**
                 * Stored as a long and named createDate, where other levels use createTime. It
                 * reads 0L when unset.
                 */
                private long createDate;
                /**
                 * Held as a String, unlike the int price in PriceBean. Arithmetic on it requires
                 * parsing first.
                 */
                private String suggestPrice;
                /**
                 * Each ModulesBean carries its own moduleSection list, so sections can appear both
                 * at resource level and inside each module. The two lists are separate references,
                 * and nothing here keeps them in sync.
                 */
                private List<ModulesBean> modules;
                /**
                 * Resource-level sections, typed with the same ModuleSectionBean class that
                 * ModulesBean uses.
                 */
                private List<ModuleSectionBean> moduleSection;
                /**
                 * Uses the inner KnowledgeListBean, not the product-level KnowledgeListBeanX, even
                 * though both have the same shape.
                 */
                private List<KnowledgeListBean> knowledgeList;

                public boolean isVisible() {
                    return visible;
                }

                public void setVisible(boolean visible) {
                    this.visible = visible;
                }

                public String getEsId() {
                    return esId;
                }

                public void setEsId(String esId) {
                    this.esId = esId;
                }

                public String getIdNumber() {
                    return idNumber;
                }

                public void setIdNumber(String idNumber) {
                    this.idNumber = idNumber;
                }

                /**
                 * Returns the two-state type flag, false when never set.
                 */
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

                public String getTeachingGoal() {
                    return teachingGoal;
                }

                public void setTeachingGoal(String teachingGoal) {
                    this.teachingGoal = teachingGoal;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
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

                public String getSceneId() {
                    return sceneId;
                }

                public void setSceneId(String sceneId) {
                    this.sceneId = sceneId;
                }

                public String getGradeCode() {
                    return gradeCode;
                }

                public void setGradeCode(String gradeCode) {
                    this.gradeCode = gradeCode;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Bean-style getter for the isdel field. The extra "is" prefix comes from the
                 * field name itself starting with "is".
                 */
                public boolean isIsdel() {
                    return isdel;
                }

                public void setIsdel(boolean isdel) {
                    this.isdel = isdel;
                }

                public String getSubjectCode() {
                    return subjectCode;
                }

                public void setSubjectCode(String subjectCode) {
                    this.subjectCode = subjectCode;
                }

                public String getCreateName() {
                    return createName;
                }

                public void setCreateName(String createName) {
                    this.createName = createName;
                }

                public String getEsType() {
                    return esType;
                }

                public void setEsType(String esType) {
                    this.esType = esType;
                }

                public int getHourCount() {
                    return hourCount;
                }

                public void setHourCount(int hourCount) {
                    this.hourCount = hourCount;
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

                public long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public String getSuggestPrice() {
                    return suggestPrice;
                }

                public void setSuggestPrice(String suggestPrice) {
                    this.suggestPrice = suggestPrice;
                }

                /**
                 * Returns the live modules list. Module entries print only as class name plus hash
                 * in this class's toString.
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
                 * Second accessor for the isdel field, returning the same value as isIsdel(). No
                 * setter uses this form of the name.
                 */
                public boolean isdel() {
                    return isdel;
                }

                public List<ModuleSectionBean> getModuleSection() {
                    return moduleSection;
                }

                public void setModuleSection(List<ModuleSectionBean> moduleSection) {
                    this.moduleSection = moduleSection;
                }

                /**
                 * Quotes all String fields, including the String id, and prints the three lists.
                 * Module entries show as class name plus hash, while sections and knowledge
                 * entries show their fields.
                 */
                @Override
                public String toString() {
                    // Example: a resource with only hourCount set to 2 prints visible=false,
                    // esId='null' and later hourCount=2, createDate=0, then modules=null,
                    // moduleSection=null and knowledgeList=null.
                    return "ResourceDataBean{" +
                            "visible=" + visible +
                            ", esId='" + esId + '\'' +
                            ", idNumber='" + idNumber + '\'' +
                            ", type=" + type +
                            ", esIndex='" + esIndex + '\'' +
                            ", frequency='" + frequency + '\'' +
                            ", teachingGoal='" + teachingGoal + '\'' +
                            ", duration='" + duration + '\'' +
                            ", categoriesCode='" + categoriesCode + '\'' +
                            ", name='" + name + '\'' +
                            ", sceneId='" + sceneId + '\'' +
                            ", gradeCode='" + gradeCode + '\'' +
                            ", id='" + id + '\'' +
                            ", isdel=" + isdel +
                            ", subjectCode='" + subjectCode + '\'' +
                            ", createName='" + createName + '\'' +
                            ", esType='" + esType + '\'' +
                            ", hourCount=" + hourCount +
                            ", bookType='" + bookType + '\'' +
                            ", courseTime='" + courseTime + '\'' +
                            ", createDate=" + createDate +
                            ", suggestPrice='" + suggestPrice + '\'' +
                            ", modules=" + modules +
                            ", moduleSection=" + moduleSection +
                            ", knowledgeList=" + knowledgeList +
                            '}';
                }

                /**
                 * A module inside a resource. It holds String fields, its own moduleSection list
                 * of the sibling ModuleSectionBean type, and an untyped papers list. It has no
                 * toString override.
                 */
                public static class ModulesBean {


                    /**
                     * duration and frequency are Strings here, the same as in ResourceDataBean, so
                     * parsing rules apply equally at both levels.
                     */
                    private String duration;
                    private String moduleGoal;
                    private String name;
                    private String description;
                    private String id;
                    /**
                     * Plain String code with no format check, printed nowhere since this class
                     * lacks toString.
                     */
                    private String ctbCode;
                    private String frequency;
                    private List<ModuleSectionBean> moduleSection;
                    /**
                     * Untyped here, while ModuleSectionBean.papers is a List<PapersBean>. The same
                     * field name carries different element types at the two levels.
                     */
                    private List<?> papers;

                    public String getDuration() {
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    public String getModuleGoal() {
                        return moduleGoal;
                    }

                    public void setModuleGoal(String moduleGoal) {
                        this.moduleGoal = moduleGoal;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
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

                    public String getFrequency() {
                        return frequency;
                    }

                    public void setFrequency(String frequency) {
                        this.frequency = frequency;
                    }

                    public List<ModuleSectionBean> getModuleSection() {
                        return moduleSection;
                    }

                    public void setModuleSection(List<ModuleSectionBean> moduleSection) {
                        this.moduleSection = moduleSection;
                    }

                    /**
                     * Returns List<?>, so elements come back as Object and must be cast by the
                     * caller.
                     */
                    public List<?> getPapers() {
                        return papers;
                    }

                    public void setPapers(List<?> papers) {
                        this.papers = papers;
                    }
                }

                /**
                 * A section with two parents: ResourceDataBean.moduleSection and
                 * ModulesBean.moduleSection both hold lists of this type. It carries code and text
                 * fields, an int sort, and lists of videos and papers.
                 */
                public static class ModuleSectionBean {


                    private String productionCode;
                    /**
                     * knowledgesCode and knowledges are paired Strings, just as productionCode and
                     * productions are. Setting one member of a pair leaves the other unchanged.
                     */
                    private String knowledgesCode;
                    private String cognitionLevelId;
                    private String name;
                    private String description;
                    private String id;
                    /**
                     * A single String, not a list. Any structure inside it is left for the reader
                     * to interpret.
                     */
                    private String productions;
                    /**
                     * An int sort key. Nothing here orders the lists by it, so a caller that needs
                     * order must sort, for example with
                     * Comparator.comparingInt(ModuleSectionBean::getSort).
                     */
                    private int sort;
                    private String knowledges;
                    /**
                     * Videos for this section, null until set. Each VideoBean also has its own
                     * sort field.
                     */
                    private List<VideoBean> video;
                    /**
                     * Typed List<PapersBean>, unlike ModulesBean.papers, so elements come back
                     * already typed.
                     */
                    private List<PapersBean> papers;

                    public String getProductionCode() {
                        return productionCode;
                    }

                    public void setProductionCode(String productionCode) {
                        this.productionCode = productionCode;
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

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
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

                    /**
                     * Returns the stored sort key, 0 when unset. With several unset sections all
                     * reading 0, their relative order after a sort depends on the sort algorithm.
                     */
                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }

                    public String getKnowledges() {
                        return knowledges;
                    }

                    public void setKnowledges(String knowledges) {
                        this.knowledges = knowledges;
                    }

                    /**
                     * Returns the live video list. Removing from it removes from this section.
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
                     * Prints all fields and both lists. VideoBean and PapersBean override
                     * toString, so their entries show their fields in full.
                     */
                    @Override
                    public String toString() {
                        // Example: a section with name "A" and sort 1 prints name='A' and sort=1,
                        // while unset Strings print as 'null' and unset lists as null.
                        return "ModuleSectionBean{" +
                                "productionCode='" + productionCode + '\'' +
                                ", knowledgesCode='" + knowledgesCode + '\'' +
                                ", cognitionLevelId='" + cognitionLevelId + '\'' +
                                ", name='" + name + '\'' +
                                ", description='" + description + '\'' +
                                ", id='" + id + '\'' +
                                ", productions='" + productions + '\'' +
                                ", sort=" + sort +
                                ", knowledges='" + knowledges + '\'' +
                                ", video=" + video +
                                ", papers=" + papers +
                                '}';
                    }

                    /**
                     * One video in a section, with names, a url, duration text, an int sort, and
                     * knowledge codes and names held as single Strings.
                     */
                    public static class VideoBean {


                        /**
                         * knowledgeNames and knowledgeCodes are each one String, not a list. If
                         * several values are carried, splitting them is left to the reader.
                         */
                        private String knowledgeNames;
                        /**
                         * Duration kept as text, separate from ResourceDataBean.duration, and not
                         * parsed here.
                         */
                        private String videoDuration;
                        /**
                         * Plain String with no validation on set.
                         */
                        private String videoUrl;
                        private String videoName;
                        /**
                         * Ordering key among the videos of one section. This class never compares
                         * or sorts by it.
                         */
                        private int sort;
                        private String resourceVideoId;
                        private String subjectCode;
                        private String knowledgeCodes;

                        public String getKnowledgeNames() {
                            return knowledgeNames;
                        }

                        public void setKnowledgeNames(String knowledgeNames) {
                            this.knowledgeNames = knowledgeNames;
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

                        public int getSort() {
                            return sort;
                        }

                        public void setSort(int sort) {
                            this.sort = sort;
                        }

                        public String getResourceVideoId() {
                            return resourceVideoId;
                        }

                        public void setResourceVideoId(String resourceVideoId) {
                            this.resourceVideoId = resourceVideoId;
                        }

                        public String getSubjectCode() {
                            return subjectCode;
                        }

                        public void setSubjectCode(String subjectCode) {
                            this.subjectCode = subjectCode;
                        }

                        public String getKnowledgeCodes() {
                            return knowledgeCodes;
                        }

                        public void setKnowledgeCodes(String knowledgeCodes) {
                            this.knowledgeCodes = knowledgeCodes;
                        }

                        /**
                         * Quotes every String field. A video with only sort 2 set prints sort=2
                         * and 'null' for every text field.
                         */
                        @Override
                        public String toString() {
                            return "VideoBean{" +
                                    "knowledgeNames='" + knowledgeNames + '\'' +
                                    ", videoDuration='" + videoDuration + '\'' +
                                    ", videoUrl='" + videoUrl + '\'' +
                                    ", videoName='" + videoName + '\'' +
                                    ", sort=" + sort +
                                    ", resourceVideoId='" + resourceVideoId + '\'' +
                                    ", subjectCode='" + subjectCode + '\'' +
                                    ", knowledgeCodes='" + knowledgeCodes + '\'' +
                                    '}';
                        }
                    }

                    /**
                     * One paper linked to a section, identified by a String papersId.
                     */
                    public static class PapersBean {


                        private String papersId;
                        private String papersName;
                        /**
                         * papersType is a String and type is an int. They are separate fields, and
                         * toString prints both, quoting only papersType.
                         */
                        private String papersType;
                        /**
                         * Defaults to 0 when unset, with no constants defined for its values in
                         * this class.
                         */
                        private int type;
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

                        public String getPapersType() {
                            return papersType;
                        }

                        public void setPapersType(String papersType) {
                            this.papersType = papersType;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public String getSubjectCode() {
                            return subjectCode;
                        }

                        public void setSubjectCode(String subjectCode) {
                            this.subjectCode = subjectCode;
                        }

                        /**
                         * Prints the five fields in declaration order, with the three text fields
                         * quoted.
                         */
                        @Override
                        public String toString() {
                            return "PapersBean{" +
                                    "papersId='" + papersId + '\'' +
                                    ", papersName='" + papersName + '\'' +
                                    ", papersType='" + papersType + '\'' +
                                    ", type=" + type +
                                    ", subjectCode='" + subjectCode + '\'' +
                                    '}';
                        }
                    }
                }

                /**
                 * Knowledge pair at resource level. It has the same two fields as
                 * KnowledgeListBeanX but is a distinct type.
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
                     * Prints both Strings quoted, for example productKnowledge='x',
                     * productKnowledgeCode='null'.
                     */
                    @Override
                    public String toString() {
                        return "KnowledgeListBean{" +
                                "productKnowledge='" + productKnowledge + '\'' +
                                ", productKnowledgeCode='" + productKnowledgeCode + '\'' +
                                '}';
                    }
                }
            }

            /**
             * Profile of the teacher tied to a module. It holds location codes and names at
             * province, city and area level, contact and invite fields, two status ints and two
             * lists. With no toString override, it prints as class name plus hash.
             */
            public static class TeacherDataBean {


                private boolean answerPaper;
                /**
                 * Region codes are ints and their names are separate Strings. Nothing here links a
                 * code to its name, so setting one does not update the other.
                 */
                private int areaCode;
                private String areaName;
                /**
                 * A list of ChannelIdsBean, null until set, held and returned by reference.
                 */
                private List<ChannelIdsBean> channelIds;
                private int cityCode;
                private String cityName;
                private String introduction;
                /**
                 * Held as a String, so leading zeros and separators are kept exactly as stored.
                 */
                private String mobilePhone;
                private String nickname;
                private String openId;
                private int provinceCode;
                private String provinceName;
                private int registerType;
                /**
                 * Plain String with no format or null check on set.
                 */
                private String selfInviteCode;
                /**
                 * A String time, not a long like the times in ProductsBean, so the text is kept as
                 * given.
                 */
                private String showRegisterTime;
                /**
                 * status and teacherStatus are two separate ints, and each defaults to 0
                 * independently.
                 */
                private int status;
                /**
                 * Changed only through setTeacherStatus. It has no link to the status field above.
                 */
                private int teacherStatus;
                /**
                 * A list of UserTypesBean, so one teacher can carry several user types, each with
                 * its own time.
                 */
                private List<UserTypesBean> userTypes;

                public int getCityCode() {
                    return cityCode;
                }

                public void setCityCode(int cityCode) {
                    this.cityCode = cityCode;
                }

                public String getOpenId() {
                    return openId;
                }

                public void setOpenId(String openId) {
                    this.openId = openId;
                }

                public int getProvinceCode() {
                    return provinceCode;
                }

                public void setProvinceCode(int provinceCode) {
                    this.provinceCode = provinceCode;
                }

                public int getRegisterType() {
                    return registerType;
                }

                public void setRegisterType(int registerType) {
                    this.registerType = registerType;
                }

                public String getShowRegisterTime() {
                    return showRegisterTime;
                }

                public void setShowRegisterTime(String showRegisterTime) {
                    this.showRegisterTime = showRegisterTime;
                }

                public int getAreaCode() {
                    return areaCode;
                }

                public void setAreaCode(int areaCode) {
                    this.areaCode = areaCode;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public void setMobilePhone(String mobilePhone) {
                    this.mobilePhone = mobilePhone;
                }

                public int getTeacherStatus() {
                    return teacherStatus;
                }

                public void setTeacherStatus(int teacherStatus) {
                    this.teacherStatus = teacherStatus;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getSelfInviteCode() {
                    return selfInviteCode;
                }

                public void setSelfInviteCode(String selfInviteCode) {
                    this.selfInviteCode = selfInviteCode;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public boolean isAnswerPaper() {
                    return answerPaper;
                }

                public void setAnswerPaper(boolean answerPaper) {
                    this.answerPaper = answerPaper;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<UserTypesBean> getUserTypes() {
                    return userTypes;
                }

                public void setUserTypes(List<UserTypesBean> userTypes) {
                    this.userTypes = userTypes;
                }

                public List<ChannelIdsBean> getChannelIds() {
                    return channelIds;
                }

                public void setChannelIds(List<ChannelIdsBean> channelIds) {
                    this.channelIds = channelIds;
                }

                /**
                 * Channel entry holding a String id, a name and a String createTime. It has no
                 * toString override.
                 */
                public static class ChannelIdsBean {


                    private String channelId;
                    private String channelName;
                    private String createTime;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getChannelName() {
                        return channelName;
                    }

                    public void setChannelName(String channelName) {
                        this.channelName = channelName;
                    }

                    public String getChannelId() {
                        return channelId;
                    }

                    public void setChannelId(String channelId) {
                        this.channelId = channelId;
                    }
                }

                /**
                 * Pairs an int userType with a String createTime. It has no toString override.
                 */
                public static class UserTypesBean {


                    private String createTime;
                    /**
                     * Defaults to 0, with no named values defined in this class.
                     */
                    private int userType;

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public int getUserType() {
                        return userType;
                    }

                    public void setUserType(int userType) {
                        this.userType = userType;
                    }
                }
            }
        }

        /**
         * Knowledge pair at product level. It is a separate class from
         * ResourceDataBean.KnowledgeListBean despite having identical fields.
         */
        public static class KnowledgeListBeanX {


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
             * Prints both Strings quoted. An entry with nothing set prints productKnowledge='null'
             * and productKnowledgeCode='null'.
             */
            @Override
            public String toString() {
                return "KnowledgeListBeanX{" +
                        "productKnowledge='" + productKnowledge + '\'' +
                        ", productKnowledgeCode='" + productKnowledgeCode + '\'' +
                        '}';
            }
        }
    }

    /**
     * Cover image row with a url and an int coverType, and with id and createTime typed as Object.
     * It has no toString override.
     */
    public static class CoversBean {

        /**
         * Object-typed id, unlike the int id of the outer record, so readers must check its
         * runtime type before casting.
         */
        private Object id;
        private int waresId;
        /**
         * An int that defaults to 0. It is separate from ProductsBean.coverType, and nothing
         * copies between them.
         */
        private int coverType;
        private String url;
        private Object createTime;
        private String createAuthor;

        /**
         * Returns the raw Object id. For example, a caller expecting a Long gets
         * ClassCastException if an Integer was stored.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getWaresId() {
            return waresId;
        }

        public void setWaresId(int waresId) {
            this.waresId = waresId;
        }

        public int getCoverType() {
            return coverType;
        }

        public void setCoverType(int coverType) {
            this.coverType = coverType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getCreateAuthor() {
            return createAuthor;
        }

        public void setCreateAuthor(String createAuthor) {
            this.createAuthor = createAuthor;
        }
    }

    /**
     * Stock counters for one record, keyed by waresId. inventoryAmount, lockAmount, orderAmount
     * and orderOverAmount are independent ints with no arithmetic between them in this class.
     */
    public static class InventoryBean {

        private int waresId;
        /**
         * No check keeps any counter non-negative or within another. A negative value, or
         * lockAmount greater than inventoryAmount, is stored as given.
         */
        private int inventoryAmount;
        /**
         * Plain int updated only through setLockAmount. Concurrent updates from several threads
         * have no synchronization here.
         */
        private int lockAmount;
        private int orderAmount;
        private int orderOverAmount;
        private String createAuthor;

        public int getWaresId() {
            return waresId;
        }

        public void setWaresId(int waresId) {
            this.waresId = waresId;
        }

        public int getInventoryAmount() {
            return inventoryAmount;
        }

        public void setInventoryAmount(int inventoryAmount) {
            this.inventoryAmount = inventoryAmount;
        }

        public int getLockAmount() {
            return lockAmount;
        }

        public void setLockAmount(int lockAmount) {
            this.lockAmount = lockAmount;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getOrderOverAmount() {
            return orderOverAmount;
        }

        public void setOrderOverAmount(int orderOverAmount) {
            this.orderOverAmount = orderOverAmount;
        }

        public String getCreateAuthor() {
            return createAuthor;
        }

        public void setCreateAuthor(String createAuthor) {
            this.createAuthor = createAuthor;
        }
    }
}
