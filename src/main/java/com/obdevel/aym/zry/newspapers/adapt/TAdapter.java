/*
 * Binds ArticLeT items into row_main_header_live rows with a category header, time, circular
 * image, headline and description, plus go and share buttons. The constructor starts loading a
 * single interstitial ad that all rows share. Tapping go builds an intent for T_DetailActivity
 * carrying the item serialized under t. If the ad has loaded it is shown and the activity starts
 * when the ad closes; otherwise the activity starts at once. Tapping share sends the item's link,
 * appended to a fixed site address, through a system chooser.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.activty.T_DetailActivity;
import com.obdevel.aym.zry.newspapers.model.ArticLeT;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class TAdapter extends RecyclerView.Adapter<TAdapter.TLiveViewHOLDer> {

    private List<ArticLeT> articles;
    private Context context;
    /**
     * One ad for the whole adapter. Its listener is replaced on every go tap, so closing the ad
     * starts the most recently tapped item.
     */
    private InterstitialAd interstitialAd;

    public TAdapter(Context context, List<ArticLeT> articles) {
        this.context = context;
        this.articles = articles;
        //set fiil ad
        fiilAd();
    }
    private void fiilAd()
    {
        // Loading runs asynchronously. Until it completes, isLoaded is false and a go tap opens
        // the detail screen directly.
        interstitialAd=new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
       interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    private void openFull(Intent intent)
    {
        // When the ad is shown, the intent is not started here; the AdListener set by the go tap
        // starts it from onAdClosed.
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }else{
            context.startActivity(intent);
        }
    }

    @NonNull
    @Override
    public TLiveViewHOLDer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View iteview= LayoutInflater.from(context).inflate(R.layout.row_main_header_live,parent,false);
        return new TLiveViewHOLDer(iteview);
    }

    @Override
    public void onBindViewHolder(@NonNull TLiveViewHOLDer holder, int position) {
       final ArticLeT article=articles.get(position);
       Typeface type_ol_stand=Typeface.createFromAsset(context.getAssets(),"fonts/olstand.ttf");
       Typeface type_work_sans_semibold=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_semibold.ttf");
       Typeface type_work_sans_regular=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_regular.ttf");
       Typeface type_work_sans_medium=Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_medium.ttf");

       holder.text_head.setTypeface(type_work_sans_semibold);
       holder.text_time.setTypeface(type_ol_stand);
       holder.text_news_head.setTypeface(type_work_sans_semibold);
       holder.text_news_content.setTypeface(type_work_sans_semibold);
        holder.text_go.setTypeface(type_work_sans_semibold);
        holder.text_share.setTypeface(type_work_sans_semibold);
       try
       {  // The taps are bound first, so a failing field below still leaves them this row's.
          holder.v_go.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  //send to detail activity
            final  Bundle bundle=new Bundle();
                  bundle.putSerializable("t",article);
                  final Intent intent=new Intent(context,T_DetailActivity.class);
                  intent.putExtras(bundle);
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  openFull(intent);
                  // Set right after openFull returns. The ad can only close through later user
                  // action, so this listener is in place before onAdClosed can fire.
                  interstitialAd.setAdListener(new AdListener(){
                      @Override
                      public void onAdClosed() {
                          super.onAdClosed();
                          context.startActivity(intent);
                      }
                  });

              }
          });

        holder.v_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareTextUrl(article.getHaber_link());
            }
        });
          //setTXtheader
          // The category is uppercased with a Turkish locale, so "i" becomes "İ"; setColor
          // receives that same uppercased text, so its matches must use Turkish casing.
          holder.text_head.setText(article.getHaber_kategorisi().toUpperCase(new Locale("tr","TR")));
          UtilsCons.setColor(context,holder.text_head,article.getHaber_kategorisi().
                  toUpperCase(new Locale("tr","TR")),holder.imageView);
          holder.text_time.setText(getTime(article.getHaber_tarihi()).trim());
          // Trimmed so surrounding whitespace in the stored image URL does not end up in the
          // request.
          Picasso.get().load(article.getHaber_resim().trim()).into(holder.imageView);
          // FROM_HTML_MODE_COMPACT needs API 24, so older versions fall back to the one-argument
          // fromHtml.
          if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
          {
              holder.text_news_head.setText(Html.fromHtml(article.getHaber_manset(),Html.FROM_HTML_MODE_COMPACT));
              holder.text_news_content.setText(Html.fromHtml(article.getHaber_aciklama(),Html.FROM_HTML_MODE_COMPACT));
          }else{
              holder.text_news_head.setText(Html.fromHtml(article.getHaber_manset()));
              holder.text_news_content.setText(Html.fromHtml(article.getHaber_aciklama()));
          }
       }catch (Exception e)
       {

       }

    }
    private String getTime(String date_time)
    {
        // haber_tarihi is split on commas, and the second part loses its last three characters. A
        // second part of " 14:30:00" gives " 14:30", and the caller's trim removes the leading
        // space. Without a comma this throws, and the bind's catch stops filling the row there.
        String[]array=date_time.split(",");
        String saat=array[1].substring(0,array[1].length()-3);
        return  saat;
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, otherwise its size.
        if(articles.size()==0)
        {
            return 0;
        }
        return articles.size();
    }

    protected class TLiveViewHOLDer extends RecyclerView.ViewHolder
    {
       private   TextView text_head,text_time,text_news_head,text_news_content,text_share,text_go;
       private ViewGroup v_share,v_go;
       private CircleImageView imageView;

        /**
         * Each child view is looked up once, when the row is inflated.
         */
        public TLiveViewHOLDer(@NonNull View itemView) {
            super(itemView);

            text_head=itemView.findViewById(R.id.live_main_header_row_text_head);
            text_time=itemView.findViewById(R.id.live_main_header_row_text_time);
            text_news_head=itemView.findViewById(R.id.live_main_header_row_text_news_head);
            text_news_content=itemView.findViewById(R.id.live_main_header_row_text_news_content);
            v_share=itemView.findViewById(R.id.live_main_header_row_share);
            v_go=itemView.findViewById(R.id.live_main_header_row_go_news);
            text_share=itemView.findViewById(R.id.live_main_header_row_share_text);
            text_go=itemView.findViewById(R.id.live_main_header_row_go_text);
            imageView=itemView.findViewById(R.id.live_header_icon);
        }
    }


    private void ShareTextUrl(String posturl) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // posturl is appended directly to a fixed site prefix, so it must be a path relative to
        // that site.
        share.putExtra(Intent.EXTRA_TEXT,"https://www.trthaber.com/"+posturl);
        Intent intent=Intent.createChooser(share,"Paylaşıma aç!");
        // NEW_TASK is added because the stored Context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
