/*
 * Lists PojoModel items as rows with a name, a circle tinted by color at the row index, and one
 * picture chosen for the whole adapter by tag_header. The constructor requests an interstitial ad
 * once. Tapping a row while online builds a WebActivty intent carrying the model as TAG_URL. It
 * then either shows the loaded ad and starts the activity when the ad closes, or starts it at
 * once. Offline taps open a dialog instead. The activity is used only for the network check;
 * context does everything else.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.activty.WebActivty;
import com.obdevel.aym.zry.newspapers.model.PojoModel;
import com.obdevel.aym.zry.newspapers.utils.DeviceHelper;

import java.util.List;

public class ListAdapters extends RecyclerView.Adapter<ListAdapters.ListHolder> {

    private List<PojoModel> pojoModelList;
    private Context context;
    /**
     * Replaced by the constructor's tag_header; it picks the row picture by an exact,
     * case-sensitive match.
     */
    private String TAG_HEADER = "TAG";
    private InterstitialAd interstitialAd;
    private AppCompatActivity activity;
    /**
     * Holds the latest dialog so its own button and key listeners can dismiss it.
     */
    private Dialog dialog;
    /**
     * One tint per row index, so it must be at least as long as pojoModelList.
     */
    private int[] color;

    public ListAdapters(Context context, List<PojoModel> pojoModelList, String tag_header, AppCompatActivity activity, int[] color) {
        this.pojoModelList = pojoModelList;
        this.context = context;
        TAG_HEADER = tag_header;
        this.activity = activity;
        this.color = color;
        // The ad is requested here, once per adapter, so it may already be loaded by the first
        // tap.
        fiilAd();
    }


    private void fiilAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * When the ad is loaded, only the ad is shown here; the listener set in the click handler
     * starts the intent after the ad closes.
     */
    private void openFull(Intent intent) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_layout_row, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(ListHolder listHolder, int i) {

        final PojoModel pojoModel = this.pojoModelList.get(i);
        Typeface font = Typeface.createFromAsset(context.getAssets(),
                "fonts/work_sans_semibold.ttf");


        // Items with id 38 show no name.
        if (pojoModel.getId() != 38) {
            listHolder.textView.setText(pojoModel.getName());
        } else {
            // Clearing explicitly is needed because a recycled holder may still show the name of
            // an earlier row.
            listHolder.textView.setText("");
        }
        listHolder.textView.setTypeface(font);

        setChangeDrawableColorCircle(listHolder.vframe, i);


        // The picture depends only on TAG_HEADER, so every row in one adapter gets the same image.
        // Unknown tags fall back to the newspaper drawable. Picasso scales it to 300x300 px and
        // uses the error drawable if loading fails.
        if (TAG_HEADER.equals("Haber")) {
            Picasso.get().load(R.drawable.newspaper).error(R.drawable.error).resize(300, 300)
                    .into(listHolder.imageList);
        } else if (TAG_HEADER.equals("Moda")) {
            Picasso.get().load(R.drawable.moda).error(R.drawable.error).resize(300, 300)
                    .into(listHolder.imageList);
        } else if (TAG_HEADER.equals("Ekonomi")) {
            Picasso.get().load(R.drawable.eko).error(R.drawable.error).resize(300, 300)
                    .into(listHolder.imageList);
        } else if (TAG_HEADER.equals("Kültür")) {
            Picasso.get().load(R.drawable.kultur).error(R.drawable.error).resize(300, 300)
                    .into(listHolder.imageList);
        } else if (TAG_HEADER.equals("Spor")) {
            Picasso.get().load(R.drawable.basketball).error(R.drawable.error).resize(300, 300)
                    .into(listHolder.imageList);
        } else if (TAG_HEADER.equals("Teknoloji")) {
            Picasso.get().load(R.drawable.tekno).error(R.drawable.error).resize(300, 300)
                    .into(listHolder.imageList);
        } else {

            Picasso.get().load(R.drawable.newspaper).error(R.drawable.error).resize(300, 300)
                    .into(listHolder.imageList);
        }

        listHolder.viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs on each tap, so connectivity is judged at the moment of
                // the click.
                if (DeviceHelper.isConnectedToNetwWork(activity)) {
                    final Bundle bundle = new Bundle();
                    // The whole model goes across as a Serializable extra under TAG_URL, which
                    // NewTwoAdapter also uses.
                    bundle.putSerializable("TAG_URL", pojoModel);
                    final Intent intent = new Intent(context, WebActivty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle);
                    openFull(intent);
                    // Set on every online tap, replacing the previous listener, so a shown ad that
                    // closes starts the intent of the most recent tap.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            context.startActivity(intent);
                        }
                    });


                } else {
                    showDialog(context);
                }
            }
        });


    }


    private void showDialog(Context context) {
        // A new Dialog is built on each offline tap and stored in the field its listeners dismiss.
        dialog = new Dialog(context, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        // Not cancelable, so touches outside do not close it; only the button or the back key
        // dismisses it.
        dialog.setCancelable(false);
        Button button = dialog.findViewById(R.id.dialog_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                // Back dismisses the dialog, and returning true consumes every key, so other keys
                // do nothing while it is open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;

            }
        });
        dialog.show();

    }

    @Override
    public int getItemCount() {
        // Equals the list size in both branches; pojoModelList must not be null.
        return this.pojoModelList.size() == 0 ? 0 : this.pojoModelList.size();
    }

    protected class ListHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private ViewGroup viewGroup;
        private FrameLayout vframe;
        private ImageView imageList;

        public ListHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.list_activity_row_text);
            this.imageList = itemView.findViewById(R.id.list_activity_row_image);
            this.viewGroup = itemView.findViewById(R.id.list_row_linearLayout);
            this.vframe = itemView.findViewById(R.id.list_back);

        }
    }

    /**
     * A MULTIPLY filter multiplies each channel of the circle drawable by the row colour. A white
     * pixel therefore becomes exactly color[position], and darker pixels become darker shades of
     * it.
     */
    private void setChangeDrawableColorCircle(FrameLayout vframe, int position) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.list_background_circle);
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color[position], PorterDuff.Mode.MULTIPLY);
        drawable.setColorFilter(porterDuffColorFilter);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            vframe.setBackground(drawable);
        } else {
            vframe.setBackground(drawable);

        }


    }
}
