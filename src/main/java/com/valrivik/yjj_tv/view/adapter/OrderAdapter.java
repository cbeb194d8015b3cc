/*
 * Shows OrderInfoEntity rows in a RecyclerView. onCreateViewHolder inflates item_order, ViewHolder
 * looks up its six views once, and onBindViewHolder fills them from the entity at that position.
 * getItemCount sizes the list. Each bound row gets a click listener that opens
 * OrderDetailsActivity with that row's order number. The adapter reads the caller's list directly,
 * so the caller must notify the adapter after changing it.
 */
package com.valrivik.yjj_tv.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.OrderInfoEntity;
import com.valrivik.yjj_tv.utils.AmountUtil;
import com.valrivik.yjj_tv.view.activity.OrderDetailsActivity;

import java.util.List;

/**
 * 订单列表适配器。每行可获得焦点，点击后打开订单详情（extra "ORDER_NO"）。
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    /**
     * Used only to start OrderDetailsActivity on a row click; inflation uses the parent's context
     * instead.
     */
    private Context mContext;
    private List<OrderInfoEntity> list;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView cover;
        private TextView waresName;
        private TextView orderNo;
        private TextView orderTime;
        private TextView orderPrice;
        private TextView orderStatus;

        /**
         * The lookups run once per inflated row, and a recycled holder reuses these references on
         * every later bind.
         */
        public ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.sdv_order_cover);
            waresName = view.findViewById(R.id.tv_order_wares_name);
            orderNo = view.findViewById(R.id.tv_order_no);
            orderTime = view.findViewById(R.id.tv_order_time);
            orderPrice = view.findViewById(R.id.tv_order_price);
            orderStatus = view.findViewById(R.id.tv_order_status);
        }
    }

    /**
     * The list is kept by reference; a null list shows no rows.
     */
    public OrderAdapter(Context context, List<OrderInfoEntity> lists) {
        mContext = context;
        list = lists;
    }

    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderAdapter.ViewHolder holder, int position) {
        // RecyclerView passes only positions below getItemCount, so the list is non-null whenever
        // this runs.
        OrderInfoEntity order = list.get(position);

        holder.orderNo.setText("订单编号: " + order.getOrderNo());
        holder.orderTime.setText("下单时间: " + order.getCreateTime());

        // The transaction price is turned into a string and passed through AmountUtil.changeF2Y,
        // and the label appends 元 to the result.
        String price = AmountUtil.changeF2Y(String.valueOf(order.getTransactionPrice()));
        holder.orderPrice.setText("订单金额: " + price + "元");

        // 0 pending, 1 paid, 2 cancelled (as OrderDetailsActivity reads it)
        switch (order.getStatus()) {
            case 0:
                holder.orderStatus.setText("待支付");
                break;
            case 1:
                holder.orderStatus.setText("已支付");
                break;
            case 2:
                holder.orderStatus.setText("已取消");
                break;
            // Rows are recycled, so an unknown status must clear the text or the previous row's
            // status would stay visible.
            default:
                holder.orderStatus.setText("");
                break;
        }

        // Only the first ware is shown, as on the detail page.
        if (order.getWares() != null && !order.getWares().isEmpty()) {
            holder.waresName.setText(order.getWares().get(0).getWaresName());
            String img = order.getWares().get(0).getWaresImg();
            if (!TextUtils.isEmpty(img)) {
                holder.cover.setImageURI(Uri.parse(img));
            } else {
                // Clearing the image when the URL is empty, or when there are no wares, stops a
                // recycled row from keeping another order's cover.
                holder.cover.setImageURI((Uri) null);
            }
        } else {
            holder.waresName.setText("");
            holder.cover.setImageURI((Uri) null);
        }

        // The lambda captures this bind's order, and setOnClickListener replaces any listener left
        // by an earlier bind of the same holder.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
            intent.putExtra("ORDER_NO", order.getOrderNo());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
