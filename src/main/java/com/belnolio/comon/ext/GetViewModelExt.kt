package com.belnolio.comon.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

/**
 * The class of the first type argument of obj's generic superclass (the screen's ViewModel).
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
}

/**
 * Inflates the binding named by the second type argument of obj's generic superclass through its
 * generated static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <DB> inflateBindingWithGeneric(obj: Any, inflater: LayoutInflater, container: ViewGroup?): DB {
    val clazz = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
    return clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, container, false) as DB
}
