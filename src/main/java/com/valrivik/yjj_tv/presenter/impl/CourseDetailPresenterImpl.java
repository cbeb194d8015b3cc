/*
 * Loads a course's details and places orders for it. Request methods forward to the interactor.
 * The detail callback fills the view and posts three RxBus events (course info, outline, teaching
 * materials), all built from the first product and its first module. The price comes from the
 * price list, matched on the user's province and the build's channel constant, with two fallbacks.
 * The order callback passes the returned order-number string to the view. The detail path assumes
 * getProducts() and getProductModuleList() each hold at least one element.
 */
package com.valrivik.yjj_tv.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.Constant;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.interactor.impl.CourseDetailInteractorImpl;
import com.valrivik.yjj_tv.interactor.inf.CourseDetailInteractor;
import com.valrivik.yjj_tv.modle.bean.TeachMaterialBean;
import com.valrivik.yjj_tv.modle.bus.CourseInfoBus;
import com.valrivik.yjj_tv.modle.bus.CourseOutlineBus;
import com.valrivik.yjj_tv.modle.bus.TeachMaterialBus;
import com.valrivik.yjj_tv.modle.req.PayReportBody;
import com.valrivik.yjj_tv.modle.res.CourseDetailEntity;
import com.valrivik.yjj_tv.presenter.inf.CourseDetailPresenter;
import com.valrivik.yjj_tv.view.inf.CourseDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：课程详情业务逻辑实现
 */
public class CourseDetailPresenterImpl implements CourseDetailPresenter, CourseDetailInteractor.Callback {

    private String TAG = CourseDetailPresenterImpl.class.getSimpleName();

    private Context context;

    // *************************** View ************************
    private CourseDetailView courseDetailView;

    private CourseDetailInteractor courseDetailInteractor;

    /**
     * The interactor is created with this presenter as its callback, so every result returns to
     * the methods below.
     */
    public CourseDetailPresenterImpl(Context context, CourseDetailView courseDetailView) {
        this.context = context;
        this.courseDetailView = courseDetailView;

        courseDetailInteractor = new CourseDetailInteractorImpl(this);
    }

    // ************************************* 数据请求 ***********************************************

    /** 请求商品详情 */
    @Override
    public void getCourseDetail(String waresId) {
        // The result arrives at onGetCourseDetailSuccess or onGetCourseDetailFailure.
        courseDetailInteractor.getCourseDetailFromServer(waresId);
    }

    /** 购买课程 */
    @Override
    public void courseDetailPay(PayReportBody payReportBody) {
        // The result arrives at onGetCourseDetailPaySuccess or onGetCourseDetailPayFailure.
        courseDetailInteractor.getCourseDetailPayFromServer(payReportBody);
    }

    // *************************************** 数据处理 ***************************************************

    /**
     * View层生命周期结束时取消网络请求
     */
    @Override
    public void cancelHttpRequest() {
        courseDetailInteractor.cancelHttpRequest();
    }

