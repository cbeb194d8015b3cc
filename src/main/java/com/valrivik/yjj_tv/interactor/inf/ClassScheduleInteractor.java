/*
 * Fetches the class schedule between a start date and an end date, both passed as strings. The
 * nested Callback receives a list of ClassScheduleEntity or a failure code and message.
 */
package com.valrivik.yjj_tv.interactor.inf;

import com.valrivik.yjj_tv.modle.res.ClassScheduleEntity;

import java.util.List;

public interface ClassScheduleInteractor {
    void getClassScheduleFromServer(String startDate, String endDate);
    void cancelHttpRequest();
    public interface Callback {
        void onGetClassScheduleSuccess(List<ClassScheduleEntity> result);
        void onGetClassScheduleFailure(int code, String message);
    }

}
