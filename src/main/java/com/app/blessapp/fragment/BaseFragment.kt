package com.app.blessapp.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity

/**
 * This Class is for Initializing common things used in other fragments.
 *
 */
 abstract class BaseFragment : Fragment() {

    abstract fun init()

    abstract fun initControl()

    /**
     * The cast runs on first use, so the host activity must be a BaseActivity and the fragment
     * must be attached by then.
     */
    val context by lazy {
        (activity as BaseActivity)
    }

    /**
     * The fragment's view; only valid between onCreateView and onDestroyView.
     */
    fun requireView(): View = view!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_base, container, false)
    }

}
