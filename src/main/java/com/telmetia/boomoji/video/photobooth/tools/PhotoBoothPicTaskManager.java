/*
 * Process-wide singleton that gathers PhotoBoothPicTask instances in a copy-on-write list. addTask
 * only appends under the instance lock and does not run the task, and getInstance returns the one
 * eagerly created instance.
 */
package com.telmetia.boomoji.video.photobooth.tools;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoBoothPicTaskManager {
    private boolean isstart = true;

    private List<PhotoBoothPicTask> list = new CopyOnWriteArrayList<>();
    private static final PhotoBoothPicTaskManager INSTANCE = new PhotoBoothPicTaskManager();
    private PhotoBoothPicTaskManager() {
    }

    public void setStart(boolean start){
        this.isstart = start;

    }
    public static PhotoBoothPicTaskManager getInstance(){

        return INSTANCE;
    }

    public synchronized void addTask(PhotoBoothPicTask picTask){
        list.add(picTask);


    }

    public synchronized void clearTask(){
    }
}
