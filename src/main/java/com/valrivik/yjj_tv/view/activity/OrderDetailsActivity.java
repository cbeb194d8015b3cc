package com.valrivik.yjj_tv.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;
import com.valrivik.yjj_tv.presenter.impl.OrderPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.OrderPresenter;
import com.valrivik.yjj_tv.presenter.inf.OrderView;
import com.valrivik.yjj_tv.utils.AmountUtil;
import com.valrivik.yjj_tv.view.custom.CustomDialog;

import java.util.List;

/**
 * Order detail screen. It shows status, amounts, delivery info and the first ware, and it starts
 * the Dangbei payment or cancels the order.
 */
public class OrderDetailsActivity extends BaseActivity implements OrderView {
    @BindView(R.id.order_details_cost)
    TextView order_details_cost;
    @BindView(R.id.order_details_number)
    TextView order_details_number;
    @BindView(R.id.order_details_time)
    TextView order_details_time;
    @BindView(R.id.order_details_info)
    TextView order_details_info;
    @BindView(R.id.course_cost)
    TextView course_cost;
    @BindView(R.id.order_details_send_time)
    TextView order_details_send_time;
    @BindView(R.id.order_details_send_user)
    TextView order_details_send_user;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.order_details_status)
    TextView order_details_status;
    @BindView(R.id.course)
    LinearLayout course;
    @BindView(R.id.course_img)
    ImageView course_img;
    @BindView(R.id.course_name)
    TextView course_name;
    /**
     * Amount sent to payment: transaction price, plus the freight charge when logistics is
     * present. It stays 0 if the amount block throws before it is assigned.
     */
    private long s;
    private String orderNO;
    private OrderPresenter mOrderPresenter;
    private String waresId;
    private String waresDescription = "";
    private String waresName = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initViewsAndEvents() {

        orderNO = getIntent().getStringExtra("ORDER_NO");
        mOrderPresenter = new OrderPresenterImpl(this);
        mOrderPresenter.orderDetails(orderNO);
    }

    @Override
    public void showOrderList(List<OrderInfoEntity> orderLis) {

    }

    @Override
    public void showViewToast(String msg) {
        showSystemToast(msg);
    }

    @Override
    public void refreshOrderList(String response) {
        TLog.e("取消订单-----     ", response);
        pay.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        order_details_status.setText("订单状态:已取消");
        showSystemToast("已为你取消该订单");
    }

    @Override
    public void orderDetails(OrderInfoEntity orderInfoEntity) {
        // Status 0 is pending: both buttons are shown and focus moves to pay for remote
        // navigation. 1 is paid and 2 is cancelled. Any other value leaves the buttons as laid
        // out.
        if (orderInfoEntity.getStatus() == 0) {
            order_details_status.setText("订单状态:待支付");
            pay.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
            pay.requestFocus();
        } else if (orderInfoEntity.getStatus() == 1) {
            order_details_status.setText("订单状态:已支付");
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        } else if (orderInfoEntity.getStatus() == 2) {
            order_details_status.setText("订单状态:已取消");
            pay.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        }

        try {
            if (orderInfoEntity.getLogistics() != null) {
                order_details_cost.setText("订单金额:" + AmountUtil.changeF2Y(String.valueOf(orderInfoEntity.getTransactionPrice())) + "元" + "     运费:" + orderInfoEntity.getLogistics().getFreightCharge() + "元");
                s = orderInfoEntity.getTransactionPrice() + orderInfoEntity.getLogistics().getFreightCharge();
            } else {
                order_details_cost.setText("订单金额:" + AmountUtil.changeF2Y(String.valueOf(orderInfoEntity.getTransactionPrice())) + "元");
                s = orderInfoEntity.getTransactionPrice();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        order_details_time.setText("下单时间     " + orderInfoEntity.getCreateTime());

        order_details_number.setText("订单编号     " + orderInfoEntity.getOrderNo());
        if (orderInfoEntity.getLogistics() != null) {
            // The text below is still set when all three fields are empty, but its views are
            // already hidden.
            if (TextUtils.isEmpty(orderInfoEntity.getLogistics().getAddress()) && TextUtils.isEmpty(orderInfoEntity.getLogistics().getName()) && TextUtils.isEmpty(orderInfoEntity.getLogistics().getMobilePhone())) {
                order_details_info.setVisibility(View.GONE);
                order_details_send_time.setVisibility(View.GONE);
                order_details_send_user.setVisibility(View.GONE);
            }
            order_details_info.setText("收货信息     " + orderInfoEntity.getLogistics().getAddress() + "     " + orderInfoEntity.getLogistics().getName() + "     " + orderInfoEntity.getLogistics().getMobilePhone());

            // deliveryTime 0 means any day, 1 means workdays, 2 means weekends and holidays. Other
            // values leave the text unset.
            if (orderInfoEntity.getLogistics().getDeliveryTime() == 0) {
                order_details_send_time.setText("送货时间     工作日/周末节假日");
            } else if (orderInfoEntity.getLogistics().getDeliveryTime() == 1) {
                order_details_send_time.setText("送货时间     工作日");
            } else if (orderInfoEntity.getLogistics().getDeliveryTime() == 2) {
                order_details_send_time.setText("送货时间     周末节假日");
            }
            order_details_send_user.setText("使用者     " + orderInfoEntity.getLogistics().getName());
        } else {
            order_details_info.setVisibility(View.GONE);
            order_details_send_time.setVisibility(View.GONE);
            order_details_send_user.setVisibility(View.GONE);
        }
        // Only the first ware is shown and paid for. waresId prefers mainWaresId and falls back to
        // the numeric waresId as a string.
        if (orderInfoEntity.getWares() != null) {
            course_name.setText(orderInfoEntity.getWares().get(0).getWaresName());
            waresName = orderInfoEntity.getWares().get(0).getWaresName() ;
            course_cost.setText(AmountUtil.changeF2Y(String.valueOf(orderInfoEntity.getWares().get(0).getWaresPrice())) + "元");
            course_img.setImageURI(Uri.parse(orderInfoEntity.getWares().get(0).getWaresImg()));
            course.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderInfoEntity.getWares().get(0).getMainWaresId())) {
                waresId = orderInfoEntity.getWares().get(0).getMainWaresId();
            } else {
                waresId = "" + orderInfoEntity.getWares().get(0).getWaresId();
            }
        } else {
            course.setVisibility(View.GONE);
            course_name.setVisibility(View.GONE);
            course_cost.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.pay, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay:
                pay();
                break;
            case R.id.cancel:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(("你确定要取消订单吗"));
        // Cancelling happens only after confirmation. refreshOrderList then hides both buttons and
        // marks the order cancelled.
        builder.setPositiveButton(getResources().getString(R.string.Confirm), (dialog, which) -> {
            dialog.dismiss();
            mOrderPresenter.orderCancel(orderNO);
        });
        builder.setNegativeButton(getResources().getString(R.string.Cancel), (dialog, which) -> dialog.dismiss());
        CustomDialog customDialog = builder.create();
        customDialog.show();
        // The window attributes are changed after show(), and the dialog is stretched to the full
        // screen size.
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.width = mScreenWidth;
        params.height = mScreenHeight;
        customDialog.getWindow().setAttributes(params);
        // Focus starts on the dialog's cancel button.
        builder.setCancelButtonFocus();
    }

    public void pay() {

        TLog.e(TAG, "请求返回订单号==" + orderNO);
        Intent intent = new Intent();
        intent.setClass(this, DangBeiPayActivity.class);
        // String concatenation turns a null waresId into "null". Ids of 40 or more characters are
        // cut to their first 39.
        if (("" + waresId).length() >= 40) {
            intent.putExtra("PID", ("" + waresId).substring(0, 39));
        } else {
            intent.putExtra("PID", "" + waresId);
        }
        // Names of 60 or more characters are cut to 59.
        if (waresName.length() >= 60) intent.putExtra("Pname", waresName.substring(0, 59));
        else intent.putExtra("Pname", waresName);
        // Fen to yuan with two decimals, so an s of 1999 sends "19.99".
        intent.putExtra("Pprice", AmountUtil.changeF2Y(s + ""));
        if (waresName.length() >= 60) intent.putExtra("Pdesc", waresName.substring(0, 59));
        else intent.putExtra("Pdesc", waresName);
        intent.putExtra("Pchannel", "DANGBEI_CHANNEL");
        intent.putExtra("order", "" + orderNO);

        TLog.e("支付参数", "waresId=   " + waresId + "   waresName=   " + waresName + "   waresDescription=   " + waresDescription + "   Pchannel=   DANGBEI_CHANNEL" + "   order=   " + orderNO);
        // Request code 0 is the one onActivityResult checks.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back 0 means order placed, 1 paid (the screen closes), 2 failed, 3 order info fetch
        // failed. Results other than RESULT_OK are ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int back = bundle.getInt("back");
            String Out_trade_no = bundle.getString("Out_trade_no");
            TLog.e(TAG, "支付状态==" + back + "，订单号==" + Out_trade_no);

            if (back == 0) {
                showViewToast("您已下单成功");
                TLog.e(TAG, "下单成功，订单号为：" + Out_trade_no);
            } else if (back == 1) {
                finish();
                showViewToast("支付成功");
            } else if (back == 2) {
                showViewToast("支付失败");
            } else if (back == 3) {
                showViewToast("订单信息获取失败");
            }
        }

    }
}
