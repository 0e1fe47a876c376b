/*
 * Binds a list of Article objects into item_news rows for a RecyclerView that has a single view
 * type. onCreateViewHolder inflates each row, and NEWSHOLDER_ITEM looks up its views once.
 * onBindViewHolder loads four asset fonts, splits the article's publishedAt stamp, and fills the
 * title, hour, description, author text (from UtilsCons.setGoogleNews) and thumbnail. It also
 * fills a header whose text and background color are picked by a stored preference. Tapping a row
 * calls openActivity, which wraps the article's URL and source name in a PojoModel and starts
 * WebActivty.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.obdevel.aym.zry.newspapers.utils.SharedPref;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

import java.util.List;

public class NewsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
   private Context context;
   private List<Article> articles;
   private Article articleHeader;
   /**
    * Background colors indexed in step with UtilsCons.TAG_HEADER by the stored header preference,
    * so this array needs at least as many entries as the highest stored value.
    */
   private int[]colors;
   private AppCompatActivity activity;

    public NewsItemAdapter(Context context, List<Article> articles,
                           Article articleHeader,int[]colors,AppCompatActivity activity) {
        this.context = context;
        this.articles = articles;
        this.articleHeader=articleHeader;
        this.colors=colors;
        this.activity=activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(context).inflate(R.layout.item_news,parent,false);
        return new NEWSHOLDER_ITEM(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
     // Read outside the try, so a position past the end of the list throws out of the bind instead
     // of being logged.
     final Article article=articles.get(position);
     // Fonts are created from assets on every bind, before the try, so a missing font file makes
     // the whole bind throw.
     Typeface type_ol_stand_bold= Typeface.createFromAsset(context.getAssets(),"fonts/olstandbold.ttf");
     Typeface type_work_sans_semibold=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_semibold.ttf");
     Typeface type_work_sans_regular=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_regular.ttf");
     Typeface type_work_sans_medium=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_medium.ttf");
     ((NEWSHOLDER_ITEM) holder).t_textheader.setTypeface(type_work_sans_semibold);
     ((NEWSHOLDER_ITEM) holder).t_hour.setTypeface(type_ol_stand_bold);
     ((NEWSHOLDER_ITEM) holder).t_author.setTypeface(type_ol_stand_bold);
     ((NEWSHOLDER_ITEM) holder).t_content.setTypeface(type_work_sans_regular);
     ((NEWSHOLDER_ITEM) holder).t_title.setTypeface(type_work_sans_semibold);

     //setdate
        String[] splitdate = article.getPublishedAt().split("T");
        // publishedAt must be shaped like yyyy-MM-ddTHH:mm:ss. Splitting on T gives the day part
        // and the time part, and splitting the time on colons gives hours, minutes and the rest. A
        // stamp without a T throws here, outside the try, so the bind fails.
        String[] saate = splitdate[1].split(":");



        // The tap and the title are bound first, the header last, so a failure below leaves the
        // row opening and naming its own article.
        try{
            (((NEWSHOLDER_ITEM) holder).viewGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Uses the article captured final in this bind, and each rebind installs a
                   // fresh listener, so a recycled row always opens its current article.
                   openActivity(article);
                }
            });
         // set title
            ((NEWSHOLDER_ITEM) holder).t_title.setText(article.getTitle());
          // set hour
            setHour(((NEWSHOLDER_ITEM) holder).t_hour,splitdate,saate);
           // set content
            ((NEWSHOLDER_ITEM) holder).t_content.setText(Html.fromHtml(article.getDescription()));
           // set author
            ((NEWSHOLDER_ITEM) holder).t_author.setText(UtilsCons.setGoogleNews(article));
           // set newsimage
            Picasso.get().load(article.getUrlToImage()).into(((NEWSHOLDER_ITEM) holder).imagethumb);

            // The stored value "HEADELİVESWHERE" is read as a 1-based index into both TAG_HEADER
            // and colors, so "1" picks entry 0. A missing or non-numeric value, or one past either
            // array, throws here and leaves the header as it was.
            // set header
            ((NEWSHOLDER_ITEM) holder).t_textheader.setText(UtilsCons.TAG_HEADER
                    [Integer.parseInt(new SharedPref().getUrl(context,"HEADELİVESWHERE"))-1]);
           //setcolor
            ((NEWSHOLDER_ITEM) holder).t_textheader.setBackgroundColor(colors[Integer.parseInt
                    (new SharedPref().getUrl(context,"HEADELİVESWHERE"))-1]);

        }catch (Exception e)
        {
            // Any failure is only logged; what was not yet bound keeps its previous row's value.
            e.printStackTrace();
        }
    }

    private void setHour(TextView textview,String[]data,String[]time)
    {
       // Passes DT.getdateHour the time as HH:mm and the third dash-separated field of the day
       // part, which is dd for a day shaped yyyy-MM-dd.
       textview.setText(DT.getdateHour(time[0]+":"+time[1],data[0].split("-")[2]));
    }
    private void openActivity(Article article)
    {
        // The source name becomes the model's second string, and the two trailing strings are left
        // empty.
        PojoModel pojoModel=new PojoModel(55555,article.getUrl(),
                article.getSource().getName(),"","");
        Bundle bundle=new Bundle();
        bundle.putSerializable("TAG_URL",pojoModel);
        Intent intent=new Intent(context, WebActivty.class);
        // NEW_TASK is needed because the start goes through the stored Context, which need not be
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public int getItemCount() {
        // Zero for an empty list, otherwise its size. The list is the stored reference, so changes
        // the caller makes show up after it notifies the adapter.
        if(articles.size()==0)
        {
            return 0;
        }
        return articles.size();
    }

    protected class  NEWSHOLDER_ITEM extends RecyclerView.ViewHolder{

        private ImageView imagethumb;
        private TextView t_author,t_content,t_title,t_hour,t_textheader;
        private ViewGroup viewGroup;

        /**
         * Finds every child view once per inflated row, so binds never repeat the findViewById
         * lookups.
         */
        public NEWSHOLDER_ITEM(@NonNull View itemView) {
            super(itemView);
            imagethumb=itemView.findViewById(R.id.item_news_thumb_item);
            t_author=itemView.findViewById(R.id.item_news_author_item);
            t_content=itemView.findViewById(R.id.item_news_content_item);
            t_title=itemView.findViewById(R.id.item_news_title_item);
            t_hour=itemView.findViewById(R.id.item_news_hour_text_item);
            t_textheader=itemView.findViewById(R.id._item_news_header_item);
            viewGroup=itemView.findViewById(R.id.news_item_items_content);
        }
    }
}
