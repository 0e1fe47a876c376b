/*
 * Draws a bottom navigation bar whose top edge dips into a smooth notch at its center. Every
 * constructor calls init to size the notch from a dimension resource and to set up the fill paint.
 * onSizeChanged rebuilds the outline path from the current size and onDraw fills it, so the shape
 * follows the last size the view received.
 */
package com.obdevel.aym.zry.newspapers.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

import com.obdevel.aym.zry.newspapers.R;

public class CBN extends BottomNavigationView {

    /**
     * Every constructor replaces this in init with half the dimension resource, in whole pixels,
     * so the starting value is never used.
     */
    private int CURVE_CIRCLE_RADIUS=115;//回合半径
    private int mNavigationBarWidth;//navigationBar宽度
    private int mNavigationBarHeight;//navigationBar高度
    private Paint mPaint;//画笔
    private Path mPath;//路径
    private Point mFirstCurveStartPoint=new Point();//第一条曲线的开始点
    private Point mFirstCurveEndPoint=new Point();//第一条曲线的终点
    private Point mFirstCurveControlPoint1 =new Point();//第一条曲线的控制点1；
    private Point mFirstCurveControlPoint2=new Point();//第一条曲线的控制点2
    private Point mSecondCurveStartPoint=new Point();//第二条曲线的开始点
    private Point mSecondCurveEndPoint=new Point();//第二条曲线的结束点
    private Point mSecondCurveControlPoint1=new Point();//第二条曲线的控制点1
    private Point mSecondCurveControlPoint2=new Point();//第二条曲线的控制点2


    public CBN(Context context) {
        super(context);
        init();
    }

    public CBN(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CBN(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        CURVE_CIRCLE_RADIUS=getResources().getDimensionPixelSize(R.dimen.hangi)/2;
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(getResources().getColor(R.color.color_gray_one));
        // A transparent background leaves only the filled path painted, so the notch shows
        // whatever lies behind the bar.
        setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example with CURVE_CIRCLE_RADIUS 60 and width 1080: first curve runs from x 390, y 0 to
        // x 540, y 75, and the second ends at x 690, y 0.
        mNavigationBarWidth = getWidth();
        // With radius 90 and width 1080, the notch runs from x 330 down to (540, 112) and back up
        // at x 750. Its control points are (442, 0), (450, 112), (630, 112) and (638, 0), so each
        // join is horizontal and smooth. The second curve's start is the same Point object as the
        // first curve's end.
        mNavigationBarHeight = getHeight();
        //第一条曲线的起始点
        mFirstCurveStartPoint.set(mNavigationBarWidth / 2 - CURVE_CIRCLE_RADIUS * 2 - CURVE_CIRCLE_RADIUS / 3, 0);
        //第一条曲线的结束点
        mFirstCurveEndPoint.set(mNavigationBarWidth / 2, CURVE_CIRCLE_RADIUS + CURVE_CIRCLE_RADIUS / 4);
        //第二条曲线的起始点和第一条曲线的结束点重合
        mSecondCurveStartPoint = mFirstCurveEndPoint;
        //第二条曲线的终点
        mSecondCurveEndPoint.set(mNavigationBarWidth / 2 + CURVE_CIRCLE_RADIUS * 2 + CURVE_CIRCLE_RADIUS / 3, 0);
        //第一条曲线的控制点1
        mFirstCurveControlPoint1.set(mFirstCurveStartPoint.x + CURVE_CIRCLE_RADIUS + CURVE_CIRCLE_RADIUS / 4, mFirstCurveStartPoint.y);
        //第一条曲线的控制点2
        mFirstCurveControlPoint2.set(mFirstCurveEndPoint.x - CURVE_CIRCLE_RADIUS * 2 + CURVE_CIRCLE_RADIUS, mFirstCurveEndPoint.y);
        //第二条曲线的控制点1
        mSecondCurveControlPoint1.set(mSecondCurveStartPoint.x + CURVE_CIRCLE_RADIUS * 2 - CURVE_CIRCLE_RADIUS, mSecondCurveStartPoint.y);
        //第二条曲线的控制点2
        mSecondCurveControlPoint2.set(mSecondCurveEndPoint.x - (CURVE_CIRCLE_RADIUS + CURVE_CIRCLE_RADIUS / 4), mSecondCurveEndPoint.y);

        // Resetting is needed because this runs on every size change, and otherwise each resize
        // would add another outline to the path.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y);
        //第一条贝塞尔曲线
        mPath.cubicTo(mFirstCurveControlPoint1.x, mFirstCurveControlPoint1.y,
                mFirstCurveControlPoint2.x,mFirstCurveControlPoint2.y,
                mFirstCurveEndPoint.x,mFirstCurveEndPoint.y);

        mPath.cubicTo(mSecondCurveControlPoint1.x,mSecondCurveControlPoint1.y,
                mSecondCurveControlPoint2.x,mSecondCurveControlPoint2.y,
                mSecondCurveEndPoint.x,mSecondCurveEndPoint.y);
                // The rest of the outline closes around the full bar, so only the notch is left
                // unfilled.
                mPath.lineTo(mNavigationBarWidth,0);
                mPath.lineTo(mNavigationBarWidth,mNavigationBarHeight);
                mPath.lineTo(0,mNavigationBarHeight);
                mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Children are drawn after onDraw, so the filled shape sits behind the items.
        canvas.drawPath(mPath,mPaint);
    }
}
