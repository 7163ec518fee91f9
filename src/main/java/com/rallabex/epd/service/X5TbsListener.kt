/*
 * An empty TbsListener that ignores the X5 core's download, install and progress events.
 */
package com.rallabex.epd.service

import com.tencent.smtt.sdk.TbsListener

class X5TbsListener : TbsListener {
    override fun onDownloadFinish(p0: Int) {

    }

    override fun onInstallFinish(p0: Int) {

    }

    override fun onDownloadProgress(p0: Int) {

    }

}
