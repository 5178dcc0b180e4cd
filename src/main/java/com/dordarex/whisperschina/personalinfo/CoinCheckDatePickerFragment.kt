/*
 * A date picker variant that reveals its header, content and title views and reports the chosen
 * date without closing.
 */
package com.dordarex.whisperschina.personalinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogCoinCheckDatePickerBinding

/**
 * 硬币检测日期
 *
 */
class CoinCheckDatePickerFragment : DatePickerFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCoinCheckDatePickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHead.showUi()
        binding.tvContent.showUi()
        binding.tvTitle.showUi()
        // The button is enabled unconditionally, so the current wheel date can be confirmed at
        // once.
        binding.confirmBtn.isEnabled = true
        // 确认后不关闭弹窗
        binding.confirmBtn.setOnClickListener {
            onDateChangedListener?.invoke(binding.datePickerView.getSelectedDate())
        }
    }
}
