package com.telmetia.boomoji.app;

/**
 * Common type of the views that presenters report to.
 */
public interface BaseView {
}
