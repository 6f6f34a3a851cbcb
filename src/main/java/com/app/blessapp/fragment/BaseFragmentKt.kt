/*
 * Declares two private argument-key constants in the JVM class named BaseFragmentKt.
 */
@file:JvmName("BaseFragmentKt")

package com.app.blessapp.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
