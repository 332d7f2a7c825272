// Stand-in for OkGo 2.x's CacheMode (not served): the app only ever asks for no caching.
package com.lzy.okgo.cache;

/**
 * Only NO_CACHE here; OkGo defines other caching modes too.
 */
public enum CacheMode {
    NO_CACHE
}
