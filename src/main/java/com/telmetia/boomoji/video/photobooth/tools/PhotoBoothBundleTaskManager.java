/*
 * Process-wide singleton that gathers PhotoBoothBundleTask instances in a copy-on-write list.
 * addTask only appends under the instance lock and does not run the task, and setStart just stores
 * a flag.
 */
package com.telmetia.boomoji.video.photobooth.tools;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoBoothBundleTaskManager {
    private boolean isstart = true;

    private List<PhotoBoothBundleTask> list = new CopyOnWriteArrayList<>();
    private static final PhotoBoothBundleTaskManager INSTANCE = new PhotoBoothBundleTaskManager();
    private PhotoBoothBundleTaskManager() {
    }

    public void setStart(boolean start){
        this.isstart = start;

    }
    public static PhotoBoothBundleTaskManager getInstance(){

        return INSTANCE;
    }

    public synchronized void addTask(PhotoBoothBundleTask photoBoothBundleTask){
        list.add(photoBoothBundleTask);

    }
}
