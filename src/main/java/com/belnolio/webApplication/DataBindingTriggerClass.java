package com.belnolio.webApplication;

/**
 * 这个是databinding激活的。
 */
public class DataBindingTriggerClass {
}
