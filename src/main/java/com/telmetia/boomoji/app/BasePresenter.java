package com.telmetia.boomoji.app;

/**
 * Common type of the presenters that contracts declare.
 */
public interface BasePresenter {
}
