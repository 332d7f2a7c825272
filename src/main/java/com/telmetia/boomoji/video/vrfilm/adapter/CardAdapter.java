/*
 * Exposes a count of CardViews, each reachable by position, and a settable maximum elevation
 * factor.
 */
package com.telmetia.boomoji.video.vrfilm.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int getCount();
    int getMaxElevationFactor();

    void setMaxElevationFactor(int maxElevationFactor);

    CardView getCardViewAt(int position);

}
