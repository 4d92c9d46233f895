/*
 * Renders job rows from IndexModel.PostlistBean.DataBean into item_zw, filling title, pay,
 * industry and city. A tap opens ZwDetailsAC with the row's id. setData swaps in a new list
 * reference and redraws every row, and a null list shows no rows.
 */
package com.norvavex.job.Activity.Index.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavex.job.Activity.Index.Controller.ZwDetailsAC;
import com.norvavex.job.Activity.Index.Model.IndexModel;
import com.norvavex.job.R;

import java.util.List;

/**
 * Job rows: title, pay, industry and city. A tap opens the job's detail.
 */
public class ZwAdapter extends RecyclerView.Adapter<ZwAdapter.ViewHolder> {
    private Context mContext;
    private List<IndexModel.PostlistBean.DataBean> list;

    public ZwAdapter(Context context, List<IndexModel.PostlistBean.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * The reference is stored, not copied, so later changes to the passed list appear after the
     * next notify. notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<IndexModel.PostlistBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_zw, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final IndexModel.PostlistBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvPay.setText(bean.getPay());
        holder.tvIndustry.setText(bean.getIndustry());
        holder.tvCity.setText(bean.getCity());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the job's id is sent, as the "id" extra. Title, pay and the other texts are
                // not passed on.
                mContext.startActivity(new Intent(mContext, ZwDetailsAC.class).putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from setData, counts as zero rows, so
        // onBindViewHolder is never called against it.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvPay, tvIndustry, tvCity;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPay = view.findViewById(R.id.tv_pay);
            tvIndustry = view.findViewById(R.id.tv_industry);
            tvCity = view.findViewById(R.id.tv_city);
        }
    }
}
