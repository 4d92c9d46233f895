/*
 * Renders NewsModel.DataBean rows into item_news with the title, the author and the
 * release_time_cn text. A tap opens NewsDetailAC with the row's id. setData replaces the list
 * rather than merging into it, and a null list shows no rows.
 */
package com.norvavex.job.Activity.news.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavex.job.Activity.news.Controller.NewsDetailAC;
import com.norvavex.job.Activity.news.Model.NewsModel;
import com.norvavex.job.R;

import java.util.List;

/**
 * News rows: title, author and time. A tap opens the news detail.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private Context mContext;
    private List<NewsModel.DataBean> list;

    public NewsAdapter(Context context, List<NewsModel.DataBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Whatever list is passed becomes the whole content, so appending a page means passing a list
     * that already holds the earlier rows.
     */
    public void setData(List<NewsModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bean is final, so each bind's listener opens the row bound at that time; a recycled
        // holder gets a fresh listener on its next bind.
        final NewsModel.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvAuthor.setText(bean.getAuthor());
        // release_time_cn is shown exactly as given; no date parsing happens here.
        holder.tvTime.setText(bean.getRelease_time_cn());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, NewsDetailAC.class).putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvAuthor, tvTime;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvAuthor = view.findViewById(R.id.tv_author);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
