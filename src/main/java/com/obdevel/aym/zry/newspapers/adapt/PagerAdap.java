/*
 * Supplies ViewPager pages, one per PojoModel, each an image loaded from the model's URL.
 * instantiateItem inflates page_row, loads the image while bypassing Picasso's caches, and wires a
 * tap that saves the URL through SharedPref under KEY and then starts DetailActivity. It then
 * attaches the page to the container. destroyItem detaches the page again. The page view itself
 * serves as the key object, which isViewFromObject matches by identity.
 */
package com.obdevel.aym.zry.newspapers.adapt;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.obdevel.aym.zry.newspapers.R;
import com.obdevel.aym.zry.newspapers.activty.DetailActivity;
import com.obdevel.aym.zry.newspapers.model.PojoModel;
import com.obdevel.aym.zry.newspapers.utils.SharedPref;

import java.util.List;

public class PagerAdap extends PagerAdapter
{
     private List<PojoModel> list;
     private Context context;
     private AppCompatActivity activity;

    public PagerAdap(AppCompatActivity activity,Context context, List<PojoModel> list) {
        this.list = list;
        this.context = context;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        if(list.size()==0)
        {
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return  view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with no parent, so the root's layout params from the XML are not applied. The
        // view is attached below by container.addView.
        View view= LayoutInflater.from(context).inflate(R.layout.page_row,null);
        try{
            ImageView imageView=view.findViewById(R.id.pager_image);
            ViewGroup content_listener_full_news=view.findViewById(R.id.pager_frame);
            // NO_CACHE and NO_STORE skip reading and writing Picasso's memory cache, and the
            // network NO_CACHE skips the HTTP disk cache, so every new page fetches its image
            // again.
            Picasso.get().load(list.get(position).getUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView);

            content_listener_full_news.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shared-element scene transitions need Lollipop or later. The tapped view is
                    // shared under the name selectTrans, which the target view must also carry for
                    // the animation to pair them.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                    {
                        Bundle bundle=ActivityOptionsCompat.makeSceneTransitionAnimation(activity,v,"selectTrans").toBundle();
                        Intent intent=new Intent(context, DetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The URL is handed over through SharedPref rather than through the
                        // Intent, and it is written before startActivity so it is stored by the
                        // time the new screen starts.
                        new SharedPref().setUrl(context,list.get(position).getUrl(),"KEY");
                        context.startActivity(intent,bundle);
                    }else {
                        Intent intent=new Intent(context, DetailActivity.class);
                        new SharedPref().setUrl(context,list.get(position).getUrl(),"KEY");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                }
            });
            // Attached only after every earlier step succeeds. If a step throws, the view is still
            // returned but is not in the container.
            container.addView(view);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This cast works because instantiateItem returns the page view itself as the key object.
        container.removeView((View)object);
    }
}
