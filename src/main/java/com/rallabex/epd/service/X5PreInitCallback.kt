/*
 * An empty QbSdk pre-init callback that ignores both completion events.
 */
package com.rallabex.epd.service

import com.tencent.smtt.sdk.QbSdk

class X5PreInitCallback : QbSdk.PreInitCallback {
    override fun onViewInitFinished(p0: Boolean) {
    }

    override fun onCoreInitFinished() {

    }

}
