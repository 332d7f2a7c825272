/*
 * Declares doTask, which starts a unit of work and returns its Disposable.
 */
package com.telmetia.boomoji.homes.task;

import io.reactivex.disposables.Disposable;

public interface ITask {
    Disposable doTask();
}
