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
 * ImageView with a 2 px margin on every side whose drawing is clipped to a rounded rectangle.
 */
public class  BorderImageView extends ImageView {
        String mOrgUrl;
        String mTbUrl;
    Activity mActivity;
    public BorderImageView(Context context) {
        super(context);
		setEvent(context);
    }
    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
		setEvent(context);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		setEvent( context);
    }
    private void setEvent( Context context) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Sets the margins on the view's own LinearLayout params, which keep the parent's weight and
        // gravity, or wraps other params as LinearLayout params, so the view must already have
        // layout params when it is measured. Layout is asked again only when the margins change.
        LinearLayout.LayoutParams params2 = params instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) params : new LinearLayout.LayoutParams(params);
        int margin=2;
        if (params2.leftMargin != margin || params2.topMargin != margin
                || params2.rightMargin != margin || params2.bottomMargin != margin) {
            params2.setMargins(margin, margin, margin, margin);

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
        // For a 100x80 view this is (5, 5, 95, 75), with a corner radius of 10 on both axes.
        RectF rect = new RectF(radius / 2.0f, radius / 2.0f, width - radius / 2.0f, height - radius / 2.0f);
        clipPath.addRoundRect(rect , radius,  radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
