package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.TwoButtonBinding
import app.listeners.BottomSheetListener
import com.rentalio.msvgolive.R
import java.util.LinkedHashMap

class PersistentBottomSheetFragment(
    var listener: BottomSheetListener
) : BottomSheetDialogFragment() {
    /**
     * The fragment manager re-creates a showing sheet with this after a rotation or a restore. The
     * screen's listener is not handed to it then, so the sheet closes and the user opens it again.
     */
    constructor() : this(object : BottomSheetListener {})

    lateinit var binding: TwoButtonBinding
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_persistent_bottom_sheet, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
        binding.btnOk.setOnClickListener {
            listener.customizeDictation()
        }
        binding.btnCancel.setOnClickListener {
            listener.dismissBottomSheet()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
