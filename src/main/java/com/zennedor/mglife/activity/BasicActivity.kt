/*
 * Empty app-level base for view-binding activities that adds nothing to BaseActivity.
 */
package com.zennedor.mglife.activity

import androidx.viewbinding.ViewBinding

import com.zennedor.library.BaseActivity

abstract class BasicActivity<T : ViewBinding?> : BaseActivity<T>() {

}
