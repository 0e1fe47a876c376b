/*
 * Shows header cards in a RecyclerView, one per entry of live_name, each with that name, an icon
 * from UtilsCons.he_icon at the same position and a solid background from color_end. A touch
 * listener on each card shrinks it while pressed. On release it restores the size, passes the row
 * position as a string to SharedPref.setUrl with a fixed string, and opens NewsItemActivity with
 * the name as the srt12 extra. live_name fixes the row count, and the other arrays are read at the
 * same index, so they must be at least as long wherever they are read.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.activty.NewsItemActivity;
import com.obdevel.aym.zry.newspapers.utils.SharedPref;
import com.obdevel.aym.zry.newspapers.utils.UtilsCons;

public class AdapterTwo extends RecyclerView.Adapter<AdapterTwo.HolderTwo> {

    private Context context;
    /**
     * Row names: the array length is the item count, and each name is both shown and sent as the
     * srt12 extra.
     */
    private String[] live_name;
    /**
     * Solid background colour per position, read at the same index as live_name.
     */
    private int[] color_end;
    private int[] color_start;

    public AdapterTwo(Context context, String[] live_name, int[] color_start, int[] color_end) {
        // The caller's arrays are kept by reference, not copied, so later changes to them show up
        // on the next bind.
        this.context = context;
        this.color_end = color_end;
        this.color_start = color_start;
        this.live_name = live_name;
    }

    @Override
    public HolderTwo onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params are resolved.
        View view = inflater.inflate(R.layout.item_header_live, parent, false);
        return new HolderTwo(view);
    }

    @Override
    public void onBindViewHolder(final HolderTwo holder, final int position) {
        // The typeface is read from the asset file again on every bind.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/work_sans_semibold.ttf");
        holder.text_name.setTypeface(font);
        // Set before the try, so the card colour is applied even if the rest of the bind throws.
        holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.card_main_one_container_color_dark));

        // Any exception here, such as a color_end shorter than live_name, is printed and skipped.
        // The row then keeps whatever icon, colour and listener its recycled holder had before.
        try {
            setIconHeader(holder.image_thumb, position, holder.text_name, live_name[position]);
            holder.viewGroup.setBackgroundColor(color_end[position]);

            // Returning true on ACTION_DOWN makes the rest of the gesture come to this listener,
            // so the tap is handled on ACTION_UP here rather than by a click listener.
            holder.cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // animate() returns the view's single animator, so the X and Y scale
                            // changes run together over 200 ms.
                            holder.cardView.animate().scaleX(0.9f).setDuration(200).start();
                            holder.cardView.animate().scaleY(0.9f).setDuration(200).start();
                            return true;
                        case MotionEvent.ACTION_UP:
                            // Cancelling first stops a shrink that is still running, so the grow
                            // back to 1 starts from the current scale.
                            holder.cardView.animate().cancel();
                            holder.cardView.animate().scaleX(1).setDuration(200).start();
                            holder.cardView.animate().scaleY(1).setDuration(200).start();
                            // position is the value captured at bind time; the third card, for
                            // example, stores "2".
                            new SharedPref().setUrl(context, String.valueOf(position), "HEADEL\u0130VESWHERE");
                            Intent intent = new Intent(context, NewsItemActivity.class);
                            intent.putExtra("srt12", live_name[position]);
                            // The context may not be an Activity, and starting an activity from a
                            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return true;
                        // A cancelled gesture only restores the size and opens nothing, then falls
                        // through to return false.
                        case MotionEvent.ACTION_CANCEL:
                            holder.cardView.animate().cancel();
                            holder.cardView.animate().scaleX(1).setDuration(200).start();
                            holder.cardView.animate().scaleY(1).setDuration(200).start();
                    }
                    // Other actions, such as ACTION_MOVE, are reported as not handled.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a rectangle gradient with 10 px corners running bottom-right to top-left, from end to
     * start, and sets it as the view background.
     */
    @Deprecated
    private void setGradiantColor(View view, int start, int end) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, new int[]{end, start});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(10f);
        view.setBackground(gradientDrawable);
    }


    @Override
    public int getItemCount() {
        // Equals live_name.length in both branches; live_name must not be null.
        return live_name.length == 0 ? 0 : live_name.length;
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    protected class HolderTwo extends RecyclerView.ViewHolder {
        private ImageView image_thumb;
        private ViewGroup viewGroup;
        private ImageView font_color;
        private TextView text_name;
        private CardView cardView;

        public HolderTwo(View itemView) {
            super(itemView);
            image_thumb = itemView.findViewById(R.id.item_header_icon);
            text_name = itemView.findViewById(R.id.header_two_text_name);
            viewGroup = itemView.findViewById(R.id.m_two_content);
            cardView = itemView.findViewById(R.id.hd_fragment_row_container);
        }
    }

    /**
     * Sets the icon and text only when s matches one of the eight listed names, ignoring case. For
     * example, "spor" at position 2 gets he_icon[2]. Any other name leaves the image and text as
     * the recycled holder had them.
     */
    private void setIconHeader(ImageView image_thumb, int position, TextView name, String s) {
        if (s.equalsIgnoreCase("Haber Başlıkları")) {
            image_thumb.setImageResource(UtilsCons.he_icon[position]);
            name.setText(s);
        } else if (s.equalsIgnoreCase("Ekonomi")) {
            image_thumb.setImageResource(UtilsCons.he_icon[position]);
            name.setText(s);
        } else if (s.equalsIgnoreCase("Spor")) {
            image_thumb.setImageResource(UtilsCons.he_icon[position]);
            name.setText(s);
        } else if (s.equalsIgnoreCase("Eğlence")) {
            image_thumb.setImageResource(UtilsCons.he_icon[position]);
            name.setText(s);
        } else if (s.equalsIgnoreCase("Sağlık")) {
            image_thumb.setImageResource(UtilsCons.he_icon[position]);
            name.setText(s);
        } else if (s.equalsIgnoreCase("Teknoloji")) {
            image_thumb.setImageResource(UtilsCons.he_icon[position]);
            name.setText(s);
        } else if (s.equalsIgnoreCase("Bilim")) {
            image_thumb.setImageResource(UtilsCons.he_icon[position]);
            name.setText(s);
        } else if (s.equalsIgnoreCase("Son Dakika")) {
            image_thumb.setImageResource(UtilsCons.he_icon[position]);
            name.setText(s);

        }
    }
}
