/*
 * Callbacks for a course detail screen: show cover and price, deliver an order number, load the
 * syllabus, and show toasts.
 */
package com.valrivik.yjj_tv.view.inf;

import com.valrivik.yjj_tv.modle.res.CourseDetailEntity;

public interface CourseDetailView {

    void showViewToast(String msg);

    void setCoverAndPrice(CourseDetailEntity entity,float price);

    void getOrderNumber(String orderNumber);

    void getCourseSyllabus(boolean material);


}
