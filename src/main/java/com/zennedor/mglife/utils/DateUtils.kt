package com.zennedor.mglife.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {
    /**
     * Today and the six days after it, formatted with the pattern, e.g. "yyyy-MM-dd".
     */
    fun getSevendate(pattern: String): ArrayList<String> {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val calendar = Calendar.getInstance()
        val list = ArrayList<String>()
        for (i in 0 until 7) {
            list.add(format.format(calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return list
    }
}
