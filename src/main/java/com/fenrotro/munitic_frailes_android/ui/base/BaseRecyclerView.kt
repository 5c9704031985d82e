package com.fenrotro.munitic_frailes_android.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of items of type T shown in view holders of type VH.
 */
abstract class BaseRecyclerView<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
