package com.priredex.network.net.manager

/**
 * 网络状态: isSuccess when a network that reaches the internet is up.
 */
class NetState(var isSuccess: Boolean = true)
