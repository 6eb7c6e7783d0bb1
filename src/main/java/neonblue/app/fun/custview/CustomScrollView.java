/*
 * Scroll view that tells one listener, at most once per arming, when scrolling comes within margin
 * pixels of the bottom of its content. computeScroll runs the check after each scroll step. The
 * listen flag is cleared just before the callback fires, and setStatus(true) must be called before
 * the listener can be told again.
 */
package neonblue.app.fun.custview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollBottom();
    }
    boolean listen=true;
    int margin=10;
    int prefVScrollRang;
    OnScrollListener onScrollListener;

    public CustomScrollView(Context context) {
        super(context);
        setFadingEdgeLength(0); 
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // With a height of 800, a scroll range of 2000 and margin 10, the callback fires once
        // scrollY reaches 1190.
        if (onScrollListener != null && listen) {
            // notify once when the scroll position reaches the bottom margin
            if ( getScrollY() + getHeight() >= computeVerticalScrollRange()-margin) {
            	listen=false;
                onScrollListener.onScrollBottom();
            }
        }
    }
    /**
     * status must not be null, because unboxing it throws.
     */
    public void setStatus(Boolean status) {
    	listen=status;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

}