    /** 请求课程详情成功 */
    @Override
    public void onGetCourseDetailSuccess(CourseDetailEntity pCourseDetailEntity) {
        TLog.e(TAG, "商品详情==" + pCourseDetailEntity.toString());

        // getProductPrice runs its full search once for this log and again for the value on the
        // next line.
        TLog.e(TAG, "价格==" + getProductPrice(pCourseDetailEntity.getPrice()));
        int productPrice = getProductPrice(pCourseDetailEntity.getPrice());
        // -1 from getProductPrice means no price entry matched, so a price-error toast replaces
        // the cover-and-price update.
        if (productPrice != -1) {
            // Exceptions from the view are printed and swallowed, so the outline flag and the
            // three bus events below still run.
            try {
                // 设置封面和价格
                courseDetailView.setCoverAndPrice(pCourseDetailEntity,productPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            courseDetailView.showViewToast(context.getString(R.string.commodity_price_error));
        }

        // 是否显示大纲提示
        List<TeachMaterialBean> materialList = pCourseDetailEntity.getProducts().get(0)
                .getProductModuleList().get(0).getMaterialList();
        // The outline hint is true only when the first module's material list is non-null and
        // non-empty.
        if (materialList != null && materialList.size() > 0) {
            courseDetailView.getCourseSyllabus(true);
        } else {
            courseDetailView.getCourseSyllabus(false);
        }

        // 创建课程详情Bus,分发课程信息
        prepareCourseInfoData(pCourseDetailEntity);

        // 创建课程详情Bus,分发课程大纲
        prepareCourseOutlineData(pCourseDetailEntity);

        // 创建课程详情Bus,分发课程教材
        prepareTeachMaterialData(pCourseDetailEntity);
    }

    /** 请求课程详情失败 */
    @Override
    public void onGetCourseDetailFailure(int statusCode, String errorMsgString) {
        // Status -1 gives the network toast. Other codes are appended to the detail-failure text.
        if (statusCode == -1) {
            courseDetailView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            courseDetailView.showViewToast(context.getString(R.string.get_course_wares_detail_failure)
                    + statusCode);
        }
    }

    /** 请求课程订单购买成功*/
    @Override
    public void onGetCourseDetailPaySuccess(String courseDetailPayEntity) {

        TLog.e(TAG, "提交订单成功==" + courseDetailPayEntity.toString());

        // 将订单号返回
        courseDetailView.getOrderNumber(courseDetailPayEntity);

    }

    /** 请求课程订单购买失败 */
    @Override
    public void onGetCourseDetailPayFailure(int statusCode, String errorMsgString) {
        if (statusCode == -1) {
            courseDetailView.showViewToast(context.getString(R.string.network_state_anomaly));
        } else {
            // Unlike the other failure toasts, this one also shows the server's error message
            // after the code.
            courseDetailView.showViewToast(context.getString(R.string.get_course_pay_detail_failure)
                    + statusCode + " -- " + errorMsgString);
        }
    }


    /**
     * Builds the course-info event. Section count gets the suffix "讲" and weeks get "周". Product
     * type 0 maps to "直播课", and any other value maps to "微课".
     */
    private void prepareCourseInfoData(CourseDetailEntity pCourseDetailEntity) {
        CourseInfoBus courseInfoBus = new CourseInfoBus();
        CourseDetailEntity.ProductsBean productsBean = pCourseDetailEntity.getProducts().get(0);
        CourseDetailEntity.ProductsBean.ProductModuleListBean productModuleListBean
                = productsBean.getProductModuleList().get(0);
        courseInfoBus.setCourseName(productsBean.getName());
        courseInfoBus.setSubjectName(productsBean.getSubjectName());
        courseInfoBus.setGradeName(productsBean.getGradeName());
        courseInfoBus.setClassHour(productModuleListBean.getSections() + "讲");
        courseInfoBus.setTerm(productModuleListBean.getWeeks() + "周");
        courseInfoBus.setTeachForm(productsBean.getProductType() == 0 ? "直播课" : "微课");
        List<TeachMaterialBean> materialList = productsBean.getProductModuleList().get(0).getMaterialList();
        // The book name comes from the first material only, wrapped in 《》. With no materials, the
        // book type name is not set.
        if (materialList != null && materialList.size() > 0) {
            courseInfoBus.setBookTypeName("《" + productsBean.getProductModuleList().get(0).getMaterialList().get(0).getName() + "》");
        }
        // A missing teacher block gives an empty teacher name rather than null.
        courseInfoBus.setTeacher(productModuleListBean.getTeacherData() == null ? ""
                : productModuleListBean.getTeacherData().getNickname());
        courseInfoBus.setLabelListBeen(productsBean.getProductLabelList());
        TLog.e(TAG, "商品详情==" + courseInfoBus.toString());
        // Posted on the shared RxBus instance; this presenter holds no reference to whoever
        // receives it.
        RxBus.get().post(courseInfoBus);
    }

    /**
     * 创建课程详情Bus,分发课程大纲
     */
    private void prepareCourseOutlineData(CourseDetailEntity pCourseDetailEntity) {
        // Outline names are collected for resource module types 0 and 1 only. Any other type posts
        // no outline event at all.
        CourseOutlineBus courseOutlineBus = new CourseOutlineBus();
        List<String> outlineList = new ArrayList<>();
        CourseDetailEntity.ProductsBean.ProductModuleListBean productModuleListBean
                = pCourseDetailEntity.getProducts().get(0).getProductModuleList().get(0);
        int resourceModuleType = productModuleListBean.getResourceModuleType();
        // esType must not be null, since equals is called on it below.
        String esType = productModuleListBean.getEsType();
        TLog.e(TAG, "esType===" + esType);
        // 资源模块类型为0或1时才分发大纲
        if (resourceModuleType == 0 || resourceModuleType == 1) {
            // "smallcourse" nests sections inside modules, so names are gathered module by module
            // in list order.
            if (esType.equals("smallcourse")) {
                // 按模块遍历小节
                List<CourseDetailEntity.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean>
                        modules = productModuleListBean.getResourceData().getModules();

                for (CourseDetailEntity.ProductsBean.ProductModuleListBean.ResourceDataBean.ModulesBean
                        modulesBean : modules) {
                    List<CourseDetailEntity.ProductsBean.ProductModuleListBean.ResourceDataBean.ModuleSectionBean>
                            moduleSection = modulesBean.getModuleSection();
                    // 循环节点
                    for (CourseDetailEntity.ProductsBean.ProductModuleListBean.ResourceDataBean.ModuleSectionBean
                            moduleSectionBean : moduleSection) {
                        outlineList.add(moduleSectionBean.getName());
                    }
                }
            } else if (esType.equals("moduleinfo")) {
                // 直接遍历小节
                List<CourseDetailEntity.ProductsBean.ProductModuleListBean.ResourceDataBean.ModuleSectionBean>
                        moduleSection = productModuleListBean.getResourceData().getModuleSection();
                // "moduleinfo" keeps sections directly under the resource data. Any other esType
                // leaves outlineList empty.
                for (CourseDetailEntity.ProductsBean.ProductModuleListBean.ResourceDataBean.ModuleSectionBean
                        moduleSectionBean : moduleSection) {
                    outlineList.add(moduleSectionBean.getName());
                }
            }
            // 传递数据
            courseOutlineBus.setOutlineList(outlineList);
            // Posted even when the list is empty, so receivers are told there is no outline.
            RxBus.get().post(courseOutlineBus);
        }
    }

    /**
     * 创建课程详情Bus,分发课程教材
     */
    private void prepareTeachMaterialData(CourseDetailEntity pCourseDetailEntity) {
        TeachMaterialBus teachMaterialBus = new TeachMaterialBus();
        List<TeachMaterialBean> materialList = pCourseDetailEntity.getProducts().get(0)
                .getProductModuleList().get(0).getMaterialList();
        // The material list is passed as is and may be null; the log below reports null as 0.
        teachMaterialBus.setTeachMaterialList(materialList);
        // 传递数据
        Log.e(TAG, "materialList===" + (materialList == null ? 0 : materialList.size()));
        RxBus.get().post(teachMaterialBus);
    }

    /**
     * 获取商品价格
     */
    private int getProductPrice(List<CourseDetailEntity.PriceBean> priceBeanList) {
        // Three passes run in order, and in each pass the first matching entry in list order wins.
        // First the user's province with this build's channel, then this channel with region
        // 100000 (the nationwide price per the comments), then channel "0" with region 100000.
        // Example: channel "3", province 440000, and entries (3, 100000, 199) and (0, 100000,
        // 299). The second pass returns 199; without the first entry, the third pass returns 299.
        // An empty list returns -1.
        int userProvinceId = UserManager.getInstance().getUserInfo().getProvinceCode();
        String produceFlavorId = Constant.PRODUCT_FLAVOR;
        // 首先找当前用户所处地区和所属渠道的对应价格
        for (CourseDetailEntity.PriceBean priceBean : priceBeanList) {
            TLog.e(TAG, "价格列表中的数据" + priceBean.toString());
            if (produceFlavorId.equals(priceBean.getChannelId())
                    && userProvinceId == priceBean.getRegionId()) {
                return priceBean.getPrice();
            }
        }
        // 如果找不到用户所在地区和所属渠道的对应价格后就会去找渠道所对应的全国价格
        for (CourseDetailEntity.PriceBean priceBean : priceBeanList) {
            // 是否有该渠道的全国价格
            if (produceFlavorId.equals(priceBean.getChannelId())
                    && 100000 == priceBean.getRegionId()) {
                return priceBean.getPrice();
            }
        }
        // 如果找不到对应渠道全国的价格就会去找基础渠道的全国价格
        for (CourseDetailEntity.PriceBean priceBean : priceBeanList) {
            if ("0".equals(priceBean.getChannelId())
                    && 100000 == priceBean.getRegionId()) {
                return priceBean.getPrice();
            }
        }
        // 都找不到时返回-1
        return -1;
    }

}
