/*
 * Dialog that shows a note passed in its arguments as read-only text, with close and confirm
 * buttons that both only dismiss it. The note is read in onCreate and bound in onViewCreated,
 * after onCreateView has inflated the binding.
 */
package com.dordarex.whisperschina.home.concierge.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.databinding.DialogNoteDetailBinding

class NoteDetailDialogFragment : BaseDialogFragment() {
    private var note: String? = null
    private lateinit var binding: DialogNoteDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments or no "note" key the field stays null and the dialog shows empty
            // text.
            note = it.getString("note", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNoteDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            closeBtn.setOnClickListener(::onCloseClick)
            confirmBtn.setOnClickListener(::onConfirmClick)
            // Inside binding.run, note refers to the view, so the qualified this is needed to read
            // the fragment's note field.
            note.text = this@NoteDetailDialogFragment.note ?: ""
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Has the same effect as close; confirming does not pass any result back.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
    }
}
