/*
 * Supplies the single loading or error row that Paging places around the list. Its retry callback
 * comes from the caller, typically the paging adapter's retry.
 */
package com.selbezo.frontend.shoppingcart.paging

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selbezo.R
import com.selbezo.databinding.ShoppingCartLoaderBinding

/**
 * Row shown while a page loads (spinner) or after it failed (message and a retry button).
 */
class LoaderStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<LoaderStateAdapter.LoaderViewHolder>() {

    class LoaderViewHolder(val binding: ShoppingCartLoaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoaderViewHolder {
        val binding = ShoppingCartLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * The listener is wired once at creation because the retry callback does not depend on the
         * state being bound.
         */
        binding.btnRetry.setText(R.string.button_retry)
        binding.btnRetry.setOnClickListener { retry() }
        return LoaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoaderViewHolder, loadState: LoadState) {
        // For any other state, all three views are hidden.
        holder.binding.pbLoader.isVisible = loadState is LoadState.Loading
        holder.binding.btnRetry.isVisible = loadState is LoadState.Error
        holder.binding.tvError.isVisible = loadState is LoadState.Error
        // The error text is fixed, so the failure's own message is never shown.
        holder.binding.tvError.setText(R.string.no_conn_error_msg_sub_title)
    }
}
