/*
 * Names a list type of HomeConfigBean entries; the size override just returns ArrayList's count.
 */
package com.rentenor.snail.android.popularity.bean

import java.util.ArrayList

class HomeConfigListBean:ArrayList<HomeConfigBean>() {
    override val size: Int
        get() = super.size
}
