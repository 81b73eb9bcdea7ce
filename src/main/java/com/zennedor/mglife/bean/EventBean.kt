package com.zennedor.mglife.bean

/**
 * EventBus message: action names the event, data is whatever goes with it (often null).
 */
class EventBean(var action: String?, var data: Any?)
