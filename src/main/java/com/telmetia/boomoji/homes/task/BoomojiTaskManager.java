/*
 * Keeps one process-wide CompositeDisposable of task subscriptions. addTask calls ITask.doTask at
 * once and keeps the returned Disposable, addAsyncTask keeps one already made, and clearAllTask
 * disposes every held one.
 */
package com.telmetia.boomoji.homes.task;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BoomojiTaskManager {
    private static final BoomojiTaskManager INSTANCE = new BoomojiTaskManager();
    /**
     * Static, so every caller of getInstance shares it; clear() disposes and removes all entries,
     * and the composite still accepts new ones afterwards.
     */
    private static final CompositeDisposable COMPOSITEDISPOSABLE = new CompositeDisposable();

    private BoomojiTaskManager() {

    }

    public static BoomojiTaskManager getInstance() {
        return INSTANCE;
    }

    public void addTask(ITask task) {
        COMPOSITEDISPOSABLE.add(task.doTask());
    }

    public void addAsyncTask(Disposable disposable) {
        COMPOSITEDISPOSABLE.add(disposable);
    }

    public void clearAllTask() {
        COMPOSITEDISPOSABLE.clear();
    }

    public int getSize() {
        return COMPOSITEDISPOSABLE.size();
    }

}
