/*
 * Fills a RecyclerView with one card per region name. Each card gets a region label, a picture
 * from UtilsCons.region_pic and a three-color gradient background, all chosen by the row's
 * position. Touching a card shrinks it while pressed, and releasing it opens ListPaperActivitys
 * with the region name as header, region and kind. The start, end and center color arrays and
 * region_pic must be at least as long as region_name, which alone sets the row count.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.ListPaperActivitys;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

public class AdapterThree extends RecyclerView.Adapter<AdapterThree.RegHolder> {

    private Context context;
    private String[] region_name;
    private int[] color_start;
    private int[] color_end;
    private int center_color[];
    /**
     * The arrays are stored as passed; the constructor order is names, then start, end and center
     * colors.
     */
    public AdapterThree(Context context,String[] region_name,
                        int[] color_start,int[] color_end,
                        int[] center_color){
        this.context = context;
        this.color_end = color_end;
        this.color_start = color_start;
        this.region_name = region_name;
        this.center_color = center_color;

    }

    @NonNull
    @Override
    public RegHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View vu = LayoutInflater.from(context).inflate(R.layout.item_region,viewGroup,false);
        return new RegHolder(vu);
    }

    @Override
    public void onBindViewHolder(@NonNull final RegHolder holder, final int position) {

        Typeface  typeface = Typeface.createFromAsset(context.getAssets(),"fonts/work_sans_semibold.ttf");
        holder.text_name.setTypeface(typeface);

        // For example, "Güneydoğu" becomes "Güneydoğu Anadolu Bölgesi", while any other name just
        // gets " Bölgesi" added; the comparison ignores case.
        if (region_name[position].equalsIgnoreCase("Güneydoğu")){
            holder.text_name.setText(region_name[position] + " Anadolu Bölgesi");
        }else{holder.text_name.setText(region_name[position] + " Bölgesi");}

        // Only the picture lookup is guarded: a missing entry in region_pic is printed, and the
        // row keeps whatever image the recycled holder already showed.
        try {
            holder.thumb.setImageResource(UtilsCons.region_pic[position]);

        }catch (Exception e){
            e.printStackTrace();
        }


        // The listener is replaced on each bind and captures this position for the tap.
        holder.viewcontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()){

                    // Returning true here claims the gesture, so UP and CANCEL come back to this
                    // listener.
                    case MotionEvent.ACTION_DOWN:
                        holder.viewcontent.animate().scaleX(0.9f).setDuration(200).start();
                        holder.viewcontent.animate().scaleY(0.9f).setDuration(200).start();
                            return true;
                    case MotionEvent.ACTION_UP:
                        holder.viewcontent.animate().cancel();
                        holder.viewcontent.animate().scaleX(1f).setDuration(200).start();
                        holder.viewcontent.animate().scaleY(1f).setDuration(200).start();

                            Bundle bundle = new Bundle();
                            // TAG_ADAPTER_M_T marks this card type; AdapterOne sends
                            // TAG_ADAPTER_M_O.
                            bundle.putString("TAG_ADAPTER_KEY","TAG_ADAPTER_M_T");
                            bundle.putString("TAG_HEADER_KEY",region_name[position]);
                            bundle.putString("TAG_REGION_KEY",region_name[position]);
                            bundle.putString("TAG_KIND_KEY",region_name[position]);
                            Intent intent = new Intent(context,ListPaperActivitys.class);
                            intent.putExtras(bundle);
                            // The new-task flag is needed when context is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                            return true;

                    // A cancelled touch restores the size without opening anything and then
                    // returns false.
                    case MotionEvent.ACTION_CANCEL:
                        holder.viewcontent.animate().cancel();
                        holder.viewcontent.animate().scaleX(1f).setDuration(200).start();
                        holder.viewcontent.animate().scaleY(1f).setDuration(200).start();

                        break;

                }

                return false;
            }
        });


        // Runs last and, unlike the picture, is not wrapped in try, so all three color arrays must
        // cover every position.
        setGradiantColor(holder.back_image,color_start[position],color_end[position],center_color[position]);

    }

    @Override
    public int getItemCount() {
        // Both branches give region_name.length.
        if (region_name.length == 0){
            return 0;
        }else{
            return region_name.length;
        }
    }

    protected class RegHolder extends RecyclerView.ViewHolder{

        private ImageView thumb;
        private ImageView back_image;
        private TextView text_name;
        private ViewGroup viewGroup;
        private ViewGroup viewcontent;
        public RegHolder(@NonNull View itemView) {
            super(itemView);
            back_image = itemView.findViewById(R.id.item_region_back_ground);
            thumb = itemView.findViewById(R.id.item_region_thumb);
            text_name = itemView.findViewById(R.id.item_region_text_name);
            viewGroup = itemView.findViewById(R.id.main_row_content_three);
            viewcontent = itemView.findViewById(R.id.main_item_three_content);


        }
    }

    private void setGradiantColor(View v,int start,int end,int center){
        // Colors run bottom to top in array order: the end color at the bottom edge, the start
        // color in the middle and the center color at the top.
        GradientDrawable gradiant_back = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{end,start,center});
        gradiant_back.setShape(GradientDrawable.RECTANGLE);
        gradiant_back.setCornerRadius(10);
        v.setBackground(gradiant_back);
    }
}
