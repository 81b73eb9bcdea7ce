/*
 * Shows a bottom-anchored popup that lists ad categories as tags, highlights the one at
 * curPostion, and reports a tap to an OnSelectListener before closing. show loads the list into
 * ListAdapter and sets the highlighted position. The inner adapter reads and rewrites that same
 * position when rows bind or are tapped. The adapter is only created in onViewCreated, so show
 * needs that to have run first.
 */
package com.zennedor.mglife.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.mglife.R
import com.zennedor.mglife.bean.ConstantBean.ListBean
import com.zennedor.mglife.databinding.ItemLayoutAreaTagBinding
import com.zennedor.mglife.databinding.PopLayoutAdvtypesBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 广告分类
 */
class PopupAdvTypes(context: Context) : BasePopupWindow(context) {
    lateinit var bindingView: PopLayoutAdvtypesBinding
    lateinit var adapter: ListAdapter
    /**
     * Layout position of the highlighted row, shared by show, row binding and the click handler.
     */
    var curPostion = 0
    var listener: OnSelectListener? = null

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)
        bindingView = PopLayoutAdvtypesBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_layout_advtypes, null))
        setContentView(bindingView.root)
    }

    /**
     * Data and selection are updated before the visibility check, so a call while showing still
     * replaces the list and position but only closes the popup.
     */
    fun show(datas: List<ListBean>, p: Int) {
        adapter.setData(datas)
        curPostion = p
        if (isShowing) {
            dismiss()
            return
        }
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Height is 85% of the window height; for example, a 2000 px window gives 1700 px.
        setHeight((DisplayUtil.getWindowHeight(context) * 0.85f).toInt())
        // Until this runs, adapter is uninitialized and show would throw when it calls setData.
        adapter = ListAdapter(context)
        bindingView.rcList.adapter = adapter
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow()
    }

    fun setOnSelectListener(l: OnSelectListener) {
        listener = l
    }

    interface OnSelectListener {
        fun onSelect(position: Int, id: String)
    }

    inner class ListAdapter(context: Context?) : CommonRecyclerAdapter<ListBean, ItemLayoutAreaTagBinding>(context, R.layout.item_layout_area_tag) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemLayoutAreaTagBinding?, bean: ListBean?) {
            if (bean == null) {
                return
            }
            viewBinding?.tag?.text = String.format("%s", bean.getName() ?: "")
            // Only the row whose layout position matches curPostion gets the red background and
            // white text. Every other row is reset to white, because recycled views keep their
            // previous styling.
            if (curPostion == holder?.getLayoutPosition()) {
                viewBinding?.tag?.setBackgroundResource(R.drawable.tag_bg_red)
                viewBinding?.tag?.setTextColor(Color.WHITE)
            } else {
                viewBinding?.tag?.setBackgroundResource(R.drawable.tag_bg_white)
                viewBinding?.tag?.setTextColor(Color.parseColor("#333333"))
            }
            viewBinding?.tag?.setOnClickListener {
                val temp = curPostion
                curPostion = holder?.getLayoutPosition() ?: 0
                // Rebinding just the old and new rows moves the highlight; for example, moving
                // from 2 to 5 redraws rows 2 and 5. A missing holder falls back to position 0.
                notifyItemChanged(temp)
                notifyItemChanged(curPostion)
                if (listener != null) {
                    // A null bean id is sent as an empty string.
                    listener!!.onSelect(curPostion, bean.id ?: "")
                }
                dismiss()
            }
        }
    }
}
