// Stands in for the game SDK's base view model.
package com.eltator.gamesdk.base;

import java.lang.ref.WeakReference;

public abstract class AbsViewModel<V> {
    // Held weakly, so a dialog that is gone is not kept alive by a request still under way
    protected final WeakReference<V> view;

    public AbsViewModel(V view) {
        this.view = new WeakReference<>(view);
    }

    public abstract boolean isActive();
}
