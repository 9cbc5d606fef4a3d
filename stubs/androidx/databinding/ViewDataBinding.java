// Stand-in for the androidx data-binding runtime, which is not served here.
// Member forms follow the hand-written bindings in app/ui/binding: constructor
// (localFieldCount, root, bindingComponent), mapBindings(root, count, idMap),
// onFieldChange(localFieldId, fieldId, object), public field root.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final WeakHashMap<View, ViewDataBinding> ROOTS = new WeakHashMap<>();

    public final View root;
    private final Registration[] registrations;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind, executing, registering;

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        View v = getRoot();
        if (v.isAttachedToWindow()) {
            executePendingBindings();
        } else {
            v.removeOnAttachStateChangeListener(attachListener);
            v.addOnAttachStateChangeListener(attachListener);
        }
    };
    private final Choreographer.FrameCallback frameCallback = t -> rebind.run();
    // Runs pending bindings when the owner starts. The replay done by addObserver is ignored, so
    // fields that callers assign right after setLifecycleOwner are bound on the next frame.
    private final LifecycleEventObserver startObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START && !registering) executePendingBindings();
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.root = root;
        // bindingComponent is dropped in this stub, while the library keeps it for the binding's
        // use.
        this.registrations = new Registration[localFieldCount];
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** fieldId is 0 (BR._all) for LiveData changes. */
    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /** Subclasses set their dirty flags first; this only schedules the rebind. */
    public void invalidateAll() {
        requestRebind();
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) return;
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(startObserver);
        lifecycleOwner = owner;
        if (owner != null) {
            registering = true;
            try {
                owner.getLifecycle().addObserver(startObserver);
            } finally {
                registering = false;
            }
        }
        for (Registration r : registrations) {
            if (r != null) r.observe();
        }
        if (hasPendingBindings()) requestRebind();
    }

    public void setRootTag(View view) {
        synchronized (ROOTS) {
            ROOTS.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (ROOTS) {
            return ROOTS.get(view);
        }
    }

    /** Schedules executePendingBindings on the next frame, unless the lifecycle owner is not started. */
    public void requestRebind() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Choreographer.getInstance().postFrameCallback(frameCallback);
        } else {
            new Handler(Looper.getMainLooper()).post(rebind);
        }
    }

    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Observes data (with the lifecycle owner, if any) in slot localFieldId; null clears the slot. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        Registration r = registrations[localFieldId];
        if (r != null) {
            if (r.data == data) return false;
            r.data.removeObserver(r);
            registrations[localFieldId] = null;
        }
        if (data == null) return r != null;
        registrations[localFieldId] = r = new Registration(localFieldId, data);
        registering = true;
        try {
            r.observe();
        } finally {
            registering = false;
        }
        return true;
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> data) {
        return updateLiveDataRegistration(localFieldId, data);
    }

    private final class Registration implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> data;

        Registration(int localFieldId, LiveData<?> data) {
            this.localFieldId = localFieldId;
            this.data = data;
        }

        void observe() {
            data.removeObserver(this);
            if (lifecycleOwner != null) data.observe(lifecycleOwner, this);
        }

        @Override
        public void onChanged(Object value) {
            if (!registering && onFieldChange(localFieldId, 0, data)) requestRebind();
        }
    }

    /** Slot 0: root tagged "layout/..._N"; slot N: views tagged "binding_N"; else idMap[view id]. */
    public static Object[] mapBindings(View root, int count, SparseIntArray idMap) {
        Object[] bindings = new Object[count];
        mapBindings(root, bindings, idMap, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray idMap, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String s = (String) tag;
            if (isRoot && s.startsWith("layout") || s.startsWith("binding_")) {
                try {
                    index = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (index < 0 && idMap != null && view.getId() != View.NO_ID) index = idMap.get(view.getId(), -1);
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) mapBindings(g.getChildAt(i), bindings, idMap, false);
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // bindingComponent is not passed on here, unlike the library, which hands it to
        // DataBindingUtil.inflate.
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    public static boolean safeUnbox(Boolean b) {
        return b != null && b;
    }

    public static int safeUnbox(Integer b) {
        return b == null ? 0 : b;
    }

    public static long safeUnbox(Long b) {
        return b == null ? 0L : b;
    }

    public static float safeUnbox(Float b) {
        return b == null ? 0f : b;
    }

    public static double safeUnbox(Double b) {
        return b == null ? 0d : b;
    }
}
