/*
 * One shared callback turns default-network events into NetState values on a LiveData. Nothing is
 * posted until register attaches it to the ConnectivityManager.
 */
package com.priredex.network.net.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData

/**
 * 网络变化管理者: the platform's default-network callbacks feed mNetworkStateCallback.
 */
class NetworkStateManager private constructor() : ConnectivityManager.NetworkCallback() {

    val mNetworkStateCallback = MutableLiveData<NetState>()

    fun register(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        // postValue is used because callbacks arrive off the main thread; rapid posts may reach
        // observers only as the last one.
        mNetworkStateCallback.postValue(NetState(true))
    }

    override fun onLost(network: Network) {
        mNetworkStateCallback.postValue(NetState(false))
    }

    companion object {
        val instance: NetworkStateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkStateManager() }
    }
}
