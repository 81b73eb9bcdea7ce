/*
 * Holds string constants for app actions such as updating the cart, orders, service area, login,
 * IM and adverts; each value is its constant's name in lower case.
 */
package com.zennedor.mglife.utils

object CMD {
    //更新界面
    const val ACTION_UPDATE_SHOPCAR = "action_update_shopcar"
    const val ACTION_UPDATE_ORDER = "action_update_order"
    const val ACTION_AREA_CHOICE = "action_area_choice"//服务区域选择
    const val ACTION_LOGIN = "action_login"
    const val ACTION_AREA_UPDATE = "action_area_update"
    //IM聊天
    const val ACTION_IM = "action_im"
    //Advertisement
    const val ACTION_ADVER = "action_adver"
}
