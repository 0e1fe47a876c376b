/*
 * Shows rows from three parallel arrays read at the same position: head text, background colour
 * and image resource, with head setting the row count. Pressing a row shrinks its content view.
 * Releasing restores the size, writes the fixed value "8" through SharedPref.setUrl with the same
 * string AdapterTwo uses, and opens NewsItemActivity with the row's head text as srt12.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

public class CurAdapter extends RecyclerView.Adapter<CurAdapter.CURHOLDER> {
    private String[] head;
    private int[] color;
    private int[] img;
    /**
     * Used to inflate rows and to start the activity, so it must stay valid for as long as the
     * adapter is shown.
     */
    public Context context;

    public CurAdapter(Context context, String[] head, int[] color, int[] img) {
        this.context = context;
        this.color = color;
        this.head = head;
        this.img = img;
    }

    @NonNull
    @Override
    public CURHOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.doviz_row, parent, false);

        return new CURHOLDER(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CURHOLDER holder, final int position) {
        // color and img must be at least as long as head; there is no try here, so a shorter array
        // throws during the bind.
        holder.viewGroup.setBackgroundColor(color[position]);
        holder.image.setImageResource(img[position]);
        holder.text_buy.setText(head[position]);

        // The listener goes on the content view rather than on itemView, so that view is the one
        // that scales.
        holder.viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the later events of the gesture coming here,
                // and ACTION_UP counts as the tap.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        holder.viewGroup.animate().scaleX(0.9f).setDuration(200).start();
                        holder.viewGroup.animate().scaleY(0.9f).setDuration(200).start();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Cancelling the running shrink lets the grow back to full size start from
                        // the current scale.
                        holder.viewGroup.animate().cancel();
                        holder.viewGroup.animate().scaleX(1).setDuration(200).start();
                        holder.viewGroup.animate().scaleY(1).setDuration(200).start();
                        // Every row writes "8" here, whatever its position; only the srt12 extra
                        // differs between rows.
                        new SharedPref().setUrl(context, "8", "HEADEL\u0130VESWHERE");
                        Intent intent = new Intent(context, NewsItemActivity.class);
                        intent.putExtra("srt12", head[position]);
                        // Needed because context may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return true;
                    // A cancelled gesture only restores the size and opens nothing.
                    case MotionEvent.ACTION_CANCEL:
                        holder.viewGroup.animate().cancel();
                        holder.viewGroup.animate().scaleX(1).setDuration(200).start();
                        holder.viewGroup.animate().scaleY(1).setDuration(200).start();
                }
                return false;
            }
        });


    }

    @Override
    public int getItemCount() {
        // head must not be null; its length alone decides the row count.
        return head.length;
    }

    protected class CURHOLDER extends RecyclerView.ViewHolder {
        private TextView text_buy;
        private ImageView image;
        private ViewGroup viewGroup;

        public CURHOLDER(@NonNull View itemView) {
            super(itemView);

            text_buy = itemView.findViewById(R.id.currency_row_text_by_static_buy);
            image = itemView.findViewById(R.id.currency_row_image_thumb);
            viewGroup = itemView.findViewById(R.id.currency_row);
        }
    }

}
