/*
 * Serializable oil card adjustment: prior value, change flag and driver confirmation flag.
 */
package com.zenvano.sfdriver.beans.model

import java.io.Serializable

data class OilCardAmountOld(
    val isCheck: Int, //司机是否对调整单进行确认：1已确定
    val hisValue: Long, //改变前的油卡
    val isChange: Int, //油卡是否改变：1有变化
) : Serializable
