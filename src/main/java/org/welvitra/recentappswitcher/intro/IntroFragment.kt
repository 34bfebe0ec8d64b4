/*
 * Builds one intro page. Each time its view is created, the gesture image and the sub text fade in
 * from fully transparent over two seconds. newInstance stores the page index in the arguments
 * under "index".
 */
package org.welvitra.recentappswitcher.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.ids.LayoutIds
import app.ids.ResourceIds

class IntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.intro, container, false)

        val imageView = view.findViewById<View>(ResourceIds.gestureImage) as ImageView
        val mainText = view.findViewById<View>(ResourceIds.mainText) as TextView
        val subText = view.findViewById<View>(ResourceIds.subText) as TextView

        // Alpha starts at 0 so the fade begins from invisible. The main text is not animated and
        // stays fully opaque.
        imageView.alpha = 0f
        subText.alpha = 0f

        // Both fades start together and last 2000 ms, ending at full opacity.
        imageView.animate().setDuration(2000).alpha(1f)
        subText.animate().setDuration(2000).alpha(1f)

        return view
    }

    companion object {
        private val TAG = IntroFragment::class.java.simpleName
        fun newInstance(index: Int): IntroFragment{
            val fragment = IntroFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            // Arguments are kept when the system recreates the fragment, unlike constructor
            // parameters.
            fragment.arguments = bundle
            return fragment
        }

    }

}
