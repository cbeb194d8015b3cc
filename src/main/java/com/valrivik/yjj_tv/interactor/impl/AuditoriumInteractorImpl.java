/*
 * Fetches Auditorium data and reports each outcome through the Callback given to the constructor.
 * Every request builds an HttpUtil from three listeners and then starts it. One listener returns
 * the Retrofit Observable from the shared AuditoriumService, one casts the response data for a
 * success method, and one passes the code and error message to a failure method. Tab data is read
 * from Hawk storage first and is fetched from the server only when nothing is stored.
 */
package com.valrivik.yjj_tv.interactor.impl;

import com.orhanobut.hawk.Hawk;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.interactor.inf.AuditoriumInteractor;
import com.valrivik.yjj_tv.modle.bean.AuditoriumTabBean;
import com.valrivik.yjj_tv.modle.res.AuditoriumEntity;
import com.valrivik.yjj_tv.network.HttpUtil;
import com.valrivik.yjj_tv.network.RetrofitUtil;
import com.valrivik.yjj_tv.network.service.AuditoriumService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AuditoriumInteractorImpl extends BaseInteractorImpl implements
		AuditoriumInteractor {

	/**
	 * Created once in the constructor and reused by every request this instance makes.
	 */
	private AuditoriumService service;

	/**
	 * Collects requests that have been started so cancelHttpRequest can reach them; entries are
	 * only added, so the list grows for the life of the object.
	 */
	private List<HttpUtil> httpUtilList;

	private Callback callback;
	private String TAG = "AuditoriumInteractorImpl";

	public AuditoriumInteractorImpl(Callback callback) {
		service = new RetrofitUtil.Builder().build().create(
				AuditoriumService.class);
		this.callback = callback;
		this.httpUtilList = new ArrayList<>();
	}

	
	@Override
	public void getAuditoriumTabDataFromServer() {
		TLog.e(TAG, "请求大讲堂的上部Tab类别==From Server");
		HttpUtil httpUtil = new HttpUtil()
				.setOnObservableLintener(new HttpUtil.OnObservableLintener() {
					@Override
					public Observable onObserver() {
						return service.getAuditoriumTab();
					}
				})
				.setOnResponseListener(new HttpUtil.OnResponseListener() {
					@Override
					public void onResponse(Object data) {
						callback.onGetAuditoriumTabSuccess((List<AuditoriumTabBean>)data);
					}
				})
				.setOnFailureListener(new HttpUtil.OnFailureListener() {
					@Override
					public void onFailure(int code, Throwable t) {
						callback.onGetAuditoriumTabFailure(code,t.getMessage());
					}
				});
		httpUtil.start();
	}

	@Override
	public void getAuditoriumTabDataFromDB() {
		TLog.e(TAG, "请求大讲堂的上部Tab类别==From DB");
		// Hawk returns null when nothing is stored under this key, so a null or empty list falls
		// through to the server request and the callback still receives an outcome.
		List<AuditoriumTabBean> list=Hawk.get("tab_auditorium");
		if (list != null && list.size()>0)
			callback.onGetAuditoriumTabSuccess(list);
		else {
			getAuditoriumTabDataFromServer();
		}
	}

	@Override
	public void getAuditoriumFromServer(final String gradeCode) {
		TLog.e(TAG, "请求大讲堂的首页推荐gradeCode==" + gradeCode);
		HttpUtil httpUtil = new HttpUtil()
				.setOnObservableLintener(new HttpUtil.OnObservableLintener() {
					@Override
					public Observable onObserver() {
						return service.getAuditorium(gradeCode);
					}
				})
				.setOnResponseListener(new HttpUtil.OnResponseListener() {
					@Override
					public void onResponse(Object data) {
						// The data is passed on as a raw List, with no check on the element type.
						callback.onGetAuditoriumSuccess((List)data);
					}
				})
				.setOnFailureListener(new HttpUtil.OnFailureListener() {
					@Override
					public void onFailure(int code, Throwable t) {
						callback.onGetAuditoriumFailure(code, t.getMessage());
					}
				});
		httpUtil.start();
		httpUtilList.add(httpUtil);
	}

	@Override
	public void getAuditoriumAllFromServer(final long typeId, final int pageSize,
			final int pageNum, final String gradeCode) {
		TLog.e(TAG, "请求大讲堂分类列表typeId==" + typeId);
		HttpUtil  httpUtil = new HttpUtil()
				.setOnObservableLintener(new HttpUtil.OnObservableLintener() {
					@Override
					public Observable onObserver() {
						// The parameters are final so this listener can still read them when
						// HttpUtil calls it after the method returns.
						return service.getAuditoriumAll(typeId,pageSize,pageNum,gradeCode);
					}
				})
				.setOnResponseListener(new HttpUtil.OnResponseListener() {
					@Override
					public void onResponse(Object data) {
						// This response is expected to be an AuditoriumEntity wrapper, and only
						// its list is handed to the callback.
						callback.onGetAuditoriumAllSuccess(((AuditoriumEntity)data).getList());
					}
				})
				.setOnFailureListener(new HttpUtil.OnFailureListener() {
					@Override
					public void onFailure(int code, Throwable t) {
						// typeId is sent back so the caller can tell which category's request
						// failed.
						callback.onGetAuditoriumAllFailure(typeId,code,t.getMessage());
					}
				});
		httpUtil.start();
		httpUtilList.add(httpUtil);
	}

	@Override
	public void cancelHttpRequest() {
		// Cancels each request recorded by getAuditoriumFromServer and getAuditoriumAllFromServer.
		for (HttpUtil httpUtil : httpUtilList)
			httpUtil.cancel();
	}
}
