/*
 * Sends each layer panel operation to both the docked layers view and the spatial layers view,
 * whichever of them exist. Either view may be null from the start. clear() detaches both listeners
 * and drops both references, after which every call does nothing. A few calls (title and side)
 * reach only the docked view, and position lookups try the spatial view first.
 */
package com.dalvavel.concepts.controller;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.core.ui.LayeringMode;
import com.dalvavel.concepts.layers.LayersAdapter;
import com.dalvavel.concepts.layers.touch.LayerDragger;
import com.dalvavel.concepts.layers.view.LayersView;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards layer UI calls to the layers view and the spatial layers view, where present.
 */
public final class UILayersDelegate implements LayersDelegate {
    /**
     * Nullable; every method checks it before use because clear() sets it to null.
     */
    private LayersView _layersView;

    private LayersView _spatialLayersView;

    public UILayersDelegate(final LayersView layersView, final LayersView spatialLayersView) {
        _layersView = layersView;
        _spatialLayersView = spatialLayersView;
    }

    /**
     * Detaching the listeners before dropping the references stops the views from calling back
     * into a controller that has been cleared.
     */
    @Override
    public void clear() {
        if (_layersView != null) {
            _layersView.setListener(null);
        }
        _layersView = null;

        if (_spatialLayersView != null) {
            _spatialLayersView.setListener(null);
        }
        _spatialLayersView = null;
    }

    @Override
    public void stopItemAnimations() {
        if (_layersView != null) {
            _layersView.stopItemAnimations();
        }

        if (_spatialLayersView != null) {
            _spatialLayersView.stopItemAnimations();
        }
    }

    @Override
    public void setAutomaticLayering(final LayeringMode layeringMode) {
        if (_layersView != null) {
            _layersView.setAutomaticLayering(layeringMode);
        }

        if (_spatialLayersView != null) {
            _spatialLayersView.setAutomaticLayering(layeringMode);
        }
    }

    public void setLayersInteraction(final Function0<Unit> onInteraction) {
        if (_layersView != null) {
            _layersView.setLayersInteraction(onInteraction);
        }

        if (_spatialLayersView != null) {
            _spatialLayersView.setLayersInteraction(onInteraction);
        }
    }

    /**
     * Only the docked view has a title or side to change; the spatial view is left alone.
     */
    public void showTitle(final boolean show) {
        if (_layersView != null) {
            _layersView.showTitle(show);
        }
    }

    public void setSide(final boolean isLeft) {
        if (_layersView != null) {
            _layersView.setSide(isLeft);
        }
    }

    public void setControlBackground(final TintColors tintColors) {
        if (_layersView != null) {
            _layersView.setControlBackground(tintColors);
        }

        if (_spatialLayersView != null) {
            _spatialLayersView.setControlBackground(tintColors);
        }
    }

    public void hidden(final boolean hidden) {
        if (_layersView != null) {
            ViewXKt.hidden(_layersView, hidden);
            // Alpha is set back to 1 after the visibility change; without it a view left faded by
            // an earlier change could stay see-through once shown.
            _layersView.setAlpha(1.0f);
        }

        if (_spatialLayersView != null) {
            ViewXKt.hidden(_spatialLayersView, hidden);
            _spatialLayersView.setAlpha(1.0f);
        }
    }

    /**
     * The spatial view is asked first; the docked view is only used when the spatial view is
     * missing or returns null. When both views are absent it returns null.
     */
    public Point positionOfLayerIndex(final int index) {
        Point position = null;
        if (_spatialLayersView != null) {
            position = _spatialLayersView.positionOfLayerIndex(index);
        }

        if (position != null) {
            return position;
        }

        if (_layersView != null) {
            return _layersView.positionOfLayerIndex(index);
        }

        return null;
    }

    @Override
    public boolean scrollToLayerIndex(final int index) {
        if (_spatialLayersView != null) {
            // The spatial view is scrolled too, but its result is ignored; only the docked view's
            // answer is returned, and false when it is absent.
            _spatialLayersView.scrollToLayerIndex(index);
        }

        if (_layersView == null) {
            return false;
        } else {
            return _layersView.scrollToLayerIndex(index);
        }
    }

    @Override
    public void attachLayerListener(final LayersView.Listener listener) {
        if (_layersView != null) {
            _layersView.setListener(listener);
        }

        if (_spatialLayersView != null) {
            _spatialLayersView.setListener(listener);
        }
    }

    @Override
    public void setTitleTappable(final boolean canTap) {
        if (_layersView != null) {
            _layersView.titleTappable(canTap);
        }

        if (_spatialLayersView != null) {
            _spatialLayersView.titleTappable(canTap);
        }
    }

    @Override
    public void setAdapter(final LayersAdapter adapter) {
        if (_layersView != null) {
            // getList() may return null, so the adapter is set only on a list that exists. Both
            // lists get the same adapter instance.
            RecyclerView list = _layersView.getList();
            if (list != null) {
                list.setAdapter(adapter);
            }
        }

        if (_spatialLayersView != null) {
            RecyclerView list = _spatialLayersView.getList();
            if (list != null) {
                list.setAdapter(adapter);
            }
        }
    }

    public void attachLayerDragger(final LayerDragger.MoveListener myListener) {
        if (_layersView != null) {
            // Each view gets its own LayerDragger, while both report moves to the same listener.
            _layersView.setLayerDragger(new LayerDragger(myListener));
        }

        if (_spatialLayersView != null) {
            _spatialLayersView.setLayerDragger(new LayerDragger(myListener));
        }
    }
}
