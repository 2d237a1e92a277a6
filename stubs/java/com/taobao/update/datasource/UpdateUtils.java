// Stand-in for the Taobao update SDK's class (no registry serves the SDK): the data source's record of the batch
// (bid) of the last update info it received.
package com.taobao.update.datasource;

public class UpdateUtils {
    /** 数据源收到更新信息时记下的批次号 */
    public static String lastBatchBid;

    public static String getLastBatchBid() {
        return lastBatchBid;
    }
}
