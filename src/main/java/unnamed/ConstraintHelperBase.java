/*
 * A helper view for ConstraintLayout that reads two flags from its XML attributes and uses them to
 * push its own visibility and elevation onto the views it references. readAttributes sets the
 * flags, and onAttachedToWindow applies them once the view is attached. The visibility and
 * elevation setters call syncReferencedViews again whenever they run inside a ConstraintLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintHelperBase extends ConstraintHelperView {
    /**
     * Only readAttributes sets these flags, and it never resets them to false. When this one is
     * true, attaching copies this view's visibility onto each referenced view.
     */
    public boolean affectsVisibility;
    public boolean affectsElevation;

    public abstract void applyToWidget(LayoutWidget widget, int widthSpec, int heightSpec);

    public ConstraintHelperBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // unnamed.ConstraintHelperView
    public final void applyLayout(ConstraintLayout constraintLayout) {
        // Final, so subclasses cannot replace it. It only forwards the layout to
        // syncReferencedViews.
        syncReferencedViews(constraintLayout);
    }

    @Override // unnamed.ConstraintHelperView
    public void readAttributes(AttributeSet attributeSet) {
        // Superclass parsing runs first. A null attribute set skips the flag scan entirely.
        super.readAttributes(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ConstraintStyleable.helperAttributes);
            int indexCount = obtainStyledAttributes.getIndexCount();
            // getIndexCount covers only attributes that are present, so an absent attribute leaves
            // its flag unchanged.
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // styleable indices of the visibility and elevation flags
                if (index == 6) {
                    this.affectsVisibility = true;
                } else if (index == 22) {
                    this.affectsElevation = true;
                }
            }
            // Recycling hands the TypedArray back to the framework, so it must not be read after
            // this call.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing happens unless a flag is set and the parent is a ConstraintLayout. Referenced
        // ids that resolve to no view are skipped.
        if (this.affectsVisibility || this.affectsElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < this.referencedCount; i++) {
                    View viewById = constraintLayout.getViewById(this.referencedIds[i]);
                    if (viewById != null) {
                        if (this.affectsVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        // Elevation is added on top of each view's existing translationZ rather
                        // than replacing it. For example, elevation 4 on a view at translationZ 2
                        // gives 6. Zero or negative elevation changes nothing.
                        if (this.affectsElevation && elevation > 0.0f) {
                            viewById.setTranslationZ(viewById.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public void setElevation(float f) {
        super.setElevation(f);
        ViewParent parent = getParent();
        // Outside a ConstraintLayout, only the helper's own elevation changes.
        if (parent == null || !(parent instanceof ConstraintLayout)) {
            return;
        }
        syncReferencedViews((ConstraintLayout) parent);
    }

    @Override // android.view.View
    public void setVisibility(int i) {
        super.setVisibility(i);
        ViewParent parent = getParent();
        // Outside a ConstraintLayout, only the helper's own visibility changes.
        if (parent == null || !(parent instanceof ConstraintLayout)) {
            return;
        }
        syncReferencedViews((ConstraintLayout) parent);
    }
}
