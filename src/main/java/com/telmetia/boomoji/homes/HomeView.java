/*
 * Home-screen view contract with a single callback for reporting a data error.
 */
package com.telmetia.boomoji.homes;

public interface HomeView  {

    void showDataError();
}
