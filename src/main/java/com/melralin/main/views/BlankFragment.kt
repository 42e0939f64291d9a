/*
 * Shows a single piece of text in a fragment. newInstance puts the text into the argument bundle,
 * and onCreate reads it back into param1. onViewCreated then writes it into the R.id.text view of
 * the fragment_blank layout that onCreateView inflated.
 */
package com.melralin.main.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.main.R

import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [BlankFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BlankFragment : BaseFragment() {
    private var param1: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments are kept when the fragment is recreated, so param1 is read again from
        // the same bundle each time.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreateView, so this.view is the inflated layout. With no text
        // argument, the view keeps whatever the layout declares.
        param1?.let {
            this.view?.findViewById<TextView>(R.id.text)?.text = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank, container, false)
    }

    /**
     * Returns null, so this fragment gives its base class no view model.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    companion object {

        @JvmStatic
        fun newInstance(text: String) =
            BlankFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, text)
                }
            }
    }
}
