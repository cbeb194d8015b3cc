/*
 * Maps one page of open-class courses as a deep tree. The page holds wares, each ware holds covers
 * and products, each product holds module entries whose resourceData holds modules, each module
 * holds sections and each section holds videos. Only getters are declared, so the tree is filled
 * by whatever populates the private fields, and any list that is not filled stays null. Reaching a
 * playable video means walking products, productModuleList, resourceData, modules, moduleSection
 * and video in turn, checking each level for null or empty.
 */
package com.valrivik.yjj_tv.modle.res;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the courses of an open class category.
 * The list items are wares, nested like CourseDetailEntity, except that ModuleSectionBean sits
 * inside ModulesBean.
 */
public class AuditoriumEntity {

    /**
     * Stays null unless the page data fills it, so it must be checked before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One wares. A bean built with the no-arg constructor has every field null and serves as a
     * blank placeholder (waresName == null).
     */
    public static class ListBean {
        /**
         * An int that defaults to 0, which is also the id a placeholder bean has.
         */
        private int id;
        private String waresName;//产品名称
        private String waresDescription;//产品描述
        private List<CoversBean> covers;
        private List<ProductsBean> products;

        /**
         * On a placeholder, id is 0 rather than null, because it is a primitive.
         */
        public ListBean() {
        }

        public int getId() {
            return id;
        }

        public String getWaresName() {
            return waresName;
        }

        public String getWaresDescription() {
            return waresDescription;
        }

        public List<CoversBean> getCovers() {
            return covers;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * Prints only id, name and description, leaving out covers and products.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", waresName='" + waresName + '\'' +
                    ", waresDescription='" + waresDescription + '\'' +
                    '}';
        }

        /**
         * One cover image; only its url is kept.
         */
        public static class CoversBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class ProductsBean {
            private List<ProductModuleListBean> productModuleList;

            public List<ProductModuleListBean> getProductModuleList() {
                return productModuleList;
            }

            /**
             * Each module entry wraps a resourceData object, and its modules list carries the
             * sections.
             */
            public static class ProductModuleListBean {
                private ResourceDataBean resourceData;

                public ResourceDataBean getResourceData() {
                    return resourceData;
                }

                public static class ResourceDataBean {
                    private List<ModulesBean> modules;

                    public List<ModulesBean> getModules() {
                        return modules;
                    }

                    public static class ModulesBean {
                        private List<ModuleSectionBean> moduleSection;

                        public List<ModuleSectionBean> getModuleSection() {
                            return moduleSection;
                        }

                        /**
                         * A section pairs a display name with the list of videos that belong to
                         * it.
                         */
                        public static class ModuleSectionBean {
                            private String name;//章节名称
                            private List<VideoBean> video;

                            public String getName() {
                                return name;
                            }

                            public List<VideoBean> getVideo() {
                                return video;
                            }

                            /**
                             * Serializable, because AuditoriumBean carries a list of these to
                             * VideoActivity in a Bundle.
                             */
                            public static class VideoBean implements Serializable {
                                private String videoName;//视频名字
                                private String videoUrl;//视频url

                                public String getVideoName() {
                                    return videoName;
                                }

                                public String getVideoUrl() {
                                    return videoUrl;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
