/*
 * Reports whether Send to Car is enabled from the cached page-level data in PageLevelStore. A
 * missing bean, content detail or sendToCar entry counts as disabled.
 */
package com.dordarex.whisperschina.home.garage.sendtocar

import com.dordarex.whisperschina.repository.sendtocar.ISendToCarRepositoryInterface
import com.dordarex.whisperschina.store.PageLevelStore

class SendToCarRepositoryImplements : ISendToCarRepositoryInterface {
    /**
     * 根据store中是否存有支持Send to Car的PageLevel数据来判断是否支持
     *
     */
    override fun isSendToCarStatusEnabled(): Boolean {
        return PageLevelStore.pageLevelBean?.contentDetail?.sendToCar?.isEnable() ?: false
    }
}
