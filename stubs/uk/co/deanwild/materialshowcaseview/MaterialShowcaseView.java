// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview.MaterialShowcaseView),
// not served by Maven Central: a mask over the activity with a hole around the target view, a
// text and a dismiss button; a single-use showcase is shown once (app.showcase.ShowcaseStatus).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.showcase.ShowcaseConfig;
import app.showcase.ShowcaseEventListener;
import app.showcase.ShowcaseStatus;

public class MaterialShowcaseView extends FrameLayout {

    public View target;
    public int maskColour = new ShowcaseConfig().getMaskColor();
    public int shapePadding;
    public boolean rectangleShape, renderOverNav;
    public long delay;
    public String singleUseId;
    public final List<ShowcaseEventListener> listeners = new ArrayList<>();
    public final TextView contentView, skipView;
    public final Button dismissView;
    final LinearLayout box;
    final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Rect hole = new Rect();

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        shapePadding = (int) (10 * context.getResources().getDisplayMetrics().density);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        // set once: setGravity in onLayout asked for a new layout on every pass
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        dismissView = new Button(context);
        skipView = new TextView(context);
        skipView.setText("SKIP");
        skipView.setTextColor(Color.WHITE);
        skipView.setVisibility(GONE);
        box.addView(contentView);
        box.addView(dismissView);
        box.addView(skipView);
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dismissView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        setOnClickListener(null);
    }

    /** Mask colour, text colour, delay and skip button from the sequence's config. */
    public void setConfig(ShowcaseConfig config) {
        maskColour = config.getMaskColor();
        contentView.setTextColor(config.getSecondaryTextColor());
        if (config.getDelay() > 0) {
            delay = config.getDelay();
        }
        if (config.getSkipEnabled() != null && config.getSkipEnabled()) {
            skipView.setVisibility(VISIBLE);
        }
    }

    /** False when a single-use showcase was shown before. */
    public boolean show(final Activity activity) {
        if (singleUseId != null && new ShowcaseStatus(activity, singleUseId).isShown()) {
            return false;
        }
        postDelayedOn(activity, new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) activity.getWindow().getDecorView()).addView(MaterialShowcaseView.this,
                        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                for (ShowcaseEventListener l : new ArrayList<>(listeners)) {
                    l.onShow(MaterialShowcaseView.this);
                }
            }
        });
        return true;
    }

    void postDelayedOn(Activity activity, Runnable r) {
        activity.getWindow().getDecorView().postDelayed(r, delay);
    }

    public void hide() {
        // The single-use mark is written on dismiss, whereas the library writes it when the
        // showcase is first shown, so a showcase closed without dismissing shows again here but
        // not there.
        if (singleUseId != null) {
            new ShowcaseStatus(getContext(), singleUseId).markShown();
        }
        // Removed at once with the listeners told straight away; the library fades the view out
        // first and calls onDismiss after the fade, just as it fades the view in on show.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        for (ShowcaseEventListener l : new ArrayList<>(listeners)) {
            l.onDismiss(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] at = new int[2], self = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(self);
        hole.set(at[0] - self[0] - shapePadding, at[1] - self[1] - shapePadding,
                at[0] - self[0] + target.getWidth() + shapePadding, at[1] - self[1] + target.getHeight() + shapePadding);
        // The text goes below the target when it is in the upper half, else above it.
        int y = hole.centerY() < getHeight() / 2 ? hole.bottom : hole.top - box.getHeight();
        box.layout(0, y, box.getMeasuredWidth(), y + box.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(maskColour);
        if (rectangleShape) {
            canvas.drawRect(hole, holePaint);
        } else {
            canvas.drawCircle(hole.exactCenterX(), hole.exactCenterY(), Math.max(hole.width(), hole.height()) / 2f, holePaint);
        }
    }

    public static class Builder {
        final Activity activity;
        final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissView.setText(text);
            return this;
        }

        public Builder setListener(ShowcaseEventListener listener) {
            view.listeners.add(listener);
            return this;
        }

        public Builder setMaskColour(int colour) {
            view.maskColour = colour;
            return this;
        }

        public Builder setShapePadding(int padding) {
            view.shapePadding = padding;
            return this;
        }

        public Builder withRectangleShape() {
            view.rectangleShape = true;
            return this;
        }

        /** Kept only: the mask covers the decor view, navigation bar included. */
        public Builder renderOverNavigationBar() {
            view.renderOverNav = true;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUseId = showcaseId;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        public MaterialShowcaseView show() {
            view.show(activity);
            return view;
        }
    }
}
