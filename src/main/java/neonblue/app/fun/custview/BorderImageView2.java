package neonblue.app.fun.custview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Same rounded clip as BorderImageView, but with a 10 px margin on the left and top and none on
 * the right or bottom.
 */
public class BorderImageView2 extends ImageView {
        String mOrgUrl;
        String mTbUrl;
    Activity mActivity;
    public BorderImageView2(Context context) {
        super(context);
		setEvent(context);
    }
    public BorderImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
		setEvent(context);
    }

    public BorderImageView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		setEvent( context);
    }
    private void setEvent( Context context) {

    }
    @Override 
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The view must already have layout params. Its own LinearLayout params, which keep the
        // parent's weight and gravity, get the margins; other params are copied into LinearLayout
        // params. Layout is asked again only when the margins change.
        LinearLayout.LayoutParams params2 = params instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) params : new LinearLayout.LayoutParams(params); 
        if (params2.leftMargin != 10 || params2.topMargin != 10
                || params2.rightMargin != 0 || params2.bottomMargin != 0) {
            params2.setMargins(10, 10, 0, 0);
            setLayoutParams(params2);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // clip the image to a rounded rectangle inset by half the corner radius
        Path clipPath = new Path();
        float radius = 10;
        int width = getWidth();
        int height = getHeight();
        // For a 100x80 view this is (5, 5, 95, 75), so a 5 px strip on each edge is never drawn.
        RectF rect = new RectF(radius / 2.0f, radius / 2.0f, width - radius / 2.0f, height - radius / 2.0f);
        clipPath.addRoundRect(rect , radius,  radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
