package com.telmetia.boomoji.util

/**
 *Description: 各国家ad show 次数配置
 */
data class AdShowConfig(val Country: Country, val name: String)
