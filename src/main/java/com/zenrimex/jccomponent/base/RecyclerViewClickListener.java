/*
 * Feeds every touch on the RecyclerView into a GestureDetector without claiming it, so scrolling
 * and the rows' own views keep working. When a tap or long press is detected, the row under the
 * finger is found, the search drills down to the deepest visible child at that point, and the
 * listener gets that view and the row's adapter position.
 */
package com.zenrimex.jccomponent.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reports taps and long presses on a RecyclerView's rows with the adapter position. The view
 * handed on is the innermost visible view under the finger, so callers can tell a row's button
 * from the rest of the row by its id.
 */
public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector mGestureDetector;

    public RecyclerViewClickListener(Context context, final RecyclerView recyclerView, final SimpleOnItemClickListener listener) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Coordinates are in RecyclerView space. A press in padding or in a gap between
                // rows finds no row, and no callback is made.
                View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (row != null) {
                    // Subtracting the row's left and top makes the point row-relative, as
                    // findTarget expects; a tap at (120, 340) on a row whose top is 300 becomes
                    // (120, 40). The position can be NO_POSITION (-1) while the adapter is
                    // updating.
                    listener.onItemClick(findTarget(row, e.getX() - row.getLeft(), e.getY() - row.getTop()),
                            recyclerView.getChildAdapterPosition(row));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (row != null) {
                    listener.onItemLongClick(findTarget(row, e.getX() - row.getLeft(), e.getY() - row.getTop()),
                            recyclerView.getChildAdapterPosition(row));
                }
            }
        });
    }

    /**
     * x and y are relative to view.
     */
    private static View findTarget(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are scanned from last to first because later children draw on top, so where
            // views overlap the topmost one wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Invisible and gone children are skipped. The right and bottom edges are
                // exclusive, and the recursion shifts the point into the child's own frame.
                if (child.getVisibility() == View.VISIBLE
                        && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                    return findTarget(child, x - child.getLeft(), y - child.getTop());
                }
            }
        }
        // Returns the view itself when it is not a group or no child covers the point, so a tap on
        // a row's background reports the row.
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees every event, but returning false leaves the gesture to the
        // RecyclerView and its rows. For the same reason, onTouchEvent below is never called.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Override the gestures of interest.
     */
    public static class SimpleOnItemClickListener {
        /**
         * Both callbacks are empty by default; override only what is needed.
         */
        public void onItemClick(View view, int position) {
        }

        public void onItemLongClick(View view, int position) {
        }
    }
}
