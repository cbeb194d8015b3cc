package com.valrivik.yjj_tv.modle.bean;

/**
 * A category tab of the open classes. Tabs are shown in ascending sort order (ties by id).
 */
public class AuditoriumTabBean implements Comparable<AuditoriumTabBean> {

    private long id;//分类ID
    private String name;//分类名称
    private int sort;//显示位置 有序

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(AuditoriumTabBean another) {
        if (sort != another.sort) {
            return sort < another.sort ? -1 : 1;
        }
        return id < another.id ? -1 : (id == another.id ? 0 : 1);
    }

    @Override
    public String toString() {
        return "AuditoriumTabBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                '}';
    }
}
