/*
 * Shows Article items with a title, an image loaded by Picasso from the article's image URL, and a
 * line built from the source and publish time. Tapping a row wraps the article URL and source name
 * into a PojoModel with id 55555. It then opens WebActivty with that model as TAG_URL, the same
 * extra ListAdapters sends.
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
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

import java.util.List;

public class NewTwoAdapter extends RecyclerView.Adapter<NewTwoAdapter.NTWO> {

    private List<Article> articles;
    private Context context;

    public NewTwoAdapter(List<Article> articles, Context context) {
        this.context = context;
        this.articles = articles;
    }


    @NonNull
    @Override
    public NTWO onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_news_two, parent, false);
        return new NTWO(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NTWO holder, int position) {
        final Article article = articles.get(position);
        // Both typefaces are read from asset files again on every bind.
        Typeface font_two = Typeface.createFromAsset(context.getAssets(), "fonts/olstandbold.ttf");
        Typeface font_three = Typeface.createFromAsset(context.getAssets(), "fonts/work_sans_semibold.ttf");

        holder.text_time.setTypeface(font_two);
        holder.text_title.setTypeface(font_three);


        // Title and tap are bound first: an empty image URL or a bad date makes the rest of this
        // bind stop silently.
        try {
            holder.text_title.setText(article.getTitle());
            // The listener captures this row's article, so a recycled holder gets a new listener
            // for its new item on each bind.
            holder.viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(article);
                }
            });
            // The image loads asynchronously into the view; a throw from this call skips the date
            // line.
            Picasso.get().load(article.getUrlToImage()).into(holder.roundedImageView);
            setTextDate(holder.text_time, article);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Equals articles.size() in both branches; articles must not be null.
        return articles.size() == 0 ? 0 : articles.size();
    }


    protected class NTWO extends RecyclerView.ViewHolder {
        private ImageView roundedImageView;
        private TextView text_time;
        private TextView text_title;
        private ViewGroup viewGroup;

        public NTWO(@NonNull View itemView) {
            super(itemView);

            roundedImageView = itemView.findViewById(R.id.news_t_row_two_image);
            text_time = itemView.findViewById(R.id.news_t_row_two_text_time);
            text_title = itemView.findViewById(R.id.news_t_row_two_text_title);
            viewGroup = itemView.findViewById(R.id.news_row_two_content);
        }
    }

    /**
     * Expects publishedAt shaped like date "T" time. The part before T is split on "-" and its
     * third field is taken as the day. The part after T is split on ":", and its first two fields
     * give hours and minutes, so "08:30:00Z" becomes "08:30". A value with no T or no colon throws
     * an index error, which the bind's catch absorbs.
     */
    private void setTextDate(TextView textView, Article article) {


        String[] spliteData = article.getPublishedAt().split("T");
        String[] spliteHour = spliteData[1].split(":");

        String hourMin = spliteHour[0] + ":" + spliteHour[1];
        String day = spliteData[0].split("-")[2];
        final String dateHour = DT.getdateHour(hourMin, day);
        String who = UtilsCons.setGoogleNews(article);

        // The text is "#", then the value from UtilsCons.setGoogleNews, a space, and the result of
        // DT.getdateHour.
        textView.setText("#" + who + " " + dateHour);

    }

    private void openActivity(Article article) {

        // Only the article URL and source name come from the article. The id is fixed at 55555 and
        // the last two arguments are empty strings; a null source would throw here, outside any
        // try.
        final PojoModel pojoModel = new PojoModel(55555, article.getUrl(), article.getSource().getName(), "", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("TAG_URL", pojoModel);
        Intent intent = new Intent(context, WebActivty.class);
        // Needed because context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
