package com.selbezo;

/**
 * Holds no members; nothing in this file references or instantiates it.
 */
public class DataBindingTriggerClass {
// this class tell android databinding plugin to generate DataBinderMapperImpl
}
