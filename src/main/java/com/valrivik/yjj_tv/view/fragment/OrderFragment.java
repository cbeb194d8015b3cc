/*
 * Shows the user's orders as a vertical list. On init the fragment creates the order presenter and
 * requests the list. The presenter delivers results to showOrderList, which builds an
 * OrderAdapter, attaches it and moves focus into the list. onUserVisible repeats the same request,
 * so the list reloads every time the fragment becomes visible to the user.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;
import com.valrivik.yjj_tv.presenter.impl.OrderPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.OrderPresenter;
import com.valrivik.yjj_tv.presenter.inf.OrderView;
import com.valrivik.yjj_tv.view.adapter.OrderAdapter;

import java.util.List;

public class OrderFragment extends BaseFragment implements OrderView {
    @BindView(R.id.order_list)
    RecyclerView order_list;

    private OrderPresenter mOrderPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter receives this fragment as its OrderView, so results return through
        // showOrderList.
        mOrderPresenter = new OrderPresenterImpl(this);
        mOrderPresenter.getOrderList(-1, 1, 1000);
    }

    @Override
    public void refreshOrderList(String response) {

    }

    @Override
    public void showOrderList(List<OrderInfoEntity> orderInfoEntity) {
        TLog.e(TAG, "订单数量-----         " + orderInfoEntity.size());
        // Each result set gets a new adapter that replaces the previous one, so a refresh never
        // appends duplicate rows.
        OrderAdapter orderAdapter = new OrderAdapter(getActivity(), orderInfoEntity);
        LinearLayoutManager layoutManage = new LinearLayoutManager(mContext);
        order_list.setLayoutManager(layoutManage);
        order_list.setAdapter(orderAdapter);
        // Moving focus into the list lets D-pad navigation reach the orders right after they load.
        order_list.requestFocus();
    }

    @Override
    public void orderDetails(OrderInfoEntity orderInfoEntity) {

    }

    @Override
    public void showViewToast(String msg) {

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        mOrderPresenter.getOrderList(-1, 1, 1000);

    }
}
