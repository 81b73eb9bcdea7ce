package com.zennedor.mglife.fragment.order

/**
 * File-private, so these keys are visible only inside this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
