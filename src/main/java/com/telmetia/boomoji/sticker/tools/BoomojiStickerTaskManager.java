/*
 * Holds one process-wide list of sticker tasks that callers add to and clear. addTask and
 * clearTask are synchronized on the instance, and the list is copy-on-write, so the iteration in
 * clearTask works on a snapshot even while other code reads the list.
 */
package com.telmetia.boomoji.sticker.tools;

import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BoomojiStickerTaskManager {
    private static final BoomojiStickerTaskManager INSTANCE = new BoomojiStickerTaskManager();
    private List<BoomojiStickerTask> list = new CopyOnWriteArrayList<>();
    private boolean isstart = true;
    private BoomojiStickerTaskManager() {

    }

    public void setStart(boolean isstart) {
        this.isstart = isstart;
    }

    public static BoomojiStickerTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addTask(BoomojiStickerTask task) {
        list.add(task);
    }

    /**
     * Logs once per registered task and then empties the list; the tasks' Disposables are left
     * untouched, so any running subscription continues.
     */
    public synchronized void clearTask() {
        if (list.size() > 0) {
            Iterator<BoomojiStickerTask> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                LogUtil.e("==home task stop", "isAlive=true");
                LogUtil.d("interrupt success isAlive=true");
            }
            list.clear();
        }
    }
}
