/*
 * Keeps one process-wide CompositeDisposable of task subscriptions. addTask runs ITask.doTask
 * immediately and stores its Disposable, addAsyncTask stores a given one, and clearAllTask
 * disposes all of them.
 */
package com.telmetia.boomoji.homes.task;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BoomojiTaskManagernew {
    private static final BoomojiTaskManagernew INSTANCE = new BoomojiTaskManagernew();
    /**
     * Shared by all callers through the static field; clear() disposes and empties it without
     * making it unusable, so tasks can be added again after clearAllTask.
     */
    private static final CompositeDisposable COMPOSITEDISPOSABLE = new CompositeDisposable();

    private BoomojiTaskManagernew() {

    }

    public static BoomojiTaskManagernew getInstance() {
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
