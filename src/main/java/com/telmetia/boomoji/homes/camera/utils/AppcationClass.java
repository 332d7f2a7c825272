/*
 * Holds process-wide mutable static fields and static helpers that read device state:
 * soft-keyboard visibility, the first CPU core's frequency limits and current frequency, and total
 * memory. The frequency helpers read sysfs files through either a cat child process or a
 * FileReader. They return trimmed text, or an empty string when an IOException occurs. Failures
 * are printed and logged, not thrown.
 */
package com.telmetia.boomoji.homes.camera.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class AppcationClass {

    /**
     * These static fields are shared by any code in the process that reads or writes them. Nothing
     * here resets them, so values last until another caller overwrites them.
     */
    public static String localPath = "";
    public static ImageView mSelView;
    public static boolean isfontPic = true;
    public static int groupIndex = 1;
    public static int sellensindex = -1;
    public static int sellenspreindex = -1;
    public static int selgrouppreindex = -1;
    public static int selgroupindex = -1;
    public static String sellenid = "-1";
    public static String lenGroup = "NO Effect";
    public static boolean isflip = false;
    public static boolean isdefultCamera = false;
    public static boolean isupdateSystem = false;

    public static boolean ispullrefresh = false;

    public static boolean ischatlisthd = false;
    public static boolean isdd = false;

    public static boolean isOnCreate = false;

    public static boolean pageLeftorRight = false;
    public static int currentPage;
    public static int playposition = 0;
    public static int gifwidth = 240;

    public static int pageMovezt = 0;
    public static boolean isMainBack = true;

    public static String CountryCode = "";
    public static double lat;
    public static double lon;

    public static int recordheight = 0;
    public static boolean isfristlens = false;

    public static boolean isonclick = false;

    public static int recordWidth = 0;

    public static Activity mactivity;

    /**
     * judge weather keyboard shows
     */
    public static boolean isKeyboardShown(View rootView) {
        // The threshold is 100 density-independent pixels scaled by dm.density. For example, at
        // density 3.0 the gap must exceed 300 px to count as a keyboard.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The visible display frame shrinks when the keyboard covers the window, so this
        // bottom-edge gap estimates the keyboard height.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    public static String getMaxCpuFreq() {
        String result = "";
        ProcessBuilder cmd;
        try {
            // Runs cat as a child process and reads its standard output. The kernel reports this
            // value in kHz.
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            String read = "";
            // Appends each chunk of 24 bytes until cat's output ends, and the trim below strips
            // the trailing newline.
            while (in.read(re) != -1) {
                read = read + new String(re);
            }
            in.close();
            result = read;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Log.e("getMaxCpuFreq","getMaxCpuFreq:" + result.trim());
        return result.trim();
    }

    /**
     * Does the same process-based read as getMaxCpuFreq, but on the minimum-frequency file.
     */
    public static String getMinCpuFreq() {
        String result = "";
        ProcessBuilder cmd;
        try {
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            String read = "";
            while (in.read(re) != -1) {
                read = read + new String(re);
            }
            in.close();
            result = read;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Log.e("getMinCpuFreq","getMaxCpuFreq:" + result.trim());
        return result.trim();
    }

    public static String getCurCpuFreq(){
        String result = "";
        try {
            // Reads the first line directly with a FileReader instead of starting a process. The
            // value is the core's current scaling frequency in kHz.
            FileReader fr = new FileReader(
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            result = text.trim();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("getCurCpuFreq","getMaxCpuFreq:" + result.trim());
        return result.trim();
    }

    public static void getTotalMemory(Context context){
        String memInfoPath = "/proc/meminfo";
        String firstLine="";
        String[] arrayOfString;

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mActivityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem;
        float totalMemoryGb = 0;
        try
        {
            FileReader localFileReader = new FileReader(memInfoPath);
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            firstLine = localBufferedReader.readLine();
            // A first line such as "MemTotal:  3809436 kB" splits on whitespace to give 3809436 at
            // index 1. Dividing it twice by 1024 gives about 3.63.
            arrayOfString = firstLine.split("\\s+");
            // total memory in kB from the first meminfo line, converted to GB
            totalMemoryGb = Integer.valueOf(arrayOfString[1]).intValue()/1024f/1024f;
            localBufferedReader.close();

        } catch (IOException e)
        {
            e.printStackTrace();
        }
        // The computed total is only logged, and nothing is returned to the caller.
        Log.e("getCurCpuFreq","getMaxCpuFreq:" + totalMemoryGb);
    }
}
