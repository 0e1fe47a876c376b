/*
 * Fills a RecyclerView with category cards from a String array. Each row takes its label from that
 * array, its icon and picture from UtilsCons arrays, and its gradient from two color arrays, all
 * indexed by the same position. Touching a card shrinks it while pressed and restores it on
 * release. Release at position 0 opens PageHeaderLineActivtiy, and any other position opens
 * ListPaperActivitys with extras naming the category. Every array must be at least as long as
 * region, since getItemCount counts only region.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.obdevel.aym.zry.newspapers.ListPaperActivitys;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.activty.PageHeaderLineActivtiy;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

import java.util.Locale;

public class AdapterOne extends RecyclerView.Adapter<AdapterOne.ViewOneHolder> {

   private String region[];
   private Context context;
   private  int[] color_start;
   private int[] color_end;
   /**
    * Note the argument order: context, start colors, end colors, then labels. The arrays are kept
    * as passed.
    */
   public AdapterOne(Context context,int[] sta_color,int[] end_color,String[] region ) {
     this.region = region;
     this.context = context;
     this.color_end = end_color;
     this.color_start = sta_color;
   }

    @NonNull
    @Override
    public ViewOneHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View vu = LayoutInflater.from(context).inflate(R.layout.item_main,viewGroup,false);
        return new ViewOneHolder(vu);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewOneHolder viewOneHolder,final int position) {

        // The font is read from assets again on every bind.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_bold.ttf");
        viewOneHolder.text_name.setTypeface(typeface);
        viewOneHolder.text_name.setTextColor(context.getResources().getColor(R.color.light_main_row_back));
        // Any failure inside, such as an index past the end of an icon, picture or color array, is
        // printed and leaves the row without the later settings and without its touch listener.
        try {

            // The label "Teknoloji" is shown as a longer fixed title, while the extras sent on tap
            // still carry the raw "Teknoloji".
            if (region[position].equalsIgnoreCase("Teknoloji")){
                viewOneHolder.text_name.setText("BİLİM VE TEKNOLOJİ ".toUpperCase(new Locale("tr", "TR")));
            }else {
                // Upper-casing with the Turkish locale maps dotted i to İ, so "bilim" becomes
                // "BİLİM" rather than "BILIM".
                viewOneHolder.text_name.setText(region[position].toUpperCase(new Locale("tr", "TR")));
            }


            viewOneHolder.image_icon.setImageResource(UtilsCons.main_icon[position]);

            setGradiantColor(viewOneHolder.view,color_start[position],color_end[position]);
            Picasso.get().load(UtilsCons.header_one_pic[position]).into(viewOneHolder.image);

            // A fresh listener is set on each bind and captures this position, replacing the one
            // left from the holder's earlier row.
            viewOneHolder.cardView.setOnTouchListener(new View.OnTouchListener() {
               @Override
               public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()){

                        // Returning true on ACTION_DOWN claims the gesture, so the later UP or
                        // CANCEL events reach this listener.
                        case MotionEvent.ACTION_DOWN:
                            viewOneHolder.cardView.animate().scaleX(0.9f).setDuration(200).start();
                            viewOneHolder.cardView.animate().scaleY(0.9f).setDuration(200).start();
                            return  true;

                        case MotionEvent.ACTION_UP:
                            // Cancel stops the shrink if it is still running before scaling back
                            // to full size.
                            viewOneHolder.cardView.animate().cancel();
                            viewOneHolder.cardView.animate().scaleX(1f).setDuration(200).start();
                            viewOneHolder.cardView.animate().scaleY(1f).setDuration(200).start();
                            if (position == 0){
                                Intent intent = new Intent(context, PageHeaderLineActivtiy.class);
                                // Needed because context may not be an Activity, and starting an
                                // activity from a non-Activity context requires the new-task flag.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }else {
                                Bundle bundle = new Bundle();
                                // The adapter key tells ListPaperActivitys which card type sent
                                // it; the region is the fixed "Ulusal", and the category is passed
                                // as both kind and header.
                                bundle.putString("TAG_ADAPTER_KEY","TAG_ADAPTER_M_O");
                                bundle.putString("TAG_KIND_KEY",region[position]);
                                bundle.putString("TAG_REGION_KEY","Ulusal");
                                bundle.putString("TAG_HEADER_KEY",region[position]);
                                Intent inte = new Intent(context, ListPaperActivitys.class);
                                inte.putExtras(bundle);
                                inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(inte);

                            }
                            return true;



                        // A cancelled touch only restores the size and opens nothing; it falls
                        // through to return false.
                        case MotionEvent.ACTION_CANCEL:
                            viewOneHolder.cardView.animate().cancel();
                            viewOneHolder.cardView.animate().scaleX(1f).setDuration(200).start();
                            viewOneHolder.cardView.animate().scaleY(1f).setDuration(200).start();

                    }

                   return false;
               }
           });
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Both branches return region.length, so an empty array simply gives no rows.
        if (region.length == 0){
            return 0;
        }else{
            return region.length;
        }
    }

    protected class ViewOneHolder extends RecyclerView.ViewHolder{

        private ImageView image;
        private TextView text_name;
        private View view;
        private ViewGroup viewGroup;
        private CardView cardView;
        private ImageView image_icon;
        public ViewOneHolder(@NonNull View itemView) {
            super(itemView);
            text_name  = itemView.findViewById(R.id.text_main_name);
            image = itemView.findViewById(R.id.thumb_main);
            viewGroup = itemView.findViewById(R.id.main_content_frame);
            view = itemView.findViewById(R.id.main_back_T);
            image_icon = itemView.findViewById(R.id.main_icon_image);
            cardView = itemView.findViewById(R.id.item_main_row_content);

        }

    }

    private void setGradiantColor(View v,int star,int end){

        // Built bottom-right to top-left and then overwritten to BOTTOM_TOP below, so the start
        // color ends up at the bottom and the end color at the top.
        GradientDrawable gradiant_back = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                new int[]{star,end});
        gradiant_back.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels, so corners look smaller on denser screens.
        gradiant_back.setCornerRadius(10);
        gradiant_back.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        v.setBackground(gradiant_back);
    }

}
