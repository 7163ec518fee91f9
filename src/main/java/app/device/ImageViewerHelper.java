/*
 * Opens full-screen image viewers through the XPopup library, with a dark background and an XPopup
 * image loader. The two gallery methods each pass a listener that runs whenever the viewer moves
 * to another position. That listener finds the thumbnail ImageView for the position in the
 * on-screen list and hands it to updateSrcView, falling back to a computed child index when the
 * direct lookup returns null. The two single-image methods show one image without a listener and
 * differ only in the loader they use.
 */
package app.device;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.rallabex.epd.R;
import com.rallabex.epd.widget.StackView;
import com.rallabex.epd.widget.coverflowview.CoverFlowView;

import java.util.List;

import app.image.PopupImageLoader;
import app.log.LazyLogger;
import com.lxj.xpopup.XPopup;

/**
 * In the cover-flow and stack listeners, position is used directly as a child index of the list
 * container. That only holds while the on-screen children line up with item positions. A scrolled
 * or recycled list can leave getChildAt(position) null.
 */
public class ImageViewerHelper {
    /**
     * childAt可能为空，为空时采用了估算的方式，计算滚动后应该在的位置进行渲染。<br/>
     * @param previewView 缩略图
     * @param currentPosition 当前大图位置
     * @param imgUrlList 大图列表
     */
    public static void showCoverFlowImageViewer(ImageView previewView, int currentPosition, List<Object> imgUrlList, View view) {
        XPopup.Builder builder = new XPopup.Builder(previewView.getContext());
        // isDestroyOnDismiss discards the popup when it closes, so each call builds a new viewer
        // instead of reusing one.
        builder.isViewMode(true)
                .isDestroyOnDismiss(true)
                .asImageViewer(previewView, currentPosition, imgUrlList, false, true, -1, -1, -1, false,
                        Color.rgb(32, 36, 46), new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // view must be non-null and a direct child of a CoverFlowView.
                                // Otherwise getParent or the cast throws when the listener runs,
                                // not when the viewer opens.
                                CoverFlowView recyclerView = (CoverFlowView)view.getParent();
                                // Each cover-flow child is a LinearLayout whose first child is the
                                // thumbnail ImageView.
                                LinearLayout layout = (LinearLayout) recyclerView.getChildAt(position);
                                if (layout != null) {
                                    popupView.updateSrcView((ImageView) layout.getChildAt(0));
                                } else {
                                    // The fallback index is position - childCount - 1. For
                                    // example, position 5 with 3 children gives 1. The index is
                                    // used only when it falls in 0..childCount-1: position 8 with
                                    // 3 children gives 4, so nothing is passed to updateSrcView.
                                    int childCount = recyclerView.getChildCount();
                                    int y = position - childCount - 1;
                                    // The warning is logged before the range check, so an
                                    // out-of-range index still leaves a record of the values that
                                    // produced it.
                                    LazyLogger.warn("childAt为空,position:" + position + ",currentPosition:" + currentPosition + ",childCount:" + childCount + ",index:" + y);
                                    if (y >= 0 && y <= childCount - 1) {
                                        // The range check above keeps y within the existing
                                        // children, so getChildAt returns a child and no null
                                        // check is needed.
                                        LinearLayout lLayout = (LinearLayout) recyclerView.getChildAt(y);
                                        popupView.updateSrcView((ImageView) lLayout.getChildAt(0));
                                    }
                                }
                            }
                        },new SmartGlideImageLoader(R.drawable.bg_bitmap_banner_radius),null).show();
    }

    /**
     * Handles two layouts, chosen at runtime: a StackView passed in as view itself, or a list item
     * whose parent is a RecyclerView of ConstraintLayout items.
     */
    public static void showStackImageViewer(ImageView previewView, int currentPosition, List<Object> imgUrlList, View view) {
        XPopup.Builder builder = new XPopup.Builder(previewView.getContext());
        builder.isViewMode(true)
                .isDestroyOnDismiss(true)
                .asImageViewer(previewView, currentPosition, imgUrlList, false, true, -1, -1, -1, false,
                        Color.rgb(32, 36, 46), new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // Without a source view there is no child to look up, so updateSrcView is not
                                // called.
                                if (view == null) {
                                    return;
                                }
                                if (view instanceof StackView) {
                                    StackView recyclerView = (StackView)view;
                                    // StackView children are the ImageViews themselves, so no
                                    // wrapping layout is unwrapped, unlike in the cover-flow
                                    // variant.
                                    ImageView imageView = (ImageView) recyclerView.getChildAt(position);
                                    if (imageView != null) {
                                        popupView.updateSrcView(imageView);
                                    } else {
                                        int childCount = recyclerView.getChildCount();
                                        // Same fallback formula as the cover-flow viewer. For
                                        // example, position 4 with 2 children gives index 1, which
                                        // is in range and is used.
                                        int y = position - childCount - 1;
                                        LazyLogger.warn("childAt为空,position:" + position + ",currentPosition:" + currentPosition + ",childCount:" + childCount + ",index:" + y);
                                        if (y >= 0 && y <= childCount - 1) {
                                            popupView.updateSrcView((ImageView) recyclerView.getChildAt(y));
                                        }
                                    }
                                } else {
                                    // Here view is a list item, so its parent must be a
                                    // RecyclerView. Any other parent makes the cast throw
                                    // ClassCastException when the listener runs.
                                    RecyclerView recyclerView = (RecyclerView) view.getParent();
                                    // findViewByPosition maps an adapter position to its attached
                                    // item view and returns null when that item is not laid out.
                                    // getLayoutManager must be non-null for this call.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) recyclerView.getLayoutManager().findViewByPosition(position);
                                    if (constraintLayout != null) {
                                        popupView.updateSrcView((ImageView) constraintLayout.getChildAt(0));
                                    } else {
                                        int childCount = recyclerView.getChildCount();
                                        int y = position - childCount - 1;
                                        LazyLogger.warn("childAt为空,position:" + position + ",currentPosition:" + currentPosition + ",childCount:" + childCount + ",index:" + y);
                                        if (y >= 0 && y <= childCount - 1) {
                                            // The fallback reads the child by on-screen index
                                            // rather than by adapter position.
                                            ConstraintLayout lLayout = (ConstraintLayout) recyclerView.getChildAt(y);
                                            popupView.updateSrcView((ImageView) lLayout.getChildAt(0));
                                        }
                                    }
                                }
                            }
                        },
                        new SmartGlideImageLoader(R.drawable.bg_bitmap_banner_radius),
                        null).show();
    }

    /**
     * 查看单个图片
     *
     * @param mView 源图片
     * @param imgUrl 图片URL地址
     */
    public static void showSingleImageViewer(ImageView mView, Object imgUrl) {
        // Shows only imgUrl with mView as the source view. No current position and no update
        // listener are passed.
        XPopup.Builder builder = new XPopup.Builder(mView.getContext());
        builder.isDestroyOnDismiss(true)
                .asImageViewer(mView, imgUrl, false, Color.parseColor("#f1f1f1"), -1, -1, false,
                        Color.rgb(32, 36, 46), new SmartGlideImageLoader(R.drawable.bg_bitmap_banner_radius),null).show();
    }

    /**
     * Identical to showSingleImageViewer except that images load through the app's
     * PopupImageLoader instead of SmartGlideImageLoader.
     */
    public static void showSingleImageViewerWithLoader(ImageView mView, Object imgUrl) {
        XPopup.Builder builder = new XPopup.Builder(mView.getContext());
        builder.isDestroyOnDismiss(true)
                .asImageViewer(mView, imgUrl, false, Color.parseColor("#f1f1f1"), -1, -1, false,
                        Color.rgb(32, 36, 46), new PopupImageLoader(R.drawable.bg_bitmap_banner_radius),null).show();
    }
}
