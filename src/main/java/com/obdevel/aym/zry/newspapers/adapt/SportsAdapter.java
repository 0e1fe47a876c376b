/*
 * Shows Article rows in row_sports_team for a RecyclerView, with a title, thumbnail, source name
 * and shortened publish time. The list is typed as List<Object>, and each use casts its entries to
 * Article. A tap opens WebActivty with the article's URL and source name wrapped in a PojoModel.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.activty.WebActivty;
import com.obdevel.aym.zry.newspapers.model.Article;
import com.obdevel.aym.zry.newspapers.model.PojoModel;

import java.util.List;

public class SportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every element must be an Article, since binding and tapping cast each entry. Any other type
     * throws ClassCastException.
     */
    private List<Object> articles;
    private Context context;

    public SportsAdapter(List<Object> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(context).inflate(R.layout.row_sports_team,parent,false);
        return new HOLDER_TWO(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        ((HOLDER_TWO) holder).text_title_two.setText(((Article)articles.get(position)).getTitle());
        Picasso.get().load(((Article)articles.get(position)).getUrlToImage()).into(((HOLDER_TWO) holder).image);
        ((HOLDER_TWO) holder).text_source_two.setText(((Article)articles.get(position)).getSource().getName());
        ((HOLDER_TWO) holder).text_time_two.setText(getpublishedTime(((Article)articles.get(position)).getPublishedAt()));

        // The listener reads the final position captured at bind time, so it opens the entry that
        // sat at that index when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(((Article)articles.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives and simply
        // shows no rows.
        if(articles==null)
        {
            return 0;
        }
        return articles.size();
    }

    protected class HOLDER_TWO extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView text_title_two,text_source_two,text_time_two,text_content_two;

        public HOLDER_TWO(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.row_two_image);
            text_title_two=itemView.findViewById(R.id.row_two_text_title);
            text_source_two=itemView.findViewById(R.id.row_two_text_source);
            text_time_two=itemView.findViewById(R.id.row_two_text_time);
        }
    }

    private void openActivity(Article article)
    {
        PojoModel pojoModel=new PojoModel(55555,article.getUrl(),
                article.getSource().getName(),"","");
        Bundle bundle=new Bundle();
        bundle.putSerializable("TAG_URL",pojoModel);
        Intent intent=new Intent(context, WebActivty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Keeps the day part and hours:minutes, so yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm. A
     * stamp without a T, or a time part without a colon, throws from the indexing, and nothing in
     * this class catches it.
     */
    private String getpublishedTime(String publishedAt)
    {
        String[]m=publishedAt.split("T");
        String[]saat=m[1].split(":");

        return m[0]+" "+saat[0]+":"+saat[1];
    }
}
