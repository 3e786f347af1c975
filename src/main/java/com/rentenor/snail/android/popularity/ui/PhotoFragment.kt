/*
 * Shows a single image: after the view is created, reads the "photo" string from the fragment's
 * arguments and has Glide load it into the binding's iv view.
 */
package com.rentenor.snail.android.popularity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.rentenor.snail.android.base_ui_manage.BaseBindingFragment
import com.rentenor.snail.android.databinding.FragmentPhotoBinding

class PhotoFragment : BaseBindingFragment<FragmentPhotoBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photo = arguments?.getString("photo")
        // Context is null when the fragment is not attached, and then no load starts.
        context?.let {
            Glide.with(it).load(photo).into(binding.iv)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPhotoBinding {
        // False leaves attaching the inflated view to the container to the fragment system.
        return FragmentPhotoBinding.inflate(inflater, container, false)
    }
}
