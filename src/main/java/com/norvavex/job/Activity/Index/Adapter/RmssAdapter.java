/*
 * Shows a list of search terms, one cell per term. Tapping a cell starts ZhiweiAC with the term as
 * the "industry" extra, a fixed title, and the city read from UserInfo at that moment. The adapter
 * keeps the caller's list object itself, so clear() empties that same list before it redraws.
 */
package com.norvavex.job.Activity.Index.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavex.job.Activity.Index.Controller.ZhiweiAC;
import com.norvavex.job.R;
import com.norvavex.job.User.UserInfo;

import java.util.List;

/**
 * Search terms, one grid cell each. A tap opens the results for the term, as SearchAC's search
 * button does.
 */
public class RmssAdapter extends RecyclerView.Adapter<RmssAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list;

    public RmssAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rmss, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // term is final so that the listener, which is created anew on each bind, captures the
        // term for the position bound at that time.
        final String term = list.get(position);
        holder.tvName.setText(term);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city is read when the cell is tapped, not when it is bound, so a city saved
                // after binding is still used.
                mContext.startActivity(new Intent(mContext, ZhiweiAC.class)
                        .putExtra("industry", term)
                        .putExtra("title", "搜索结果")
                        .putExtra("city", UserInfo.getInstance(mContext).getCity()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
