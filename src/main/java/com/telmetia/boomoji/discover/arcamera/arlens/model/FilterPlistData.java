/*
 * Builds the filter strip's models from a fixed table, with one row per filter in display order.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.model;

import java.util.ArrayList;

/**
 * The camera's built-in filters, in strip order. The first is no filter at all: the strip starts
 * on it and a second tap on the selected filter goes back to it.
 */
public class FilterPlistData {
    private static final String[][] FILTERS = {
            // effect name, icon, label, lock type
            {"Normal", "filter_normal.png", "Normal", "0"},
            {"Warm", "filter_warm.png", "Warm", "0"},
            {"Mono", "filter_mono.png", "Mono", "1"},
            {"Vintage", "filter_vintage.png", "Vintage", "3"},
            {"Neon", "filter_neon.png", "Neon", "4"},
    };

    public ArrayList<FilterModel> getFilterData() {
        // Makes a new list of new models on every call, so selection or lock changes made on one
        // result never show up in another.
        ArrayList<FilterModel> list = new ArrayList<>();
        for (String[] filter : FILTERS) {
            list.add(new FilterModel(filter[0], filter[1], filter[2], filter[3]));
        }
        return list;
    }
}
