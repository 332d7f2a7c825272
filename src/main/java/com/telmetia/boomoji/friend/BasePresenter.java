/*
 * Base presenter whose start and stop hooks do nothing unless overridden.
 */
package com.telmetia.boomoji.friend;

public class BasePresenter {

    protected void start() {

    }

    protected void stop() {

    }

}
