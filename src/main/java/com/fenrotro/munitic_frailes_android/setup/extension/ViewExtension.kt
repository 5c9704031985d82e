/*
 * Adds helpers for setting view visibility, reading and watching EditText text, and wiring a
 * BaseRecyclerView adapter to a vertical, grid or horizontal layout.
 */
package com.fenrotro.munitic_frailes_android.setup.extension

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrotro.munitic_frailes_android.ui.base.BaseRecyclerView

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

fun EditText.mGetText(): String {
    return this.text.toString()
}

fun EditText.mIsNotEmpty(): Boolean {
    return mGetText().isNotEmpty()
}

fun EditText.onChange(text: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit and passes the field's full new text, not just the changed part.
            text.invoke(s.toString())
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    })
}

fun RecyclerView.initVertical(
    adapter: BaseRecyclerView<*, *>,
    isGridLayout: Boolean = false,
) {
    layoutManager = when (isGridLayout) {
        // Grid mode always has two columns.
        true -> GridLayoutManager(context, 2)
        else -> LinearLayoutManager(context)
    }

    // This tells the list that adapter changes do not change its own size, so it can skip
    // measuring itself again.
    setHasFixedSize(true)
    this.adapter = adapter
}

fun RecyclerView.initHorizontal(
    adapter: BaseRecyclerView<*, *>,
    block: (RecyclerView) -> Unit = {}
) {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    setHasFixedSize(true)
    this.adapter = adapter
    // The block runs after the layout manager and adapter are set, so it sees a fully configured
    // list.
    block(this)
}
