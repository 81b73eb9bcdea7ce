/*
 * An app-level ViewBinding fragment base that adds nothing to BaseFrament.
 */
package com.zennedor.mglife.fragment

import androidx.viewbinding.ViewBinding
import com.zennedor.library.BaseFrament

abstract class BasicFragment<T : ViewBinding> : BaseFrament<T>()
