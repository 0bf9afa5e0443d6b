/*
 * Keeps a canvas state and a set of layers for an overlay. The layers are registered with a
 * LayerRegistry when attached and removed when detached. Attaching runs initLayers, which builds
 * each missing layer only once, so later attaches reuse the same objects and only refresh the
 * drawer's key. Listeners sit in a lazily created list and are notified only while attached.
 * Detaching clears the listeners, unregisters the layers and resets the canvas state, in that
 * order.
 */
package unnamed;

import android.graphics.Rect;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Holds the canvas state and layers of an overlay and notifies its
 * listeners of state changes.
 */
public class OverlayController {

    /**
     * The layer fields are filled by initLayers and survive detach, so a re-attach registers the
     * same objects again.
     */
    @Nullable public CropLayer cropLayer;
    @Nullable public GestureLayer gestureLayer;
    @Nullable public ScaleHandler scaleHandler;
    @Nullable public EventCallback touchHandler;
    @Nullable public KeyedValueNotifier drawer;
    @Nullable public List<ItemActionListener> listeners;

    public final LayerRegistry registry;
    public final OverlayOwner owner;
    /**
     * Gates every listener notification; written only by setAttached.
     */
    public boolean attached;
    /**
     * Shared with each layer built in initLayers; detach resets it but never replaces it.
     */
    public final CanvasState canvasState;

    public OverlayController(final OverlayOwner owner, LayerRegistry registry) {
        this.owner = owner;
        this.registry = registry;
        this.canvasState = new CanvasState();
    }

    /**
     * Adds an {@link ItemActionListener} that is notified of state changes.
     * @param listener The {@link ItemActionListener} to add; null is ignored.
     */
    public void addListener(@Nullable ItemActionListener listener) {
        if (listener == null) return;
        // The list exists only after the first non-null add, so every reader must treat null as
        // empty.
        if (this.listeners == null) {
            this.listeners = new LinkedList<>();
        }
        this.listeners.add(listener);
    }

    public void clearListeners() {
        // Nothing to clear if no listener was ever added.
        if (this.listeners == null) return;
        this.listeners.clear();
    }

    public void updateBounds() {
        DrawableProvider drawableProvider = this.registry.getDrawableProvider();
        // Without a drawable, the stored image width and height are left unchanged.
        if (drawableProvider == null || drawableProvider.getDrawable() == null)
            return;

        Rect bounds = drawableProvider.getDrawable().getBounds();
        this.canvasState.setImageWidth(bounds.width());
        this.canvasState.setImageHeight(bounds.height());
    }

    public void notifyPreDraw(CanvasState canvasState, int previousState) {
        // Detached or listener-free calls return early. Unlike notifyStateChange, this stores no
        // state and reports deselection with the previous state.
        if (!this.attached || this.listeners == null || this.listeners.isEmpty()) return;
        ItemHolder holder = canvasState.getItemHolder();
        for (ItemActionListener listener : this.listeners) {
            listener.onItemDeselected(holder, previousState);
        }
    }

    public void notifyStateChange(CanvasState canvasState, int state) {
        // Stored before the attached check, so the canvas state stays current even when nobody is
        // notified.
        canvasState.setState(state);

        if (!this.attached || this.listeners == null || this.listeners.isEmpty()) return;

        // Because the early return comes first, the bounds refresh for state 3 happens only while
        // attached with at least one listener.
        if (state == 3) {
            updateBounds();
        }
        ItemHolder holder = canvasState.getItemHolder();
        for (ItemActionListener listener : this.listeners) {
            listener.onItemSelected(holder, state);
        }
    }

    /**
     * Clears the listeners, unregisters the layers and resets the canvas state.
     */
    public void detach() {
        // Order: drop listeners, unregister layers through setAttached(false), then reset the
        // canvas state; the layer objects themselves are kept.
        clearListeners();
        setAttached(false);
        canvasState.reset();
    }

    /**
     * Registers the layers with the layer registry when attached and
     * unregisters them otherwise.
     */
    public void setAttached(boolean isAttached) {
        this.attached = isAttached;

        if (isAttached) {
            // Builds any missing layers before registering. Of those built, only the touch
            // handler, gesture layer and crop layer are added to the registry.
            initLayers();

            if (this.touchHandler != null) {
                this.registry.addTouchCallback(this.touchHandler);
            }
            if (this.gestureLayer != null) {
                this.registry.addGestureLayer(this.gestureLayer);
            }
            if (this.cropLayer != null) {
                this.registry.addCropLayer(this.cropLayer);
            }
        } else {
            // Null checks cover a detach that happens before any attach, when no layers exist yet.
            if (this.touchHandler != null) {
                this.registry.removeTouchCallback(this.touchHandler);
            }
            if (this.gestureLayer != null) {
                this.registry.removeGestureLayer(this.gestureLayer);
            }
            if (this.cropLayer != null) {
                this.registry.removeCropLayer(this.cropLayer);
            }
        }
    }

    /**
     * Builds the layers in dependency order: the touch handler before the drawer that wraps it,
     * and the scale handler and drawer before the crop layer that receives both.
     */
    public final void initLayers() {
        if (this.gestureLayer == null) {
            this.gestureLayer = new GestureLayer(this.owner, this.canvasState, this);
        }

        if (this.scaleHandler == null) {
            this.scaleHandler = new ScaleHandler(this.owner, this.canvasState);
        }

        if (this.touchHandler == null) {
            this.touchHandler = new TouchHandler(this.canvasState, this);
        }

        if (this.drawer == null) {
            this.drawer = new KeyedValueNotifier(this.registry.getKey(), this.touchHandler);
        } else {
            // An existing drawer only gets its key refreshed, so a registry key that changed
            // between attaches is picked up.
            this.drawer.setKey(this.registry.getKey());
        }

        if (this.cropLayer == null) {
            this.cropLayer = new CropLayer(this.scaleHandler, this.drawer);
        }
    }

}
