/*
 * Lists news entries in a RecyclerView. Each row shows one entry's name, details and send time in
 * three text views that ButterKnife binds when the holder is created. The list passed to the
 * constructor is kept by reference. Its current size sets the row count, and each bind reads it
 * directly by position.
 */
package com.raldetor.android.navi_mumbai_bazzar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldetor.android.navi_mumbai_bazzar.Fragment.NewsFragment;
import com.raldetor.android.navi_mumbai_bazzar.Model.NewsModelRes;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.Utils.MySharedPreference;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyHolder> {
    Context mContext;
    NewsFragment newsFragment;
    /**
     * Held by reference, so changes made to the caller's list appear once the RecyclerView is told
     * to refresh.
     */
    ArrayList<NewsModelRes.XCityListEntity> alNewsList;
    private MySharedPreference mySharedPreference;
    private static final String TAG = "TAG";

    public NewsListAdapter(Context mContext, ArrayList<NewsModelRes.XCityListEntity> newsListRes,NewsFragment newsFragment) {
        this.mContext = mContext;
        this.alNewsList = newsListRes;
        this.newsFragment = newsFragment;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the context given to the constructor, not the parent's. attachToRoot is
        // false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_news_adapter,parent,false);
        mySharedPreference = new MySharedPreference(mContext);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The getters' values are passed to setText exactly as returned.
        holder.textName.setText(alNewsList.get(position).getXNname());
        holder.textServiceDec.setText(alNewsList.get(position).getXNdetials());
        holder.textServiceDate.setText(alNewsList.get(position).getXNsendtime());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return alNewsList.size();
    }
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textName)
        TextView textName;
        @BindView(R.id.textServiceDec)
        TextView textServiceDec;
        @BindView(R.id.textServiceDate)
        TextView textServiceDate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills textName, textServiceDec and textServiceDate from itemView, and throws if the
            // row_news_adapter layout is missing any of those ids.
            ButterKnife.bind(this,itemView);
        }
    }
}
