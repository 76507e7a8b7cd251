/*
 * Handles drag-and-drop between ImageViews: dropping one photo on another swaps their drawables
 * and reports the swap by tag. The dragged view comes from the drag's local state, and its tag and
 * the target's tag are the ids passed to PhotoSwapListener, which can refuse a target first. Each
 * view this listener is set on must be an ImageView, and the drag must carry plain-text clip data.
 */
package com.ixvodex.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class PhotoSwapDragListener implements View.OnDragListener {

    PhotoSwapListener swapListener;

    public PhotoSwapDragListener(PhotoSwapListener swapListener) {
        this.swapListener = swapListener;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        final int action = event.getAction();
        boolean result = true;
        switch (action) {
            // Returning false here means this view gets no further events for this drag, so drags
            // without plain-text clip data are ignored.
            case DragEvent.ACTION_DRAG_STARTED:
                // Does the  ClipDescription have the requested MIME type?
                result = event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // Makes the dragged view visible again when the drag ends, whether or not it was
                // dropped.
                View view = (View)event.getLocalState();
                view.setVisibility(View.VISIBLE);
                result = false;
                break;
            case DragEvent.ACTION_DROP:
                // Gets the item containing the dragged data
                ClipData.Item item = event.getClipData().getItemAt(0);
                // Gets the text data from the item.
                String dragData = item.getText().toString();

                // Invalidates the view to force a redraw
                v.invalidate();

                View draggedView= (View)event.getLocalState();
                Object sourceId = draggedView.getTag();
                ViewGroup owner = (ViewGroup)draggedView.getParent();
                Object targetId = ((ImageView)v).getTag();

                // Both tags must be set and be Strings, and the listener may refuse the target.
                // The drawables are swapped before onPhotoSwap is called, so the listener sees the
                // views already swapped.
                if(sourceId != null && targetId != null && swapListener.canSwapToSquare((String)targetId)) {
                    Drawable d = ((ImageView)v).getDrawable();
                    ((ImageView) v).setImageDrawable(((ImageView) draggedView).getDrawable());
                    ((ImageView) draggedView).setImageDrawable(d);

                    swapListener.onPhotoSwap((String)sourceId, (String)targetId);
                }

                draggedView.setVisibility(View.VISIBLE);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
            default:
                break;
        }
        return result;
    }

    public interface PhotoSwapListener {
        boolean canSwapToSquare(String targetId);
        void onPhotoSwap(String sourceId, String targetId);
    }
}
