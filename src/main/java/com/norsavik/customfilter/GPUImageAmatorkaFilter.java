package com.norsavik.customfilter;

import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

/**
 * Colour grading through a 512x512 lookup image (a colour cube), given with setBitmap.
 */
public class GPUImageAmatorkaFilter extends GPUImageLookupFilter {
}
