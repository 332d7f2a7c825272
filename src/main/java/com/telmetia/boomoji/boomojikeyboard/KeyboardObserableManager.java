/*
 * One shared CompositeDisposable for the process. Callers add each load as it starts and call
 * clear to cancel all of them.
 */
package com.telmetia.boomoji.boomojikeyboard;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the keyboard panel's running loads so that they can be cancelled together.
 */
public class KeyboardObserableManager {
    private static KeyboardObserableManager keyboardObserableManager;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Synchronized, so two threads cannot each create an instance.
     */
    public static synchronized KeyboardObserableManager newInstance() {
        if (keyboardObserableManager == null) {
            keyboardObserableManager = new KeyboardObserableManager();
        }
        return keyboardObserableManager;
    }

    public void addKeyboardObserable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes every load added so far.
     */
    public void clear() {
        // clear leaves the container usable, so loads added afterwards are tracked again.
        compositeDisposable.clear();
    }
}
