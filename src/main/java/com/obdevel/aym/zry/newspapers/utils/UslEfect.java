/*
 * Shrinks ViewPager pages and pulls them inward according to how far each page's center is from
 * the pager's center.
 */
package com.obdevel.aym.zry.newspapers.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class UslEfect  implements ViewPager.PageTransformer {
    private int maxTranslteOffSetX;
    private ViewPager viewPager;

    public UslEfect(Context context){
        maxTranslteOffSetX=intdp2Px(context,180);
    }
    @Override
    public void transformPage(View page, float position) {
        if (viewPager==null){
            // The pager is taken from the parent of the first page seen and then reused.
            viewPager= (ViewPager) page.getParent();
        }
        //页面在ViewPager中的左边位置
        int leftInViewPager=page.getLeft();
        //相对于整个viewpager的中心点 偏移量
        int centerXInViewPager=leftInViewPager-viewPager.getScrollX()+page.getMeasuredWidth()/2-viewPager.getMeasuredWidth()/2;
        // A page 540 px right of center in a 1080 px pager gives 0.19, which means scale 0.81 and
        // a shift left by 0.19 of the 180 dp maximum.
        float offSetRatio=centerXInViewPager*0.38f/viewPager.getMeasuredWidth();
        float scaleFactor=1-Math.abs(offSetRatio);


        if (scaleFactor>0){
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-maxTranslteOffSetX*offSetRatio);
        }
    }

    private int intdp2Px(Context context,float dp){
        float scale=context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (dp*scale+0.5f);
    }
}
