/*
 * Small replacement for the expandable-layout library (not served by a public registry): a
 * RelativeLayout that shows (expanded) or hides (collapsed) its children. It starts collapsed, and
 * a change settles when the view's queue runs it, as an animation would, so isExpanded() right
 * after a call still gives the state before it.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {
    private boolean expanded;

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void expand() {
        settle(true);
    }

    public void collapse() {
        settle(false);
    }

    public void toggle() {
        settle(!expanded);
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void settle(final boolean expand) {
        post(new Runnable() {
            @Override
            public void run() {
                expanded = expand;
                setVisibility(expand ? VISIBLE : GONE);
            }
        });
    }
}
