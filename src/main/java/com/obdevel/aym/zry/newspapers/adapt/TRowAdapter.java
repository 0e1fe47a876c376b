/*
 * Lists Article items in t_detail_row rows for a RecyclerView, each with a headline, description
 * and image. Each bind sets the fonts, then inside a try wires the tap, fills the texts and image,
 * and finally rewrites the headline so it also carries a publish time formatted by DT.getdateHour.
 * A tap wraps the article's URL and source name in a PojoModel and opens WebActivty.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.obdevel.aym.zry.newspapers.utils.DT;

import java.util.List;

public class TRowAdapter extends RecyclerView.Adapter<TRowAdapter.TRowHolder> {

    private List<Article> articleList;
    private Context context;

    public TRowAdapter(List<Article> articleList, Context context) {
        this.articleList = articleList;
        this.context = context;
    }

    @NonNull
    @Override
    public TRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View iteview=LayoutInflater.from(context).inflate(R.layout.t_detail_row,parent,false);
      return new TRowHolder(iteview);
    }

    @Override
    public void onBindViewHolder(@NonNull TRowHolder holder, final int position) {
        final Article article=articleList.get(position);
        // The fonts are created from assets on every bind, outside the try, so a missing font file
        // makes the bind throw.
        Typeface type_work_sans_light=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_light.ttf");
        Typeface type_work_sans_semibold=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_semibold.ttf");
        Typeface type_work_sans_regular=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_regular.ttf");
        Typeface type_work_sans_medium=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_medium.ttf");

        holder.text_content.setTypeface(type_work_sans_regular);
        holder.text_head.setTypeface(type_work_sans_semibold);
        try
        {
            // The tap, the title and the description are bound first, so a failing image or date
            // below still leaves this row's.
            holder.viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openActivity(article);
                }
            });
            holder.text_head.setText(article.getTitle());
            holder.text_content.setText(article.getDescription());
            Picasso.get().load(article.getUrlToImage()).into(holder.image);
            // Replaces the plain title set above with the title, a space and the formatted hour.
            setTextDate(holder.text_head,article);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, otherwise its size.
        if(articleList.size()==0)
        {
            return 0;
        }
        return articleList.size();
    }

    protected class TRowHolder extends RecyclerView.ViewHolder
    {
        private TextView text_head,text_content;
        private ImageView image;
        private ViewGroup viewGroup;
        public TRowHolder(@NonNull View itemView) {
            super(itemView);
            text_head=itemView.findViewById(R.id.t_detail_row_text_head);
            text_content=itemView.findViewById(R.id.t_detail_row_text_content);
            image=itemView.findViewById(R.id.t_detail_row_image);
            // This container, not the whole item view, is what receives the row's tap listener.
            viewGroup=itemView.findViewById(R.id.t_detail_content_listener);
        }
    }

    private void setTextDate(TextView textview,Article article)
    {

        // Needs publishedAt shaped like yyyy-MM-ddTHH:mm:ss. The time is passed on as HH:mm and
        // the day as the third dash field, dd. Any other shape throws from the indexing into the
        // caller's catch, and the plain title stays.
        String[] splitdate = article.getPublishedAt().split("T");
        String[] saate = splitdate[1].split(":");
        String [] gün= splitdate[0].split("-");

        String saat=DT.getdateHour(saate[0]+":"+saate[1],gün[2]);
        textview.setText(article.getTitle()+" "+saat);

    }
    private void openActivity(Article article)
    {
        // Uses the same layout as the other adapters: URL, source name, then two empty strings.
        PojoModel pojoModel=new PojoModel(55555,article.getUrl(),
                article.getSource().getName(),"","");
        Bundle bundle=new Bundle();
        bundle.putSerializable("TAG_URL",pojoModel);
        Intent intent=new Intent(context, WebActivty.class);
        // NEW_TASK is set because the stored Context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
