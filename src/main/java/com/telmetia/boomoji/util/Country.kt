package com.telmetia.boomoji.util

/**
 *Description: 每个国家配置次数
 */
data class Country(val country: List<String>?, val times: Int)
